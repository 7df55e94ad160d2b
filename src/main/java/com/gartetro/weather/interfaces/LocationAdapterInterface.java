/*
 * Callback contract with two argument-free void methods that implementers supply: noLocations and
 * setCurrentLocation.
 */
package com.gartetro.weather.interfaces;

public interface LocationAdapterInterface {
    public void noLocations();
    public void setCurrentLocation();
}
