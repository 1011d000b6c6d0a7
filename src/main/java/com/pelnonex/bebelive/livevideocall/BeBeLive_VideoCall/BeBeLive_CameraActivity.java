/*
 * Plays a randomly chosen video from the shared list in ApplicationClass while a front camera
 * preview runs on a surface drawn above it. onCreate finds the views, takes the list and loads an
 * interstitial ad. It then wires the camera surface callbacks and starts the video. Loading
 * overlays with shimmer text stay up until the video is prepared. A tap or the video's end stops
 * playback and shows the interstitial; the back key stops playback and closes the screen without
 * an ad.
 */
package com.pelnonex.bebelive.livevideocall.BeBeLive_VideoCall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnonex.bebelive.R;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AllAdsKeyPlace;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CustomAdsDesigns.Beans.RandomDataModel;
import com.pelnonex.bebelive.livevideocall.VideoCallLive.ApplicationClass;
import com.romainpiel.shimmer.ShimmerTextView;

import com.romainpiel.shimmer.Shimmer;

import java.util.ArrayList;
import java.util.Collections;

public class BeBeLive_CameraActivity extends AppCompatActivity {
    public VideoView mpw_video_player;
    public LinearLayout llLoadCamera, llLoad;
    public ImageView imgEnd;
    public Camera mCamera;
    public SurfaceView surfaceView1;
    public boolean previewing;
    public SurfaceHolder surfaceHolder;
    /**
     * Id of the opened camera, later passed to setCameraDisplayOrientation so the rotation is
     * computed for that sensor.
     */
    public int mCurrentCamIndex = 0;
    public ArrayList<RandomDataModel> arrayList;
    public ShimmerTextView shimmer_tv,shimmer_tv_camera;

