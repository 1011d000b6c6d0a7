/*
 * Shows the fifth advice screen, with the shared gated ad setup. When AdsPrefs reports the status
 * "1", it loads and shows an interstitial, fills two native slots paired with banner images, and
 * fills one 120-size native banner slot. Its buttons open the fourth advice screen, the third
 * advice screen or the chat room. Each new screen is started on top of this one.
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

public class BeBeLive_AdviseActivity5 extends AppCompatActivity {


    public AdsPrefs adsPrefs;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advise5);
        adsPrefs = new AdsPrefs(this);
        // Ads are shown only for the exact string "1". Any other value leaves the screen without
        // ads.
        if (adsPrefs.getadd_status().equals("1")) {

            AllAdsKeyPlace.LoadInterstitialAds(BeBeLive_AdviseActivity5.this);

            AllAdsKeyPlace.ShowInterstitialAdsOnCreate(BeBeLive_AdviseActivity5.this);
            ImageView banner =  findViewById(R.id.banner);
            CommonAds.NativeAdd(BeBeLive_AdviseActivity5.this, findViewById(R.id.nativeAdContainer),banner);

            ImageView banner2 =  findViewById(R.id.banner2);
            CommonAds.NativeAdd(BeBeLive_AdviseActivity5.this, findViewById(R.id.nativeAdContainer3),banner2);

            CommonAds.NativeBannerAdd120(this, findViewById(R.id.nativeAdContainer2));


        }
    }

    /**
     * Despite the name, btnadvise3 opens the fourth advice screen.
     */
    public void btnadvise3(View view) {
        startActivity(new Intent(BeBeLive_AdviseActivity5.this,BeBeLive_AdviseActivity4.class));
    }

    public void btnChat2(View view) {
        startActivity(new Intent(BeBeLive_AdviseActivity5.this,BeBeLive_ChatRoomActivity.class));
    }
    /**
     * btnadvise5 opens the third advice screen, not this one.
     */
    public void btnadvise5(View view) {
        startActivity(new Intent(BeBeLive_AdviseActivity5.this,BeBeLive_AdviseActivity3.class));
    }
}
