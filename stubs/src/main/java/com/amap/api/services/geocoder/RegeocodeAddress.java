// Stand-in for RegeocodeAddress (AMap search SDK, com.amap.api.services), which is not served here: only the members this
// project calls.
package com.amap.api.services.geocoder;

/** The address worked out for a point; all empty where no known place is near. */
public class RegeocodeAddress {
    private final String formatAddress, province, city, district, adCode;

    RegeocodeAddress(String formatAddress, String province, String city, String district, String adCode) {
        this.formatAddress = formatAddress;
        this.province = province;
        this.city = city;
        this.district = district;
        this.adCode = adCode;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }
}
