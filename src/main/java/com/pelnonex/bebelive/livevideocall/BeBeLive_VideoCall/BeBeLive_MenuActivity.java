/*
 * Shows a menu whose three buttons each open another screen, but only once seven runtime
 * permissions are all granted: fine and coarse location, camera, phone calls, audio recording,
 * phone state and storage. If any is missing, the tap requests them instead. checkPermission and
 * requestPermission cover the same seven, and onRequestPermissionsResult handles request code 101
 * by toasting the outcome and, when Android allows, explaining and asking again. Ads load when the
 * stored ad status is "1".
 */
package com.pelnonex.bebelive.livevideocall.BeBeLive_VideoCall;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pelnonex.bebelive.R;
import com.pelnonex.bebelive.livevideocall.BeBeLive_AdviceActivity.BeBeLive_AdviseActivity;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AdsPrefs;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AllAdsKeyPlace;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CommonAds;
import com.pelnonex.bebelive.livevideocall.VideoCallLive.ConnectActivity1;

public class BeBeLive_MenuActivity extends AppCompatActivity {
    public AdsPrefs adsPrefs;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        adsPrefs = new AdsPrefs(this);

        // Runtime permission checks apply from Android 6.0 (M) onward; on older versions
        // permissions are granted at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission();}

        // The interstitial and native ads are set up only when the ad status is "1".
        if (adsPrefs.getadd_status().equals("1")) {
            AllAdsKeyPlace.LoadInterstitialAds(this);
            AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

            ImageView banner_admobe = findViewById(R.id.banner);
            FrameLayout nativeAdContainer = findViewById(R.id.nativeAdContainer);
            CommonAds.NativeAdd(this, nativeAdContainer, banner_admobe);
            FrameLayout nativeAdContainer2 = findViewById(R.id.nativeAdContainer2);
            CommonAds.NativeBannerAdd120(this, nativeAdContainer2);


        }
    }

    /**
     * Returns true only when all seven permissions are granted; any single denial makes it false,
     * which sends every button to requestPermission.
     */
    private boolean checkPermission() {
        int FINE_LOCATION = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        int CAMERA = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
        int CALL_PHONE = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE);
        int COURSE_LOCATION = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        int RECORD_AUDIO = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
        int READ_PHONE_STATE = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE);

        int READ_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);


        return  FINE_LOCATION == PackageManager.PERMISSION_GRANTED&&CAMERA == PackageManager.PERMISSION_GRANTED && CALL_PHONE == PackageManager.PERMISSION_GRANTED && COURSE_LOCATION == PackageManager.PERMISSION_GRANTED && RECORD_AUDIO == PackageManager.PERMISSION_GRANTED && READ_PHONE_STATE == PackageManager.PERMISSION_GRANTED && READ_EXTERNAL_STORAGE == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Asks for the same seven permissions under code 101. The order matters, because
     * onRequestPermissionsResult reads index 0 as fine location and index 1 as camera.
     */
    private void requestPermission()
    {
        ActivityCompat.requestPermissions(this
                , new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, 101);

    }
    /**
     * When any permission is missing this requests them instead of navigating, so after granting
     * them the user must tap again to open ConnectActivity1.
     */
    public void btn_goapp(View view){

        if (checkPermission() == false) {
        requestPermission();
    } else {
        startActivity(new Intent(this, ConnectActivity1.class));
    }
    }
    /**
     * Same permission gate as btn_goapp, opening BeBeLive_DashboardActivity.
     */
    public void btn_Dating(View view){
         if (checkPermission() == false) {
            requestPermission();
        } else {
            startActivity(new Intent(this, BeBeLive_DashboardActivity.class));
        }

    }
    /**
     * Same permission gate as btn_goapp, opening BeBeLive_AdviseActivity.
     */
    public void btn_Advice(View view){


         if (checkPermission() == false) {
            requestPermission();
        } else {
            startActivity(new Intent(this, BeBeLive_AdviseActivity.class));
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101:


                // An empty grantResults means the request was interrupted, and then nothing is
                // shown.
                if (grantResults.length > 0) {

                    boolean locationAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean cameraAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;


                    // Only fine location and camera decide which toast appears; the other five
                    // results are not consulted.
                    if (locationAccepted && cameraAccepted)

                        Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
                    else {
                        Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();


                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // This is true after an ordinary denial, so the explanation dialog
                            // appears. After "don't ask again" it is false, and the user sees only
                            // the Denied toast.
                            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                showMessageOKCancel("You need to allow access to both the permissions",
                                        new DialogInterface.OnClickListener() {
                                            @TargetApi(Build.VERSION_CODES.M)
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    // The second request asks for the full set again.
                                                    requestPermission();

                                                }
                                            }
                                        });
                                return;
                            }
                        }

                    }
                }


                break;
        }
    }
    /**
     * OK runs okListener; Cancel has no listener, so it only dismisses the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton("OK", okListener);
        builder.setNegativeButton("Cancel", null);
        builder.create().show();
    }
}
