/*
 * Exercises the locations page: autocomplete search against the service, saving and selecting a
 * result, the saved list with its delete buttons, and a list reload cut short by a pause. Each
 * test sets a fix first, so the device's own location is the first saved entry. The list and
 * search live on pager page 0.
 */
package com.gartetro.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gartetro.weather.adapter.ViewPagerAdapter;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class LocationsTest extends AppTest {

    /**
     * Passing false jumps to page 0 without animation, so the page is current as soon as this
     * returns.
     */
    private WeatherActivity startOnLocationsPage() throws InterruptedException {
        setFix(51.507, -0.128);
        WeatherActivity activity = launch();
        waitForWeather(activity);
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(0, false);
        return activity;
    }

    /**
     * Setting the text starts the filter, and results arrive asynchronously. The helper polls
     * until the adapter holds exactly the expected count, or fails after the wait limit.
     */
    private static AutoCompleteTextView search(WeatherActivity activity, String typed, int results) throws InterruptedException {
        AutoCompleteTextView field = activity.findViewById(R.id.autoComplete_textview);
        field.setText(typed);
        waitFor(() -> field.getAdapter().getCount() == results);
        return field;
    }

    private static void choose(AutoCompleteTextView field, int position) {
        // Calls the field's item-click listener directly, as a tap on that dropdown row would,
        // passing the position also as the id.
        field.getOnItemClickListener().onItemClick(null, null, position, position);
    }

    @Test
    public void searchAddsLocationSelectsItAndShowsItsWeather() throws InterruptedException {
        WeatherActivity activity = startOnLocationsPage();
        AutoCompleteTextView field = search(activity, "li", 2);
        View row = field.getAdapter().getView(0, null, null);
        assertEquals("Lisbon", ((TextView) row.findViewById(R.id.city_autocomplete)).getText().toString());
        assertEquals("Lisbon", ((TextView) row.findViewById(R.id.state_autocomplete)).getText().toString());
        assertEquals("Portugal", ((TextView) row.findViewById(R.id.country_autocomplete)).getText().toString());
        assertEquals("Lima", field.getAdapter().getItem(1));

        // Choosing saves the result, selects key 1003, moves to the weather page and loads its
        // weather. The two saved keys are the device location and Lisbon.
        choose(field, 0);
        waitFor(() -> text(activity, R.id.currentcondition_textview).equals("Hazy sunshine"));
        assertEquals("1003", UILApplication.getGetHelper().getSelectedLocationKey());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(2, UILApplication.getGetHelper().getSavedLocation().getLocationKeyArray().size());

        // "LIS" matches Lisbon again, so choosing it raises the already-exists alert and the saved
        // count stays at 2.
        choose(search(activity, "LIS", 1), 0);
        assertEquals(context.getString(R.string.locatoin_exists),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(2, UILApplication.getGetHelper().getSavedLocation().getLocationKeyArray().size());
    }

    @Test
    public void searchOfflineSaysSoAndHidesKeyboard() throws InterruptedException {
        WeatherActivity activity = startOnLocationsPage();
        AutoCompleteTextView field = activity.findViewById(R.id.autoComplete_textview);
        field.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(field, 0);
        goOffline();
        field.setText("pa");
        assertEquals(context.getString(R.string.no_network_autocomplete),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void savedLocationsSelectAndDelete() throws InterruptedException {
        saveLocation("1002", "Paris", "France");
        saveLocation("1003", "Lisbon", "Portugal");
        WeatherActivity activity = startOnLocationsPage();
        ListView list = activity.findViewById(R.id.locations_listview);
        // Three entries are the device location plus the two saved beforehand. populateItems lays
        // out the rows so getChildAt can reach them.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        shadowOf(list).populateItems();
        assertEquals("London, United Kingdom", rowText(list, 0));
        // Row 0, the device location, shows a location icon where the other rows show the delete
        // icon.
        assertEquals(R.drawable.location_black, rowIcon(list, 0));
        assertEquals("Paris, France", rowText(list, 1));
        assertEquals(R.drawable.delete_black, rowIcon(list, 1));
        View hint = activity.findViewById(R.id.add_location_textview);
        assertEquals(View.GONE, hint.getVisibility());

        shadowOf(list).performItemClick(1);
        assertEquals("1002", UILApplication.getGetHelper().getSelectedLocationKey());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        waitFor(() -> text(activity, R.id.currentcondition_textview).equals("Intermittent clouds"));

        // the current location cannot be deleted
        list.getChildAt(0).findViewById(R.id.delete_imageview).performClick();
        assertEquals(3, UILApplication.getGetHelper().getSavedLocation().getLocationKeyArray().size());

        // deleting the selected location passes the selection on
        list.getChildAt(1).findViewById(R.id.delete_imageview).performClick();
        // The selection falls back to key 1001, the device location in row 0, and the search key
        // 1002 is removed with the entry.
        assertEquals("1001", UILApplication.getGetHelper().getSelectedLocationKey());
        assertFalse(UILApplication.getGetHelper().doesSearchKeyExists("1002"));
        shadowOf(list).populateItems();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Lisbon, Portugal", rowText(list, 1));
        assertEquals(View.GONE, hint.getVisibility());

        // After Lisbon goes, only the device location remains, so the add-location hint shows; key
        // 1001 itself is kept.
        list.getChildAt(1).findViewById(R.id.delete_imageview).performClick();
        assertEquals(1, UILApplication.getGetHelper().getSavedLocation().getLocationKeyArray().size());
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertTrue(UILApplication.getGetHelper().doesSearchKeyExists("1001"));
    }

    @Test
    public void savedLocationsLoadCutShortByAPauseRunsAgainOnResume() throws InterruptedException {
        setFix(51.507, -0.128);
        ActivityController<WeatherActivity> controller = start();
        WeatherActivity activity = controller.get();
        waitForWeather(activity);
        PausedExecutorService tasks = new PausedExecutorService();
        // From here AsyncTasks queue on a paused executor and run only at runAll, so the test
        // decides when the load ends relative to pause and resume.
        ShadowPausedAsyncTask.overrideExecutor(tasks);
        // the list reloads as a new location fix makes it, and the screen pauses before the load ends
        ((ViewPagerAdapter) ((ViewPager) activity.findViewById(R.id.pager)).getAdapter()).updateLocationList();
        // The first load finishes while paused. Resume must run it again, and only that run's
        // result, posted when the looper idles, hides the progress bar and shows the list.
        controller.pause();
        tasks.runAll();
        controller.resume();
        tasks.runAll();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.findViewById(R.id.location_progressBar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.locations_listview).getVisibility());
    }

    private static String rowText(ListView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.location_textview)).getText().toString();
    }

    /**
     * getCreatedFromResId gives the resource the drawable was loaded from, so the icon compares
     * directly with R.drawable ids.
     */
    private static int rowIcon(ListView list, int position) {
        return shadowOf(((ImageView) list.getChildAt(position).findViewById(R.id.delete_imageview))
                .getDrawable()).getCreatedFromResId();
    }
}
