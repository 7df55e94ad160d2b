/*
 * Holds one location's id, key, name, country and current-location flag as single values, and the
 * same five attributes again as lists that grow through the "set...Array" methods. delete treats
 * the five lists as parallel, removing the same index from each, so entry i of every list should
 * describe one location. Nothing here forces that, so a caller should append to all five lists for
 * each location it adds. The currentLocation string has no list counterpart, and the single values
 * are unaffected by the list methods.
 */
package com.gartetro.weather.Model;

import java.util.ArrayList;

public class LocationModel {
    private int id = 0;
    private String locationkey = "";
    private String locationName = "";
    private String country = "";
    private int iscurrentlocation = 0;
    private String currentLocation = "";
    private ArrayList<Integer> idArray = new ArrayList<Integer>();
    private ArrayList<String> locationkeyArray = new ArrayList<String>();
    private ArrayList<String> locationNameArray = new ArrayList<String>();
    private ArrayList<String> countryArray = new ArrayList<String>();
    private ArrayList<Integer> iscurrentlocationArray = new ArrayList<Integer>();

    public void setId(int value) {
        id = value;
    }

    public int getId() {
        return id;
    }

    public void setLocationKey(String value) {
        locationkey = value;
    }

    public String getLocationKey() {
        return locationkey;
    }

    public void setLocationName(String value) {
        locationName = value;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setcountry(String value) {
        country = value;
    }

    public String getcountry() {
        return country;
    }

    public void setIsCurrentLocation(int value) {
        iscurrentlocation = value;
    }

    public int getIsCurrentLocation() {
        return iscurrentlocation;
    }

    public void setCurrentLocation(String value) {
        currentLocation = value;
    }

    public String getCurrentLocation() {
        return currentLocation;
    }

    /**
     * Appends rather than replaces; to keep the lists aligned for delete, call this together with
     * the other four array setters once per location.
     */
    public void setIdArray(int value) {
        idArray.add(value);

    }

    public ArrayList<Integer> getIdArray() {
        return idArray;
    }

    public void setLocationKeyArray(String value) {
        locationkeyArray.add(value);

    }

    public ArrayList<String> getLocationKeyArray() {
        return locationkeyArray;
    }

    public void setLocationNameArray(String value) {
        locationNameArray.add(value);

    }

    public ArrayList<String> getLocationNameArray() {
        return locationNameArray;
    }

    public void setCountryArray(String value) {
        countryArray.add(value);

    }

    public ArrayList<String> getCountryArray() {
        return countryArray;
    }

    public void setIsCurrentLocationArray(int value) {
        iscurrentlocationArray.add(value);

    }

    public ArrayList<Integer> getIsCurrentLocationArray() {
        return iscurrentlocationArray;
    }

    /**
     * Removes the entry at index i from all five lists. An index outside the range throws
     * IndexOutOfBoundsException.
     */
    public void delete(int i) {
        // Removals run in this order and are not undone on failure: if idArray has 3 entries but
        // locationkeyArray has 2, delete(2) removes from idArray and then throws, leaving the
        // lists with different lengths.
        idArray.remove(i);
        locationkeyArray.remove(i);
        locationNameArray.remove(i);
        countryArray.remove(i);
        iscurrentlocationArray.remove(i);
    }
}
