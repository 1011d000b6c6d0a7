/*
 * Wraps one private SharedPreferences file named by USER_PREFS and stores every setting as a
 * String under a fixed key. Getters read straight from the file and return an empty string when a
 * key was never set. Setters write through the single editor made in the constructor and commit at
 * once. A value set through one AppPrefs instance can be read by any other instance built on the
 * same file.
 */
package com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CustomAdsDesigns.Beans;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {
    public static final String USER_PREFS = "USER PREFS";

    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;

    /**
     * Each of these fields holds a preference key, not a value. Renaming a string here orphans
     * data already saved under the old key.
     */
    public String isFirstTimeLoading ="isFirstTimeLoading";
    public String profilePath ="profilePath";
    public String profileName ="profileName";
    public String Key ="Key";
    public String ratingLock ="ratingLock";
    public String firstInstruction ="firstInstruction";
    public String age ="age";
    public String relation ="relation";
    public String bodyType ="bodyType";
    public String newThings ="newThings";


    public AppPrefs(Context context) {
        this.appSharedPref = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        // The editor is created once and reused by every setter. Each setter commits its own put
        // straight away, so no change is left pending between calls.
        this.prefEditor = appSharedPref.edit();
    }

    public String getIsFirstTimeLoading() {
        // An empty string, not null, comes back when the key was never written, so callers cannot
        // tell an unset key from a stored empty value.
        return appSharedPref.getString(isFirstTimeLoading,"");
    }

    public String getProfilePath() {
        return appSharedPref.getString(profilePath,"");
    }

    public String getProfileName() {
        return appSharedPref.getString(profileName,"");
    }

    public String getAge() {
        return appSharedPref.getString(age,"");
    }

    public String getRelation() {
        return appSharedPref.getString(relation,"");
    }

    public String getBodyType() {
        return appSharedPref.getString(bodyType,"");
    }

    public String getNewThings() {
        return appSharedPref.getString(newThings,"");
    }

    public String getKey() {
        return appSharedPref.getString(Key,"");
    }
    public String getRatingLock() {
        return appSharedPref.getString(ratingLock,"");
    }
    public String getFirstInstruction() {
        return appSharedPref.getString(firstInstruction,"");
    }


    /*
     * Set pref
     * */
    public void setIsFirstTimeLoading(String e) {
        // commit writes to storage synchronously on the calling thread, and its success flag is
        // not checked here.
        prefEditor.putString(isFirstTimeLoading, e).commit();
    }

    public void setProfilePath(String e) {
        prefEditor.putString(profilePath, e).commit();
    }

    public void setProfileName(String e) {
        prefEditor.putString(profileName, e).commit();
    }

    public void setAge(String e) {
        prefEditor.putString(age, e).commit();
    }

    public void setRelation(String e) {
        prefEditor.putString(relation, e).commit();
    }

    public void setBodyType(String e) {
        prefEditor.putString(bodyType, e).commit();
    }

    public void setNewThings(String e) {
        prefEditor.putString(newThings, e).commit();
    }


    public void setKey(String e) {
        prefEditor.putString(Key, e).commit();
    }


    public void setFirstInstruction(String e) {
        prefEditor.putString(firstInstruction, e).commit();
    }

    public void setRatingLock(String e) {
        prefEditor.putString(ratingLock, e).commit();
    }


}
