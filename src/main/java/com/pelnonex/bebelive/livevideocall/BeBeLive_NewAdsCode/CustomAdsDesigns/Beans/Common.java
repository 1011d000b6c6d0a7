/*
 * Holds one shared, mutable static event name that starts as "Click".
 */
package com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CustomAdsDesigns.Beans;

public class Common {
    public static String EventName = "Click";
}
