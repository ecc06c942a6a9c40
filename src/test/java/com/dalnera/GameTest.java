/*
 * Drives GameActivity under Robolectric. start builds the activity, touch turns scene coordinates
 * into view pixels and dispatches MotionEvents, and idle advances the main looper so engine frames
 * run. The other helpers build on these: tap is a down then an up, moveTo holds a touch for a
 * second, and finish smashes a level's two blocks and returns the overlay. Tests read results
 * through ResourcesManager, GameManager and scene children, and read saved results from
 * SharedPreferences.
 */
package com.dalnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.physics.box2d.Body;
import com.dalnera.levelcomplete.LevelCompleteScene;
import com.dalnera.manager.GameManager;
import com.dalnera.manager.ResourcesManager;
import com.dalnera.platform.Obstacle;
import com.dalnera.platform.OscillatingPlatform;
import com.dalnera.platform.animated.Runner;
import com.dalnera.scene.GameScene;
import com.dalnera.scene.MenuScene;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.c.a_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Plays the game through GameActivity: taps on the engine's view and frames on the main looper. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	GameActivity activity;

	void start(boolean playServices) {
		// Installing this package makes ResourcesManager's getPackageInfo lookup succeed, so
		// playServicesDisabled stays false; start(false) leaves it true.
		if (playServices) {
			PackageInfo info = new PackageInfo();
			info.packageName = "com.google.android.gms";
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		}
		// setup() runs onCreate, so a fresh ResourcesManager and the menu of world 0 exist
		// afterwards.
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	ResourcesManager resourcesManager() {
		return ResourcesManager.getInstance();
	}

	void idle(double seconds) {
		// Seconds become whole milliseconds, rounded down, so 0.016 gives 16 ms and 200 such steps
		// give 3.2 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** A touch on the engine's view at scene coordinates, which must be on the screen. */
	void touch(int action, float x, float y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		org.andengine.b.a.a_2 camera = resourcesManager().camera;
		// Scales scene to view pixels and flips y, because view y grows downward. A 1200-wide
		// camera from xMin 0 on a 600-pixel view puts x 300 at 150. A 704-high camera from yMin 0
		// on a 352-pixel view puts y 100 at 352 - 50 = 302.
		float viewX = (x - camera.xMin) * view.getWidth() / camera.width;
		float viewY = view.getHeight() - (y - camera.yMin) * view.getHeight() / camera.height;
		// A point the camera does not show fails the test instead of being dispatched.
		assertTrue(x + "," + y + " off screen", viewX >= 0 && viewX <= view.getWidth() && viewY >= 0 && viewY <= view.getHeight());
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, viewX, viewY, 0));
	}

	void tap(a_2 entity) {
		touch(MotionEvent.ACTION_DOWN, entity.sceneX(), entity.sceneY());
		touch(MotionEvent.ACTION_UP, entity.sceneX(), entity.sceneY());
		// The short idle lets the engine process both events before the caller checks anything.
		idle(0.05);
	}

	/** Holds a touch for a second: the player arrives there. */
	void moveTo(float x, float y) {
		// GameScene sets the velocity from this one event and keeps it for the whole second; the
		// up event then sets it to zero.
		touch(MotionEvent.ACTION_DOWN, x, y);
		idle(1);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Stands under the block at x (y 300) long enough for three hits. */
	void smash(float x) {
		// The player stops 50 below the block and stays there one more second.
		moveTo(x, 250);
		idle(1);
	}

	GameScene play(int levelNumber) {
		// Finds the menu button labelled with the number. A level outside the current world is not
		// found, the scene stays a MenuScene, and the cast below throws.
		for (a_2 button : resourcesManager().engine.scene.children) {
			if (((org.andengine.c.f.b_2) button.children.get(0)).text.equals(String.valueOf(levelNumber))) {
				tap(button);
			}
		}
		return (GameScene) resourcesManager().engine.scene;
	}

	/** Smashes the two blocks of a level and waits for the overlay's count-up. */
	LevelCompleteScene finish() {
		smash(200);
		smash(500);
		idle(3);
		return overlay();
	}

	Runner runner(GameScene level) {
		Runner runner = null;
		// Keeps the last Runner among the children, or null if no runner has spawned.
		for (a_2 child : level.children) {
			if (child instanceof Runner) {
				runner = (Runner) child;
			}
		}
		return runner;
	}

	LevelCompleteScene overlay() {
		// Null until the level's overlay has been added to the current scene.
		for (a_2 child : resourcesManager().engine.scene.children) {
			if (child instanceof LevelCompleteScene) {
				return (LevelCompleteScene) child;
			}
		}
		return null;
	}

	/**
	 * Overlay children used by these tests: 6 is the high-score text, 7 retry, 8 menu, 9 next, 10
	 * achievements and 11 leaderboards.
	 */
	String text(LevelCompleteScene overlay, int child) {
		return ((org.andengine.c.f.b_2) overlay.children.get(child)).text.toString();
	}

	void answerRate(int button) {
		// Clicks a button of the latest rate dialog, then lets the main looper run its handler.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle(0.05);
	}

	SharedPreferences prefs(String name) {
		return activity.getSharedPreferences(name, 0);
	}

	@Test
	public void startShowsMenuOfWorldZeroAndOpensTappedLevel() {
		start(false);
		MenuScene menu = (MenuScene) resourcesManager().engine.scene;
		// Twenty touch areas, one for each level button of world 0; level 3 is among them.
		assertEquals(20, menu.touchAreas.size());
		assertEquals(3, play(3).levelNumber);
	}

	@Test
	public void blockFallsOnThirdHitAndHiddenBlockIsFoundOnFirst() {
		start(false);
		GameScene level = play(1);
		Obstacle block = (Obstacle) level.children.get(1), hidden = (Obstacle) level.children.get(2);
		// Level 1 starts with two visible blocks. The hidden one joins the count only once found,
		// which takes the count from 1 back to 2.
		assertEquals("2", level.hud.count.text);
		smash(500);
		assertEquals(3, GameManager.getInstance().hitSound.plays);
		assertFalse(block.visible || block.body.isActive());
		assertEquals("1", level.hud.count.text);
		assertFalse(hidden.visible);
		moveTo(800, 250);
		assertTrue(hidden.visible);
		assertEquals(1, level.hiddenBlocksFound);
		assertEquals("2", level.hud.count.text);
		idle(1);
		// After one more second the found block has fallen too, so two are destroyed and one
		// remains in the count.
		assertEquals(2, level.blocksDestroyed);
		assertEquals(1, level.obstacleCount);
	}

	@Test
	public void coinFromBlockIsCollected() {
		start(false);
		GameScene level = play(1);
		smash(200);
		moveTo(200, 390);
		assertEquals(1, level.coins);
		// 150 is the block's 100 plus the coin's 50.
		assertEquals(150, level.score);
	}

	@Test
	public void runnerFromBlockWalksAndIsKilled() {
		start(false);
		GameScene level = play(2);
		smash(200);
		Runner runner = runner(level);
		assertTrue(GameManager.getInstance().gameState.fixedStrength);
		float x = runner.z();
		idle(0.5);
		assertTrue(runner.z() > x + 50);
		// Aims 250 ahead, because the runner keeps walking during the one-second move.
		moveTo(runner.z() + 250, 340);
		assertEquals(1, level.enemiesKilled);
		assertFalse(runner.visible);
	}

	@Test
	public void runnerThrownUpTurnsBackRightWhileItRises() throws Exception {
		start(false);
		GameScene level = play(2);
		smash(200);
		// body is private in Runner, so reflection reads it.
		Field field = Runner.class.getDeclaredField("body");
		field.setAccessible(true);
		Body body = (Body) field.get(runner(level));
		// Thrown up at the start of its span: pushed left on the first frame, back right on the next.
		body.getPosition().a = 200 / 32f;
		body.setLinearVelocity(5, 9);
		idle(0.1);
		assertEquals(5, body.getLinearVelocity().a, 0);
	}

	@Test
	public void platformsOscillateBetweenTheirTurnsOnceTheCameraIsInRange() {
		start(false);
		GameScene level = play(2);
		OscillatingPlatform vertical = (OscillatingPlatform) level.children.get(3), sideways = (OscillatingPlatform) level.children.get(4);
		moveTo(600, 150);
		moveTo(1000, 150);
		// With the player at x 600 and then 1000, neither platform is triggered; moving on to 1500
		// and 1700 brings both into range.
		assertFalse(vertical.triggered || sideways.triggered);
		moveTo(1500, 150);
		moveTo(1700, 150);
		float minY = 1000, maxY = 0, minX = 3000, maxX = 0;
		for (int i = 0; i < 200; i++) {
			idle(0.016);
			minY = Math.min(minY, vertical.A());
			maxY = Math.max(maxY, vertical.A());
			minX = Math.min(minX, sideways.z());
			maxX = Math.max(maxX, sideways.z());
		}
		assertEquals(200, minY, 10);
		// The vertical platform travels 3 * 32 = 96 above y 200, and the sideways one 4 * 32 = 128
		// right of x 2300, each within 10.
		assertEquals(200 + 3 * 32, maxY, 10);
		assertEquals(2300, minX, 10);
		assertEquals(2300 + 4 * 32, maxX, 10);
	}

	@Test
	public void levelCompleteSavesBetterResultsOnlyAndRetryPlaysAgain() {
		start(false);
		play(1);
		LevelCompleteScene overlay = finish();
		// The first run of level 1 scores 200 from two blocks, stored as the first entry of
		// points0.
		assertEquals("200,1;", prefs("levels").getString("points0", ""));
		assertEquals(1, prefs("play_games").getInt("levelsFinishedGP", 0));
		assertEquals(resourcesManager().cameraHeight, overlay.D(), 0);
		assertEquals(overlay.B() / 2, overlay.children.get(0).z(), 0);
		assertEquals(overlay.D() / 2, overlay.children.get(0).A(), 0);
		assertEquals(resourcesManager().activity.getString(smashboy.dream.world.R.string.newhigh), text(overlay, 6));
		assertEquals(1, resourcesManager().newHighScoreSound.plays);
		assertEquals(1, activity.interstitialAd.shown);
		assertNull(resourcesManager().camera.hud);
		assertNull(resourcesManager().camera.p);

		tap(overlay.children.get(7));
		smash(200);
		moveTo(200, 390);
		smash(800);
		overlay = finish();
		// The second run adds the hidden block at 800 and the coin, so 300 + 50 = 350 replaces
		// 200.
		assertEquals("350,3;", prefs("levels").getString("points0", ""));
		assertEquals(0, overlay.children.get(3).aM);
		// totalScoreGP sums both runs: 200 + 350 = 550.
		assertEquals(550, prefs("play_games").getInt("totalScoreGP", 0));
		assertEquals(1, prefs("play_games").getInt("hiddenBlocksGP", 0));

		tap(overlay.children.get(7));
		overlay = finish();
		// A third run scoring 200 keeps the better 350 and does not count the level as finished a
		// second time.
		assertEquals("350,3;", prefs("levels").getString("points0", ""));
		assertEquals("High score: 350", text(overlay, 6));
		assertEquals(1, prefs("play_games").getInt("coinsCollectedGP", 0));
		assertEquals(1, prefs("play_games").getInt("levelsFinishedGP", 0));
	}

	@Test
	public void replayTakesThreeStarsAtTheFirstPlaysEightyPercent() {
		start(false);
		prefs("levels").edit().putString("points0", "200,1;200,1;200,1;").commit();
		GameScene level = play(3);
		moveTo(350, 400);
		idle(1);
		moveTo(runner(level).z() + 250, 490);
		LevelCompleteScene overlay = finish();
		assertEquals(500, level.score);
		assertEquals(650, level.maxScore);
		// Level 3's entry, third in points0, becomes 500 out of its maxScore of 650; the entries
		// for levels 1 and 2 stay as they were.
		assertEquals("200,1;200,1;500,2;", prefs("levels").getString("points0", ""));
		assertEquals(1, overlay.children.get(3).aM);
	}

	@Test
	public void nextLoadsTheFollowingLevelAndMenuShowsItsWorld() {
		start(false);
		play(20);
		tap(finish().children.get(9));
		assertEquals(21, ((GameScene) resourcesManager().engine.scene).levelNumber);
		tap(finish().children.get(8));
		// Menu from level 21 sets currentWorld to (21 - 1) / 20 = 1, and that world's menu lists
		// 21.
		assertEquals(1, resourcesManager().currentWorld);
		assertEquals(21, ((GameScene) play(21)).levelNumber);
	}

	@Test
	public void playGamesButtonsConnectFirstThenOpenTheirScreens() {
		start(true);
		play(1);
		LevelCompleteScene overlay = finish();
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		answerRate(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(resourcesManager().rateLater);
		tap(overlay.children.get(10));
		// The first tap only starts connecting, so no screen opens; the second tap finds the
		// client connected.
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		tap(overlay.children.get(10));
		assertEquals(1234567, shadowOf(activity).getNextStartedActivityForResult().requestCode);
		tap(overlay.children.get(11));
		assertEquals(123456, shadowOf(activity).getNextStartedActivityForResult().requestCode);

		tap(overlay.children.get(7));
		smash(200);
		moveTo(200, 390);
		finish();
		// After the negative answer set rateLater, finishing again leaves the same latest dialog,
		// so no new one was shown.
		assertSame(rate, ShadowAlertDialog.getLatestAlertDialog());
		// 450 sums both runs: 200, then 200 + 50 for the coin.
		assertEquals(450L, (long) resourcesManager().googleApiClient.scores.get("leaderboard_total_score"));
		assertEquals(1, (int) resourcesManager().googleApiClient.steps.get("achievement_100_coins_collected"));
	}

	@Test
	public void rateDialogOkOpensMarketAndNeverStopsAsking() {
		start(true);
		play(1);
		LevelCompleteScene overlay = finish();
		answerRate(AlertDialog.BUTTON_POSITIVE);
		Intent market = shadowOf(activity).getNextStartedActivity();
		// The positive answer starts a market intent for the game's package and sets gameRated.
		assertEquals("market://details?id=smashboy.dream.world", market.getDataString());
		assertTrue(prefs("levels").getBoolean("gameRated", false));

		prefs("levels").edit().remove("gameRated").commit();
		tap(overlay.children.get(7));
		finish();
		answerRate(AlertDialog.BUTTON_NEUTRAL);
		// With gameRated removed the dialog appears again, and its neutral answer also sets
		// gameRated.
		assertTrue(prefs("levels").getBoolean("gameRated", false));
	}
}
