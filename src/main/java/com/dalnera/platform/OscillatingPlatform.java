/*
 * Platform that waits until it is within range of a target, then switches its body to the supplied
 * type and, for direction 0 or 1, moves back and forth along x or y at a random speed. The
 * constructor sets aM from difficulty and builds and registers the body. Each frame, a() runs the
 * activation check once, and on activation installs a handler that reverses velocity at the travel
 * bounds. It then always calls onUpdate.
 */
package com.dalnera.platform;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.manager.GameManager;

import java.util.Random;

import org.andengine.d.a.a.b;

public abstract class OscillatingPlatform extends org.andengine.c.e.a_2{
	private int direction;
	private float startX, startY, travelDistance;
	public float speed;
	public boolean triggered;
	private org.andengine.b.a.a_2 target;
	private BodyDef.BodyType triggeredBodyType;
	private int difficulty = -1;
	private int phase;
	public Body body;
	private Sensor sensor;
	private boolean activated;
	public OscillatingPlatform(float x, float y, org.andengine.opengl.c.c.c texture, org.andengine.opengl.d.e vertexBufferObject, org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.b.a.a_2 target, int direction, Sensor sensor, float movementLength, int difficulty){
		super(x,y, texture, vertexBufferObject);
		
		this.direction = direction;
		this.target = target;
		this.triggeredBodyType = bodyType;
		this.difficulty = difficulty;
		
		// aM is set only for a positive difficulty: fixedStrength gives 3, any multiple of 10
		// gives 4, and otherwise integer division applies, so 45 gives 2.
		if(difficulty > 0){
			if(GameManager.getInstance().gameState.fixedStrength){
				aM = 3;
			}else{
				if(difficulty%10 == 0){
					aM = 4;					
				}else{
					aM = difficulty/20;					
				}
			}			
		}
		
		activated = false;
		triggered = false;
		phase = 1;
		aF = false;
		startX = x;
		startY = y;
		body = org.andengine.d.a.a.d.a(physicsWorld, this, bodyType, fixtureDef);
		v();
		physicsWorld.a(new b(this, body));
		body.setUserData("ground");
		this.sensor = sensor;
		// Movement length is counted in 32-unit blocks, so 3 gives 96.
		this.travelDistance = 32*movementLength;
	}
	
	public void a(float deltaTime){
		
		//must be within 22 blocks 704 to activate
		if(GameManager.getInstance().gameState.running && !activated && z()-target.m()<704 && z()-target.m() > (0-600)){
			// The flag makes this block run only once, so the movement handler is registered a
			// single time.
			activated = true;
			body.setType(triggeredBodyType);
			
			if(GameManager.getInstance().gameState.fixedStrength){
				aM = 3;
			}
			
			triggered = true;
			
			if(this.direction != 2){
				// Speed is drawn uniformly from 6 up to, but not including, 8.
				speed = new Random().nextFloat()*2+6;
				if(direction == 1){
					body.setLinearVelocity(new com.badlogic.gdx.a.a_2(0,speed));
				}else if(direction == 0){
					body.setLinearVelocity(new com.badlogic.gdx.a.a_2(speed,0));
				}
				a(new org.andengine.b.b.c() {
					boolean pending = true;
					public void a_() {
					}
					public void a_(float pSecondsElapsed) {
						if(direction == 1){
							// Phase 1 means travelling toward startY + travelDistance, and phase
							// -1 means travelling back toward startY.
							if(A() >= (startY+travelDistance) && phase==1){
							
								if(pending){
									body.setLinearVelocity(0, 0);
									
									// A sensor overlapping the platform gets its y velocity
									// matched while keeping its own x velocity.
									if(sensor.intersects(OscillatingPlatform.this)){
										sensor.body.setLinearVelocity(sensor.body.getLinearVelocity().a, 0);
									}
									pending = false;									
								}		
								
								// The reversal waits 0.02 s, but phase flips at once, so the next
								// frame does not register a second timer.
								a(new org.andengine.b.b.b.b(0.02f, new org.andengine.b.b.b.a_2() {
									public void a(org.andengine.b.b.b.b handler) {
										body.setLinearVelocity(new com.badlogic.gdx.a.a_2(0,-speed));
										
										if(sensor.intersects(OscillatingPlatform.this)){											
											sensor.body.setLinearVelocity(sensor.body.getLinearVelocity().a, -speed);
										}
									}
								}));													
								
								phase = -1;								
							}else if(A()<startY && phase==-1){
								pending = true;
								
								body.setLinearVelocity(new com.badlogic.gdx.a.a_2(0,speed));
								phase = 1;
							}										
						}else{
							// Horizontal travel reverses at once at either bound, with no pause.
							if(z()<startX && phase==-1){
								body.setLinearVelocity(new com.badlogic.gdx.a.a_2(speed,0));
								phase = 1;		
							}else if(z()>=(startX+travelDistance) && phase==1){
								body.setLinearVelocity(new com.badlogic.gdx.a.a_2(-speed,0));
								phase = -1;
							}
						}																								
					}
				});				
			}						
		}
		onUpdate();
	}
	public abstract void onUpdate();
}
