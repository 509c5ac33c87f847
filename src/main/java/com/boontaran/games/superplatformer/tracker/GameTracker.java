/*
 * Receiver, passed into SuperPlatformer's constructor, for screen and event ids.
 */
package com.boontaran.games.superplatformer.tracker;

public interface GameTracker {
	void trackScreen(int id);
	void trackEvent(int id);
}
