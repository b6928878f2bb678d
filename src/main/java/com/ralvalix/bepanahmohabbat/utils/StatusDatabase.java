/*
 * Manages the SQLite database "status.db", which has four tables holding favourite image paths,
 * favourite video paths and status titles, each row tagged by a text status id. Each data method
 * opens the database, runs one query, insert or delete, and closes it before returning, so the
 * caller never has to open or close anything. Add methods always return true. Remove methods
 * return whether any row was deleted. Count methods return how many rows match an id.
 */
package com.ralvalix.bepanahmohabbat.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralvalix.bepanahmohabbat.model.FavouriteImage;
import com.ralvalix.bepanahmohabbat.model.StatusItem;
import com.ralvalix.bepanahmohabbat.model.FavouriteVideo;

import java.util.ArrayList;

public class StatusDatabase extends SQLiteOpenHelper {
    public static String TAG = "DBHelper";


    public StatusDatabase(Context context) {
        // This is schema version 1; raising it makes onUpgrade run on existing installs.
        super(context, "status.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The favourite and status tables name their id column statusid, while the image and video
        // tables use status_id, so each query must use the name that matches its table.
        db.execSQL("CREATE TABLE favourite(_id INTEGER PRIMARY KEY, path TEXT, statusid TEXT, is_fav TEXT)");
        db.execSQL("CREATE TABLE status(_id INTEGER PRIMARY KEY, title TEXT, statusid TEXT, is_fav TEXT)");
        db.execSQL("CREATE TABLE favourite_image(_id INTEGER PRIMARY KEY, path TEXT, status_id TEXT, is_fav TEXT)");
        db.execSQL("CREATE TABLE favourite_video(_id INTEGER PRIMARY KEY, path TEXT, status_id TEXT, is_fav TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops every table and recreates it, so all stored favourites and statuses are
        // lost.
        db.execSQL("DROP TABLE IF EXISTS favourite");
        db.execSQL("DROP TABLE IF EXISTS status");
        db.execSQL("DROP TABLE IF EXISTS favourite_image");
        db.execSQL("DROP TABLE IF EXISTS favourite_video");
        onCreate(db);
    }

    public ArrayList<FavouriteImage> getFavouriteImages() {
        ArrayList<FavouriteImage> faArrayList=new ArrayList<FavouriteImage>();
        SQLiteDatabase db=getReadableDatabase();
        // The do-while runs only after moveToFirst confirms at least one row, so an empty table
        // yields an empty list.
        Cursor c=db.rawQuery("SELECT * FROM favourite_image", null);
        if(c.moveToFirst()){
            do{
                FavouriteImage f=new FavouriteImage();
                f.setStatusId(c.getString(c.getColumnIndex("status_id")));
                f.setPath(c.getString(c.getColumnIndex("path")));
                faArrayList.add(f);
            }while(c.moveToNext());
        }
        c.close();
        db.close();
        return faArrayList;
    }

    public boolean removeFavouriteImage(String status_id) {
        boolean res;
        SQLiteDatabase db = getWritableDatabase();
        // Deletes every row with this status id, so duplicates left by repeated adds all go at
        // once.
        res = db.delete("favourite_image", "status_id=?", new String[]{status_id}) > 0;
        db.close();
        return res;
    }

    public boolean addFavouriteImage(String imagePath, String status_id, String is_fav) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("path", imagePath);
        values.put("status_id", status_id);
        values.put("is_fav", is_fav);
        // Nothing enforces a unique status_id, so adding the same id twice stores two rows.
        db.insert("favourite_image", null, values);
        db.close();
        return true;
    }

    public int countFavouriteImage(String id) {
        SQLiteDatabase db = getWritableDatabase();
        // Selects the rows whose status_id equals id. For example, two inserts with the same id
        // give a count of 2.
        Cursor c = db.query("favourite_image", new String[]{"status_id", "is_fav"}, "status_id=?",
                new String[]{String.valueOf(id)}, null, null, null);
        if (c.moveToFirst()) {
            while (c.moveToNext()) {
            }
        }
        c.close();
        db.close();
        return c.getCount();
    }

    public ArrayList<FavouriteVideo> getFavouriteVideos() {
        ArrayList<FavouriteVideo> faArrayList=new ArrayList<FavouriteVideo>();
        SQLiteDatabase db=getReadableDatabase();
        // Reads the video table the same way getFavouriteImages reads the image table.
        Cursor c=db.rawQuery("SELECT * FROM favourite_video", null);
        if(c.moveToFirst()){
            do{
                FavouriteVideo f=new FavouriteVideo();
                f.setStatusId(c.getString(c.getColumnIndex("status_id")));
                f.setPath(c.getString(c.getColumnIndex("path")));
                faArrayList.add(f);
            }while(c.moveToNext());
        }
        c.close();
        db.close();
        return faArrayList;
    }

    public boolean addFavouriteVideo(String videoPath, String status_id, String is_fav) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("path", videoPath);
        values.put("status_id", status_id);
        values.put("is_fav", is_fav);
        db.insert("favourite_video", null, values);
        db.close();
        return true;
    }


    /**
     * Fills each item from the statusid and title columns; is_fav is not read.
     */
    public ArrayList<StatusItem> getStatuses() {
        ArrayList<StatusItem> st=new ArrayList<StatusItem>();
        SQLiteDatabase db=getReadableDatabase();
        Cursor c=db.rawQuery("SELECT * FROM status", null);
        if(c.moveToFirst()){
            do{
                StatusItem f=new StatusItem();
                f.setStatusId(c.getString(c.getColumnIndex("statusid")));
                f.setTitle(c.getString(c.getColumnIndex("title")));
                st.add(f);
            }while(c.moveToNext());
        }
        c.close();
        db.close();
        return st;
    }

    public boolean removeFavouriteVideo(String status_id) {
        boolean res;
        SQLiteDatabase db = getWritableDatabase();
        // Returns false when no row has this status_id.
        res = db.delete("favourite_video", "status_id=?", new String[]{status_id}) > 0;
        db.close();
        return res;
    }

    /**
     * The parameter order is title, is_fav, then statusid, unlike the add-favourite methods, which
     * take the id before is_fav.
     */
    public boolean addStatus(String status, String is_fav, String statusid) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("title", status);
        values.put("is_fav", is_fav);
        values.put("statusid", statusid);
        db.insert("status", null, values);
        db.close();
        return true;
    }

    public int countFavouriteVideo(String id) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.query("favourite_video", new String[]{"status_id", "is_fav"}, "status_id=?",
                new String[]{String.valueOf(id)}, null, null, null);
        if (c.moveToFirst()) {
            while (c.moveToNext()) {
            }
        }
        c.close();
        db.close();
        return c.getCount();
    }

    public int countStatus(String id) {
        SQLiteDatabase db = getWritableDatabase();
        // Matches on the status table's statusid column.
        Cursor c = db.query("status", new String[]{"statusid", "is_fav"}, "statusid=?",
                new String[]{String.valueOf(id)}, null, null, null);
        if (c.moveToFirst()) {
            do {
                c.getString(c.getColumnIndex("is_fav"));
                c.getString(c.getColumnIndex("statusid"));
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return c.getCount();
    }

    public boolean removeStatus(String status_id) {
        boolean res;
        SQLiteDatabase db = getWritableDatabase();
        // Uses statusid, the id column name of the status table, not status_id.
        res = db.delete("status", "statusid=?", new String[]{status_id}) > 0;
        db.close();
        return res;
    }

}
