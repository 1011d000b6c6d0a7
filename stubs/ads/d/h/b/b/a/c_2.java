/* Stand-in for the Google Mobile Ads SDK, under the short names the app calls: an ad network with no ad to give. */
package d.h.b.b.a;

/** Ad listener; every callback is empty by default. */
public abstract class c_2 {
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
