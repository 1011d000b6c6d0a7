/*
 * Lists the saved fake-call contacts and opens a scheduling screen for the one tapped. Rows come
 * from DatabaseHandler.loadAll into rowItemsArrayList, which feeds both the adapter and the click
 * handler. A "not found" label takes the list's place when there are no rows. A tap sends the
 * row's name, number, image path, video path and index to BeBeLive_ActivitySet_Schedule. onResume
 * reloads the rows, so a contact deleted there is gone on return. The database helper is opened in
 * onCreate and closed in onDestroy.
 */
package com.pelnonex.bebelive.livevideocall.BeBeLive_FakeCall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnonex.bebelive.R;
import com.pelnonex.bebelive.livevideocall.BeBeLive_FakeCall.Adapter.AdapterList;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AdsPrefs;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AllAdsKeyPlace;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CommonAds;

import java.util.ArrayList;
import java.util.List;

public class BeBeLive_ActivityScheduleCall extends Activity {
    /**
     * Static, so the index of the last tapped row is held across instances of this activity; it is
     * the same value sent as the "position" extra.
     */
    public static int position;
    public ConnectionDetector connectionDetector;
    public Context context;
    public DatabaseHandler databaseHandler;
    public SQLiteDatabase sqLiteDatabase;
    public ArrayList<RowItems> rowItemsArrayList;
    public EditText nameEdit, phoneEdit;
    public ImageView back;
    public TextView txtNoFound;
    public Activity activity;
    public ListView listView1;
    public AdsPrefs adsPrefs;
    public FrameLayout MainContainer;

    @Override
    public void onBackPressed() {


        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_call);
        connectionDetector = new ConnectionDetector(this);
        activity = this;
        context = BeBeLive_ActivityScheduleCall.this;
        adsPrefs=new AdsPrefs(context);
        // Ads load only when the stored ad status equals "1"; any other value leaves the native ad
        // container untouched.
        if (adsPrefs.getadd_status().equals("1")) {
            AllAdsKeyPlace.LoadInterstitialAds(BeBeLive_ActivityScheduleCall.this);
            AllAdsKeyPlace.ShowInterstitialAdsOnCreate(BeBeLive_ActivityScheduleCall.this);
            FrameLayout frameLayout = findViewById(R.id.nativeAdContainer2);
            CommonAds.NativeBannerAdd120(BeBeLive_ActivityScheduleCall.this, frameLayout);
        }
        listView1 = findViewById(R.id.listView1);
        nameEdit = findViewById(R.id.nameEdit);
        phoneEdit = findViewById(R.id.phoneEdit);
        back = findViewById(R.id.back);
        txtNoFound = findViewById(R.id.txtNoFound);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
        // Opened here and closed in onDestroy; onResume uses it too, which works because onCreate
        // always runs before the first onResume.
        databaseHandler = new DatabaseHandler(BeBeLive_ActivityScheduleCall.this);
        sqLiteDatabase = databaseHandler.getWritableDatabase();

        rowItemsArrayList = new ArrayList<>();
        // Each row is copied into rowItemsArrayList, the same list the click handler indexes into.
        List<RowItems> Allrecord = databaseHandler.loadAll();

        for (RowItems record : Allrecord) {

            rowItemsArrayList.add(record);
        }

        // With no rows, the "not found" text replaces the list; onResume sets this visibility
        // again.
        if (rowItemsArrayList.size() == 0) {

            txtNoFound.setVisibility(View.VISIBLE);
            listView1.setVisibility(View.GONE);

        } else {

            txtNoFound.setVisibility(View.GONE);
            listView1.setVisibility(View.VISIBLE);
            AdapterList adapterList = new AdapterList(BeBeLive_ActivityScheduleCall.this, rowItemsArrayList);
            listView1.setAdapter(adapterList);
        }

        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                try {

                    // Index i lines up with rowItemsArrayList because the adapter is always built
                    // from that same list, here and in onResume.
                    position = i;
                    Intent next = new Intent(BeBeLive_ActivityScheduleCall.this, BeBeLive_ActivitySet_Schedule.class);
                    // The extras use DatabaseHandler's key strings "name" and "number", which
                    // BeBeLive_ActivitySet_Schedule reads back through the same constants.
                    next.putExtra(DatabaseHandler.name, rowItemsArrayList.get(i).getName());
                    next.putExtra(DatabaseHandler.number, rowItemsArrayList.get(i).getNumber());
                    next.putExtra("path", rowItemsArrayList.get(i).getPath());
                    next.putExtra("videoPath", rowItemsArrayList.get(i).getVideoPath());
                    next.putExtra("position", i);
                    startActivity(next);

                } catch (Exception e) {

                    // Any exception while building or starting the intent ends here with a toast
                    // instead of closing the app.
                    Toast.makeText(getApplicationContext(), "Please Select Medium Size Video and Image...", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Closes the helper opened in onCreate; nothing else in this activity closes it.
        databaseHandler.close();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuilt on every resume, including the first one right after onCreate, so the list
        // always reflects the table as it stands now.
        rowItemsArrayList = new ArrayList<>();
        rowItemsArrayList.clear();
        List<RowItems> Allrecord = databaseHandler.loadAll();

        for (RowItems record : Allrecord) {

            rowItemsArrayList.add(record);
        }

        // Same empty rule as onCreate: zero rows shows the label and hides the list. Here the
        // adapter is set even when the list is empty and hidden.
        txtNoFound.setVisibility(rowItemsArrayList.size() == 0 ? View.VISIBLE : View.GONE);
        listView1.setVisibility(rowItemsArrayList.size() == 0 ? View.GONE : View.VISIBLE);
        AdapterList adapterList = new AdapterList(BeBeLive_ActivityScheduleCall.this, rowItemsArrayList);
        listView1.setAdapter(adapterList);

    }
}
