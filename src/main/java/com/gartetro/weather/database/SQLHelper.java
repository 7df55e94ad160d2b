/*
 * Creates and opens the app's SQLite database file through SQLiteOpenHelper, which calls onCreate
 * only when the file does not yet exist. onCreate defines the five tables that the get, insert and
 * delete helpers address by name: selected key, saved locations, cached weather, search results
 * and settings. Column names here must stay in step with the string literals used in those
 * helpers. Because onUpgrade does nothing, raising DATABASE_VERSION leaves existing tables
 * unchanged.
 */
package com.gartetro.weather.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "WeatherSwitch.db";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file, and calls onUpgrade when
     * this one is higher.
     */
    private static final int DATABASE_VERSION = 1;
    Context mContext;

    /**
     * Lets the caller choose the file name, cursor factory and version. mContext stays null with
     * this constructor.
     */
    public SQLHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public SQLHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String SELECTEDLOCATION = "CREATE TABLE SELECTEDLOCATION (KEY TEXT)";
        // The autoincrement ID is what deleteLocation targets. ISCURRENTLOCATION 1 marks the row
        // that the current-location queries select and getSavedLocation sorts first.
        String SAVEDLOCATIONS = "CREATE TABLE SAVEDLOCATIONS (ID INTEGER PRIMARY KEY AUTOINCREMENT, KEY TEXT, NAME TEXT, COUNTRY TEXT, ISCURRENTLOCATION INTEGER, CURRENTLOCATION TEXT)";

        // Every column except ID is TEXT apart from DATE. Because LONG is not one of SQLite's
        // named type keywords, DATE gets numeric affinity, so the stored long reads back with
        // getLong.
        String WEATHER = "CREATE TABLE WEATHER (ID INTEGER PRIMARY KEY AUTOINCREMENT, KEY TEXT, WEATHERTEXT TEXT, WEATHERICON TEXT, ISDAYTIME TEXT, " +
                "TEMPMETRICVALUE TEXT, TEMPMETRICUNIT TEXT, TEMPIMPERIALUNIT TEXT, TEMPIMPERIALVALUE TEXT, HUMIDITY TEXT,  " +
                "WINDLOCALIZED TEXT, WINDSPEEDMETRICVALUE TEXT, WINDSPEEDMETRICUNIT TEXT,WINDSPEEDIMPERIALVALUE TEXT,WINDSPEEDIMPERIALUNIT TEXT,  " +
                "ONEICONDAY TEXT,ONEICONNIGHT TEXT,ONEMINFH TEXT,ONEMAXFH TEXT, ONEMINIM TEXT,ONEMAXIM TEXT,ONEDAY TEXT,  " +
                "TWOICONDAY TEXT,TWOICONNIGHT TEXT,TWOMINFH TEXT,TWOMAXFH TEXT, TWOMINIM TEXT,TWOMAXIM TEXT,TWODAY TEXT,  " +
                "THREEICONDAY TEXT,THREEICONNIGHT TEXT,THREEMINFH TEXT,THREEMAXFH TEXT, THREEMINIM TEXT,THREEMAXIM TEXT,THREEDAY TEXT,  " +
                "FOURICONDAY TEXT,FOURICONNIGHT TEXT,FOURMINFH TEXT,FOURMAXFH TEXT, FOURMINIM TEXT,FOURMAXIM TEXT,FOURDAY TEXT, DATE LONG)";

        // ID is a plain integer supplied by insertSearchLocation, not an autoincrement key, so
        // values can repeat.
        String SEARCHLOCATION = "CREATE TABLE SEARCHLOCATION (ID INTEGER, KEY TEXT, NAME TEXT, COUNTRY TEXT)";

        // No key column. insertSettings deletes all rows before inserting, which keeps this table
        // to a single row.
        String SETTINGS = "CREATE TABLE SETTINGS (FAHRENHEIT INTEGER, THEME INTEGER)";

        db.execSQL(SELECTEDLOCATION);
        db.execSQL(SAVEDLOCATIONS);
        db.execSQL(WEATHER);
        db.execSQL(SEARCHLOCATION);
        db.execSQL(SETTINGS);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
