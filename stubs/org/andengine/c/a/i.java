package org.andengine.c.a;

/** Stand-in for the engine's loop modifier: repeats its modifier for ever. */
public class i extends h {
	final h modifier;

	public i(h modifier) {
		super(0, null);
		this.modifier = modifier;
	}

	@Override
	public boolean update(float secondsElapsed, org.andengine.c.a_2 entity) {
		if (modifier.update(secondsElapsed, entity)) {
			modifier.reset();
		}
		return false;
	}
}
