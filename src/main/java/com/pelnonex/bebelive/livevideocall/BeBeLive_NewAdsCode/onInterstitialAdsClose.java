package com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode;

/**
 * Told when an interstitial closes, or when there was none to show, so the caller can go on.
 */
public interface onInterstitialAdsClose {
    /**
     * Called whether or not an ad was shown, so the caller's flow always goes on.
     */
    void onAdsClose();
}
