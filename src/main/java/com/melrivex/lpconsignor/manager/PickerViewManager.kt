/*
 * Creates option and time pickers from the pickerview library with shared colours, holding the
 * Context only through a weak reference. Each public method gets a fresh builder from a private
 * helper. The time method returns the builder for the caller to finish. The option methods build
 * the view, set its title and one to three linked lists, and return it without showing it. The
 * context must still be alive at call time.
 */
package com.melrivex.lpconsignor.manager

import android.content.Context
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.valbeto.frame.base.utils.PickerViewUtil
import com.valbeto.frame.base.utils.StringUtils
import com.melrivex.lpconsignor.R
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Calendar

class PickerViewManager<T> {
    val TAG = "PickerViewManager"

    /**
     * Once the context is collected, get() returns null and the !! colour lookups in both helpers
     * throw NullPointerException.
     */
    lateinit var weakReferenceContext: WeakReference<Context>


    constructor(context: Context) {
        this.weakReferenceContext = WeakReference(context)
    }


    fun getTimePickerView(
        timeType: BooleanArray,
        startDate: Calendar?,
        endDate: Calendar?,
        onTimeSelectListener: OnTimeSelectListener
    ): TimePickerBuilder {
        // The returned builder has not been built, so the caller can add settings before calling
        // build().
        return getTimePickerBuilder(onTimeSelectListener).setType(timeType).setRangDate(startDate, endDate)
    }

    /**
     * 设置数据 title 和  选择listener
     */
    fun setPickerViewOption(title: String, optionList: List<T>, onOptionsSelectListener: OnOptionsSelectListener): OptionsPickerView<T>? {
        val optionsPickerView = getOptionsPickerBuilder(onOptionsSelectListener).build<T>()
        optionsPickerView.setTitleText(title)
        optionsPickerView.setPicker(optionList)
        return optionsPickerView
    }

    /**
     * 设置数据 title 和  选择listener
     */
    fun setPickerViewOption(
        title: String,
        optionList1: List<T>,
        optionList2: List<T>,
        onOptionsSelectListener: OnOptionsSelectListener
    ): OptionsPickerView<T>? {
        val optionsPickerView = getOptionsPickerBuilder(onOptionsSelectListener).build<T>()
        optionsPickerView.setTitleText(title)
        // The second list must be an ArrayList at runtime, or this cast throws ClassCastException.
        optionsPickerView.setPicker(optionList1, optionList2 as ArrayList<List<T>>)
        return optionsPickerView
    }

    /**
     * 设置数据 title 和  选择listener
     * 三个级联
     */
    fun setPickerViewOption(
        title: String,
        optionList1: List<T>,
        optionList2: java.util.ArrayList<MutableList<T>>,
        optionList3: ArrayList<MutableList<MutableList<T>>>,
        onOptionsSelectListener: OnOptionsSelectListener
    ): OptionsPickerView<T>? {
        val optionsPickerView = getOptionsPickerBuilder(onOptionsSelectListener).build<T>()
        optionsPickerView.setTitleText(title)
        // optionList2[i] holds the entries under optionList1[i], and optionList3[i][j] the entries
        // under optionList2[i][j].
        optionsPickerView.setPicker(optionList1, optionList2, optionList3)
        return optionsPickerView
    }

    /**
     * 通用创建   optionpick view
     * 默认 颜色
     */
    private fun getOptionsPickerBuilder(onOptionsSelectListener: OnOptionsSelectListener): OptionsPickerBuilder {
        // Cancel, submit and title colours and the title background are read from the context's
        // resources on every call.
        return PickerViewUtil.getOptionPickerViewBulid(weakReferenceContext.get(), onOptionsSelectListener)
            .setCancelColor(weakReferenceContext.get()!!.resources.getColor(R.color.colorTextGray))
            .setSubmitColor(weakReferenceContext.get()!!.resources.getColor(R.color.colorTextPrimary))
            .setTitleColor(weakReferenceContext.get()!!.resources.getColor(R.color.colorTextLightGray))
            .setTitleBgColor(weakReferenceContext.get()!!.resources.getColor(R.color.colorWidgetWhite))
    }

    /**
     * 通用创建   timepick view
     * 默认颜色
     */
    private fun getTimePickerBuilder(onTimeSelectListener: OnTimeSelectListener): TimePickerBuilder {
        // Uses the same colours as the option builder and adds cancel and confirm texts. A tap
        // outside cancels, the wheels do not loop, labels are not centred, and isDialog is false.
        return TimePickerBuilder(weakReferenceContext.get(), onTimeSelectListener)
            .setCancelColor(weakReferenceContext.get()!!.resources.getColor(R.color.colorTextGray))
            .setSubmitColor(weakReferenceContext.get()!!.resources.getColor(R.color.colorTextPrimary))
            .setTitleColor(weakReferenceContext.get()!!.resources.getColor(R.color.colorTextLightGray))
            .setTitleBgColor(weakReferenceContext.get()!!.resources.getColor(R.color.colorWidgetWhite))
            .setCancelText(StringUtils.getString(R.string.cancel))
            .setSubmitText(StringUtils.getString(R.string.confirm1))
            .setOutSideCancelable(true)
            .isCyclic(false)
            .isCenterLabel(false)
            .isDialog(false)
    }
}
