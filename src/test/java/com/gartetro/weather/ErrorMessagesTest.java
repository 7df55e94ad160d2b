/*
 * Checks the alert text the app gives for failures. One test goes end to end, through a selected
 * location whose fetch fails. The other goes unit by unit, through
 * ExceptionHandler.exceptionMessage for each kind of exception.
 */
package com.gartetro.weather;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import com.gartetro.weather.utils.ExceptionHandler;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class ErrorMessagesTest extends AppTest {

    @Test
    public void failedFetchOfAnUnknownKeyShowsTheIoMessage() throws InterruptedException {
        // The saved location is also made the selected one, and providers are off, so the next
        // start loads it instead of finding the device's own location.
        UILApplication.getInsertHelper().insertSelectedLocation(saveLocation("9999", "Nowhere", "Nowhere"));
        setProvidersEnabled(false);
        launch().findViewById(R.id.swipe_relativelayout)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));

        // the next start shows the selected location, whose weather the service does not know
        Robolectric.buildActivity(WeatherActivity.class).setup();
        // The fetch runs in the background, so the test polls until the latest alert carries the
        // IO message.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()
                .toString().equals(context.getString(R.string.exception_io)));
    }

    @Test
    public void eachKindOfFailureHasItsMessage() {
        ExceptionHandler handler = new ExceptionHandler();
        assertEquals(context.getString(R.string.exception_jsonexception), handler.exceptionMessage(new JSONException("bad"), context));
        assertEquals(context.getString(R.string.exception_timeout), handler.exceptionMessage(new TimeoutException(), context));
        // An IOException whose message contains "No route to host" gets the address message. Any
        // other message, or none, gets the general IO one.
        assertEquals(context.getString(R.string.exception_ipaddress),
                handler.exceptionMessage(new IOException("connect failed: No route to host"), context));
        assertEquals(context.getString(R.string.exception_io), handler.exceptionMessage(new IOException("reset"), context));
        assertEquals(context.getString(R.string.exception_io), handler.exceptionMessage(new IOException(), context));
        assertEquals(context.getString(R.string.exception_others), handler.exceptionMessage(new IllegalStateException(), context));
        // Null and unrelated exception types fall through to the generic message rather than
        // throwing.
        assertEquals(context.getString(R.string.exception_others), handler.exceptionMessage(null, context));
    }
}
