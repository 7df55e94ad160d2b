/*
 * Holds two int settings, both 0 until set; WidgetDisplay reads fahrenheit 0 as metric and theme
 * as a background choice.
 */
package com.gartetro.weather.Model;

public class SettingsModel {
    private int fahrenheit = 0;
    private int theme = 0;

    public void setFahrenheit(int value) {
        fahrenheit = value;
    }

    public int getFahrenheit() {
        return fahrenheit;
    }

    public void setTheme(int value) {
        theme = value;
    }

    public int getTheme() {
        return theme;
    }
}
