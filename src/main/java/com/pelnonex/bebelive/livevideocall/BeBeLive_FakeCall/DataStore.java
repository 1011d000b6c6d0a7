/*
 * Wraps the private SharedPreferences file "USER PREFS" to read and write one string under the key
 * isFirstTimeLoading.
 */
package com.pelnonex.bebelive.livevideocall.BeBeLive_FakeCall;

import android.content.Context;
import android.content.SharedPreferences;

public class DataStore {
    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;

    public static final String USER_PREFS = "USER PREFS";

    public String isFirstTimeLoading="isFirstTimeLoading";

    public DataStore(Context context) {
        this.appSharedPref = context.getSharedPreferences(
                USER_PREFS, Context.MODE_PRIVATE);
        this.prefEditor = appSharedPref.edit();
    }

    public String getIsFirstTimeLoading() {
        // Returns an empty string until a value has been stored.
        return appSharedPref.getString(isFirstTimeLoading, "");
    }

    public void setIsFirstTimeLoading(String isFirstTimeLoading1) {
        // commit writes synchronously; the editor is made once in the constructor and reused for
        // every call.
        prefEditor.putString(isFirstTimeLoading, isFirstTimeLoading1).commit();
    }
}
