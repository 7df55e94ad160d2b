/*
 * Shows and edits the weather app's settings: a temperature-unit checkbox and a theme spinner.
 * Each change is saved and pushed to the host activity and the home-screen widgets.
 * onActivityCreated wires the listeners and then starts a GetDataAsynctask. Its callbacks
 * onGetPreExecute and onGetProcessFinish hide the controls behind a progress bar, then fill them
 * from the loaded SettingsModel. Both edit listeners share the settingsModel field, which stays
 * null until that load finishes, so edits made before then are not saved. onPause cancels a
 * pending load and onResume starts it again.
 */
package com.gartetro.weather.fragment;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.gartetro.weather.Model.LocationModel;
import com.gartetro.weather.Model.SettingsModel;
import com.gartetro.weather.Model.WeatherModel;
import com.gartetro.weather.R;
import com.gartetro.weather.UILApplication;
import com.gartetro.weather.WeatherActivity;
import com.gartetro.weather.WidgetDisplay;
import com.gartetro.weather.asynctask.GetDataAsynctask;
import com.gartetro.weather.dialog.DialogFragment_SingleButton;
import com.gartetro.weather.interfaces.DialogFragmentInterface;
import com.gartetro.weather.interfaces.GetDataInterface;
import com.gartetro.weather.utils.Networking;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements GetDataInterface to receive the load callbacks and DialogFragmentInterface so it can
 * act as delegate of the no-network dialog; its onOKPressed is empty.
 */
