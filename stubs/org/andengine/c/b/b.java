package org.andengine.c.b;

/** Stand-in for the engine's rectangle. */
public class b extends org.andengine.c.a_2 {
	public b(float x, float y, float width, float height, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, width, height);
	}
}
