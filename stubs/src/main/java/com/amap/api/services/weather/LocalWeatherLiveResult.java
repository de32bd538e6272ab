// Stand-in for LocalWeatherLiveResult (AMap search SDK, com.amap.api.services.weather), which is not served here: only the members
// this project calls.
package com.amap.api.services.weather;

public class LocalWeatherLiveResult {
    private final WeatherSearchQuery query;
    private final LocalWeatherLive live;

    LocalWeatherLiveResult(WeatherSearchQuery query, LocalWeatherLive live) {
        this.query = query;
        this.live = live;
    }

    public WeatherSearchQuery getWeatherLiveQuery() {
        return query;
    }

    /** Null when the city is not known. */
    public LocalWeatherLive getLiveResult() {
        return live;
    }
}
