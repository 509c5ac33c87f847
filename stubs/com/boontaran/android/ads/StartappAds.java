/* Stand-in for the ad library's Startapp full-screen ad; see FullAds. */
package com.boontaran.android.ads;

import android.app.Activity;

public class StartappAds extends FullAds {
	public StartappAds(Activity activity, String adUnitId) {
		super(activity);
	}
}
