package org.andengine.d.a.a;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/** Stand-in for the engine's physics factory: bodies at a sprite's or a point's place, 32 px a metre. */
public class d {
	public static final float PIXELS_PER_METRE = 32;

	public static Body a(e world, org.andengine.c.a_2 shape, BodyDef.BodyType type, FixtureDef fixtureDef) {
		return a(world, shape.z(), shape.A(), 0, type, fixtureDef);
	}

	public static Body a(e world, float x, float y, float radius, BodyDef.BodyType type, FixtureDef fixtureDef) {
		Body body = new Body(x / PIXELS_PER_METRE, y / PIXELS_PER_METRE, type);
		world.bodies.add(body);
		return body;
	}
}
