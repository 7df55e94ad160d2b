/*
 * Runs WeatherAsynctask directly for single location keys, without the page, and checks what it
 * stores in WeatherModel. The checks cover which day or night glyph is kept for the current
 * conditions and for the second forecast day, and how temperatures, wind speeds and forecast
 * figures are rounded in both units.
 */
package com.gartetro.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gartetro.weather.Model.LocationModel;
import com.gartetro.weather.Model.WeatherModel;
import com.gartetro.weather.asynctask.WeatherAsynctask;
import com.gartetro.weather.interfaces.WeatherInterface;
import com.gartetro.weather.utils.WeatherIconHandler;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class WeatherRulesTest extends AppTest {

    /**
     * The key is stored as the selected location before the task runs, and the result is read back
     * through getWeatherDetails, which takes no key, not from the task.
     */
    private WeatherModel fetch(String key) throws InterruptedException {
        LocationModel location = new LocationModel();
        location.setLocationKey(key);
        UILApplication.getInsertHelper().insertSelectedLocation(location);
        boolean[] done = new boolean[1];
        WeatherAsynctask task = new WeatherAsynctask(context);
        // The one-element array lets the anonymous delegate set a flag that the enclosing method
        // reads. Only weatherGetProcessFinish sets it; a failure never does.
        task.delegate = new WeatherInterface() {
            public void weatherPreExecute() { }
            public void weatherGetProcessFinish() { done[0] = true; }
            public void weatherGetProcessFailed(String message) { }
        };
        task.execute(key);
        waitFor(() -> done[0]);
        return UILApplication.getGetHelper().getWeatherDetails();
    }

    /** Every city of the stand-in has glyphs that differ by day and night; some are in daylight now, some not. */
    @Test
    public void glyphsFollowDayOrNight() throws InterruptedException {
        WeatherIconHandler icons = new WeatherIconHandler();
        // One row per key from 1001 to 1007 in order, holding the current-condition code, the
        // second day's day code and its night code.
        int[][] codes = {{12, 4, 36}, {4, 12, 39}, {5, 4, 35}, {35, 5, 37}, {19, 25, 25}, {33, 4, 35}, {32, 17, 41}};
        Set<String> seen = new HashSet<String>();
        for (int city = 0; city < codes.length; city++) {
            WeatherModel weather = fetch(String.valueOf(1001 + city));
            boolean day = weather.getIsDayTime().equals("true");
            seen.add(weather.getIsDayTime());
            assertEquals(day ? icons.weatherIconDay(codes[city][0]) : icons.weatherIconNight(codes[city][0]),
                    weather.getWeatherIcon());
            // For the second day only the glyph matching the current IsDayTime is stored, and the
            // other field is left empty.
            assertEquals(day ? icons.weatherIconDay(codes[city][1]) : "", weather.getTwoIconDay());
            assertEquals(day ? "" : icons.weatherIconNight(codes[city][2]), weather.getTwoIconNight());
        }
        // Both "true" and "false" must appear among the seven cities, which depends on their
        // spread of local times at the moment the test runs.
        assertEquals(2, seen.size());
    }

    @Test
    public void bothUnitsAreStoredRounded() throws InterruptedException {
        WeatherModel newYork = fetch("1005");
        // -1 °C is stored with 29 °F, not 30 (−1 × 9/5 + 32 = 30.2), so each unit is rounded from
        // its own finer figure. 22 km/h is 13.7 mi/h, stored as 14.
        assertEquals("-1", newYork.getTempMetricValue());
        assertEquals("C", newYork.getTempMetricUnit());
        assertEquals("29", newYork.getTempImperialValue());
        assertEquals("22", newYork.getWindSpeedMetricValue());
        assertEquals("mi/h", newYork.getWindSpeedImperialunit());
        assertEquals("14", newYork.getWindSpeedImperialValue());
        // The forecast arrives in Fahrenheit only, so the Celsius figures are worked back from it:
        // about 25 °F is −3.9 °C, stored as −4, and about 34 °F is 1.1 °C, stored as 1.
        assertEquals("-4", newYork.getOneMinIM());
        assertEquals("25", newYork.getOneMinFH());
        assertEquals("1", newYork.getOneMaxIM());
        assertEquals("34", newYork.getOneMaxFH());
        // The fourth forecast day is stored as a three-character name.
        assertTrue(newYork.getFourDay().length() == 3);
    }
}
