/*
 * Holds one snapshot of current conditions plus four forecast slots, storing every value as a
 * String except the long date. The current part covers text, icon, a day-time flag, humidity, a
 * localized wind direction, and temperature and wind speed each as metric and imperial
 * value-and-unit pairs. Each forecast slot, prefixed one to four, has a day and a night icon, a
 * day label, and minimum and maximum values in two flavours named FH and IM. Getters return
 * exactly what was last set, and every String starts empty, so an unfilled model reads as blanks.
 */
package com.gartetro.weather.Model;

public class WeatherModel {
    private String weatherkey = "";
    private String weatherText = "";
    /**
     * WidgetDisplay passes this string straight to Canvas.drawText with an icon font, so whatever
     * it holds is drawn as text glyphs rather than looked up as a resource.
     */
    private String weatherIcon = "";
    /**
     * Kept as text, not a boolean; no shown code parses it, so compare it as a string.
     */
    private String isDayTime = "";
    /**
     * Temperatures stay text with no conversion; WidgetDisplay shows tempMetricValue when the
     * fahrenheit setting is 0 and tempImperialValue for any other setting.
     */
    private String tempMetricValue = "";
    private String tempMetricUnit = "";
    private String tempImperialValue = "";
    private String tempImperialUnit = "";
    /**
     * Humidity is text with no separate unit field, unlike temperature and wind speed.
     */
    private String relativeHumidity = "";
    private String windDirectionLocalized = "";
    /**
     * Wind speed follows the same metric and imperial pairing as temperature, with value and unit
     * held apart.
     */
    private String windSpeedMetricValue = "";
    private String windSpeedMetricunit = "";
    private String windSpeedImperialValue = "";
    private String windSpeedImperialunit = "";
    /**
     * WidgetDisplay subtracts this from the current time in milliseconds; with the default of
     * 9999, the age comes out as roughly the whole span since the epoch, far above one hour, so an
     * unfilled model counts as old enough to refresh.
     */
    private long date = 9999;

    /**
     * First forecast slot: day and night icons, minimum and maximum in FH and IM flavours, and a
     * day label; the two, three and four groups repeat this seven-field layout.
     */
    private String oneiconday = "";
    private String oneiconnight = "";
    private String oneminfh = "";
    private String onemaxfh = "";
    private String oneminim = "";
    private String onemaxim = "";
    private String oneday = "";

    /**
     * Second forecast slot, with the same seven fields as the first.
     */
    private String twoiconday = "";
    private String twoiconnight = "";
    private String twominfh = "";
    private String twomaxfh = "";
    private String twominim = "";
    private String twomaxim = "";
    private String twoday = "";

    /**
     * Third forecast slot, with the same seven fields.
     */
    private String threeiconday = "";
    private String threeiconnight = "";
    private String threeminfh = "";
    private String threemaxfh = "";
    private String threeminim = "";
    private String threemaxim = "";
    private String threeday = "";

    /**
     * Fourth and last forecast slot; no fifth slot exists in this model.
     */
    private String fouriconday = "";
    private String fouriconnight = "";
    private String fourminfh = "";
    private String fourmaxfh = "";
    private String fourminim = "";
    private String fourmaxim = "";
    private String fourday = "";

    public void setWeatherkey(String value) {
        weatherkey = value;
    }

    public String getWeatherkey() {
        return weatherkey;
    }

    public void setWeatherText(String value) {
        weatherText = value;
    }

    public String getWeatherText() {
        return weatherText;
    }

    public void setWeatherIcon(String value) {
        weatherIcon = value;
    }

    public String getWeatherIcon() {
        return weatherIcon;
    }

    public void setIsDayTime(String value) {
        isDayTime = value;
    }

    public String getIsDayTime() {
        return isDayTime;
    }

    public void setTempMetricValue(String value) {
        tempMetricValue = value;
    }

    public String getTempMetricValue() {
        return tempMetricValue;
    }

    public void setTempMetricUnit(String value) {
        tempMetricUnit = value;
    }

    public String getTempMetricUnit() {
        return tempMetricUnit;
    }

    public void setTempImperialValue(String value) {
        tempImperialValue = value;
    }

    public String getTempImperialValue() {
        return tempImperialValue;
    }

    public void setTempImperialUnit(String value) {
        tempImperialUnit = value;
    }

    public String getTempImperialUnit() {
        return tempImperialUnit;
    }

    public void setRelativeHumidity(String value) {
        relativeHumidity = value;
    }

    public String getRelativeHumidity() {
        return relativeHumidity;
    }

    public void setWindDirectionLocalized(String value) {
        windDirectionLocalized = value;
    }

    public String getWindDirectionLocalized() {
        return windDirectionLocalized;
    }

    public void setWindSpeedMetricValue(String value) {
        windSpeedMetricValue = value;
    }

