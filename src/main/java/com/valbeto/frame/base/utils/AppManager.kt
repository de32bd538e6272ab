package com.valbeto.frame.base.utils

import android.support.v7.app.AppCompatActivity

import java.util.Stack

/**
 * Stack of the live FrameActivity instances: FrameActivity adds itself in onCreate and removes
 * itself in onDestroy, so the top is the most recently created activity still alive.
 */
object AppManager {

    private val activityStack = Stack<AppCompatActivity>()

    fun add(activity: AppCompatActivity) {
        // The same instance added twice stays in the stack twice, and remove takes out only one
        // copy.
        activityStack.add(activity)
    }

    fun remove(activity: AppCompatActivity) {
        activityStack.remove(activity)
    }

    /**
     * The top of the stack, or null when no activity is alive.
     */
    fun currentActivity(): AppCompatActivity? = if (activityStack.isEmpty()) null else activityStack.lastElement()

    /**
     * Finishes every activity of the given class. They leave the stack at once, so
     * currentActivity() no longer returns an activity that is only finishing.
     */
    fun finishActivity(cls: Class<*>) {
        // filter copies the matches first, so removing from the stack inside forEach does not
        // disturb the iteration.
        activityStack.filter { it.javaClass == cls }.forEach { finish(it) }
    }

    /**
     * Finishes every activity except those of the given class.
     */
    fun finishOtherActivity(cls: Class<*>) {
        activityStack.filter { it.javaClass != cls }.forEach { finish(it) }
    }

    /**
     * Whether an activity of the given class is alive.
     */
    fun exist(cls: Class<*>): Boolean = activityStack.any { it.javaClass == cls }

    private fun finish(activity: AppCompatActivity) {
        activityStack.remove(activity)
        // An activity that is already finishing is only dropped from the stack, not finished a
        // second time.
        if (!activity.isFinishing) {
            activity.finish()
        }
    }
}
