/* Stand-in for the Google Mobile Ads SDK, under the short names the app calls: an ad network with no ad to give. */
package d.h.b.b.a;

/** Ad request, made by its builder. */
public class e_2 {
    /** Error code of a request that found no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class a {
        /** Adds a test device. */
        public a c(String testDevice) {
            return this;
        }

        /** Builds the request. */
        public e_2 d() {
            return new e_2();
        }
    }

    /** Reports no fill to the listener later on the main looper, never inside the load call. */
    static void failLater(final c_2 listener) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
