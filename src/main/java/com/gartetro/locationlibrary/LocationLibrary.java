package com.gartetro.locationlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;

import com.gartetro.locationlibrary.interfaces.LocationInterface;
import com.gartetro.locationlibrary.interfaces.LocationLibraryInterface;
import com.gartetro.locationlibrary.location.CurrentLocationFinder;

/**
 * Main class for library interaction
 */
public class LocationLibrary implements LocationInterface {

    // Work class manager object to perform fetching of current location
    public CurrentLocationFinder mCurrentLocationFinder;

    // interface object to interact to outside activity
    public LocationLibraryInterface delegate;

    // Fetch user current location
    public void findUserLocation() {
        // Any exception thrown while starting the fetch is reported to the delegate as a failed
        // lookup instead of reaching the caller; the delegate must already be set.
        try {
            mCurrentLocationFinder.getLocation();
        } catch (Exception e) {
            delegate.failedCurrentLocation();
        }
    }

    //Initialize
    public void intializeLocation(FragmentActivity fragmentActivity) {
        // Must run before findUserLocation or any lifecycle forwarding, since those methods
        // dereference mCurrentLocationFinder without a null check.
        mCurrentLocationFinder = new CurrentLocationFinder(fragmentActivity);
        // Registers this object to receive the finder's callbacks, which are then relayed to the
        // outside delegate.
        mCurrentLocationFinder.delegate = this;
    }

    //forward activity life cycle to the location finder
    public void onStartClass() {
        mCurrentLocationFinder.onStart();
    }

    //forward activity life cycle to the location finder
    public void onPauseClass() {
        mCurrentLocationFinder.onPause();
    }

    //forward activity life cycle to the location finder
    public void onResumeClass() {
        mCurrentLocationFinder.onResume();
    }

    //forward activity life cycle to the location finder
    public void onStopClass() {
        mCurrentLocationFinder.onStop();
    }


    //forward activity result to the location finder
    public void onActivityResultClass(int requestCode, int resultCode, Intent data) {
        mCurrentLocationFinder.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns true only when both the GPS and the network provider are enabled; one of them alone
     * gives false.
     */
    public boolean areAllLocationProvidersEnabled(Activity activity) {
        final LocationManager lm = (LocationManager)
                activity.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    && lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    //Callbacks from the location finder
    @Override
    public void onLocationFetched(Location location) {
        // Only latitude and longitude are passed on; the rest of the Location is dropped.
        delegate.userLocation(location.getLatitude(), location.getLongitude());
    }

    /**
     * Intentionally empty: the delegate gets no notice when Google Play services is unavailable.
     */
    @Override
    public void googlePLayUnAvailable() {

    }

    @Override
    public void gpsDisabled() {
        delegate.gpsDisabled();
    }

    @Override
    public void errorOccured() {
        // Finder errors reach the delegate through the same callback as exceptions caught in
        // findUserLocation.
        delegate.failedCurrentLocation();
    }

    @Override
    public void locationServiceConnected() {
        delegate.locationServiceConnected();
    }
}
