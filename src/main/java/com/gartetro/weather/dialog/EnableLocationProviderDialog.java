/*
 * Shows an alert titled with the app name and a fixed location message, whose single button opens
 * the system location source settings screen and then calls the delegate's
 * listenToLocationOnResume.
 */
package com.gartetro.weather.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.gartetro.weather.R;
import com.gartetro.weather.interfaces.EnableLocationProviderinterface;

public class EnableLocationProviderDialog  {
	

	
	 /**
	  * Must be assigned before the button is pressed, because the click handler calls it directly.
	  */
	 public EnableLocationProviderinterface delegate = null;
	 
	 
	 /**
	  * activity supplies both the string resources and the context that starts the settings
	  * screen.
	  */
	 public  void showDialog(final Activity activity) {
		   
	        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(activity);
	        myAlertDialog.setTitle(activity.getResources().getString(R.string.app_name));
	        myAlertDialog.setMessage(activity.getResources().getString(R.string.locationdialog_message));
	        
	        myAlertDialog.setPositiveButton(activity.getResources().getString(R.string.location_providers),
	                new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface arg0, int arg1) {
	                    	 // startActivity returns at once, so the delegate is called while the
	                    	 // settings screen is still opening, not after the user leaves it.
	                    	 Intent custom = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
	                		 activity.startActivity(custom);
	                    	delegate.listenToLocationOnResume();
	                    }
	                });
	        
	        myAlertDialog.show();

	    }

}
