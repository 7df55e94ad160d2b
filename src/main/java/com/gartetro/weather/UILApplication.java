/*
 * Builds the database helper and the insert, delete and get helpers once per process and keeps
 * them in static fields, so any class can reach them through the static getters without a Context.
 * Every getter relies on onCreate having run; before that the fields are null.
 */
package com.gartetro.weather;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.gartetro.weather.database.SQLDeleteHelper;
import com.gartetro.weather.database.SQLGetHelper;
import com.gartetro.weather.database.SQLHelper;
import com.gartetro.weather.database.SQLInsertHelper;

public class UILApplication extends Application {
    public static SQLHelper openHelper;
    public static SQLInsertHelper sqlInsertHelper = null;
    public static SQLDeleteHelper sqlDeleteHelper = null;
    public static SQLGetHelper sqlGetHelper = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // Each null check keeps an instance that is already set, so a second onCreate does not
        // replace it.
        if (openHelper == null) {
            openHelper = new SQLHelper(this);
        }
        if (sqlInsertHelper == null) {
            sqlInsertHelper = new SQLInsertHelper();
        }
        if (sqlDeleteHelper == null) {
            sqlDeleteHelper = new SQLDeleteHelper();
        }
        if (sqlGetHelper == null) {
            sqlGetHelper = new SQLGetHelper();
        }
    }

    /**
     * Synchronized on the class, so two threads cannot open or upgrade the database through the
     * helper at the same time.
     */
    public static synchronized SQLiteDatabase getWritableDB() {
        return openHelper.getWritableDatabase();
    }

    public static synchronized SQLiteDatabase getReadableDB() {
        return openHelper.getReadableDatabase();
    }

    public static SQLInsertHelper getInsertHelper() {
        return sqlInsertHelper;
    }

    public static SQLDeleteHelper getDeleteHelper() {
        return sqlDeleteHelper;
    }

    public static SQLGetHelper getGetHelper() {
        return sqlGetHelper;
    }
}
