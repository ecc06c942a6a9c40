/*
 * Handles touches on the overlay's leaderboards button. On the e() branch it plays the click sound
 * if one is loaded and sets wasDown. On a later f() branch it opens all leaderboards through the
 * shared Play Games client, or only starts connecting that client.
 */
package com.dalnera.levelcomplete;

import com.google.android.gms.games.Games;
import com.dalnera.manager.ResourcesManager;

/**
 * Leaderboards button. It sits at y 520 and works while the overlay is still animating.
 */
final class LeaderboardsButton extends org.andengine.c.e.c {
	final LevelCompleteScene owner;
	boolean wasDown = false;
	
    LeaderboardsButton(LevelCompleteScene owner, float x, org.andengine.opengl.c.c.c textureRegion,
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
        	// With no connection, a tap only calls connect(). The leaderboard list opens on a
        	// later tap after the client has connected.
        	if(ResourcesManager.getInstance().googleApiClient.isConnected()) {
        		// Request code 123456 keeps this screen's result apart from the achievements
        		// screen's 1234567.
        		ResourcesManager.getInstance().activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(ResourcesManager.getInstance().googleApiClient), 123456);
        	} else {
        		ResourcesManager.getInstance().googleApiClient.connect();
        	}
        }
        // Returning true marks every event as handled by this button, whatever super.a returned.
        return true;
    }
}
