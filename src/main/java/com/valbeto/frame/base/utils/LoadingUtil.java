/*
 * Keeps one shared loading dialog tied to the activity that AppManager reports as current. show
 * and showTipText reuse the dialog while that activity stays current. When the activity changes,
 * they hide the old dialog and build a new one for the new activity. hidden dismisses after 500
 * ms, and only if the tracked activity is still current. lock makes hidden do nothing until
 * unLock.
 */
package com.valbeto.frame.base.utils;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.valbeto.frame.base.dialog.LoadingDialog;

public class LoadingUtil {

    private static Activity mCurrentActivity;
    private static LoadingDialog mDialog;
    private static boolean mLock;


    private static Handler handler;

    public static void lock() {
        mLock = true;
    }

    public static void unLock() {
        mLock = false;
    }

    public static void showTipText(String tip, boolean autoHidden) {
        AppCompatActivity activity =  AppManager.INSTANCE.currentActivity();
        if (activity == null) {
            return;
        }

        //界面切换后，隐藏旧界面的对话框并为当前界面重新创建
        if ( activity != mCurrentActivity) {
            // mCurrentActivity is updated before hidden runs, so the delayed dismiss of the old
            // dialog passes its check against the new activity.
            mCurrentActivity = activity;
            if (mDialog != null) {
                if ( mDialog.isShowing()) {
                    hidden();
                }
            }
            mDialog = null;
        }
        if ( mDialog == null) {
            mDialog = new LoadingDialog(activity);
        }
        try {
            mDialog.setLoadingText(tip);
            // Any exception from setting the text or showing the dialog is printed and swallowed,
            // which leaves the call a no-op.
            mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public static void show(boolean autoHidden) {
        AppCompatActivity activity =  AppManager.INSTANCE.currentActivity();
        if (activity == null) {
            return;
        }
        //界面切换后，隐藏旧界面的对话框并为当前界面重新创建
        if ( activity != mCurrentActivity) {
            mCurrentActivity = activity;
            if (mDialog != null) {
                if ( mDialog.isShowing()) {
                    hidden();
                }
            }
            mDialog = null;
        }
        if ( mDialog == null) {
            mDialog = new LoadingDialog(activity);
        }
        try {
            mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void hidden() {
        if (mLock) {
            return;
        }
        if (handler == null) {
            // Created lazily on the first hidden call, so it posts to that calling thread's
            // Looper.
            handler = new Handler();
        }

        if (mDialog == null) {
            return;
        }

        if (!mDialog.isShowing()) {
            return;
        }

        // Captured so the delayed task dismisses this dialog even if mDialog is replaced in the
        // meantime.
        final LoadingDialog dialog = mDialog;
        try {
            // Dropping pending tasks collapses repeated hidden calls into one dismissal, 500 ms
            // after the last call.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handler.removeCallbacksAndMessages(null);
                    if ( AppManager.INSTANCE.currentActivity() == mCurrentActivity) {
                        dialog.dismiss();
                    }
                }
            }, 500);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
