// Stand-in for LocalWeatherForecastResult (AMap search SDK, com.amap.api.services.weather), which is not served here: only the members
// this project calls.
package com.amap.api.services.weather;

/** A forecast answer; the project asks for live weather only, so forecasts carry nothing here. */
public class LocalWeatherForecastResult {
}
