/*
 * A ConstraintLayout whose height is forced to 9/16 of its measured width, so its children lay out
 * inside that box.
 */
package com.melrivex.lpconsignor.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

/**
 * 宽高比 16:9 的布局，高度由宽度决定
 */

public class MyPhotoLayout extends ConstraintLayout {
    public MyPhotoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyPhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPhotoLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The width comes from the spec; an UNSPECIFIED spec gives 0 and therefore a height of 0.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));

        // Holds the height despite its name: 720 gives 6480/16 = 405.
        int width = getMeasuredWidth()*9/16;

        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));

    }
}
