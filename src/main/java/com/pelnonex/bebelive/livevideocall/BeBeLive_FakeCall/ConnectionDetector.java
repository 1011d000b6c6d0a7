package com.pelnonex.bebelive.livevideocall.BeBeLive_FakeCall;

import android.content.Context;

/**
 * Made by the fake call screens with their context.
 */
public class ConnectionDetector {
    public Context context;

    /**
     * Only keeps the context it was given.
     */
    public ConnectionDetector(Context context) {
        this.context = context;
    }
}
