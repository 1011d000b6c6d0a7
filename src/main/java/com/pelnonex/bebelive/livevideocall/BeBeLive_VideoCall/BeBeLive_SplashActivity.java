/*
 * Shows the splash screen for five seconds and then opens BeBeLive_SkipActivity. Before that it
 * fills unset ad keys in AdsPrefs and builds an AdMob interstitial. It keeps that interstitial in
 * a static field, requests an ad for it, initialises StartApp and starts two download services.
 * The static interstitial is shared with later screens through showAdmobInterstitial. Each time it
 * is closed it is loaded again.
 */
package com.pelnonex.bebelive.livevideocall.BeBeLive_VideoCall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnonex.bebelive.R;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AdsPrefs;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AllAdsKeyPlace;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.FirebaseDownloadService;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.FirebaseDownloadService1;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class BeBeLive_SplashActivity extends AppCompatActivity {

    public String TAG = "MyTag";
    public AdsPrefs adsPrefs;
    public static final String TAG_REQUEST = "MY_TAG";
    public static InterstitialAd mInterstitialAdMob;
    public Handler handler = new Handler();

    private InterstitialAd showAdmobFullAd() {

        AdsPrefs adsPrefs = new AdsPrefs(this);

        InterstitialAd mInterstitialAd = new InterstitialAd(this);
        // The unit key comes from AdsPrefs, so this depends on setDefaultVideo having run first.
        mInterstitialAd.setAdUnitId(adsPrefs.getAM_INTERTITIAL());
        mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Requests a fresh ad into the static field after each close, so a later
                        // showAdmobInterstitial call can find a loaded ad again.
                        loadAdmobAd();

                    }

                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdOpened() {

                    }
                }

        );
        return mInterstitialAd;
    }
    /**
     * Static, so any screen can call it. If no ad has finished loading, nothing is shown and the
     * request is not kept for later.
     */
    public static void showAdmobInterstitial() {

        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }

    }

    /**
     * Requires mInterstitialAdMob to be assigned already; calling it before onCreate assigns the
     * field would throw a NullPointerException.
     */
    public void loadAdmobAd()
    {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice(AllAdsKeyPlace.AM_TEST_DEVICE);
        mInterstitialAdMob.loadAd(requestBuilder.build());

    }
    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The empty ad preferences get their default keys before the interstitial reads its key.
        setDefaultVideo();
        mInterstitialAdMob = showAdmobFullAd();
        // Must follow the assignment above, because loadAdmobAd works on the static field.
        loadAdmobAd();
        StartAppSDK.init(this, AllAdsKeyPlace.STARTAPP);
        StartAppAd.disableAutoInterstitial();
        StartAppAd.disableSplash();
        startService(new Intent(this, FirebaseDownloadService.class));
        startService(new Intent(this, FirebaseDownloadService1.class));

        // A separate loader in AllAdsKeyPlace, independent of the AdMob interstitial held here.
        AllAdsKeyPlace.LoadInterstitialAds(this);

      // Delay in milliseconds, so the splash stays for five seconds.
      final   int SPLASH_TIME_OUT = 5000;
        // The Handler is tied to the main thread's looper, so run() executes on the UI thread,
        // where startActivity and finish are called. onDestroy removes it, so leaving the splash
        // with back opens nothing.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                // This method will be executed once the timer is over
                Intent i = new Intent(BeBeLive_SplashActivity.this, BeBeLive_SkipActivity.class);
                startActivity(i);
                // close this activity
                finish();
                // Runs after finish(), which only schedules the close, so the ad appears over the
                // newly started screen. It shows only if the load from onCreate has completed
                // within the five seconds.
                showAdmobInterstitial();
            }
        }, SPLASH_TIME_OUT);


    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message on this handler, including the
        // delayed runnable.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    // Fills any empty ad preference with its default key
    public void setDefaultVideo() {

        adsPrefs = new AdsPrefs(this);

        // Only an empty stored value is replaced, so a key already saved in the preferences is
        // kept.
        if(adsPrefs.getAM_AppID().equals(""))
        {
            adsPrefs.setAM_AppID(AllAdsKeyPlace.AM_APP_ID);
        }

        if(adsPrefs.getAM_INTERTITIAL().equals(""))
        {
            adsPrefs.setAM_INTERTITIAL(AllAdsKeyPlace.AM_INTER);
        }
        if(adsPrefs.getAM_NATIVE_BIG_HOME().equals(""))
        {
            adsPrefs.setAM_NATIVE_BIG_HOME(AllAdsKeyPlace.AM_NATIVE);
        }
        if(adsPrefs.getBG_App_ID().equals(""))
        {
            adsPrefs.setBG_App_ID(AllAdsKeyPlace.FB_APP_ID);
        }
        // Logs the stored value before any default is applied.
        Log.e("Ad", "setDefaultVideo: "+adsPrefs.getBG_Intertitial_KEY() );
        if(adsPrefs.getBG_Intertitial_KEY().equals(""))
        {
            adsPrefs.setBG_Intertitial_KEY(AllAdsKeyPlace.FB_INTER);
        }
        if(adsPrefs.getBG_Native_Banner().equals(""))
        {
            adsPrefs.setBG_Native_Banner(AllAdsKeyPlace.FB_NATIVE_BANNER);
        }
        if(adsPrefs.getBG_Native_KEY().equals(""))
        {
            adsPrefs.setBG_Native_KEY(AllAdsKeyPlace.FB_NATIVE);
        }

    }

}
