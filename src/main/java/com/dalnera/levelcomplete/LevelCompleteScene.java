/*
 * Builds the overlay shown when a level ends and records the result. The constructor sizes a
 * backdrop to the camera and places three star sprites. showLevelComplete reads the per-world
 * score list from the "levels" preferences and adds this run's figures to lifetime totals in
 * "play_games". When the Play Games client is connected, it submits those totals to leaderboards
 * and increments achievements, then saves a new best score with a star rating. It then adds title,
 * counting-score and high-score texts and five buttons, and can ask the player to rate the game.
 * The star fields and highScore are shared between the saving code and the counting callback.
 */
package com.dalnera.levelcomplete;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.dalnera.manager.ResourcesManager;
import com.dalnera.scene.GameScene;

import org.andengine.c.f.b_2;

import smashboy.dream.world.R;

public final class LevelCompleteScene extends org.andengine.c.b.b {
	private org.andengine.c.e.f starOne;
    private org.andengine.c.e.f starTwo;
    private org.andengine.c.e.f starThree;
    private float centerX;    
    /**
     * The previous best for the current level, kept as text and parsed by the counting callback.
     * It is reset to "0" on each call, so a level with no saved entry compares against zero.
     */
    private String highScore = "0";
    /**
     * Set to false when showLevelComplete starts, and to true only inside the callback created
     * with 2.5F.
     */
    boolean animationDone = false;
    /**
     * Both hold the references ResourcesManager had at construction time, so a later reassignment
     * there is not seen here.
     */
    GoogleApiClient googleApiClient;
    private Activity activity;

    public LevelCompleteScene(org.andengine.opengl.d.e vertexBufferObjectManager) {
    	super(0.0F, 0.0F, ResourcesManager.getInstance().cameraWidth, ResourcesManager.getInstance().cameraHeight, vertexBufferObjectManager);
    	a(org.andengine.g.a.c.a_2.i);
    	
    	googleApiClient = ResourcesManager.getInstance().googleApiClient;
    	activity = ResourcesManager.getInstance().activity;

        final float w = ResourcesManager.getInstance().cameraWidth;
        final float h = ResourcesManager.getInstance().cameraHeight;
        centerX = w/2;
        org.andengine.c.b.b bg = new org.andengine.c.b.b(B()/2, D()/2, w, h, vertexBufferObjectManager);
        bg.a(org.andengine.g.a.c.a_2.b_3);
        bg.h(0.5F);        
        c(bg);
        h(0.0F);
        
        // The three stars share starRegion and y 250, and are spaced 100 apart starting 20 right
        // of centre.
        starOne = new org.andengine.c.e.f(centerX + 20.0F, 250.0F, ResourcesManager.getInstance().starRegion, vertexBufferObjectManager);	        
        starTwo = new org.andengine.c.e.f(centerX + 120.0F, 250.0F, ResourcesManager.getInstance().starRegion, vertexBufferObjectManager);	        
        starThree = new org.andengine.c.e.f(centerX + 220.0F, 250.0F, ResourcesManager.getInstance().starRegion, vertexBufferObjectManager);	        
        c(starOne);
        c(starTwo);
        c(starThree);        
    }
    
