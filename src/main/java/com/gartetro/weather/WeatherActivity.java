package com.gartetro.weather;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartetro.locationlibrary.LocationLibrary;
import com.gartetro.locationlibrary.interfaces.LocationLibraryInterface;
import com.gartetro.weather.Model.LocationModel;
import com.gartetro.weather.adapter.ViewPagerAdapter;
import com.gartetro.weather.asynctask.CurrentLocationAsynctask;
import com.gartetro.weather.asynctask.WeatherAsynctask;
import com.gartetro.weather.dialog.DialogFragment_SingleButton;
import com.gartetro.weather.dialog.EnableLocationProviderDialog;
import com.gartetro.weather.interfaces.DialogFragmentInterface;
import com.gartetro.weather.interfaces.EnableLocationProviderinterface;
import com.gartetro.weather.interfaces.LocationInterface;
import com.gartetro.weather.interfaces.WeatherInterface;
import com.gartetro.weather.utils.Networking;

import java.util.StringTokenizer;

public class WeatherActivity extends FragmentActivity implements LocationLibraryInterface, OnClickListener, EnableLocationProviderinterface, LocationInterface, DialogFragmentInterface, WeatherInterface, AnimationListener{
	
	//Declaration
	private RelativeLayout mSwipe_Relativelayout;
	private RelativeLayout mRoot_Relativelayout;
	private LinearLayout mLocation_Linearlayout;
	private TextView mOnedot_Textview, mTwodot_Textview, mThreedot_Textview;
	
	private TextView mCity_TextView;
	private TextView mCountry_TextView;
	private LinearLayout mDots_Linearlayout;
	
	private Animation outToTop;
	private Animation inFromTop;
	
	private ImageButton mRefresh_Imagebutton;
	private Animation animationRotate;
	
	private LinearLayout mMessage_Linearlayout;
	private TextView mMessage_TextView;
	private Button mRetry_Button;
	
	private ProgressBar mWeatheractivity_ProgressBar;
	
	private LocationLibrary locationLibrary;
	private CurrentLocationAsynctask locationAsynctask;
	
	private ViewPager pager;
	private ViewPagerAdapter viewPagerAdapter = null;
	
	private EnableLocationProviderDialog locationProviderDialog;
	private boolean listenToLocationOnResume = false;
	
	private boolean doingLocationOutAnimation = false;
	private boolean doingLocationInAnimation = false;
	
	
	
	private int mTheme = 0;
	private int mCurrentView = 0;
	
	private WeatherAsynctask weatherAsynctask = null;
	private LocationModel locationModel = null;
	public String weatherTag = "";
	
	@Override
	public void onStart() {
		super.onStart();
		locationLibrary = new LocationLibrary();
		locationLibrary.delegate = this;
		locationLibrary.intializeLocation(this);
		locationLibrary.onStartClass();
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_weather);
		
		mRoot_Relativelayout = (RelativeLayout) findViewById(R.id.root_relativelayout);
		mLocation_Linearlayout = (LinearLayout) findViewById(R.id.location_linearlayout);
		mCity_TextView = (TextView) findViewById(R.id.city_textView);
		mCountry_TextView = (TextView) findViewById(R.id.country_textView);
		mRefresh_Imagebutton = (ImageButton) findViewById(R.id.refresh_imagebutton);
		pager = (ViewPager) findViewById(R.id.pager);
		mMessage_Linearlayout = (LinearLayout) findViewById(R.id.message_linearlayout);
		mDots_Linearlayout = (LinearLayout) findViewById(R.id.dots_linearlayout);
		mMessage_TextView = (TextView) findViewById(R.id.message_textView);
		mRetry_Button = (Button) findViewById(R.id.retry_button);
		mWeatheractivity_ProgressBar = (ProgressBar) findViewById(R.id.weatheractivity_progressbar);
		mSwipe_Relativelayout = (RelativeLayout) findViewById(R.id.swipe_relativelayout);
		mOnedot_Textview = (TextView) findViewById(R.id.onedot_textview);
		mTwodot_Textview = (TextView) findViewById(R.id.twodot_textview);
		mThreedot_Textview = (TextView) findViewById(R.id.threedot_textview);
		mRefresh_Imagebutton.setOnClickListener(this);
		mRetry_Button.setOnClickListener(this);
		
