/*
 * Landing screen whose four button handlers each open another activity. Ads run only when the ad
 * status from AdsPrefs equals "1". In that case an interstitial is loaded and shown at creation,
 * and two native ad containers are filled.
 */
package com.pelnonex.bebelive.livevideocall.BeBeLive_VideoCall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnonex.bebelive.R;
import com.pelnonex.bebelive.livevideocall.BeBeLive_AdviceActivity.BeBeLive_AdviseActivity;
import com.pelnonex.bebelive.livevideocall.BeBeLive_AdviceActivity.BeBeLive_ChatRoomActivity;
import com.pelnonex.bebelive.livevideocall.BeBeLive_FakeCall.BeBeLive_ActivityMain3;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AdsPrefs;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AllAdsKeyPlace;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CommonAds;

public class BeBeLive_DashboardActivity extends AppCompatActivity {


    public AdsPrefs adsPrefs;
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_dashboard);

        adsPrefs = new AdsPrefs(BeBeLive_DashboardActivity.this);
        // equals compares exact text, so any other stored value, even "1" with spaces, skips every
        // ad call below.
        if (adsPrefs.getadd_status().equals("1")) {
            AllAdsKeyPlace.LoadInterstitialAds(BeBeLive_DashboardActivity.this);
            AllAdsKeyPlace.ShowInterstitialAdsOnCreate(BeBeLive_DashboardActivity.this);

            ImageView im_banner = findViewById(R.id.banner);
            CommonAds.NativeAdd(this, (FrameLayout) findViewById(R.id.nativeAdContainer), im_banner);
            CommonAds.NativeBannerAdd120(this, (FrameLayout) findViewById(R.id.nativeAdContainer2));

        }




    }

    /**
     * Each button handler has the public void method(View) shape that a layout onClick attribute
     * calls. It starts its activity on top of the dashboard without finishing it, so the back key
     * returns here.
     */
    public void btnStartApp(View view) {

        startActivity(new Intent(BeBeLive_DashboardActivity.this, BeBeLive_MainActivity.class));
    }

    public void btnVideoChatRoom(View view) {

        startActivity(new Intent(BeBeLive_DashboardActivity.this, BeBeLive_ChatRoomActivity.class));
    }

    public void btnAdvise(View view) {

        startActivity(new Intent(BeBeLive_DashboardActivity.this, BeBeLive_AdviseActivity.class));
    }

    public void btnFakeCall(View view) {

        startActivity(new Intent(BeBeLive_DashboardActivity.this, BeBeLive_ActivityMain3.class));
    }
}
