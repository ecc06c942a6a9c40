/*
 * Gives the player a dynamic Box2D body in the physics world it is built with; GameScene moves the
 * player by setting that body's velocity.
 */
package com.dalnera.platform;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * The player: a sprite on a dynamic body. It meets blocks, items and platforms when its box
 * overlaps theirs.
 */
public class Sensor extends BaseSprite{
	public final Body body;
	public Sensor(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObject, org.andengine.d.a.a.e physicsWorld) {
		super(pX, pY, pTextureRegion, pVertexBufferObject);
		body = org.andengine.d.a.a.d.a(physicsWorld, this, BodyDef.BodyType.DynamicBody, new FixtureDef());
		physicsWorld.a(new org.andengine.d.a.a.b(this, body));
	}
	/**
	 * Both axis tests must pass, and both are strict. z() of 100 and 130, with B() of 40 each at
	 * scale 1, gives 30 * 2 = 60 < 80, which is an overlap. Edges that only meet do not count.
	 */
	public boolean intersects(org.andengine.c.a_2 other){
		return Math.abs(other.z() - z())*2 < other.B()*other.scale + B()*scale
				&& Math.abs(other.A() - A())*2 < other.D()*other.scale + D()*scale;
	}
}
