package com.gartetro.weather.fragment;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartetro.weather.utils.Networking;
import com.gartetro.weather.Model.LocationModel;
import com.gartetro.weather.Model.SettingsModel;
import com.gartetro.weather.Model.WeatherModel;
import com.gartetro.weather.R;
import com.gartetro.weather.UILApplication;
import com.gartetro.weather.WeatherActivity;
import com.gartetro.weather.WidgetDisplay;
import com.gartetro.weather.asynctask.GetDataAsynctask;
import com.gartetro.weather.interfaces.GetDataInterface;

import java.util.Calendar;

/**
 * Purpose:
 * 1) To initialize all the textview defined in layout.
 * 2) To display the data on the app.
 * 3) To display weather data according to the temperature units defined in setting.
 * 4) Set the color of textview according to the theme.
 * 5) Update the widget after every weather update.
 * 6) Refresh the weather once the last update is no longer recent.
 */

public class WeatherFragment extends Fragment implements GetDataInterface {

    // textview for weather condition and image
    private TextView mCurrentcondition_Textview, mCurrentcondition_Image_Textview;

    // textview asking the user to add a location manually
    private TextView mAddLocation_Manually_Textview;

    // textview for temperture and degree
    private TextView mTemperature_Textview, mDegree_Textview;

    // textview for humidity and humidity image
    private TextView mHumidity_Textview, mHumidity_Image_Textview;

    // textview wind direction and wind image
    private TextView mWinddirection_Textview, mWinddirection_Image_Textview;

    // textview for wind speed and wind speed image
    private TextView mWindSpeed_Textview, mWindspeed_Image_Textview;

    // textview for first forcast day and icon
    private TextView mOneforecast_Textview, mOneforecast_Icon_Textview;

    // textview for first forcast min deg and max deg
    private TextView mOnedegreeone_Textview, mOneforecastmin_Textview, mOnedegreetwo_Textview, mOneforecastmax_Textview, mOneslash_Textview;

    // textview for second forcast day and icon
    private TextView mTwoforecast_Textview, mTwoforecast_Icon_Textview;

    // textview for second forcast min deg and max deg
    private TextView mTwodegreeone_Textview, mTwoforecastmin_Textview, mTwodegreetwo_Textview, mTwoforecastmax_Textview, mTwoslash_Textview;

    // textview for third forcast day
    private TextView mThreeforecast_Textview, mThreeforecast_Icon_Textview;

    // textview for third forcast min deg and max deg
    private TextView mThreedegreeone_Textview, mThreeforecastmin_Textview, mThreedegreetwo_Textview, mThreeforecastmax_Textview, mThreeslash_Textview;

    // textview for fourth forcast day
    private TextView mFourforecast_Textview, mFourforecast_Icon_Textview;

    // textview for fourth forcast min deg and max deg
    private TextView mFourdegreeone_Textview, mFourforecastmin_Textview, mFourdegreetwo_Textview, mFourforecastmax_Textview, mFourslash_Textview;

    // textview on which weather updated time is shown
    private TextView mUpdate_Textview;

    // progress bar to display weather update status
    private ProgressBar mWeather_ProgressBar;

    // realtivelayout for root of weather
    private RelativeLayout mWeather_Relativelayout;

    // linear layout for current condition and daily forcast
    private LinearLayout mCurrentCondition_Linearlayout, mDailyforcast_Linearlayout;

    // objects of async task to get a weather
    private GetDataAsynctask mGetDataAsynctask;

    // view of current condition and forecast
    private View mOne_View, mTwo_view, mThree_view;

    // objec of weather model
    private WeatherModel weatherModel;

    // animation left in
    private Animation inFromLeft;
    // animation right in
    private Animation inFromRight;
    // animation bottom in
    private Animation inFromBottom;

    private CountDownTimer updateTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // load layout for fragment
        View view = inflater.inflate(R.layout.fragment_weather, container, false);

        // intialize weather relativelayout
        mWeather_Relativelayout = (RelativeLayout) view.findViewById(R.id.weather_relativelayout);
        // intialize textview for current condition
        mCurrentcondition_Textview = (TextView) view.findViewById(R.id.currentcondition_textview);
        // intialize textview for current condition image
        mCurrentcondition_Image_Textview = (TextView) view.findViewById(R.id.currentcondition_image_textview);

