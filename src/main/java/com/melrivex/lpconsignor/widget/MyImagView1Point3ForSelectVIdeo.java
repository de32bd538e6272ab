/*
 * A square image view whose side comes from the screen width and a margin resource, ignoring the
 * size the parent offers.
 */
package com.melrivex.lpconsignor.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.valbeto.frame.base.utils.ScreenUtils;
import com.melrivex.lpconsignor.R;

/**
 * 正方形图片控件，边长按屏幕宽度计算
 */

public class MyImagView1Point3ForSelectVIdeo extends AppCompatImageView {
    public MyImagView1Point3ForSelectVIdeo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyImagView1Point3ForSelectVIdeo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImagView1Point3ForSelectVIdeo(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));

        //屏幕宽度减去边距后三等分
        int width = (int) ((ScreenUtils.INSTANCE.getScreenWidth(getContext()) - getContext().getResources().getDimension(R.dimen.widget_margin_10) * 1.3) *1.0 / 3);

        // Both specs are EXACTLY the same value, so the parent's width and height specs have no
        // effect on the result.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));

    }
}
