package org.andengine.g.a.c;

/** Stand-in for the engine's colour. */
public class a_2 {
	public static final a_2 i = new a_2(1, 1, 1), b_3 = new a_2(0, 0, 0);
	/**
	 * This stub keeps no alpha, unlike the engine's colour, which also carries one.
	 */
	public final float red, green, blue;

	public a_2(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}
}
