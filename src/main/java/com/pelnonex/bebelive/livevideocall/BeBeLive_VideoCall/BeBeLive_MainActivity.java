/*
 * Runs a home screen with three horizontal image strips that scroll on their own, a number that
 * counts up, and ads when the stored ad status is "1". Each onResume builds an adapter and a
 * slowed layout manager for each strip, starts one scroll loop per strip, and starts the counter.
 * Every loop and the counter post to the single myHandler, so onPause stops them all with one
 * call. A strip's list doubles itself whenever its scroll position reaches the end, so scrolling
 * never runs out of items. Tapping imgMatch opens ConnectActivity1.
 */
package com.pelnonex.bebelive.livevideocall.BeBeLive_VideoCall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearSmoothScroller;

import com.pelnonex.bebelive.R;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AdsPrefs;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AllAdsKeyPlace;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CommonAds;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CustomAdsDesigns.Beans.AdapterScrollCustom;
import com.pelnonex.bebelive.livevideocall.VideoCallLive.ConnectActivity1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class BeBeLive_MainActivity extends AppCompatActivity {



    public AdsPrefs appPrefs, adsPrefs;
    public static final int CAMERA_REQUEST_CODE = 121;
    public static final int RECORD_REQUEST_CODE = 124;
    public static final int STORAGE_REQUEST_CODE = 125;
    public static final int LOCATION_REQUEST_CODE = 123;
    public static final int MY_PERMISSIONS_REQUEST_CODE = 126;

    public static final int PHONE_REQUEST_CODE = 122;

    /**
     * Holds the last instance that ran onCreate, and keeps it until another onCreate replaces it.
     */
    public static Activity activity;
    public static Random random = new Random();

    /**
     * Returns a value in [min, max); for example, randomBetween(5000, 6000) gives 5000 to 5999.
     * max must be greater than min, because nextInt throws IllegalArgumentException for a bound of
     * zero or less.
     */
    public static int randomBetween(int min, int max) {
        return random.nextInt(max - min) + min;
    }

    public RecyclerView rvOne, rvTwo, rvThree;
    public TextView txtCounter;
    public FrameLayout frameLayout;
    /**
     * Exclusive upper bound for the counter; setIncrement draws a new one on each resume.
     */
    public long endTime = 0;

    /**
     * Drawable ids for each strip. onCreate fills all three with the same three images in rotated
     * order, so the strips start on different pictures; each adapter's load() then doubles its
     * list in place.
     */
    public ArrayList<Integer> girlsOne = new ArrayList<>();
    public ArrayList<Integer> girlsThree = new ArrayList<>();
    public ArrayList<Integer> girlsTwo = new ArrayList<>();

    /**
     * The only handler used here: the counter and all three scroll loops post to it, so clearing
     * it in onPause stops every one of them.
     */
    public Handler myHandler = new Handler();
    /**
     * Next position each strip scrolls to; it is also compared with the adapter's item count to
     * decide when the list must grow.
     */
    public int scrollCountOne = 0;
    public int scrollCountThree = 0;
    public int scrollCountTwo = 0;

    /**
     * Wires strip one: an adapter whose load() appends girlsOne to itself, a horizontal layout
     * manager with a slowed smooth scroll, and the scroll loop. The loop can start before the
     * adapter is attached, because its first tick runs 100 ms later on the same main thread, after
     * this method returns.
     */
    private void setGirlOneBindData() {
        AdapterScrollCustom scrollStockAdapter = new AdapterScrollCustom(this,girlsOne) {
            @Override
            public void load() {
                // ArrayList.addAll copies its source to an array before appending, so adding the
                // list to itself doubles it; for example, 3 items become 6.
                girlsOne.addAll(girlsOne);

            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
                // calculateSpeedPerPixel returns milliseconds per pixel, so 7000 / densityDpi
                // gives about 16.7 ms per pixel at 420 dpi. A larger SPEED scrolls more slowly,
                // and dividing by density keeps the physical speed the same across screens.
                final float SPEED = 7000f;
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(BeBeLive_MainActivity.this) {
                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return SPEED / displayMetrics.densityDpi;
                    }

                };

                // Because of this override, every smoothScrollToPosition call from the scroll loop
                // uses the slowed scroller instead of the default one.
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }

        };
        autoScrollOne(scrollStockAdapter);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvOne.setLayoutManager(layoutManager);
        rvOne.setHasFixedSize(true);
        rvOne.setItemViewCacheSize(10);
        rvOne.setDrawingCacheEnabled(true);
        rvOne.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
        rvOne.setAdapter(scrollStockAdapter);
    }

    /**
     * Same setup as strip one, for girlsThree and rvThree; only the drawing cache quality differs
     * (AUTO).
     */
    private void setGirlThreeBindData() {


        AdapterScrollCustom scrollStockAdapter = new AdapterScrollCustom(this,girlsThree) {
            @Override
            public void load() {
                girlsThree.addAll(girlsThree);
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
                final float SPEED = 7000f;
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(BeBeLive_MainActivity.this) {
                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return SPEED / displayMetrics.densityDpi;
                    }

                };

                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }

        };
        autoScrollThree(scrollStockAdapter);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvThree.setLayoutManager(layoutManager);
        rvThree.setHasFixedSize(true);
        rvThree.setItemViewCacheSize(10);
        rvThree.setDrawingCacheEnabled(true);
        rvThree.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        rvThree.setAdapter(scrollStockAdapter);
    }

    /**
     * Same setup for girlsTwo, but with reverse layout, so position 0 sits at the far end and the
     * strip moves the opposite way from the other two; cache quality is HIGH.
     */
    private void setGirlTwoBindData() {
        AdapterScrollCustom scrollStockAdapter = new AdapterScrollCustom(this,girlsTwo) {

            @Override
            public void load() {
                girlsTwo.addAll(girlsTwo);
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
                final float SPEED = 7000f;
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(BeBeLive_MainActivity.this) {
                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return SPEED / displayMetrics.densityDpi;
                    }

                };

                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }

        };
        autoScrollTwo(scrollStockAdapter);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setReverseLayout(true);
        rvTwo.setLayoutManager(layoutManager);
        rvTwo.setHasFixedSize(true);
        rvTwo.setItemViewCacheSize(10);
        rvTwo.setDrawingCacheEnabled(true);
        rvTwo.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        rvTwo.setAdapter(scrollStockAdapter);
    }

    public int startTime = 0;

    /**
     * Restarts the counter at 5000 with a random stop point in [5000, 6000). A zero delay runs the
     * first tick on the next pass of the message loop.
     */
    private void setIncrement() {
        startTime = 5000;
        endTime = randomBetween(5000, 6000);
        myHandler.postDelayed(updateTimerMethod, 0);
    }

    // Counts the displayed number up from startTime until it reaches endTime
    public Runnable updateTimerMethod = new Runnable() {
        public void run() {
            // Shows the value before incrementing it. With endTime 5003 the text goes 5000, 5001,
            // 5002 and then stops; with endTime 5000 only 5000 is shown.
            final int finalStartTime = (int) startTime;
            txtCounter.setText(String.format("" + finalStartTime));
            startTime++;
            if (startTime < endTime) {
                // Reposting with zero delay updates once per message-loop pass, so the count runs
                // as fast as the main thread drains its queue.
                myHandler.postDelayed(this, 0);
            }
        }
    };


    /**
     * Steps strip one forward one position every 100 ms; the runnable reposts itself on myHandler
     * until onPause removes it.
     */
    public void autoScrollOne(final AdapterScrollCustom scrollStockAdapter) {
        scrollCountOne = 0;
        final Handler handler = myHandler;
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // When the position equals the item count, load() grows the list and the adapter
                // is notified before that position is requested. With the first 3 images,
                // positions 0 to 2 scroll normally and the fourth tick grows the list before
                // asking for position 3.
                if (scrollCountOne == scrollStockAdapter.getItemCount()) {
                    scrollStockAdapter.load();
                    scrollStockAdapter.notifyDataSetChanged();
                }
                final int position = scrollCountOne++;
                rvOne.smoothScrollToPosition(position);
                // A new smooth scroll replaces any that is still running, so each 100 ms tick
                // moves the target on by one and the strip keeps drifting instead of halting at
                // each item.
                handler.postDelayed(this, 100);
            }
        };

        handler.postDelayed(runnable, 100);
    }

    /**
     * Same loop as autoScrollOne, for strip three, using scrollCountThree and rvThree.
     */
    public void autoScrollThree(final AdapterScrollCustom scrollStockAdapter) {
        scrollCountThree = 0;
        final Handler handler = myHandler;
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (scrollCountThree == scrollStockAdapter.getItemCount()) {
                    scrollStockAdapter.load();
                    scrollStockAdapter.notifyDataSetChanged();
                }
                final int position = scrollCountThree++;
                rvThree.smoothScrollToPosition(position);
                handler.postDelayed(this, 100);
            }
        };

        handler.postDelayed(runnable, 100);
    }

    /**
     * Same loop as autoScrollOne, for strip two, using scrollCountTwo and rvTwo.
     */
    public void autoScrollTwo(final AdapterScrollCustom scrollStockAdapter) {
        scrollCountTwo = 0;
        final Handler handler = myHandler;
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (scrollCountTwo == scrollStockAdapter.getItemCount()) {
                    scrollStockAdapter.load();
                    scrollStockAdapter.notifyDataSetChanged();
                }
                final int position = scrollCountTwo++;
                rvTwo.smoothScrollToPosition(position);
                handler.postDelayed(this, 100);
            }
        };

        handler.postDelayed(runnable, 100);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;
        appPrefs = new AdsPrefs(this);
        adsPrefs = new AdsPrefs(this);

        txtCounter = findViewById(R.id.txtCounter);
        rvOne = findViewById(R.id.rvOne);
        rvTwo = findViewById(R.id.rvTwo);
        rvThree = findViewById(R.id.rvThree);
        Collections.addAll(girlsOne, R.drawable.strip_1, R.drawable.strip_2, R.drawable.strip_3);
        Collections.addAll(girlsTwo, R.drawable.strip_2, R.drawable.strip_3, R.drawable.strip_1);
        Collections.addAll(girlsThree, R.drawable.strip_3, R.drawable.strip_1, R.drawable.strip_2);


        // The native ads and the interstitial are set up only when AdsPrefs reports the status
        // "1"; any other value leaves the ad containers untouched.
        if (adsPrefs.getadd_status().equals("1")) {
            ImageView banner_admobe = findViewById(R.id.banner);
            FrameLayout nativeAdContainer = findViewById(R.id.nativeAdContainer);
            CommonAds.NativeAdd(this,nativeAdContainer,banner_admobe);
            AllAdsKeyPlace.LoadInterstitialAds(this);
            AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
            FrameLayout nativebanner = findViewById(R.id.nativeAdContainer2);
            CommonAds.NativeBannerAdd120(this,nativebanner);


        }
    }


    /**
     * Click target for views wired outside this class. Only imgMatch does anything: it opens
     * ConnectActivity1 on top of this screen.
     */
    @SuppressLint("NewApi")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgMatch:
                startActivity(new Intent(this, ConnectActivity1.class));

                break;
        }
    }
    /**
     * Every resume rebinds the adapters and starts new scroll loops and a new counter; onPause
     * stops those of the last resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        setGirlOneBindData();
        setGirlTwoBindData();
        setGirlThreeBindData();
        setIncrement();
    }

    @Override
    public void onPause() {
        // Clears every pending runnable on myHandler before pausing, which stops the counter and
        // all three loops. The next onResume restarts the positions from 0, but the girls lists
        // keep the size they have grown to.
        myHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }
}
