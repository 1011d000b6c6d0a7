/*
 * Manages a SQLite table of fake-call contacts, each row holding a name, number, image path and
 * video path under an integer id. The constructor opens a writable database straight away, which
 * creates the table on first use. onOpen turns off write-ahead logging on every open. Each method
 * fetches its connection through getWritableDatabase or getReadableDatabase, which reopens it
 * after insertData has closed it.
 */
package com.pelnonex.bebelive.livevideocall.BeBeLive_FakeCall;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {

    public static Context appContext;

    // DATABASE INFO
    public static String DBNAME = "FakeCallDB";
    public static int VERSION = 1;
    public SQLiteDatabase db;

    // TABLE INFO
    public static final String DBTABLE = "dbtable";
    public static final String KEY_ID = "_id";
    public static final String KEY_NAME = "_name";
    public static final String KEY_NUMBER = "_number";
    public static final String KEY_IMAGE = "_image";
    public static final String KEY_VIDEO_PATH = "_video";

    /**
     * Not column names: these are the intent extra keys the activities use for a contact's name
     * and number.
     */
    public static String name = "name";
    public static String number = "number";

    public DatabaseHandler(Context context) {

        super(context, DBNAME, null, VERSION);
        db = getWritableDatabase();
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Runs on every open, so the database always uses rollback journaling instead of
        // write-ahead logging.
        db.disableWriteAheadLogging();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // This column order fixes the indexes loadAll reads: 0 is id, 1 name, 2 number, 3 image, 4
        // video.
        db.execSQL("CREATE TABLE "
                + DBTABLE
                + "("
                + KEY_ID
                + " INTEGER PRIMARY KEY,"
                + KEY_NAME
                + " TEXT,"
                + KEY_NUMBER
                + " TEXT,"
                + KEY_IMAGE
                + " BLOB,"
                + KEY_VIDEO_PATH
                + " TEXT"
                + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Any version change drops the table and all saved rows before recreating it.
        db.execSQL("DROP TABLE IF EXISTS " + DBTABLE);
        onCreate(db);

    }

    public void insertData(RowItems rowItems) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(KEY_NAME, rowItems.getName());
        cv.put(KEY_NUMBER, rowItems.getNumber());
        // The image path string goes into the BLOB-typed column; SQLite keeps it as text, and
        // loadAll reads it back with getString.
        cv.put(KEY_IMAGE, rowItems.getPath());
        cv.put(KEY_VIDEO_PATH, rowItems.getVideoPath());

        db.insert(DBTABLE, null, cv);
        // Closes this connection; the methods below open it again through getWritableDatabase.
        db.close();
    }

    public boolean updateByPrimaryKey(int id,String nname,String mnumber,String imagePath,String path) {
        ContentValues newValues = new ContentValues();

        newValues.put(KEY_NAME, nname);
        newValues.put(KEY_NUMBER, mnumber);
        newValues.put(KEY_IMAGE, imagePath);
        newValues.put(KEY_VIDEO_PATH, path);

        // The id is joined straight into the where clause; returns true only if a row changed.
        return this.getWritableDatabase().update(DBTABLE, newValues, "_id="+id, null) > 0;
    }

    public void deleteEntry(String mnumber, String nname) {

        // The values are bound arguments. Every row whose number and name both match is removed,
        // so duplicates go together.
        this.getWritableDatabase().execSQL("DELETE FROM " + DBTABLE
                + " WHERE "+KEY_NUMBER+"= ? "+"AND "+KEY_NAME+"=?", new Object[]{mnumber, nname});
    }

    public List<RowItems> loadAll() {


        List<RowItems> contactArrayList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery = "SELECT  * FROM " + DatabaseHandler.DBTABLE;

        Cursor cursor = db.rawQuery(selectQuery, null);

        // An empty table makes moveToFirst false, so the method returns an empty list.
        if (cursor.moveToFirst()) {
            do {

                // _id is not copied, so the returned items carry no row id for updateByPrimaryKey.
                RowItems rowItems = new RowItems("", "", "", "");
                rowItems.setName(cursor.getString(1));
                rowItems.setNumber(cursor.getString(2));
                rowItems.setPath(cursor.getString(3));
                rowItems.setVideoPath(cursor.getString(4));
                contactArrayList.add(rowItems);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return contactArrayList;
    }

    public int getContactsCount() {

        // Fetches every row and counts the cursor rather than asking SQLite for COUNT.
        String countQuery = "SELECT  * FROM " + DatabaseHandler.DBTABLE;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        return count;
    }
}
