/* Stand-in for the Google Mobile Ads SDK, under the short names the app calls: an ad network with no ad to give. */
package d.h.b.b.a.w;

/** Unified native ad. */
public abstract class j {
    /** Listener for a loaded native ad. */
    public interface a {
        void onUnifiedNativeAdLoaded(j nativeAd);
    }
}
