package org.andengine.c.e;

/** Stand-in for the engine's sprite: an entity the size of its texture region, and a touch area. */
public class f extends org.andengine.c.a_2 implements org.andengine.c.c.d {
	public f(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, region.width, region.height);
	}

	public boolean contains(float sceneX, float sceneY) {
		return Math.abs(sceneX - sceneX()) * 2 <= width * scale && Math.abs(sceneY - sceneY()) * 2 <= height * scale;
	}

	public boolean a(org.andengine.e.b.a_2 event, float x, float y) {
		return false;
	}
}
