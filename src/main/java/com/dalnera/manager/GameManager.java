/*
 * Keeps the hit sound and the current level's GameState in one eagerly made singleton.
 * ResourcesManager replaces the GameState on every reset, so callers read gameState afresh rather
 * than keeping a reference to it.
 */
package com.dalnera.manager;

/**
 * Holds the hit sound and the state of the level being played.
 */
public class GameManager {
	private static final GameManager INSTANCE = new GameManager();
	public org.andengine.a.b.b hitSound;
	public GameState gameState = new GameState();
	public static GameManager getInstance(){
		return INSTANCE;
	}
	public static class GameState {
		// True while a level is played, until its last block falls.
		public boolean running;
		// Once a runner walks, platforms that activate after it take strength 3.
		public boolean fixedStrength;
		public void onRunnerSpawned(){
			fixedStrength = true;
		}
	}
}
