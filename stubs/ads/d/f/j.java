/* Stand-in for the Facebook SDK's set-up calls, under the short names the app calls. */
package d.f;

import android.content.Context;

public class j {
    /** Sets the application id. */
    public static void C(String applicationId) {
    }

    /** Initialises the SDK. */
    public static void A(Context context) {
    }
}
