package org.andengine.c.a;

/** Stand-in for the engine's sequence modifier: runs its modifiers one after another. */
public class p extends h {
	final h[] modifiers;
	int index;

	public p(h... modifiers) {
		super(0, null);
		this.modifiers = modifiers;
	}

	@Override
	public boolean update(float secondsElapsed, org.andengine.c.a_2 entity) {
		if (modifiers[index].update(secondsElapsed, entity)) {
			index++;
		}
		return index == modifiers.length;
	}

	@Override
	void reset() {
		index = 0;
		for (h modifier : modifiers) {
			modifier.reset();
		}
	}
}
