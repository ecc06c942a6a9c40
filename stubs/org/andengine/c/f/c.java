package org.andengine.c.f;

/** Stand-in for the engine's text options. */
public class c {
	public final org.andengine.g.a.a.a_2 align;

	public c(org.andengine.g.a.a.a_2 align) {
		this.align = align;
	}
}
