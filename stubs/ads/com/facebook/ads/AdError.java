/* Stand-in for the Audience Network SDK (com.facebook.ads): an ad network with no ad to give. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** Why a load failed. */
public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** Reports no fill for the ad later on the main looper, never inside the load call. */
    static void failLater(final Ad ad, final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(ad, NO_FILL);
                }
            }
        });
    }
}
