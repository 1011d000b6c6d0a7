/*
 * Stores ad settings and a rating lock as strings in a private SharedPreferences file named by
 * ADS_PREFS. Each setting pairs a public key field with a getter and a setter. Getters fall back
 * to "1" for add_status and to an empty string for every other key. Setters write through the one
 * editor made in the constructor and commit on each call. Instances built over the same app share
 * the same preference file, so a value set through one instance is read by another.
 */
package com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode;

import android.content.Context;
import android.content.SharedPreferences;

public class AdsPrefs {

    /**
     * This is the preference file name; changing it leaves previously stored values unreachable.
     */
    public static final String ADS_PREFS = "ADS PREFS";
    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;

    /**
     * Key fields are public and not final, so reassigning one moves where its getter and setter
     * read and write.
     */
    public String add_status = "add_status";

    public AdsPrefs(Context context) {
        this.appSharedPref = context.getSharedPreferences(ADS_PREFS, Context.MODE_PRIVATE);
        // The editor is created once and reused for every setter, so each commit also writes any
        // other edits still pending on it.
        this.prefEditor = appSharedPref.edit();
    }

    public String getadd_status() {
        // Returns "1" until a value has been stored under this key.
        return appSharedPref.getString(add_status, "1");
    }

    public void setadd_status(String add_statuss) {
        // commit writes synchronously and returns a success flag, which is discarded here.
        prefEditor.putString(add_status, add_statuss).commit();
    }


    public String InterstitialAdsType = "InterstitialAdsType";

    public String getInterstitialAdsType() {
        // The empty default makes the "Your choice" checks in AllAdsKeyPlace false until a type
        // has been stored.
        return appSharedPref.getString(InterstitialAdsType, "");
    }

    public void setInterstitialAdsType(String InterstitialAdsTypes) {
        prefEditor.putString(InterstitialAdsType, InterstitialAdsTypes).commit();
    }

    //Add 1
    public String AM_INTERTITIAL = "AM_INTERTITIAL";

    public String getAM_INTERTITIAL() {
        return appSharedPref.getString(AM_INTERTITIAL, "");
    }

    public void setAM_INTERTITIAL(String AM_INTERTITIALs) {
        prefEditor.putString(AM_INTERTITIAL, AM_INTERTITIALs).commit();
    }

    //Add 2
    public String AM_NATIVE_BIG_HOME="AM_NATIVE_BIG_HOME";

    public String getAM_NATIVE_BIG_HOME(){
        return  appSharedPref.getString(AM_NATIVE_BIG_HOME,"");
    }

    public void setAM_NATIVE_BIG_HOME(String AM_NATIVE_BIG_HOMEs){
        prefEditor.putString(AM_NATIVE_BIG_HOME,AM_NATIVE_BIG_HOMEs).commit();
    }

    //Add 3
    public String AM_AppID = "AM_APP_ID";

    public String getAM_AppID() {
        return appSharedPref.getString(AM_AppID, "");
    }

    public void setAM_AppID(String AM_AppIDs) {
        prefEditor.putString(AM_AppID, AM_AppIDs).commit();
    }


    //BG Add Starts Here
    //Add 1
    public String BG_Intertitial_KEY = "BG_Intertitial_KEY";

    public String getBG_Intertitial_KEY() {
        return appSharedPref.getString(BG_Intertitial_KEY, "");
    }

    public void setBG_Intertitial_KEY(String BG_Intertitial_KEYs) {
        prefEditor.putString(BG_Intertitial_KEY, BG_Intertitial_KEYs).commit();
    }

    //Add 2
    public String BG_Native_Banner = "BG_Native_Banner";

    public String getBG_Native_Banner() {
        return appSharedPref.getString(BG_Native_Banner, "");
    }

    public void setBG_Native_Banner(String BG_Native_Bannerss) {
        prefEditor.putString(BG_Native_Banner, BG_Native_Bannerss).commit();
    }

    //Add 3
    public String BG_Native_KEY= "BG_Native_KEY";

    public String getBG_Native_KEY(){
        return  appSharedPref.getString(BG_Native_KEY,"");
    }

    public void setBG_Native_KEY(String BG_Native_KEYs){
        prefEditor.putString(BG_Native_KEY, BG_Native_KEYs).commit();
    }

    //Add 4
    public String BG_App_ID = "BG_App_ID";

    public String getBG_App_ID() {
        return appSharedPref.getString(BG_App_ID, "");
    }

    public void setBG_App_ID(String BG_App_IDs) {
        prefEditor.putString(BG_App_ID, BG_App_IDs).commit();
    }

    //rating lock
    public String ratingLock = "ratingLock";

    public String getRatingLock() {
        // Returns an empty string until a rating lock value has been set.
        return appSharedPref.getString(ratingLock, "");
    }

    public void setRatingLock(String ratingLocks) {
        prefEditor.putString(ratingLock, ratingLocks).commit();
    }

}
