/*
 * Holds a single key string, which stays empty until setkey is called.
 */
package com.gartetro.weather.Model;

public class KeyModel {
    private String key = "";

    public void setkey(String value) {
        key = value;
    }

    public String getkey() {
        return key;
    }
}
