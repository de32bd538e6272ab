// Stand-in for AMapLocation (AMap location SDK, com.amap.api.location), which is not served here: only the members
// this project calls.
package com.amap.api.location;

import android.location.Location;

/** A location fix; errorCode 0 is a good fix, and address is filled when the option asks for it. */
public class AMapLocation extends Location {
    private int errorCode;
    private String address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
