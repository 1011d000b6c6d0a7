/*
 * Manages three interstitial ad slots through static state shared by every caller: a Google Mobile
 * Ads interstitial, a Facebook Audience Network interstitial and a StartApp back-press ad.
 * LoadInterstitialAd starts a load for each slot whose Loaded flag is false, and when the AdMob or
 * Facebook load reports a failure, a StartApp ad is loaded as that slot's fallback. The Show
 * methods pick whichever ad of a slot is ready, or else call the listener at once. Each ad close
 * reloads the slots and notifies the listener stored last. ChangeActivityWithAds and the
 * ShowAdsOnCreate methods choose a slot by the parity of AllAdsKeyPlace.AdsCounter, and the Loaded
 * flags are set only by LoadInterstitialAd, so before it runs every show call falls straight
 * through to the listener.
 */
package com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.pelnonex.bebelive.R;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import com.facebook.FacebookSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AllInterstitialAd {

    public static AdsPrefs adsPreferance;
    public static Context mContext;
    /**
     * Replaced by every show call, so the close handlers always notify whichever listener was
     * stored last.
     */
    public static onInterstitialAdsClose adsListener1;
    public static StartAppAd AMstartAppAd;
    public static InterstitialAd AMInterstitial;
    /**
     * Set from the latest show or load call. When it equals "Fail", the close handlers and
     * OurThemeAd skip both the reload and the listener.
     */
    public static String FinishTag = "";
    /**
     * For each slot, the Loaded flag is true from the moment LoadInterstitialAd starts a load
     * until a show call consumes it. The Request flag is true only while that load, or its
     * StartApp fallback, has not yet reported success or failure.
     */
    public static boolean RequestFlag, LoadedFlag,BackPressedRequestFlag, BackPressedLoadedFlag,FBCreateRequestFlag, FBCreateLoadedFlag;
   
    /**
     * Loading dialog that init shows during the 1500 ms before a Facebook interstitial is
     * displayed.
     */
    public static Dialog pd;


    /**
     * Created by loadFBInterstitialAd right after FBCreateLoadedFlag is set, so show code that
     * sees that flag true finds an object here.
     */
    public static com.facebook.ads.InterstitialAd ANInterstitialAd;
    /**
     * FBstartAppAd is the fallback when the Facebook load fails; startAppAdBackPressed is the only
     * ad the back-press path uses.
     */
    public static StartAppAd FBstartAppAd,startAppAdBackPressed;
  
     
    
    //StartApp Section Start
    public static void AMStartAppLoadAds() { //ANStartApp load

        // Called from onAdFailedToLoad as the AdMob slot's fallback. Either outcome clears
        // RequestFlag, while LoadedFlag stays true, so ShowInterstitialAd still checks isReady()
        // on this ad.
        AMstartAppAd = new StartAppAd(mContext);
        AMstartAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                RequestFlag = false;
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                RequestFlag = false;
            }
        });
    }

    public static void AMStartAppShowAds() {  //ANStartApp show
        // Both the hidden and the not-displayed outcome reload the slots before the listener runs.
        // ShowInterstitialAd has already cleared LoadedFlag, so a fresh AdMob load begins.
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
            public void adClicked(Ad ad) {

            }

            @Override
            public void adNotDisplayed(Ad ad) {
                if (!FinishTag.equals("Fail")) {
                    LoadInterstitialAd(mContext, FinishTag);
                    adsListener1.onAdsClose();
                }
            }
        });
    }

  
    //StartApp Section End


    //----------------------  BACK PRESS START ------------------------------------//


    public static  void BackPressWithAlternate(final Activity SourceActivity){
        // While the back-press request is still pending, the activity finishes at once. Otherwise
        // it finishes from the close listener, which ShowStartAppWithAlternate calls either after
        // the ad or straight away.
        if (!BackPressedRequestFlag) {
            AllInterstitialAd.ShowStartAppWithAlternate(SourceActivity, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    SourceActivity.finish();
                }
            });
        } else {
            SourceActivity.finish();
        }
    }



    /**
     * Without BackPressedLoadedFlag set, the listener is called at once. The flag is cleared before
     * showing, so a later LoadInterstitialAd starts a new back-press load.
     */
    public static void ShowStartAppWithAlternate(Context context, String FinishTag, onInterstitialAdsClose Listener1) { //ALL NetWork Alternate Ads

        try {
            mContext = context;
            if (BackPressedLoadedFlag) {
                adsListener1 = Listener1;
                // Not null here, because BackPressedLoadedFlag is set only in LoadInterstitialAd
                // just before StartAppLoadBackPressedAds creates this ad. If its load failed,
                // isReady() is false and the else branch runs.
                if (startAppAdBackPressed.isReady()) { //If StartAPP Loaded
                    AllInterstitialAd.FinishTag = FinishTag;
                    BackPressedLoadedFlag = false;
                    StartAppBackPressedShowAds();

                } else {
                    AllInterstitialAd.FinishTag = FinishTag;
                    BackPressedLoadedFlag = false;
                    // This direct call does not check FinishTag, unlike OurThemeAd, so the
                    // listener runs whatever tag was passed.
                    adsListener1.onAdsClose();
                }
            } else {
                Listener1.onAdsClose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void StartAppLoadBackPressedAds() { //ANStartApp load


        // Each call replaces the previous StartAppAd. BackPressedRequestFlag clears on either
        // outcome, so after a failed load BackPressWithAlternate still tries to show, and
        // isReady() then sends it to the listener.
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

    public static void StartAppBackPressedShowAds() { //ANStartApp show

        // The reload inside these handlers restarts the back-press load, because
        // ShowStartAppWithAlternate cleared BackPressedLoadedFlag before showing.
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
            public void adClicked(Ad ad) {

            }

            @Override
            public void adNotDisplayed(Ad ad) {

                if (!FinishTag.equals("Fail")) {

                    LoadInterstitialAd(mContext, FinishTag);
                    adsListener1.onAdsClose();
                }
            }
        });
    }
    //----------------------  BACK PRESS END-----------------------------------//



//-------------- AM Section Start---------------//

    public static void LoadInterstitialAd(final Context mContext, String FinishTag) {
        // The context is cast to Activity for the app-events call, so a non-Activity context
        // throws ClassCastException here. SDK setup runs on every call, including each reload
        // after an ad closes. Each slot loads only when its Loaded flag is false, so repeated
        // calls don't duplicate requests. Example: after an AdMob ad closes and the other two
        // slots are still unused, only LoadedFlag is false and only the AdMob block runs.
        AllInterstitialAd.mContext = mContext;
        adsPreferance = new AdsPrefs(mContext);
        MobileAds.initialize(AllInterstitialAd.mContext, adsPreferance.getAM_AppID());

        // For FB

        FacebookSdk.setApplicationId(adsPreferance.getBG_App_ID());

        FacebookSdk.sdkInitialize(mContext);
        AppEventsLogger.activateApp(((Activity) mContext).getApplication());

        AdSettings.addTestDevice(AllAdsKeyPlace.FB_TEST_DEVICE);
        // For FB

        if (!LoadedFlag) { // For AdMob Normal
            AllInterstitialAd.FinishTag = FinishTag;
            LoadedFlag = true;
            RequestFlag = true;
            displayAdMobInAd();

        }




        if (!FBCreateLoadedFlag) {
            try {
                // A Facebook ad that loaded but was never shown is destroyed before
                // loadFBInterstitialAd replaces the reference.
                if (ANInterstitialAd != null && ANInterstitialAd.isAdLoaded()) {

                    ANInterstitialAd.destroy();
                }
            } catch (Exception c) {
                c.printStackTrace();
            }

            AllInterstitialAd.FinishTag = FinishTag;
            FBCreateLoadedFlag = true;
            FBCreateRequestFlag = true;

            loadFBInterstitialAd();
        }

        if (!BackPressedLoadedFlag) {
            AllInterstitialAd.FinishTag = FinishTag;
            BackPressedLoadedFlag = true;
            BackPressedRequestFlag = true;
            StartAppLoadBackPressedAds();
        }
    }

    /**
     * Builds a new AdMob interstitial for the ad unit stored in AdsPrefs and loads it with the
     * configured test device added to the request.
     */
    public static void displayAdMobInAd() {
        try {
            adsPreferance = new AdsPrefs(mContext);
            AMInterstitial = new InterstitialAd(mContext);
            AMInterstitial.setAdUnitId(adsPreferance.getAM_INTERTITIAL());
        } catch (NullPointerException n) {
            n.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice(AllAdsKeyPlace.AM_TEST_DEVICE);
        AdRequest adRequest = adRequestBuilder.build();
        try {
            AMInterstitial.loadAd(adRequest);
            AMInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // The slots are reloaded before the caller's listener runs. ShowInterstitialAd
                    // cleared LoadedFlag before showing, so the AdMob block loads again.
                    if (!FinishTag.equals("Fail")) {
                        LoadInterstitialAd(mContext, FinishTag);
                        adsListener1.onAdsClose();
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    // RequestFlag stays true here and is cleared only when the StartApp fallback
                    // reports either outcome.
                    AllInterstitialAd.AMStartAppLoadAds();  //If Admob Failed To Load Then Load ANstartApp ADs
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    RequestFlag = false;
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }



    }


    //------------- AM Section End ---------------//




//--------------- FB Section Start-----------------//


    public static void loadFBInterstitialAd() //ANFBInstertial Ads Load
    {
        // FBCreateRequestFlag clears in onAdLoaded on success; after onError it clears when the
        // StartApp fallback finishes.
        adsPreferance=new AdsPrefs(mContext);
        ANInterstitialAd = new com.facebook.ads.InterstitialAd(mContext, adsPreferance.getBG_Intertitial_KEY());


        com.facebook.ads.InterstitialAdListener Lis = new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                if (!FinishTag.equals("Fail")) {
                    LoadInterstitialAd(mContext, FinishTag);
                    adsListener1.onAdsClose();


                }
                // Interstitial dismissed callback
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {

                 FBStartAppLoadAds(); //If FB Did not Load ADs then load ANstartapp ADs
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                FBCreateRequestFlag = false;

            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {   }
            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) { }

        };


        // Load a new interstitial.
        ANInterstitialAd.loadAd(
                ANInterstitialAd.buildLoadAdConfig()
                        .withAdListener(Lis)
                        .build());
    }






    public static void FBStartAppLoadAds() { //ANStartApp load


        // Either outcome clears FBCreateRequestFlag, while FBCreateLoadedFlag stays true, so
        // ShowFBInterstitialAd checks isReady() on this ad next.
        FBstartAppAd = new StartAppAd(mContext);
        FBstartAppAd.loadAd(new AdEventListener() {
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


    public static void FBStartAppShowAds() {  //ANStartApp show creare
        // Unlike the other StartApp show handlers, this one notifies the listener before it starts
        // the reload.
        FBstartAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                if (!FinishTag.equals("Fail")) {
                    adsListener1.onAdsClose();
                    LoadInterstitialAd(mContext, FinishTag);

                }

            }

            @Override
            public void adDisplayed(Ad ad) {
            }

            @Override
            public void adClicked(Ad ad) {

            }

            @Override
            public void adNotDisplayed(Ad ad) {
                if (!FinishTag.equals("Fail")) {
                    adsListener1.onAdsClose();

                    LoadInterstitialAd(mContext, FinishTag);

                }
            }
        });
    }




    //---------------- FB Section Ened-------------//




//------------ Show Ads -------------///

    public static void ShowFBInterstitialAd(Context context, final String FinishTag, onInterstitialAdsClose Listener1) { //ALL NetWork Alternate Ads

        // Tries the Facebook ad first, then its StartApp fallback, else OurThemeAd. On the
        // Facebook path, FBCreateLoadedFlag and FinishTag are set only when the delayed task runs.
        // AdsCounter is incremented on every call, whichever branch runs.
        mContext = context;
        if (FBCreateLoadedFlag) {
            adsListener1 = Listener1;
            if (ANInterstitialAd.isAdLoaded()) {

                // FACEBOOK
                init(mContext);
                // The no-argument Handler binds to the calling thread's Looper, so this path needs
                // a thread that has one, such as the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Dismissing first removes the dialog from init, which cannot be
                            // cancelled by the user, before the full-screen ad appears.
                            pd.dismiss();

                            AllInterstitialAd.FinishTag = FinishTag;
                            ANInterstitialAd.show();
                            FBCreateLoadedFlag = false;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                }, 1500);

            } else if (FBstartAppAd != null && FBstartAppAd.isReady()) { //If StartAPP Loaded
                AllInterstitialAd.FinishTag = FinishTag;
                FBStartAppShowAds();
                FBCreateLoadedFlag = false;

            } else {
                FBCreateLoadedFlag = false;
                AllInterstitialAd.FinishTag = FinishTag;
                OurThemeAd();
            }
        } else {
            adsListener1 = Listener1;
            AllInterstitialAd.FinishTag = FinishTag;
            OurThemeAd();
        }

        AllAdsKeyPlace.AdsCounter++;
    }

    /**
     * Tries AdMob first, then its StartApp fallback, else calls the listener through OurThemeAd.
     * Unlike ShowFBInterstitialAd, AdsCounter is incremented only on the LoadedFlag branch.
     */
    public static void ShowInterstitialAd(Context context, final String FinishTag, onInterstitialAdsClose Listener1) { //ALL NetWork Alternate Ads

      mContext = context;
      if (LoadedFlag) {
          try {

              adsListener1 = Listener1;

              if (AMInterstitial.isLoaded()) { //If AdMob Loaded
                  AllInterstitialAd.FinishTag = FinishTag;
                  AMInterstitial.show();
                  LoadedFlag = false;
              } else if (AMstartAppAd != null && AMstartAppAd.isReady()) { //If StartAPP Loaded
                  AllInterstitialAd.FinishTag = FinishTag;
                  AMStartAppShowAds();
                  LoadedFlag = false;

              } else {
                  LoadedFlag = false;
                  AllInterstitialAd.FinishTag = FinishTag;
                  OurThemeAd();
              }
              AllAdsKeyPlace.AdsCounter++;
          }catch (Exception e)
          {
              e.printStackTrace();
          }
      } else {
          adsListener1 = Listener1;
          AllInterstitialAd.FinishTag = FinishTag;
          OurThemeAd();
      }
    }

    /**
     * Logs and calls the stored listener at once, unless FinishTag is "Fail", in which case
     * nothing is notified.
     */
    public static void OurThemeAd() { // If AM and And InterLoaded False
        Log.e("Ads", "Close");
        if (!FinishTag.equals("Fail")) {
            adsListener1.onAdsClose();
        }
    }


    /**
     * Alternates networks by AdsCounter parity: even uses the AdMob slot, odd the Facebook slot.
     * Example: with AdsCounter 4, 4 % 2 == 0 calls ShowInterstitialAd, which raises the counter to
     * 5, so the next navigation goes to ShowFBInterstitialAd. Only the exact strings "true",
     * "True" or "TRUE" in FinisTag finish the source activity. This is an instance method, unlike
     * most members.
     */
    public void ChangeActivityWithAds(final Activity SourceActivity, final Class DestinationClass, final String FinisTag) {
        if (AllAdsKeyPlace.AdsCounter % 2 == 0) {

            // With a request still pending, the ad is skipped and the navigation happens
            // immediately.
            if (!RequestFlag) {
                AllInterstitialAd.ShowInterstitialAd(SourceActivity, "false", new onInterstitialAdsClose() {
                    @Override
                    public void onAdsClose() {

                        Intent intent = new Intent(SourceActivity, DestinationClass);
                        SourceActivity.startActivity(intent);
                        if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE"))
                        {
                            SourceActivity.finish();
                        }

                    }
                });
            } else {
                Intent intent = new Intent(SourceActivity, DestinationClass);
                SourceActivity.startActivity(intent);
                if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE"))
                {
                    SourceActivity.finish();
                }
            }

        } else {
            // The same shortcut applies on the Facebook side, gated on FBCreateRequestFlag.
            if (!FBCreateRequestFlag) {
                AllInterstitialAd.ShowFBInterstitialAd(SourceActivity, "false", new onInterstitialAdsClose() {
                    @Override
                    public void onAdsClose() {

                        Intent intent = new Intent(SourceActivity, DestinationClass);
                        SourceActivity.startActivity(intent);
                        if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE"))
                        {
                            SourceActivity.finish();
                        }

                    }
                });
            } else {
                Intent intent = new Intent(SourceActivity, DestinationClass);
                SourceActivity.startActivity(intent);
                if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE"))
                {
                    SourceActivity.finish();
                }
            }
        }

    }


    /**
     * Uses the same parity rule as ChangeActivityWithAds but passes an empty listener, so nothing
     * follows the ad. Nothing happens at all while the chosen slot's request is pending.
     */
    public void ShowAdsOnCreate(Context SourceActivity) {
        if (AllAdsKeyPlace.AdsCounter % 2 == 0) {

            if (!RequestFlag) {
                AllInterstitialAd.ShowInterstitialAd(SourceActivity, "false", new onInterstitialAdsClose() {
                    @Override
                    public void onAdsClose() {
                    }
                });
            }

        } else {
            if (!FBCreateRequestFlag) {
                AllInterstitialAd.ShowFBInterstitialAd(SourceActivity, "false", new onInterstitialAdsClose() {
                    @Override
                    public void onAdsClose() {
                    }
                });
            }
        }

    }

    /**
     * The dialog cannot be dismissed by touch or back, so pd.dismiss() in the delayed show is what
     * removes it; one still showing from an earlier call is dismissed before it is replaced.
     */
    public static void init(Context context) { //Dialog Show Showads
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        pd = new Dialog(context, R.style.Transparent);
        pd.setContentView(R.layout.showads);
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        pd.show();
    }

    


    /**
     * Uses the opposite parity to the other two helpers: even goes to the Facebook slot and odd to
     * AdMob. For example, AdsCounter 3 gives 3 % 2 == 1 and shows AdMob here. The activity
     * finishes after the ad closes, or at once when no ad is ready, unless FinisTag is "Fail".
     */
    public static void ShowAdsOnCreate(final Activity SourceActivity,final String FinisTag) {

        if (AllAdsKeyPlace.AdsCounter % 2 == 0) {

            if (!FBCreateRequestFlag) {
                AllInterstitialAd.ShowFBInterstitialAd(SourceActivity, FinisTag, new onInterstitialAdsClose() {
                    @Override
                    public void onAdsClose() {
                        SourceActivity.finish();
                    }
                });
            }

        } else {
            if (!RequestFlag) {
                AllInterstitialAd.ShowInterstitialAd(SourceActivity, FinisTag, new onInterstitialAdsClose() {
                    @Override
                    public void onAdsClose() {
                        SourceActivity.finish();
                    }
                });
            }
        }

    }



//----------- Show Ads Section End -------------//


}