        // intialize textview for temperture
        mTemperature_Textview = (TextView) view.findViewById(R.id.temperature_textview);
        // intialize textview for degree
        mDegree_Textview = (TextView) view.findViewById(R.id.degree_textview);

        // intialize textview for humidity
        mHumidity_Textview = (TextView) view.findViewById(R.id.humidity_textview);
        // intialize textview for humidity image
        mHumidity_Image_Textview = (TextView) view.findViewById(R.id.humidity_image_textview);


        // intialize textview for wind direction
        mWinddirection_Textview = (TextView) view.findViewById(R.id.winddirection_textview);
        // intialize textview for wind direction image
        mWinddirection_Image_Textview = (TextView) view.findViewById(R.id.winddirection_image_textview);


        // intialize textview for wind speed
        mWindSpeed_Textview = (TextView) view.findViewById(R.id.windspeed_textview);
        // intialize textview for wind speed image
        mWindspeed_Image_Textview = (TextView) view.findViewById(R.id.windspeed_image_textview);

        // intialize view for current condition one
        mOne_View = view.findViewById(R.id.one_view);
        // intialize view for current condition two
        mTwo_view = view.findViewById(R.id.two_view);
        // intialize view for current condition three
        mThree_view = view.findViewById(R.id.three_view);

        // intialize textview for first forecast minimum deg
        mOnedegreeone_Textview = (TextView) view.findViewById(R.id.onedegreeone_textview);
        // intialize textview for first forecast slash
        mOneslash_Textview = (TextView) view.findViewById(R.id.oneslash_textview);
        // intialize textview for first forecast maximum deg
        mOnedegreetwo_Textview = (TextView) view.findViewById(R.id.onedegreetwo_textview);

        // intialize textview for first forecast day
        mOneforecast_Textview = (TextView) view.findViewById(R.id.oneforecast_textview);
        // intialize textview for first forecast day image
        mOneforecast_Icon_Textview = (TextView) view.findViewById(R.id.oneforecast_icon_textview);
        // intialize textview for first forecast min deg
        mOneforecastmin_Textview = (TextView) view.findViewById(R.id.oneforecastmin_textview);
        // intialize textview for first forecast max deg
        mOneforecastmax_Textview = (TextView) view.findViewById(R.id.oneforecastmax_textview);

        // intialize textview for second forecast min deg one
        mTwodegreeone_Textview = (TextView) view.findViewById(R.id.twodegreeone_textview);
        // intialize textview for second forecast slash
        mTwoslash_Textview = (TextView) view.findViewById(R.id.twoslash_textview);
        // intialize textview for second forecast max deg two
        mTwodegreetwo_Textview = (TextView) view.findViewById(R.id.twodegreetwo_textview);

        // intialize textview for second forecast day
        mTwoforecast_Textview = (TextView) view.findViewById(R.id.twoforecast_textview);
        // intialize textview for second forecast day image
        mTwoforecast_Icon_Textview = (TextView) view.findViewById(R.id.twoforecast_icon_textview);
        // intialize textview for second forecast min deg
        mTwoforecastmin_Textview = (TextView) view.findViewById(R.id.twoforecastmin_textview);
        // intialize textview for second forecast max deg two
        mTwoforecastmax_Textview = (TextView) view.findViewById(R.id.twoforecastmax_textview);

        // intialize textview for third forecast min deg one
        mThreedegreeone_Textview = (TextView) view.findViewById(R.id.threedegreeone_textview);
        // intialize textview for third forecast slash
        mThreeslash_Textview = (TextView) view.findViewById(R.id.threeslash_textview);
        // intialize textview for third forecast max deg two
        mThreedegreetwo_Textview = (TextView) view.findViewById(R.id.threedegreetwo_textview);

