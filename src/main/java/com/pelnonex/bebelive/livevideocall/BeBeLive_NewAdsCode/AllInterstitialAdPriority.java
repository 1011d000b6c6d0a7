/*
 * Keeps one interstitial ready for screen changes and one StartApp ad for back presses, and shows
 * one of them before running a caller's close action. LoadInterstitialAd sets up the ad SDKs and
 * starts both loads. A Facebook load error hands off to AdMob, and an AdMob failure hands off to a
 * StartApp ad. The show methods pick whichever ad is ready, and the close callbacks reload through
 * LoadInterstitialAd before running the stored listener, unless FinishTag is "Fail". The static
 * fields are the only state shared by loads, shows and callbacks, so LoadInterstitialAd has to run
 * first, with an Activity as its context.
 */
package com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.pelnonex.bebelive.R;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.appevents.AppEventsLogger;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import com.facebook.FacebookSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

/**
 * Static holder for a chain of interstitial ads: the Facebook Audience Network ad is tried first,
 * then AdMob, then a StartApp ad, and last a no-ad path that only runs the close listener. All
 * state is static, so one load or show at a time is assumed.
 */
public class AllInterstitialAdPriority {

    /**
     * LoadInterstitialAd, ShowInterstitialAd and ShowStartAppWithAlternate each overwrite this
     * with the context passed in, and the loaders and callbacks read it afterwards.
     */
    public static Context mContext;
    /**
     * Waiting dialog from init, kept on screen during the delay before the Facebook ad is shown.
     */
    public static Dialog pd;
    /**
     * Set when a create-chain load starts, and cleared when Facebook or AdMob loads or the
     * StartApp fallback answers. While it is set, ShowAdsOnCreate and ChangeActivityWithAds skip
     * the ad and act at once.
     */
    public static boolean FBCreateRequestFlag = false;
    public static InterstitialAd ANInterstitialAd;
    public static com.google.android.gms.ads.InterstitialAd AMInterstitial;
    public static StartAppAd startAppAdBackPressed;
    /**
     * Plays the same role for the back-press StartApp ad: it is set when the load starts and
     * cleared on either load result, and BackPressWithAlternate skips the ad while it is set.
     */
    public static boolean BackPressedRequestFlag = false;
    /**
     * Set when a create chain starts loading and cleared when a show uses it up.
     * LoadInterstitialAd starts a new Facebook load only while this is false, so repeat calls
     * during a load do nothing for this chain.
     */
    public static boolean FBCreateLoadedFlag = false;
    /**
     * Same gate for the back-press ad; only ShowStartAppWithAlternate clears it.
     */
    public static boolean BackPressedLoadedFlag = false;
    public static AdsPrefs adsPreferance;
    /**
     * Finish string of the current show. The value "Fail" stops the close callbacks and OurThemeAd
     * from running the listener, and the callbacks then skip the reload too. Otherwise the value
     * is passed back into LoadInterstitialAd on reload.
     */
    public static String FinishTag = "";
    /**
     * Close action of the latest show. The callbacks read this field, not a captured listener, so
     * a later show replaces the action of an earlier one.
     */
    public static onInterstitialAdsClose adsListener1;
    public static StartAppAd AMstartAppAd;

