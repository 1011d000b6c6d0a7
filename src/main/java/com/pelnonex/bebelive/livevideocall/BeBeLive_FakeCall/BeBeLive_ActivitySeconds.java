/*
 * Shows one contact received through intent extras, with a circular seek bar for picking a delay
 * in seconds. After that delay, a wake-up alarm broadcasts the contact's details to
 * MyBroadcastReceiver. The seek bar writes the delay into the sec label, and startAlert parses it
 * back from there, so that text is the only link between the two. Once the alarm is set, the
 * screen opens the launcher and finishes. Delete removes the contact's rows by number and name,
 * then closes the screen.
 */
package com.pelnonex.bebelive.livevideocall.BeBeLive_FakeCall;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnonex.bebelive.R;
import com.pelnonex.bebelive.jesusm.holocircleseekbar.lib.HoloCircleSeekBar;
import com.pelnonex.bebelive.livevideocall.BeBeLive_FakeCall.Receiver.MyBroadcastReceiver;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AdsPrefs;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AllAdsKeyPlace;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CommonAds;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

public class BeBeLive_ActivitySeconds extends Activity {
    public ConnectionDetector connection;
    public Context context;
    public String name, number, videoPath, image_path;
    public int imageid, position;
    public ImageView delete, videoCall, back;
    public TextView sec, sname, numbertext;
    public DatabaseHandler databaseHandler;
    public SQLiteDatabase sqLiteDatabase;
    public Button edit;
    public CircleImageView userImage;
    /**
     * Sent as the "call" extra with every alarm; nothing in this class changes it from true.
     */
    public boolean callFlag = true;
    public Activity activity;
    public AdsPrefs adsPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seconds);
        connection = new ConnectionDetector(this);
        activity = this;

        context = BeBeLive_ActivitySeconds.this;
        adsPrefs=new AdsPrefs(context);
        if (adsPrefs.getadd_status().equals("1")) {
            AllAdsKeyPlace.LoadInterstitialAds(BeBeLive_ActivitySeconds.this);
            AllAdsKeyPlace.ShowInterstitialAdsOnCreate(BeBeLive_ActivitySeconds.this);
            FrameLayout frameLayout = findViewById(R.id.nativeAdContainer2);
            CommonAds.NativeBannerAdd120(BeBeLive_ActivitySeconds.this, frameLayout);
        }
        databaseHandler = new DatabaseHandler(this);
        sqLiteDatabase = databaseHandler.getWritableDatabase();

        // Missing extras give null for the strings, 0 for position and 20 for imageid.
        imageid = getIntent().getIntExtra("imageid", 20);
        name = getIntent().getStringExtra(DatabaseHandler.name);
        number = getIntent().getStringExtra(DatabaseHandler.number);
        image_path = getIntent().getStringExtra("path");
        position = getIntent().getIntExtra("position", 0);
        videoPath = getIntent().getStringExtra("videoPath");

        userImage = findViewById(R.id.user);
        videoCall = findViewById(R.id.videoCall);
        sname = findViewById(R.id.sname);
        numbertext = findViewById(R.id.snumber);
        sec = findViewById(R.id.sec);
        back = findViewById(R.id.back);
        edit = findViewById(R.id.edit);
        delete = findViewById(R.id.delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Deletes every row matching both number and name, not only the one tapped in the
                // list.
                databaseHandler.deleteEntry(number, name);
                finish();
            }
        });

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        videoCall.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                startAlert();
            }
        });

        Log.e("skkk", "onCreate:111 " + image_path);
        // Glide loads the stored image path into the round view off the main thread.
        Glide.with(context).load(image_path).into(userImage);
        sname.setText(name);
        numbertext.setText(number);

        HoloCircleSeekBar seekBar = findViewById(R.id.seekBar1);
        seekBar.setOnSeekBarChangeListener(new HoloCircleSeekBar.OnCircleSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(final HoloCircleSeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(final HoloCircleSeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(final HoloCircleSeekBar seekBar, final int progress, final boolean fromUser) {

                // The shown delay is progress plus 2, so progress 0 shows 2 seconds and progress
                // 28 shows 30.
                sec.setText(String.valueOf(progress + 2));
            }
        });
    }

    /**
     * Empty override: the system back key does nothing here, so the back image is the only way out
     * besides scheduling or deleting.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDestroy() {
        databaseHandler.close();
        super.onDestroy();
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    public void startAlert() {

        // Reads the delay from the label the seek bar writes, for example "10" becomes 10.
        int i = Integer.parseInt(sec.getText().toString());

        Intent intent = new Intent(this, MyBroadcastReceiver.class);
        intent.putExtra(DatabaseHandler.name, name);
        intent.putExtra(DatabaseHandler.number, number);
        intent.putExtra("call", callFlag);
        intent.putExtra("position", position);
        intent.putExtra("videoPath", videoPath);

        // The fixed request code means a new alarm replaces an earlier one for the
        // same receiver instead of adding a second.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 234324243, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP counts wall-clock time and can wake the device; with i = 10 the trigger is
        // now plus 10 * 1000 = 10000 ms.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (i * 1000), pendingIntent);
        Toast.makeText(this, "Call set in " + i + " seconds", Toast.LENGTH_SHORT).show();

        // Opening the launcher as a new task leaves the app in the background while the alarm
        // waits; finish then removes this screen from the stack.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
        finish();
    }
}
