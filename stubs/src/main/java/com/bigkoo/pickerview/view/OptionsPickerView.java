// Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served here: only the members this project calls.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One to three columns of options. With two or three lists they cascade: the second column lists
 * options2Items[first choice], the third options3Items[first][second].
 */
public class OptionsPickerView<T> extends BasePickerView {

    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;
    /**
     * Each column here is a plain Android NumberPicker, unlike the library, which draws its own
     * WheelView wheels.
     */
    private NumberPicker mPicker1;
    private NumberPicker mPicker2;
    private NumberPicker mPicker3;
    private int mOption1;
    private int mOption2;
    private int mOption3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        mColumns.removeAllViews();
        mPicker1 = addColumn();
        mPicker2 = options2Items != null ? addColumn() : null;
        mPicker3 = options3Items != null ? addColumn() : null;
        mPicker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Turning the first column always resets the second and third to index 0, as the
                // library does only with isRestoreItem(true); by default the library keeps their
                // current index, cut down to the new list's last index.
                setSelectOptions(newVal, 0, 0);
            }
        });
        if (mPicker2 != null) {
            mPicker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    setSelectOptions(mOption1, newVal, 0);
                }
            });
        }
        if (mPicker3 != null) {
            mPicker3.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    setSelectOptions(mOption1, mOption2, newVal);
                }
            });
        }
        setSelectOptions(0, 0, 0);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    /** Selects an index in each column; an index out of range goes to the nearest end. */
    public void setSelectOptions(int option1, int option2, int option3) {
        if (mPicker1 == null) {
            return;
        }
        List<T> column1 = mOptions1Items;
        mOption1 = clamp(option1, column1);
        setColumnValues(mPicker1, texts(column1), mOption1);
        if (mPicker2 != null) {
            List<T> column2 = at(mOptions2Items, mOption1);
            mOption2 = clamp(option2, column2);
            setColumnValues(mPicker2, texts(column2), mOption2);
        }
        if (mPicker3 != null) {
            List<T> column3 = at(at(mOptions3Items, mOption1), mOption2);
            mOption3 = clamp(option3, column3);
            setColumnValues(mPicker3, texts(column3), mOption3);
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(mOption1, mOption2, mOption3, clickView);
        }
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static int clamp(int index, List<?> list) {
        int size = list == null ? 0 : list.size();
        return size == 0 ? 0 : Math.max(0, Math.min(size - 1, index));
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }
}