        // intialize textview for third forecast day
        mThreeforecast_Textview = (TextView) view.findViewById(R.id.threeforecast_textview);
        // intialize text view for third forecast day image
        mThreeforecast_Icon_Textview = (TextView) view.findViewById(R.id.threeforecast_icon_textview);
        // intialize text view for third forecast day min deg
        mThreeforecastmin_Textview = (TextView) view.findViewById(R.id.threeforecastmin_textview);
        // intialize text view for third forecast day max deg
        mThreeforecastmax_Textview = (TextView) view.findViewById(R.id.threeforecastmax_textview);

        // intialize textview for fourth forecast min deg one
        mFourdegreeone_Textview = (TextView) view.findViewById(R.id.fourdegreeone_textview);
        // intialize textview for fourth forecast slash
        mFourslash_Textview = (TextView) view.findViewById(R.id.fourslash_textview);
        // intialize textview for fourth forecast max deg two
        mFourdegreetwo_Textview = (TextView) view.findViewById(R.id.fourdegreetwo_textview);

        // intialize textview for fourth forecast day
        mFourforecast_Textview = (TextView) view.findViewById(R.id.fourforecast_textview);
        // intialize text view for fourth forecast day image
        mFourforecast_Icon_Textview = (TextView) view.findViewById(R.id.fourforecast_icon_textview);
        // intialize text view for fourth forecast day min deg
        mFourforecastmin_Textview = (TextView) view.findViewById(R.id.fourforecastmin_textview);
        // intialize text view for fourth forecast day max deg
        mFourforecastmax_Textview = (TextView) view.findViewById(R.id.fourforecastmax_textview);

        // intialize textview for weather updated time
        mUpdate_Textview = (TextView) view.findViewById(R.id.update_textview);
        // intialize progress bar to display when weather is updated
        mWeather_ProgressBar = (ProgressBar) view.findViewById(R.id.weather_progressBar);

        // intialize textview to display to add selected location
        mAddLocation_Manually_Textview = (TextView) view.findViewById(R.id.addlocation_manually_textview);

