// Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served here: only the members this project calls.
package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

/**
 * Columns for the year, month, day, hour, minute and second that setType turned on, kept within
 * the range of setRangDate. It starts at the current time, moved into the range.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final Calendar mStart;
    private final Calendar mEnd;
    private final Calendar mCurrent = Calendar.getInstance();
    /**
     * Each column is a plain Android NumberPicker, unlike the library, which draws its own
     * WheelView wheels.
     */
    private final NumberPicker[] mPickers = new NumberPicker[FIELDS.length];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        mStart = pickerOptions.startDate != null ? (Calendar) pickerOptions.startDate.clone() : of(1900, 0, 1, 0, 0, 0);
        mEnd = pickerOptions.endDate != null ? (Calendar) pickerOptions.endDate.clone() : of(2100, 11, 31, 23, 59, 59);
        for (int k = 0; k < FIELDS.length; k++) {
            if (k >= pickerOptions.type.length || !pickerOptions.type[k]) {
                continue;
            }
            final int field = k;
            NumberPicker picker = addColumn();
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    int[] values = values();
                    values[field] = min(field, values) + newVal;
                    apply(values);
                }
            });
            // With isCenterLabel on, the unit here is a separate text view beside its column,
            // while the library draws it inside the wheel next to the selected row; with it off,
            // both add the unit to every row's text.
            if (pickerOptions.isCenterLabel) {
                TextView label = new TextView(context);
                label.setText(LABELS[k]);
                label.setGravity(Gravity.CENTER);
                mColumns.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            mPickers[k] = picker;
        }
        apply(values());
    }

    /** Selects a time; a time outside the range goes to the nearest end of it. */
    public void setDate(Calendar date) {
        mCurrent.setTimeInMillis(date.getTimeInMillis());
        apply(values());
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(mCurrent.getTime(), clickView);
        }
    }

    private static Calendar of(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }

    private int[] values() {
        int[] values = new int[FIELDS.length];
        for (int k = 0; k < FIELDS.length; k++) {
            values[k] = mCurrent.get(FIELDS[k]);
        }
        return values;
    }

    /** Clamps each field, from the year down, into the range left by the fields before it. */
    private void apply(int[] values) {
        for (int k = 0; k < FIELDS.length; k++) {
            values[k] = Math.max(min(k, values), Math.min(max(k, values), values[k]));
        }
        mCurrent.clear();
        mCurrent.set(values[0], values[1], values[2], values[3], values[4], values[5]);
        for (int k = 0; k < FIELDS.length; k++) {
            if (mPickers[k] == null) {
                continue;
            }
            int min = min(k, values);
            String[] texts = new String[max(k, values) - min + 1];
            for (int i = 0; i < texts.length; i++) {
                texts[i] = text(k, min + i);
            }
            setColumnValues(mPickers[k], texts, values[k] - min);
        }
    }

    private String text(int k, int value) {
        String text = k == 0 ? String.valueOf(value) : String.format(Locale.US, "%02d", k == 1 ? value + 1 : value);
        return mPickerOptions.isCenterLabel ? text : text + LABELS[k];
    }

    /** Whether the fields before k equal those of bound. */
    private static boolean samePrefix(Calendar bound, int k, int[] values) {
        for (int j = 0; j < k; j++) {
            if (bound.get(FIELDS[j]) != values[j]) {
                return false;
            }
        }
        return true;
    }

    private int min(int k, int[] values) {
        if (samePrefix(mStart, k, values)) {
            return mStart.get(FIELDS[k]);
        }
        return k == 2 ? 1 : 0;
    }

    private int max(int k, int[] values) {
        if (samePrefix(mEnd, k, values)) {
            return mEnd.get(FIELDS[k]);
        }
        switch (k) {
            case 1:
                return 11;
            case 2:
                Calendar month = of(values[0], values[1], 1, 0, 0, 0);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }
}
