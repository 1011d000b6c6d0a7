/*
 * An Android screen that starts a random one-to-one video call. Tapping the call button shows a
 * blocking progress dialog and posts the device's Android ID to a remote endpoint through Volley.
 * A JSON reply carrying a room id leads to connectToRoom, which builds the WebRTC call settings
 * from intent extras or the default shared preferences and starts CallActivity for a result. Any
 * request error, or any exception while reading the reply or launching the call, opens
 * BeBeLive_CameraActivity instead. The static helpers read the static sharedPref, key strings and
 * activity that onCreate fills, so onCreate must run before any of them.
 */
package com.pelnonex.bebelive.livevideocall.VideoCallLive;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnonex.bebelive.R;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AdsPrefs;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AllAdsKeyPlace;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CommonAds;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CustomAdsDesigns.Beans.AppPrefs;
import com.pelnonex.bebelive.livevideocall.BeBeLive_VideoCall.BeBeLive_CameraActivity;
import com.skyfishjy.library.RippleBackground;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

public class ConnectActivity1 extends Activity {

    public static final String TAG = "ConnectActivity";
    public static final int CONNECTION_REQUEST = 1;
    public TextView connectButton;
    /**
     * Static and set only in onCreate, so connectToRoom and the sharedPrefGet helpers see the
     * preferences and key names of the most recently created instance; before onCreate they are
     * null.
     */
    public static SharedPreferences sharedPref;
    public static String keyprefResolution;
    public static String keyprefFps;
    public static String keyprefVideoBitrateType;
    public static String keyprefVideoBitrateValue;
    public static String keyprefAudioBitrateType;
    public static String keyprefAudioBitrateValue;
    public static String keyprefRoomServerUrl;
    /**
     * Static reference that the static helpers use for getString, getIntent, starting activities
     * and building dialogs; onCreate replaces it each time an instance is created.
     */
    public static Activity activity;

    /**
     * Created anew by progress() on each tap and dismissed only from the Volley callbacks, because
     * the dialog is neither cancelable nor closable by an outside touch.
     */
    public ProgressDialog pd;
    public static final String TAG_REQUEST = "MY_TAG";
    /**
     * A fresh request queue is created on every getAppSettingData call rather than once per
     * activity.
     */
    public RequestQueue mVolleyQueue;
    public JsonObjectRequest jsonObjRequest;

    /**
     * Filled from the "RoomId" field of the server reply and prefixed with "Videocall_" to form
     * the room id passed to connectToRoom.
     */
    public String roomid;
    public String success;
    public AdsPrefs adsPrefs;
    public ImageView centerImage;
    public TextView txtConnect;

