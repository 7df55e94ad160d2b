package com.gartetro.weather.utils;

public class utills {
    /**
     * Read timeout in milliseconds: 20 × 1000 = 20000, i.e. 20 seconds.
     */
    public static final int ReadTimeOut = 20 * 1000;
}
