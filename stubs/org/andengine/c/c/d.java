package org.andengine.c.c;

/** Stand-in for the engine's touch area. */
public interface d {
	boolean contains(float sceneX, float sceneY);

	/** Takes a touch inside the area, at scene coordinates; true when handled. */
	boolean a(org.andengine.e.b.a_2 event, float x, float y);
}
