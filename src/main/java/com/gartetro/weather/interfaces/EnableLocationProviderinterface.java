/*
 * Single-method callback contract; implementers supply listenToLocationOnResume, taking no
 * arguments and returning nothing.
 */
package com.gartetro.weather.interfaces;

public interface EnableLocationProviderinterface {
    public void listenToLocationOnResume();
}
