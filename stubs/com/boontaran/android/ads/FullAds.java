/* Stand-in for the ad library's full-screen ad: no ad network is reached; a loaded ad is a plain Dialog. */
package com.boontaran.android.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

public abstract class FullAds {
	public interface Listener {
		void onFailed();
		void onClosed();
		void onCached();
	}

	private final Activity activity;
	private Listener listener;
	private boolean autoLoad, loaded;

	protected FullAds(Activity activity) { this.activity = activity; }

	public void setListener(Listener listener) { this.listener = listener; }

	public void setAutoLoad(boolean autoLoad) {
		this.autoLoad = autoLoad;
		if (autoLoad) load();
	}

	public void load() {
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = true;
			if (listener != null) listener.onCached();
		});
	}

	public void show() {
		if (!loaded) return;
		loaded = false;
		Dialog ad = new Dialog(activity);
		ad.setTitle(getClass().getSimpleName());
		ad.setOnDismissListener(d -> {
			if (listener != null) listener.onClosed();
			if (autoLoad) load();
		});
		ad.show();
	}
}
