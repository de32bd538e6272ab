/*
 * Keeps FrameApplication.activityCount by adding one on each activity start and removing one on
 * each stop. The other lifecycle events are ignored.
 */
package com.valbeto.frame.base.frame

import android.app.Activity
import android.app.Application
import android.os.Bundle

class MyActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks{
    override fun onActivityStarted(activity: Activity?) {
        FrameApplication.activityCount++
    }

    override fun onActivityStopped(activity: Activity?) {
        // Each stop follows its start, so the count returns to 0 when no activity is started.
        FrameApplication.activityCount--
    }

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {

    }

    override fun onActivityDestroyed(activity: Activity?) {

    }

    override fun onActivityPaused(activity: Activity?) {

    }

    override fun onActivityResumed(activity: Activity?) {

    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {

    }


}
