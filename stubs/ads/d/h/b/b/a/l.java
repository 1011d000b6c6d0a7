/* Stand-in for the Google Mobile Ads SDK, under the short names the app calls: an ad network with no ad to give. */
package d.h.b.b.a;

import android.content.Context;

/** Interstitial ad. */
public class l {
    private c_2 listener;

    public l(Context context) {
    }

    /** isLoaded. */
    public boolean b() {
        return false;
    }

    /** loadAd: the listener set by then hears of the failure. */
    public void c(e_2 request) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(e_2.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /** setAdListener. */
    public void d(c_2 adListener) {
        this.listener = adListener;
    }

    /** setAdUnitId. */
    public void f(String adUnitId) {
    }

    /** show: nothing is loaded, so nothing shows. */
    public void i() {
    }
}
