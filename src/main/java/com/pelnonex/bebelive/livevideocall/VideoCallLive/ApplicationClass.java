package com.pelnonex.bebelive.livevideocall.VideoCallLive;

import android.app.Activity;
import android.app.Application;

import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CustomAdsDesigns.Beans.RandomDataModel;

import java.util.ArrayList;

/**
 * The application: holds the clips FirebaseDownloadService publishes and the activity that
 * started the last call.
 */
public class ApplicationClass extends Application {
    /**
     * Set in onCreate, so it is null until the application has been created.
     */
    public static ApplicationClass instance;
    /**
     * Kept in memory only, so it is lost with the process.
     */
    public ArrayList<RandomDataModel> arrayList = new ArrayList<>();
    public Activity activity;

    public static ApplicationClass getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
