/* Stand-in for the Audience Network SDK (com.facebook.ads): an ad network with no ad to give. */
package com.facebook.ads;

/** Callbacks every ad type shares. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
