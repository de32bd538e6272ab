// Stand-in for AMapLocationClient (AMap location SDK, com.amap.api.location), which is not served here: only the
// members this project calls. The device position comes from the system property amap.stub.location ("lat,lng"),
// default central Wuhan; fixes are posted to the main looper.
package com.amap.api.location;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;

import com.amap.api.stub.StandInData;

public class AMapLocationClient {
    private final Context context;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private boolean destroyed;
    private Integer backgroundNotificationId;
    private final Handler handler = StandInData.main();

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started || destroyed) return;
            AMapLocation location = StandInData.locate();
            if (!option.isNeedAddress()) location.setAddress("");
            if (listener != null) listener.onLocationChanged(location);
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, Math.max(1000, option.getInterval()));
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Starts locating: a first fix is posted now, then one per interval unless the option is once-only. */
    public void startLocation() {
        if (destroyed) return;
        handler.removeCallbacks(fix);
        started = true;
        handler.post(fix);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        disableBackgroundLocation(true);
        destroyed = true;
        listener = null;
    }

    /** Keeps locating in the background under a foreground notification, shown through the NotificationManager. */
    public void enableBackgroundLocation(int notificationId, Notification notification) {
        if (notification == null) return;
        backgroundNotificationId = notificationId;
        notificationManager().notify(notificationId, notification);
    }

    public void disableBackgroundLocation(boolean removeNotification) {
        if (backgroundNotificationId != null && removeNotification) notificationManager().cancel(backgroundNotificationId);
        backgroundNotificationId = null;
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
