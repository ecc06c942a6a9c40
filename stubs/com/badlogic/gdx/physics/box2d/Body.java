package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.a.a_2;

/** Stand-in for a Box2D body: an active, non-static body moves by its velocity each step. No collisions. */
public class Body {
	final a_2 position, velocity = new a_2(0, 0);
	BodyDef.BodyType type;
	boolean active = true;
	Object userData;

	public Body(float x, float y, BodyDef.BodyType type) {
		position = new a_2(x, y);
		this.type = type;
	}

	/**
	 * A dynamic body gets no gravity here, unlike Box2D, where the world's gravity changes its
	 * velocity every step.
	 */
	public void step(float secondsElapsed) {
		if (active && type != BodyDef.BodyType.StaticBody) {
			position.a += velocity.a * secondsElapsed;
			position.b += velocity.b * secondsElapsed;
		}
	}

	public a_2 getPosition() { return position; }
	public a_2 getLinearVelocity() { return velocity; }
	public boolean isActive() { return active; }
	public void setActive(boolean active) { this.active = active; }
	public void setType(BodyDef.BodyType type) { this.type = type; }
	public void setUserData(Object userData) { this.userData = userData; }

	/** Bodies here never rotate. */
	public void setFixedRotation(boolean fixedRotation) {
	}

	public void setLinearVelocity(float x, float y) {
		velocity.a = x;
		velocity.b = y;
	}

	public void setLinearVelocity(a_2 velocity) {
		setLinearVelocity(velocity.a, velocity.b);
	}
}
