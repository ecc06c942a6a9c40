package org.andengine.c.f;

/** Stand-in for the engine's text: keeps the string it shows. */
public class b_2 extends org.andengine.c.a_2 {
	public CharSequence text;

	public b_2(float x, float y, org.andengine.opengl.a.c font, CharSequence text, c options, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, 0, 0);
		this.text = text;
	}

	public void a(CharSequence text) {
		this.text = text;
	}
}
