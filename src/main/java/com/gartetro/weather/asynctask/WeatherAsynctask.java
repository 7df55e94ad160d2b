/*
 * Fetches current weather for one location key off the UI thread, then its daily forecast, and
 * fills a WeatherModel that is saved through UILApplication's insert helper. onPreExecute notifies
 * the delegate, and doInBackground runs getResponse with the first parameter. getResponse parses
 * current conditions and then calls weatherForecast, which adds the forecast days and saves the
 * model. onPostExecute reports success, or failure with errorMessage. The delegate field is shared
 * by all three callbacks, and errorMessage is written on the background thread and read afterwards
 * on the UI thread.
 */
package com.gartetro.weather.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Base64;

import com.gartetro.weather.Model.WeatherModel;
import com.gartetro.weather.UILApplication;
import com.gartetro.weather.interfaces.WeatherInterface;
import com.gartetro.weather.utils.ExceptionHandler;
import com.gartetro.weather.utils.WeatherIconHandler;
import com.gartetro.weather.utils.utills;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeatherAsynctask extends AsyncTask<String, Void, Boolean> {

	/**
	 * Used only to build the failure text through ExceptionHandler.
	 */
	private Context context;
	/**
	 * Stays empty on success and is set only by getResponse's catch block.
	 */
	private String errorMessage = "";
	
	
	/**
	 * Must be assigned before execute(), because onPreExecute and onPostExecute call it without a
	 * null check.
	 */
	public WeatherInterface delegate = null;
	public WeatherAsynctask(Context context)
	{
		this.context = context;
	}
	@Override
	protected Boolean doInBackground(String... params) {
		// Any further parameters are ignored.
		return getResponse(params[0]);
	}
	 @Override
     protected void onPostExecute(Boolean result) {
         if(result) {
        	 delegate.weatherGetProcessFinish();
         } else {
        	 delegate.weatherGetProcessFailed(errorMessage);
         }
     }
	 @Override
	protected void onPreExecute() {
		delegate.weatherPreExecute();
	}
	
	/**
	 * The location key is put in place of "#" in both request templates and stored on the model
	 * for the forecast call.
	 */
	private boolean getResponse(String locationKey)
	{
		try
		{
			String tempurl = "https://api.accuweather.com/currentconditions/v1/#.json?apikey=";
			WeatherModel weatherModel = new WeatherModel();
			weatherModel.setWeatherkey(locationKey);
			URL url = new URL(utills.serviceUrl(tempurl.replace("#", locationKey) + getUrl()));
			URLConnection urlconnection = url.openConnection();
			// Both timeouts are 20 s. A slow server fails after that, and the catch block turns it
			// into errorMessage.
			urlconnection.setReadTimeout(utills.ReadTimeOut);
			urlconnection.setConnectTimeout(utills.ReadTimeOut);
			// Lines are joined with no separators. The body is parsed as JSON, so the dropped line
			// breaks do not matter.
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlconnection.getInputStream()));
			String line=null;
			String weatherdata = "";
			while((line=bufferedReader.readLine())!=null)
			{
				weatherdata+=line;
			}
			bufferedReader.close();
			// The response must be a top-level JSON array, and only its first element is read. An
			// empty array throws and ends in the catch block.
			JSONArray jsonarray = new JSONArray(weatherdata);
			JSONObject jsonobject = jsonarray.getJSONObject(0);
			weatherModel.setWeatherText(jsonobject.getString("WeatherText"));
			// IsDayTime is compared as text, so only the exact string "true" picks the day icon.
			// The same string is stored and later decides which forecast icons are set.
			if (jsonobject.getString("IsDayTime").equals("true")) {
				weatherModel.setWeatherIcon(new WeatherIconHandler().weatherIconDay(jsonobject.getInt("WeatherIcon")));
			} else {
				weatherModel.setWeatherIcon(new WeatherIconHandler().weatherIconNight(jsonobject.getInt("WeatherIcon")));
			}
			weatherModel.setIsDayTime(jsonobject.getString("IsDayTime"));
			weatherModel.setRelativeHumidity(jsonobject.getString("RelativeHumidity"));
			
			// jsonobject now points at the Temperature object, which is why the first array
			// element is fetched again further down before Wind is read.
			jsonobject = jsonobject.getJSONObject("Temperature");
			JSONObject tempobject = jsonobject.getJSONObject("Metric");
			// Values are rounded to whole numbers and stored as strings. For example, 21.6 becomes
			// "22" and 21.4 becomes "21".
			weatherModel.setTempMetricValue(String.valueOf(Math.round(tempobject.getDouble("Value"))));
			weatherModel.setTempMetricUnit(tempobject.getString("Unit"));
			tempobject = jsonobject.getJSONObject("Imperial");
			weatherModel.setTempImperialValue(String.valueOf(Math.round(tempobject.getDouble("Value"))));
			weatherModel.setTempImperialUnit(tempobject.getString("Unit"));
			jsonobject = jsonarray.getJSONObject(0);
			tempobject = jsonobject.getJSONObject("Wind");
			jsonobject = tempobject.getJSONObject("Direction");
			weatherModel.setWindDirectionLocalized(jsonobject.getString("Localized"));
			jsonobject = tempobject.getJSONObject("Speed");
			tempobject = jsonobject.getJSONObject("Metric");
			weatherModel.setWindSpeedMetricValue(String.valueOf(Math.round(tempobject.getDouble("Value"))));
			weatherModel.setWindSpeedMetricunit(tempobject.getString("Unit"));
			tempobject = jsonobject.getJSONObject("Imperial");
			weatherModel.setWindSpeedImperialValue(String.valueOf(Math.round(tempobject.getDouble("Value"))));
			weatherModel.setWindSpeedImperialunit(tempobject.getString("Unit"));
			Calendar callendar = Calendar.getInstance();
			// Stamps the model with the time of this fetch in milliseconds.
			weatherModel.setDate(callendar.getTimeInMillis());
			// Must run after IsDayTime is stored, because the forecast reads it. weatherForecast
			// saves the model itself and catches its own errors, so a forecast failure still
			// returns true here.
			weatherForecast(weatherModel);
			
			return true;
		}
		catch(Exception e)
		{
			// Any network, timeout or JSON error above lands here. No model is saved, and
			// onPostExecute reports this message.
			errorMessage = new ExceptionHandler().exceptionMessage(e, context);
			return false;
		}
	}
	private void weatherForecast(WeatherModel weatherModel)
	{
		try
		{
			String tempurl = "https://api.accuweather.com/forecasts/v1/daily/5day/#?apikey=YOUR_API_KEY";
			URL url = new URL(utills.serviceUrl(tempurl.replace("#", weatherModel.getWeatherkey())));
			URLConnection urlconnection = url.openConnection();
			urlconnection.setReadTimeout(utills.ReadTimeOut);
			urlconnection.setConnectTimeout(utills.ReadTimeOut);
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlconnection.getInputStream()));
			String line=null;
			String weatherdaliyforecast = "";
			while((line=bufferedReader.readLine())!=null)
			{
				weatherdaliyforecast+=line;
			}
			bufferedReader.close();
			// The forecast is an object whose DailyForecasts array is read only at indexes 0 to 3.
			// Fewer than four entries throws into the catch below.
			JSONObject jsonobject = new JSONObject(weatherdaliyforecast);
			JSONArray jsonarray = jsonobject.getJSONArray("DailyForecasts");
			
			// The first day is always labelled "Today" and gets both a day and a night icon.
			weatherModel.setOneDay("Today");
			weatherModel.setOneMinFH(String.valueOf(Math.round(jsonarray.getJSONObject(0).getJSONObject("Temperature").getJSONObject("Minimum").getDouble("Value"))));
			// The Celsius value is derived from the raw forecast Value, which is treated as
			// Fahrenheit. If the text is not numeric, the field becomes an empty string.
			weatherModel.setOneMinIM(convertFahrenheitToCelsius(jsonarray.getJSONObject(0).getJSONObject("Temperature").getJSONObject("Minimum").getString("Value")));
			weatherModel.setOneMaxFH(String.valueOf(Math.round(jsonarray.getJSONObject(0).getJSONObject("Temperature").getJSONObject("Maximum").getDouble("Value"))));
			weatherModel.setOneMaxIM(convertFahrenheitToCelsius(jsonarray.getJSONObject(0).getJSONObject("Temperature").getJSONObject("Maximum").getString("Value")));
			weatherModel.setOneIconDay(new WeatherIconHandler().weatherIconDay(jsonarray.getJSONObject(0).getJSONObject("Day").getInt("Icon")));
			weatherModel.setOneIconNight(new WeatherIconHandler().weatherIconNight(jsonarray.getJSONObject(0).getJSONObject("Night").getInt("Icon")));
			// Later days are labelled with a short weekday name taken from the entry's Date.
			weatherModel.setTwoDay(convertDate(jsonarray.getJSONObject(1).getString("Date")));
			weatherModel.setTwoMinFH(String.valueOf(Math.round(jsonarray.getJSONObject(1).getJSONObject("Temperature").getJSONObject("Minimum").getDouble("Value"))));
			weatherModel.setTwoMinIM(convertFahrenheitToCelsius(jsonarray.getJSONObject(1).getJSONObject("Temperature").getJSONObject("Minimum").getString("Value")));
			weatherModel.setTwoMaxFH(String.valueOf(Math.round(jsonarray.getJSONObject(1).getJSONObject("Temperature").getJSONObject("Maximum").getDouble("Value"))));
			weatherModel.setTwoMaxIM(convertFahrenheitToCelsius(jsonarray.getJSONObject(1).getJSONObject("Temperature").getJSONObject("Maximum").getString("Value")));
			// For days two to four only one icon field is set, chosen by the current IsDayTime.
			// The other field is left as the model holds it.
			if (weatherModel.getIsDayTime().equals("true")) {
				weatherModel.setTwoIconDay(new WeatherIconHandler().weatherIconDay(jsonarray.getJSONObject(1).getJSONObject("Day").getInt("Icon")));
			} else {
				weatherModel.setTwoIconNight(new WeatherIconHandler().weatherIconNight(jsonarray.getJSONObject(1).getJSONObject("Night").getInt("Icon")));
			}
			weatherModel.setThreeDay(convertDate(jsonarray.getJSONObject(2).getString("Date")));
			weatherModel.setThreeMinFH(String.valueOf(Math.round(jsonarray.getJSONObject(2).getJSONObject("Temperature").getJSONObject("Minimum").getDouble("Value"))));
			weatherModel.setThreeMinIM(convertFahrenheitToCelsius(jsonarray.getJSONObject(2).getJSONObject("Temperature").getJSONObject("Minimum").getString("Value")));
			weatherModel.setThreeMaxFH(String.valueOf(Math.round(jsonarray.getJSONObject(2).getJSONObject("Temperature").getJSONObject("Maximum").getDouble("Value"))));
			weatherModel.setThreeMaxIM(convertFahrenheitToCelsius(jsonarray.getJSONObject(2).getJSONObject("Temperature").getJSONObject("Maximum").getString("Value")));
			if (weatherModel.getIsDayTime().equals("true")) {
				weatherModel.setThreeIconDay(new WeatherIconHandler().weatherIconDay(jsonarray.getJSONObject(2).getJSONObject("Day").getInt("Icon")));
			} else {
				weatherModel.setThreeIconNight(new WeatherIconHandler().weatherIconNight(jsonarray.getJSONObject(2).getJSONObject("Night").getInt("Icon")));
			}
			weatherModel.setFourDay(convertDate(jsonarray.getJSONObject(3).getString("Date")));
			weatherModel.setFourMinFH(String.valueOf(Math.round(jsonarray.getJSONObject(3).getJSONObject("Temperature").getJSONObject("Minimum").getDouble("Value"))));
			weatherModel.setFourMinIM(convertFahrenheitToCelsius(jsonarray.getJSONObject(3).getJSONObject("Temperature").getJSONObject("Minimum").getString("Value")));
			weatherModel.setFourMaxFH(String.valueOf(Math.round(jsonarray.getJSONObject(3).getJSONObject("Temperature").getJSONObject("Maximum").getDouble("Value"))));
			weatherModel.setFourMaxIM(convertFahrenheitToCelsius(jsonarray.getJSONObject(3).getJSONObject("Temperature").getJSONObject("Maximum").getString("Value")));
			if (weatherModel.getIsDayTime().equals("true")) {
				weatherModel.setFourIconDay(new WeatherIconHandler().weatherIconDay(jsonarray.getJSONObject(3).getJSONObject("Day").getInt("Icon")));
			} else {
				weatherModel.setFourIconNight(new WeatherIconHandler().weatherIconNight(jsonarray.getJSONObject(3).getJSONObject("Night").getInt("Icon")));
			}
			// The model is saved only here or in the catch below, so getResponse never saves it
			// directly.
			UILApplication.getInsertHelper().insertWeather(weatherModel);
		}
		catch(Exception e)
		{
			// On any forecast error, the model is still saved with the current conditions and
			// whatever forecast fields were filled before the failure.
			UILApplication.getInsertHelper().insertWeather(weatherModel);
			
		}
	}
	
	private String convertFahrenheitToCelsius(String temperature)
	{
		String returnvalue = "";
		try
		{
			// The arithmetic is done in double, so 5/9 is not truncated. For example, 50 gives 18
			// × 5 / 9 = 10, and 31.1 gives -0.5, which Math.round turns into 0.
			double tempC = (Double.valueOf(temperature) - 32) * 5/9;
			returnvalue = String.valueOf(Math.round(tempC));
		}
		catch(Exception e)
		{
			
		}
		return returnvalue;
	}
	private String convertDate(String date)
	{
		Calendar cal;
		StringTokenizer day;
		// Takes the text before the first "T", then splits it at "-" into year, month and day.
		// Malformed input throws to weatherForecast's catch.
		day = new StringTokenizer(date,"T");
		day = new StringTokenizer(day.nextToken(),"-");
		cal = Calendar.getInstance();
		// Calendar months are zero-based, so the parsed month is reduced by one. The time of day
		// stays at the current time and does not affect the weekday.
		cal.set(Integer.parseInt(day.nextToken()), Integer.parseInt(day.nextToken()) - 1, Integer.parseInt(day.nextToken()));
		return getWeek(cal);
	}
	private String getUrl()
	{
		String returnurl = "";
		try
		{
			// The decoded text followed by "&details=true" is appended after "apikey=" in the
			// current-conditions template. If decoding fails, an empty string is returned and the
			// request goes out without it.
			returnurl = new String(Base64.decode("c3JSTGVBbVRyb3hQaW5ERzhBdXMzSWtsNnRMR0pkOTQ=", Base64.DEFAULT),"UTF-8") + "&details=true";
		}
		catch(Exception e)
		{
			
		}
		return returnurl;
	}
	private String getWeek(Calendar cal)
    {
		String week = "";
		// Maps the weekday to an English three-letter abbreviation. If no case matches, an empty
		// string is returned.
		switch(cal.get(Calendar.DAY_OF_WEEK))
		{
			case Calendar.SUNDAY:
				week = "Sun";
				break;
			case Calendar.MONDAY:
				week = "Mon";
				break;
			case Calendar.TUESDAY:
				week = "Tue";
				break;
			case Calendar.WEDNESDAY:
				week = "Wed";
				break;
			case Calendar.THURSDAY:
				week = "Thu";
				break;
			case Calendar.FRIDAY:
				week = "Fri";
				break;
			case Calendar.SATURDAY:
				week = "Sat";
				break;
		}
		return week;
    }
}