    /**
     * Each call saves progress first and then builds the display, passing buttons and starOne to
     * the given GameScene.
     */
    public final void showLevelComplete(final GameScene scene, org.andengine.b.a.b camera, final int levelNumber,
    		final int score, final int maxScore,
    		final int coins, final int enemiesKilled, final int blocksDestroyed, final int hiddenBlocksFound) {
    	
    	animationDone = false;
    	a(new org.andengine.b.b.b.b(2.5F, new org.andengine.b.b.b.a_2() {			
			@Override
			public void a(org.andengine.b.b.b.b pModifier) {
				// The ad is shown only when the show_ad_in_level_complete_scene string resource is
				// exactly "true".
				if (ResourcesManager.getInstance().activity.getString(R.string.show_ad_in_level_complete_scene).equals("true")) {
					ResourcesManager.getInstance().activity.showAd();
				}
				animationDone = true;
			}
		}));
    	ResourcesManager.getInstance().levelFinished = true;
    	
    	highScore = "0";
    	
		// Each world holds 20 levels
		final SharedPreferences pref = ResourcesManager.getInstance().activity.getSharedPreferences("levels", 0);
		// For level 23, (23-1)/20 = 1 selects key "points1", and (23-1)%20 = 2 selects the third
		// entry. Each entry is "score,stars;".
		String points = pref.getString("points" + (levelNumber - 1) / 20, "");
		// split drops trailing empty strings, so "1200,2;800,1;" gives two entries. An empty value
		// gives one empty element, which is why existLevels[0] is tested against "".
		String[] existLevels = points.split(";");
		
		SharedPreferences gamePlaySettings = ResourcesManager.getInstance().activity.getSharedPreferences("play_games", 0);
		SharedPreferences.Editor editGamePlaySettings = gamePlaySettings.edit();		
		
		// These figures are added even when an already finished level is replayed.
		int totalScore = score + gamePlaySettings.getInt("totalScoreGP", 0);
		int totalEnemiesKilled = enemiesKilled + gamePlaySettings.getInt("enemiesKilledGP", 0);
		int totalBlocksDestroyed = blocksDestroyed + gamePlaySettings.getInt("blocksDestroyedGP", 0);
		int totalHiddenBlocksFound = hiddenBlocksFound + gamePlaySettings.getInt("hiddenBlocksGP", 0);
		int totalCoins = coins + gamePlaySettings.getInt("coinsCollectedGP", 0);
		// A level without an entry yet gets one below, so it is counted here already.
		int levelsFinished = existLevels.length >= ((levelNumber-1)%20) + 1 && !existLevels[0].equals("") ? 0 : 1;		
		
		// Adds the saved entries under the keys points0 to points3 only, so four worlds are
		// included.
		for (int i = 0; i < 4; i++) {
			String pointsElement = pref.getString("points" + i, "");
			if (!pointsElement.equals("")) {
				String[] levelsElement = pointsElement.split(";");
				levelsFinished += levelsElement.length;
			}
		}		
		
		// The totals are committed before the connection check, so they keep growing offline and
		// the next connected completion submits the full sums.
		editGamePlaySettings.putInt("levelsFinishedGP", levelsFinished);
		editGamePlaySettings.putInt("totalScoreGP", totalScore);
		editGamePlaySettings.putInt("coinsCollectedGP", totalCoins);
		editGamePlaySettings.putInt("enemiesKilledGP", totalEnemiesKilled);
		editGamePlaySettings.putInt("blocksDestroyedGP", totalBlocksDestroyed);
		editGamePlaySettings.putInt("hiddenBlocksGP", totalHiddenBlocksFound);		
		editGamePlaySettings.commit();		
		
		// All submissions are skipped when the client is null or not connected.
		if(googleApiClient != null && googleApiClient.isConnected()) {
			Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_total_score), totalScore);
			Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_collected_coins), totalCoins);
			Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_destroyed_blocks), totalBlocksDestroyed);
			Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_killed_enemies), totalEnemiesKilled);
			Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_finished_levels), levelsFinished);
			Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_hidden_blocks_found), totalHiddenBlocksFound);
			
			//Achievements:
			if(coins > 0) {
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_100_coins_collected), coins);
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_1000_coins_collected), coins);
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_10000_coins_collected), coins);
			}
			
			if(enemiesKilled > 0) {
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_10_enemies_killed), enemiesKilled);
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_100_enemies_killed), enemiesKilled);
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_1000_enemies_killed), enemiesKilled);
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_5000_enemies_killed), enemiesKilled);
			}
			
			if(hiddenBlocksFound > 0) {
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_5_hidden_blocks_found), hiddenBlocksFound);
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_10_hidden_blocks_found), hiddenBlocksFound);
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_25_hidden_blocks_found), hiddenBlocksFound);
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_50_hidden_blocks_found), hiddenBlocksFound);
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_100_hidden_blocks_found), hiddenBlocksFound);
			}
		}
		
		// This is the same existence test used for levelsFinished, so both agree on whether this
		// level already has an entry.
		if (existLevels.length >= ((levelNumber-1)%20) + 1 && !existLevels[0].equals("")) {
			// The field before the comma is the stored best score.
			highScore = existLevels[(levelNumber-1)%20].split(",")[0];
			// When the score is not higher, points stays as read and is written back unchanged. A
			// higher score can never earn fewer stars, because the thresholds are the same.
			if(score > Integer.valueOf(highScore)) {
				String stars = "1";
				// With maxScore 1000, 600 or more gives 2 stars and 800 or more gives 3, as for a
				// first result.
				if(score >= maxScore*6.0f/10.0f) {
					stars = "2";
					if(score >= maxScore*8.0f/10.0f) {
						stars = "3";
					}
				}
				// The list is rebuilt with ";" after every entry, which matches the format the
				// else branch appends.
				existLevels[(levelNumber-1)%20] = score + "," + stars;
				points = "";
				for (String s:existLevels) {
					points += s + ";";
				}					
			}					
		} else {
			String stars = "1";
			if(score >= maxScore*6.0f/10.0f) {
				stars = "2";
				if(score >= maxScore*8.0f/10.0f) {
					stars = "3";
				}
			}
			// The new entry goes at the end of the list. With maxScore 1000, score 500 on an empty
			// world turns "" into "500,1;".
			points += score + "," + stars + ";";
		}
		pref.edit().putString("points" + (levelNumber - 1) / 20, points).commit();
		
		// starOne.aM starts at 0 and the others at 1. The counting callback sets the others to 0
		// once the running count passes 60% and 80% of maxScore.
		starOne.aM = 0;
    	starTwo.aM = 1;
    	starThree.aM = 1;
    	
    	final b_2 titleText = new b_2(centerX, 400.0F, 
                ResourcesManager.getInstance().font, ResourcesManager.getInstance().activity.getString(R.string.levelcomplete), 
                new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER), ResourcesManager.getInstance().vbom);
		titleText.g(0.85F);				
		c(titleText);
		
		final b_2 scoreText = new b_2(centerX - 150.0F, 260.0F,
                ResourcesManager.getInstance().font, "00000000000000000000", 
                new org.andengine.c.f.c(org.andengine.g.a.a.a_2.LEFT), ResourcesManager.getInstance().vbom);
		scoreText.g(0.85F);
		scoreText.a("0");		
		c(scoreText);
		
		final b_2 highScoreText = new b_2(centerX, 130.0F,
                ResourcesManager.getInstance().font, "00000000000000000000", 
                new org.andengine.c.f.c(org.andengine.g.a.a.a_2.LEFT), ResourcesManager.getInstance().vbom);
		highScoreText.g(0.7F);
		highScoreText.a("");
		c(highScoreText);
		
		// The anonymous class keeps step and countedScore as fields, so they persist from one
		// callback to the next.
		scoreText.a(new org.andengine.b.b.b.b(0.05F, true, new org.andengine.b.b.b.a_2() {		
			// countedScore grows by score/40 per callback, at least 1, so about 40 callbacks reach
			// the final score. A score of 2000 gives steps of 50.
			int step = Math.max(1, score/40);
			int countedScore = 0;
			
			@Override
			public void a(org.andengine.b.b.b.b pModifier) {				
				countedScore += step;
				// The thresholds are tested against the running count before it is clamped.
				if(countedScore >= maxScore*6.0f/10.0f) {
					starTwo.aM = 0;
					if(countedScore >= maxScore*8.0f/10.0f) {
						starThree.aM = 0;
					}	
				}
				
				// Overshoot is clamped to score before the high-score titleText and the final value are
				// shown.
				if(countedScore>score) {
					countedScore = score;
					// highScore still holds the best read before the save, so the comparison is
					// against the previous best. A first clear compares against "0", so any
					// positive score shows the new-high text.
					if (score > Integer.parseInt(highScore)) {
						LevelCompleteScene.this.a(new org.andengine.b.b.b.b(0.5F, new org.andengine.b.b.b.a_2() {							
							@Override
							public void a(org.andengine.b.b.b.b pModifier) {
								// The sound plays only when newHighScoreSound is non-null.
								if (ResourcesManager.getInstance().newHighScoreSound != null) {
					            	ResourcesManager.getInstance().newHighScoreSound.e();
					            }
							}
						}));	
						highScoreText.a(ResourcesManager.getInstance().activity.getString(R.string.newhigh));
					} else {
						highScoreText.a(ResourcesManager.getInstance().activity.getString(R.string.highscore) + " " + Integer.parseInt(highScore));
					}
					scoreText.Q();
				}
				// This runs on every callback, including the clamping one, so the last text
				// written shows exactly score.
				scoreText.a(ResourcesManager.getInstance().activity.getString(R.string.score) + "\t\t\t\n" + countedScore);
			}
		}));		

		final ResourcesManager resourcesManager = ResourcesManager.getInstance();
		final org.andengine.opengl.d.e vertexBufferObjectManager = resourcesManager.vbom;
		
		//Level completed buttons
		RetryButton retry = new RetryButton(this, centerX - 200.0F, resourcesManager.retryButtonRegion, vertexBufferObjectManager, resourcesManager, scene, levelNumber);    		
        MenuButton menu = new MenuButton(this, centerX, resourcesManager.menuButtonRegion, vertexBufferObjectManager, resourcesManager, levelNumber, scene);		        
        NextButton next = new NextButton(this, centerX + 200.0F, resourcesManager.nextButtonRegion, vertexBufferObjectManager, resourcesManager, scene, levelNumber);        
                
        float achievementX = centerX - 60.0F;
        float leaderboardX = centerX + 60.0F;
        
        // Move the Play Games buttons off screen
        if(ResourcesManager.getInstance().playServicesDisabled) {
        	achievementX = -1000.0F;
        	leaderboardX = -1000.0F;
        }
        
        org.andengine.c.e.c achievements = new AchievementsButton(this, achievementX, resourcesManager.achievementsButtonRegion, vertexBufferObjectManager);
        org.andengine.c.e.c leaderboards = new LeaderboardsButton(this, leaderboardX, resourcesManager.leaderboardsButtonRegion, vertexBufferObjectManager);
        
        c(retry);        
        c(menu);        
        c(next);        
        // Only the two Play Games buttons are scaled to 0.6.
        achievements.g(0.6F);
        leaderboards.g(0.6F);        
        c(achievements);
        c(leaderboards);
        
        scene.a((org.andengine.c.c.d) retry);
        scene.a((org.andengine.c.c.d) menu);
        scene.a((org.andengine.c.c.d) next);
        scene.a((org.andengine.c.c.d) achievements);
        scene.a((org.andengine.c.c.d) leaderboards);
        
        camera.a((org.andengine.b.a.a.a_2) null);
        camera.p = null;    	        
        // The position is derived from the camera: e() plus a quarter of i() horizontally, and n()
        // plus 80 vertically.
        b((camera.e()+camera.i()*0.25f), camera.n()+80.0f);
        
        scene.a((org.andengine.c.c.d) starOne);
        
        scene.c(this);        
        
        // The prompt needs all three: no stored gameRated flag, Play services enabled, and no
        // "Later" chosen while rateLater stays false.
        if (!pref.getBoolean("gameRated", false) && !ResourcesManager.getInstance().playServicesDisabled && !ResourcesManager.getInstance().rateLater) {
        	// Android requires dialogs to be created and shown on the main thread, so the builder
        	// work is posted there with runOnUiThread.
        	ResourcesManager.getInstance().activity.runOnUiThread(new Runnable() {			
				@Override
				public void run() {
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setMessage(ResourcesManager.getInstance().activity.getString(R.string.rate));
					builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {				
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
							// rateLater lives only in ResourcesManager and is not written to
							// preferences here.
							ResourcesManager.getInstance().rateLater = true;
						}
					});
					
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {					
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Both OK and Never commit gameRated to the "levels" preferences,
							// which stops the prompt. OK also opens an ACTION_VIEW intent for a
							// market details URI built from the package name.
							pref.edit().putBoolean("gameRated", true).commit();
							ResourcesManager.getInstance().activity.startActivity(new Intent(Intent.ACTION_VIEW, 
									Uri.parse("market://details?id=" + ResourcesManager.getInstance().activity.getPackageName())));
						}
					});
					
					builder.setNeutralButton("Never", new DialogInterface.OnClickListener() {						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							pref.edit().putBoolean("gameRated", true).commit();
						}
					});
					
					builder.show();
				}
			});						
		}        
    }
}
