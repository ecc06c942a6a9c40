package org.andengine.c.a;

/** Stand-in for the engine's scale modifier. */
public class o extends h {
	final float fromScale, toScale;

	public o(float duration, float fromScale, float toScale) {
		super(duration, null);
		this.fromScale = fromScale;
		this.toScale = toScale;
	}

	@Override
	protected void apply(org.andengine.c.a_2 entity, float progress) {
		entity.g(fromScale + (toScale - fromScale) * progress);
	}
}
