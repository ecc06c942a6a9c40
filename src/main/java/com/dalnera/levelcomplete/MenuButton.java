/*
 * Leaves a finished level for the menu. After a touch that began on the button, and once the
 * overlay's animationDone is set, the f() branch does the following in order. It resets the
 * camera, sets currentWorld from the finished level, resets level state and calls scene.l(). It
 * then clears levelCompleteShown and loads a new MenuScene.
 */
package com.dalnera.levelcomplete;

import com.dalnera.manager.ResourcesManager;
import com.dalnera.manager.SceneManager;
import com.dalnera.scene.GameScene;

/**
 * Menu button of the level-complete overlay. It also selects the world of the finished level.
 */
final class MenuButton extends org.andengine.c.e.c {
    final LevelCompleteScene owner;
    final ResourcesManager resourcesManager;
    final int levelNumber;
    final GameScene scene;
    boolean wasDown = false;
    
    MenuButton(LevelCompleteScene owner, float x, org.andengine.opengl.c.c.c textureRegion,
    		org.andengine.opengl.d.e vertexBufferObjectManager, ResourcesManager resourcesManager,
    		int levelNumber, GameScene scene) {
        super(x, -20.0F, textureRegion, vertexBufferObjectManager);
        this.owner = owner;
    	this.resourcesManager = resourcesManager;
    	this.levelNumber = levelNumber;
    	this.scene = scene;
    }

    @Override
    public final boolean a(org.andengine.e.b.a_2 event, float x, float y) {
        super.a(event, x, y);
        // wasDown is set on the e() branch and required on the f() branch, so a touch has to start
        // on this button to trigger it.
        if (event.e()) {
        	if (ResourcesManager.getInstance().buttonClickSound != null) {
            	ResourcesManager.getInstance().buttonClickSound.e();
            }
        	wasDown = true;
        } else if (event.f() && wasDown && owner.animationDone == true) {
            resourcesManager.camera.a((org.andengine.b.a.a.a_2) null);
            resourcesManager.camera.a(0.0F, resourcesManager.cameraWidth, resourcesManager.cameraHeight);
            // camera.p, which GameScene set to this level's player, is cleared together with the
            // other camera calls before the menu is built.
            resourcesManager.camera.p = null;
            resourcesManager.camera.a(600.0F, 240.0F);
            // Each world holds 20 levels
            ResourcesManager.getInstance().currentWorld = (levelNumber - 1) / 20;
            // Level state is reset before scene.l() and before the menu scene is loaded.
            ResourcesManager.getInstance().resetLevelState();
            scene.l();
            // Clearing the flag lets the next GameScene show its own overlay when its blocks run
            // out; if it stayed true, that scene's per-frame check would skip the overlay.
            ResourcesManager.getInstance().levelCompleteShown = false;
            // MenuScene lists levels from the currentWorld set above. Level 20 gives (20 - 1) / 20
            // = 0, so the menu lists 1 to 20; level 21 gives 1, so it lists 21 to 40.
            SceneManager.getInstance().loadMenuScene(resourcesManager.engine);
        }
        return true;
    }
}
