/*
 * Shows the third advice screen, which has a lighter ad setup and a single exit. When AdsPrefs
 * reports the status "1", it loads and shows an interstitial and fills one native slot paired with
 * its banner image. Unlike the other advice screens, it sets up no second native slot and no
 * 120-size banner. Its only button opens the chat room.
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

public class BeBeLive_AdviseActivity3 extends AppCompatActivity {


    public AdsPrefs adsPrefs;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advise3);
        adsPrefs = new AdsPrefs(this);
        // The native ad needs both nativeAdContainer and banner to exist in activity_advise3, and
        // those lookups run only inside this check.
        if (adsPrefs.getadd_status().equals("1")) {

            AllAdsKeyPlace.LoadInterstitialAds(BeBeLive_AdviseActivity3.this);

            AllAdsKeyPlace.ShowInterstitialAdsOnCreate(BeBeLive_AdviseActivity3.this);
            ImageView banner =  findViewById(R.id.banner);
            CommonAds.NativeAdd(BeBeLive_AdviseActivity3.this, findViewById(R.id.nativeAdContainer),banner);



        }
    }


    /**
     * The chat room is started on top of this screen, so Back returns to it.
     */
    public void btnChat3(View view) {
        startActivity(new Intent(BeBeLive_AdviseActivity3.this,BeBeLive_ChatRoomActivity.class));
    }
}
