/*
 * Starts the game: onCreate builds the camera and engine, prepares the shared ResourcesManager
 * with them, sets the engine's view as content and loads the menu. showAd posts show() to the UI
 * thread, so it can be called from any thread.
 */
package com.dalnera;

import android.app.Activity;
import android.os.Bundle;

import com.dalnera.manager.ResourcesManager;
import com.dalnera.manager.SceneManager;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Start of the game: a 1200x704 camera, the engine and the shared resources, then the menu of
 * the current world.
 */
public class GameActivity extends Activity {
	InterstitialAd interstitialAd = new InterstitialAd();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		org.andengine.b.a.b camera = new org.andengine.b.a.b(0, 0, 1200, 704);
		org.andengine.b.c engine = new org.andengine.b.c(camera);
		// Must run before loadMenuScene, because MenuScene reads ResourcesManager.getInstance() in
		// its constructor, and that returns null until this call.
		ResourcesManager.prepareManager(this, engine, camera);
		setContentView(engine.a(this));
		SceneManager.getInstance().loadMenuScene(engine);
	}

	public void showAd() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				interstitialAd.show();
			}
		});
	}
}
