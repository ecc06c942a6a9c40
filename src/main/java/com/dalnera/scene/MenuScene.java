/*
 * Builds the menu of the current world: twenty buttons numbered currentWorld * 20 + i + 1, so
 * world 1 lists 21 to 40. Each button plays the click sound on e(), loads its level on f(), and
 * carries a centred label with its number.
 */
package com.dalnera.scene;

import com.dalnera.manager.ResourcesManager;
import com.dalnera.manager.SceneManager;

/**
 * The 20 level buttons of the current world, five a row; a tap loads that level.
 */
public class MenuScene extends org.andengine.c.c.e {
	public MenuScene() {
		final ResourcesManager resourcesManager = ResourcesManager.getInstance();
		for (int i = 0; i < 20; i++) {
			final int levelNumber = resourcesManager.currentWorld * 20 + i + 1;
			// Five columns 180 apart from x 240, and four rows 120 apart going down from y 420.
			// Button i 7 sits in column 2, row 1, at x 600 and y 300.
			org.andengine.c.e.c button = new org.andengine.c.e.c(240 + (i % 5) * 180, 420 - (i / 5) * 120, resourcesManager.levelButtonRegion, resourcesManager.vbom) {
				@Override
				public boolean a(org.andengine.e.b.a_2 event, float x, float y) {
					if (event.e()) {
						resourcesManager.buttonClickSound.e();
					} else if (event.f()) {
						SceneManager.getInstance().loadGameScene(resourcesManager.engine, levelNumber);
					}
					return true;
				}
			};
			button.c(new org.andengine.c.f.b_2(0, 0, resourcesManager.font, String.valueOf(levelNumber),
					new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER), resourcesManager.vbom));
			c(button);
			a(button);
		}
	}
}
