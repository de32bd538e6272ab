/*
 * An image view whose height is forced to 9/16 of its measured width.
 */
package com.melrivex.lpconsignor.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 宽高比 16:9 的图片控件，高度由宽度决定
 */

public class MyImagView16Point9 extends AppCompatImageView {
    public MyImagView16Point9(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyImagView16Point9(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImagView16Point9(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Takes the width from the spec first (0 when the spec is UNSPECIFIED), so the height can
        // be derived from it.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));

        // The value named width is the height: integer division truncates, so 1080 gives 9720/16 =
        // 607.
        int width = getMeasuredWidth()*9/16;

        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));

    }
}