    /**
     * Walks every camera id and tries Camera.open on the front-facing ones, recording in
     * mCurrentCamIndex the id whose Camera is returned. Returns null when the device has no front
     * camera or every open attempt throws.
     */
    private Camera openFrontFacingCameraGingerbread() {
        Camera open;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        open = null;
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                try {
                    open = Camera.open(i);
                    this.mCurrentCamIndex = i;
                } catch (RuntimeException e) {
                    // Camera.open throws when the camera is in use or unavailable; logging it here
                    // lets the loop and the screen carry on.
                    Log.e("error", "Camera failed to open: " + e.getLocalizedMessage());
                }
            }
        }
        return open;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_match_call);
        this.mpw_video_player = findViewById(R.id.mpw_video_player);
        this.surfaceView1 = findViewById(R.id.surfaceView1);
        this.llLoadCamera = findViewById(R.id.llLoadCamera);
        this.llLoad = findViewById(R.id.llLoad);
        this.imgEnd = findViewById(R.id.imgEnd);
        this.shimmer_tv = findViewById(R.id.shimmer_tv);
        this.shimmer_tv_camera = findViewById(R.id.shimmer_tv_camera);
        this.surfaceHolder = this.surfaceView1.getHolder();
        try {
            arrayList = new ArrayList<>();
            // The new list made above is replaced at once by the application-wide list, held by
            // reference, so the shuffle in setVideo reorders that shared list too.
            this.arrayList = ApplicationClass.getInstance().arrayList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Loads the ad now so it is ready when a tap or the end of the video shows it.
        AllAdsKeyPlace.LoadInterstitialAds(this);

        setCamera();
        setVideo();
    }

    public void onClick(View view) {
        this.mpw_video_player.stopPlayback();
        updateCallStatus();
        AllAdsKeyPlace.ShowInterstitialAds(this, "True");
    }

    public void onBackPressed() {
        this.mpw_video_player.stopPlayback();
        updateActiveStatus();
        finish();
    }

    @SuppressLint("MissingPermission")
    public void updateActiveStatus() {

    }

    @SuppressLint("MissingPermission")
    public void updateCallStatus() {

    }

    private void setCamera() {
        try {
            // Opens the front camera here; surfaceCreated opens it again only after
            // surfaceDestroyed has released it.
            this.mCamera = openFrontFacingCameraGingerbread();
            this.previewing = false;
            this.surfaceHolder.addCallback(new SurfaceHolder.Callback() {
                public void surfaceCreated(SurfaceHolder surfaceHolder) {
                    if (mCamera == null) {
                        mCamera = openFrontFacingCameraGingerbread();
                    }

                    // If no front camera opened, mCamera is null here and there is no preview.
                    if (mCamera != null && mCamera.getParameters().getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    }
                }

                public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                    // A running preview has to be stopped before the display surface is set again,
                    // which is why the previewing flag is checked first.
                    if (previewing) {
                        mCamera.stopPreview();
                        previewing = false;
                    }
                    try {
                        // Any failure here, including a null mCamera, is swallowed. previewing
                        // then stays false, so the next surfaceChanged starts cleanly.
                        mCamera.setPreviewDisplay(surfaceHolder);
                        mCamera.startPreview();
                        previewing = true;
                        setCameraDisplayOrientation(BeBeLive_CameraActivity.this, mCurrentCamIndex, mCamera);
                    } catch (Exception unused) {
                    }
                }

                public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                    if (mCamera != null) {
                        mCamera.stopPreview();
                        mCamera.release();
                    }
                    // Clearing the field lets surfaceCreated open a fresh camera when the surface
                    // returns, since a released Camera cannot be used again.
                    mCamera = null;
                    previewing = false;
                }
            });
            // Older devices need the push-buffer surface type for camera preview.
            this.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            this.surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
            // Placing the preview surface on top keeps it visible over the video view, and the
            // transparent format lets undrawn areas show through.
            this.surfaceView1.setZOrderOnTop(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rotates the preview so it looks upright at the current screen rotation, using the sensor
     * orientation from CameraInfo.
     */
    public static void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        int degrees;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int result = 0;
        if (rotation == Surface.ROTATION_0) {
            degrees = 0;
        } else if (rotation == Surface.ROTATION_90) {
            degrees = 90;
        } else if (rotation == Surface.ROTATION_180) {
            degrees = 180;
        } else if (rotation == Surface.ROTATION_270) {
            degrees = 270;
        } else {
            degrees = 0;
        }
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front camera previews are mirrored, so the sum is taken and then reversed. With
            // sensor orientation 270 and the screen at 0: (270 + 0) % 360 = 270, and (360 - 270) %
            // 360 = 90.
            result = (360 - ((cameraInfo.orientation + degrees) % 360)) % 360;
        } else {
            // Back cameras subtract the screen angle instead, and adding 360 keeps the value
            // positive. With orientation 90 and the screen at 180: (90 - 180 + 360) % 360 = 270.
            result = ((cameraInfo.orientation - degrees) + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }




    private void setVideo() {

        try {
            llLoad.setVisibility(View.VISIBLE);
            llLoadCamera.setVisibility(View.VISIBLE);

            new Shimmer().start(shimmer_tv);
            new Shimmer().start(shimmer_tv_camera);


            // Shuffling and then taking item 0 picks a random video. A null list throws in shuffle
            // and an empty one in get(0); the catch below absorbs either, and the loading overlays
            // stay on screen.
            Collections.shuffle(arrayList);
            mpw_video_player.setVideoURI(Uri.parse(arrayList.get(0).getVideo_Name()));
            Log.e("TAG", arrayList.get(0).getVideo_Name());

            mpw_video_player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mediaPlayer) {
                    new Shimmer().cancel();
                    // The overlays are hidden only once the player is prepared, so they cover the
                    // wait while the video loads.
                    llLoad.setVisibility(View.GONE);
                    llLoadCamera.setVisibility(View.GONE);

                    mediaPlayer.start();
                }
            });
            this.mpw_video_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // When the video finishes, playback stops and the interstitial is shown, as on
                    // a tap.
                    mpw_video_player.stopPlayback();
                    updateActiveStatus();
                    AllAdsKeyPlace.ShowInterstitialAds(BeBeLive_CameraActivity.this, "True");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void onDestroy() {
        super.onDestroy();
        updateActiveStatus();
    }


}
