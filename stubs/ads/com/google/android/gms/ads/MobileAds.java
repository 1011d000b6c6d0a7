/* Stand-in for the Google Mobile Ads SDK: an ad network with no ad to give. */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
