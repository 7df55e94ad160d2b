package com.gartetro.weather.interfaces;

import com.gartetro.weather.Model.LocationModel;
import com.gartetro.weather.Model.SettingsModel;
import com.gartetro.weather.Model.WeatherModel;

public interface GetDataInterface {
    /**
     * Invoked before the fetch starts.
     */
    public void onGetPreExecute();

    /**
     * Delivers the fetched location, weather and settings together with the theme.
     */
    public void onGetProcessFinish(LocationModel locationModel, WeatherModel weather, SettingsModel settings, int theme);

}
