/*
 * Replays the finished level from the overlay. The f() branch acts only after a touch that began
 * on the button and once the overlay's animationDone is set. It then resets the camera and
 * camera.p, calls scene.l() and has SceneManager build a new GameScene for the finished level.
 */
package com.dalnera.levelcomplete;

import com.dalnera.manager.ResourcesManager;
import com.dalnera.manager.SceneManager;
import com.dalnera.scene.GameScene;

/**
 * Retry button of the level-complete overlay. It reloads the same levelNumber it was built with.
 */
final class RetryButton extends org.andengine.c.e.c {
    final LevelCompleteScene owner;
    final ResourcesManager resourcesManager;
    final GameScene scene;
    final int levelNumber;
    boolean wasDown = false;
    
    RetryButton(LevelCompleteScene owner, float x, org.andengine.opengl.c.c.c textureRegion,
    		org.andengine.opengl.d.e vertexBufferObjectManager, ResourcesManager resourcesManager,
    		GameScene scene, int levelNumber) {
        super(x, -20.0F, textureRegion, vertexBufferObjectManager);
        this.owner = owner;
    	this.resourcesManager = resourcesManager;
    	this.scene = scene;
    	this.levelNumber = levelNumber;
    }

    @Override
    public final boolean a(org.andengine.e.b.a_2 event, float x, float y) {
        super.a(event, x, y);
        // wasDown records that the e() branch ran on this button, so the f() branch acts only
        // after a touch that began here.
        if (event.e()) {
        	if (ResourcesManager.getInstance().buttonClickSound != null) {
            	ResourcesManager.getInstance().buttonClickSound.e();
            }
            wasDown = true;
        } else if (event.f() && wasDown && owner.animationDone == true) {
            resourcesManager.camera.a(0.0F, resourcesManager.cameraWidth, resourcesManager.cameraHeight);
            resourcesManager.camera.p = null;
            resourcesManager.camera.a(600.0F, 352.0F);
            // No resetLevelState call is made here, because reloadGameScene resets level state
            // itself before building the new scene.
            scene.l();
            // Cleared before reloadGameScene so the overlay flag is off for the reloaded level.
            ResourcesManager.getInstance().levelCompleteShown = false;
            SceneManager.getInstance().reloadGameScene(resourcesManager.engine, levelNumber);
        }
        // Returns true for every event, so touches on the button count as handled even while
        // animationDone is still false.
        return true;
    }
}
