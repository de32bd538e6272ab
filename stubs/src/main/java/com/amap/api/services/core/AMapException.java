// Stand-in for AMapException (AMap search SDK, com.amap.api.services), which is not served here: only the members this
// project calls.
package com.amap.api.services.core;

/** Result codes of the search services. */
public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** A request with a missing or invalid parameter (an empty keyword, an unknown query type). */
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;

    public AMapException(String message) {
        super(message);
    }
}
