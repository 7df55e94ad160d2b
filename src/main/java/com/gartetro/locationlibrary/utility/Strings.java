/*
 * Holds fixed English texts and java.util.Formatter patterns as public, non-final instance fields
 * with default values, so changing a field on one Strings object leaves other instances untouched.
 * LocationServiceErrorMessages.getErrorString builds a fresh instance on each call and returns one
 * of the connection_error_* texts picked by a Google Play services ConnectionResult code. Pattern
 * fields use positional placeholders and must go through String.format with arguments of matching
 * type and order.
 */
package com.gartetro.locationlibrary.utility;

/**
 * Defines application-specific strings, that do not need to be translated.
 * Strings are used by various location library components.
 */
public class Strings {
    public String app_tag = "LocationUpdates";
    /**
     * Three %s slots filled in order; arguments "1", "Main St" and "Springfield" give "1 Main St
     * Springfield".
     */
    public String address_output_string = "%1$s %2$s %3$s";
    /**
     * Prints two doubles with eight decimals each; 12.5 and -3.25 give "12.50000000, -3.25000000".
     */
    public String latitude_longitude = "%1$.8f, %2$.8f";

    public String action_settings = "Settings";
    public String start_updates = "Start Updates";
    public String stop_updates = "Stop Updates";
    public String get_location = "Get Location";
    public String get_address = "Get Address";

    public String connected = "Client connected";
    public String connection_failed = "Connection failed";
    public String disconnected = "Client disconnected";

    /**
     * %1$d needs an integral argument; 42 yields "Connection failure error code: 42".
     */
    public String connection_error_code = "Connection failure error code: %1$d";
    public String connection_error_code_unknown = "Unknown connection error code:  %1$d";
    /**
     * %1$s takes the failure message, formatted with its toString text.
     */
    public String connection_error_message = "Connection failure error message: %1$s";

    // 1: Google Play services is missing
    public String connection_error_missing =
            "Google Play services is missing";

    // 2: Google Play services is not up to date
    public String connection_error_outdated =
            "Google Play services is out of date";

    // 3: Google Play services is disabled
    public String connection_error_disabled =
            "Google Play services is disabled";

    // 4: Google Play services sign-in is required
    public String connection_error_sign_in_required =
            "The user is not signed in";

    // 5: An invalid account was specified
    public String connection_error_invalid_account =
            "The specified account name is invalid";

    // 6: Additional resolution is required
    public String connection_error_needs_resolution =
            "Additional resolution is required";

    // 7: A network error
    public String connection_error_network =
            "A network error occurred";

    // 8: An internal error occurred
    public String connection_error_internal =
            "An internal error occurred";

    // 9: An invalid version of Google Play services was detected
    public String connection_error_invalid =
            "The version of Google Play services on this device is not authentic";

    // 10: Configuration error
    public String connection_error_misconfigured =
            "The application is misconfigured";

    // 11: The app is not licensed to the user
    public String connection_error_license_check_failed =
            "The app is not licensed to the user";

    /**
     * getErrorString returns this for any code its switch does not match.
     */
    public String connection_error_unknown = "An unknown error occurred";


    public String invalid_action = "Invalid intent action %1$s";
    /**
     * Uses %s rather than %d, so a non-integer ID can still be shown without a format exception.
     */
    public String invalid_integer_id = "Invalid integer request ID: %1$s";
    public String latlng = "Lat/Long:";
    public String address = "Address:";
    public String IO_Exception_getFromLocation = "IO Exception in Geocoder.getFromLocation()";

    /**
     * The eight leading spaces belong to the value and stay in the output.
     */
    public String request_location_updates_in_progress =
            "        Can't request location updates, previous request hasn't finished";

    public String play_services_available = "Google Play services is available";

    public String location_requested = "Periodic updates requested";

    public String location_updates_stopped = "Periodic updates stopped";
    public String no_address_found = "No address found for location";
    public String no_geocoder_available = "Cannot get address. No geocoder available.";
    public String no_connection = "No connection: Cannot request location";
    /**
     * %1$s takes the new location, shown through its toString text.
     */
    public String log_new_location = "New location: %1$s";
    public String location_updated = "Location updated";
    public String location_update_error = "Location update failed";
    /**
     * Takes an integral code and then a message string; 3 and "timeout" give "...code 3 message
     * timeout" after the leading spaces.
     */
    public String location_update_error_detail =
            "        Location update error. code %1$d message %2$s";
    public String location_update_missing_update =
            "        Location update error. No incoming location.";

    public String no_resolution =
            "Google Play services: unable to resolve connection error.";

    public String resolved = "Error resolved. Please re-try operation.";

    public String periodic_update_stop =
            "Stopping periodic updates";
    public String unknown = "--Unknown--";
    /**
     * Both slots need doubles printed to eight decimals; passing an int or a String makes
     * String.format throw IllegalFormatConversionException.
     */
    public String illegal_argument_exception =
            "        Illegal arguments: Latitude %1$.8f Longitude %2$.8f";
    public String no_location_available = "Location not available";

    /**
     * %1$d takes the unexpected request code as an integer; the leading spaces are kept.
     */
    public String unknown_activity_request_code =
            "        Received an unknown activity request code %1$d in onActivityResult.";
}
