package org.andengine.a.b;

/** Stand-in for the engine's sound: there is no audio device here, so it counts its plays. */
public class b {
	public int plays;

	public void e() {
		plays++;
	}
}
