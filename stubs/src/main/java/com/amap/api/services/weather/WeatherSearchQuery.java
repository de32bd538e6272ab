// Stand-in for WeatherSearchQuery (AMap search SDK, com.amap.api.services.weather), which is not served here: only the members
// this project calls.
package com.amap.api.services.weather;

/** A weather request: a city name or adcode, and live or forecast weather. */
public class WeatherSearchQuery {
    public static final int WEATHER_TYPE_LIVE = 1;
    public static final int WEATHER_TYPE_FORECAST = 2;

    private final String city;
    private final int type;

    public WeatherSearchQuery(String city, int type) {
        this.city = city;
        this.type = type;
    }

    public String getCity() {
        return city;
    }

    public int getType() {
        return type;
    }
}
