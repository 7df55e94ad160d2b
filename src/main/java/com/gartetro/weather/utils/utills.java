package com.gartetro.weather.utils;

public class utills {
    /**
     * Read timeout in milliseconds: 20 × 1000 = 20000, i.e. 20 seconds.
     */
    public static final int ReadTimeOut = 20 * 1000;

    /**
     * Puts the system property weather.api (e.g. http://127.0.0.1:8080) in place of the scheme
     * and host of a weather service address; unset, the address is returned unchanged.
     */
    public static String serviceUrl(String url) {
        String api = System.getProperty("weather.api");
        if (api == null) {
            return url;
        }
        return api + url.substring(url.indexOf('/', url.indexOf("//") + 2));
    }
}