public class SettingsGingerbreadFragment extends Fragment implements
        GetDataInterface, DialogFragmentInterface {

    private CheckBox mTempFahranheit_CheckBox;
    private Spinner mTheme_Spinner;
    private ProgressBar mSettings_ProgressBar;
    private RelativeLayout mCompany_Details_Relativelayout;
    private GetDataAsynctask mGetDataAsynctask;
    /**
     * Set only in onGetProcessFinish and null until then; the listeners change this object in
     * place and then pass it to insertSettings.
     */
    private SettingsModel settingsModel;

    private RelativeLayout mTempfahranheit_Relativelayout;
    private LinearLayout mSpinner_Linearlayout;
    private TextView mFahrenheit_Textview, mTheme_Textview, mCompany_Name_Textview,
            mApplication_Textview, mApplication_Name_Textview, mPlace_Textview;

    String SelectTheme = "";

    public SettingsGingerbreadFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The views must be looked up here because onActivityCreated, which runs afterwards,
        // attaches listeners to these fields.
        View view = inflater.inflate(R.layout.fragment_settings, container,
                false);
        mTempFahranheit_CheckBox = (CheckBox) view
                .findViewById(R.id.tempfahranheit_checkBox);
        mTheme_Spinner = (Spinner) view.findViewById(R.id.theme_spinner);
        mSettings_ProgressBar = (ProgressBar) view
                .findViewById(R.id.settings_progressBar);
        mCompany_Details_Relativelayout = (RelativeLayout) view
                .findViewById(R.id.company_details_relativelayout);
        mTempfahranheit_Relativelayout = (RelativeLayout) view
                .findViewById(R.id.tempfahranheit_relativelayout);
        mSpinner_Linearlayout = (LinearLayout) view
                .findViewById(R.id.spinner_linearlayout);
        mFahrenheit_Textview = (TextView) view
                .findViewById(R.id.fahrenheit_textview);
        mTheme_Textview = (TextView) view.findViewById(R.id.theme_textview);
        mCompany_Name_Textview = (TextView) view
                .findViewById(R.id.company_name_textview);
        mApplication_Textview = (TextView) view
                .findViewById(R.id.application_textview);
        mApplication_Name_Textview = (TextView) view
                .findViewById(R.id.application_name_textview);
        mPlace_Textview = (TextView) view.findViewById(R.id.place_textview);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // The spinner gets its adapter before getSettings starts the load, so setData can later
        // select the saved theme by its position.
        selectTheme();

        mCompany_Details_Relativelayout
                .setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {

                        // The fixed web address is opened only when Networking reports a
                        // connection; otherwise a single-button dialog shows the no_network
                        // string.
                        if (Networking.isNetworkAvailable(getActivity())) {
                            Uri uri = Uri.parse("http://www.developer.example");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } else
                            showDialog_singlebutton(getResources().getString(
                                    R.string.no_network));

                    }
                });

        mTempFahranheit_CheckBox
                .setOnCheckedChangeListener(new OnCheckedChangeListener() {

                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {

                        // Before the first load finishes, settingsModel is null, so getFahrenheit
                        // throws and the empty catch drops the toggle without saving it.
                        try {
                            boolean isChanged = false;
                            // The stored value is 1 for Fahrenheit and 0 otherwise. Saving only on
                            // a real change means the setChecked call in setData, which reports
                            // the value already stored, writes nothing. Example: stored 0, the
                            // user checks the box, the value becomes 1 and is saved.
                            if (isChecked) {
                                if (settingsModel.getFahrenheit() != 1) {
                                    settingsModel.setFahrenheit(1);
                                    isChanged = true;
                                }
                            } else {
                                if (settingsModel.getFahrenheit() != 0) {
                                    settingsModel.setFahrenheit(0);
                                    isChanged = true;
                                }
                            }

                            if (isChanged) {
                                UILApplication.getInsertHelper()
                                        .insertSettings(settingsModel);
                                // false tells the activity the theme did not change, so this
                                // screen keeps its colours.
                                refreshAppView(false);
                            }
                        } catch (Exception e) {
                        }
                    }
                });

        getSettings();
    }

    @Override
    public void onOKPressed() {

    }

    // Asks every placed widget instance to redraw.
    private void widgetupdate() {
        // Any exception, such as getActivity() returning null after the fragment is detached, is
        // swallowed, and the widgets keep their current look.
        try {
            // An explicit intent to WidgetDisplay means only that provider receives the update;
            // when no widget is placed, the ids array is empty.
            Intent intent = new Intent(getActivity(), WidgetDisplay.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(getActivity())
                    .getAppWidgetIds(
                            new ComponentName(getActivity(), WidgetDisplay.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            getActivity().sendBroadcast(intent);
        } catch (Exception e) {
        }
    }

    /**
     * A new task is made on every call because an AsyncTask can be executed only once; setting the
     * delegate routes its callbacks to this fragment.
     */
    private void getSettings() {

        mGetDataAsynctask = new GetDataAsynctask();
        mGetDataAsynctask.delegate = SettingsGingerbreadFragment.this;
        mGetDataAsynctask.execute("settings");
    }

    /**
     * List order fixes the stored theme numbers, because the spinner position is saved as the
     * theme: Cloudy 0, Scorched 1, Twilight 2, Old lcd 3, Holiday 4.
     */
    private void selectTheme() {

        List<String> theme = new ArrayList<String>();
        theme.add("Cloudy");
        theme.add("Scorched");
        theme.add("Twilight");
        theme.add("Old lcd");
        theme.add("Holiday");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                getActivity(), android.R.layout.simple_spinner_item, theme);
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mTheme_Spinner.setAdapter(dataAdapter);

        mTheme_Spinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                try {
                    // Positions 0 and 3 get the dark spinner background and black selected text;
                    // the others get the light background and white text. Child 0 is the shown
                    // item. If it is missing, the cast or the call throws and the catch skips the
                    // recolour.
                    if (position == 0 || position == 3) {
                        mTheme_Spinner
                                .setBackgroundResource(R.drawable.spinner_background_black);
                        ((TextView) parent.getChildAt(0)).setTextColor(
                                Color.BLACK);
                    } else {
                        mTheme_Spinner
                                .setBackgroundResource(R.drawable.spinner_background_white);
                        ((TextView) parent.getChildAt(0))
                                .setTextColor(Color.WHITE);
                    }
                } catch (Exception e) {
                }

                // A selection reported before settings load is not saved, and neither is one equal
                // to the stored theme, as after setData's setSelection. Example: stored 1, the
                // user picks Twilight, the theme becomes 2 and is saved, the widgets redraw, and
                // the activity and this screen are recoloured.
                if (settingsModel != null) {
                    if (position != settingsModel.getTheme()) {

                        settingsModel.setTheme(position);
                        UILApplication.getInsertHelper().insertSettings(
                                settingsModel);
                        widgetupdate();
                        refreshAppView(true);
                    }
                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Makes this fragment the dialog's delegate; the onOKPressed handler here is empty.
     */
    private void showDialog_singlebutton(String message) {

        DialogFragment_SingleButton df = new DialogFragment_SingleButton();
        df.delegate = SettingsGingerbreadFragment.this;
        df.showDialog(getActivity(), message);
    }

    /**
     * Any non-zero Fahrenheit value checks the box. The setters below can fire the listeners,
     * which find nothing changed and skip saving.
     */
    private void setData() {

        if (settingsModel.getFahrenheit() == 0)
            mTempFahranheit_CheckBox.setChecked(false);
        else
            mTempFahranheit_CheckBox.setChecked(true);

        // The stored theme is used directly as a spinner position, so it must lie between 0 and 4.
        mTheme_Spinner.setSelection(settingsModel.getTheme());
    }

    /**
     * The host must be a WeatherActivity or the cast fails. The activity gets the current theme
     * and whether it changed; only a theme change recolours this screen.
     */
    private void refreshAppView(boolean isThemeChange) {
        ((WeatherActivity) getActivity()).refreshView(
                settingsModel.getTheme(), isThemeChange);

        if (isThemeChange)
            changeViewColor(settingsModel.getTheme());
    }

    // Themes 0 and 3 use dark text and controls, the others light ones.
    private void changeViewColor(int selectedTheme) {

        // This uses the same 0-and-3 split as the spinner listener, so the labels and the spinner
        // change together; the checkbox drawable switches with them.
        if (selectedTheme == 0 || selectedTheme == 3) {
            mFahrenheit_Textview.setTextColor(getResources().getColor(
                    R.color.black));
            mTheme_Textview.setTextColor(getResources().getColor(R.color.black));
            mCompany_Name_Textview.setTextColor(getResources().getColor(
                    R.color.black));
            mApplication_Textview.setTextColor(getResources().getColor(
                    R.color.black));
            mApplication_Name_Textview.setTextColor(getResources().getColor(
                    R.color.black));
            mPlace_Textview.setTextColor(getResources().getColor(R.color.black));
            mTempFahranheit_CheckBox.setButtonDrawable(R.drawable.checkboxblack_background);
        } else {
            mFahrenheit_Textview.setTextColor(Color.WHITE);
            mTheme_Textview.setTextColor(Color.WHITE);
            mCompany_Name_Textview.setTextColor(Color.WHITE);
            mApplication_Textview.setTextColor(Color.WHITE);
            mApplication_Name_Textview.setTextColor(Color.WHITE);
            mPlace_Textview.setTextColor(Color.WHITE);
            mTempFahranheit_CheckBox.setButtonDrawable(R.drawable.checkbox_background);
        }
    }

    @Override
    public void onGetPreExecute() {
        // The setting rows stay hidden while loading so they cannot be edited before settingsModel
        // exists. The progress bar's visibility also tells onResume whether the load finished.
        mSettings_ProgressBar.setVisibility(ProgressBar.VISIBLE);
        mSpinner_Linearlayout.setVisibility(LinearLayout.GONE);
        mTempfahranheit_Relativelayout.setVisibility(RelativeLayout.GONE);
    }

    @Override
    public void onGetProcessFinish(LocationModel location,
                                   WeatherModel weather, SettingsModel settings, int theme) {

        // Only the settings argument is read; location, weather and theme are ignored. setData
        // runs first so the listeners it fires compare against the new model and save nothing.
        // Then the labels are coloured, the widgets redraw and the controls are shown.
        settingsModel = settings;
        setData();
        changeViewColor(settingsModel.getTheme());
        widgetupdate();
        mSettings_ProgressBar.setVisibility(ProgressBar.GONE);
        mSpinner_Linearlayout.setVisibility(LinearLayout.VISIBLE);
        mTempfahranheit_Relativelayout
                .setVisibility(RelativeLayout.VISIBLE);

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // cancel(true) may interrupt a running load. On a task that already finished it has no
            // effect and isCancelled stays false, so onResume does not reload.
            mGetDataAsynctask.cancel(true);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A load that onPause cancelled before it finished starts again.
        if (mGetDataAsynctask.isCancelled() && mSettings_ProgressBar.getVisibility() == ProgressBar.VISIBLE) {
            // A fresh task replaces the cancelled one, because a cancelled AsyncTask cannot be run
            // again.
            getSettings();
        }
    }

}
