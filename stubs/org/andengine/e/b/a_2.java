package org.andengine.e.b;

import android.view.MotionEvent;

/** Stand-in for the engine's touch event, at scene coordinates. */
public class a_2 {
	public final int action;
	public final float x, y;

	public a_2(int action, float x, float y) {
		this.action = action;
		this.x = x;
		this.y = y;
	}

	public boolean e() { return action == MotionEvent.ACTION_DOWN; }
	public boolean f() { return action == MotionEvent.ACTION_UP; }
}
