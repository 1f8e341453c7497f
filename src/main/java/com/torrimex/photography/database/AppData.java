/*
 * Stores one user profile in the SQLite database "Socea", in a "user" table of seven text columns
 * that onCreate makes when the file is first created. Each data method (insertUser, updateUser,
 * getUser, deleteData) calls openDatabase to put a writable handle into the shared field db, runs
 * one statement, and closes it before returning. getUser builds a User from the first row only.
 */
package com.torrimex.photography.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torrimex.photography.models.User;

public class AppData extends SQLiteOpenHelper {

    private static final String NAME = "Socea";
    private static final int VERSION = 1;
    /**
     * Holds a handle only for the length of one data method, since each one calls cloaseDb before
     * it returns.
     */
    SQLiteDatabase db;

    private final String USER_TABLE = "user";



    /**
     * All seven columns are text and none is a key, so the table does not stop two rows from
     * sharing a u_id.
     */
    private final String CREATE_USER_TABLE = "create table " + USER_TABLE
            + " (u_id text,u_ref_id text, u_mobile text, u_email text,u_name text,u_image text,u_location text)";


    public AppData(Context con) {
        super(con, NAME, null, VERSION);
    }

    public void openDatabase() {
        db = this.getWritableDatabase();
    }

    public void cloaseDb() {
        if (db != null)
            db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_USER_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    /**
     * Adds a row without looking for an existing one. After two inserts, getUser returns whichever
     * row the unordered select gives first.
     */
    public void insertUser(User user) {
        ContentValues values = new ContentValues();

        values.put("u_id", user.u_id);
        values.put("u_ref_id", user.u_ref_id);
        values.put("u_mobile", user.u_mobile);
        values.put("u_email", user.u_email);
        values.put("u_name", user.u_name);
        values.put("u_location", user.u_location);
        values.put("u_image", user.u_image);


        openDatabase();
        db.insert(USER_TABLE, null, values);
        cloaseDb();


    }

    /**
     * Rows are matched on u_id, which is itself left unchanged. When no row has that id, nothing
     * is written and no row is added.
     */
    public void updateUser(User user) {
        ContentValues values = new ContentValues();

        values.put("u_ref_id", user.u_ref_id);
        values.put("u_mobile", user.u_mobile);
        values.put("u_email", user.u_email);
        values.put("u_name", user.u_name);
        values.put("u_location", user.u_location);
        values.put("u_image", user.u_image);
        openDatabase();
        db.update(USER_TABLE, values, "u_id = ?", new String[]{String.valueOf(user.u_id)});
        cloaseDb();
    }


    public User getUser() {
        openDatabase();
        Cursor c = db.rawQuery("select * from " + USER_TABLE, null);
        // An empty table gives a null result, after the cursor and the database have both been
        // closed.
        if (c.getCount() > 0) {
            c.moveToNext();

            User user = new User();
            user.u_id = c.getString(c.getColumnIndex("u_id"));
            user.u_ref_id = c.getString(c.getColumnIndex("u_ref_id"));
            user.u_mobile = c.getString(c.getColumnIndex("u_mobile"));
            user.u_email = c.getString(c.getColumnIndex("u_email"));
            user.u_name = c.getString(c.getColumnIndex("u_name"));
            user.u_location = c.getString(c.getColumnIndex("u_location"));
            user.u_image = c.getString(c.getColumnIndex("u_image"));
            c.close();
            cloaseDb();
            return user;
        }
        c.close();
        cloaseDb();
        return null;
    }


    /**
     * A null where clause removes every row and keeps the table, so a following getUser returns
     * null.
     */
    public void deleteData() {
        openDatabase();
        db.delete(USER_TABLE, null, null);
        cloaseDb();
    }

}
