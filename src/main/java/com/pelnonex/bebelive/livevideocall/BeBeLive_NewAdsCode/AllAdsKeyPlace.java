/*
 * Holds ad network identifiers as static strings and routes interstitial requests to
 * AllInterstitialAdPriority or AllInterstitialAd. Each routing method builds an AdsPrefs for the
 * given context and compares the stored interstitial type with "Your choice". ShowInterstitialAds
 * with a target class uses that result to choose between the two classes.
 */
package com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode;

import android.app.Activity;
import android.content.Context;

public class AllAdsKeyPlace {

    /**
     * These identifiers are public, static and not final, so any code can overwrite them at
     * runtime and every later reader sees the new value.
     */
    public static String FB_APP_ID = "YOUR_FB_APP_ID";
    public static String FB_INTER  = "YOUR_FB_INTERSTITIAL_ID";
    public static String FB_NATIVE = "YOUR_FB_NATIVE_ID";
    public static String FB_NATIVE_BANNER = "YOUR_FB_NATIVE_BANNER_ID";
    public static String FB_TEST_DEVICE="YOUR_FB_TEST_DEVICE_ID";

    public static String AM_APP_ID = "YOUR_ADMOB_APP_ID";
    public static String AM_INTER = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static String AM_NATIVE = "YOUR_ADMOB_NATIVE_ID";
    public static String AM_OPEN = "YOUR_ADMOB_APP_OPEN_ID";
    public static String AM_TEST_DEVICE="YOUR_ADMOB_TEST_DEVICE_ID";

    public static String STARTAPP = "YOUR_STARTAPP_APP_ID";

    /**
     * Being static, one count is shared by all callers in the process, and it starts at 0 in each
     * new process.
     */
    public static int AdsCounter = 0;

    public static void LoadInterstitialAds(Context context) {
        AdsPrefs prefs=new AdsPrefs(context);
        // The comparison ignores case, so "your choice" matches as well. The empty default from
        // AdsPrefs never matches.
        if (prefs.getInterstitialAdsType().equalsIgnoreCase("Your choice")) {
            AllInterstitialAdPriority.LoadInterstitialAd(context,"Fail");
        }
        else {
            AllInterstitialAdPriority.LoadInterstitialAd(context,"Fail");
        }
    }

    public static void ShowInterstitialAds(Activity mActivity,String Key) {
        AdsPrefs prefs=new AdsPrefs(mActivity);
        if (prefs.getInterstitialAdsType().equalsIgnoreCase("Your choice")) {
            AllInterstitialAdPriority.ShowAdsOnCreate(mActivity,Key);
        }
        else {
            AllInterstitialAdPriority.ShowAdsOnCreate(mActivity,Key);
        }
    }

    public static void ShowInterstitialAdsOnCreate(Context context) {
        AdsPrefs prefs=new AdsPrefs(context);
        if (prefs.getInterstitialAdsType().equalsIgnoreCase("Your choice")) {
            new AllInterstitialAdPriority().ShowAdsOnCreate(context);
        }
        else {
            new AllInterstitialAdPriority().ShowAdsOnCreate(context);
        }
    }

    public static void ShowInterstitialAds(Activity mActivity, Class back, String key) {
        AdsPrefs prefs=new AdsPrefs(mActivity);
        // A stored type equal to "Your choice", ignoring case, selects AllInterstitialAdPriority.
        // Any other value, including the empty default, selects AllInterstitialAd. Both receive
        // the activity, the target class and the key.
        if (prefs.getInterstitialAdsType().equalsIgnoreCase("Your choice")) {
            new AllInterstitialAdPriority().ChangeActivityWithAds(mActivity,back,key);
        }
        else {
            new AllInterstitialAd().ChangeActivityWithAds(mActivity,back,key);
        }
    }

    public static void BackPressWithAlternate(Activity mActivity) {
        AdsPrefs prefs=new AdsPrefs(mActivity);
        // This check uses equals, which is case-sensitive, so a stored "your choice" takes the
        // else branch here but would match in the other methods.
        if (prefs.getInterstitialAdsType().equals("Your choice")) {
            AllInterstitialAdPriority.BackPressWithAlternate(mActivity);
        }
        else {
            AllInterstitialAdPriority.BackPressWithAlternate(mActivity);
        }
    }


}
