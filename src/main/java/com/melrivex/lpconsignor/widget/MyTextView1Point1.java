/*
 * A text view whose height is forced to equal its measured width.
 */
package com.melrivex.lpconsignor.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 高度等于宽度的文本控件
 */

public class MyTextView1Point1 extends AppCompatTextView {
    public MyTextView1Point1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyTextView1Point1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView1Point1(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The width is taken from the spec (0 when the spec is UNSPECIFIED) before the height is
        // derived from it.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));

        int width = getMeasuredWidth();

        // The height is fixed at the width, so a 300-pixel width gives a 300 by 300 view whatever
        // the text needs.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));
    }
}
