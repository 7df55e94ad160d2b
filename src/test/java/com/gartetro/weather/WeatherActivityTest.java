/*
 * Covers WeatherActivity's start-up and screen behaviour: the timed splash and its back press, the
 * first-start swipe hint, the offline message with retry, the location-settings dialog when
 * providers are off, and keyboard hiding on a touch outside the search field. Most tests switch
 * providers off, so the location flow stops at that dialog without needing a fix.
 */
package com.gartetro.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class WeatherActivityTest extends AppTest {

    @Test
    public void splashShowsAppNameThenStartsWeatherAndFinishes() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(context.getString(R.string.app_name),
                ((TextView) splash.findViewById(R.id.app_name)).getText().toString());
        // Nothing has started before idling, so the splash moves on after a delay rather than at
        // creation.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Idling 1100 ms is enough for the splash to start WeatherActivity and finish itself.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WeatherActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDuringSplashCancelsTimerAndCloses() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Back before the delay cancels it: even after two seconds of idling no activity starts,
        // and the splash is finishing.
        splash.onBackPressed();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void swipeHintShowsOnFirstStartUntilTouched() {
        WeatherActivity activity = launch();
        View hint = activity.findViewById(R.id.swipe_relativelayout);
        assertEquals(View.VISIBLE, hint.getVisibility());

        hint.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.GONE, hint.getVisibility());

        // A fresh WeatherActivity still sees the earlier touch and keeps the hint hidden, so the
        // dismissal outlives the activity.
        WeatherActivity again = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.swipe_relativelayout).getVisibility());
    }

    @Test
    public void noNetworkShowsMessageAndRetryRunsLocationFlowAgain() {
        setProvidersEnabled(false);
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept before goOffline so the retry step can restore it.
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        goOffline();
        WeatherActivity activity = launch();
        TextView message = activity.findViewById(R.id.message_textView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.message_linearlayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.retry_button).getVisibility());
        assertEquals(context.getString(R.string.no_network), message.getText().toString());
        // Being offline is reported in the page's message area, and no dialog is shown.
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        shadowOf(connectivityManager).setActiveNetworkInfo(network);
        activity.findViewById(R.id.retry_button).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.message_linearlayout).getVisibility());
        // with the providers off, the location flow ends in the location settings dialog
        assertEquals(context.getString(R.string.locationdialog_message),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void locationNotFoundOffersSettingsAndListensAgainOnResume() {
        setProvidersEnabled(false);
        ActivityController<WeatherActivity> controller = Robolectric.buildActivity(WeatherActivity.class).setup();
        WeatherActivity activity = controller.get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.locationdialog_message), shadowOf(dialog).getMessage().toString());
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());

        // The positive button opens the system location settings.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // Coming back from settings, a pause then resume listens again. With providers still off,
        // the dialog shows a second time. A further pause and resume adds no dialog.
        controller.pause().resume();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        controller.pause().resume();
        assertEquals("listening restarts only once", 2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void touchOutsideFocusedSearchFieldHidesKeyboard() {
        setProvidersEnabled(false);
        WeatherActivity activity = launch();
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        EditText field = activity.findViewById(R.id.autoComplete_textview);
        field.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(field, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());

        shadowOf(activity).setCurrentFocus(field);
        long now = SystemClock.uptimeMillis();
        // The touch at (5, 400) is outside the focused field. The keyboard stays up on the down
        // event and hides only on the up event, so hiding waits for the gesture to end.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 400, 0));
        assertTrue(shadowOf(imm).isSoftInputVisible());
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 400, 0));
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
