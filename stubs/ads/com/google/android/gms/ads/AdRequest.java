/* Stand-in for the Google Mobile Ads SDK: an ad network with no ad to give. */
package com.google.android.gms.ads;

/** Ad request, made by its builder. */
public class AdRequest {
    /** Error code of a request that found no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public Builder addTestDevice(String testDevice) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }

    /** Reports no fill to the listener later on the main looper, never inside the load call. */
    static void failLater(final AdListener listener) {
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
