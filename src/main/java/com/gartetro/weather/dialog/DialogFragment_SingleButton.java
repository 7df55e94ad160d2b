/*
 * Shows an alert titled with the app name, showing the caller's message with one OK button, and
 * reports the OK press to delegate.
 */
package com.gartetro.weather.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.gartetro.weather.R;
import com.gartetro.weather.interfaces.DialogFragmentInterface;

public class DialogFragment_SingleButton  {
	

	
	 /**
	  * Must be assigned before OK is pressed, because the click handler calls it directly.
	  */
	 public DialogFragmentInterface delegate = null;
	 
	 
	 public  void showDialog(final Activity activity, String message) {
		   
	        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(activity);
	        myAlertDialog.setTitle(activity.getResources().getString(R.string.app_name));
	        myAlertDialog.setMessage(message);
	        
	        myAlertDialog.setPositiveButton(activity.getResources().getString(R.string.alert_dialog_ok),
	                new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface arg0, int arg1) {
	                    	// The alert closes itself on this press; the delegate only gets the
	                    	// notice.
	                    	delegate.onOKPressed();
	                    }
	                });
	        
	        myAlertDialog.show();

	    }

}
