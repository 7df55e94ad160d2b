/*
 * Writes models into the app's SQLite tables through UILApplication's writable handle. Each insert
 * runs in its own transaction: setTransactionSuccessful marks it for commit, and endTransaction in
 * finally commits it. If the insert throws, the exception is swallowed and the insert is rolled
 * back. Weather, selected location and settings are replaced rather than added. The delete helper
 * first removes the old rows in a separate transaction, and the new row is inserted afterwards. If
 * the insert then fails, the old row is already gone. Saved and search locations are appended
 * without any duplicate check.
 */
package com.gartetro.weather.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.gartetro.weather.Model.LocationModel;
import com.gartetro.weather.Model.SettingsModel;
import com.gartetro.weather.Model.WeatherModel;
import com.gartetro.weather.UILApplication;

public class SQLInsertHelper {

    /**
     * ID is left out, so SQLite assigns the next autoincrement value. Nothing prevents a second
     * row with ISCURRENTLOCATION = 1, in which case the current-location reads use whichever row
     * the query returns first.
     */
    public void insertLocation(LocationModel model) {
        SQLiteDatabase db = UILApplication.getWritableDB();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("KEY", model.getLocationKey());
            values.put("NAME", model.getLocationName());
            values.put("COUNTRY", model.getcountry());
            values.put("ISCURRENTLOCATION", model.getIsCurrentLocation());
            values.put("CURRENTLOCATION", model.getCurrentLocation());
            db.insert("SAVEDLOCATIONS", null, values);
            db.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            db.endTransaction();
        }
    }

    public void insertWeather(WeatherModel model) {
        // Removing earlier rows for the same key keeps WEATHER at one row per key when it is
        // written here. getWeatherDetails reads only that first row.
        UILApplication.getDeleteHelper().deleteWeather(model.getWeatherkey());
        SQLiteDatabase db = UILApplication.getWritableDB();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("KEY", model.getWeatherkey());
            values.put("WEATHERTEXT", model.getWeatherText());
            values.put("WEATHERICON", model.getWeatherIcon());
            values.put("ISDAYTIME", model.getIsDayTime());
            values.put("TEMPMETRICVALUE", model.getTempMetricValue());
            values.put("TEMPMETRICUNIT", model.getTempMetricUnit());
            values.put("TEMPIMPERIALUNIT", model.getTempImperialUnit());
            values.put("TEMPIMPERIALVALUE", model.getTempImperialValue());
            values.put("HUMIDITY", model.getRelativeHumidity());
            values.put("WINDLOCALIZED", model.getWindDirectionLocalized());
            values.put("WINDSPEEDMETRICVALUE", model.getWindSpeedMetricValue());
            values.put("WINDSPEEDMETRICUNIT", model.getWindSpeedMetricunit());
            values.put("WINDSPEEDIMPERIALVALUE", model.getWindSpeedImperialValue());
            values.put("WINDSPEEDIMPERIALUNIT", model.getWindSpeedImperialunit());


            // Forecast days one to four are copied field by field. Each column name must match
            // SQLHelper's CREATE TABLE and the reads in getWeatherDetails, or that value is lost.
            values.put("ONEICONDAY", model.getOneIconDay());
            values.put("ONEICONNIGHT", model.getOneIconNight());
            values.put("ONEMINFH", model.getOneMinFH());
            values.put("ONEMAXFH", model.getOneMaxFH());
            values.put("ONEMINIM", model.getOneMinIM());
            values.put("ONEMAXIM", model.getOneMaxIM());
            values.put("ONEDAY", model.getOneDay());

            values.put("TWOICONDAY", model.getTwoIconDay());
            values.put("TWOICONNIGHT", model.getTwoIconNight());
            values.put("TWOMINFH", model.getTwoMinFH());
            values.put("TWOMAXFH", model.getTwoMaxFH());
            values.put("TWOMINIM", model.getTwoMinIM());
            values.put("TWOMAXIM", model.getTwoMaxIM());
            values.put("TWODAY", model.getTwoDay());

            values.put("THREEICONDAY", model.getThreeIconDay());
            values.put("THREEICONNIGHT", model.getThreeIconNight());
            values.put("THREEMINFH", model.getThreeMinFH());
            values.put("THREEMAXFH", model.getThreeMaxFH());
            values.put("THREEMINIM", model.getThreeMinIM());
            values.put("THREEMAXIM", model.getThreeMaxIM());
            values.put("THREEDAY", model.getThreeDay());


            values.put("FOURICONDAY", model.getFourIconDay());
            values.put("FOURICONNIGHT", model.getFourIconNight());
            values.put("FOURMINFH", model.getFourMinFH());
            values.put("FOURMAXFH", model.getFourMaxFH());
            values.put("FOURMINIM", model.getFourMinIM());
            values.put("FOURMAXIM", model.getFourMaxIM());
            values.put("FOURDAY", model.getFourDay());

            // Stored in the LONG column that getWeatherDetails reads back with getLong.
            values.put("DATE", model.getDate());

            db.insert("WEATHER", null, values);
            db.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            db.endTransaction();
        }
    }

    public void insertSelectedLocation(LocationModel model) {
        // Clearing first leaves exactly the new key in SELECTEDLOCATION. That key is what
        // getSelectedLocationKey returns and what the weather and details lookups match on.
        UILApplication.getDeleteHelper().deleteSelectedLocation();
        SQLiteDatabase db = UILApplication.getWritableDB();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("KEY", model.getLocationKey());
            db.insert("SELECTEDLOCATION", null, values);
            db.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Stores one search result under the caller-supplied ID, which getSearchedKey later uses to
     * find it. Rows from earlier calls remain until deleteSearchLocation empties the table.
     */
    public void insertSearchLocation(LocationModel model) {
        SQLiteDatabase db = UILApplication.getWritableDB();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("ID", model.getId());
            values.put("KEY", model.getLocationKey());
            values.put("NAME", model.getLocationName());
            values.put("COUNTRY", model.getcountry());
            db.insert("SEARCHLOCATION", null, values);
            db.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            db.endTransaction();
        }
    }

    public void insertSettings(SettingsModel settingsModel) {
        // Emptying SETTINGS first means the single row inserted below is the one that getTheme and
        // getSettings read.
        UILApplication.getDeleteHelper().deleteSettings();
        SQLiteDatabase db = UILApplication.getWritableDB();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("FAHRENHEIT", settingsModel.getFahrenheit());
            values.put("THEME", settingsModel.getTheme());
            db.insert("SETTINGS", null, values);
            db.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            db.endTransaction();
        }
    }

}
