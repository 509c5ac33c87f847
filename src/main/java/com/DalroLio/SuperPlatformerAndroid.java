/*
 * Hosts the libGDX game in a full-screen Android activity and wires it to three ad services.
 * onCreate builds the layout, adds the game view, loads an entry interstitial that shows itself
 * once cached, prepares a level interstitial and starts Chartboost with a delegate. The game
 * reports ids through GameTracker, and TrackerHandler turns some of them into showing an ad,
 * loading a rewarded video or exiting. A rewarded video goes from loadRewardedVideo to the
 * delegate's cache callback, then to showRewardedVideo, and on completion back to the game through
 * onVideoCompleted.
 */
package com.DalroLio;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.boontaran.android.ads.AdmobAds;
import com.boontaran.android.ads.FullAds;
import com.boontaran.android.ads.StartappAds;
import com.boontaran.games.superplatformer.SuperPlatformer;
import com.boontaran.games.superplatformer.tracker.GameTracker;
import com.chartboost.sdk.CBLocation;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

public class SuperPlatformerAndroid extends AndroidApplication implements GameTracker {
	
	private static final String 	TAG = "SuperPlatformerAndroid";
	
	private static final String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";

	private static final String CHARTBOOST_APP_ID = "YOUR_CHARTBOOST_APP_ID";
    private static final String CHARTBOOST_APP_SIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";

	private static final String STARTAPP_ID = "YOUR_STARTAPP_ID";
	
	private FullAds enterAds;
	private FullAds levelAds;

    private ProgressDialog progress;
	
	private RelativeLayout mainLayout;
	private SuperPlatformer game;
	
	/**
	 * A no-argument Handler binds to the thread that builds the activity, so ids sent from the
	 * game's render thread are handled on the UI thread, where ads, dialogs and toasts may be
	 * shown.
	 */
	private Handler handler = new TrackerHandler();

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
 
        // The inflated layout is kept so the game view can be added to it after setContentView.
        mainLayout = (RelativeLayout)getLayoutInflater().inflate(R.layout.main, null);
        setContentView(mainLayout);
        
		
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        cfg.useAccelerometer = false;
        cfg.useCompass = false;
        
        game = new SuperPlatformer(this);
        View gameView = initializeForView(game, cfg);
        
        mainLayout.addView(gameView);

        enterAds = new StartappAds(this, STARTAPP_ID);
        enterAds.setListener(new FullAds.Listener() {
			@Override
			public void onFailed() {	}
			
			@Override
			public void onClosed() {	}
			
			@Override
			public void onCached() {
				// The entry ad shows as soon as it is cached, once per onCreate; failure and close
				// are ignored.
				enterAds.show();
			}
		});
        enterAds.load();
		
		// levelAds is never loaded explicitly here, so setAutoLoad is the only preparation before
		// message 106 shows it.
		levelAds = new AdmobAds(this, ADMOB_INTERSTITIAL_ID);
        levelAds.setAutoLoad(true);


        Chartboost.startWithAppId(this, CHARTBOOST_APP_ID, CHARTBOOST_APP_SIGNATURE);
        Chartboost.onCreate(this);
        // With auto-caching off, a rewarded video is cached only when loadRewardedVideo asks, and
        // the cache callback then shows it.
        Chartboost.setAutoCacheAds(false);
        Chartboost.setDelegate(cbDelegate);

        progress = new ProgressDialog(this);
        progress.setTitle("Loading");
        progress.setMessage("please wait .... ");
    }

    /**
     * Field initializers run before onCreate, so the delegate already exists when onCreate
     * registers it.
     */
    private ChartboostDelegate cbDelegate =  new ChartboostDelegate() {
        @Override
        public void didCacheRewardedVideo(String location) {
            super.didCacheRewardedVideo(location);
            Gdx.app.log(TAG,"Video Cached");
            // The spinner is dismissed before the video starts so it does not stay on screen
            // behind it.
            progress.dismiss();
            showRewardedVideo();
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            super.didCompleteRewardedVideo(location, reward);
            Gdx.app.log(TAG,"Video Completed");
            Toast.makeText(getApplicationContext(),"Level unlocked",Toast.LENGTH_LONG).show();
            // The reward amount is ignored; the game is only told that a video finished.
            videoCompleted();
        }

        @Override
        public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
            super.didFailToLoadRewardedVideo(location, error);
            Gdx.app.log(TAG,"Video failed : " + error);
            progress.dismiss();
            Toast.makeText(getApplicationContext(),"Video not available",Toast.LENGTH_LONG).show();
        }
    };
    /**
     * The spinner stays up until the delegate's cache or failure callback dismisses it, so
     * progress must already exist, which holds only after onCreate.
     */
    private void loadRewardedVideo() {
        Chartboost.cacheRewardedVideo(CBLocation.LOCATION_GAME_OVER);
        progress.show();
    }

    private void showRewardedVideo() {
        Chartboost.showRewardedVideo(CBLocation.LOCATION_GAME_OVER);
    }

    private void videoCompleted() {
        game.onVideoCompleted();
    }

	public void exitApp() {
		Gdx.app.log(TAG,"exit ");
        Gdx.app.exit();
	}
	
	//------------ GameTracker Implementation -------------
	 
	@Override
	public void trackScreen(int id) {
		Gdx.app.log(TAG,"trackScreen, id=" + id);
	    // The id is passed as the message code, so trackScreen and trackEvent share one id space
	    // in TrackerHandler.
	    handler.sendEmptyMessage(id);
	}
	 
	@Override
	public void trackEvent(int id) {
		Gdx.app.log(TAG,"trackEvent, id=" + id);
	    handler.sendEmptyMessage(id);
	}
	
	
	private final class TrackerHandler extends Handler {
	    public void handleMessage(Message msg) {
	    	// These ids, and any id not matched below, cause no action.
	    	if( msg.what == 1 || msg.what == 2 ||
					    msg.what == 3 || msg.what == 102 ||
					    msg.what == 101 || msg.what == 103 ||
					    msg.what == 104){

	    		// screen messages need no action
	    		
	    	}else if (msg.what == 106){
	    		// show AdMob Ads  
	    		
	    		if( levelAds != null ){
	    			levelAds.show();
	    		}
	    		
	    	} else if (msg.what == 107){
				loadRewardedVideo();
	    	} else if (msg.what == 105 ){
	    		exitApp();	    		
	    	}
	    }
	}

	@Override
	public void onBackPressed() {
		// Chartboost gets the first chance to consume Back; the activity handles it only when
		// Chartboost returns false.
		if( !Chartboost.onBackPressed() ) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onStart() {
		// Each lifecycle callback tells Chartboost before calling super.
		Chartboost.onStart(this);
		super.onStart();
	}

	@Override
	protected void onResume() {
		Chartboost.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		Chartboost.onPause(this);
		super.onPause();
	}

	@Override
	protected void onStop() {
		Chartboost.onStop(this);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		Chartboost.onDestroy(this);
		super.onDestroy();
	}
}
