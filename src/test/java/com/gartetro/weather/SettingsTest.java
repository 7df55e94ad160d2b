/*
 * Checks the settings page. The Fahrenheit switch and theme spinner are stored through the helper
 * and recolour the screen, and the company row opens a browser link or warns when offline.
 * openSettings turns providers off, so launch ends in the location dialog. It then dismisses that
 * dialog and moves the pager to page 2.
 */
package com.gartetro.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class SettingsTest extends AppTest {

    private WeatherActivity openSettings() throws InterruptedException {
        setProvidersEnabled(false);
        WeatherActivity activity = launch();
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2);
        // The switch may not exist or be shown right after the page change, so the test polls for
        // it.
        waitFor(() -> activity.findViewById(R.id.tempfahranheit_switch) != null
                && activity.findViewById(R.id.tempfahranheit_switch).isShown());
        return activity;
    }

    /** The page dots' drawables other than the unselected black one. */
    private static List<Integer> selectedDots(WeatherActivity activity) {
        List<Integer> selected = new ArrayList<Integer>();
        // Only the dot for the current page should differ from the black one, so the list holds
        // the theme's selected-dot drawable.
        for (int id : new int[]{R.id.onedot_textview, R.id.twodot_textview, R.id.threedot_textview}) {
            int drawable = shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
            if (drawable != R.drawable.black_circle) {
                selected.add(drawable);
            }
        }
        return selected;
    }

    @Test
    public void fahrenheitSwitchAndThemeSpinnerAreStoredAndRecolourTheApp() throws InterruptedException {
        WeatherActivity activity = openSettings();
        Switch fahrenheit = activity.findViewById(R.id.tempfahranheit_switch);
        fahrenheit.performClick();
        // The switch is stored as 1 when turned on.
        assertEquals(1, UILApplication.getGetHelper().getSettings().getFahrenheit());

        Spinner theme = activity.findViewById(R.id.theme_spinner);
        assertEquals(5, theme.getCount());
        assertEquals("Old lcd", theme.getItemAtPosition(3));
        theme.setSelection(1);
        waitFor(() -> UILApplication.getGetHelper().getTheme() == 1);
        // Changing the theme leaves the Fahrenheit choice stored as it was.
        assertEquals(1, UILApplication.getGetHelper().getSettings().getFahrenheit());
        // Theme 1 gives the gradient background, white texts and a white selected dot. Theme 3,
        // below, turns texts black and the dot brown.
        assertEquals(R.drawable.scrotched_gradient,
                shadowOf(activity.findViewById(R.id.root_relativelayout).getBackground()).getCreatedFromResId());
        assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.city_textView)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.theme_textview)).getCurrentTextColor());
        assertEquals(List.of(R.drawable.white_circle), selectedDots(activity));

        theme.setSelection(3);
        waitFor(() -> UILApplication.getGetHelper().getTheme() == 3);
        assertEquals(context.getColor(R.color.black),
                ((TextView) activity.findViewById(R.id.city_textView)).getCurrentTextColor());
        assertEquals(List.of(R.drawable.brown_circle), selectedDots(activity));
    }

    @Test
    public void companyRowOpensLinkOrSaysOffline() throws InterruptedException {
        WeatherActivity activity = openSettings();
        View company = activity.findViewById(R.id.company_details_relativelayout);
        company.performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Only the scheme is checked, so any http or https link passes.
        assertTrue(browser.getDataString().startsWith("http"));

        goOffline();
        company.performClick();
        // Offline, no activity is started and the no-network alert shows instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(context.getString(R.string.no_network),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
