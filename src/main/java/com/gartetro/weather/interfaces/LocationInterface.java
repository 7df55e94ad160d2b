package com.gartetro.weather.interfaces;

public interface LocationInterface {
    public void onLocationPreExecute();

    /**
     * Receives the resolved location as a string.
     */
    public void onLocationProcessFinish(String location);

    /**
     * Receives a title describing the failure.
     */
    public void onLocationProcessFailed(String title);
}
