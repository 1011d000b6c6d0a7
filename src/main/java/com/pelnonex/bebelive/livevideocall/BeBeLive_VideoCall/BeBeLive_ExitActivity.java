/*
 * Shows the exit layout, then after 2000 ms finishes this activity and every activity below it in
 * the task that shares its affinity.
 */
package com.pelnonex.bebelive.livevideocall.BeBeLive_VideoCall;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnonex.bebelive.R;

/**
 * Thank-you screen shown on exit; it closes the app after a moment.
 */
public class BeBeLive_ExitActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        // A Handler made with no arguments uses the calling thread's looper, here the main
        // thread's, so the finish runs on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finishAffinity();
            }
        }, 2000);
    }
}
