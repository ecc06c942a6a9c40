/*
 * Callbacks for one obstacle and its scene: the one-argument callback sets touching, and the
 * two-argument callback plays the hit sound if one is loaded, then either advances aM or removes
 * the obstacle, then clears touching.
 */
package com.dalnera.platform;

import com.dalnera.manager.GameManager;
import com.dalnera.scene.GameScene;

import org.andengine.g.g.g;

public final class ObstacleListener implements org.andengine.c.a.h.a_2{		
	final Obstacle obstacle;
	final GameScene game;
	public ObstacleListener(Obstacle obstacle, GameScene game){
		this.obstacle = obstacle;
		this.game = game;
	}
	public void a(Object item) {
		obstacle.touching = true;
	}
	public void a(g pModifier, Object item) {		
		// Starting from aM 0, two calls raise it to 1 and then 2, and the third call deactivates
		// the body, notifies the scene and lowers obstacleCount, clamped at zero, between the HUD
		// update calls.
		if(obstacle.aM < 2){				
			obstacle.aM++;
			if(obstacle.aM==0){
				if(GameManager.getInstance().hitSound != null){
					GameManager.getInstance().hitSound.e();
				}					
			}else{					
				if(GameManager.getInstance().hitSound != null){
					GameManager.getInstance().hitSound.e();
				}
			}				
		}else{
			if(GameManager.getInstance().hitSound != null){
				GameManager.getInstance().hitSound.e();
			}
			
			obstacle.b(false);
			obstacle.body.setActive(false);
			game.setObstacleActive(obstacle, false);
			game.hud.beginCountUpdate();
			game.obstacleCount--;
			if(game.obstacleCount<0){
				game.obstacleCount = 0;
			}
			game.hud.endCountUpdate();			
		}				
		obstacle.touching = false;
	}
}
