/* Stand-in for the Google Mobile Ads SDK: an ad network with no ad to give. */
package com.google.android.gms.ads;

/** Ad listener; every callback is empty by default. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
