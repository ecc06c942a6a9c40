package org.andengine.d.a.a;

import com.badlogic.gdx.physics.box2d.Body;

/** Stand-in for the engine's physics connector: keeps a sprite on its body. */
public class b {
	final org.andengine.c.a_2 entity;
	final Body body;

	public b(org.andengine.c.a_2 entity, Body body) {
		this.entity = entity;
		this.body = body;
	}
}
