package com.badlogic.gdx.a;

/** Stand-in for Box2D's two-component vector. */
public class a_2 {
	public float a, b;

	public a_2(float a, float b) {
		this.a = a;
		this.b = b;
	}
}
