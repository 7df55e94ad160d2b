/*
 * Shows and edits the weather app's settings with a Fahrenheit switch and a theme spinner, saving
 * each change and passing it to the host activity. onActivityCreated sets up the spinner and
 * listeners and then starts a GetDataAsynctask. Its callbacks hide the controls behind a progress
 * bar, then fill them from the loaded SettingsModel and redraw the home-screen widgets. The
 * settingsModel field, shared by both edit listeners, stays null until that load completes, so
 * earlier edits are not saved. onPause cancels an unfinished load and onResume starts it again.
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
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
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
 * Acts as the load callback target through GetDataInterface and as delegate of the no-network
 * dialog through DialogFragmentInterface; its onOKPressed does nothing.
 */
public class SettingsHoneycombFragment extends Fragment implements
        GetDataInterface, DialogFragmentInterface {

    private Switch mTempfahranheit_Switch;
    private Spinner mTheme_Spinner;
    private ProgressBar mSettings_ProgressBar;
    private RelativeLayout mCompany_Details_Relativelayout;
    private GetDataAsynctask mGetDataAsynctask;
    /**
     * Assigned only in onGetProcessFinish and null before it; the listeners change it in place
     * before handing it to insertSettings.
     */
    private SettingsModel settingsModel;

    private RelativeLayout mTempfahranheit_Relativelayout;
    private LinearLayout mSpinner_Linearlayout;
    private TextView mFahrenheit_Textview, mTheme_Textview, mCompany_Name_Textview,
            mApplication_Textview, mApplication_Name_Textview, mPlace_Textview;

    String SelectTheme = "";

    public SettingsHoneycombFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Lookups happen here because onActivityCreated, which runs afterwards, attaches listeners
        // to these fields.
        View view = inflater.inflate(R.layout.fragment_settings, container,
                false);
        mTempfahranheit_Switch = (Switch) view
                .findViewById(R.id.tempfahranheit_switch);
        mTheme_Spinner = (Spinner) view.findViewById(R.id.theme_spinner);
        mSettings_ProgressBar = (ProgressBar) view
                .findViewById(R.id.settings_progressBar);
        mCompany_Details_Relativelayout = (RelativeLayout) view
                .findViewById(R.id.company_details_relativelayout);
        mTempfahranheit_Relativelayout = (RelativeLayout) view
                .findViewById(R.id.tempfahranheit_relativelayout);
        mSpinner_Linearlayout = (LinearLayout) view.findViewById(R.id.spinner_linearlayout);
        mFahrenheit_Textview = (TextView) view.findViewById(R.id.fahrenheit_textview);
        mTheme_Textview = (TextView) view.findViewById(R.id.theme_textview);
        mCompany_Name_Textview = (TextView) view.findViewById(R.id.company_name_textview);
        mApplication_Textview = (TextView) view.findViewById(R.id.application_textview);
        mApplication_Name_Textview = (TextView) view.findViewById(R.id.application_name_textview);
        mPlace_Textview = (TextView) view.findViewById(R.id.place_textview);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // The spinner is filled before the load starts, so setData can later select the saved
        // theme by its position.
        selectTheme();

        mCompany_Details_Relativelayout
                .setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {

                        // The fixed web address opens only when Networking reports a connection;
                        // otherwise a single-button dialog shows the no_network string.
                        if (Networking.isNetworkAvailable(getActivity())) {
                            Uri uri = Uri.parse("http://www.developer.example");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } else
                            showDialog_singlebutton(getResources().getString(
                                    R.string.no_network));

                    }
                });

        mTempfahranheit_Switch
                .setOnCheckedChangeListener(new OnCheckedChangeListener() {

                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {

                        // While settingsModel is still null, getFahrenheit throws and the empty
                        // catch discards the toggle unsaved.
                        try {
                            boolean isChanged = false;
                            // 1 means Fahrenheit and 0 the other unit. Writing only on a real
                            // change keeps setData's setChecked, which reports the stored value,
                            // from saving. Example: stored 1, the user turns the switch off, the
                            // value becomes 0 and is saved.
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
                                // false keeps this screen's colours, because the theme did not
                                // change.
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
        // Exceptions, such as getActivity() returning null once the fragment is detached, are
        // swallowed and the widgets keep their current look.
        try {
            // The explicit intent targets WidgetDisplay alone; with no widget placed, the ids
            // array is empty.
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
     * Each call builds a new task, since an AsyncTask can be executed only once; the delegate
     * field routes its callbacks here.
     */
    private void getSettings() {

        mGetDataAsynctask = new GetDataAsynctask();
        mGetDataAsynctask.delegate = SettingsHoneycombFragment.this;
        mGetDataAsynctask.execute("settings");
    }

    /**
     * List order defines the stored theme numbers, since the chosen position is saved as the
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
                    // Positions 0 and 3 get the dark spinner background and black item text; every
                    // other position gets the light background and white text. If child 0, the
                    // shown item, is missing, the call throws and the catch skips the recolour.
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

                // Nothing is saved before settings load or when the position equals the stored
                // theme, as after setData's setSelection. Example: stored 4, the user picks
                // Scorched, the theme becomes 1 and is saved, and the activity and this screen
                // recolour.
                if (settingsModel != null) {
                    if (position != settingsModel.getTheme()) {
                        settingsModel.setTheme(position);
                        UILApplication.getInsertHelper().insertSettings(
                                settingsModel);
                        // Widgets are not redrawn here; they pick up the theme the next time
                        // onGetProcessFinish calls widgetupdate().
                        refreshAppView(true);
                    }
                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Makes this fragment the dialog's delegate; its onOKPressed here is empty.
     */
    private void showDialog_singlebutton(String message) {

        DialogFragment_SingleButton df = new DialogFragment_SingleButton();
        df.delegate = SettingsHoneycombFragment.this;
        df.showDialog(getActivity(), message);
    }

    /**
     * Any non-zero Fahrenheit value turns the switch on. These setters can fire the listeners,
     * which see no change and skip saving.
     */
    private void setData() {

        if (settingsModel.getFahrenheit() == 0)
            mTempfahranheit_Switch.setChecked(false);
        else
            mTempfahranheit_Switch.setChecked(true);

        // The theme number is used as a spinner position, so it must lie between 0 and 4.
        mTheme_Spinner.setSelection(settingsModel.getTheme());
    }

    /**
     * The host must be a WeatherActivity or the cast fails. It receives the theme and whether it
     * changed; only a theme change recolours this screen.
     */
    private void refreshAppView(boolean isThemeChange) {

        ((WeatherActivity) getActivity()).refreshView(
                settingsModel.getTheme(), isThemeChange);

        if (isThemeChange)
            changeViewColor(settingsModel.getTheme());

    }

    // Themes 0 and 3 use dark text, the others light text.
    private void changeViewColor(int selectedTheme) {

        // This follows the same 0-and-3 split as the spinner listener, so the labels match the
        // spinner; the switch itself is not restyled.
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
        } else {
            mFahrenheit_Textview.setTextColor(Color.WHITE);
            mTheme_Textview.setTextColor(Color.WHITE);
            mCompany_Name_Textview.setTextColor(Color.WHITE);
            mApplication_Textview.setTextColor(Color.WHITE);
            mApplication_Name_Textview.setTextColor(Color.WHITE);
            mPlace_Textview.setTextColor(Color.WHITE);
        }
    }

    @Override
    public void onGetPreExecute() {
        // The rows stay hidden during loading so nothing can be edited before settingsModel
        // exists. The progress bar's visibility also tells onResume whether loading completed. Any
        // failure is swallowed.
        try {
            mSettings_ProgressBar.setVisibility(ProgressBar.VISIBLE);
            mSpinner_Linearlayout.setVisibility(LinearLayout.GONE);
            mTempfahranheit_Relativelayout.setVisibility(RelativeLayout.GONE);
        } catch (Exception e) {
        }
    }

    @Override
    public void onGetProcessFinish(LocationModel location,
                                   WeatherModel weather, SettingsModel settings, int theme) {

        // If any step throws, the catch skips the rest, which can leave the progress bar showing
        // and the controls hidden.
        try {

            // Only settings is used; location, weather and theme are ignored. setData comes first
            // so the listeners it fires compare against the new model and save nothing.
            settingsModel = settings;
            setData();
            changeViewColor(settingsModel.getTheme());
            widgetupdate();
            mSettings_ProgressBar.setVisibility(ProgressBar.GONE);
            mSpinner_Linearlayout.setVisibility(LinearLayout.VISIBLE);
            mTempfahranheit_Relativelayout
                    .setVisibility(RelativeLayout.VISIBLE);

        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // cancel(true) may interrupt an unfinished load. On a completed task it does nothing
            // and isCancelled stays false, so onResume does not reload.
            mGetDataAsynctask.cancel(true);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A load that onPause cancelled before it finished starts again.
        if (mGetDataAsynctask.isCancelled() && mSettings_ProgressBar.getVisibility() == ProgressBar.VISIBLE) {
            // A new task replaces the cancelled one, since a cancelled AsyncTask cannot be
            // executed again.
            getSettings();
        }
    }

}
