/*
 * Lists the stored fake-call contacts and opens a call screen for the one tapped. onCreate loads
 * the layout and, when the ad status flag is "1", the ads. It then copies every row from
 * DatabaseHandler.loadAll into rowItemsArrayList and shows either that list or an empty message.
 * onResume reloads the rows and builds a new adapter. Because onResume also runs right after
 * onCreate, the rows are read twice on the first launch. The database helper opened in onCreate is
 * closed in onDestroy.
 */
package com.pelnonex.bebelive.livevideocall.BeBeLive_FakeCall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnonex.bebelive.R;
import com.pelnonex.bebelive.livevideocall.BeBeLive_FakeCall.Adapter.AdapterList;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AdsPrefs;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AllAdsKeyPlace;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CommonAds;

import java.util.ArrayList;
import java.util.List;

public class BeBeLive_ActivityInstantCall extends AppCompatActivity {

    public ImageView back, img_square;
    public EditText nameEdit, phoneEdit;
    public ListView listView1;
    public ArrayList<RowItems> rowItemsArrayList;
    public DatabaseHandler databaseHandler;
    public SQLiteDatabase sqLiteDatabase;
    public Activity activity;
    public Context context;
    /**
     * Index of the last tapped row. Being static, it is shared by every instance of this activity
     * and outlives any one of them.
     */
    public static int position;
    public TextView txtNoFound;
    public ConnectionDetector connectionDetector;
    public Intent intent;
    public AdsPrefs adsPrefs;
    public FrameLayout MainContainer;

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instant_call);
        connectionDetector = new ConnectionDetector(BeBeLive_ActivityInstantCall.this);
        activity = BeBeLive_ActivityInstantCall.this;
        context = BeBeLive_ActivityInstantCall.this;
        adsPrefs = new AdsPrefs(this);
        // Ads load only when the stored status string equals "1". Any other value skips both the
        // interstitial and the native banner.
        if (adsPrefs.getadd_status().equals("1")) {
            AllAdsKeyPlace.LoadInterstitialAds(this);
            AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
            FrameLayout adContainerView2 = findViewById(R.id.nativeAdContainer2);
            CommonAds.NativeBannerAdd120(this, adContainerView2);
        }
        listView1 = findViewById(R.id.listView1);
        nameEdit = findViewById(R.id.nameEdit);
        phoneEdit = findViewById(R.id.phoneEdit);
        back = findViewById(R.id.back);
        txtNoFound = findViewById(R.id.txtNoFound);


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        databaseHandler = new DatabaseHandler(this);
        sqLiteDatabase = databaseHandler.getWritableDatabase();
        rowItemsArrayList = new ArrayList<>();

        // Each row is copied into rowItemsArrayList, which both the adapter and the click handler
        // index by list position.
        List<RowItems> items = databaseHandler.loadAll();
        for (int i = 0; i < items.size(); i++) {
            RowItems item = items.get(i);
            String data = " Name: " + item.getName() + ",Image: " + item.getPath() + ",Number: " + item.getNumber() + " ,Video: " + item.getVideoPath();
            Log.e("dsdsdsdd", "wwwwwwwwwwwwww" + data);
            Log.d("Result: ", data);
            rowItemsArrayList.add(item);

        }

        // With no rows, no adapter is set here, but onResume sets one anyway.
        if (rowItemsArrayList.size() == 0) {
            txtNoFound.setVisibility(View.VISIBLE);
            listView1.setVisibility(View.GONE);
        } else {
            txtNoFound.setVisibility(View.GONE);
            listView1.setVisibility(View.VISIBLE);
            listView1.setAdapter(new AdapterList(this, rowItemsArrayList));
        }

        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Name and number go under the DatabaseHandler column-name keys, while the paths
                // and the index use literal keys. Renaming a key here means renaming it wherever
                // these extras are read.
                try {
                    position = i;
                    Intent intent = new Intent(BeBeLive_ActivityInstantCall.this, BeBeLive_ActivitySeconds.class);
                    intent.putExtra(DatabaseHandler.name, rowItemsArrayList.get(i).getName());
                    intent.putExtra(DatabaseHandler.number, rowItemsArrayList.get(i).getNumber());
                    Log.e("sk111", "onItemClick: " + rowItemsArrayList.get(i).getPath());
                    intent.putExtra("path", rowItemsArrayList.get(i).getPath());
                    intent.putExtra("videoPath", rowItemsArrayList.get(i).getVideoPath());
                    intent.putExtra("position", i);
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Please Select Medium Size Video and Image...", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        // Closes the helper opened in onCreate, and does so before the activity's own teardown in
        // super.onDestroy.
        databaseHandler.close();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new list replaces the field and gets a new adapter. The click handler reads the field
        // only when a row is tapped, so it always indexes the same rows that are shown.
        rowItemsArrayList = new ArrayList<>();
        rowItemsArrayList.clear();
        List<RowItems> items = databaseHandler.loadAll();
        for (int i = 0; i < items.size(); i++) {
            RowItems item = items.get(i);

            rowItemsArrayList.add(item);
        }
        // The empty message and the list are shown in turn again, for rows added or removed since.
        txtNoFound.setVisibility(rowItemsArrayList.size() == 0 ? View.VISIBLE : View.GONE);
        listView1.setVisibility(rowItemsArrayList.size() == 0 ? View.GONE : View.VISIBLE);
        listView1.setAdapter(new AdapterList(this, rowItemsArrayList));
    }


}
