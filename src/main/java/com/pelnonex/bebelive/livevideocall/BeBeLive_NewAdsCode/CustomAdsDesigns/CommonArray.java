package com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CustomAdsDesigns;

import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CustomAdsDesigns.Beans.AllAppDataBeans;

import java.util.ArrayList;

/**
 * The promoted apps that FirebaseDownloadService1 downloads, shared by every in-house ad.
 */
public class CommonArray {
    /**
     * Shared and mutable, and empty until filled, so every reader must handle an empty list.
     */
    public static ArrayList<AllAppDataBeans> allDataBens = new ArrayList<>();
}
