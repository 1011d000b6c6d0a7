/*
 * Shows the start layout, with ads only when add_status is exactly "1". The start button opens the
 * menu screen, and this screen stays in the back stack behind it.
 */
package com.pelnonex.bebelive.livevideocall.BeBeLive_VideoCall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnonex.bebelive.R;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AdsPrefs;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AllAdsKeyPlace;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CommonAds;

/**
 * Screen after Skip that leads into the app through the menu.
 */
public class BeBeLive_StartActivity extends AppCompatActivity {
    public AdsPrefs adsPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        adsPrefs = new AdsPrefs(this);
        // Any other status, "0" included, skips all ad work and leaves the ad slots empty. The
        // interstitial is loaded before the create-time show is asked for.
        if (adsPrefs.getadd_status().equals("1")) {
            AllAdsKeyPlace.LoadInterstitialAds(this);
            AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

            ImageView banner_admobe = findViewById(R.id.banner);
            FrameLayout nativeAdContainer = findViewById(R.id.nativeAdContainer);
            CommonAds.NativeAdd(this, nativeAdContainer, banner_admobe);
        }
    }

    public void btnStart(View view) {
        // This screen is not finished here, so pressing back from the menu returns to it.
        startActivity(new Intent(this, BeBeLive_MenuActivity.class));
    }
}
