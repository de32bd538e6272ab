/*
 * Builds option pickers from the pickerview library in three forms. The first is a bare builder
 * for callers to configure. The second is a built picker loaded with one list of strings. The
 * third is the same picker with cancel and submit button colors applied. The listener receives the
 * user's selection.
 */
package com.valbeto.frame.base.utils;

import android.content.Context;
import android.support.annotation.ColorRes;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

public class PickerViewUtil {
    /**
     * @return 返回的是一个OptionsPickerBuilder 可供使用者自行设置属性
     */
    public static OptionsPickerBuilder getOptionPickerViewBulid(Context context, OnOptionsSelectListener listener){
        return new OptionsPickerBuilder(context,listener );
    }

    /**
     * @return 返回一个已设置好数据的OptionsPickerView
     */
    public static OptionsPickerView getOptionPickerViewBulid(Context context, List<String> pickerViewData, OnOptionsSelectListener listener){
        OptionsPickerView build = new OptionsPickerBuilder(context, listener)
                .build();
        // setPicker with a single list gives a one-column picker.
        build.setPicker(pickerViewData);
        return build;
    }

    /**
     * @return 返回一个预设的OptionsPickerView
     */
    public static OptionsPickerView getOptionPickerViewBulid(Context context, List<String> pickerViewData, @ColorRes int color1, @ColorRes int color2, OnOptionsSelectListener
            listener){
        // color1 and color2 are resource ids, resolved to colors for the cancel and submit buttons
        // respectively.
        OptionsPickerView build = new OptionsPickerBuilder(context, listener)
                .setCancelColor(context.getResources().getColor(color1))
                .setSubmitColor(context.getResources().getColor(color2))
                .build();
        build.setPicker(pickerViewData);
        return build;
    }
}
