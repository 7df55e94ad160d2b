/*
 * Drives LocationLibrary through a recording delegate: each callback appends a label, or "lat,lng"
 * for a fix, to calls, and the tests compare that list with the expected order. Providers and
 * fixes come from Robolectric's shadow LocationManager, and a simulated fix reaches registered
 * listeners once the main looper idles. The file also covers the all-providers check and the
 * message chosen for each ConnectionResult code.
 */
package com.gartetro.locationlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;

import com.gartetro.locationlibrary.interfaces.LocationLibraryInterface;
import com.gartetro.locationlibrary.location.LocationServiceErrorMessages;
import com.gartetro.locationlibrary.utility.Strings;
import com.gartetro.weather.AppTest;
import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class LocationLibraryTest extends AppTest {

    private final List<String> calls = new ArrayList<String>();
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final LocationManager locationManager =
            (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

    /**
     * The delegate is installed before intializeLocation and onStartClass, so the "connected"
     * callback from starting is recorded; every list begins with it.
     */
    private LocationLibrary startLibrary() {
        LocationLibrary library = new LocationLibrary();
        library.delegate = new LocationLibraryInterface() {
            public void noNetwork() { calls.add("noNetwork"); }
            public void userLocation(double latitude, double longitude) { calls.add(latitude + "," + longitude); }
            public void gpsDisabled() { calls.add("gpsDisabled"); }
            public void locationServiceConnected() { calls.add("connected"); }
            public void failedCurrentLocation() { calls.add("failed"); }
        };
        library.intializeLocation(activity);
        library.onStartClass();
        return library;
    }

    /**
     * The simulated fix also becomes the last known location, which the second findUserLocation in
     * the first test depends on.
     */
    private void simulateFix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf(locationManager).simulateLocation(location);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void findsLastKnownFixOrWaitsForTheFirstOne() {
        setProvidersEnabled(true);
        LocationLibrary library = startLibrary();
        // With providers on but no last fix, the finder asks for updates and reports nothing yet,
        // so only "connected" is recorded.
        library.findUserLocation();
        assertEquals(List.of("connected"), calls);

        simulateFix(51.5, -0.12);
        assertEquals(List.of("connected", "51.5,-0.12"), calls);

        // The fix is now last known, so the result is reported at once as the third entry without
        // a new wait.
        library.findUserLocation();
        assertEquals("51.5,-0.12", calls.get(2));
    }

    @Test
    public void pendingRequestPausesWithTheActivityAndEndsOnStop() {
        setProvidersEnabled(true);
        LocationLibrary library = startLibrary();
        // Pause removes the listener, so fix 1,2 is lost. Resume registers again while the request
        // is pending, so 3,4 arrives and ends it. Stop clears the pending flag, so the later
        // resume registers nothing and 5,6 goes unreported.
        library.findUserLocation();
        library.onPauseClass();
        simulateFix(1, 2);
        library.onResumeClass();
        simulateFix(3, 4);
        library.onStopClass();
        library.onResumeClass();
        simulateFix(5, 6);
        assertEquals(List.of("connected", "3.0,4.0"), calls);
    }

    @Test
    public void providersOffReportsGpsDisabledAndFailure() {
        setProvidersEnabled(false);
        startLibrary().findUserLocation();
        assertEquals(List.of("connected", "gpsDisabled", "failed"), calls);
    }

    @Test
    public void allProvidersEnabledNeedsGpsAndNetwork() {
        LocationLibrary library = new LocationLibrary();
        setProvidersEnabled(true);
        assertTrue(library.areAllLocationProvidersEnabled(activity));
        // Switching off only the network provider makes the check false, so it needs both
        // providers on.
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        assertFalse(library.areAllLocationProvidersEnabled(activity));
    }

    @Test
    public void errorStringForEachConnectionResult() {
        Strings strings = new Strings();
        // SUCCESS and a code with no case of its own both map to the unknown message.
        int[] codes = {ConnectionResult.SERVICE_INVALID, ConnectionResult.SERVICE_MISSING,
                ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED, ConnectionResult.SERVICE_DISABLED,
                ConnectionResult.SIGN_IN_REQUIRED, ConnectionResult.INVALID_ACCOUNT,
                ConnectionResult.INTERNAL_ERROR, ConnectionResult.NETWORK_ERROR,
                ConnectionResult.RESOLUTION_REQUIRED, ConnectionResult.LICENSE_CHECK_FAILED,
                ConnectionResult.DEVELOPER_ERROR, ConnectionResult.SUCCESS, 12345};
        String[] messages = {strings.connection_error_invalid, strings.connection_error_missing,
                strings.connection_error_outdated, strings.connection_error_disabled,
                strings.connection_error_sign_in_required, strings.connection_error_invalid_account,
                strings.connection_error_internal, strings.connection_error_network,
                strings.connection_error_needs_resolution, strings.connection_error_license_check_failed,
                strings.connection_error_misconfigured, strings.connection_error_unknown,
                strings.connection_error_unknown};
        for (int i = 0; i < codes.length; i++) {
            assertEquals(messages[i], LocationServiceErrorMessages.getErrorString(context, codes[i]));
        }
    }
}
