package org.andengine.b.a;

/** Stand-in for the engine's bound camera. */
public class b extends a_2 {
	public b(float xMin, float yMin, float width, float height) {
		super(xMin, yMin, width, height);
	}
}
