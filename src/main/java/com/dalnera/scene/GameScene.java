/*
 * Builds one level from a layout in assets/levels.txt and keeps its tally. Blocks check the player
 * in their onFrame, spawn their item once, and feed the score and the block count that the Hud
 * shows. a(float) opens the overlay once that count reaches zero. Touch events set the player's
 * velocity, and a triggered platform carries the player while no touch is held.
 */
package com.dalnera.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.levelcomplete.LevelCompleteScene;
import com.dalnera.manager.GameManager;
import com.dalnera.manager.ResourcesManager;
import com.dalnera.platform.Obstacle;
import com.dalnera.platform.ObstacleListener;
import com.dalnera.platform.OscillatingPlatform;
import com.dalnera.platform.Sensor;
import com.dalnera.platform.animated.Crawler;
import com.dalnera.platform.animated.Hopper;
import com.dalnera.platform.animated.Runner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.andengine.c.a.l;
import org.andengine.c.a.o;

/**
 * One level, built from its layout in assets/levels.txt: blocks, hidden blocks, platforms and the
 * player, who moves toward a held touch and is chased by the camera. When the last block falls the
 * level-complete overlay is shown once.
 */
public class GameScene extends org.andengine.c.c.e {
	static final int BLOCK_POINTS = 100, COIN_POINTS = 50, CREATURE_POINTS = 100, ENEMY_POINTS = 200;
	public final Hud hud;
	public final int levelNumber;
	/**
	 * obstacleCount starts as the number of non-hidden blocks and grows by one for each hidden
	 * block found; the overlay appears when it reaches zero.
	 */
	public int obstacleCount, score, maxScore, coins, enemiesKilled, blocksDestroyed, hiddenBlocksFound;
	public Sensor player;
	final ResourcesManager resourcesManager = ResourcesManager.getInstance();
	final org.andengine.d.a.a.e physicsWorld = new org.andengine.d.a.a.e();
	final FixtureDef fixtureDef = new FixtureDef();
	boolean steering;

	public GameScene(int levelNumber) {
		this.levelNumber = levelNumber;
		a(physicsWorld);
		// The player comes first in each layout: platforms take it as their sensor.
		for (String[] line : layout(levelNumber)) {
			// Every line needs at least three tokens. Block lines need a fourth, the item, and
			// platform lines need a fourth and a fifth.
			float x = Float.parseFloat(line[1]), y = Float.parseFloat(line[2]);
			if (line[0].equals("player")) {
				player = new Sensor(x, y, resourcesManager.playerRegion, resourcesManager.vbom, physicsWorld);
			} else if (line[0].equals("platform")) {
				c(platform(x, y, Integer.parseInt(line[3]), Float.parseFloat(line[4])));
			} else {
				c(block(x, y, line[0].equals("hidden"), line[3]));
			}
		}
		c(player);
		// Built after the loop because Hud's count label takes its first text from obstacleCount,
		// which is final only at this point.
		hud = new Hud();
		resourcesManager.camera.p = player;
		resourcesManager.camera.a(hud);
		GameManager.getInstance().gameState.running = true;
	}

