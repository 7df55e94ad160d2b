/*
 * Fetches city suggestions for a search word from a remote autocomplete service and returns them
 * as parallel city, state and country lists. The call blocks on the network. As a side effect it
 * clears the stored search locations and inserts one LocationModel per result, using the result
 * index as id, so the stored search locations mirror the latest suggestions.
 */
package com.gartetro.weather.asynctask;

import android.util.Base64;

import com.gartetro.weather.Model.AutoCompleteModel;
import com.gartetro.weather.Model.LocationModel;
import com.gartetro.weather.UILApplication;
import com.gartetro.weather.utils.utills;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import org.json.JSONArray;

public class AutoCompleteAsynchronousTask {

	/**
	 * Milliseconds, used for both the connect and the read timeout.
	 */
	public static final int ReadTimeOut = 10000;
	
	public AutoCompleteModel getLocations(String searchWord) {
		AutoCompleteModel mAutoCompleteModel = new AutoCompleteModel();
		try {
			
			// Encoding keeps spaces and symbols legal in the query; for example "New York" becomes
			// "New+York".
			String s = URLEncoder.encode(searchWord, "UTF-8");
			
			final String url ="https://api.accuweather.com/locations/v1/cities/autocomplete?q=#&apikey=";
			
			// The encoded word replaces the # placeholder and getUrl's text is appended after the
			// final parameter, before utills.serviceUrl builds the request address.
			URL requestUrl = new URL(utills.serviceUrl(url.replace("#", s)+ getUrl()));
			URLConnection urlconnection = requestUrl.openConnection();
			urlconnection.setReadTimeout(ReadTimeOut);
			urlconnection.setConnectTimeout(ReadTimeOut);
			BufferedReader input = new BufferedReader(new InputStreamReader(
					urlconnection.getInputStream()));
			String mydata = "";
			String line;

			while ((line = input.readLine()) != null) {
				mydata = mydata + line;
			}
			input.close();
			// Stored search locations are cleared only after the response has been read, so a
			// failed request leaves the earlier ones in place.
			UILApplication.getDeleteHelper().deleteSearchLocation();
			JSONArray data = new JSONArray(mydata);
		
			for (int i = 0; i < data.length(); i++) {
				mAutoCompleteModel.setCityNameArray(data.getJSONObject(i).getString("LocalizedName"));
				mAutoCompleteModel.setCountryNameArray(data.getJSONObject(i).getJSONObject("Country").getString("LocalizedName"));
				mAutoCompleteModel.setStateNameArray(data.getJSONObject(i).getJSONObject("AdministrativeArea").getString("LocalizedName"));
				
				LocationModel locationModel = new LocationModel();
				locationModel.setId(i);
				locationModel.setLocationKey(data.getJSONObject(i).getString("Key"));
				locationModel.setLocationName(data.getJSONObject(i).getString("LocalizedName"));
				locationModel.setcountry(data.getJSONObject(i).getJSONObject("Country").getString("LocalizedName"));
					
				UILApplication.getInsertHelper().insertSearchLocation(locationModel);
			
			}
			return mAutoCompleteModel;

		} catch (Exception e) {
		}
		// After any exception the model is returned with whatever entries were added before the
		// failure, possibly none, so callers never get null.
		return mAutoCompleteModel;
	} 
	
	/**
	 * Base64-decodes a constant into text for the request, returning an empty string if decoding
	 * fails.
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
