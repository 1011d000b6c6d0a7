/*
 * Shows the second advice screen and sets up the same ads as the first one. Only when AdsPrefs
 * reports the status "1" does it load and show an interstitial, fill two native slots paired with
 * banner images, and fill one 120-size native banner slot. Its buttons open the third advice
 * screen, the fifth advice screen or the chat room. Each one stacks the new activity over this
 * one, which keeps running underneath.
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

public class BeBeLive_AdviseActivity2 extends AppCompatActivity {


    public AdsPrefs adsPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advise2);

        adsPrefs = new AdsPrefs(this);
        // When the status is anything other than "1", the interstitial calls and all three ad
        // containers are skipped, and only the layout is shown.
        if (adsPrefs.getadd_status().equals("1")) {

            AllAdsKeyPlace.LoadInterstitialAds(BeBeLive_AdviseActivity2.this);

            AllAdsKeyPlace.ShowInterstitialAdsOnCreate(BeBeLive_AdviseActivity2.this);
            ImageView banner =  findViewById(R.id.banner);
            CommonAds.NativeAdd(BeBeLive_AdviseActivity2.this, findViewById(R.id.nativeAdContainer),banner);

            ImageView banner2 =  findViewById(R.id.banner2);
            CommonAds.NativeAdd(BeBeLive_AdviseActivity2.this, findViewById(R.id.nativeAdContainer3),banner2);

            CommonAds.NativeBannerAdd120(this, findViewById(R.id.nativeAdContainer2));


        }
    }

    /**
     * btnadvise3 goes to the third advice screen, and btnadvise5 below goes to the fifth.
     */
    public void btnadvise3(View view) {
        startActivity(new Intent(BeBeLive_AdviseActivity2.this,BeBeLive_AdviseActivity3.class));
    }

    public void btnadvise5(View view) {
        startActivity(new Intent(BeBeLive_AdviseActivity2.this,BeBeLive_AdviseActivity5.class));
    }

    public void btnChat2(View view) {
        startActivity(new Intent(BeBeLive_AdviseActivity2.this,BeBeLive_ChatRoomActivity.class));
    }
}
