/*
 * Removes rows from the app's SQLite tables through the shared writable handle from
 * UILApplication. Each method runs a single delete inside a transaction. setTransactionSuccessful
 * marks it for commit, and endTransaction in finally then commits it. If the delete throws, the
 * exception is swallowed and the transaction is rolled back, so the caller sees no error and the
 * rows stay.
 */
package com.gartetro.weather.database;

import android.database.sqlite.SQLiteDatabase;

import com.gartetro.weather.UILApplication;

public class SQLDeleteHelper {

    /**
     * Deletes the saved location whose autoincrement ID equals the given number. An ID that
     * matches no row deletes nothing.
     */
    public void deleteLocation(int ID) {
        SQLiteDatabase db = UILApplication.getWritableDB();
        db.beginTransaction();
        try {
            db.delete("SAVEDLOCATIONS", "ID = " + ID, null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            db.endTransaction();
        }
    }

    public void deleteSelectedLocation() {
        SQLiteDatabase db = UILApplication.getWritableDB();
        db.beginTransaction();
        try {
            // A null where clause removes every row. insertSelectedLocation calls this before
            // inserting, so the table ends up holding only the new key.
            db.delete("SELECTEDLOCATION", null, null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            db.endTransaction();
        }
    }

    public void deleteWeather(String key) {
        SQLiteDatabase db = UILApplication.getWritableDB();
        db.beginTransaction();
        try {
            // Removes every cached weather row for this key, not just the first.
            db.delete("WEATHER", "KEY = ?", new String[]{String.valueOf(key)});
            db.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            db.endTransaction();
        }
    }

    public void deleteSearchLocation() {
        SQLiteDatabase db = UILApplication.getWritableDB();
        db.beginTransaction();
        try {
            // Empties the whole search-result table, so IDs used by earlier insertSearchLocation
            // calls stop matching in getSearchedKey.
            db.delete("SEARCHLOCATION", null, null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            db.endTransaction();
        }
    }

    public void deleteSettings() {
        SQLiteDatabase db = UILApplication.getWritableDB();
        db.beginTransaction();
        try {
            // Clears all settings rows. Until a new row is inserted, getTheme returns 0 and
            // getSettings returns an unfilled model.
            db.delete("SETTINGS", null, null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            db.endTransaction();
        }
    }

}
