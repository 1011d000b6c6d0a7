/*
 * Shows the first advice screen and links it to more advice screens and the chat room. onCreate
 * sets the layout first. Then, only when AdsPrefs reports the status "1", it loads and shows an
 * interstitial, fills two native ad slots, each paired with its banner image, and fills one
 * 120-size native banner slot. With any other status the screen shows without ads. Each button
 * handler starts a new activity on top of this one and does not finish it, so Back returns here.
 */
package com.pelnonex.bebelive.livevideocall.BeBeLive_AdviceActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnonex.bebelive.R;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AdsPrefs;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AllAdsKeyPlace;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CommonAds;

public class BeBeLive_AdviseActivity extends AppCompatActivity {
    public AdsPrefs adsPrefs;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advise);
        adsPrefs = new AdsPrefs(this);
        // All ad view lookups sit inside this check, so the ad containers are left as the layout
        // defines them when ads are off.
        if (adsPrefs.getadd_status().equals("1")) {

            AllAdsKeyPlace.LoadInterstitialAds(BeBeLive_AdviseActivity.this);

            AllAdsKeyPlace.ShowInterstitialAdsOnCreate(BeBeLive_AdviseActivity.this);

            ImageView banner =  findViewById(R.id.banner);
            CommonAds.NativeAdd(BeBeLive_AdviseActivity.this, findViewById(R.id.nativeAdContainer),banner);

            ImageView banner2 =  findViewById(R.id.banner2);
            CommonAds.NativeAdd(BeBeLive_AdviseActivity.this, findViewById(R.id.nativeAdContainer3),banner2);

            CommonAds.NativeBannerAdd120(this, findViewById(R.id.nativeAdContainer2));


        }

    }

    /**
     * Opens the second advice screen. Each handler keeps the public void (View) signature that a
     * layout android:onClick binding needs.
     */
    public void btnadvise2(View view) {
        startActivity(new Intent(BeBeLive_AdviseActivity.this,BeBeLive_AdviseActivity2.class));
    }

    public void btnChat1(View view) {
        startActivity(new Intent(BeBeLive_AdviseActivity.this,BeBeLive_ChatRoomActivity.class));
    }
    public void btnadvise4(View view) {
        startActivity(new Intent(BeBeLive_AdviseActivity.this,BeBeLive_AdviseActivity4.class));
    }
}