	/**
	 * Reads the file anew on each call. A line reading layout opens a new layout, and blank lines
	 * and lines starting with # are skipped. Any other line is trimmed, split on whitespace and
	 * added to the last layout opened, so a data line before the first layout line fails.
	 */
	static List<String[]> layout(int levelNumber) {
		List<List<String[]>> layouts = new ArrayList<List<String[]>>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(ResourcesManager.getInstance().activity.getAssets().open("levels.txt")))) {
			for (String line; (line = reader.readLine()) != null; ) {
				if (line.equals("layout")) {
					layouts.add(new ArrayList<String[]>());
				} else if (!line.isEmpty() && !line.startsWith("#")) {
					layouts.get(layouts.size() - 1).add(line.trim().split("\\s+"));
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		// Levels cycle through the layouts. With 3 layouts, level 1 takes the first and level 21
		// takes (21 - 1) % 3 = 2, the third. With no layouts, the modulo throws
		// ArithmeticException.
		return layouts.get((levelNumber - 1) % layouts.size());
	}

	static int points(String item) {
		return item.equals("coin") ? COIN_POINTS : item.equals("creature") ? CREATURE_POINTS : item.equals("runner") ? ENEMY_POINTS : 0;
	}

	Obstacle block(float x, float y, final boolean hidden, final String item) {
		// Hidden blocks count toward maxScore too; a block holding a coin adds 100 + 50 = 150.
		maxScore += BLOCK_POINTS + points(item);
		if (!hidden) {
			obstacleCount++;
		}
		Obstacle block = new Obstacle(x, y, resourcesManager.blockRegion, resourcesManager.vbom, physicsWorld, fixtureDef) {
			@Override
			public void onFrame() {
				if (destroyed || touching || !player.intersects(this)) {
					return;
				}
				// hit is set on the first overlap only, so b(true), the hidden count and spawn run
				// once per block. Every pass that reaches here, first or not, still gives a() a
				// new l carrying an ObstacleListener.
				if (!hit) {
					hit = true;
					if (hidden) {
						b(true);
						hiddenBlocksFound++;
						hud.beginCountUpdate();
						obstacleCount++;
						hud.endCountUpdate();
					}
					spawn(item, z(), A());
				}
				a(new l(0.2f, A() + 8, A(), new ObstacleListener(this, GameScene.this)));
			}
		};
		block.b(!hidden);
		return block;
	}

	void spawn(String item, float x, float y) {
		// Items score only inside their callbacks, and only if the player overlaps at that moment:
		// coins and creatures in onAnimationDone, runners in onStarted. An item name with no
		// branch here spawns nothing.
		if (item.equals("coin")) {
			c(new Hopper(x, y, resourcesManager.coinRegion, resourcesManager.vbom) {
				@Override
				public void onAnimationDone() {
					if (player.intersects(this)) {
						coins++;
						score += COIN_POINTS;
						kill();
					}
				}
			});
		} else if (item.equals("creature")) {
			c(new Crawler(x, y, resourcesManager.creatureRegion, resourcesManager.vbom) {
				@Override
				public void onAnimationDone() {
					if (player.intersects(this)) {
						score += CREATURE_POINTS;
						kill();
					}
				}
			});
		} else if (item.equals("runner")) {
			c(new Runner(x, y, resourcesManager.runnerRegion, resourcesManager.vbom, physicsWorld, fixtureDef) {
				@Override
				public void onStarted() {
					if (player.intersects(this)) {
						enemiesKilled++;
						score += ENEMY_POINTS;
						kill();
					}
				}
			});
		}
	}

	OscillatingPlatform platform(float x, float y, int direction, float length) {
		return new OscillatingPlatform(x, y, resourcesManager.platformRegion, resourcesManager.vbom, physicsWorld, BodyDef.BodyType.KinematicBody,
				fixtureDef, resourcesManager.camera, direction, player, length, levelNumber) {
			@Override
			public void onUpdate() {
				// Carries the player standing on it while no touch steers.
				if (triggered && !steering && player.intersects(this)) {
					player.body.setLinearVelocity(body.getLinearVelocity());
				}
			}
		};
	}

	public void setObstacleActive(Obstacle obstacle, boolean active) {
		obstacle.destroyed = !active;
		// Only deactivation scores, adding one to blocksDestroyed and 100 to score; reactivating
		// changes neither. Setting destroyed makes the block's onFrame return early from then on.
		if (!active) {
			blocksDestroyed++;
			score += BLOCK_POINTS;
		}
	}

	@Override
	protected void a(float pSecondsElapsed) {
		// levelCompleteShown stops a second overlay being built on later frames, since
		// obstacleCount stays at zero.
		if (obstacleCount == 0 && !resourcesManager.levelCompleteShown) {
			resourcesManager.levelCompleteShown = true;
			GameManager.getInstance().gameState.running = false;
			new LevelCompleteScene(resourcesManager.vbom).showLevelComplete(this, resourcesManager.camera, levelNumber, score, maxScore,
					coins, enemiesKilled, blocksDestroyed, hiddenBlocksFound);
		}
	}

	@Override
	public boolean a(org.andengine.e.b.a_2 event) {
		// Events the superclass handles, and all events once levelFinished is set, leave the
		// player's velocity unchanged.
		if (super.a(event) || resourcesManager.levelFinished) {
			return true;
		}
		// A held touch moves the player toward it, arriving in a second.
		steering = !event.f();
		// Velocity is set only when an event arrives. With the player at z() 200 and a touch at x
		// 520, x velocity is (520 - 200) / 32 = 10 until the next event. An event taking the f()
		// branch sets both parts to 0.
		player.body.setLinearVelocity(steering ? (event.x - player.z()) / 32 : 0, steering ? (event.y - player.A()) / 32 : 0);
		return true;
	}

	/** Shows the count of blocks left; the count grows large while it changes. */
	public final class Hud extends org.andengine.b.a.a.a_2 {
		public final org.andengine.c.f.b_2 count = new org.andengine.c.f.b_2(100, 650, resourcesManager.font, String.valueOf(obstacleCount),
				new org.andengine.c.f.c(org.andengine.g.a.a.a_2.LEFT), resourcesManager.vbom);

		Hud() {
			c(count);
		}

		public void beginCountUpdate() {
			count.g(1.5f);
		}

		public void endCountUpdate() {
			count.a(String.valueOf(obstacleCount));
			count.a(new o(0.3f, 1.5f, 1f));
		}
	}
}
