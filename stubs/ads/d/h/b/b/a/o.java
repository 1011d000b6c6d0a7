/* Stand-in for the Google Mobile Ads SDK, under the short names the app calls: an ad network with no ad to give. */
package d.h.b.b.a;

import android.content.Context;

/** Mobile ads initialisation. */
public class o {
    public static void a(Context context, String appId) {
    }
}
