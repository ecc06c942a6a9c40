package org.andengine.c;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine's entity. Positions are centres, y up, relative to the parent's position.
 * Each frame it runs its update handlers and modifiers, then the hook a(float), then its children.
 * Nothing is drawn.
 */
public class a_2 {
	public float x, y, width, height, scale = 1, alpha = 1;
	/** Current tile index. */
	public int aM;
	/** Culling flag. */
	public boolean aF;
	public boolean visible = true, ignoreUpdate;
	public org.andengine.g.a.c.a_2 color;
	public a_2 parent;
	public final List<a_2> children = new ArrayList<a_2>();
	final List<org.andengine.b.b.c> handlers = new ArrayList<org.andengine.b.b.c>();
	final List<org.andengine.c.a.h> modifiers = new ArrayList<org.andengine.c.a.h>();

	public a_2(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public float z() { return x; }
	public float A() { return y; }
	public float B() { return width; }
	public float D() { return height; }
	/**
	 * Adds up the parent offsets alone, unlike the engine, whose scene coordinates also apply each
	 * parent's scale and rotation.
	 */
	public float sceneX() { return parent == null ? x : parent.sceneX() + x; }
	public float sceneY() { return parent == null ? y : parent.sceneY() + y; }
	public void b(float x, float y) { this.x = x; this.y = y; }
	public void b(boolean visible) { this.visible = visible; }
	public void c(boolean ignoreUpdate) { this.ignoreUpdate = ignoreUpdate; }
	public void g(float scale) { this.scale = scale; }
	public void h(float alpha) { this.alpha = alpha; }
	public void a(org.andengine.g.a.c.a_2 color) { this.color = color; }
	public void v() { aF = true; }

	/**
	 * Takes a child that already has a parent without complaint, unlike the engine, which throws
	 * an IllegalStateException.
	 */
	public void c(a_2 child) {
		children.add(child);
		child.parent = this;
	}

	public void a(org.andengine.b.b.c handler) { handlers.add(handler); }
	public void b(org.andengine.b.b.c handler) { handlers.remove(handler); }
	public void a(org.andengine.c.a.h modifier) { modifiers.add(modifier); }
	public void Q() { handlers.clear(); }
	public void R() { modifiers.clear(); }

	/** Per-frame hook, after the handlers and modifiers. */
	protected void a(float secondsElapsed) {
	}

	public void update(float secondsElapsed) {
		if (ignoreUpdate) {
			return;
		}
		for (org.andengine.b.b.c handler : new ArrayList<org.andengine.b.b.c>(handlers)) {
			handler.a_(secondsElapsed);
		}
		for (org.andengine.c.a.h modifier : new ArrayList<org.andengine.c.a.h>(modifiers)) {
			if (modifier.update(secondsElapsed, this)) {
				modifiers.remove(modifier);
			}
		}
		a(secondsElapsed);
		for (a_2 child : new ArrayList<a_2>(children)) {
			child.update(secondsElapsed);
		}
	}
}
