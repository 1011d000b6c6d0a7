/*
 * Shows the caller's name and number taken from the launching intent. Answering swaps the ringing
 * panel for the video panel, plays the file in the intent's "videoPath" extra, and finishes when
 * playback ends. btnAnswer and btnDecline take a View, so a layout's onClick attribute can name
 * them. btnDecline stops any playback before finishing.
 */
package com.pelnonex.bebelive.livevideocall.BeBeLive_FakeCall;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.pelnonex.bebelive.R;

/**
 * The incoming fake call that MyBroadcastReceiver opens: the caller's name and number, answer to
 * play the contact's video full screen, decline or hang up to close.
 */
public class BeBeLive_ActivityFakeRinger extends Activity {
    public TextView txtName, txtNumber;
    public View llRinging;
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake_ringer);
        txtName = findViewById(R.id.txtName);
        txtNumber = findViewById(R.id.txtNumber);
        llRinging = findViewById(R.id.llRinging);
        videoView = findViewById(R.id.videoView);
        // These extras are read under DatabaseHandler's key constants, so the sender must use the
        // same keys. A missing extra gives null, which a TextView shows as empty text.
        txtName.setText(getIntent().getStringExtra(DatabaseHandler.name));
        txtNumber.setText(getIntent().getStringExtra(DatabaseHandler.number));
    }

    public void btnAnswer(View view) {
        llRinging.setVisibility(View.GONE);
        findViewById(R.id.rlVideo).setVisibility(View.VISIBLE);
        videoView.setVideoPath(getIntent().getStringExtra("videoPath"));
        // Playback starts only in the prepared callback, because the video path is prepared
        // asynchronously.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                finish();
            }
        });
    }

    public void btnDecline(View view) {
        videoView.stopPlayback();
        finish();
    }
}
