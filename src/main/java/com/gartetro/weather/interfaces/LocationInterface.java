package com.gartetro.weather.interfaces;

public interface LocationInterface {
    public void onLocationPreExecute();

    /**
     * Receives the key of the resolved location.
     */
    public void onLocationProcessFinish(String locationKey);

    /**
     * Receives a message describing the failure.
     */
    public void onLocationProcessFailed(String message);
}
