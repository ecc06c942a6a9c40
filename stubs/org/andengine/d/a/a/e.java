package org.andengine.d.a.a;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the engine's physics world: each step moves the bodies, then puts the sprites on them. */
public class e implements org.andengine.b.b.c {
	final List<Body> bodies = new ArrayList<Body>();
	final List<b> connectors = new ArrayList<b>();

	public void a(b connector) {
		connectors.add(connector);
	}

	public void a_(float secondsElapsed) {
		for (Body body : bodies) {
			body.step(secondsElapsed);
		}
		for (b connector : connectors) {
			connector.entity.b(connector.body.getPosition().a * d.PIXELS_PER_METRE, connector.body.getPosition().b * d.PIXELS_PER_METRE);
		}
	}

	public void a_() {
	}
}
