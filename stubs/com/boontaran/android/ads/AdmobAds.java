/* Stand-in for the ad library's Admob full-screen ad; see FullAds. */
package com.boontaran.android.ads;

import android.app.Activity;

public class AdmobAds extends FullAds {
	public AdmobAds(Activity activity, String adUnitId) {
		super(activity);
	}
}
