/*
 * Base for obstacles backed by a static Box2D body. The constructor builds that body in the given
 * physics world from the supplied fixture, tags it "ground" and stores its initial y in baseY.
 * Each frame update runs the superclass update first, then the subclass's onFrame.
 */
package com.dalnera.platform;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class Obstacle extends BaseSprite{
	public boolean touching;
	public boolean hit = false, destroyed = false;
	public float baseY, lastX = -999;
	public Body body;
	int counter = 0;
	public Obstacle(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObject, org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef){
		super(pX, pY, pTextureRegion, pVertexBufferObject);
		v();
		body = org.andengine.d.a.a.d.a(physicsWorld,this, BodyDef.BodyType.StaticBody, fixtureDef);
		body.setUserData("ground");
		baseY = body.getPosition().b;
	}	
	@Override
	protected final void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		onFrame();
	}
	public abstract void onFrame();
}
