package org.andengine.b.a;

/** Stand-in for the engine's camera: the part of the scene that the view shows. */
public class a_2 {
	public float xMin, yMin, width, height;
	/** The entity the camera chases, or null. */
	public org.andengine.c.a_2 p;
	public org.andengine.b.a.a.a_2 hud;

	public a_2(float xMin, float yMin, float width, float height) {
		this.xMin = xMin;
		this.yMin = yMin;
		this.width = width;
		this.height = height;
	}

	public float e() { return xMin; }
	public float n() { return yMin; }
	public float i() { return width; }
	public float m() { return xMin + width / 2; }

	public void a(float centerX, float centerY) {
		xMin = centerX - width / 2;
		yMin = centerY - height / 2;
	}

	public void a(float xMin, float width, float height) {
		this.xMin = xMin;
		this.width = width;
		this.height = height;
	}

	public void a(org.andengine.b.a.a.a_2 hud) {
		this.hud = hud;
	}
}