    /**
     * The two halves are independent: each starts only if its own loaded flag is clear, and each
     * writes finish into FinishTag. SDK setup runs on every call, including each reload from a
     * close callback.
     */
    public static void LoadInterstitialAd(final Context context, String finish) {
        mContext = context;
        adsPreferance = new AdsPrefs(mContext);
        MobileAds.initialize(mContext, AllAdsKeyPlace.AM_APP_ID);
        FacebookSdk.setApplicationId(AllAdsKeyPlace.FB_APP_ID);
        FacebookSdk.sdkInitialize(context);
        // The cast needs context to be an Activity; any other Context throws ClassCastException
        // here, outside the try block.
        AppEventsLogger.activateApp(((Activity) mContext).getApplication());
        AdSettings.addTestDevice(AllAdsKeyPlace.FB_TEST_DEVICE);

        if (!FBCreateLoadedFlag) {
            try {
                // The old Facebook ad is destroyed only when it still holds a loaded ad.
                // loadFBInterstitialAd replaces the reference either way.
                if (ANInterstitialAd != null && ANInterstitialAd.isAdLoaded()) {
                    ANInterstitialAd.destroy();
                }
            } catch (Exception e) {
                 e.printStackTrace();
            }
            FinishTag = finish;
            // Both flags are set before the load starts, so a show call made in the meantime sees
            // a pending request and skips the ad.
            FBCreateLoadedFlag = true;
            FBCreateRequestFlag = true;
            loadFBInterstitialAd();
        }
        if (!BackPressedLoadedFlag) {
            FinishTag = finish;
            BackPressedLoadedFlag = true;
            BackPressedRequestFlag = true;
            StartAppLoadBackPressedAds();
        }
    }