    public String getWindSpeedMetricValue() {
        return windSpeedMetricValue;
    }

    public void setWindSpeedMetricunit(String value) {
        windSpeedMetricunit = value;
    }

    public String getWindSpeedMetricunit() {
        return windSpeedMetricunit;
    }

    public void setWindSpeedImperialValue(String value) {
        windSpeedImperialValue = value;
    }

    public String getWindSpeedImperialValue() {
        return windSpeedImperialValue;
    }

    public void setWindSpeedImperialunit(String value) {
        windSpeedImperialunit = value;
    }

    public String getWindSpeedImperialunit() {
        return windSpeedImperialunit;
    }

    /**
     * WidgetDisplay compares this against Calendar.getTimeInMillis, so it should be a millisecond
     * timestamp on the same epoch.
     */
    public void setDate(long value) {
        date = value;
    }

    public long getDate() {
        return date;
    }

    /**
     * Each forecast setter stores exactly one field; nothing checks that a minimum is below its
     * maximum or that the values parse as numbers.
     */
    public void setOneIconDay(String value) {
        oneiconday = value;
    }

    public String getOneIconDay() {
        return oneiconday;
    }

    public void setOneIconNight(String value) {
        oneiconnight = value;
    }

    public String getOneIconNight() {
        return oneiconnight;
    }

    public void setOneMinFH(String value) {
        oneminfh = value;
    }

    public String getOneMinFH() {
        return oneminfh;
    }

    public void setOneMaxFH(String value) {
        onemaxfh = value;
    }

    public String getOneMaxFH() {
        return onemaxfh;
    }

    public void setOneMinIM(String value) {
        oneminim = value;
    }

    public String getOneMinIM() {
        return oneminim;
    }

    public void setOneMaxIM(String value) {
        onemaxim = value;
    }

    public String getOneMaxIM() {
        return onemaxim;
    }

    public void setOneDay(String value) {
        oneday = value;
    }

    public String getOneDay() {
        return oneday;
    }

    public void setTwoIconDay(String value) {
        twoiconday = value;
    }

    public String getTwoIconDay() {
        return twoiconday;
    }

    public void setTwoIconNight(String value) {
        twoiconnight = value;
    }

    public String getTwoIconNight() {
        return twoiconnight;
    }

    public void setTwoMinFH(String value) {
        twominfh = value;
    }

    public String getTwoMinFH() {
        return twominfh;
    }

    public void setTwoMaxFH(String value) {
        twomaxfh = value;
    }

    public String getTwoMaxFH() {
        return twomaxfh;
    }

    public void setTwoMinIM(String value) {
        twominim = value;
    }

    public String getTwoMinIM() {
        return twominim;
    }

    public void setTwoMaxIM(String value) {
        twomaxim = value;
    }

    public String getTwoMaxIM() {
        return twomaxim;
    }

    public void setTwoDay(String value) {
        twoday = value;
    }

    public String getTwoDay() {
        return twoday;
    }

    public void setThreeIconDay(String value) {
        threeiconday = value;
    }

    public String getThreeIconDay() {
        return threeiconday;
    }

    public void setThreeIconNight(String value) {
        threeiconnight = value;
    }

    public String getThreeIconNight() {
        return threeiconnight;
    }

    public void setThreeMinFH(String value) {
        threeminfh = value;
    }

    public String getThreeMinFH() {
        return threeminfh;
    }

    public void setThreeMaxFH(String value) {
        threemaxfh = value;
    }

    public String getThreeMaxFH() {
        return threemaxfh;
    }

    public void setThreeMinIM(String value) {
        threeminim = value;
    }

    public String getThreeMinIM() {
        return threeminim;
    }

    public void setThreeMaxIM(String value) {
        threemaxim = value;
    }

    public String getThreeMaxIM() {
        return threemaxim;
    }

    public void setThreeDay(String value) {
        threeday = value;
    }

    public String getThreeDay() {
        return threeday;
    }

    public void setFourIconDay(String value) {
        fouriconday = value;
    }

    public String getFourIconDay() {
        return fouriconday;
    }

    public void setFourIconNight(String value) {
        fouriconnight = value;
    }

    public String getFourIconNight() {
        return fouriconnight;
    }

    public void setFourMinFH(String value) {
        fourminfh = value;
    }

    public String getFourMinFH() {
        return fourminfh;
    }

    public void setFourMaxFH(String value) {
        fourmaxfh = value;
    }

    public String getFourMaxFH() {
        return fourmaxfh;
    }

    public void setFourMinIM(String value) {
        fourminim = value;
    }

    public String getFourMinIM() {
        return fourminim;
    }

    public void setFourMaxIM(String value) {
        fourmaxim = value;
    }

    public String getFourMaxIM() {
        return fourmaxim;
    }

    public void setFourDay(String value) {
        fourday = value;
    }

    public String getFourDay() {
        return fourday;
    }

}
