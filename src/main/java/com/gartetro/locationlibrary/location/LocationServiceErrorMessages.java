package com.gartetro.locationlibrary.location;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.gartetro.locationlibrary.utility.Strings;

public class LocationServiceErrorMessages {

    private LocationServiceErrorMessages() {
        // can't be instantiated
    }

    /**
     * Maps a Google Play services ConnectionResult code to a fixed English message; the context
     * argument is not used.
     */
    public static String getErrorString(Context context, int errorCode) {

        String errorString;
        // A new Strings instance is built on every call because the messages are instance fields,
        // not constants.
        Strings resources = new Strings();
        switch (errorCode) {

            // When Google Play services is not installed, up-to-date, or enabled
            case ConnectionResult.SERVICE_INVALID:
                errorString = resources.connection_error_invalid;
                break;
            case ConnectionResult.SERVICE_MISSING:
                errorString = resources.connection_error_missing;
                break;
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                errorString = resources.connection_error_outdated;
                break;
            case ConnectionResult.SERVICE_DISABLED:
                errorString = resources.connection_error_disabled;
                break;

            // When the device user is not signed on, or if a required account doesn't exist.
            case ConnectionResult.SIGN_IN_REQUIRED:
                errorString = resources.connection_error_sign_in_required;
                break;

            // When a required account could not be found.
            case ConnectionResult.INVALID_ACCOUNT:
                errorString = resources.connection_error_invalid_account;
                break;

            // When Google Play services terminated unexpectedly and is not recoverable
            case ConnectionResult.INTERNAL_ERROR:
                errorString = resources.connection_error_internal;
                break;

            // When Google Play services detects that the device's network is unavailable.
            case ConnectionResult.NETWORK_ERROR:
                errorString = resources.connection_error_network;
                break;

            // When additional resolution is required.
            case ConnectionResult.RESOLUTION_REQUIRED:
                errorString = resources.connection_error_needs_resolution;
                break;

            // When the app is not licensed to the user.
            case ConnectionResult.LICENSE_CHECK_FAILED:
                errorString = resources.connection_error_license_check_failed;
                break;

            // When the application is misconfigured.
            case ConnectionResult.DEVELOPER_ERROR:
                errorString = resources.connection_error_misconfigured;
                break;

            // If there is no matching error code, default to the "Unknown error" message
            default:
                // Any code not listed, including success codes, yields the generic unknown-error
                // message, so the result is never null.
                errorString = resources.connection_error_unknown;
                break;
        }

        // Return the resulting error string
        return errorString;
    }
}
