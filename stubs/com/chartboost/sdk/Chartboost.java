/* Stand-in for the Chartboost SDK: no ad server is reached; a rewarded video is a plain Dialog that plays 5 seconds. */
package com.chartboost.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.chartboost.sdk.Model.CBError;

public final class Chartboost {
	private static final String TAG = "Chartboost";
	private static Activity activity;
	private static ChartboostDelegate delegate;
	private static Dialog video;

	/**
	 * Only stores the activity and ignores the app id and signature, which the Chartboost SDK uses
	 * to start its session.
	 */
	public static void startWithAppId(Activity host, String appId, String appSignature) { activity = host; }
	public static void onCreate(Activity host) { activity = host; video = null; Log.d(TAG, "onCreate"); }
	public static void onStart(Activity host) { Log.d(TAG, "onStart"); }
	public static void onResume(Activity host) { Log.d(TAG, "onResume"); }
	public static void onPause(Activity host) { Log.d(TAG, "onPause"); }
	public static void onStop(Activity host) { Log.d(TAG, "onStop"); }
	public static void onDestroy(Activity host) { Log.d(TAG, "onDestroy"); }
	/**
	 * Does nothing here; in the Chartboost SDK this switches automatic ad caching on or off.
	 */
	public static void setAutoCacheAds(boolean on) { }
	public static void setDelegate(ChartboostDelegate listener) { delegate = listener; }

	public static void cacheRewardedVideo(String location) {
		NetworkInfo net = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		new Handler(Looper.getMainLooper()).post(() -> {
			if (net != null && net.isConnected()) delegate.didCacheRewardedVideo(location);
			else delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.INTERNET_UNAVAILABLE);
		});
	}

	public static void showRewardedVideo(String location) {
		Dialog shown = video = new Dialog(activity);
		shown.show();
		new Handler(Looper.getMainLooper()).postDelayed(() -> {
			if (video != shown) return;
			closeVideo();
			delegate.didCompleteRewardedVideo(location, 1);
		}, 5000);
	}

	public static boolean onBackPressed() {
		if (video == null) return false;
		closeVideo();
		return true;
	}

	private static void closeVideo() {
		video.dismiss();
		video = null;
	}
}
