/*
 * An image view whose width is forced to equal its measured height.
 */
package com.melrivex.lpconsignor.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 宽度等于高度的图片控件
 */

public class MyImagViewByHeight extends AppCompatImageView {
    public MyImagViewByHeight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyImagViewByHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImagViewByHeight(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The height is taken from the spec, and it is 0 when the spec is UNSPECIFIED, in which
        // case the width also becomes 0.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));

        int width = getMeasuredHeight();

        // The incoming height spec is passed on unchanged, so a 200-pixel height spec yields a 200
        // by 200 view.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),heightMeasureSpec);

    }
}
