package org.andengine.c.e;

/** Stand-in for the engine's tiled sprite. */
public class e extends f {
	public e(float x, float y, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, region, vertexBufferObjectManager);
	}

	/** Shows the given tile. */
	public void b(int tileIndex) {
		aM = tileIndex;
	}
}
