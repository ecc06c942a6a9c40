package org.andengine.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the engine: runs frames on the main looper (scene, HUD, then the camera chase) and
 * gives the view that turns touches into scene coordinates, y up. Nothing is drawn.
 */
public class c {
	public final org.andengine.b.a.a_2 camera;
	public org.andengine.c.c.e scene;
	final Handler handler = new Handler(Looper.getMainLooper());
	long lastFrame = SystemClock.uptimeMillis();

	public c(org.andengine.b.a.a_2 camera) {
		this.camera = camera;
		handler.post(new Runnable() {
			public void run() {
				long now = SystemClock.uptimeMillis();
				float secondsElapsed = (now - lastFrame) / 1000f;
				lastFrame = now;
				if (scene != null) {
					scene.update(secondsElapsed);
				}
				if (camera.hud != null) {
					camera.hud.update(secondsElapsed);
				}
				if (camera.p != null) {
					camera.a(camera.p.sceneX(), camera.p.sceneY());
				}
				handler.postDelayed(this, 16);
			}
		});
	}

	public void a(org.andengine.c.c.e scene) {
		this.scene = scene;
	}

	public View a(Context context) {
		View view = new View(context);
		view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View view, MotionEvent event) {
				float x = camera.xMin + event.getX() * camera.width / view.getWidth();
				float y = camera.yMin + (view.getHeight() - event.getY()) * camera.height / view.getHeight();
				if (scene != null) {
					scene.a(new org.andengine.e.b.a_2(event.getActionMasked(), x, y));
				}
				return true;
			}
		});
		return view;
	}
}