        // intalize linear current condition linear layout
        mCurrentCondition_Linearlayout = (LinearLayout) view.findViewById(R.id.current_condition_linearlayout);
        // intialize daily forecast linear layout
        mDailyforcast_Linearlayout = (LinearLayout) view.findViewById(R.id.dailyforcast_linearlayout);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // load left in animation for current condition image
        inFromLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.left_in);
        // load right in animation for current condition text
        inFromRight = AnimationUtils.loadAnimation(getActivity(), R.anim.right_in);
        // load bottom in animation for all linear layout
        inFromBottom = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_in);
        // To get a new weather
        getWeather();

        // To update weather widget with weather data
        widgetupdate();
    }

    /**
     * @function: stops the update timer and starts loading the weather data
     */
    public void getWeather() {
        try {
            // updateTimer is null until the first updateTextTimer call. The empty catch absorbs
            // the NullPointerException from cancel on that first load.
            updateTimer.cancel();
        } catch (Exception e) {

        }

        // starting async task to get a current weather
        mGetDataAsynctask = new GetDataAsynctask();
        // The delegate must be set before execute so the pre-execute and finish callbacks reach
        // this fragment.
        mGetDataAsynctask.delegate = this;
        // The "weather" argument is passed through to the task as its request type.
        mGetDataAsynctask.execute("weather");


    }

    /**
     * @param: -NA-
     * @return: -NA-
     * @purpose: Update the widget each time after new weather is updated
     */
    private void widgetupdate() {
        // getActivity returns null when the fragment is detached. The empty catch keeps a widget
        // refresh from crashing the screen in that case.
        try {
            // This broadcasts a widget update for every WidgetDisplay id currently placed. If none
            // are placed, the id array is empty.
            Intent intent = new Intent(getActivity(), WidgetDisplay.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(getActivity()).getAppWidgetIds(new ComponentName(getActivity(), WidgetDisplay.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            getActivity().sendBroadcast(intent);

        } catch (Exception e) {

        }
    }

    /**
     * @param: theme - the color theme for weather fragment;
     * @return: -NA-
     * @purpose: set the color of textview in weather fragment
     */
    public void updateWeatherColor(int theme) {
        // Themes 0 and 3 get black text, and every other theme value gets white.
        // onGetProcessFinish repeats this mapping, so both places must change together.
        if (theme == 0 || theme == 3) {

            setTextColorBlack();

        } else {

            setTextColorWhite();

        }
    }

    /**
     * @param: settingsModel - the settings that decide the temperature units
     * @return: -NA-
     * @purpose: To display all the weather data in the weather layout
     */
    private void setWeatherData(SettingsModel settingsModel) {

        // When no location is selected, nothing on screen is changed or animated, no timer is
        // started and no widget update is sent.
        if (UILApplication.getGetHelper().isLocationSelected()) {

            // setting the current weather condition in textview
            mCurrentcondition_Textview.setText(weatherModel.getWeatherText());

            // setting the current weather condition image in textview
            mCurrentcondition_Image_Textview.setText(weatherModel.getWeatherIcon());


            // setting the current humidity in textview
            mHumidity_Textview.setText(weatherModel.getRelativeHumidity());

            // setting the current wind direction in textview
            mWinddirection_Textview.setText(weatherModel.getWindDirectionLocalized());

            // starting animation for weather layout
            mCurrentCondition_Linearlayout.startAnimation(inFromBottom);
            mDailyforcast_Linearlayout.startAnimation(inFromBottom);
            // The condition views are hidden here and made visible again below, so their slide-in
            // animations replay on every data update.
            mCurrentcondition_Textview.setVisibility(View.GONE);
            mCurrentcondition_Image_Textview.setVisibility(View.GONE);

            // Setting the first forecast day in textview
            mOneforecast_Textview.setText(weatherModel.getOneDay());
            // The day or night icon for all four forecast days is picked from the current
            // isDayTime flag. The flag is compared as the exact string "true", so any other value,
            // including different casing, selects the night icon.
            if (weatherModel.getIsDayTime().equals("true")) {
                // Setting the first forecast icon in textview
                mOneforecast_Icon_Textview.setText(weatherModel.getOneIconDay());
            } else {
                // Setting the first forecast icon in textview
                mOneforecast_Icon_Textview.setText(weatherModel.getOneIconNight());
            }


            // Setting the second forecast day in textview
            mTwoforecast_Textview.setText(weatherModel.getTwoDay());
            if (weatherModel.getIsDayTime().equals("true")) {
                // Setting the second forecast icon in textview
                mTwoforecast_Icon_Textview.setText(weatherModel.getTwoIconDay());
            } else {
                // Setting the second forecast icon in textview
                mTwoforecast_Icon_Textview.setText(weatherModel.getTwoIconNight());
            }


            // Setting the third forecast day in textview
            mThreeforecast_Textview.setText(weatherModel.getThreeDay());
            if (weatherModel.getIsDayTime().equals("true")) {
                // Setting the third forecast icon in textview
                mThreeforecast_Icon_Textview.setText(weatherModel.getThreeIconDay());
            } else {
                // Setting the third forecast icon in textview
                mThreeforecast_Icon_Textview.setText(weatherModel.getThreeIconNight());
            }

            // Setting the fourth forecast day in textview
            mFourforecast_Textview.setText(weatherModel.getFourDay());
            if (weatherModel.getIsDayTime().equals("true")) {
                // Setting the fourth forecast icon in textview
                mFourforecast_Icon_Textview.setText(weatherModel.getFourIconDay());
            } else {
                // Setting the fourth forecast icon in textview
                mFourforecast_Icon_Textview.setText(weatherModel.getFourIconNight());
            }


            // A getFahrenheit value of 0 selects the metric values. Any other value selects the
            // imperial values.
            if (settingsModel.getFahrenheit() == 0) {

                // setting the current temperture in textview
                mTemperature_Textview.setText(weatherModel.getTempMetricValue());
                // setting the current wind speed in textview
                mWindSpeed_Textview.setText(weatherModel.getWindSpeedMetricValue() + " " + weatherModel.getWindSpeedMetricunit());


                // setting the first forecast minimum degrees in textview
                mOneforecastmin_Textview.setText(weatherModel.getOneMinIM());

                // setting the first forecast maximum degrees in textview
                mOneforecastmax_Textview.setText(weatherModel.getOneMaxIM());

                // setting the second forecast minimum degrees in textview
                mTwoforecastmin_Textview.setText(weatherModel.getTwoMinIM());

                // setting the second forecast maximum degrees in textview
                mTwoforecastmax_Textview.setText(weatherModel.getTwoMaxIM());

                // setting the third forecast minimum degrees in textview
                mThreeforecastmin_Textview.setText(weatherModel.getThreeMinIM());

                // setting the third forecast maximum degrees in textview
                mThreeforecastmax_Textview.setText(weatherModel.getThreeMaxIM());

                // setting the fourth forecast minimum degrees in textview
                mFourforecastmin_Textview.setText(weatherModel.getFourMinIM());

                // setting the fourth forecast maximum degrees in textview
                mFourforecastmax_Textview.setText(weatherModel.getFourMaxIM());

            } else {

                // setting the current temperture in textview
                mTemperature_Textview.setText(weatherModel.getTempImperialValue());
                // setting the current wind speed in textview
                mWindSpeed_Textview.setText(weatherModel.getWindSpeedImperialValue() + " " + weatherModel.getWindSpeedImperialunit());


                // setting the first forecast minimum degrees in textview
                mOneforecastmin_Textview.setText(weatherModel.getOneMinFH());

                // setting the first forecast maximum degrees in textview
                mOneforecastmax_Textview.setText(weatherModel.getOneMaxFH());

                // setting the second forecast minimum degrees in textview
                mTwoforecastmin_Textview.setText(weatherModel.getTwoMinFH());

                // setting the second forecast maximum degrees in textview
                mTwoforecastmax_Textview.setText(weatherModel.getTwoMaxFH());

                // setting the third forecast minimum degrees in textview
                mThreeforecastmin_Textview.setText(weatherModel.getThreeMinFH());

                // setting the third forecast maximum degrees in textview
                mThreeforecastmax_Textview.setText(weatherModel.getThreeMaxFH());

                // setting the fourth forecast minimum degrees in textview
                mFourforecastmin_Textview.setText(weatherModel.getFourMinFH());

                // setting the fourth forecast maximum degrees in textview
                mFourforecastmax_Textview.setText(weatherModel.getFourMaxFH());
            }

            // The current time is taken fresh on each call, so the relative text reflects when the
            // data is displayed.
            Calendar cal = Calendar.getInstance();

            // With a minimum resolution of 0, a recent time comes back as a count of seconds or
            // minutes, and older times come back in hours, days or as a date. The recency check
            // below reads the age itself, as the words of this text follow the device's language.
            CharSequence result = DateUtils.getRelativeTimeSpanString(weatherModel.getDate(), cal.getTimeInMillis(), 0);
            String resultString = result.toString();
            long age = Math.abs(cal.getTimeInMillis() - weatherModel.getDate());
            // Any span still counted in seconds is shown as "Just now" rather than as a seconds
            // count.
            if (resultString.contains("second")) {
                mUpdate_Textview.setText("Updated: " + "Just now");
            } else {
                mUpdate_Textview.setText("Updated: " + resultString);
            }

            // keep refreshing the label while the data is recent, otherwise reload the weather
            if (age < DateUtils.HOUR_IN_MILLIS || resultString.contains("Just now") || resultString.contains("1 Jan 1970")) {
                // Recent data only needs the label kept current. updateTextTimer replaces any
                // running timer, so repeated calls never leave two timers ticking.
                updateTextTimer();
            } else {
                // A reload is only requested when a network is available. When offline, the stale
                // label stays and no timer is started, so nothing retries until the next load.
                if (Networking.isNetworkAvailable(getActivity())) {
                    ((WeatherActivity) getActivity()).refreshWeather();
                    // To update weather widget with weather data
                    widgetupdate();
                }
            }

            // The views are made visible before their animations start, so the animation is shown
            // instead of running on hidden views.
            mCurrentcondition_Textview.setVisibility(View.VISIBLE);
            mCurrentcondition_Image_Textview.setVisibility(View.VISIBLE);
            mCurrentcondition_Textview.startAnimation(inFromRight);
            mCurrentcondition_Image_Textview.startAnimation(inFromLeft);

            // To update weather widget with weather data
            widgetupdate();
        }
    }

    /**
     * This restarts the once-a-second label refresh for the data currently held in weatherModel.
     */
    private void updateTextTimer() {

        try {
            updateTimer.cancel();
        } catch (Exception e) {

        }

        // The timer lasts 863400000 ms (863400 s, about 239.8 hours or just under 10 days) and
        // ticks every 1000 ms, so the "Updated" label is refreshed once a second; onFinish does
        // nothing, so after that span the label stops changing until the timer is started again.
        updateTimer = new CountDownTimer(863400000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // updateText reads weatherModel and the activity. Any exception it throws cancels
                // the timer so it does not fail again on every tick.
                try {
                    updateText();

                } catch (Exception e) {

                    updateTimer.cancel();
                }
            }

            @Override
            public void onFinish() {

            }
        }.start();


    }

    /**
     * This is called from the timer tick. It needs weatherModel to be set already, which
     * setWeatherData guarantees before the timer starts.
     */
    private void updateText() {
        Calendar cal = Calendar.getInstance();
        CharSequence result = DateUtils.getRelativeTimeSpanString(weatherModel.getDate(), cal.getTimeInMillis(), 0);
        String resultString = result.toString();
        long age = Math.abs(cal.getTimeInMillis() - weatherModel.getDate());
        if (resultString.contains("second")) {
            mUpdate_Textview.setText("Updated: " + "Just now");
        } else {
            mUpdate_Textview.setText("Updated: " + resultString);
        }

        // This is the same recency test as in setWeatherData. The empty branch means recent data
        // just keeps ticking.
        if (age < DateUtils.HOUR_IN_MILLIS || resultString.contains("Just now") || resultString.contains("1 Jan 1970")) {

        } else {
            // The timer is cancelled before asking for a reload, so a stale result requests one
            // refresh, not one per second.
            updateTimer.cancel();
            // When offline, the timer is already cancelled here, so the label freezes until
            // weather is loaded again.
            if (Networking.isNetworkAvailable(getActivity())) {
                ((WeatherActivity) getActivity()).refreshWeather();
                widgetupdate();
            }
        }
    }

    /**
     * setTextColorWhite and setTextColorBlack must cover the same set of views; a view left out of
     * one keeps the previous theme's color.
     */
    public void setTextColorWhite() {
        // setting view on current condition forecast to white
        mOne_View.setBackgroundColor(Color.WHITE);
        mTwo_view.setBackgroundColor(Color.WHITE);
        mThree_view.setBackgroundColor(Color.WHITE);

        // setting textview on current condition to white
        mCurrentcondition_Textview.setTextColor(Color.WHITE);
        mCurrentcondition_Image_Textview.setTextColor(Color.WHITE);

        // setting textview of temperture and degree to white
        mTemperature_Textview.setTextColor(Color.WHITE);
        mDegree_Textview.setTextColor(Color.WHITE);

        // setting textview of humidity and humidity image to white
        mHumidity_Textview.setTextColor(Color.WHITE);
        mHumidity_Image_Textview.setTextColor(Color.WHITE);

        // setting textview of wind direction and wind image to white
        mWinddirection_Textview.setTextColor(Color.WHITE);
        mWinddirection_Image_Textview.setTextColor(Color.WHITE);

        // setting textview of windspeed and wind speed image to white
        mWindSpeed_Textview.setTextColor(Color.WHITE);
        mWindspeed_Image_Textview.setTextColor(Color.WHITE);

        // setting textview of forecast to white
        mOneforecast_Textview.setTextColor(Color.WHITE);
        mOneforecast_Icon_Textview.setTextColor(Color.WHITE);
        mOneforecastmin_Textview.setTextColor(Color.WHITE);
        mOneforecastmax_Textview.setTextColor(Color.WHITE);
        mOnedegreeone_Textview.setTextColor(Color.WHITE);
        mOneslash_Textview.setTextColor(Color.WHITE);
        mOnedegreetwo_Textview.setTextColor(Color.WHITE);

        mTwoforecast_Textview.setTextColor(Color.WHITE);
        mTwoforecast_Icon_Textview.setTextColor(Color.WHITE);
        mTwoforecastmin_Textview.setTextColor(Color.WHITE);
        mTwoforecastmax_Textview.setTextColor(Color.WHITE);
        mTwodegreeone_Textview.setTextColor(Color.WHITE);
        mTwoslash_Textview.setTextColor(Color.WHITE);
        mTwodegreetwo_Textview.setTextColor(Color.WHITE);

        mThreeforecast_Textview.setTextColor(Color.WHITE);
        mThreeforecast_Icon_Textview.setTextColor(Color.WHITE);
        mThreeforecastmin_Textview.setTextColor(Color.WHITE);
        mThreeforecastmax_Textview.setTextColor(Color.WHITE);
        mThreedegreeone_Textview.setTextColor(Color.WHITE);
        mThreeslash_Textview.setTextColor(Color.WHITE);
        mThreedegreetwo_Textview.setTextColor(Color.WHITE);

        mFourforecast_Textview.setTextColor(Color.WHITE);
        mFourforecast_Icon_Textview.setTextColor(Color.WHITE);
        mFourforecastmin_Textview.setTextColor(Color.WHITE);
        mFourforecastmax_Textview.setTextColor(Color.WHITE);
        mFourdegreeone_Textview.setTextColor(Color.WHITE);
        mFourslash_Textview.setTextColor(Color.WHITE);
        mFourdegreetwo_Textview.setTextColor(Color.WHITE);

        // setting textview of update to white
        mUpdate_Textview.setTextColor(Color.WHITE);

        mAddLocation_Manually_Textview.setTextColor(Color.WHITE);

    }

    /**
     * The black color is read from the app resources rather than Color.BLACK, so the resource
     * value decides the exact shade.
     */
    public void setTextColorBlack() {
        // setting view on current condition forecast to black
        mOne_View.setBackgroundColor(getResources().getColor(R.color.black));
        mTwo_view.setBackgroundColor(getResources().getColor(R.color.black));
        mThree_view.setBackgroundColor(getResources().getColor(R.color.black));

        // setting textview on current condition to black
        mCurrentcondition_Textview.setTextColor(getResources().getColor(R.color.black));
        mCurrentcondition_Image_Textview.setTextColor(getResources().getColor(R.color.black));

        // setting textview of temperture and degree to black
        mTemperature_Textview.setTextColor(getResources().getColor(R.color.black));
        mDegree_Textview.setTextColor(getResources().getColor(R.color.black));

        // setting textview of humidity and humidity image to black
        mHumidity_Textview.setTextColor(getResources().getColor(R.color.black));
        mHumidity_Image_Textview.setTextColor(getResources().getColor(R.color.black));

        // setting textview of wind direction and wind image to black
        mWinddirection_Textview.setTextColor(getResources().getColor(R.color.black));
        mWinddirection_Image_Textview.setTextColor(getResources().getColor(R.color.black));

        // setting textview of windspeed and wind speed image to black
        mWindSpeed_Textview.setTextColor(getResources().getColor(R.color.black));
        mWindspeed_Image_Textview.setTextColor(getResources().getColor(R.color.black));

        // setting textview of forecast to black
        mOneforecast_Textview.setTextColor(getResources().getColor(R.color.black));
        mOneforecast_Icon_Textview.setTextColor(getResources().getColor(R.color.black));
        mOneforecastmin_Textview.setTextColor(getResources().getColor(R.color.black));
        mOneforecastmax_Textview.setTextColor(getResources().getColor(R.color.black));
        mOnedegreeone_Textview.setTextColor(getResources().getColor(R.color.black));
        mOneslash_Textview.setTextColor(getResources().getColor(R.color.black));
        mOnedegreetwo_Textview.setTextColor(getResources().getColor(R.color.black));

        mTwoforecast_Textview.setTextColor(getResources().getColor(R.color.black));
        mTwoforecast_Icon_Textview.setTextColor(getResources().getColor(R.color.black));
        mTwoforecastmin_Textview.setTextColor(getResources().getColor(R.color.black));
        mTwoforecastmax_Textview.setTextColor(getResources().getColor(R.color.black));
        mTwodegreeone_Textview.setTextColor(getResources().getColor(R.color.black));
        mTwoslash_Textview.setTextColor(getResources().getColor(R.color.black));
        mTwodegreetwo_Textview.setTextColor(getResources().getColor(R.color.black));

        mThreeforecast_Textview.setTextColor(getResources().getColor(R.color.black));
        mThreeforecast_Icon_Textview.setTextColor(getResources().getColor(R.color.black));
        mThreeforecastmin_Textview.setTextColor(getResources().getColor(R.color.black));
        mThreeforecastmax_Textview.setTextColor(getResources().getColor(R.color.black));
        mThreedegreeone_Textview.setTextColor(getResources().getColor(R.color.black));
        mThreeslash_Textview.setTextColor(getResources().getColor(R.color.black));
        mThreedegreetwo_Textview.setTextColor(getResources().getColor(R.color.black));

        mFourforecast_Textview.setTextColor(getResources().getColor(R.color.black));
        mFourforecast_Icon_Textview.setTextColor(getResources().getColor(R.color.black));
        mFourforecastmin_Textview.setTextColor(getResources().getColor(R.color.black));
        mFourforecastmax_Textview.setTextColor(getResources().getColor(R.color.black));
        mFourdegreeone_Textview.setTextColor(getResources().getColor(R.color.black));
        mFourslash_Textview.setTextColor(getResources().getColor(R.color.black));
        mFourdegreetwo_Textview.setTextColor(getResources().getColor(R.color.black));

        // setting textview of update to black
        mUpdate_Textview.setTextColor(getResources().getColor(R.color.black));

        mAddLocation_Manually_Textview.setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * The weather content is hidden while loading, so stale values are not shown under the
     * progress bar.
     */
    @Override
    public void onGetPreExecute() {
        // showing the weather progress bar
        mWeather_ProgressBar.setVisibility(View.VISIBLE);
        mWeather_Relativelayout.setVisibility(View.GONE);
    }

    @Override
    public void onGetProcessFinish(LocationModel locationModel, WeatherModel weatherModel, SettingsModel settingsModel, int theme) {

        // a date of 9999 means no weather data is stored yet
        if (weatherModel.getDate() == 9999) {
            // With no stored data, both the content and the spinner are hidden and only the
            // add-location prompt remains.
            mWeather_Relativelayout.setVisibility(View.GONE);

            mWeather_ProgressBar.setVisibility(View.GONE);
            mAddLocation_Manually_Textview.setVisibility(View.VISIBLE);

            // A reload is only requested when a location key is stored and the network is up.
            // Otherwise the prompt stays until the user adds a location.
            if (!UILApplication.getGetHelper().getSelectedLocationKey().equals("")) {
                if (Networking.isNetworkAvailable(getActivity())) {
                    ((WeatherActivity) getActivity()).refreshWeather();
                    // To update weather widget with weather data
                    widgetupdate();
                }
            }

        } else {
            // The model must be stored before setWeatherData, because that method and the label
            // timer read this field rather than the parameter.
            this.weatherModel = weatherModel;
            setWeatherData(settingsModel);

            // The colors are applied after the data is set, using the theme from the settings. The
            // theme argument passed to this callback is not used for that.
            if (settingsModel.getTheme() == 0 || settingsModel.getTheme() == 3) {
                setTextColorBlack();
            } else {
                setTextColorWhite();
            }
            // The prompt and spinner are hidden and the content is shown only after the data and
            // colors are in place, so the layout appears fully filled.
            mAddLocation_Manually_Textview.setVisibility(View.GONE);
            mWeather_ProgressBar.setVisibility(View.GONE);
            mWeather_Relativelayout.setVisibility(View.VISIBLE);
            // To update weather widget with weather data
            widgetupdate();
        }


    }


    @Override
    public void onPause() {
        super.onPause();

        // The task field is null if the fragment pauses before onActivityCreated. cancel(true)
        // also allows the running task to be interrupted.
        try {
            mGetDataAsynctask.cancel(true);
        } catch (Exception e) {

        }

        try {
            // Stopping the timer on pause ends the once-a-second label refresh. It is restarted
            // only when weather data is set again, not in onResume.
            updateTimer.cancel();
        } catch (Exception e) {

        }
    }
}
