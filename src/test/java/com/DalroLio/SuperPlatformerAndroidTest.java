/*
 * Drives the Android activity under Robolectric to check which tracker ids show ads, unlock a
 * level through the rewarded video, or finish the activity, plus back handling and Chartboost
 * lifecycle calls. Ads and Chartboost are the stubs, so their results arrive as posted main-looper
 * tasks and each test idles or steps the looper before asserting.
 */
package com.DalroLio;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;
import static org.robolectric.shadows.ShadowLooper.*;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.opengl.GLSurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.badlogic.gdx.Gdx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SuperPlatformerAndroidTest {
	/**
	 * JUnit makes a new instance per test, so each test gets a fresh activity already taken
	 * through create, start and resume by setup().
	 */
	private final ActivityController<SuperPlatformerAndroid> controller = Robolectric.buildActivity(SuperPlatformerAndroid.class).setup();
	private final SuperPlatformerAndroid activity = controller.get();

	/**
	 * Uses the same preferences name, key and default of 1 as onVideoCompleted, so a run with no
	 * completed video reads 1.
	 */
	private static int unlockedLevels() {
		return Gdx.app.getPreferences("SuperPlatformer").getInteger("unlocked", 1);
	}

	@Test
	public void startShowsGameFullScreenAndEnterAd() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(((ViewGroup) content.getChildAt(0)).getChildAt(0) instanceof GLSurfaceView);
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The stub's load posts its cached callback, so the enter ad can only show once the looper
		// is idled.
		idleMainLooper();
		assertTrue(getLatestDialog().isShowing());
		assertEquals("StartappAds", shadowOf(getLatestDialog()).getTitle());
	}

	@Test
	public void levelAdShowsAndReloadsAfterClose() {
		for (int i = 0; i < 2; i++) {
			activity.trackEvent(106);
			idleMainLooper();
			assertEquals("AdmobAds", shadowOf(getLatestDialog()).getTitle());
			assertTrue(getLatestDialog().isShowing());
			// Dismissing fires the stub's onClosed and, if auto-load is on, posts a reload; the
			// second pass only finds a showing ad if that reload ran, since show does nothing
			// while unloaded.
			getLatestDialog().dismiss();
			idleMainLooper();
		}
	}

	@Test
	public void rewardedVideoUnlocksOneLevelEachTime() {
		// The stored count starts at 1 and each completed video adds 1, so the passes expect 2
		// then 3.
		for (int unlocked = 2; unlocked <= 3; unlocked++) {
			activity.trackEvent(107);
			// Only one task runs, so the progress dialog is caught before the later posted cache
			// result brings up the video.
			runMainLooperOneTask();
			Dialog progress = getLatestDialog();
			assertTrue(progress instanceof ProgressDialog && progress.isShowing());
			idleMainLooper();
			Dialog video = getLatestDialog();
			assertTrue(video.isShowing() && !progress.isShowing());
			// Advancing 5 seconds reaches the stub's 5000 ms delayed completion.
			idleMainLooper(5, SECONDS);
			assertFalse(video.isShowing());
			assertEquals("Level unlocked", getTextOfLatestToast());
			assertEquals(unlocked, unlockedLevels());
		}
	}

	@Test
	public void rewardedVideoOfflineUnlocksNothing() {
		// No active network makes the stub's cacheRewardedVideo report INTERNET_UNAVAILABLE.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		activity.trackEvent(107);
		idleMainLooper();
		assertFalse(getLatestDialog().isShowing());
		assertEquals("Video not available", getTextOfLatestToast());
		assertEquals(1, unlockedLevels());
	}

	@Test
	public void exitEventFinishesActivity() {
		activity.trackEvent(105);
		idleMainLooper();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void screenAndUnknownIdsOnlyLog() {
		idleMainLooper();
		Dialog enterAd = getLatestDialog();
		for (int id : new int[] {1, 2, 3, 101, 102, 103, 104, 999}) activity.trackScreen(id);
		idleMainLooper();
		assertSame(enterAd, getLatestDialog());
		assertNull(getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void backClosesVideoWithoutRewardThenFinishes() {
		activity.trackEvent(107);
		idleMainLooper();
		Dialog video = getLatestDialog();
		activity.onBackPressed();
		// The first back press is taken by the stub's open video, which closes while the activity
		// stays.
		assertFalse(video.isShowing() || activity.isFinishing());
		// The delayed completion still runs but finds the video gone, so no reward and no toast
		// follow.
		idleMainLooper(5, SECONDS);
		assertNull(getTextOfLatestToast());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void lifecycleReachesChartboost() {
		controller.pause().stop().destroy();
		assertEquals("[onCreate, onStart, onResume, onPause, onStop, onDestroy]",
				ShadowLog.getLogsForTag("Chartboost").stream().map(log -> log.msg).toList().toString());
	}
}
