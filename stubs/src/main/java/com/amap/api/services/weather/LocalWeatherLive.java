// Stand-in for LocalWeatherLive (AMap search SDK, com.amap.api.services.weather), which is not served here: only the members
// this project calls.
package com.amap.api.services.weather;

/** The weather now in a city. */
public class LocalWeatherLive {
    private final String province, city, adCode, weather, temperature, reportTime;

    LocalWeatherLive(String province, String city, String adCode, String weather, String temperature,
                     String reportTime) {
        this.province = province;
        this.city = city;
        this.adCode = adCode;
        this.weather = weather;
        this.temperature = temperature;
        this.reportTime = reportTime;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }

    /** Sky as the service words it, e.g. 晴, 多云. */
    public String getWeather() {
        return weather;
    }

    /** Degrees Celsius. */
    public String getTemperature() {
        return temperature;
    }

    /** "yyyy-MM-dd HH:mm:ss" of the hourly report. */
    public String getReportTime() {
        return reportTime;
    }
}
