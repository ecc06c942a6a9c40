/*
 * Switches the engine to a newly built scene on each call. loadGameScene leaves level state as it
 * is, while reloadGameScene resets it first, so callers of reloadGameScene need not do it
 * themselves.
 */
package com.dalnera.manager;

import com.dalnera.scene.GameScene;
import com.dalnera.scene.MenuScene;

/**
 * Sets the engine's scene: the menu of the current world or a level.
 */
public class SceneManager {
	private static final SceneManager INSTANCE = new SceneManager();
	public static SceneManager getInstance(){
		return INSTANCE;
	}
	public void loadMenuScene(org.andengine.b.c engine){
		engine.a(new MenuScene());
	}
	public void loadGameScene(org.andengine.b.c engine, int levelNumber){
		engine.a(new GameScene(levelNumber));
	}
	public void reloadGameScene(org.andengine.b.c engine, int levelNumber){
		ResourcesManager.getInstance().resetLevelState();
		loadGameScene(engine, levelNumber);
	}
}
