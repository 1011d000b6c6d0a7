/*
 * Robolectric tests for the call flow. ConnectActivity1 asks a remote random-call service for a
 * room and starts CallActivity, or BeBeLive_CameraActivity when the answer has no room. The camera
 * screen plays a clip from ApplicationClass's list over a front camera preview. Network answers
 * arrive asynchronously, so connect and openCall poll with waitUntil until an activity starts, or
 * until the call has a client id or is finishing. Each test begins with cleared ad state and a new
 * random ANDROID_ID. The fake call tests add clips to the shared list and shape the cameras with
 * ShadowCamera before building the camera screen.
 */
package com.pelnonex.bebelive;

import static com.pelnonex.bebelive.AppTestSupport.nextStartedActivity;
import static com.pelnonex.bebelive.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CustomAdsDesigns.Beans.RandomDataModel;
import com.pelnonex.bebelive.livevideocall.BeBeLive_VideoCall.BeBeLive_CameraActivity;
import com.pelnonex.bebelive.livevideocall.VideoCallLive.ApplicationClass;
import com.pelnonex.bebelive.livevideocall.VideoCallLive.CallActivity;
import com.pelnonex.bebelive.livevideocall.VideoCallLive.ConnectActivity1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.UUID;

/** Runs against the stand-in server (stubs/server/start.sh). */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {

    @Before
    public void setUp() {
        AppTestSupport.resetAdState();
        setDeviceId(UUID.randomUUID().toString());
    }

    /**
     * Writes the given id as ANDROID_ID into Settings.Secure through the application's content
     * resolver. The test that expects an answer without a room writes an empty id.
     */
    private static void setDeviceId(String id) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    /** Taps connect and waits for the screen the answer opens. */
    private static Intent connect(ConnectActivity1 connect) throws Exception {
        // A lambda cannot assign a local variable, so a one-element array carries the intent found
        // by the poll back out to the caller.
        connect.findViewById(R.id.imgBtnMakeCall).performClick();
        Intent[] opened = new Intent[1];
        waitUntil("the answer of the random call service", () -> (opened[0] = nextStartedActivity()) != null);
        return opened[0];
    }

    /**
     * The wait ends when the call has a client id from the room server, or when the call is
     * finishing because it was turned away. Either way the caller gets the activity back to check
     * which case happened.
     */
    private static CallActivity openCall(Intent intent) throws Exception {
        CallActivity call = Robolectric.buildActivity(CallActivity.class, intent).setup().get();
        waitUntil("the room's answer", () -> call.clientId != null || call.isFinishing());
        return call;
    }

    @Test
    public void connectOpensTheCallForTheServedRoom() throws Exception {
        ConnectActivity1 connect = Robolectric.buildActivity(ConnectActivity1.class).setup().get();
        connect.findViewById(R.id.imgBtnMakeCall).performClick();
        // Before any answer arrives, tapping connect shows a ProgressDialog, relabels the button
        // Disconnect and makes the connecting text visible.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        assertEquals("Disconnect", ((TextView) connect.findViewById(R.id.imgBtnMakeCall)).getText().toString());
        assertEquals(View.VISIBLE, connect.findViewById(R.id.txtConnect).getVisibility());

        Intent[] opened = new Intent[1];
        waitUntil("the answer of the random call service", () -> (opened[0] = nextStartedActivity()) != null);
        assertEquals(CallActivity.class.getName(), opened[0].getComponent().getClassName());
        // The served room id is Videocall_ followed by digits, the request went to the random-call
        // service, and the intent's data is the room server. The progress dialog is gone once the
        // answer is handled.
        assertTrue(opened[0].getStringExtra("org.appspot.apprtc.ROOMID").matches("Videocall_\\d+"));
        assertTrue(connect.jsonObjRequest.getUrl().startsWith("https://randomcall.example/"));
        assertEquals("https://callroom.example", opened[0].getDataString());
        assertFalse(progress.isShowing());
    }

    @Test
    public void connectOpensTheFakeCallWhenTheAnswerHasNoRoom() throws Exception {
        setDeviceId("");
        ConnectActivity1 connect = Robolectric.buildActivity(ConnectActivity1.class).setup().get();
        assertEquals(BeBeLive_CameraActivity.class.getName(), connect(connect).getComponent().getClassName());
    }

    @Test
    public void connectToRoomPutsTheSettingsOnTheCall() {
        ConnectActivity1 connect = Robolectric.buildActivity(ConnectActivity1.class).setup().get();
        // With no saved preferences, the call gets 640x480 at 30 fps, bitrate 0, VP8 video, OPUS
        // audio and a data channel ID of -1.
        ConnectActivity1.connectToRoom("Videocall_7", false, false, false, 0);
        Intent call = nextStartedActivity();
        assertEquals(640, call.getIntExtra("org.appspot.apprtc.VIDEO_WIDTH", 0));
        assertEquals(480, call.getIntExtra("org.appspot.apprtc.VIDEO_HEIGHT", 0));
        assertEquals(30, call.getIntExtra("org.appspot.apprtc.VIDEO_FPS", 0));
        assertEquals(0, call.getIntExtra("org.appspot.apprtc.VIDEO_BITRATE", -1));
        assertTrue(call.getBooleanExtra("org.appspot.apprtc.VIDEO_CALL", false));
        assertEquals("VP8", call.getStringExtra("org.appspot.apprtc.VIDEOCODEC"));
        assertEquals("OPUS", call.getStringExtra("org.appspot.apprtc.AUDIOCODEC"));
        assertEquals(-1, call.getIntExtra("org.appspot.apprtc.ID", 0));

        // commit() writes synchronously, so the next connectToRoom sees these values. The
        // resolution string gives width 1280, Manual mode makes the bitrate value 2500 apply, and
        // turning the data channel off drops the ID extra entirely.
        PreferenceManager.getDefaultSharedPreferences(connect).edit()
                .putString(connect.getString(R.string.pref_resolution_key), "1280 x 720")
                .putString(connect.getString(R.string.pref_maxvideobitrate_key), "Manual")
                .putString(connect.getString(R.string.pref_maxvideobitratevalue_key), "2500")
                .putBoolean(connect.getString(R.string.pref_enable_datachannel_key), false).commit();
        ConnectActivity1.connectToRoom("Videocall_7", false, false, false, 0);
        call = nextStartedActivity();
        assertEquals(1280, call.getIntExtra("org.appspot.apprtc.VIDEO_WIDTH", 0));
        assertEquals(2500, call.getIntExtra("org.appspot.apprtc.VIDEO_BITRATE", 0));
        assertFalse(call.hasExtra("org.appspot.apprtc.ID"));
    }

    @Test
    public void invalidRoomServerUrlShowsTheDialogAndStartsNothing() {
        ConnectActivity1 connect = Robolectric.buildActivity(ConnectActivity1.class).setup().get();
        // A room server value with no scheme, such as callroom, cannot form a valid URL. The
        // screen then shows the error dialog naming it and starts no activity.
        PreferenceManager.getDefaultSharedPreferences(connect).edit()
                .putString(connect.getString(R.string.pref_room_server_url_key), "callroom").commit();
        ConnectActivity1.connectToRoom("Videocall_7", false, false, false, 0);
        assertNull(nextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(AppTestSupport.findText(dialog.getWindow().getDecorView(),
                "The URL or room name you entered resulted in an invalid URL: callroom"));
    }

    @Test
    public void callJoinsShowsItsStateHangsUpAndConnectFinishesWithItsResult() throws Exception {
        ActivityController<ConnectActivity1> controller = Robolectric.buildActivity(ConnectActivity1.class).setup();
        Intent intent = connect(controller.get());
        // All joins reuse the same intent and room. The first caller waits alone, the second
        // connects, and the third is turned away, finishing with RESULT_CANCELED.
        CallActivity first = openCall(intent);
        assertEquals(intent.getStringExtra("org.appspot.apprtc.ROOMID"), first.txtRoom.getText().toString());
        assertEquals("Waiting for the other side...", first.txtStatus.getText().toString());
        CallActivity second = openCall(intent);
        assertEquals("Connected", second.txtStatus.getText().toString());
        CallActivity third = openCall(intent);
        assertTrue(third.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(third).getResultCode());

        // Hanging up finishes the first call with RESULT_OK. A fourth join then connects again, so
        // the place the first call freed can be taken.
        AppTestSupport.clickText(first.getWindow().getDecorView(), "Hang Up");
        assertTrue(first.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(first).getResultCode());
        CallActivity fourth = openCall(intent);
        assertEquals("Connected", fourth.txtStatus.getText().toString());
        AppTestSupport.clickText(second.getWindow().getDecorView(), "Hang Up");
        AppTestSupport.clickText(fourth.getWindow().getDecorView(), "Hang Up");

        // Feeding RESULT_OK back to the connect screen finishes it with that same result code.
        shadowOf(controller.get()).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(controller.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
    }

    private static BeBeLive_CameraActivity openFakeCall(String... clips) {
        // Clips are appended to the application's shared list, never replacing what is there. A
        // later call with no arguments therefore still sees clips added earlier in the same test.
        for (String clip : clips) {
            RandomDataModel model = new RandomDataModel();
            model.setVideo_Name(clip);
            ApplicationClass.getInstance().arrayList.add(model);
        }
        return Robolectric.buildActivity(BeBeLive_CameraActivity.class).setup().get();
    }

    /** A player as the video view hands it on once the clip is prepared. */
    static MediaPlayer preparedPlayer() throws Exception {
        // Registers a 1000 ms clip with zero preparation delay, so prepare() returns straight away
        // with a player ready to start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("clip"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("clip");
        player.prepare();
        return player;
    }

    @Test
    public void fakeCallPlaysARandomClipAndEndsThroughTheInterstitial() throws Exception {
        BeBeLive_CameraActivity camera = openFakeCall("http://appconfig.example/files/clip1.mp4",
                "http://appconfig.example/files/clip2.mp4");
        VideoView player = camera.findViewById(R.id.mpw_video_player);
        // One of the two queued clips is chosen, and the loading overlay stays visible until the
        // video is prepared.
        assertTrue(shadowOf(player).getVideoURIString().matches("http://appconfig.example/files/clip[12].mp4"));
        assertEquals(View.VISIBLE, camera.findViewById(R.id.llLoad).getVisibility());

        MediaPlayer prepared = preparedPlayer();
        // The shadow VideoView never prepares anything itself, so the test calls its prepared
        // listener directly. That call starts playback and hides both loading overlays.
        shadowOf(player).getOnPreparedListener().onPrepared(prepared);
        assertTrue(prepared.isPlaying());
        assertEquals(View.GONE, camera.findViewById(R.id.llLoad).getVisibility());
        assertEquals(View.GONE, camera.findViewById(R.id.llLoadCamera).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the looper first runs any work the prepared callback posted. Completion of the
        // clip then finishes the activity.
        shadowOf(player).getOnCompletionListener().onCompletion(prepared);
        assertTrue(camera.isFinishing());

        // No clips are passed here, but the two from above are still in the shared list. Both the
        // end button and the back key finish the screen.
        BeBeLive_CameraActivity ended = openFakeCall();
        shadowOf(Looper.getMainLooper()).idle();
        ended.findViewById(R.id.imgEnd).performClick();
        assertTrue(ended.isFinishing());

        BeBeLive_CameraActivity back = openFakeCall();
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }

    @Test
    public void fakeCallPreviewsTheFrontCameraItOpenedFirstAndGoesOnWithoutOne() {
        // Camera 0 keeps the default facing, which is back, and camera 1 faces front. The activity
        // opens a camera during setup, and surfaceCreated must keep that same instance rather than
        // open another.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamera.addCameraInfo(1, front);
        BeBeLive_CameraActivity camera = openFakeCall();
        Camera opened = camera.mCamera;
        assertNotNull(opened);
        for (SurfaceHolder.Callback callback : shadowOf(camera.surfaceView1).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(camera.surfaceHolder);
        }
        assertSame(opened, camera.mCamera);

        // With only a back-facing camera, creating and destroying the surface leaves mCamera null
        // without failing the screen.
        ShadowCamera.clearCameraInfo();
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        BeBeLive_CameraActivity noFrontCamera = openFakeCall();
        for (SurfaceHolder.Callback callback : shadowOf(noFrontCamera.surfaceView1).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(noFrontCamera.surfaceHolder);
            callback.surfaceDestroyed(noFrontCamera.surfaceHolder);
        }
        assertNull(noFrontCamera.mCamera);
    }

    @Test
    public void fakeCallWithoutClipsStaysLoading() {
        // An emptied list gives the player no URI. Both loading overlays stay visible and the
        // activity keeps running.
        ApplicationClass.getInstance().arrayList.clear();
        BeBeLive_CameraActivity camera = openFakeCall();
        assertNull(shadowOf((VideoView) camera.findViewById(R.id.mpw_video_player)).getVideoURIString());
        assertEquals(View.VISIBLE, camera.findViewById(R.id.llLoad).getVisibility());
        assertEquals(View.VISIBLE, camera.findViewById(R.id.llLoadCamera).getVisibility());
        assertFalse(camera.isFinishing());
    }
}
