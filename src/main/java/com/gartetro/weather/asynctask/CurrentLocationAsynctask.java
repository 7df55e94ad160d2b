/*
 * On a background thread, resolves a position string through a remote geoposition search and
 * stores the result as the current location. It deletes the previous current-location row and its
 * weather, and clears the selection if it pointed there. It then inserts the new row flagged as
 * current and selects it when nothing else is selected. Results go back to the delegate on the
 * main thread: the location key on success, or a message from ExceptionHandler on failure. The
 * delegate must be set before execute, since onPreExecute calls it first.
 */
package com.gartetro.weather.asynctask;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Base64;

import com.gartetro.weather.Model.LocationModel;
import com.gartetro.weather.UILApplication;
import com.gartetro.weather.interfaces.LocationInterface;
import com.gartetro.weather.utils.ExceptionHandler;
import com.gartetro.weather.utils.utills;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

public class CurrentLocationAsynctask extends AsyncTask<String, Void, Boolean> {

	private Activity activity;
	private String errorMessage = "";
	private String locationKey = "";
	private String location = "";
	public LocationInterface delegate=null;

	public CurrentLocationAsynctask (Activity mActivity){
		activity = mActivity;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		// The query is also saved as the model's current-location string.
		location = params[0];
		return getResponse(location);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		// Runs on the main thread; locationKey or errorMessage was set by getResponse beforehand.
		if(result)
			delegate.onLocationProcessFinish(locationKey);
		else
			delegate.onLocationProcessFailed(errorMessage);
	}

	@Override
	protected void onPreExecute() {
		delegate.onLocationPreExecute();
	}

	private  boolean getResponse(String location) {

		try {

			final String url ="https://api.accuweather.com/locations/v1/cities/geoposition/search.json?q=#&apikey=";
			LocationModel currentlocationModel = new LocationModel();

			// Only spaces are escaped, as %20, whereas the autocomplete request URL-encodes the
			// whole word.
			URL requestUrl = new URL(utills.serviceUrl(url.replace("#", location.replace(" ", "%20"))+ getUrl()));
			URLConnection urlconnection = requestUrl.openConnection();
			// Twice the timeout used by autocomplete: 20 s for connect and read each.
			urlconnection.setReadTimeout(utills.ReadTimeOut);
			urlconnection.setConnectTimeout(utills.ReadTimeOut);
			BufferedReader input = new BufferedReader(new InputStreamReader(
					urlconnection.getInputStream()));
			String locationdata = "";
			String line;
			while ((line = input.readLine()) != null) {
				locationdata = locationdata + line;
			}
			input.close();
			// A missing Key, LocalizedName or Country field throws here and goes to the failure
			// path before any database change is made.
			JSONObject jsonObject = new JSONObject(locationdata);

			currentlocationModel.setLocationKey(jsonObject.getString("Key"));
			currentlocationModel.setLocationName(jsonObject.getString("LocalizedName"));
			currentlocationModel.setIsCurrentLocation(1);
			currentlocationModel.setCurrentLocation(location);
			currentlocationModel.setcountry(jsonObject.getJSONObject("Country").getString("LocalizedName"));

			// Replace the previously stored current location with the new one
			LocationModel locationModel = UILApplication.getGetHelper().getCurrentLocationData();
			UILApplication.getDeleteHelper().deleteLocation(locationModel.getId());
			UILApplication.getDeleteHelper().deleteWeather(locationModel.getLocationKey());

			// Checked after the old row is deleted and before the new one is inserted, so the
			// selection is dropped only when it pointed at the location being replaced; the next
			// step can then select the new one.
			if(UILApplication.getGetHelper().getSelectedLocationKey().equals(locationModel.getLocationKey())){
				UILApplication.getDeleteHelper().deleteSelectedLocation();
			}

			UILApplication.getInsertHelper().insertLocation(currentlocationModel);
			if(!UILApplication.getGetHelper().isLocationSelected()){
				UILApplication.getInsertHelper().insertSelectedLocation(currentlocationModel);
			}
			locationKey = currentlocationModel.getLocationKey();
			return true;									
		} catch (Exception e) {
			// Becomes the text passed to onLocationProcessFailed.
			errorMessage = new ExceptionHandler().exceptionMessage(e, activity);

			return false;
		}		
	}

	/**
	 * Same decoding as the autocomplete task, with an empty string on failure.
	 */
	private String getUrl(){
		String str = "";
		try{
			final String encoded = "c3JSTGVBbVRyb3hQaW5ERzhBdXMzSWtsNnRMR0pkOTQ=";
			byte[] valueDecoded= Base64.decode(encoded, Base64.DEFAULT);
			str = new String(valueDecoded,"UTF-8");
		}
		catch (Exception ex){
		}
		return str;
	}	
}