    /**
     * Builds a fresh StartAppAd on each call. The request flag is cleared on success and on
     * failure alike, so ShowStartAppWithAlternate relies on isReady to tell the two apart.
     */
    public static void StartAppLoadBackPressedAds() {
        startAppAdBackPressed = new StartAppAd(mContext);
        startAppAdBackPressed.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                BackPressedRequestFlag = false;
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                BackPressedRequestFlag = false;
            }
        });
    }

    /**
     * Third fallback in the create chain, started only after AdMob fails to load. Either result clears
     * FBCreateRequestFlag.
     */
    public static void AMStartAppLoadAds() {
        AMstartAppAd = new StartAppAd(mContext);
        AMstartAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                FBCreateRequestFlag = false;
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                FBCreateRequestFlag = false;
            }
        });
    }


    /**
     * Instance overload with a do-nothing close listener. It shows an ad only when no create
     * request is pending, and nothing follows when the ad closes.
     */
    public void ShowAdsOnCreate(Context context) {
        if (!FBCreateRequestFlag) {
            ShowInterstitialAd(context, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {

                }
            });
        }
    }

    public static void ShowAdsOnCreate(final Activity sourceActivity, final String finisTag) {
        if (!FBCreateRequestFlag) {
            ShowInterstitialAd(sourceActivity, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    // Only the exact spellings true, True and TRUE finish the activity. For
                    // example "tRUE" or " true" leaves it open, and a null finisTag throws
                    // NullPointerException here.
                    if (finisTag.equals("true") || finisTag.equals("True") || finisTag.equals("TRUE")) {

                        sourceActivity.finish();
                    }
                }
            });
        } else {
            // With a request still pending no ad is shown, and the finish check runs at once.
            if (finisTag.equals("true") || finisTag.equals("True") || finisTag.equals("TRUE")) {

                sourceActivity.finish();
            }
        }
    }

    /**
     * Starts DestinationClass after the ad closes, or straight away while a create request is
     * pending. In both branches the new activity starts before the source is finished.
     */
    public void ChangeActivityWithAds(final Activity SourceActivity, final Class DestinationClass, final String FinisTag) {

        if (!FBCreateRequestFlag) {
            ShowInterstitialAd(SourceActivity, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {

                    Intent intent = new Intent(SourceActivity, DestinationClass);
                    SourceActivity.startActivity(intent);
                    if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                        SourceActivity.finish();
                    }

                }
            });

        } else {
            Intent intent = new Intent(SourceActivity, DestinationClass);
            SourceActivity.startActivity(intent);
            if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                SourceActivity.finish();
            }
        }
    }

    /**
     * Finishes the activity after the back-press ad. If BackPressedLoadedFlag is already clear,
     * ShowStartAppWithAlternate runs the listener at once.
     */
    public static void BackPressWithAlternate(final Activity SourceActivity) {

        if (!BackPressedRequestFlag) {
            ShowStartAppWithAlternate(SourceActivity, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    SourceActivity.finish();
                }
            });

        } else {
            SourceActivity.finish();
        }
    }


    public static void ShowStartAppWithAlternate(Context context, String finish, onInterstitialAdsClose listener) {
        mContext = context;

        // The flag is cleared on both branches, so each load gives at most one show attempt until
        // LoadInterstitialAd runs again; without one, the listener runs at once.
        if (BackPressedLoadedFlag) {
            try {
                // Stored in the static field because the StartApp display callbacks run it later.
                adsListener1 = listener;
                if (startAppAdBackPressed.isReady()) {
                    FinishTag = finish;
                    BackPressedLoadedFlag = false;
                    StartAppBackPressedShowAds();
                }else {
                    FinishTag = finish;
                    BackPressedLoadedFlag = false;
                    adsListener1.onAdsClose();
                }
            } catch (Exception e) {
                 e.printStackTrace();
            }
        } else {
            listener.onAdsClose();
        }
    }


    /**
     * ShowStartAppWithAlternate calls this only after isReady. The hidden and not-displayed
     * callbacks both reload and then run the close action, so the caller goes on whether or not
     * the ad was seen.
     */
    public static void StartAppBackPressedShowAds() {
        startAppAdBackPressed.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {

                if (!FinishTag.equals("Fail")) {
                    LoadInterstitialAd(mContext, FinishTag);
                    adsListener1.onAdsClose();
                }
            }

            @Override
            public void adDisplayed(Ad ad) {

            }

            @Override
            public void adNotDisplayed(Ad ad) {
                if (!FinishTag.equals("Fail")) {
                    LoadInterstitialAd(mContext, FinishTag);
                    adsListener1.onAdsClose();

                }
            }

            @Override
            public void adClicked(Ad ad) {

            }
        });
    }

    /**
     * Display side of the create chain's StartApp fallback, matching StartAppBackPressedShowAds
     * but reading AMstartAppAd. ShowInterstitialAd clears FBCreateLoadedFlag right after calling
     * this, which lets the reload on close start a new Facebook load.
     */
    public static void AMStartAppShowAds() {
        AMstartAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {

                if (!FinishTag.equals("Fail")) {
                    LoadInterstitialAd(mContext, FinishTag);
                    adsListener1.onAdsClose();
                }
            }

            @Override
            public void adDisplayed(Ad ad) {

            }

            @Override
            public void adNotDisplayed(Ad ad) {
                if (!FinishTag.equals("Fail")) {
                    LoadInterstitialAd(mContext, FinishTag);
                    adsListener1.onAdsClose();

                }
            }

            @Override
            public void adClicked(Ad ad) {

            }
        });
    }

    /**
     * The order is fixed: Facebook, then AdMob, then StartApp, then the no-ad path. Only one is shown.
     * A fallback that was never built is passed over.
     */
    public static void ShowInterstitialAd(Context Cntxt, String Finish, onInterstitialAdsClose listener) {
        mContext = Cntxt;
        // A set flag means a chain has loaded or started loading since the last show. Each branch
        // below clears it, so one load serves one show.
        if (FBCreateLoadedFlag) {
            try {
                adsListener1 = listener;
                // Facebook is tried first. If its load failed, isAdLoaded is false and the checks
                // fall through to whichever fallback the error path has made ready.
                if (ANInterstitialAd.isAdLoaded()) {
                    init(mContext);
                    final String finalFinish = Finish;
                    // Handler() binds to the calling thread's Looper, so this has to run on a
                    // thread that has one, normally the main thread. The waiting dialog stays up
                    // for 3000 ms before the ad is shown.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                pd.dismiss();
                                // Finish is copied into FinishTag only when the delayed task runs,
                                // so it overwrites any tag written by another show during the
                                // delay.
                                FinishTag = finalFinish;
                                ANInterstitialAd.show();
                                FBCreateLoadedFlag = false;

                            } catch (Exception e) {
                                 e.printStackTrace();
                            }
                        }
                    }, 3000);

                } else if (AMInterstitial != null && AMInterstitial.isLoaded()) {
                    FinishTag = Finish;
                    AMInterstitial.show();
                    FBCreateLoadedFlag = false;
                } else if (AMstartAppAd != null && AMstartAppAd.isReady()) {
                    FinishTag = Finish;
                    AMStartAppShowAds();
                    FBCreateLoadedFlag = false;
                } else {
                    // With no ad ready the flag is still cleared, so the next LoadInterstitialAd
                    // starts a fresh chain. OurThemeAd then runs the close action directly.
                    FinishTag = Finish;
                    OurThemeAd();
                    FBCreateLoadedFlag = false;
                }
            } catch (Exception e) {
                 e.printStackTrace();
            }
        } else {
            // No chain was loaded, so no reload starts here; only the close action runs.
            adsListener1 = listener;
            FinishTag = Finish;
            OurThemeAd();
        }

    }



    /**
     * Reads the ad unit ID from AdsPrefs on each load. Dismissal is the only Facebook event that
     * runs the close action, and onError is the only route to AdMob.
     */
    public static void loadFBInterstitialAd() {
        adsPreferance = new AdsPrefs(mContext);
        ANInterstitialAd = new InterstitialAd(mContext,
                adsPreferance.getBG_Intertitial_KEY());
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {

                if (!FinishTag.equals("Fail")) {
                    LoadInterstitialAd(mContext, FinishTag);
                    adsListener1.onAdsClose();
                }

            }

            // A Facebook error leaves FBCreateRequestFlag set. It is cleared only by a later AdMob
            // load or a StartApp result.
            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {

                // Ad error callback
                displayAdMobInAd();
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                FBCreateRequestFlag = false;
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                // Ad impression logged callback
            }
        };

        ANInterstitialAd.loadAd(
                ANInterstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

    }

    /**
     * Runs only after a Facebook load error. If building the AdMob interstitial throws,
     * AMInterstitial keeps its old value, or stays null, and the second try block catches the call
     * on it.
     */
    public static void displayAdMobInAd() {
        try {

            adsPreferance = new AdsPrefs(mContext);
            AMInterstitial = new com.google.android.gms.ads.InterstitialAd(mContext);
            AMInterstitial.setAdUnitId(adsPreferance
                    .getAM_INTERTITIAL());
        } catch (NullPointerException e) {
             e.printStackTrace();
        } catch (Exception e) {
             e.printStackTrace();
        }

        // The AdMob test device is added to each request built here.
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice(AllAdsKeyPlace.AM_TEST_DEVICE);
        AdRequest addShow = builder.build();

        try {
            // The listener is attached after loadAd is called. Its load result either clears the
            // request flag or hands off to the StartApp fallback.
            AMInterstitial.loadAd(addShow);

            AMInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    FBCreateRequestFlag = false;
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    AllInterstitialAdPriority.AMStartAppLoadAds();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Same close handling as the Facebook dismissal: reload first, then run the
                    // stored close action.
                    if (!FinishTag.equals("Fail")) {
                        LoadInterstitialAd(mContext, FinishTag);
                        adsListener1.onAdsClose();
                    }
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }
            });
        } catch (Exception e) {
             e.printStackTrace();
        }
    }

    /**
     * No-ad path: nothing is shown, and the close action runs unless FinishTag is "Fail". Unlike
     * the ad callbacks, it does not call LoadInterstitialAd.
     */
    public static void OurThemeAd() {

        Log.e("Ads", "Close");
        if (!FinishTag.equals("Fail")) {
            adsListener1.onAdsClose();

        }
    }

    /**
     * This dialog cannot be cancelled by the user. Only the delayed show task in
     * ShowInterstitialAd dismisses it, or the next call here, before it replaces it.
     */
    public static void init(Context mContext) {
        // An earlier dialog that is still showing is dismissed first, so this method leaves at
        // most one of its dialogs on screen.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }

        pd = new Dialog(mContext, R.style.Transparent);
        pd.setContentView(R.layout.showads);
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        pd.show();
    }

}
