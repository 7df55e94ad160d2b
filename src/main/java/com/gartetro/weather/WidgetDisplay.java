/*
 * Draws the home-screen widget from the stored weather, settings and selected location, and starts
 * a background fetch when that weather is an hour old or more. onUpdate builds fresh RemoteViews,
 * display_weatherdata fills them, and the manager applies them to the given widget ids. When the
 * fetch reports success, weatherGetProcessFinish repeats the fill and pushes the result to every
 * widget of this provider. The views, context and models are instance fields shared across these
 * calls, so display_weatherdata works only after onUpdate has set views and mcontext.
 */
package com.gartetro.weather;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.gartetro.weather.Model.LocationModel;
import com.gartetro.weather.Model.SettingsModel;
import com.gartetro.weather.Model.WeatherModel;
import com.gartetro.weather.asynctask.WeatherAsynctask;
import com.gartetro.weather.interfaces.WeatherInterface;
import com.gartetro.weather.utils.Networking;

import java.util.Calendar;

public class WidgetDisplay extends AppWidgetProvider implements WeatherInterface {
    /**
     * The task's delegate is set to this provider, so fetch results arrive through the
     * WeatherInterface callbacks on this same instance.
     */
    private WeatherAsynctask weatherAsynctask = null;
    private int mSelectedTheme = 0;
    /**
     * Created in onUpdate and reused by weatherGetProcessFinish; display_weatherdata and
     * changeViewColor write into it, so it must be non-null before either runs.
     */
    private RemoteViews views;
    private Context mcontext;
    private WeatherModel weatherModel;
    private SettingsModel settingsModel;
    private LocationModel locationModel;

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // The lifecycle callbacks only record the context; they change no widget content.
        mcontext = context;
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        mcontext = context;
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        mcontext = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        mcontext = context;

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        mcontext = context;
        // Views are rebuilt on each update and must exist before display_weatherdata, which writes
        // every change into them.
        views = new RemoteViews(context.getPackageName(),
                R.layout.widget_layout);

