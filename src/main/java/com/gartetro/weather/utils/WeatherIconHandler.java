/*
 * Turns a numeric weather condition code into a single-character string, with one table for
 * daytime and one for night. Both methods keep no state and accept the same codes with the same
 * default. A caller therefore chooses between them by time of day and can pass the same code to
 * either. The two tables agree for most codes and differ for fifteen.
 */
package com.gartetro.weather.utils;

// Maps a weather condition code to an icon glyph; unknown codes fall back to "4".
public class WeatherIconHandler {
    /**
     * Recognized codes are 1–8, 11–26 and 29–44, forty in all. Codes 9, 10, 27, 28, zero, negative
     * values and anything above 44 match no case. For example, weatherIconDay(10) keeps the
     * initial value and returns "4".
     */
    public String weatherIconDay(int weatherIconNumber) {
        String WeatherIcon = "4";
        // Every case assigns and then breaks, so nothing falls through. Many codes share a glyph;
        // for example 6, 7, 8 and 38 all give "!".
        switch (weatherIconNumber) {
            case 30:WeatherIcon = "^";break;
            case 31:WeatherIcon = "Z";break;
            case 6: WeatherIcon = "!";break;
            case 7: WeatherIcon = "!";break;
            case 8: WeatherIcon = "!";break;
            case 24: WeatherIcon = "3";break;
            case 15: WeatherIcon = "F";break;
            case 16: WeatherIcon = "F";break;
            case 17: WeatherIcon = "G";break;
            case 4:WeatherIcon = "\"";break;
            case 3:WeatherIcon = "\"";break;
            case 35:WeatherIcon = "\"";break;
            case 36:WeatherIcon = "\"";break;
            case 33:WeatherIcon = "I";break;
            case 34:WeatherIcon = "I";break;
            case 43:WeatherIcon = "6";break;
            case 39:WeatherIcon = "(";break;
            case 22:WeatherIcon = "9";break;
            case 11:WeatherIcon = "<";break;
            case 12:WeatherIcon = "(";break;
            case 1:WeatherIcon = "I";break;
            case 20:
                WeatherIcon = "6";
                break;
            case 29:WeatherIcon = "1";break;
            case 25:WeatherIcon = "1";break;
            case 5:WeatherIcon = "@";break;
            case 26:WeatherIcon = "1";break;
            case 37:WeatherIcon = "A";break;
            case 38:WeatherIcon = "!";break;
            case 42:
                WeatherIcon = "F";
                break;
            case 19:
                WeatherIcon = "7";
                break;
            case 41:
                WeatherIcon = "G";
                break;
            case 40:WeatherIcon = "'";break;
            case 44:
                WeatherIcon = "9";
                break;
            case 13:WeatherIcon = "'";break;
            case 2:WeatherIcon = "I";break;
            case 23:
                WeatherIcon = "9";
                break;
            case 18:WeatherIcon = "$";break;
            case 32:WeatherIcon = "D";break;
            case 14:WeatherIcon = "(";break;
            case 21:
                WeatherIcon = "7";
                break;
        }
        // The result is always a one-character string and never null, whatever the input.
        return WeatherIcon;



    }

    /**
     * Uses the same forty codes and default as weatherIconDay, but 4, 5, 12, 17, 19, 25, 26, 29,
     * 32, 33, 34, 35, 36, 39 and 41 give a different glyph. For example, 33 yields "N" here and
     * "I" by day, while 30 yields "^" in both.
     */
    public String weatherIconNight(int weatherIconNumber) {
        String WeatherIcon = "4";
        switch (weatherIconNumber) {
            case 30:WeatherIcon = "^";break;
            case 31:WeatherIcon = "Z";break;
            case 6: WeatherIcon = "!";break;
            case 7: WeatherIcon = "!";break;
            case 8: WeatherIcon = "!";break;
            case 24: WeatherIcon = "3";break;
            case 15: WeatherIcon = "F";break;
            case 16: WeatherIcon = "F";break;
            case 17: WeatherIcon = "H";break;
            case 4:WeatherIcon = "#";break;
            // Code 3 keeps its daytime glyph, even though 4, 35 and 36, which share that glyph by
            // day, change here.
            case 3:WeatherIcon = "\"";break;
            case 35:WeatherIcon = "#";break;
            case 36:WeatherIcon = "#";break;
            case 33:WeatherIcon = "N";break;
            case 34:WeatherIcon = "N";break;
            case 43:WeatherIcon = "6";break;
            case 39:WeatherIcon = ")";break;
            case 22:WeatherIcon = "9";break;
            case 11:WeatherIcon = "<";break;
            case 12:WeatherIcon = ")";break;
            case 1:WeatherIcon = "I";break;
            case 20:
                WeatherIcon = "6";
                break;
            case 29:WeatherIcon = "2";break;
            case 25:WeatherIcon = "2";break;
            case 5:WeatherIcon = "A";break;
            case 26:WeatherIcon = "2";break;
            case 37:WeatherIcon = "A";break;
            case 38:WeatherIcon = "!";break;
            case 42:
                WeatherIcon = "F";
                break;
            case 19:
                WeatherIcon = "8";
                break;
            case 41:
                WeatherIcon = "H";
                break;
            case 40:WeatherIcon = "'";break;
            case 44:
                WeatherIcon = "9";
                break;
            case 13:WeatherIcon = "'";break;
            case 2:WeatherIcon = "I";break;
            case 23:
                WeatherIcon = "9";
                break;
            case 18:WeatherIcon = "$";break;
            case 32:WeatherIcon = "E";break;
            // Likewise, 14 keeps "(" while 12 and 39, which share it by day, change to ")", so
            // edits to one table must be checked against the other.
            case 14:WeatherIcon = "(";break;
            case 21:
                WeatherIcon = "7";
                break;
        }
        // As in the day table, the result is never null.
        return WeatherIcon;



    }
}
