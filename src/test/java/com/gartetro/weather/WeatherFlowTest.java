/*
 * Drives the weather page end to end through Robolectric. Each test sets a location fix, launches
 * WeatherActivity and waits for weather to be stored. It then reads labels from the views and
 * values from the stored models through UILApplication's get and insert helpers. The tests cover
 * storing the looked-up current location, showing conditions and forecast in either unit, and
 * fetching again once data is about an hour old. They also cover not fetching recent data again
 * under a German locale, and the refresh button online and offline. The expected strings and glyph
 * codes belong to the city keyed 1001, which the London coordinates resolve to; WeatherRulesTest
 * uses the same codes for that key.
 */
package com.gartetro.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gartetro.weather.Model.SettingsModel;
import com.gartetro.weather.Model.WeatherModel;
import com.gartetro.weather.utils.WeatherIconHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class WeatherFlowTest extends AppTest {

    /**
     * Shared start for the page tests: a fix at central London's coordinates, a launched activity
     * and a wait for stored weather, so callers can read London's data straight away.
     */
    private WeatherActivity startInLondon() throws InterruptedException {
        setFix(51.507, -0.128);
        WeatherActivity activity = launch();
        waitForWeather(activity);
        return activity;
    }

    @Test
    public void currentLocationIsLookedUpStoredSelectedAndShown() throws InterruptedException {
        WeatherActivity activity = startInLondon();
        waitFor(() -> text(activity, R.id.city_textView).equals("London"));
        assertEquals("United Kingdom", text(activity, R.id.country_textView));
        // The London fix resolves to key 1001, which becomes the selected location. Entry 0 of the
        // saved list is flagged 1 as the current location, and the fix itself is stored as
        // "lat,lng" text, which the later starts below are compared against.
        assertEquals("1001", UILApplication.getGetHelper().getSelectedLocationKey());
        assertEquals(1, (int) UILApplication.getGetHelper().getSavedLocation().getIsCurrentLocationArray().get(0));
        assertEquals("51.507,-0.128", UILApplication.getGetHelper().currentLocationData());

        // a fix about 2 m away at the next start makes no new lookup
        setFix(51.50702, -0.128);
        // Nothing is expected to change here, so there is no condition to wait for. Instead the
        // loop gives background work about half a second (25 rounds of 20 ms of looper time plus
        // 20 ms of real sleep) before checking that the stored fix is still London's.
        Robolectric.buildActivity(WeatherActivity.class).setup();
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals("51.507,-0.128", UILApplication.getGetHelper().currentLocationData());

        // a fix in Paris replaces the current location and its selection
        setFix(48.85, 2.35);
        Robolectric.buildActivity(WeatherActivity.class).setup();
        // The list still holding one key once Paris's key 1002 is selected shows that London's
        // current-location entry was replaced, not added to.
        waitFor(() -> UILApplication.getGetHelper().getSelectedLocationKey().equals("1002"));
        assertEquals(1, UILApplication.getGetHelper().getSavedLocation().getLocationKeyArray().size());
    }

    @Test
    public void weatherPageShowsConditionsAndForecastInTheChosenUnit() throws InterruptedException {
        WeatherActivity activity = startInLondon();
        WeatherModel weather = UILApplication.getGetHelper().getWeatherDetails();
        // The expected glyph depends on the IsDayTime flag in the stored data, which varies with
        // the time the test runs, so the expectation is worked out from the stored model rather
        // than fixed.
        boolean day = weather.getIsDayTime().equals("true");
        WeatherIconHandler icons = new WeatherIconHandler();
        assertEquals("Showers", text(activity, R.id.currentcondition_textview));
        // Code 12 is the current condition. For the second forecast day the day glyph uses code 4
        // and the night glyph code 36, the same codes WeatherRulesTest lists for key 1001.
        assertEquals(day ? icons.weatherIconDay(12) : icons.weatherIconNight(12),
                text(activity, R.id.currentcondition_image_textview));
        assertEquals(day ? icons.weatherIconDay(4) : icons.weatherIconNight(36),
                text(activity, R.id.twoforecast_icon_textview));
        assertEquals("9", text(activity, R.id.temperature_textview));
        assertEquals("81", text(activity, R.id.humidity_textview));
        assertEquals("SW", text(activity, R.id.winddirection_textview));
        assertEquals("19 km/h", text(activity, R.id.windspeed_textview));
        assertEquals("Today", text(activity, R.id.oneforecast_textview));
        assertEquals("5", text(activity, R.id.oneforecastmin_textview));
        assertEquals("10", text(activity, R.id.oneforecastmax_textview));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // The second forecast row is labelled with tomorrow's short weekday in US English, so the
        // expectation is computed from the clock, while the first row reads Today.
        assertEquals(new SimpleDateFormat("EEE", Locale.US).format(tomorrow.getTime()),
                text(activity, R.id.twoforecast_textview));
        assertEquals("Updated: Just now", text(activity, R.id.update_textview));
        assertEquals(context.getColor(R.color.black),
                ((TextView) activity.findViewById(R.id.temperature_textview)).getCurrentTextColor());

        // A fresh SettingsModel with only the Fahrenheit flag set is stored, and the view is then
        // polled rather than read at once after refreshView.
        SettingsModel fahrenheit = new SettingsModel();
        fahrenheit.setFahrenheit(1);
        UILApplication.getInsertHelper().insertSettings(fahrenheit);
        activity.refreshView(0, false);
        // 49 cannot be the shown 9 converted (9 × 9/5 + 32 = 48.2), so the Fahrenheit figure is
        // rounded from a finer value. The wind checks out as 19 km/h = 11.8 mi/h, shown as 12, and
        // the forecast 5 and 10 convert exactly to 41 and 50.
        waitFor(() -> text(activity, R.id.temperature_textview).equals("49"));
        assertEquals("12 mi/h", text(activity, R.id.windspeed_textview));
        assertEquals("41", text(activity, R.id.oneforecastmin_textview));
        assertEquals("50", text(activity, R.id.oneforecastmax_textview));

        // the label follows the data's age while the timer ticks, and data no longer recent is
        // fetched again
        ageWeather("1001", TimeUnit.MINUTES.toMillis(60) - 1500);
        // 60 minutes less 1.5 s is 3,598,500 ms, which is 59 whole minutes, so the label first
        // reads 59 minutes ago. About 1.5 s of ticking later the data passes the hour and is
        // fetched again, leaving a stored date under a minute old.
        activity.updateWeatherData();
        waitFor(() -> text(activity, R.id.update_textview).equals("Updated: 59 minutes ago"));
        waitFor(() -> text(activity, R.id.update_textview).equals("Updated: Just now"));
        assertTrue(System.currentTimeMillis() - UILApplication.getGetHelper().getWeatherDetails().getDate() < 60000);
    }

    /** Recent weather is not fetched again, by the page or the widget, when the device speaks another language. */
    @Test
    @Config(qualifiers = "de")
    public void recentWeatherIsNotFetchedAgainInAnotherLanguage() throws InterruptedException {
        WeatherActivity activity = startInLondon();
        // PausedExecutorService holds AsyncTask background work in a queue until runAll. After
        // that run, anything queued by the 1.5 s of main-looper time or by creating the widget
        // stays in the queue, so an empty queue means neither the page nor the widget started
        // another fetch.
        PausedExecutorService tasks = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(tasks);
        activity.updateWeatherData();
        tasks.runAll();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        shadowOf(AppWidgetManager.getInstance(context)).createWidget(WidgetDisplay.class, R.layout.widget_layout);
        assertFalse(tasks.hasQueuedTasks());
    }

    @Test
    public void refreshButtonFetchesAgainAndIsDisabledMeanwhile() throws InterruptedException {
        WeatherActivity activity = startInLondon();
        long before = UILApplication.getGetHelper().getWeatherDetails().getDate();
        ImageButton refresh = activity.findViewById(R.id.refresh_imagebutton);

        // The click disables the button and starts its animation at once, before any fetch ends.
        // Waiting for both re-enabling and Just now makes sure the fetch finished, and the later
        // stored date shows new data was saved.
        refresh.performClick();
        assertFalse(refresh.isEnabled());
        assertNotNull(refresh.getAnimation());
        waitFor(() -> refresh.isEnabled() && text(activity, R.id.update_textview).equals("Updated: Just now"));
        assertTrue(UILApplication.getGetHelper().getWeatherDetails().getDate() > before);

        goOffline();
        // Offline, the click leaves the button enabled and shows a dialog with the no_network
        // string instead.
        refresh.performClick();
        assertTrue(refresh.isEnabled());
        assertEquals(context.getString(R.string.no_network),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
