/*
 * Drives a countdown on a TextView. While it ticks, it disables the view, applies the tick color
 * and shows the remaining seconds. On finish it re-enables the view with the default color and the
 * send-code text. The view is held weakly and must be attached with setTextView before the timer
 * starts; without it, each callback only logs an error. isCountDowning becomes true on a tick and
 * false at finish.
 */
package com.valbeto.frame.base.utils;

import android.os.CountDownTimer;
import android.support.annotation.ColorRes;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * <p>
 * 功能：倒计时的工具类
 */
public class CountDownUtils extends CountDownTimer {
    public static final String TAG = "CountDownUtils";
    private WeakReference<TextView> mTextViewWeakReference;
    public boolean isCountDowning=false;

    public void setTextView(TextView textView) {
        this.mTextViewWeakReference = new WeakReference<TextView>(textView);
    }

    private int mTickColor;
    private int mDefultColor;
    /**
     * Both colors are resource ids, resolved through the view's resources on every callback rather
     * than at construction.
     */
    public CountDownUtils(long millisInFuture, long countDownInterval, @ColorRes int tickColor, @ColorRes int defultColor) {
        super(millisInFuture, countDownInterval);
        mTickColor = tickColor;
        mDefultColor = defultColor;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        isCountDowning=true;
        if (mTextViewWeakReference == null || mTextViewWeakReference.get() == null) {
            Logger.e(TAG, "onTick: 请设置需要操作的View");
            return;
        }
        if (mTextViewWeakReference.get() != null) {
            mTextViewWeakReference.get().setClickable(false);
            mTextViewWeakReference.get().setEnabled(false);
            mTextViewWeakReference.get().setTextColor(mTextViewWeakReference.get().getResources().getColor(mTickColor));
            // Integer division truncates, so 59500 ms left shows 59.
            mTextViewWeakReference.get().setText(millisUntilFinished / 1000 + "秒重新获取");
        }
    }

    @Override
    public void onFinish() {
        isCountDowning=false;
        if (mTextViewWeakReference == null || mTextViewWeakReference.get() == null) {
            Logger.e(TAG, "onTick: 请设置需要操作的View");
            return;
        }
        if (mTextViewWeakReference.get() != null) {
            mTextViewWeakReference.get().setClickable(true);
            mTextViewWeakReference.get().setEnabled(true);
            mTextViewWeakReference.get().setTextColor(mTextViewWeakReference.get().getResources().getColor(mDefultColor));
            mTextViewWeakReference.get().setText("发送验证码");
        }
    }
}
