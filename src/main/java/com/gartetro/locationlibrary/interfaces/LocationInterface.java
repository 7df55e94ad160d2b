/*
 * Callbacks LocationLibrary receives as a location finder's delegate; it passes all but
 * googlePLayUnAvailable to its own delegate.
 */
package com.gartetro.locationlibrary.interfaces;

import android.location.Location;

/**
 * Interface provides location fetched callback
 */
public interface LocationInterface {
    void onLocationFetched(Location mCurrentLocation);
    void googlePLayUnAvailable();
    void gpsDisabled();
    void errorOccured();
    void locationServiceConnected();
}
