// Stand-in for WeatherSearch (AMap search SDK, com.amap.api.services.weather), which is not served here: only the members
// this project calls. Live weather is worked out from the city (see\n// searchWeatherAsyn); answers are posted to the listener on the main looper.
package com.amap.api.services.weather;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.stub.StandInData;
import com.amap.api.stub.StandInData.Place;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class WeatherSearch {
    private static final String[] SKIES = {"晴", "多云", "阴", "小雨"};

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }

    private OnWeatherSearchListener listener;
    private WeatherSearchQuery query;

    public WeatherSearch(Context context) {
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    /**
     * Live weather for a city of the place table, named or by adcode (an unknown city gets a result with no live
     * weather). The temperature follows the city's latitude and the month; the sky changes with city and hour.
     * Forecasts are not modelled and are answered as an invalid request.
     */
    public void searchWeatherAsyn() {
        final OnWeatherSearchListener l = listener;
        final WeatherSearchQuery q = query;
        if (l == null) return;
        if (q == null || q.getType() != WeatherSearchQuery.WEATHER_TYPE_LIVE) {
            StandInData.main().post(() -> l.onWeatherForecastSearched(null,
                    AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER));
            return;
        }
        Place city = null;
        for (Place p : StandInData.places()) {
            if (q.getCity() != null && !q.getCity().trim().isEmpty() && p.inCity(q.getCity())) {
                city = p;
                break;
            }
        }
        final LocalWeatherLive live = city == null ? null : live(city);
        StandInData.main().post(() -> l.onWeatherLiveSearched(new LocalWeatherLiveResult(q, live),
                AMapException.CODE_AMAP_SUCCESS));
    }

    private static LocalWeatherLive live(Place city) {
        Calendar now = Calendar.getInstance();
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        // Warmest in July, coldest in January; about 0.8 degrees cooler per degree of latitude north of 22.
        double season = Math.cos((now.get(Calendar.MONTH) - 6) * Math.PI / 6);
        // The SDK reports the temperature the service measured; here it is computed, e.g. July in
        // Wuhan (latitude 30.59): 22 + 10 − 0.8 × 8.59 ≈ 25.
        long temperature = Math.round(22 + 10 * season - 0.8 * (city.lat - 22));
        String sky = SKIES[Math.floorMod((city.city + now.get(Calendar.DAY_OF_YEAR) + now.get(Calendar.HOUR_OF_DAY) / 6)
                .hashCode(), SKIES.length)];
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(now.getTime());
        return new LocalWeatherLive(city.province, city.city, city.adcode.substring(0, 4) + "00", sky,
                String.valueOf(temperature), time);
    }
}
