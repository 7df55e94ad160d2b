/*
 * Turns an exception into a localized message string from the app's resources. The string is
 * chosen by the exception's type, with a generic fallback for anything unmatched.
 */
package com.gartetro.weather.utils;

import android.content.Context;

import com.gartetro.weather.R;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

public class ExceptionHandler {
    /**
     * A null e matches no instanceof test and yields the generic message, but context must be
     * non-null.
     */
    public String exceptionMessage(Exception e, Context context){
        String errorMessage;
        try {
            if (e instanceof JSONException)
                errorMessage = context.getResources().getString(R.string.exception_jsonexception);
            else if (e instanceof TimeoutException)
                errorMessage = context.getResources().getString(R.string.exception_timeout);
            else if (e instanceof IOException) {
                try {
                    // A null exception message throws NullPointerException here, and the inner
                    // catch turns it into the generic I/O message.
                    if (e.getMessage().contains("No route to host"))
                        errorMessage = context.getResources().getString(R.string.exception_ipaddress);
                    else
                        errorMessage = context.getResources().getString(R.string.exception_io);
                }catch (Exception ex){
                    errorMessage = context.getResources().getString(R.string.exception_io);
                }
            }
            else
                errorMessage = context.getResources().getString(R.string.exception_others);
        }catch (Exception ex){
            errorMessage = context.getResources().getString(R.string.exception_others);
        }
        return errorMessage;
    }
}
