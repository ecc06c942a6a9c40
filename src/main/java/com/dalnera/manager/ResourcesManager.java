/*
 * Holds what the scenes share in one instance, which prepareManager replaces on every start;
 * getInstance returns null until that first call. The constructor copies the camera size and loads
 * each texture region from gfx/<name>.png. It then checks whether the Play services package is
 * installed, gives GameManager a new hit sound and resets level state. currentWorld and the flags
 * start at their defaults in each new instance.
 */
package com.dalnera.manager;

import android.content.pm.PackageManager;

import com.dalnera.GameActivity;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * What the scenes share: activity, engine, camera, textures, font, sounds, the Play Games client
 * and the flags of the level flow. Prepared anew each time the game starts.
 */
public class ResourcesManager {
	private static ResourcesManager instance;
	public GameActivity activity;
	public org.andengine.b.c engine;
	public org.andengine.b.a.b camera;
	public float cameraWidth, cameraHeight;
	public org.andengine.opengl.d.e vbom = new org.andengine.opengl.d.e();
	public org.andengine.opengl.a.c font = new org.andengine.opengl.a.c();
	public org.andengine.opengl.c.c.c starRegion, retryButtonRegion, menuButtonRegion, nextButtonRegion,
			achievementsButtonRegion, leaderboardsButtonRegion, levelButtonRegion,
			blockRegion, platformRegion, playerRegion, coinRegion, creatureRegion;
	public org.andengine.opengl.c.c.b runnerRegion;
	public org.andengine.a.b.b newHighScoreSound = new org.andengine.a.b.b(), buttonClickSound = new org.andengine.a.b.b();
	public GoogleApiClient googleApiClient = new GoogleApiClient();
	public boolean playServicesDisabled, rateLater, levelFinished, levelCompleteShown;
	/**
	 * Index of the world the menu lists, 20 levels each; it is 0 after every prepareManager.
	 */
	public int currentWorld;

	public static ResourcesManager getInstance(){
		return instance;
	}

	public static void prepareManager(GameActivity activity, org.andengine.b.c engine, org.andengine.b.a.b camera){
		instance = new ResourcesManager(activity, engine, camera);
	}

	private ResourcesManager(GameActivity activity, org.andengine.b.c engine, org.andengine.b.a.b camera){
		this.activity = activity;
		this.engine = engine;
		this.camera = camera;
		cameraWidth = camera.width;
		cameraHeight = camera.height;
		starRegion = region("star");
		retryButtonRegion = region("retry");
		menuButtonRegion = region("menu");
		nextButtonRegion = region("next");
		achievementsButtonRegion = region("achievements");
		leaderboardsButtonRegion = region("leaderboards");
		levelButtonRegion = region("level");
		blockRegion = region("block");
		platformRegion = region("platform");
		playerRegion = region("player");
		coinRegion = region("coin");
		creatureRegion = region("creature");
		runnerRegion = new org.andengine.opengl.c.c.b(activity, "gfx/runner.png");
		// getPackageInfo throws NameNotFoundException when the package is absent, and that is the
		// only way playServicesDisabled becomes true here.
		try {
			activity.getPackageManager().getPackageInfo("com.google.android.gms", 0);
		} catch (PackageManager.NameNotFoundException e) {
			playServicesDisabled = true;
		}
		GameManager.getInstance().hitSound = new org.andengine.a.b.b();
		// Runs last, so levelFinished starts false and GameManager holds a fresh GameState.
		resetLevelState();
	}

	private org.andengine.opengl.c.c.c region(String name){
		return new org.andengine.opengl.c.c.c(activity, "gfx/" + name + ".png");
	}

	public void resetLevelState(){
		levelFinished = false;
		// A new object rather than cleared fields, so running and fixedStrength both start false,
		// while any old reference keeps the finished level's values.
		GameManager.getInstance().gameState = new GameManager.GameState();
	}
}
