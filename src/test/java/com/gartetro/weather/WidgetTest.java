/*
 * Checks the home-screen widget WidgetDisplay through Robolectric's ShadowAppWidgetManager.
 * createWidget makes an instance and getViewFor inflates the views it currently shows, so the
 * tests read labels, visibility, drawables and colours from them. The first test loads London
 * weather through the page, then changes the stored settings and checks that the widget follows
 * them and that a tap opens SplashScreenActivity. The other two cover a widget with no selected
 * location and one whose stored weather is three hours old.
 */
package com.gartetro.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartetro.weather.Model.SettingsModel;
import com.gartetro.weather.Model.WeatherModel;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowAppWidgetManager;

public class WidgetTest extends AppTest {

    /**
     * Reads text from the inflated widget view, since these views belong to no activity.
     */
    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    @Test
    public void widgetShowsSelectedWeatherFollowsSettingsAndOpensApp() throws InterruptedException {
        setFix(51.507, -0.128);
        WeatherActivity activity = launch();
        waitForWeather(activity);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int id = widgets.createWidget(WidgetDisplay.class, R.layout.widget_layout);
        View widget = widgets.getViewFor(id);
        assertEquals("Showers", text(widget, R.id.tempnamewidget_textview));
        assertEquals("London", text(widget, R.id.place_textview));
        assertEquals("9", text(widget, R.id.temperaturewidget_textview));
        assertEquals(View.VISIBLE, widget.findViewById(R.id.degree_textview).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.noloaction_textview).getVisibility());
        // On the widget the condition glyph is a bitmap image, unlike the page, where the same id
        // holds text.
        assertTrue(((ImageView) widget.findViewById(R.id.currentcondition_image_textview)).getDrawable() instanceof BitmapDrawable);
        // With no settings stored yet, the widget uses the widget_abg background and black text.
        assertEquals(R.drawable.widget_abg, shadowOf(widget.getBackground()).getCreatedFromResId());
        assertEquals(Color.BLACK, ((TextView) widget.findViewById(R.id.place_textview)).getCurrentTextColor());

        SettingsModel settings = new SettingsModel();
        settings.setFahrenheit(1);
        settings.setTheme(2);
        UILApplication.getInsertHelper().insertSettings(settings);
        activity.refreshView(2, true);
        // getViewFor is called on every poll because each call inflates the widget's latest
        // update, while the earlier widget view stays as it was.
        waitFor(() -> text(widgets.getViewFor(id), R.id.temperaturewidget_textview).equals("49"));
        View recoloured = widgets.getViewFor(id);
        // Theme 2 swaps the background to widget_miraga and the text to white.
        assertEquals(R.drawable.widget_miraga, shadowOf(recoloured.getBackground()).getCreatedFromResId());
        assertEquals(Color.WHITE, ((TextView) recoloured.findViewById(R.id.place_textview)).getCurrentTextColor());

        // Tapping the widget's root view starts SplashScreenActivity, which is read from the
        // activities the context recorded as started.
        recoloured.performClick();
        Intent opened = shadowOf(context).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void widgetWithoutLocationSaysSo() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        View widget = widgets.getViewFor(widgets.createWidget(WidgetDisplay.class, R.layout.widget_layout));
        // With no location stored, the no-location label is shown with the noloactionfound string.
        assertEquals(View.VISIBLE, widget.findViewById(R.id.noloaction_textview).getVisibility());
        assertEquals(context.getString(R.string.noloactionfound), text(widget, R.id.noloaction_textview));
    }

    @Test
    public void widgetRefreshesDataNoLongerRecent() throws InterruptedException {
        UILApplication.getInsertHelper().insertSelectedLocation(saveLocation("1001", "London", "United Kingdom"));
        // A WeatherModel with only its key and text set, backdated three hours, is the data the
        // widget finds first.
        WeatherModel old = new WeatherModel();
        old.setWeatherkey("1001");
        old.setWeatherText("Old");
        UILApplication.getInsertHelper().insertWeather(old);
        ageWeather("1001", TimeUnit.HOURS.toMillis(3));

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int id = widgets.createWidget(WidgetDisplay.class, R.layout.widget_layout);
        // The stored Old text is shown at once, before any fetch, and is then replaced by London's
        // fetched Showers. So the widget draws stored data immediately and also fetches again when
        // that data is three hours old.
        assertEquals("Old", text(widgets.getViewFor(id), R.id.tempnamewidget_textview));
        waitFor(() -> text(widgets.getViewFor(id), R.id.tempnamewidget_textview).equals("Showers"));
    }
}
