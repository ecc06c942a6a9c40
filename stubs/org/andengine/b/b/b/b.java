package org.andengine.b.b.b;

/** Stand-in for the engine's timer handler: calls back after its seconds, again and again when repeating. */
public class b implements org.andengine.b.b.c {
	final float seconds;
	final boolean repeating;
	final a_2 callback;
	float elapsed;
	boolean done;

	public b(float seconds, a_2 callback) {
		this(seconds, false, callback);
	}

	public b(float seconds, boolean repeating, a_2 callback) {
		this.seconds = seconds;
		this.repeating = repeating;
		this.callback = callback;
	}

	public void a_(float secondsElapsed) {
		if (done) {
			return;
		}
		elapsed += secondsElapsed;
		if (elapsed >= seconds) {
			elapsed -= seconds;
			done = !repeating;
			callback.a(this);
		}
	}

	public void a_() {
		elapsed = 0;
		done = false;
	}
}
