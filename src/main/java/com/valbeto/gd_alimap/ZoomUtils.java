/*
 * Changes an AMap camera's zoom level by one step in or out. It either jumps straight there or
 * animates the change.
 */
package com.valbeto.gd_alimap;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;

public class ZoomUtils {


    private static void changeCamera(AMap mAmap, CameraUpdate update, boolean isAnim,
                                     AMap.CancelableCallback callback) {
        if (isAnim) {
            // The animation lasts 1000 milliseconds. The callback is passed only in this branch,
            // so it is ignored when isAnim is false.
            mAmap.animateCamera(update, 1000, callback);
        } else {
            mAmap.moveCamera(update);
        }
    }


    /**
     * 放大地图（缩放级别加一）
     */
    public static void addZoom(AMap mAmap, boolean isAnim, AMap.CancelableCallback cancelableCallback) {
        changeCamera(mAmap, CameraUpdateFactory.zoomIn(), isAnim, cancelableCallback);

    }

    /**
     * 缩小地图（缩放级别减一）
     */
    public static void outZoom(AMap mAmap, boolean isAnim, AMap.CancelableCallback cancelableCallback) {
        changeCamera(mAmap, CameraUpdateFactory.zoomOut(), isAnim, cancelableCallback);
    }
}
