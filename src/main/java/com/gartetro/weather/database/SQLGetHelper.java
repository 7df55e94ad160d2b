/*
 * Reads rows from the app's SQLite tables through UILApplication's readable handle. It copies
 * columns into LocationModel, WeatherModel and SettingsModel objects, or returns a key, flag or
 * integer. Most queries read only the first row; getSavedLocation is the only one that walks them
 * all. Weather and selected-location details are looked up by the KEY stored in SELECTEDLOCATION,
 * so they depend on insertSelectedLocation having run. When nothing matches, the methods return a
 * fresh model, an empty string, false or zero rather than null.
 */
package com.gartetro.weather.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.gartetro.weather.Model.LocationModel;
import com.gartetro.weather.Model.SettingsModel;
import com.gartetro.weather.Model.WeatherModel;
import com.gartetro.weather.UILApplication;

public class SQLGetHelper {

    /**
     * Collects all saved locations, sorted so that rows with ISCURRENTLOCATION 1 come before those
     * with 0. Each row's five values are passed to the model's array setters in that order.
     */
    public LocationModel getSavedLocation() {
        LocationModel model = new LocationModel();

        String query = "select * from SAVEDLOCATIONS order by ISCURRENTLOCATION DESC";
        Cursor cursor = UILApplication.getReadableDB().rawQuery(query, null);
        // moveToNext starts from before the first row, so the loop visits every row. With no rows,
        // the untouched model is returned.
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                model.setIdArray(cursor.getInt(cursor.getColumnIndex("ID")));
                model.setLocationKeyArray(cursor.getString(cursor.getColumnIndex("KEY")));
                model.setLocationNameArray(cursor.getString(cursor.getColumnIndex("NAME")));
                model.setCountryArray(cursor.getString(cursor.getColumnIndex("COUNTRY")));
                model.setIsCurrentLocationArray(cursor.getInt(cursor.getColumnIndex("ISCURRENTLOCATION")));
            }
        }
        cursor.close();
        return model;
    }


    /**
     * Loads the cached weather for the selected location. The key from getSelectedLocationKey is
     * bound as the query parameter, and only the first matching row is copied.
     */
    public WeatherModel getWeatherDetails() {
        WeatherModel model = new WeatherModel();

        String query = "select * from WEATHER where KEY = ?";
        Cursor cursor = UILApplication.getReadableDB().rawQuery(query, new String[]{String.valueOf(getSelectedLocationKey())});
        // With no cached row for the key, including when nothing is selected and the key is empty,
        // the model comes back unfilled.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            model.setWeatherText(cursor.getString(cursor.getColumnIndex("WEATHERTEXT")));
            model.setWeatherIcon(cursor.getString(cursor.getColumnIndex("WEATHERICON")));
            model.setIsDayTime(cursor.getString(cursor.getColumnIndex("ISDAYTIME")));
            model.setTempMetricValue(cursor.getString(cursor.getColumnIndex("TEMPMETRICVALUE")));
            model.setTempMetricUnit(cursor.getString(cursor.getColumnIndex("TEMPMETRICUNIT")));
            model.setTempImperialUnit(cursor.getString(cursor.getColumnIndex("TEMPIMPERIALUNIT")));
            model.setTempImperialValue(cursor.getString(cursor.getColumnIndex("TEMPIMPERIALVALUE")));
            model.setRelativeHumidity(cursor.getString(cursor.getColumnIndex("HUMIDITY")));
            model.setWindDirectionLocalized(cursor.getString(cursor.getColumnIndex("WINDLOCALIZED")));
            model.setWindSpeedMetricValue(cursor.getString(cursor.getColumnIndex("WINDSPEEDMETRICVALUE")));
            model.setWindSpeedMetricunit(cursor.getString(cursor.getColumnIndex("WINDSPEEDMETRICUNIT")));
            model.setWindSpeedImperialValue(cursor.getString(cursor.getColumnIndex("WINDSPEEDIMPERIALVALUE")));
            model.setWindSpeedImperialunit(cursor.getString(cursor.getColumnIndex("WINDSPEEDIMPERIALUNIT")));

            // The four forecast days follow the same pattern: day label, day and night icons, then
            // min and max values in an FH pair and an IM pair.
            model.setOneDay(cursor.getString(cursor.getColumnIndex("ONEDAY")));
            model.setOneIconDay(cursor.getString(cursor.getColumnIndex("ONEICONDAY")));
            model.setOneIconNight(cursor.getString(cursor.getColumnIndex("ONEICONNIGHT")));
            model.setOneMinFH(cursor.getString(cursor.getColumnIndex("ONEMINFH")));
            model.setOneMaxFH(cursor.getString(cursor.getColumnIndex("ONEMAXFH")));
            model.setOneMinIM(cursor.getString(cursor.getColumnIndex("ONEMINIM")));
            model.setOneMaxIM(cursor.getString(cursor.getColumnIndex("ONEMAXIM")));

            model.setTwoDay(cursor.getString(cursor.getColumnIndex("TWODAY")));
            model.setTwoIconDay(cursor.getString(cursor.getColumnIndex("TWOICONDAY")));
            model.setTwoIconNight(cursor.getString(cursor.getColumnIndex("TWOICONNIGHT")));
            model.setTwoMinFH(cursor.getString(cursor.getColumnIndex("TWOMINFH")));
            model.setTwoMaxFH(cursor.getString(cursor.getColumnIndex("TWOMAXFH")));
            model.setTwoMinIM(cursor.getString(cursor.getColumnIndex("TWOMINIM")));
            model.setTwoMaxIM(cursor.getString(cursor.getColumnIndex("TWOMAXIM")));

            model.setThreeDay(cursor.getString(cursor.getColumnIndex("THREEDAY")));
            model.setThreeIconDay(cursor.getString(cursor.getColumnIndex("THREEICONDAY")));
            model.setThreeIconNight(cursor.getString(cursor.getColumnIndex("THREEICONNIGHT")));
            model.setThreeMinFH(cursor.getString(cursor.getColumnIndex("THREEMINFH")));
            model.setThreeMaxFH(cursor.getString(cursor.getColumnIndex("THREEMAXFH")));
            model.setThreeMinIM(cursor.getString(cursor.getColumnIndex("THREEMINIM")));
            model.setThreeMaxIM(cursor.getString(cursor.getColumnIndex("THREEMAXIM")));

            model.setFourDay(cursor.getString(cursor.getColumnIndex("FOURDAY")));
            model.setFourIconDay(cursor.getString(cursor.getColumnIndex("FOURICONDAY")));
            model.setFourIconNight(cursor.getString(cursor.getColumnIndex("FOURICONNIGHT")));
            model.setFourMinFH(cursor.getString(cursor.getColumnIndex("FOURMINFH")));
            model.setFourMaxFH(cursor.getString(cursor.getColumnIndex("FOURMAXFH")));
            model.setFourMinIM(cursor.getString(cursor.getColumnIndex("FOURMINIM")));
            model.setFourMaxIM(cursor.getString(cursor.getColumnIndex("FOURMAXIM")));

            // DATE is read with getLong, matching the LONG column declared in SQLHelper.
            model.setDate(cursor.getLong(cursor.getColumnIndex("DATE")));
        }
        cursor.close();
        return model;
    }

    /**
     * Returns the KEY of the first SELECTEDLOCATION row, or an empty string when the table is
     * empty. insertSelectedLocation clears the table before writing, so normally only one row
     * exists.
     */
    public String getSelectedLocationKey() {
        String key = "";
        SQLiteDatabase db = UILApplication.getReadableDB();
        Cursor cursor = db.query("SELECTEDLOCATION", null, null,
                null, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            key = cursor.getString(cursor.getColumnIndex("KEY"));
        }
        cursor.close();
        return key;
    }

    /**
     * Fetches a search result by the ID that insertSearchLocation stored. SEARCHLOCATION.ID is not
     * unique, so if several rows share it, only the first is copied.
     */
    public LocationModel getSearchedKey(int ID) {
        LocationModel model = new LocationModel();

        // The int ID is written into the SQL text, so its decimal form is what is matched, e.g. ID
        // 3 gives where ID = 3.
        String query = "select KEY,COUNTRY,NAME from SEARCHLOCATION where ID = " + ID;
        Cursor cursor = UILApplication.getReadableDB().rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            model.setLocationKey(cursor.getString(cursor.getColumnIndex("KEY")));
            model.setcountry(cursor.getString(cursor.getColumnIndex("COUNTRY")));
            model.setLocationName(cursor.getString(cursor.getColumnIndex("NAME")));
        }
        cursor.close();
        return model;
    }

    /**
     * True as soon as SELECTEDLOCATION has a row. The KEY value read below does not affect the
     * result. Any exception leaves the result false.
     */
    public boolean isLocationSelected() {
        boolean isInsert = false;
        try {
            SQLiteDatabase db = UILApplication.getReadableDB();
            Cursor cursor = db.query("SELECTEDLOCATION", null, null,
                    null, null, null, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                cursor.getString(cursor.getColumnIndex("KEY"));
                isInsert = true;
            }
            cursor.close();
        } catch (Exception e) {
        }
        return isInsert;
    }

    /**
     * Finds the name and country of the saved location whose KEY equals the selected key. A key
     * with no saved row gives an empty model.
     */
    public LocationModel getSelectedLocationDetails() {
        LocationModel model = new LocationModel();

        String query = "select COUNTRY,NAME from SAVEDLOCATIONS where KEY = ?";
        Cursor cursor = UILApplication.getReadableDB().rawQuery(query, new String[]{String.valueOf(getSelectedLocationKey())});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            model.setcountry(cursor.getString(cursor.getColumnIndex("COUNTRY")));
            model.setLocationName(cursor.getString(cursor.getColumnIndex("NAME")));
        }
        cursor.close();
        return model;
    }

    /**
     * Returns the CURRENTLOCATION text of the first row flagged ISCURRENTLOCATION = 1. It returns
     * an empty string when no row is flagged or the query throws.
     */
    public String currentLocationData() {
        String currentLocation = "";
        try {
            String query = "select CURRENTLOCATION from SAVEDLOCATIONS where ISCURRENTLOCATION = 1";
            Cursor cursor = UILApplication.getReadableDB().rawQuery(query, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                currentLocation = cursor.getString(cursor.getColumnIndex("CURRENTLOCATION"));
            }
            cursor.close();
        } catch (Exception e) {
        }
        return currentLocation;
    }

    /**
     * Returns the ID and KEY of the first row flagged as current. The model stays empty when none
     * is flagged or an exception occurs.
     */
    public LocationModel getCurrentLocationData() {
        LocationModel model = new LocationModel();
        String query = "select ID,KEY from SAVEDLOCATIONS where ISCURRENTLOCATION = 1";
        try {
            Cursor cursor = UILApplication.getReadableDB().rawQuery(query, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                model.setId(cursor.getInt(cursor.getColumnIndex("ID")));
                model.setLocationKey(cursor.getString(cursor.getColumnIndex("KEY")));

            }
            cursor.close();
        } catch (Exception e) {

        }
        return model;
    }

    /**
     * True when at least one saved location already has this KEY. Callers can check this before
     * insertLocation, which does not check for duplicates itself.
     */
    public boolean doesSearchKeyExists(String Key) {
        boolean isExists = false;
        String query = "select KEY from SAVEDLOCATIONS where KEY = ?";
        Cursor cursor = UILApplication.getReadableDB().rawQuery(query, new String[]{String.valueOf(Key)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            cursor.getString(cursor.getColumnIndex("KEY"));
            isExists = true;
        }
        cursor.close();
        return isExists;
    }

    /**
     * THEME from the first SETTINGS row, or 0 when the table is empty.
     */
    public int getTheme() {
        int theme = 0;

        String query = "select THEME from SETTINGS";
        Cursor cursor = UILApplication.getReadableDB().rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            theme = cursor.getInt(cursor.getColumnIndex("THEME"));
        }
        cursor.close();

        return theme;
    }

    /**
     * Copies both settings columns from the first row. With no row, the model keeps whatever
     * defaults its constructor sets.
     */
    public SettingsModel getSettings() {
        SettingsModel settingsModel = new SettingsModel();

        String query = "select * from SETTINGS";
        Cursor cursor = UILApplication.getReadableDB().rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            settingsModel.setFahrenheit(cursor.getInt(cursor.getColumnIndex("FAHRENHEIT")));
            settingsModel.setTheme(cursor.getInt(cursor.getColumnIndex("THEME")));
        }
        cursor.close();

        return settingsModel;
    }

}
