/*
 * Provides three ViewPager pages: saved locations at 0, weather at 1, and settings at 2 in a
 * fragment chosen by platform version. It keeps the last-created locations and weather fragments
 * so the update methods can forward refresh calls to them. Those fields stay null until getItem
 * has built their pages.
 */
package com.gartetro.weather.adapter;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.gartetro.weather.fragment.LocationsFragment;
import com.gartetro.weather.fragment.SettingsGingerbreadFragment;
import com.gartetro.weather.fragment.SettingsHoneycombFragment;
import com.gartetro.weather.fragment.WeatherFragment;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

	private LocationsFragment locationFragment;
	private WeatherFragment weatherFragment;

	public ViewPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	/**
	 * Called whenever a page needs a new fragment, so the fields always hold the most recent
	 * instances.
	 */
	@Override
	public Fragment getItem(int position) {  

		if(position == 0){ 
			locationFragment = new LocationsFragment();	
			return locationFragment; 
		}
		else if(position == 1){ 
			weatherFragment = new WeatherFragment();
			return weatherFragment; 
		}
		else{
			// Honeycomb and later get one settings fragment, older versions the other.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				SettingsHoneycombFragment settingsHoneycombFragment = new SettingsHoneycombFragment();	
				return settingsHoneycombFragment;
			}
			else{
				SettingsGingerbreadFragment settingsGingerbreadFragment = new SettingsGingerbreadFragment();	
				return settingsGingerbreadFragment;
			}
		}		
	} 

	@Override
	public int getCount() {    
		return 3;    
	}

	public void updateLocationList(){	
		try{
			// Any exception here is swallowed, including a null fragment before page 0 exists; the
			// weather updates below have no such guard.
			locationFragment.getSavedLocations();
		}catch(Exception ex){

		}
	}

	public void updateWeatherFragment(){	
		weatherFragment.getWeather();
	}

	public void updateWeatherColorFragment(int selectedtheme){	
		weatherFragment.updateWeatherColor(selectedtheme);
	}



}
