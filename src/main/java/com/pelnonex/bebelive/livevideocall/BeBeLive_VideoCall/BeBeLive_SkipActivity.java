/*
 * Shows a horizontal list of apps fetched from a web service, with a skip button to
 * BeBeLive_StartActivity, and on back an exit dialog that leads to BeBeLive_ExitActivity followed
 * by an interstitial. onCreate builds the interstitial, starts loading it, fills a native ad when
 * the ad status is "1", and sends the app list request. The app list and the interstitial are
 * static, so all instances share them and they outlive this activity. Closing the interstitial
 * starts loading the next one.
 */
package com.pelnonex.bebelive.livevideocall.BeBeLive_VideoCall;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnonex.bebelive.R;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AdsPrefs;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AllAdsKeyPlace;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CommonAds;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CustomAdsDesigns.Beans.Appdata;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CustomAdsDesigns.Beans.FmApater;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BeBeLive_SkipActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    /**
     * Endpoint for the app list; loadSdk sends a GET request to it.
     */
    public String sdkUrl = "http://apps-catalog.example/OUR_SHOP/OUR_SHOP/Web-services/Displayrecord.php?PackageName=sample_studio";
    /**
     * Static, so shared by every instance; loadSdk clears it before refilling it.
     */
    public static List<Appdata>sdkAppDatalist = new ArrayList<>();
    /**
     * Rebuilt in each onCreate, so a newer instance replaces the ad an older one made; the static
     * showAdmobInterstitial reads this field.
     */
    public static InterstitialAd mInterstitialAdMob;
    public FmApater apater;

    public AdsPrefs adsPrefs;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);
        adsPrefs = new AdsPrefs(this);
        // Must run before loadAdmobAd, which calls loadAd on this field.
        mInterstitialAdMob = showAdmobFullAd();
        loadAdmobAd();

        if (adsPrefs.getadd_status().equals("1")) {
            ImageView banner_admobe = findViewById(R.id.banner);
            FrameLayout nativeAdContainer = findViewById(R.id.nativeAdContainer);
            CommonAds.NativeAdd(this, nativeAdContainer, banner_admobe);


        }
        recyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        recyclerView.setLayoutManager(layoutManager);
        loadSdk();

    }

    /**
     * Opens BeBeLive_StartActivity without finishing this activity, so pressing back returns here.
     */
    public void btnSkip(View view)
    {
        startActivity(new Intent(this,BeBeLive_StartActivity.class));
    }

    /**
     * Sends the request on a new Volley queue, whose listeners run later on the main thread. The
     * list stays empty until a reply arrives; on a network error it stays empty and the error is
     * only logged.
     */
    public void loadSdk() {
        StringRequest sdkRequest = new StringRequest(Request.Method.GET, sdkUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Expects an object with an array under sdk_responce, whose items have
                    // AppName, Logo and PackageName. A missing key throws JSONException, which
                    // abandons the parse without setting an adapter and leaves any items read so
                    // far in the static list.
                    JSONArray jsonArray = object.getJSONArray("sdk_responce");
                    Log.e("dkkjnnjnbokk","holinkarry: "+object.toString());
                    // Clearing first keeps repeated loads from piling duplicates into the shared
                    // static list.
                    sdkAppDatalist.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object1 = jsonArray.getJSONObject(i);
                        Appdata data = new Appdata();
                        data.setAppName(object1.getString("AppName"));
                        data.setLogoUrl(object1.getString("Logo"));
                        data.setPackageName(object1.getString("PackageName"));
                        sdkAppDatalist.add(data);
                    }


                    // Shuffled so each load shows the apps in a new order; a new adapter over the
                    // shuffled list replaces the previous one.
                    Collections.shuffle(sdkAppDatalist);
                    apater = new FmApater(BeBeLive_SkipActivity.this, sdkAppDatalist);
                    recyclerView.setAdapter(apater);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("sdkloaderror","onErrorResponse: "+error.getMessage());
            }
        });
        Volley.newRequestQueue(BeBeLive_SkipActivity.this).add(sdkRequest);
    }
    /**
     * Creates the interstitial and sets its unit id from AdsPrefs and its listener; loading is
     * left to loadAdmobAd and showing to showAdmobInterstitial.
     */
    private InterstitialAd showAdmobFullAd() {
        AdsPrefs appPrefs = new AdsPrefs(this);
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(appPrefs.getAM_INTERTITIAL());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Closing an ad starts loading the next one, so isLoaded can become true again for
                // a later show.
                loadAdmobAd();
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }
        });
        return interstitialAd;
    }

    /**
     * Does nothing when no interstitial exists yet or the current one has not finished loading.
     */
    public static void showAdmobInterstitial() {
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }



    /**
     * Each call sends a new request marked with the test device id from AllAdsKeyPlace.
     */
    public void loadAdmobAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice(AllAdsKeyPlace.AM_TEST_DEVICE);
        mInterstitialAdMob.loadAd(builder.build());
    }

    /**
     * Replaces the default back behaviour: back opens an exit dialog instead of finishing. The
     * dialog is not cancelable, so only its Yes and No buttons close it.
     */
    @Override
    public void onBackPressed() {

        Log.e("Error","Error");
        final Dialog exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.exit_dialog);
        exitDialog.setCancelable(false);
        exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        exitDialog.show();

        // Margins scale with the screen width in pixels: on a 1080 px wide screen rlMain gets a
        // 162 px top margin (15%) and txtDetails gets 108 px (10%).
        final int width = this.getWindowManager().getDefaultDisplay().getWidth();
        RelativeLayout rlMain = exitDialog.findViewById(R.id.rlMain);
        TextView txtDetails = exitDialog.findViewById(R.id.txtDetails);

        FrameLayout adContainer = exitDialog.findViewById(R.id.nativeAdContainer);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, (width * 15)/100, 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlMain.setLayoutParams(layoutParams);


        RelativeLayout.LayoutParams layoutParamstxtDetails = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParamstxtDetails.setMargins(0, (width * 10)/100, 0, 0);
        layoutParamstxtDetails.addRule(RelativeLayout.CENTER_HORIZONTAL);
        txtDetails.setLayoutParams(layoutParamstxtDetails);
            CommonAds.NativeAdd(this, adContainer);
        LinearLayout llNo = exitDialog.findViewById(R.id.llNo);
        LinearLayout llYes = exitDialog.findViewById(R.id.llYes);

        llYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Yes opens BeBeLive_ExitActivity, closes the dialog and finishes this activity,
                // then shows the interstitial only if one has loaded.
                startActivity(new Intent(BeBeLive_SkipActivity.this, BeBeLive_ExitActivity.class));
                exitDialog.dismiss();
                finish();
                showAdmobInterstitial();
            }
        });
        llNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No only closes the dialog and leaves this activity running.
                exitDialog.dismiss();
            }
        });

    }

}
