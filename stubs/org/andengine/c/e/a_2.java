package org.andengine.c.e;

/** Stand-in for the engine's animated sprite: steps its tile index by the frame durations. */
public class a_2 extends f {
	long[] frameDurations;
	float frameElapsed;

	public a_2(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, region, vertexBufferObjectManager);
	}

	/** Animates with the given milliseconds a frame; no animation listener is taken here. */
	public void a(long[] frameDurations, Object animationListener) {
		this.frameDurations = frameDurations;
		aM = 0;
	}

	@Override
	protected void a(float secondsElapsed) {
		if (frameDurations == null) {
			return;
		}
		frameElapsed += secondsElapsed * 1000;
		while (frameElapsed >= frameDurations[aM]) {
			frameElapsed -= frameDurations[aM];
			aM = (aM + 1) % frameDurations.length;
		}
	}
}
