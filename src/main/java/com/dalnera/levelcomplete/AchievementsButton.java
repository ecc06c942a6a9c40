/*
 * Handles touches on the achievements button of the overlay. The e() branch plays the click sound
 * and sets wasDown. A later f() branch either opens the Play Games achievements screen or starts
 * connecting the shared client.
 */
package com.dalnera.levelcomplete;

import com.google.android.gms.games.Games;
import com.dalnera.manager.ResourcesManager;

/**
 * Achievements button. Unlike retry, menu and next, it sits at y 520 and does not wait for
 * animationDone.
 */
final class AchievementsButton extends org.andengine.c.e.c {
	final LevelCompleteScene owner;
	boolean wasDown = false;
	
    AchievementsButton(LevelCompleteScene owner, float x, org.andengine.opengl.c.c.c textureRegion,
    		org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, 520.0F, textureRegion, vertexBufferObjectManager);
    	this.owner = owner;
    }

    @Override
    public final boolean a(org.andengine.e.b.a_2 event, float x, float y) {
        super.a(event, x, y);
        if (event.e()) {
        	if (ResourcesManager.getInstance().buttonClickSound != null) {
            	ResourcesManager.getInstance().buttonClickSound.e();
            }
            wasDown = true;
        } else if (event.f() && wasDown) {
        	// When the shared client is not connected, a tap only starts connect(). The
        	// achievements screen opens on a later tap once the client is connected.
        	if(ResourcesManager.getInstance().googleApiClient.isConnected()) {
        		// The request code 1234567 is what GameTest checks to tell this screen apart from
        		// the leaderboards screen's 123456.
        		ResourcesManager.getInstance().activity.startActivityForResult(Games.Achievements.getAchievementsIntent(owner.googleApiClient), 1234567);
        	} else {
        		ResourcesManager.getInstance().googleApiClient.connect();
        	}
        }
        return true;
    }
}
