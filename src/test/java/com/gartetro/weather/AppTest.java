package com.gartetro.weather;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.widget.TextView;

import com.gartetro.weather.Model.LocationModel;

import java.io.IOException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import weatherservice.WeatherServiceStub;

/**
 * Shared set-up of the app's tests: the app starts as its manifest starts it, and each test gets a
 * database of its own.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected final Application context = RuntimeEnvironment.getApplication();

    protected WeatherServiceStub service;

    /**
     * The app reads the weather.api property, so the stub's address must be set before any
     * activity launches.
     */
    @Before
    public void startService() throws IOException {
        service = WeatherServiceStub.start();
        System.setProperty("weather.api", service.address());
    }

    @After
    public void stopServiceAndCloseDatabase() throws InterruptedException {
        // background tasks still running, such as a load restarted on resume, end before the
        // database closes
        waitFor(() -> ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0);
        service.stop();
        System.clearProperty("weather.api");
        // The helper is closed and dropped, so no later test reuses this database.
        UILApplication.openHelper.close();
        UILApplication.openHelper = null;
    }

    /** Runs the main looper and background tasks until the condition holds, at most ten seconds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of a 20 ms sleep: 500 × 20 ms gives the ten seconds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            // Idling moves the looper clock on so delayed posts run; the sleep gives background
            // threads real time.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // The condition is checked once more, so one that holds only after the last round still
        // passes.
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }

    /** Launches the app from its launcher activity and follows the splash to WeatherActivity. */
    protected static WeatherActivity launch() {
        return start().get();
    }

    /** Launches the app as launch does, and returns the controller of WeatherActivity's lifecycle. */
    protected static ActivityController<WeatherActivity> start() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // 1500 ms is past the splash timer, which the splash test sees fire by 1100 ms.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The splash's own intent is reused, so WeatherActivity starts with whatever the splash
        // put in it.
        return Robolectric.buildActivity(WeatherActivity.class, next).setup();
    }

    protected void setProvidersEnabled(boolean enabled) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, enabled);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, enabled);
    }

    /** Gives the device a location fix, as its last known location, with the providers on. */
    protected void setFix(double latitude, double longitude) {
        // The providers are turned on first, so the finder sees them enabled and can read this fix
        // as the last known location.
        setProvidersEnabled(true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /** Waits until the weather page shows a temperature. */
    protected static void waitForWeather(WeatherActivity activity) throws InterruptedException {
        waitFor(() -> {
            TextView temperature = activity.findViewById(R.id.temperature_textview);
            // isShown keeps a filled-in temperature on a page that is not visible from counting.
            return temperature != null && temperature.isShown() && temperature.length() > 0;
        });
    }

    /** Saves a location as the search does, and returns it. */
    protected static LocationModel saveLocation(String key, String name, String country) {
        LocationModel location = new LocationModel();
        location.setLocationKey(key);
        location.setLocationName(name);
        location.setcountry(country);
        // This only stores the location; it does not select it.
        UILApplication.getInsertHelper().insertLocation(location);
        return location;
    }

    /** Makes the stored weather of a location as old as given, as if fetched that long ago. */
    protected static void ageWeather(String key, long ageMillis) {
        ContentValues values = new ContentValues();
        // DATE is in milliseconds; an ageMillis of 3600000 makes the weather an hour old.
        values.put("DATE", System.currentTimeMillis() - ageMillis);
        UILApplication.getWritableDB().update("WEATHER", values, "KEY = ?", new String[]{key});
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected void goOffline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes Networking.isNetworkAvailable return false.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
    }
}
