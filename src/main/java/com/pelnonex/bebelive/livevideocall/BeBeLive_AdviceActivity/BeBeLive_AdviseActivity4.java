/*
 * Shows the fourth advice screen, with the same gated ad setup as the first screen. Only when
 * AdsPrefs reports the status "1" does it load and show an interstitial and fill two native slots
 * with banner images and one 120-size banner slot. Its buttons open the second advice screen, the
 * third advice screen or the chat room. Each new activity is stacked over this one.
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

public class BeBeLive_AdviseActivity4 extends AppCompatActivity {


    public AdsPrefs adsPrefs;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advise4);

        adsPrefs = new AdsPrefs(this);
        // With any other status, none of the ad containers is looked up or filled.
        if (adsPrefs.getadd_status().equals("1")) {

            AllAdsKeyPlace.LoadInterstitialAds(BeBeLive_AdviseActivity4.this);

            AllAdsKeyPlace.ShowInterstitialAdsOnCreate(BeBeLive_AdviseActivity4.this);
            ImageView banner =  findViewById(R.id.banner);
            CommonAds.NativeAdd(BeBeLive_AdviseActivity4.this, findViewById(R.id.nativeAdContainer),banner);

            ImageView banner2 =  findViewById(R.id.banner2);
            CommonAds.NativeAdd(BeBeLive_AdviseActivity4.this, findViewById(R.id.nativeAdContainer3),banner2);

            CommonAds.NativeBannerAdd120(this, findViewById(R.id.nativeAdContainer2));


        }

    }

    /**
     * Opens the second advice screen, so the stack can go back down into earlier screens.
     */
    public void btnadvise2(View view) {
        startActivity(new Intent(BeBeLive_AdviseActivity4.this,BeBeLive_AdviseActivity2.class));
    }

    /**
     * Despite the name, btnadvise4 starts the third advice screen, not this fourth one.
     */
    public void btnadvise4(View view) {
        startActivity(new Intent(BeBeLive_AdviseActivity4.this,BeBeLive_AdviseActivity3.class));
    }

    public void btnChat1(View view) {
        startActivity(new Intent(BeBeLive_AdviseActivity4.this,BeBeLive_ChatRoomActivity.class));
    }
}
