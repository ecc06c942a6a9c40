package org.andengine.c.a;

/** Stand-in for the engine's move-y modifier. */
public class l extends h {
	final float fromY, toY;

	public l(float duration, float fromY, float toY) {
		this(duration, fromY, toY, null);
	}

	public l(float duration, float fromY, float toY, h.a_2 listener) {
		super(duration, listener);
		this.fromY = fromY;
		this.toY = toY;
	}

	@Override
	protected void apply(org.andengine.c.a_2 entity, float progress) {
		entity.b(entity.z(), fromY + (toY - fromY) * progress);
	}
}