        // Filling must finish before updateAppWidget, since the manager applies only what the
        // views hold at that moment.
        display_weatherdata();
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }

    private void display_weatherdata() {
        weatherModel = UILApplication.getGetHelper().getWeatherDetails();
        settingsModel = UILApplication.getGetHelper().getSettings();
        locationModel = UILApplication.getGetHelper().getSelectedLocationDetails();
        // An explicit component makes a tap on the widget's root layout open SplashScreenActivity,
        // with request code 0 and no flags.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setComponent(new ComponentName("com.gartetro.weather",
                "com.gartetro.weather.SplashScreenActivity"));
        PendingIntent pendingIntent = PendingIntent.getActivity(
                mcontext, 0, intent, 0);
        views.setOnClickPendingIntent(R.id.widget_linearlayout,
                pendingIntent);

        Calendar cal = Calendar.getInstance();
        // The span string's words follow the device's language, so the recency check below reads
        // the data's age itself.
        CharSequence result = DateUtils.getRelativeTimeSpanString(
                weatherModel.getDate(), cal.getTimeInMillis(), 0);
        String resultString = result.toString();
        // Data stored 90 minutes ago gives an age of 5,400,000 ms, above HOUR_IN_MILLIS
        // (3,600,000), so a refresh starts when online; Math.abs makes a date an hour in the
        // future count as well.
        long age = Math.abs(cal.getTimeInMillis() - weatherModel.getDate());
        // Refresh only when online and the stored data is an hour old or more
        if (Networking.isNetworkAvailable(mcontext)) {
            if (age >= DateUtils.HOUR_IN_MILLIS) {
                if (!(resultString.contains("Just now"))) {
                    if (!(resultString.contains("1 Jan 1970"))) {
                        // The fetch runs in the background, so the views below are still filled
                        // from the current stored data, and new data appears only through
                        // weatherGetProcessFinish.
                        refreshdata();
                    }
                }
            }
        }

        // With an empty location name only the no-location message is shown, the weather views
        // keep their layout defaults, and the theme is not applied.
        if ("".equals(locationModel.getLocationName())) {
            views.setViewVisibility(R.id.noloaction_textview,
                    View.VISIBLE);

        } else {

            views.setViewVisibility(R.id.noloaction_textview,
                    View.GONE);
            views.setViewVisibility(R.id.degree_textview,
                    View.VISIBLE);
            views.setTextViewText(R.id.tempnamewidget_textview, weatherModel.getWeatherText());
            views.setTextViewText(R.id.place_textview, locationModel.getLocationName());
            views.setImageViewBitmap(R.id.currentcondition_image_textview,
                    weather_image(weatherModel.getWeatherIcon()));
            // A fahrenheit setting of 0 shows the metric temperature; any other value shows the
            // imperial one.
            if (settingsModel.getFahrenheit() == 0) {
                views.setTextViewText(R.id.temperaturewidget_textview, weatherModel.getTempMetricValue());
            } else {
                views.setTextViewText(R.id.temperaturewidget_textview, weatherModel.getTempImperialValue());

            }
            // A theme failure is only logged; the text and icon set above remain in the views.
            try {
                changeViewColor(settingsModel.getTheme());
            } catch (Exception e) {
                Log.d("", "Widget Theme Crash");

            }
        }
    }

    private void refreshdata() {
        // A new task is built per refresh, and the delegate is set before execute so the
        // completion callback reaches this provider.
        weatherAsynctask = new WeatherAsynctask(mcontext);
        weatherAsynctask.delegate = this;

        // The location key is read when the fetch starts, not when the views were filled.
        weatherAsynctask.execute(UILApplication.getGetHelper().getSelectedLocationKey());

    }

    public void changeViewColor(int selectedTheme) {

        mSelectedTheme = selectedTheme;

        // Themes 0 to 4 pick a background drawable; any other value keeps the layout's own
        // background but still gets white text below.
        switch (mSelectedTheme) {
            case 0:

                views.setInt(R.id.widget_linearlayout,
                        "setBackgroundResource", R.drawable.widget_abg);
                break;
            case 1:
                views.setInt(R.id.widget_linearlayout,
                        "setBackgroundResource",
                        R.drawable.widget_carrotorange);
                break;
            case 2:
                views.setInt(R.id.widget_linearlayout,
                        "setBackgroundResource", R.drawable.widget_miraga);
                break;
            case 3:
                views.setInt(R.id.widget_linearlayout,
                        "setBackgroundResource", R.drawable.widget_tana);
                break;
            case 4:
                views.setInt(R.id.widget_linearlayout,
                        "setBackgroundResource", R.drawable.widget_red);
                break;
            default:
                break;

        }
        // Themes 0 and 3 get black text and all others white; weather_image uses the same split
        // for the icon colour.
        if (mSelectedTheme == 0 || mSelectedTheme == 3) {
            views.setInt(R.id.noloaction_textview,
                    "setTextColor", Color.BLACK);
            views.setInt(R.id.temperaturewidget_textview,
                    "setTextColor", Color.BLACK);
            views.setInt(R.id.degree_textview,
                    "setTextColor", Color.BLACK);
            views.setInt(R.id.place_textview,
                    "setTextColor", Color.BLACK);
            views.setInt(R.id.tempnamewidget_textview,
                    "setTextColor", Color.BLACK);
            views.setInt(R.id.appname_widget_textview,
                    "setTextColor", Color.BLACK);
        } else {
            views.setInt(R.id.noloaction_textview,
                    "setTextColor", Color.WHITE);
            views.setInt(R.id.temperaturewidget_textview,
                    "setTextColor", Color.WHITE);
            views.setInt(R.id.degree_textview,
                    "setTextColor", Color.WHITE);
            views.setInt(R.id.place_textview,
                    "setTextColor", Color.WHITE);
            views.setInt(R.id.tempnamewidget_textview,
                    "setTextColor", Color.WHITE);
            views.setInt(R.id.appname_widget_textview,
                    "setTextColor", Color.WHITE);
        }

    }

    private Bitmap weather_image(String char_text) {

        // With a 60 by 60 bitmap, text size 60 and the glyph drawn at x 10 with its baseline at y
        // 60, the bottom edge, any part of the glyph past the bitmap's bounds is clipped.
        Bitmap myBitmap = Bitmap.createBitmap(60, 60,
                Bitmap.Config.ARGB_8888);
        // The font is loaded from assets on every call, once per drawn icon.
        Typeface weather = Typeface.createFromAsset(mcontext.getAssets(),
                "font/Climacons.ttf");
        Canvas myCanvas = new Canvas(myBitmap);
        Paint paint = new Paint();
        paint.setTypeface(weather);

        paint.setColor(Color.TRANSPARENT);
        paint.setTextSize(60f);
        myCanvas.drawPaint(paint);
        if (settingsModel.getTheme() == 0 || settingsModel.getTheme() == 3) {
            paint.setColor(Color.BLACK);
        } else {
            paint.setColor(Color.WHITE);

        }

        paint.setStyle(Paint.Style.FILL);
        myCanvas.drawText(char_text, 10, 60, paint);
        return myBitmap;

    }

    @Override
    public void weatherPreExecute() {

    }

    @Override
    public void weatherGetProcessFinish() {
        // Re-reads the stored models so freshly saved weather appears, writing into the views
        // built by the earlier onUpdate.
        display_weatherdata();
        // The refreshed views are pushed to every placed widget, as onUpdate does.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(mcontext);
        appWidgetManager.updateAppWidget(appWidgetManager.getAppWidgetIds(
                new ComponentName(mcontext, WidgetDisplay.class)), views);
    }

    @Override
    public void weatherGetProcessFailed(String message) {
    }

}