    // Starts the random call setup when the call button is tapped
    public final View.OnClickListener connectListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Switches the button text and centre image to the in-call look before the request is
            // sent; the non-cancelable dialog then blocks further taps until a callback dismisses
            // it.
            connectButton.setText("Disconnect");
            centerImage.setImageResource(R.drawable.diss_call);
            txtConnect.setVisibility(View.VISIBLE);
            progress(ConnectActivity1.this);
            new AppPrefs(ConnectActivity1.this);
            getAppSettingData("https://randomcall.example/Web_RTC/getrandomvideostars.php");
        }
    };

    // Collects the call settings from the intent or the preferences and opens CallActivity
    public static void connectToRoom(String roomId, boolean commandLineRun, boolean loopback,
                                      boolean useValuesFromIntent, int runTimeMs) {

        // The room server URL comes only from preferences, never from the intent, and is checked
        // by validateUrl before anything is launched.
        String roomUrl = sharedPref.getString(keyprefRoomServerUrl, activity.getString(
                R.string.pref_room_server_url_default));

        // Each flag is read through sharedPrefGetBoolean: with useValuesFromIntent it takes the
        // named intent extra, otherwise the preference, and either way falls back to the resource
        // default. The only call shown passes false, so every value comes from preferences.
        boolean videocallEnabled = sharedPrefGetBoolean(R.string.pref_videocall_key,
                "org.appspot.apprtc.VIDEO_CALL", R.string.pref_videocall_default, useValuesFromIntent);
        boolean screencaptureEnabled = sharedPrefGetBoolean(R.string.pref_screencapture_key,
                "org.appspot.apprtc.SCREENCAPTURE", R.string.pref_screencapture_default, useValuesFromIntent);
        boolean camera2Enabled = sharedPrefGetBoolean(R.string.pref_camera2_key, "org.appspot.apprtc.CAMERA2",
                R.string.pref_camera2_default, useValuesFromIntent);
        String videoCodec = sharedPrefGetString(R.string.pref_videocodec_key, "org.appspot.apprtc.VIDEOCODEC",
                R.string.pref_videocodec_default, useValuesFromIntent);
        String audioCodec = sharedPrefGetString(R.string.pref_audiocodec_key, "org.appspot.apprtc.AUDIOCODEC",
                R.string.pref_audiocodec_default, useValuesFromIntent);
        boolean hwCodec = sharedPrefGetBoolean(R.string.pref_hwcodec_key, "org.appspot.apprtc.HWCODEC",
                R.string.pref_hwcodec_default, useValuesFromIntent);
        boolean captureToTexture = sharedPrefGetBoolean(R.string.pref_capturetotexture_key,
                "org.appspot.apprtc.CAPTURETOTEXTURE", R.string.pref_capturetotexture_default, useValuesFromIntent);

        // Zero in both width and height means unset. Intent extras are tried first only when
        // useValuesFromIntent is true, and the resolution preference fills in whatever is still
        // zero.
        int videoWidth = 0;
        int videoHeight = 0;
        if (useValuesFromIntent) {
            videoWidth = activity.getIntent().getIntExtra("org.appspot.apprtc.VIDEO_WIDTH", 0);
            videoHeight = activity.getIntent().getIntExtra("org.appspot.apprtc.VIDEO_HEIGHT", 0);
        }
        if (videoWidth == 0 && videoHeight == 0) {
            String resolution =
                    sharedPref.getString(keyprefResolution, activity.getString(R.string.pref_resolution_default));
            // The pattern splits on runs of spaces and the letter x, so a value such as "1280 x
            // 720" gives ["1280", "720"] and a 1280 by 720 size. Anything that does not yield
            // exactly two parts, or fails to parse, leaves both at zero.
            String[] dimensions = resolution.split("[ x]+");
            if (dimensions.length == 2) {
                try {
                    videoWidth = Integer.parseInt(dimensions[0]);
                    videoHeight = Integer.parseInt(dimensions[1]);
                } catch (NumberFormatException e) {
                    videoWidth = 0;
                    videoHeight = 0;
                }
            }
        }


        int cameraFps = 0;
        if (useValuesFromIntent) {
            cameraFps = activity.getIntent().getIntExtra("org.appspot.apprtc.VIDEO_FPS", 0);
        }
        // The same fallback applies to frame rate: a preference such as "30 fps" splits into
        // ["30", "fps"], and only the first token is parsed, giving 30. A value without exactly
        // two tokens keeps 0.
        if (cameraFps == 0) {
            String fps = sharedPref.getString(keyprefFps, activity.getString(R.string.pref_fps_default));
            String[] fpsValues = fps.split("[ x]+");
            if (fpsValues.length == 2) {
                try {
                    cameraFps = Integer.parseInt(fpsValues[0]);
                } catch (NumberFormatException e) {
                    cameraFps = 0;
                }
            }
        }


        // The intent name here is spelled "org.appsopt..." and the same spelling is used when the
        // extra is written further down, so the read and the write stay matched.
        boolean captureQualitySlider = sharedPrefGetBoolean(R.string.pref_capturequalityslider_key,
                "org.appsopt.apprtc.VIDEO_CAPTUREQUALITYSLIDER",
                R.string.pref_capturequalityslider_default, useValuesFromIntent);


        // A start bitrate of 0 means no override. A custom value is read only when the
        // bitrate-type preference differs from its default string; for example, a changed type
        // with value "1700" gives 1700.
        int videoStartBitrate = 0;
        if (useValuesFromIntent) {
            videoStartBitrate = activity.getIntent().getIntExtra("org.appspot.apprtc.VIDEO_BITRATE", 0);
        }
        if (videoStartBitrate == 0) {
            String bitrateTypeDefault = activity.getString(R.string.pref_maxvideobitrate_default);
            String bitrateType = sharedPref.getString(keyprefVideoBitrateType, bitrateTypeDefault);
            if (!bitrateType.equals(bitrateTypeDefault)) {
                String bitrateValue = sharedPref.getString(keyprefVideoBitrateValue,
                        activity.getString(R.string.pref_maxvideobitratevalue_default));
                videoStartBitrate = Integer.parseInt(bitrateValue);
            }
        }

        // Audio start bitrate follows the same rule as video: 0 unless the type preference has
        // moved off its default, in which case the stored value string is parsed.
        int audioStartBitrate = 0;
        if (useValuesFromIntent) {
            audioStartBitrate = activity.getIntent().getIntExtra("org.appspot.apprtc.AUDIO_BITRATE", 0);
        }
        if (audioStartBitrate == 0) {
            String bitrateTypeDefault = activity.getString(R.string.pref_startaudiobitrate_default);
            String bitrateType = sharedPref.getString(keyprefAudioBitrateType, bitrateTypeDefault);
            if (!bitrateType.equals(bitrateTypeDefault)) {
                String bitrateValue = sharedPref.getString(keyprefAudioBitrateValue,
                        activity.getString(R.string.pref_startaudiobitratevalue_default));
                audioStartBitrate = Integer.parseInt(bitrateValue);
            }
        }



        boolean useOpenSLES = sharedPrefGetBoolean(R.string.pref_opensles_key, "org.appspot.apprtc.OPENSLES",
                R.string.pref_opensles_default, useValuesFromIntent);

        boolean disableBuiltInAEC = sharedPrefGetBoolean(R.string.pref_disable_built_in_aec_key,
                "org.appspot.apprtc.DISABLE_BUILT_IN_AEC", R.string.pref_disable_built_in_aec_default,
                useValuesFromIntent);
        boolean disableBuiltInAGC = sharedPrefGetBoolean(R.string.pref_disable_built_in_agc_key,
                "org.appspot.apprtc.DISABLE_BUILT_IN_AGC", R.string.pref_disable_built_in_agc_default,
                useValuesFromIntent);
        boolean disableBuiltInNS = sharedPrefGetBoolean(R.string.pref_disable_built_in_ns_key,
                "org.appspot.apprtc.DISABLE_BUILT_IN_NS", R.string.pref_disable_built_in_ns_default,
                useValuesFromIntent);
        boolean disableWebRtcAGCAndHPF = sharedPrefGetBoolean(R.string.pref_disable_webrtc_agc_and_hpf_key,
                "org.appspot.apprtc.DISABLE_WEBRTC_GAIN_CONTROL", R.string.pref_disable_webrtc_agc_and_hpf_default,
                useValuesFromIntent);

        boolean noAudioProcessing = sharedPrefGetBoolean(R.string.pref_noaudioprocessing_key,
                "org.appspot.apprtc.NOAUDIOPROCESSING", R.string.pref_noaudioprocessing_default,
                useValuesFromIntent);
        boolean aecDump = sharedPrefGetBoolean(R.string.pref_aecdump_key, "org.appspot.apprtc.AECDUMP",
                R.string.pref_aecdump_default, useValuesFromIntent);
        boolean saveInputAudioToFile = sharedPrefGetBoolean(R.string.pref_enable_save_input_audio_to_file_key,
                "org.appspot.apprtc.SAVE_INPUT_AUDIO_TO_FILE", R.string.pref_enable_save_input_audio_to_file_default,
                useValuesFromIntent);

        boolean enableVideoFec = sharedPrefGetBoolean(R.string.pref_flexfec_key,
                "org.appspot.apprtc.FLEXFEC", R.string.pref_flexfec_default, useValuesFromIntent);

        boolean displayHud = sharedPrefGetBoolean(R.string.pref_displayhud_key,
                "org.appspot.apprtc.DISPLAY_HUD", R.string.pref_displayhud_default, useValuesFromIntent);
        boolean tracing = sharedPrefGetBoolean(R.string.pref_tracing_key, "org.appspot.apprtc.TRACING",
                R.string.pref_tracing_default, useValuesFromIntent);
        boolean rtcEventLogEnabled = sharedPrefGetBoolean(R.string.pref_enable_rtceventlog_key,
                "org.appspot.apprtc.ENABLE_RTCEVENTLOG", R.string.pref_enable_rtceventlog_default,
                useValuesFromIntent);

        boolean dataChannelEnabled = sharedPrefGetBoolean(R.string.pref_enable_datachannel_key,
                "org.appspot.apprtc.DATA_CHANNEL_ENABLED", R.string.pref_enable_datachannel_default,
                useValuesFromIntent);

        boolean ordered =
                sharedPrefGetBoolean(R.string.pref_ordered_key, "org.appspot.apprtc.ORDERED", R.string.pref_ordered_default,
                        useValuesFromIntent);
        boolean negotiated = sharedPrefGetBoolean(R.string.pref_negotiated_key,
                "org.appspot.apprtc.NEGOTIATED", R.string.pref_negotiated_default, useValuesFromIntent);
        // Integer settings go through sharedPrefGetInteger, which stores them in preferences as
        // strings and falls back to the resource default when the stored text is not a number.
        int maxRetrMs = sharedPrefGetInteger(R.string.pref_max_retransmit_time_ms_key,
                "org.appspot.apprtc.MAX_RETRANSMITS_MS", R.string.pref_max_retransmit_time_ms_default,
                useValuesFromIntent);
        int maxRetr = sharedPrefGetInteger(R.string.pref_max_retransmits_key,
                "org.appspot.apprtc.MAX_RETRANSMITS", R.string.pref_max_retransmits_default, useValuesFromIntent);
        int dataId = sharedPrefGetInteger(R.string.pref_data_id_key, "org.appspot.apprtc.ID",
                R.string.pref_data_id_default, useValuesFromIntent);


        String protocol = sharedPrefGetString(R.string.pref_data_protocol_key, "org.appspot.apprtc.PROTOCOL",
                R.string.pref_data_protocol_default, useValuesFromIntent);


        // The call starts only for an http or https room URL; otherwise validateUrl shows an error
        // dialog and nothing is launched. The progress dialog has already been dismissed by then.
        if (validateUrl(roomUrl)) {
            Uri url = Uri.parse(roomUrl);
            // REORDER_TO_FRONT brings a running CallActivity forward instead of stacking a second
            // one.
            Intent intent = new Intent(activity, CallActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // The server URL travels as the intent data and the room id as an extra; the remaining
            // extras carry the settings read above under the same names used to read them.
            intent.setData(url);
            intent.putExtra("org.appspot.apprtc.ROOMID", roomId);
            intent.putExtra("org.appspot.apprtc.LOOPBACK", loopback);
            intent.putExtra("org.appspot.apprtc.VIDEO_CALL", videocallEnabled);
            intent.putExtra("org.appspot.apprtc.SCREENCAPTURE", screencaptureEnabled);
            intent.putExtra("org.appspot.apprtc.CAMERA2", camera2Enabled);
            intent.putExtra("org.appspot.apprtc.VIDEO_WIDTH", videoWidth);
            intent.putExtra("org.appspot.apprtc.VIDEO_HEIGHT", videoHeight);
            intent.putExtra("org.appspot.apprtc.VIDEO_FPS", cameraFps);
            intent.putExtra("org.appsopt.apprtc.VIDEO_CAPTUREQUALITYSLIDER", captureQualitySlider);
            intent.putExtra("org.appspot.apprtc.VIDEO_BITRATE", videoStartBitrate);
            intent.putExtra("org.appspot.apprtc.VIDEOCODEC", videoCodec);
            intent.putExtra("org.appspot.apprtc.HWCODEC", hwCodec);
            intent.putExtra("org.appspot.apprtc.CAPTURETOTEXTURE", captureToTexture);
            intent.putExtra("org.appspot.apprtc.FLEXFEC", enableVideoFec);
            intent.putExtra("org.appspot.apprtc.NOAUDIOPROCESSING", noAudioProcessing);
            intent.putExtra("org.appspot.apprtc.AECDUMP", aecDump);
            intent.putExtra("org.appspot.apprtc.SAVE_INPUT_AUDIO_TO_FILE", saveInputAudioToFile);
            intent.putExtra("org.appspot.apprtc.OPENSLES", useOpenSLES);
            intent.putExtra("org.appspot.apprtc.DISABLE_BUILT_IN_AEC", disableBuiltInAEC);
            intent.putExtra("org.appspot.apprtc.DISABLE_BUILT_IN_AGC", disableBuiltInAGC);
            intent.putExtra("org.appspot.apprtc.DISABLE_BUILT_IN_NS", disableBuiltInNS);
            intent.putExtra("org.appspot.apprtc.DISABLE_WEBRTC_GAIN_CONTROL", disableWebRtcAGCAndHPF);
            intent.putExtra("org.appspot.apprtc.AUDIO_BITRATE", audioStartBitrate);
            intent.putExtra("org.appspot.apprtc.AUDIOCODEC", audioCodec);
            intent.putExtra("org.appspot.apprtc.DISPLAY_HUD", displayHud);
            intent.putExtra("org.appspot.apprtc.TRACING", tracing);
            intent.putExtra("org.appspot.apprtc.ENABLE_RTCEVENTLOG", rtcEventLogEnabled);
            intent.putExtra("org.appspot.apprtc.CMDLINE", commandLineRun);
            intent.putExtra("org.appspot.apprtc.RUNTIME", runTimeMs);

            intent.putExtra("org.appspot.apprtc.DATA_CHANNEL_ENABLED", dataChannelEnabled);

            // The data-channel options are attached only when the channel is enabled, so
            // CallActivity finds them absent otherwise.
            if (dataChannelEnabled) {
                intent.putExtra("org.appspot.apprtc.ORDERED", ordered);
                intent.putExtra("org.appspot.apprtc.MAX_RETRANSMITS_MS", maxRetrMs);
                intent.putExtra("org.appspot.apprtc.MAX_RETRANSMITS", maxRetr);
                intent.putExtra("org.appspot.apprtc.PROTOCOL", protocol);
                intent.putExtra("org.appspot.apprtc.NEGOTIATED", negotiated);
                intent.putExtra("org.appspot.apprtc.ID", dataId);
            }

            // File-related extras are copied through only when values come from the intent and
            // only if present, so an absent extra stays absent instead of becoming a default.
            if (useValuesFromIntent) {
                if (activity.getIntent().hasExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA")) {
                    String videoFileAsCamera =
                            activity.getIntent().getStringExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA");
                    intent.putExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA", videoFileAsCamera);
                }

                if (activity.getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE")) {
                    String saveRemoteVideoToFile =
                            activity.getIntent().getStringExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE");
                    intent.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE", saveRemoteVideoToFile);
                }
                if (activity.getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH")) {
                    int saveRemoteVideoToFileWidth =
                            activity.getIntent().getIntExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH", 0);
                    intent.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH", saveRemoteVideoToFileWidth);
                }
                if (activity.getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT")) {
                    int saveRemoteVideoToFileHeight =
                            activity.getIntent().getIntExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT", 0);
                    intent.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT", saveRemoteVideoToFileHeight);
                }
            }
            // The request code is matched in onActivityResult, which forwards CallActivity's
            // result and closes this screen.
            activity.startActivityForResult(intent, CONNECTION_REQUEST);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onBackPressed() {
        finish();
    }

    @SuppressLint("MissingPermission")
    private void getAppSettingData(String url) {
        // The device's ANDROID_ID is the only identifier sent, as the DeviceId query parameter.
        @SuppressLint("HardwareIds") String deviceId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);

        mVolleyQueue = Volley.newRequestQueue(this);
        // The query is appended to the given URL by string concatenation, then parsed and rebuilt
        // into the request URL.
        Uri.Builder b = Uri.parse(url + "?" + "DeviceId=" + deviceId).buildUpon();
        // A POST with a null JSON body, so the device id travels only in the query string.
        jsonObjRequest = new JsonObjectRequest(Request.Method.POST, b.toString(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Failures while dismissing are caught and printed so that reading the reply
                    // still runs.
                    pd.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // A reply such as {"RoomId":"42","Success":"1"} leads to
                    // connectToRoom("Videocall_42", ...). A missing field makes getString throw,
                    // and any exception from connectToRoom lands in the same catch, opening the
                    // camera screen.
                    roomid = response.getString("RoomId");
                    success = response.getString("Success");
                    // Passing false for useValuesFromIntent makes every call setting come from
                    // preferences; loopback and command-line mode are off and the run time is 0.
                    connectToRoom("Videocall_" + roomid, false, false, false, 0);
                } catch (Exception e) {
                    try {
                        pd.dismiss();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    // Fallback when the reply cannot be used: the dialog is closed and
                    // BeBeLive_CameraActivity is shown instead of a call.
                    startActivity(new Intent(ConnectActivity1.this, BeBeLive_CameraActivity.class));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    pd.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Every error, of any type, opens the camera screen; the type checks that follow
                // do not change this outcome.
                startActivity(new Intent(ConnectActivity1.this, BeBeLive_CameraActivity.class));
                if (!(error instanceof NetworkError) && !(error instanceof ServerError) && !(error instanceof AuthFailureError) && !(error instanceof ParseError)
                        && !(error instanceof NoConnectionError)) {
                    boolean isTimeout = error instanceof TimeoutError;
                }
            }
        });
        // 30000 ms timeout, one retry and a backoff multiplier of 1.0, so the retry waits the same
        // 30 s and a dead server can hold the dialog for about two attempts.
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                1, 1.0f));
        // The tag lets queued requests be cancelled as a group through the queue.
        jsonObjRequest.setTag(TAG_REQUEST);
        mVolleyQueue.add(jsonObjRequest);
    }


    /**
     * The dialog cannot be dismissed by back or by an outside touch, so only the response and
     * error callbacks close it.
     */
    private void progress(Context mContext) {
        pd = new ProgressDialog(mContext);
        pd.setMessage("Chat Setup....");
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        pd.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers this instance with the application object in addition to the static field set
        // below.
        ApplicationClass.getInstance().activity = this;
        // With readAgain false, the XML defaults are written only if they have never been applied,
        // so values the user has changed are kept.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // Preference key names are resolved here once so the static connectToRoom can read them
        // without a Context.
        keyprefResolution = getString(R.string.pref_resolution_key);
        keyprefFps = getString(R.string.pref_fps_key);
        keyprefVideoBitrateType = getString(R.string.pref_maxvideobitrate_key);
        keyprefVideoBitrateValue = getString(R.string.pref_maxvideobitratevalue_key);
        keyprefAudioBitrateType = getString(R.string.pref_startaudiobitrate_key);
        keyprefAudioBitrateValue = getString(R.string.pref_startaudiobitratevalue_key);
        keyprefRoomServerUrl = getString(R.string.pref_room_server_url_key);
        setContentView(R.layout.activity_main2);
        // Must be set before any static helper runs, since they all call through this reference.
        activity = this;
        adsPrefs = new AdsPrefs(this);
        connectButton = findViewById(R.id.imgBtnMakeCall);
        connectButton.setOnClickListener(connectListener);
        // Native, banner and interstitial ads are loaded only when the stored ad status equals
        // "1".
        if (adsPrefs.getadd_status().equals("1")){
            ImageView banner_add = findViewById(R.id.banner);
            FrameLayout frameLayout = findViewById(R.id.nativeAdContainer);
            CommonAds.NativeAdd(activity,frameLayout,banner_add);
            AllAdsKeyPlace.LoadInterstitialAds(activity);
            AllAdsKeyPlace.ShowInterstitialAdsOnCreate(activity);
        }
        // Starts the ripple animation behind the call button as soon as the screen is created.
        RippleBackground rippleBackground = findViewById(R.id.content1);
        rippleBackground.startRippleAnimation();

        centerImage = findViewById(R.id.centerImage);
        txtConnect = findViewById(R.id.txtConnect);
    }


    @Override
    public void onActivityResult(
            int requestCode, int resultCode, Intent data) {
        // Only results for CONNECTION_REQUEST are forwarded to the caller before finishing; other
        // request codes are ignored.
        if (requestCode == CONNECTION_REQUEST) {
            setResult(resultCode);
            finish();
        }
    }

    public static boolean sharedPrefGetBoolean(
            int attributeId, String intentName, int defaultId, boolean useFromIntent) {
        // Boolean.valueOf yields true only for "true" in any letter case; any other resource text
        // gives false.
        boolean defaultValue = Boolean.valueOf(activity.getString(defaultId));
        if (useFromIntent) {
            // With useFromIntent the preference is never consulted; a missing extra yields the
            // resource default.
            return activity.getIntent().getBooleanExtra(intentName, defaultValue);
        } else {
            String attributeName = activity.getString(attributeId);
            return sharedPref.getBoolean(attributeName, defaultValue);
        }
    }

    public static String sharedPrefGetString(
            int attributeId, String intentName, int defaultId, boolean useFromIntent) {
        String defaultValue = activity.getString(defaultId);
        if (useFromIntent) {
            // A missing string extra returns null, which is replaced by the resource default.
            String value = activity.getIntent().getStringExtra(intentName);
            if (value != null) {
                return value;
            }
            return defaultValue;
        } else {
            String attributeName = activity.getString(attributeId);
            return sharedPref.getString(attributeName, defaultValue);
        }
    }

    public static int sharedPrefGetInteger(
            int attributeId, String intentName, int defaultId, boolean useFromIntent) {

        String defaultString = activity.getString(defaultId);
        // The resource default must parse as an integer; otherwise NumberFormatException leaves
        // this method for the caller.
        int defaultValue = Integer.parseInt(defaultString);

        if (useFromIntent) {
            return activity.getIntent().getIntExtra(intentName, defaultValue);
        } else {
            String attributeName = activity.getString(attributeId);
            // Integers are stored in preferences as strings, so a stored "abc" parses with an
            // error and the resource default is returned instead.
            String value = sharedPref.getString(attributeName, defaultString);

            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
    }


    public static boolean validateUrl(String url) {
        // Accepts any URL that URLUtil recognises as http or https; every other input shows the
        // dialog and returns false.
        if (URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url)) {
            return true;
        }

        // Blocking dialog with the rejected URL formatted into its message; the single button just
        // closes it, and the caller receives false.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getText(R.string.invalid_url_title))
                .setMessage(activity.getString(R.string.invalid_url_text, url))
                .setCancelable(false)
                .setNeutralButton(R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                .create()
                .show();
        return false;
    }
}