		animationRotate = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
		inFromTop = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_in);
		outToTop = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_out);
		
		outToTop.setAnimationListener(this);
		inFromTop.setAnimationListener(this);
		
		// A stored value of 0 means the swipe hint has not been dismissed yet, so the hint is
		// shown and the pager is not set up until later.
		if (getViewSwipeStatus() == 1) {
			if (UILApplication.getGetHelper().isLocationSelected()) {
				setViewPager(1);//set viewpager with actual data
			} else {
				if (Networking.isNetworkAvailable(this)) {
					setViewPager(0);//set viewpager with actual data
				} else {
					displayNoNetwork();
				}
			}
		} else {
			mSwipe_Relativelayout.setVisibility(View.VISIBLE);
		}
		
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// This runs on every scroll frame, so mCurrentView and the dots follow the left
				// page while a drag is in progress, not only after a page settles.
				mCurrentView = position;
				pageScrolldots(position);
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		
		mSwipe_Relativelayout.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The first touch anywhere on the hint stores the dismissal permanently in this
				// activity's preferences and consumes the event.
				setViewSwipeStatus(1);
				mSwipe_Relativelayout.setVisibility(View.GONE);
				return true;
			}
		});
	}
	
	/**
	 * This method will change the dots value.
	 * @param position
	 */
	private void pageScrolldots(int position) {
		// Themes 0 and 3 use dark text, as updateColor shows, so the selected dot is brown on them
		// and white on the other themes.
		if (mTheme != 0 && mTheme != 3) {
			switch (position) {
			case 0:
				mOnedot_Textview.setBackgroundResource(R.drawable.white_circle);
				mTwodot_Textview.setBackgroundResource(R.drawable.black_circle);
				mThreedot_Textview.setBackgroundResource(R.drawable.black_circle);
				break;
			case 1:
				mOnedot_Textview.setBackgroundResource(R.drawable.black_circle);
				mTwodot_Textview.setBackgroundResource(R.drawable.white_circle);
				mThreedot_Textview.setBackgroundResource(R.drawable.black_circle);
				break;
			case 2:
				mOnedot_Textview.setBackgroundResource(R.drawable.black_circle);
				mTwodot_Textview.setBackgroundResource(R.drawable.black_circle);
				mThreedot_Textview.setBackgroundResource(R.drawable.white_circle);
				break;
			default:
				break;
			}
		} else {
			switch (position) {
			case 0:
				mOnedot_Textview.setBackgroundResource(R.drawable.brown_circle);
				mTwodot_Textview.setBackgroundResource(R.drawable.black_circle);
				mThreedot_Textview.setBackgroundResource(R.drawable.black_circle);
				break;
			case 1:
				mOnedot_Textview.setBackgroundResource(R.drawable.black_circle);
				mTwodot_Textview.setBackgroundResource(R.drawable.brown_circle);
				mThreedot_Textview.setBackgroundResource(R.drawable.black_circle);
				break;
			case 2:
				mOnedot_Textview.setBackgroundResource(R.drawable.black_circle);
				mTwodot_Textview.setBackgroundResource(R.drawable.black_circle);
				mThreedot_Textview.setBackgroundResource(R.drawable.brown_circle);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * This method will set the viewpager swipe status
	 * @param status
	 */
	private void setViewSwipeStatus(int status) {
		SharedPreferences lobjSPref = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor lobjPrefEditor = lobjSPref.edit();
		lobjPrefEditor.putInt("view_status", status);
		lobjPrefEditor.commit();
	}
	
	/**
	 * This method will fetch the viewpager swipe status
	 * @return
	 */
	private int getViewSwipeStatus() {
		SharedPreferences lobjSPref = getPreferences(MODE_PRIVATE);
		return lobjSPref.getInt("view_status", 0);
	}
	
	/**
	 * This method will set the viewpage current view
	 * @param currentItem
	 */
	private void setViewPager(int currentItem) {
		// The adapter is created only once. Later calls refresh the location list and weather data
		// in place instead of resetting the current page.
		if (viewPagerAdapter == null) {
			viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
			pager.setAdapter(viewPagerAdapter);
			// Page 1 holds the weather view, as displayWeatherScreen shows; page 0 is used when no
			// location is selected.
			pager.setCurrentItem(currentItem);
			setLocationName();
		} else {
			viewPagerAdapter.updateLocationList();
			setLocationName();
			updateWeatherData();
		}
	}
	
	/**
	 * This method will define the location name and country string.
	 */
	public void setLocationName() {
		// An empty location name means no location is selected, so the refresh button and the dots
		// are hidden and the app name is shown instead.
		locationModel = UILApplication.getGetHelper().getSelectedLocationDetails();
		if (!locationModel.getLocationName().equals("")) {
			mRefresh_Imagebutton.setVisibility(View.VISIBLE);
			mDots_Linearlayout.setVisibility(View.VISIBLE);
			
			// When no animation is running, the name is not written here; it is set in
			// onAnimationStart once inFromTop begins, so the old text slides out before the new
			// text appears.
			if (!doingLocationOutAnimation && !doingLocationInAnimation) {
				mLocation_Linearlayout.startAnimation(outToTop);
			} else if (doingLocationInAnimation) {
				setLocationNameData();
			} else {
				setLocationNameData();
			}
		} else {
			mDots_Linearlayout.setVisibility(View.GONE);
			mRefresh_Imagebutton.setVisibility(View.GONE);
			mCity_TextView.setText(getResources().getString(R.string.app_name));
			mCountry_TextView.setText("");
		}
		updateColor(UILApplication.getGetHelper().getTheme());
	}
	
	/**
	 * This method will show dialog with singlebutton
	 * @param message
	 */
	private void showDialog_singlebutton(String message) {
		DialogFragment_SingleButton dialogFragment_singleButton = new DialogFragment_SingleButton();
		dialogFragment_singleButton.delegate = this;
		dialogFragment_singleButton.showDialog(this, message);
	}
	
	/**
	 * This method will set the screen enable
	 */
	private void enableView() {
		mWeatheractivity_ProgressBar.setVisibility(View.GONE);
		mRefresh_Imagebutton.setEnabled(true);
	}
	
	/**
	 * This method will set the screen disable
	 */
	private void disableView() {
		mWeatheractivity_ProgressBar.setVisibility(View.VISIBLE);
	}
	
	/**
	 * This method will call when there is no network
	 */
	private void displayNoNetwork() {
		// The no-network message and retry button are shown only when no location is saved; with a
		// saved location, the cached data stays on screen.
		if (!UILApplication.getGetHelper().isLocationSelected()) {
			mMessage_Linearlayout.setVisibility(View.VISIBLE);
			mRetry_Button.setVisibility(View.VISIBLE);
			mSwipe_Relativelayout.setVisibility(View.GONE);
			mMessage_TextView.setText(getResources().getString(R.string.no_network));
			mMessage_TextView.setVisibility(View.VISIBLE);
		}
		enableView();
	}
	
	/**
	 * This method will call when the location not found.
	 */
	private void displayLocationNotFound() {
		enableView();
		String selectedLocationKey = UILApplication.getGetHelper().getSelectedLocationKey();
		if (Networking.isNetworkAvailable(this)) {
			// An empty key means no saved location, so the pager opens on page 0; if some location
			// providers are off, the user is also asked to enable them.
			if (selectedLocationKey.equals("")) {
				if (!locationLibrary.areAllLocationProvidersEnabled(this)) {
					locationProviderDialog = new EnableLocationProviderDialog();
					locationProviderDialog.delegate = this;
					locationProviderDialog.showDialog(this);
				}
				setViewPager(0);//set viewpager with actual data
			} else {
				setViewPager(1);//set viewpager with actual data
			}
		}
	}
	
	/**
	 * Set the weather tag.
	 * @param tag
	 */
	public void setWeatherTag(String tag) {
		weatherTag = tag;
	}
	
	/**
	 * This method will update weather data present on screen.
	 */
	public void updateWeatherData() {
		// This is called before the adapter exists when a weather fetch finishes on first launch;
		// any exception, including the null adapter, is ignored.
		try {
			viewPagerAdapter.updateWeatherFragment();
		} catch (Exception e) {
		}
	}
	
	/**
	 * This method will set the current item to weather screen
	 */
	public void displayWeatherScreen() {
		pager.setCurrentItem(1);
	}
	
	/**
	 * This method will update the colors of the weather fragments
	 * @param mtheme
	 */
	public void updateWeatherColor(int mtheme) {
		try {
			viewPagerAdapter.updateWeatherColorFragment(mtheme);
		} catch (Exception e) {
		}
	}
	
	/**
	 * This method will update the tones and UI background color.
	 * @param theme
	 */
	public void updateColor(int theme) {
		mTheme = theme;
		// Themes 0 and 3 get black text and icons; every other value gets white. Only values 0 to
		// 4 change the background, and any other value keeps the previous one.
		if (theme == 0 || theme == 3) {
			mRefresh_Imagebutton.setImageResource(R.drawable.refresh_black);
			mCity_TextView.setTextColor(getResources().getColor(R.color.black));
			mCountry_TextView.setTextColor(getResources().getColor(R.color.black));
			mMessage_TextView.setTextColor(getResources().getColor(R.color.black));
		} else {
			mRefresh_Imagebutton.setImageResource(R.drawable.refresh_white);
			mCity_TextView.setTextColor(Color.WHITE);
			mCountry_TextView.setTextColor(Color.WHITE);
			mMessage_TextView.setTextColor(Color.WHITE);
		}
		
		switch (theme) {
		case 0:
			mRoot_Relativelayout.setBackgroundResource(R.color.cloudy);
			break;
		case 1:
			mRoot_Relativelayout.setBackgroundResource(R.drawable.scrotched_gradient);
			break;
		case 2:
			mRoot_Relativelayout.setBackgroundResource(R.drawable.twilight_gradient);
			break;
		case 3:
			mRoot_Relativelayout.setBackgroundResource(R.color.lcd);
			break;
		case 4:
			mRoot_Relativelayout.setBackgroundResource(R.color.holiday);
			break;
		}
		// Redraws the page dots so the selected dot matches the new theme.
		pageScrolldots(mCurrentView);
	}
	
	/**
	 * This method will refresh the whole screen data
	 * @param theme
	 * @param tag
	 */
	public void refreshView(int theme, boolean tag) {
		if (tag) {
			updateColor(theme);
			updateWeatherColor(theme);
			widgetupdate();
		} else {
			updateWeatherData();
		}
	}
	
	/**
	 * This method will refresh the weather details on screen.
	 */
	public void refreshWeather() {
		mRefresh_Imagebutton.performClick();
		widgetupdate();
	}
	
	/** calculates the distance between two locations in meters */
	public static float distFrom(String mrefrencelocation, double lat2, double lng2) {
		// The reference string must be "latitude,longitude" as built in userLocation; fewer than
		// two tokens throws NoSuchElementException and a non-numeric token throws
		// NumberFormatException.
		StringTokenizer StringTokenizerToken = new StringTokenizer(mrefrencelocation, ",");
		// The stored coordinates are parsed as float, so they lose precision compared with the
		// double arguments, which adds a small error to the distance even for an unchanged
		// position.
		float lat1 = Float.valueOf(StringTokenizerToken.nextToken());
		float lng1 = Float.valueOf(StringTokenizerToken.nextToken());
		
		// Despite the "miles" note, the result is scaled by 1609 meters per mile before returning,
		// so callers get meters; switching this to 6371 without dropping the conversion would
		// yield a value about 1609 times too large in the wrong unit.
		double earthRadius = 3958.75; // in miles, change to 6371 for kilometer output

		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);

		double sindLat = Math.sin(dLat / 2);
		double sindLng = Math.sin(dLng / 2);

		double a = sindLat * sindLat + Math.cos(Math.toRadians(lat1))
		* Math.cos(Math.toRadians(lat2)) * sindLng * sindLng;

		// Haversine central angle in radians; for two points one degree of latitude apart, c is
		// about 0.01745 and the returned distance is about 3958.75 * 0.01745 * 1609, roughly
		// 111,000 meters.
		double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a));

		double dist = earthRadius * c;

		int meterConversion = 1609;

		return (float) (meterConversion * dist);
	}
	
	public void setLocationNameData() {
		mCity_TextView.setText(locationModel.getLocationName());
		mCountry_TextView.setText(locationModel.getcountry());
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		// The out animation chains into the in animation, and the in animation writes the new name
		// when it starts.
		if (animation == outToTop) {
			doingLocationOutAnimation = false;
			mLocation_Linearlayout.startAnimation(inFromTop);
		} else if (animation == inFromTop) {
			doingLocationInAnimation = false;
		}
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
		// These flags let setLocationName tell whether a slide is already in progress.
		if (animation == outToTop) {
			doingLocationOutAnimation = true;
		} else if (animation == inFromTop) {
			// The new name is set at the start of the in animation so it is in place before the
			// view slides back into sight.
			setLocationNameData();
			doingLocationOutAnimation = false;
			doingLocationInAnimation = true;
		}
	}

	private void widgetupdate() {
		try {
			Intent intent = new Intent(this, WidgetDisplay.class);
			intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			// The update is sent to every widget instance of WidgetDisplay; with none placed, the
			// array is empty.
			int[] ids = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, WidgetDisplay.class));
			intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
			sendBroadcast(intent);
		} catch (Exception e) {
		}
	}
	
	/**
	 * This method will handle onClicks of activity
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.refresh_imagebutton:
			// weatherAsynctask is non-null while a fetch is running and is reset to null in both
			// the finish and failure callbacks, so repeated taps start at most one request.
			if (weatherAsynctask == null) {
				if(Networking.isNetworkAvailable(this)){
					mRefresh_Imagebutton.startAnimation(animationRotate);
					weatherAsynctask = new WeatherAsynctask(this);
					weatherAsynctask.delegate = this;
					weatherAsynctask.execute(UILApplication.getGetHelper().getSelectedLocationKey());
					widgetupdate();
				}else{
					mRefresh_Imagebutton.clearAnimation();
					showDialog_singlebutton(getResources().getString(R.string.no_network));
				}
			}
			break;
		case R.id.retry_button:
			mMessage_Linearlayout.setVisibility(View.GONE);
			mRetry_Button.setVisibility(View.GONE);
			// The swipe hint comes back only while it has not been dismissed.
			if (getViewSwipeStatus() != 1) {
				mSwipe_Relativelayout.setVisibility(View.VISIBLE);
			}
			// Retry runs the whole location flow again, which checks the network before it asks
			// for a position.
			locationServiceConnected();
			break;
		default:
			break;
		}
	}
	
	/**
	 * This method will define when ok button is pressed in single button dialog.
	 */
	@Override
	public void onOKPressed() {
	}

	/**
	 * This method will return the current location Latitude & Longitude
	 * @param latitude
	 * @param longitude
	 */
	@Override
	public void userLocation(double latitude, double longitude) {

		String mSavedLocation = UILApplication.getGetHelper().currentLocationData();
		String mLatitudeLongitude = latitude + "," + longitude;
		
		// The saved value is compared as the exact text of both numbers, so any change in the
		// last digit counts as a new position and falls through to the distance check.
		if(!mSavedLocation.equals(mLatitudeLongitude)){
			// An empty saved value means no current location has been stored yet, so the lookup
			// runs without a distance check.
			if(mSavedLocation.equals("")){
				if (Networking.isNetworkAvailable(this)) {
					locationAsynctask = new CurrentLocationAsynctask(this);
					locationAsynctask.delegate = this;
					locationAsynctask.execute(mLatitudeLongitude);
				} else {
					enableView();
					displayNoNetwork();
				}
			}else{
				float distance = distFrom(mSavedLocation, latitude, longitude);
				// distFrom returns meters, so a move of more than 5 meters from the saved position
				// triggers a new location lookup; smaller moves only re-enable the screen.
				if (distance > 5) {
					if (Networking.isNetworkAvailable(this)) {
						locationAsynctask = new CurrentLocationAsynctask(this);
						locationAsynctask.delegate = this;
						locationAsynctask.execute(mLatitudeLongitude);
					} else {
						enableView();
						displayNoNetwork();
					}
				} else {
					enableView();
				}
			}
		}else {
			enableView();
		}
	}
	
	@Override
	public void locationServiceConnected() {
		if (Networking.isNetworkAvailable(this)) {
			disableView();
			locationLibrary.findUserLocation();
		} else {
			displayNoNetwork();
		}
	}
	
	/**
	 * This method will call when the user disabled location provider.
	 */
	@Override
	public void gpsDisabled() {
	}

	/**
	 * This method will call when the network is disabled
	 */
	@Override
	public void noNetwork() {
		if (!UILApplication.getGetHelper().isLocationSelected()) {
			displayNoNetwork();
		}
	}

	/**
	 * This method will call when location not found.
	 */
	@Override
	public void failedCurrentLocation() {
		if (!UILApplication.getGetHelper().isLocationSelected()) {
			displayLocationNotFound();
		}
		enableView();
	}
	
	/**
	 * This method will mark that location listening should restart when the activity resumes.
	 */
	@Override
	public void listenToLocationOnResume() {
		listenToLocationOnResume = true;
	}
	
	/**
	 * This method will define the location asynctask when PreExecute is started.
	 */
	@Override
	public void onLocationPreExecute() {
	}
	
	/**
	 * This method will define the location asynctask when location fetching is failed.
	 */
	@Override
	public void onLocationProcessFailed(String message) {
		enableView();
		showDialog_singlebutton(message);
	}
	
	/**
	 * This method will define the location asynctask when location fetching is finished.
	 * @param locationKey
	 */
	@Override
	public void onLocationProcessFinish(String locationKey) {
		if (Networking.isNetworkAvailable(this)) {
			// This fetch is not guarded by the null check used for the refresh button; a tap
			// during this request is ignored only because weatherPreExecute disables the button.
			weatherAsynctask = new WeatherAsynctask(this);
			weatherAsynctask.delegate = this;
			weatherAsynctask.execute(locationKey);
		} else {
			displayNoNetwork();
		}
	}
	
	/**
	 * This method will define the weather asynctask when preExecute is started.
	 */
	@Override
	public void weatherPreExecute() {
		mRefresh_Imagebutton.setEnabled(false);
	}
	
	/**
	 * This method will define the weather asynctask when the fetching weather data is failed.
	 */
	@Override
	public void weatherGetProcessFailed(String message) {
		weatherAsynctask = null;
		mRefresh_Imagebutton.clearAnimation();
		enableView();
		showDialog_singlebutton(message);
	}

	/**
	 * This method will define the weather asynctask when the fetching the weather data is finished.
	 */
	@Override
	public void weatherGetProcessFinish() {
		try {
			weatherAsynctask = null;
			mRefresh_Imagebutton.clearAnimation();
			enableView();
			setViewPager(1);
		} catch (Exception e) {}
	}
	
	/**
	 * The activity is about to be paused
	 */
	@Override
	public void onPause() {
		// Location callbacks are paused before the activity pauses. Each cancel is wrapped
		// separately because either task may still be null when neither was ever started.
		locationLibrary.onPauseClass();
		super.onPause();
		try {
			locationAsynctask.cancel(true);
		} catch (Exception e) {}
		
		try {
			weatherAsynctask.cancel(true);
		} catch (Exception e) {}
		
		try {
			mRefresh_Imagebutton.clearAnimation();
		} catch (Exception e) {}
	}
	
	/**
	 * The activity has become visible (it is now "resumed")
	 */
	@Override
	public void onResume() {
		super.onResume();
		locationLibrary.onResumeClass();
		// The flag is set through listenToLocationOnResume, so location listening restarts only
		// once after the user comes back from the provider settings.
		if (listenToLocationOnResume) {
			listenToLocationOnResume = false;
			mMessage_TextView.setVisibility(View.GONE);
			locationLibrary.onStartClass();
		}
	}
	
	/**
	 * The activity is no longer visible (it is now "stopped")
	 */
	@Override
	public void onStop() {
		locationLibrary.onStopClass();
		super.onStop();
	}
	
	/**
	 * Receive the result from a previous call to 
	 * startActivityForResult(Intent, int).
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Results are passed to the location library without calling super, so this activity's
		// fragments do not receive them.
		locationLibrary.onActivityResultClass(requestCode, resultCode, intent);
	}
	
	/**
	 * This method will hide the keyboard when user clicks anywhere on the screen.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		View v = getCurrentFocus();
		// The focused view is read before dispatch, so the keyboard is hidden only when an
		// EditText had focus and the touch is released outside it.
		boolean ret = super.dispatchTouchEvent(event);
		try {
			if (v instanceof EditText) {
				View w = getCurrentFocus();
				int scrcoords[] = new int[2];
				w.getLocationOnScreen(scrcoords);
				// This maps the raw screen touch into the focused view's parent coordinates so it
				// can be compared with getLeft, getRight, getTop and getBottom.
				float x = event.getRawX() + w.getLeft() - scrcoords[0];
				float y = event.getRawY() + w.getTop() - scrcoords[1];

				if (event.getAction() == MotionEvent.ACTION_UP
						&& (x < w.getLeft() || x >= w.getRight()
						|| y < w.getTop() || y > w.getBottom())) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getWindow().getCurrentFocus()
							.getWindowToken(), 0);
				}
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
