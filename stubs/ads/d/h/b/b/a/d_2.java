/* Stand-in for the Google Mobile Ads SDK, under the short names the app calls: an ad network with no ad to give. */
package d.h.b.b.a;

import android.content.Context;

import d.h.b.b.a.w.j;

/** Native ad loader. */
public class d_2 {
    private final c_2 listener;

    private d_2(c_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad: there is none, so the ad listener hears of the failure. */
    public void a(e_2 request) {
        e_2.failLater(listener);
    }

    /** Builder: a(Context, unit id). */
    public static class a {
        private c_2 listener;

        public a(Context context, String adUnitId) {
        }

        /** Native ad listener; never called, as no ad loads. */
        public a e(j.a nativeAdListener) {
            return this;
        }

        /** Ad listener. */
        public a f(c_2 adListener) {
            this.listener = adListener;
            return this;
        }

        public d_2 a() {
            return new d_2(listener);
        }
    }
}
