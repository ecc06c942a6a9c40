/*
 * Sprite whose constructor registers an l running from A() to A() + 90 over 1. When its
 * two-argument callback fires, it sets animationDone and registers an i wrapping a p of two l
 * objects that go from A() to A() + 10 and back, taking 0.8 each.
 */
package com.dalnera.platform.animated;

import org.andengine.c.a.h;
import org.andengine.c.a.i;
import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;
import org.andengine.g.g.g;

public abstract class Hopper extends org.andengine.c.e.a_2{
	private boolean animationDone = false;
	public Hopper(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObject) {
		super(pX, pY, pTextureRegion, pVertexBufferObject);
		a(new long[]{150,150,150,600}, null);
		v();
		g(0.2f);
		a(new o(0.2f, 0.2f, 0.8f));
		a(new l(1f, A(), A() + 90, new h.a_2() {
			public void a(Object pItem){}
			public void a(g pModifier, Object pItem) {
				animationDone = true;
				// A() is read when this callback runs, so the pair is anchored where the sprite is
				// then, not where it was at construction.
				Hopper.this.a(new i(new p(new l(0.8f, Hopper.this.A(), Hopper.this.A() + 10), new l(0.8f, Hopper.this.A() + 10, Hopper.this.A()))));	
			}
		}));
	}
	@Override
	protected final void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		// Unlike the flag check one might expect, this calls onAnimationDone on every frame from
		// the start, whatever animationDone holds.
		onAnimationDone();		
	}
	public abstract void onAnimationDone();
	
	public final void kill(){
		b(false);
		R();
		Q();
		c(true);
	}
}
