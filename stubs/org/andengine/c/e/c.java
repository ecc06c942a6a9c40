package org.andengine.c.e;

/** Stand-in for the engine's button sprite. */
public class c extends f {
	public c(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, region, vertexBufferObjectManager);
	}
}
