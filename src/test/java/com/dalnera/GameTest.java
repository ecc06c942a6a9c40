package com.dalnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dalnera.manager.ResourcesManager;
import com.dalnera.scene.GameScene;
import com.dalnera.scene.MenuScene;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	GameActivity activity;

	void start() {
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	ResourcesManager game() {
		return ResourcesManager.getInstance();
	}

	void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	void touch(int action, float x, float y) {
		View view = activity.findViewById(android.R.id.content);
		view = ((android.view.ViewGroup) view).getChildAt(0);
		org.andengine.b.a.a_2 camera = game().camera;
		float viewX = (x - camera.xMin) * view.getWidth() / camera.width;
		float viewY = view.getHeight() - (y - camera.yMin) * view.getHeight() / camera.height;
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, viewX, viewY, 0));
	}

	void tap(org.andengine.c.a_2 entity) {
		touch(MotionEvent.ACTION_DOWN, entity.sceneX(), entity.sceneY());
		touch(MotionEvent.ACTION_UP, entity.sceneX(), entity.sceneY());
		idle(0.05);
	}

	@Test
	public void startShowsMenuOfWorldZeroAndOpensTappedLevel() {
		start();
		View view = ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		System.out.println("view " + view.getWidth() + "x" + view.getHeight());
		MenuScene menu = (MenuScene) game().engine.scene;
		assertEquals(20, menu.touchAreas.size());
		org.andengine.c.a_2 three = null;
		for (org.andengine.c.a_2 button : menu.children) {
			if (((org.andengine.c.f.b_2) button.children.get(0)).text.equals("3")) {
				three = button;
			}
		}
		tap(three);
		assertEquals(3, ((GameScene) game().engine.scene).levelNumber);
	}
}
