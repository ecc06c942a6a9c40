package org.andengine.c.a;

/** Stand-in for the engine's entity modifier: runs over a duration and tells its listener. */
public abstract class h implements org.andengine.g.g.g {
	/** Listener: a(item) when the modifier starts, a(modifier, item) when it finishes. */
	public interface a_2 {
		void a(Object item);
		void a(org.andengine.g.g.g modifier, Object item);
	}

	final float duration;
	final a_2 listener;
	float elapsed;
	boolean started;

	protected h(float duration, a_2 listener) {
		this.duration = duration;
		this.listener = listener;
	}

	/** Advances the modifier; true once it has finished. */
	public boolean update(float secondsElapsed, org.andengine.c.a_2 entity) {
		if (!started) {
			started = true;
			if (listener != null) {
				listener.a(entity);
			}
		}
		elapsed = Math.min(elapsed + secondsElapsed, duration);
		apply(entity, elapsed / duration);
		if (elapsed < duration) {
			return false;
		}
		if (listener != null) {
			listener.a(this, entity);
		}
		return true;
	}

	protected void apply(org.andengine.c.a_2 entity, float progress) {
	}

	void reset() {
		elapsed = 0;
		started = false;
	}
}
