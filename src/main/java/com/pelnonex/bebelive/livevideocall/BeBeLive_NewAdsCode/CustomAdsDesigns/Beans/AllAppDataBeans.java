/*
 * Holds one promoted app's six text fields (id, package name, logo, name, promo text and
 * description) as public fields with matching getters and setters. Nothing is checked, so any
 * field may be null or empty.
 */
package com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CustomAdsDesigns.Beans;

public class AllAppDataBeans {
    public String App_Id;
    public String App_PackageName;
    public String App_Logo;
    public String App_Name;
    public String App_Promo;
    public String App_Desc;

    /**
     * Arguments come in the same order the fields are declared. All six are Strings, so swapping
     * two of them still compiles, and callers must keep this order.
     */
    public AllAppDataBeans(String app_Id, String app_PackageName, String app_Logo, String app_Name, String app_Promo, String app_Desc) {
        App_Id = app_Id;
        App_PackageName = app_PackageName;
        App_Logo = app_Logo;
        App_Name = app_Name;
        App_Promo = app_Promo;
        App_Desc = app_Desc;
    }

    public String getApp_Desc() {
        return App_Desc;
    }

    public String getApp_Id() {
        return App_Id;
    }

    public String getApp_Logo() {
        return App_Logo;
    }

    public String getApp_Name() {
        return App_Name;
    }

    public String getApp_PackageName() {
        return App_PackageName;
    }

    public String getApp_Promo() {
        return App_Promo;
    }

    public void setApp_Desc(String app_Desc) {
        App_Desc = app_Desc;
    }

    public void setApp_Id(String app_Id) {
        App_Id = app_Id;
    }

    public void setApp_Logo(String app_Logo) {
        App_Logo = app_Logo;
    }

    public void setApp_Name(String app_Name) {
        App_Name = app_Name;
    }

    public void setApp_PackageName(String app_PackageName) {
        App_PackageName = app_PackageName;
    }

    public void setApp_Promo(String app_Promo) {
        App_Promo = app_Promo;
    }
}
