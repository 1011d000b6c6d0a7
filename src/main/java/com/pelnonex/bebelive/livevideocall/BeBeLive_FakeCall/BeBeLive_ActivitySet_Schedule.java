/*
 * Schedules a fake call for one contact at a wall-clock time picked in a TimePickerDialog. The
 * contact's details arrive as intent extras. The picker's listener writes the chosen moment into
 * dateAndTime, always in the future. startAlert then sets a wake-up alarm for that moment, which
 * broadcasts the contact's details to MyBroadcastReceiver. The seek bar only updates the sec
 * label. Delete removes the contact by number and name, and the database helper lives from
 * onCreate to onDestroy.
 */
package com.pelnonex.bebelive.livevideocall.BeBeLive_FakeCall;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.pelnonex.bebelive.R;
import com.pelnonex.bebelive.jesusm.holocircleseekbar.lib.HoloCircleSeekBar;
import com.pelnonex.bebelive.livevideocall.BeBeLive_FakeCall.Receiver.MyBroadcastReceiver;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AdsPrefs;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AllAdsKeyPlace;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CommonAds;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.util.Calendar;

public class BeBeLive_ActivitySet_Schedule extends Activity {
    public ConnectionDetector connection;
    public Context context;
    public String name, number, videoPath, image_path;
    public int imageid, position;
    /**
     * Starts at the creation time; the picker sets it to the chosen time, today or tomorrow.
     */
    public Calendar dateAndTime = Calendar.getInstance();
    public ImageView delete, videoCall;
    public TextView sec, sname, numbertext;
    public DatabaseHandler databaseHandler;
    public SQLiteDatabase sqLiteDatabase;
    public Button edit;
    public CircleImageView userrpo;
    public boolean callFlag = true;
    public ImageView img_square, back;
    public TextView btn;
    public Activity activity;
    public AdsPrefs adsPrefs;
    public FrameLayout MainContainer;
    /**
     * Formats the picked moment in the default locale's date-and-time style for the time button's
     * label.
     */
    public java.text.DateFormat fmtDateAndTime = DateFormat.getDateTimeInstance();
    public TimePickerDialog.OnTimeSetListener timeSetListener =
            new TimePickerDialog.OnTimeSetListener() {
                // The chosen time is taken from today at the start of that minute; a time already
                // past today is the same time tomorrow.
                public void onTimeSet(TimePicker view, int hourOfDay,
                                      int minute) {
                    dateAndTime.setTimeInMillis(System.currentTimeMillis());
                    dateAndTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    dateAndTime.set(Calendar.MINUTE, minute);
                    dateAndTime.set(Calendar.SECOND, 0);
                    dateAndTime.set(Calendar.MILLISECOND, 0);
                    // Example: at 14:30:20, picking 09:15 gives today at 09:15:00, which is before
                    // now, so it moves to 09:15 tomorrow. Picking 14:30 also moves to tomorrow,
                    // because the seconds were zeroed.
                    if (dateAndTime.before(Calendar.getInstance())) {
                        dateAndTime.add(Calendar.DATE, 1);
                    }
                    // The button shows the full date and time, so a roll to tomorrow is visible to
                    // the user.
                    btn.setText(fmtDateAndTime.format(dateAndTime.getTime()));
                }
            };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set__schedule);
        connection = new ConnectionDetector(this);
        activity = this;
        context = BeBeLive_ActivitySet_Schedule.this;
        adsPrefs=new AdsPrefs(context);
        // Ads load only when the stored ad status equals "1".
        if (adsPrefs.getadd_status().equals("1")) {
            AllAdsKeyPlace.LoadInterstitialAds(BeBeLive_ActivitySet_Schedule.this);
            AllAdsKeyPlace.ShowInterstitialAdsOnCreate(BeBeLive_ActivitySet_Schedule.this);
            FrameLayout frameLayout = findViewById(R.id.nativeAdContainer2);
            CommonAds.NativeBannerAdd120(BeBeLive_ActivitySet_Schedule.this, frameLayout);
        }

        databaseHandler = new DatabaseHandler(this);
        sqLiteDatabase = databaseHandler.getWritableDatabase();

        imageid = getIntent().getIntExtra("imageid", 20);
        name = getIntent().getStringExtra(DatabaseHandler.name);
        number = getIntent().getStringExtra(DatabaseHandler.number);
        image_path = getIntent().getStringExtra("path");
        position = getIntent().getIntExtra("position", 0);
        videoPath = getIntent().getStringExtra("videoPath");

        userrpo = findViewById(R.id.userrpo);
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

                // Removes every row whose number and name both match, then returns to the list,
                // which reloads in its onResume.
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

        Log.e("skkk", "onCreate:222 " + image_path);
        // The image path is shown with setImageURI, so it has to parse as a Uri the view can open.
        userrpo.setImageURI(Uri.parse(image_path));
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

                // The label shows progress plus 2, so progress 0 reads 2.
                sec.setText(String.valueOf(progress + 2));
            }
        });

        btn = findViewById(R.id.timeBtn);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog opens at the hour and minute held in dateAndTime, which is the
                // creation time until a pick is made. The final true selects a 24-hour clock.
                new TimePickerDialog(BeBeLive_ActivitySet_Schedule.this, timeSetListener,
                        dateAndTime.get(Calendar.HOUR_OF_DAY),
                        dateAndTime.get(Calendar.MINUTE), true).show();
            }
        });
    }

    /**
     * Empty override: the system back key does nothing on this screen.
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

    /**
     * Schedules the broadcast for the absolute time in dateAndTime; the seek-bar label is not read
     * here.
     */
    public void startAlert() {

        Intent intent = new Intent(this, MyBroadcastReceiver.class);
        intent.putExtra(DatabaseHandler.name, name);
        intent.putExtra(DatabaseHandler.number, number);
        intent.putExtra("call", callFlag);
        intent.putExtra("position", position);
        intent.putExtra("videoPath", videoPath);

        // Uses the same receiver and request code 234324243 as BeBeLive_ActivitySeconds. An alarm
        // set from either screen therefore replaces the one pending from the other, and
        // FLAG_UPDATE_CURRENT swaps in this contact's extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 234324243, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // If no time was picked, dateAndTime still holds the creation time, which is already past,
        // and AlarmManager delivers an alarm set in the past right away.
        alarmManager.set(AlarmManager.RTC_WAKEUP, dateAndTime.getTimeInMillis(), pendingIntent);

        // Sends the user to the launcher; finish then removes this screen.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startActivity(startMain);
        finish();
    }
}
