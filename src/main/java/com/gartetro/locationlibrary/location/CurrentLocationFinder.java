package com.gartetro.locationlibrary.location;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;

import com.gartetro.locationlibrary.interfaces.LocationInterface;

/**
 * Finds the device location through the platform's LocationManager and reports it to the
 * delegate, here LocationLibrary.
 */
public class CurrentLocationFinder implements LocationListener {

    /**
     * GPS is checked before network, so a GPS last known fix is used even when network also has
     * one.
     */
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    // interface object to report the location and failures to the owner
    public LocationInterface delegate;

    private LocationManager mLocationManager;

    // true while a location request waits for its first fix
    private boolean mRequestPending = false;

    public CurrentLocationFinder(FragmentActivity fragmentActivity) {
        mLocationManager = (LocationManager) fragmentActivity.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Hands the last known fix of an enabled provider to the delegate, or requests one; with no
     * provider enabled the delegate is told that location is off.
     */
    public void getLocation() {
        // This tells "a provider is on but has no fix yet" apart from "every provider is off";
        // only the second reports an error.
        boolean providerEnabled = false;
        for (String provider : PROVIDERS) {
            if (mLocationManager.isProviderEnabled(provider)) {
                providerEnabled = true;
                Location lastLocation = mLocationManager.getLastKnownLocation(provider);
                if (lastLocation != null) {
                    delegate.onLocationFetched(lastLocation);
                    return;
                }
            }
        }
        if (providerEnabled) {
            // The flag is set before listening starts, so onResume knows to listen again after a
            // pause.
            mRequestPending = true;
            requestUpdates();
        } else {
            // Both callbacks fire, gpsDisabled first, and nothing is requested.
            delegate.gpsDisabled();
            delegate.errorOccured();
        }
    }

    private void requestUpdates() {
        for (String provider : PROVIDERS) {
            if (mLocationManager.isProviderEnabled(provider)) {
                // Zero time and distance ask for every update; each enabled provider is asked, and
                // whichever answers first ends the request.
                mLocationManager.requestLocationUpdates(provider, 0, 0, this);
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        mRequestPending = false;
        // This removes the listener from every provider, so only the first fix reaches the
        // delegate.
        mLocationManager.removeUpdates(this);
        delegate.onLocationFetched(location);
    }

    public void onStart() {
        delegate.locationServiceConnected();
    }

    // A pending request stops listening while paused and listens again on resume.
    public void onPause() {
        // mRequestPending stays set here, unlike in onStop.
        mLocationManager.removeUpdates(this);
    }

    public void onResume() {
        if (mRequestPending) {
            requestUpdates();
        }
    }

    public void onStop() {
        // Clearing the flag means a later onResume does not start listening again.
        mRequestPending = false;
        mLocationManager.removeUpdates(this);
    }

    /**
     * No activity is started for a result by this finder, so there is nothing to handle.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
