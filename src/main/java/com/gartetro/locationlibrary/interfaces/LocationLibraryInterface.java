/*
 * Callbacks for the app using LocationLibrary; userLocation receives the fetched latitude and
 * longitude.
 */
package com.gartetro.locationlibrary.interfaces;

public interface LocationLibraryInterface {

    void noNetwork();
    void userLocation(double mLatitude,double mLongitude);
    void gpsDisabled();
    void locationServiceConnected();
    void failedCurrentLocation();
}
