/*
 * Tiled sprite that gets a dynamic, fixed-rotation Box2D body only when its l's two-argument
 * callback fires, and then moves along x at speed 5. Each frame update calls onStarted once
 * started. While a body exists, it may reverse x on a jump in A(), holds x speed at 5 or more, and
 * reverses when x motion stops.
 */
package com.dalnera.platform.animated;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.manager.GameManager;

import org.andengine.c.a.h;
import org.andengine.c.a.l;
import org.andengine.g.g.g;

public abstract class Runner extends org.andengine.c.e.e{	
	private boolean started = false;
	private float speed = 5, lastVelocityX, originX, previousY;
	private Body body;
	boolean movingRight = true;
	public Runner(float pX, float pY, org.andengine.opengl.c.c.b pTiledTextureRegion, org.andengine.opengl.d.e pVertexBufferObject, final org.andengine.d.a.a.e physicsWorld, final FixtureDef fixtureDef) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObject);
		g(0.8f);
		a(new l(0.7f, A(), A() + 32 *1.25f, new h.a_2() {
			public void a(Object pItem){}
			public void a(g pModifier, Object pItem) {
				Runner.this.b(3);
				GameManager.getInstance().gameState.onRunnerSpawned();
				started = true;											
				//apply physics to the walker
				body = org.andengine.d.a.a.d.a(physicsWorld, Runner.this.z(), Runner.this.A(), 18, BodyDef.BodyType.DynamicBody, fixtureDef);
				body.setFixedRotation(true);
				physicsWorld.a(new org.andengine.d.a.a.b(Runner.this, body));
				body.setActive(true);
				body.setLinearVelocity(speed,0);
			}
		}));
		
		// These are read right after super(), and originX anchors the 64-wide grid tested below.
		originX = this.z();
		previousY = this.A();
	}
	@Override
	protected final void a(float pSecondsElapsed) {				
		super.a(pSecondsElapsed);
		if(started){
			onStarted();
		}
		
		if(body != null){
			if(A() > previousY + 3){
				// Offset z() + B()/2 - originX modulo 64: 100 gives 36, so nothing changes, while
				// 90 gives 26, so x is set opposite to movingRight with y 9. Java keeps the sign
				// on negative offsets, so -10 also passes.
				if(((z()+B()/2f)-originX)%64 < 32){
					if(movingRight){
						body.setLinearVelocity(-speed, 9);	
					}else{
						body.setLinearVelocity(speed, 9);
					}	
				}								
				movingRight = false;
				// movingRight returns to true 1 s later. Every frame that passes the check
				// schedules another timer, which unregisters itself once it has fired.
				a(new org.andengine.b.b.b.b(1, new org.andengine.b.b.b.a_2() {
					public void a(org.andengine.b.b.b.b handler) {
						movingRight = true;
						Runner.this.b(handler);
					}
				}));												
			}
			
			// A nonzero x speed under 5 in magnitude is raised to plus or minus 5, keeping its
			// sign.
			if(lastVelocityX > 0 && lastVelocityX < speed){				
				lastVelocityX = speed;
				body.setLinearVelocity(lastVelocityX, body.getLinearVelocity().b);
			}else if(lastVelocityX < 0 && lastVelocityX > -speed){
				lastVelocityX = -speed;
				body.setLinearVelocity(lastVelocityX, body.getLinearVelocity().b);
			}
			
			// A stop after nonzero motion reverses at full speed: last 5 gives -5, and last -3
			// gives 5.
			if(body.getLinearVelocity().a == 0 && lastVelocityX != 0){								
				body.setLinearVelocity((-speed*lastVelocityX)/Math.abs(lastVelocityX), body.getLinearVelocity().b);
			}
			
			// Only nonzero x velocities are stored, so a stop is compared against the previous
			// direction.
			if(body.getLinearVelocity().a != 0){
				lastVelocityX = body.getLinearVelocity().a;
			}
		}
		
		previousY = this.A();	
	}	
	
	public final void kill(){
		b(false);
		body.setActive(false);
		R();
		Q();
		c(true);
	}
	public abstract void onStarted();
}
