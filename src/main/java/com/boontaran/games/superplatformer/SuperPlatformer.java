/*
 * libGDX application that keeps the tracker passed in at construction and counts unlocked levels
 * in local preferences.
 */
package com.boontaran.games.superplatformer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.boontaran.games.superplatformer.tracker.GameTracker;

public class SuperPlatformer extends ApplicationAdapter {
	private final GameTracker tracker;

	public SuperPlatformer(GameTracker tracker) {
		this.tracker = tracker;
	}

	public void onVideoCompleted() {
		Preferences prefs = Gdx.app.getPreferences("SuperPlatformer");
		// A missing key reads as 1, so the first completed video stores 2; flush writes the new
		// count out.
		prefs.putInteger("unlocked", prefs.getInteger("unlocked", 1) + 1);
		prefs.flush();
	}
}
