/*
 * Menu screen that leads to the contact list, the schedule screen and the add-contact screen.
 * onCreate first asks for storage write permission. Then, if the ad status flag is "1", it loads
 * an interstitial and fills two native ad containers. Last, it wires four click handlers, each of
 * which starts one activity or goes back. The answer to the permission request comes back in
 * onRequestPermissionsResult under request code 1, where a refusal only shows a toast.
 */
package com.pelnonex.bebelive.livevideocall.BeBeLive_FakeCall;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnonex.bebelive.R;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AdsPrefs;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AllAdsKeyPlace;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CommonAds;

public class BeBeLive_ActivityMain3 extends AppCompatActivity
{
    public ImageView add_contact,call_list;
    public Activity activity;
    public Context context;
    public ConnectionDetector connection;
    public AdsPrefs adsPrefs;

    private void checkRunTimePermission()
    {
        // Runtime permission checks exist only from API 23. Below that, permissions are granted at
        // install, so nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            int permission1 = checkSelfPermission(WRITE_EXTERNAL_STORAGE);
            int permission2 = checkSelfPermission(WRITE_EXTERNAL_STORAGE);
            // Both checks read the same permission, so the request is made exactly when
            // WRITE_EXTERNAL_STORAGE is not yet granted.
            if (permission1 != PackageManager.PERMISSION_GRANTED && permission2 != PackageManager.PERMISSION_GRANTED)
            {
                // Request code 1 is the case matched in onRequestPermissionsResult. Changing one
                // means changing the other.
                requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE},1);
            }
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        checkRunTimePermission();
        adsPrefs = new AdsPrefs(this);
        // Ads are set up only when the status string equals "1". Otherwise the ad containers are
        // left untouched.
        if(adsPrefs.getadd_status().equals("1")) {
            AllAdsKeyPlace.LoadInterstitialAds(this);
            AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

            // NativeAdd is given both the native container and the banner image view from this
            // layout.
            ImageView merge_add = findViewById(R.id.banner);
            FrameLayout frameLayout = findViewById(R.id.nativeAdContainer);
            CommonAds.NativeAdd(this, frameLayout, merge_add);

            FrameLayout adContainerView2 = findViewById(R.id.nativeAdContainer2);
            CommonAds.NativeBannerAdd120(this,adContainerView2);
        }
        connection = new ConnectionDetector(BeBeLive_ActivityMain3.this);
        activity=BeBeLive_ActivityMain3.this;
        context=BeBeLive_ActivityMain3.this;

        add_contact= findViewById(R.id.add_contact);
        call_list= findViewById(R.id.call_list);

        // Each button starts its target activity on top of this one without finishing it, so
        // pressing back from there returns to this menu.
        call_list.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                startActivity(new Intent(BeBeLive_ActivityMain3.this, BeBeLive_ActivityInstantCall.class));
            }
        });
        findViewById(R.id.schedulecall).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                startActivity(new Intent(BeBeLive_ActivityMain3.this,BeBeLive_ActivityScheduleCall.class));
            }
        });
        add_contact.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View view)
                                           {
                                               Intent intent=new Intent(BeBeLive_ActivityMain3.this, BeBeLive_ActivityAdd_Person.class);
                                               startActivity(intent);

                                           }
                                       }

        );
        // The back image behaves like the system back key and closes this menu.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onBackPressed();
            }
        });
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch (requestCode) {
            case 1:
                // An empty results array means the request was cancelled, and it is treated like a
                // denial. Any request code other than 1 falls through and is ignored.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
                {
                    Toast.makeText(BeBeLive_ActivityMain3.this, "No Permissions ", Toast.LENGTH_SHORT).show();
                } return;
        }
    }
}
