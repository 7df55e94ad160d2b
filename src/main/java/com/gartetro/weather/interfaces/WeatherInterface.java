/*
 * Three callbacks: one before work starts, one on success, and one on failure with a message.
 */
package com.gartetro.weather.interfaces;

public interface WeatherInterface {
    void weatherPreExecute();
    void weatherGetProcessFinish();
    void weatherGetProcessFailed(String message);
}
