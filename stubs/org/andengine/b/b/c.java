package org.andengine.b.b;

/** Stand-in for the engine's update handler: a_(seconds) each frame, a_() to reset. */
public interface c {
	void a_(float secondsElapsed);
	void a_();
}
