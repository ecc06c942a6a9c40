package org.andengine.c.c;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the engine's scene: the root entity, with touch areas asked newest first. */
public class e extends org.andengine.c.a_2 {
	public final List<d> touchAreas = new ArrayList<d>();

	public e() {
		super(0, 0, 0, 0);
	}

	public void a(d touchArea) {
		touchAreas.add(0, touchArea);
	}

	/** Disposes of the scene's content. */
	public void l() {
		touchAreas.clear();
		children.clear();
		Q();
		R();
	}

	/** Takes a touch at scene coordinates; true when a touch area handled it. */
	public boolean a(org.andengine.e.b.a_2 event) {
		for (d area : new ArrayList<d>(touchAreas)) {
			if (area.contains(event.x, event.y) && area.a(event, event.x, event.y)) {
				return true;
			}
		}
		return false;
	}
}
