/*
 * Shows the chat room screen, which every advice screen can open. Unlike those screens, it does
 * not read AdsPrefs. So on every onCreate it loads and shows an interstitial, fills one native
 * slot with its banner image, and fills one 120-size native banner slot. Its single button starts
 * ConnectActivity1 on top of this screen.
 */
package com.pelnonex.bebelive.livevideocall.BeBeLive_AdviceActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnonex.bebelive.R;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AllAdsKeyPlace;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CommonAds;
import com.pelnonex.bebelive.livevideocall.VideoCallLive.ConnectActivity1;

public class BeBeLive_ChatRoomActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_room);


        // This is not gated on the ad status, so the interstitial is requested even when the
        // advice screens hide their ads.
        AllAdsKeyPlace.LoadInterstitialAds(BeBeLive_ChatRoomActivity.this);

        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(BeBeLive_ChatRoomActivity.this);

        ImageView banner =  findViewById(R.id.banner);
        CommonAds.NativeAdd(BeBeLive_ChatRoomActivity.this, findViewById(R.id.nativeAdContainer),banner);
        CommonAds.NativeBannerAdd120(this, findViewById(R.id.nativeAdContainer2));


    }


    /**
     * Starts ConnectActivity1 and keeps this screen on the back stack.
     */
    public void btnChatRoom(View view) {
        startActivity(new Intent(BeBeLive_ChatRoomActivity.this, ConnectActivity1.class));
    }
}
