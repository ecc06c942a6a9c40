/*
 * Moves on from the overlay to the next level. After a touch that began on the button, and once
 * animationDone is set, the f() branch resets the camera and level state and calls scene.l(). It
 * then clears levelCompleteShown and loads a new GameScene numbered levelNumber + 1.
 */
package com.dalnera.levelcomplete;

import com.dalnera.manager.ResourcesManager;
import com.dalnera.manager.SceneManager;
import com.dalnera.scene.GameScene;

/**
 * Next button of the level-complete overlay. It loads levelNumber + 1.
 */
final class NextButton extends org.andengine.c.e.c {
    final LevelCompleteScene owner;
    final ResourcesManager resourcesManager;
    final GameScene scene;
    final int levelNumber;
    boolean wasDown = false;
    
    NextButton(LevelCompleteScene owner, float x, org.andengine.opengl.c.c.c textureRegion,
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
        // wasDown is set on the e() branch and required on the f() branch, so the action needs a
        // touch that began on this button.
        if (event.e()) {
        	if (ResourcesManager.getInstance().buttonClickSound != null) {
            	ResourcesManager.getInstance().buttonClickSound.e();
            }
        	wasDown = true;
        } else if (event.f() && wasDown && owner.animationDone == true) {
            resourcesManager.camera.a(0.0F, resourcesManager.cameraWidth, resourcesManager.cameraHeight);
            resourcesManager.camera.p = null;
            resourcesManager.camera.a(600.0F, 352.0F);
            // Needed here because loadGameScene, unlike reloadGameScene, leaves levelFinished and
            // the GameState as they are.
            ResourcesManager.getInstance().resetLevelState();
            scene.l();
            // The flag must be false before loading, since GameScene shows its overlay only while
            // it is. Numbers past the last layout still load, because GameScene.layout picks a
            // layout by (levelNumber - 1) modulo the layout count.
            ResourcesManager.getInstance().levelCompleteShown = false;
            // After level 20 this loads 21, which is the first level of the following world.
            SceneManager.getInstance().loadGameScene(resourcesManager.engine, levelNumber + 1);
        }
        return true;
    }
}
