/*
 * Lets the user build a contact entry from a name, a phone number, a picked image and a picked
 * video, and save it through DatabaseHandler. Picks go out through startActivityForResult and come
 * back in onActivityResult: request code 77 for the image and 7 for the video. The image branch
 * stores a file path in path. The video branch copies the chosen file into a "Fake Video Call"
 * folder on external storage and stores the copy in copyFile. The done handler reads those two
 * fields and saves a row only when all four inputs are present. The database handler is opened in
 * onCreate and closed in onDestroy.
 */
package com.pelnonex.bebelive.livevideocall.BeBeLive_FakeCall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnonex.bebelive.R;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AdsPrefs;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AllAdsKeyPlace;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CommonAds;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BeBeLive_ActivityAdd_Person extends Activity {
    public LinearLayout userPic;
    public ImageView back;
    /**
     * Must be true for image results to be handled. Nothing in this class sets it to false.
     */
    public boolean isBtn1 = true;
    public Bitmap bitmap;
    public Uri uri;
    public Activity activity;
    public Context context;
    public TextView done;
    public LinearLayout videoImageView;
    public EditText phoneEdit, nameEdit;
    public RelativeLayout adViewContainer;
    /**
     * Holds the copied video and stays null until a copy succeeds. It shares its name with the
     * static copyFile method, which Java allows because fields and methods are separate
     * namespaces.
     */
    public File copyFile;
    public ConnectionDetector connection;
    public DatabaseHandler databaseHandler;
    public SQLiteDatabase sqLiteDatabase;
    /**
     * The picked image's file path as read from MediaStore. done refuses to save while it is null.
     */
    public String path;
    public AdsPrefs adsPrefs;

    /**
     * Copies the source to the destination in 1024-byte chunks; the loop stops on the first read
     * that returns zero or less. Both streams are closed, also when a read or write throws.
     */
    public static void copyFile(File sourceFile, File destFile) throws IOException {
        try (FileInputStream mFileInputStream = new FileInputStream(sourceFile);
             FileOutputStream mFileOutputStream = new FileOutputStream(destFile)) {
            byte[] mBuffer = new byte[1024];
            int mLength;
            while ((mLength = mFileInputStream.read(mBuffer)) > 0) {
                mFileOutputStream.write(mBuffer, 0, mLength);
            }
        }
    }

    /**
     * Resolves a content Uri to the file path in the MediaStore DATA column of the first row. Both
     * the image branch and the video branch use it.
     */
    private String getPath(Uri uri) {
        String path = null;
        if (uri == null) {
            return null;
        }
        // Only the DATA column is requested, so column_index points at the path.
        String[] projection = { MediaStore.Images.Media.DATA };
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        // A missing cursor or column value leaves the path null
        try {
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(column_index);
            cursor.close();
        } catch (NullPointerException e) {
        }
        return path;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The result code is not checked here. If the intent is null, intent.getData() throws, and
        // the outer catch logs it, leaving uri and path as they were.
        if (requestCode == 77 && isBtn1) {
            try {
                uri = intent.getData();
                if (uri != null) {
                    try {
                        // If decoding throws IOException, the toast and the path update are
                        // skipped, so path keeps any earlier value.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        Bitmap scaleImage = Bitmap.createScaledBitmap(bitmap, 200, 200, false);
                        Toast.makeText(activity, "Image Uploaded Successfully", Toast.LENGTH_SHORT).show();
                        Log.e("TAG", "onActivityResult: " + getPath(uri));
                        // getPath runs a second time here, and done stores this value. A null here
                        // makes done report "Please Add Image!".
                        path = getPath(uri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please Choose Image", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Unlike the image branch, the video branch also requires RESULT_OK, so a cancelled pick
        // changes nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 7) {
            Uri selectedImageUri = intent.getData();
            String videoPath = getPath(selectedImageUri);
            // A null path means the chosen item had no readable DATA value. copyFile keeps its
            // earlier value.
            if (videoPath == null) {
                Toast.makeText(getApplicationContext(), "Please Choose Video", Toast.LENGTH_SHORT).show();
                return;
            }
            File finalFile = new File(videoPath);
            // The result of mkdirs is ignored. If the folder cannot be created, the copy below
            // fails with IOException, which is logged.
            File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+ "/" + "Fake Video Call/");
            folder.mkdirs();
            // The name has one-second resolution. Two picks within the same second produce the
            // same name, and the later copy overwrites the earlier file.
            File clipTo = new File(folder + File.separator + "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date().getTime()) + ".mp4");
            try {
                copyFile(finalFile, clipTo);
                // copyFile is set only once the copy is made, so a failed copy is not saved.
                copyFile = clipTo;
                Toast.makeText(this, "New Video Added..", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add__person);

        adsPrefs = new AdsPrefs(this);
        // Only the ad setup depends on the status. The views, the database and the listeners below
        // are set up either way.
        if (adsPrefs.getadd_status().equals("1")) {

            AllAdsKeyPlace.LoadInterstitialAds(BeBeLive_ActivityAdd_Person.this);

            AllAdsKeyPlace.ShowInterstitialAdsOnCreate(BeBeLive_ActivityAdd_Person.this);

            ImageView banner =  findViewById(R.id.banner);
            CommonAds.NativeAdd(BeBeLive_ActivityAdd_Person.this, findViewById(R.id.nativeAdContainer),banner);

        }

        connection = new ConnectionDetector(BeBeLive_ActivityAdd_Person.this);
        // activity and context both refer to this instance. They let the anonymous listeners and
        // the result handler show toasts.
        activity = BeBeLive_ActivityAdd_Person.this;
        context = BeBeLive_ActivityAdd_Person.this;
        userPic = findViewById(R.id.userPic);
        videoImageView = findViewById(R.id.videoImageView);
        back = findViewById(R.id.img_back);
        done = findViewById(R.id.done);
        nameEdit = findViewById(R.id.nameEdit);
        phoneEdit = findViewById(R.id.phoneEdit);

        databaseHandler = new DatabaseHandler(this);
        // The handler opened here is closed in onDestroy.
        sqLiteDatabase = databaseHandler.getWritableDatabase();


        videoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("video/*");
                startActivityForResult(intent, 7);

            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Checks run in a fixed order: name, phone, video, image. Only the first missing item is
        // reported. For example, an empty phone shows "Please Add Number!" even if the video is
        // missing too. A value made only of spaces is not equal to "" and passes.
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameEdit.getText().toString();
                String phone = phoneEdit.getText().toString();

                if (name.equalsIgnoreCase("")) {
                    Toast.makeText(BeBeLive_ActivityAdd_Person.this, "Please Add Name!", Toast.LENGTH_SHORT).show();
                } else if (phone.equalsIgnoreCase("")) {
                    Toast.makeText(BeBeLive_ActivityAdd_Person.this, "Please Add Number!", Toast.LENGTH_SHORT).show();
                } else if (copyFile == null) {
                    Toast.makeText(BeBeLive_ActivityAdd_Person.this, "Please Add Video!", Toast.LENGTH_SHORT).show();
                } else if (path == null) {
                    Toast.makeText(BeBeLive_ActivityAdd_Person.this, "Please Add Image!", Toast.LENGTH_SHORT).show();
                } else {
                    // The name and phone are read again from the fields, and the video is stored
                    // as the path string of the copied file.
                    databaseHandler.insertData(new RowItems(nameEdit.getText().toString(), phoneEdit.getText().toString(),
                            path,copyFile.toString()));
                    Toast.makeText(activity, "Saved", Toast.LENGTH_SHORT).show();
                }


            }

        });

        userPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery();
            }
        });


    }

    @Override
    public void onDestroy() {
        // The database is closed before super.onDestroy() runs.
        databaseHandler.close();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Request code 77 routes the result to the image branch of onActivityResult.
     */
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 77);
    }
}
