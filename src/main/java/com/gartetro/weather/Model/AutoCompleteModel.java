/*
 * Holds one place's id, key, city name and country as single values, plus three string lists that
 * each grow by one entry per call to the matching "set...Array" method. The single values and the
 * lists are independent of each other, and nothing here keeps the three lists the same length.
 * Every field starts as 0, an empty string or an empty list.
 */
package com.gartetro.weather.Model;

import java.util.ArrayList;

public class AutoCompleteModel {
    private int id = 0;
    private String key = "";
    private String cityName = "";
    private String countryname = "";
    private ArrayList<String> cityNameArray = new ArrayList<String>();
    private ArrayList<String> stateNameArray = new ArrayList<String>();
    private ArrayList<String> countryNameArray = new ArrayList<String>();

    public void setId(int value) {
        id = value;
    }

    public int getId() {
        return id;
    }

    public void setkey(String value) {
        key = value;
    }

    public String getkey() {
        return key;
    }

    public void setCityName(String value) {
        cityName = value;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCountryname(String value) {
        countryname = value;
    }

    public String getCountryname() {
        return countryname;
    }

    /**
     * Appends rather than replaces, so each call grows the list by one, and nothing in this class
     * empties it again.
     */
    public void setCityNameArray(String value) {
        cityNameArray.add(value);

    }

    /**
     * Returns the list held in the field itself, so changes the caller makes to it change this
     * model's state.
     */
    public ArrayList<String> getCityNameArray() {
        return cityNameArray;
    }

    public void setStateNameArray(String value) {
        stateNameArray.add(value);

    }

    public ArrayList<String> getStateNameArray() {
        return stateNameArray;
    }

    public void setCountryNameArray(String value) {
        countryNameArray.add(value);

    }

    public ArrayList<String> getCountryNameArray() {
        return countryNameArray;
    }
}
