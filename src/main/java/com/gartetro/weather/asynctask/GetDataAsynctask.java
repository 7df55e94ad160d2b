/*
 * Reads stored data on a background thread and hands it to the delegate on the main thread. The
 * first parameter picks what is read: "location" loads the theme and saved locations, "weather"
 * loads settings and weather details, and anything else loads only settings. Fields that are not
 * loaded reach the callback as null, and theme as 0.
 */
package com.gartetro.weather.asynctask;

import android.os.AsyncTask;

import com.gartetro.weather.Model.LocationModel;
import com.gartetro.weather.Model.SettingsModel;
import com.gartetro.weather.Model.WeatherModel;
import com.gartetro.weather.UILApplication;
import com.gartetro.weather.interfaces.GetDataInterface;

public class GetDataAsynctask extends AsyncTask<String, Void, Boolean> {

	private LocationModel locationModel;
	private WeatherModel weatherModel ;
	private SettingsModel settingsModel ;

	private int theme = 0;

	public GetDataInterface delegate=null;

	@Override
	protected Boolean doInBackground(String... params) {
		
		if(params[0].equals("location")){
			theme = UILApplication.getGetHelper().getTheme();
			locationModel = UILApplication.getGetHelper().getSavedLocation();
		}else if(params[0].equals("weather")){
			settingsModel = UILApplication.getGetHelper().getSettings();
			weatherModel = UILApplication.getGetHelper().getWeatherDetails();
		}else{
			settingsModel = UILApplication.getGetHelper().getSettings();
		}
		return true;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		// Exceptions from the callback, including a null delegate, are swallowed.
		try{
			delegate.onGetProcessFinish(locationModel, weatherModel, settingsModel, theme);
		}catch (Exception ex){

		}

	}

	@Override
	protected void onPreExecute() {
		try{
			delegate.onGetPreExecute();
		}catch (Exception ex){

		}
	}

}
