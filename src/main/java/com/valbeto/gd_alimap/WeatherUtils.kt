/*
 * Fetches live weather for a city and publishes it through a shared LiveData, while limiting how
 * often real queries are sent. A call only builds and starts a new WeatherSearch if the current
 * time is past nextSearchWeatherTimeStamp. The search callback then moves that timestamp forward,
 * by a longer delay after a usable result and a shorter one after any failure.
 */
package com.valbeto.gd_alimap

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.util.Log

import com.amap.api.services.core.AMapException
import com.amap.api.services.weather.LocalWeatherForecastResult
import com.amap.api.services.weather.LocalWeatherLive
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.amap.api.services.weather.WeatherSearch
import com.amap.api.services.weather.WeatherSearchQuery

object WeatherUtils {
    /**
     * Starts at 0, so the first call always passes the time check; it only moves forward inside
     * the search callback, so calls made while a search is still pending also pass.
     */
    var nextSearchWeatherTimeStamp = 0L
    /**
     * Holds the latest successful live result and is the only way the result reaches callers,
     * because searchWeather itself returns nothing.
     */
    val curWeather = MutableLiveData<LocalWeatherLive>()

    fun searchWeather(context: Context, city: String) {
        if (System.currentTimeMillis() > nextSearchWeatherTimeStamp) {
            val query: WeatherSearchQuery? = WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_LIVE)
            val weatherSearch = WeatherSearch(context)
            weatherSearch.setOnWeatherSearchListener(object : WeatherSearch.OnWeatherSearchListener {
                override fun onWeatherLiveSearched(weatherResult: LocalWeatherLiveResult?, rCode: Int) {
                    if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                        if (weatherResult?.getLiveResult() != null) {
                            // After a success the next query is allowed 1000 * 30 * 60 = 1,800,000
                            // ms (30 minutes) later.
                            nextSearchWeatherTimeStamp = System.currentTimeMillis() + 1000 * 30 * 60
                            curWeather.value = weatherResult.getLiveResult()
                        } else {
                            Log.w("=====>", "天气：失败两分钟再查")
                            // A success code with no live result is treated like a failure and
                            // allows a new query after 1000 * 60 = 60,000 ms.
                            nextSearchWeatherTimeStamp = System.currentTimeMillis() + 1000 * 60
                        }
                    } else {
                        Log.w("=====>", "天气：失败两分钟再查")
                        // A non-success code also waits 60,000 ms; curWeather keeps its previous
                        // value in both failure paths.
                        nextSearchWeatherTimeStamp = System.currentTimeMillis() + 1000 * 60
                    }
                }

                // Only live weather is requested, so the forecast callback does nothing.
                override fun onWeatherForecastSearched(weatherForecastResult: LocalWeatherForecastResult?, rCode: Int) {
                }
            })
            weatherSearch.setQuery(query)
            weatherSearch.searchWeatherAsyn()
        }
    }
}
