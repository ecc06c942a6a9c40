/*
 * Sprite whose constructor registers an l running from A() to A() + 48 (32 * 1.5). Its
 * two-argument callback sets animationDone, and every later frame update calls onAnimationDone
 * after the superclass update.
 */
package com.dalnera.platform.animated;

import org.andengine.c.a.h;
import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.g.g.g;

public abstract class Crawler extends org.andengine.c.e.a_2{
	private boolean animationDone = false;	
	
	public Crawler(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObject) {
		super(pX, pY, pTextureRegion, pVertexBufferObject);			
	
		a(new long[]{150,150,150,600}, null);		
		g(0.2f);
		a(new o(0.2f, 0.2f, 1f));
		a(new l(0.6f, A(), A() + 32 *1.5f, new h.a_2() {
			public void a(Object pItem){}
			public void a(g pModifier, Object pItem) {
				Crawler.this.animationDone = true;
			}
		}));
	}
	@Override
	protected final void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		// The flag is never cleared, so onAnimationDone repeats on every frame once it is set.
		if(animationDone){
			onAnimationDone();
		}
	}
	public abstract void onAnimationDone();
	
	public final void kill(){
		b(false);
		R();
		Q();
		c(true);
	}
}
