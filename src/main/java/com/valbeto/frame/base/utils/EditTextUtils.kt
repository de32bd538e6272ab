/*
 * Keeps numeric input in an EditText within set bounds and decimal places, and shows or hides a
 * unit around focus changes. Every build…TextWatcher overload funnels into the ten-argument
 * builder. Its watcher trims decimals and leading zeros while typing (onTextChanged) and clamps
 * out-of-range values once the change is done (afterTextChanged). Each setText it makes re-enters
 * the same watcher. The inputLimit overloads attach that watcher and record it in textWatchHashMap
 * by view id, so a repeat call swaps listeners rather than stacking them. Text that carries a unit
 * from addUnit is not a plain number, so the clamp step passes over it.
 */
package com.valbeto.frame.base.utils

import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText

import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.HashMap

object EditTextUtils {
    val TAG = "EditTextUtils"

    /**
     * 保存EditText对应的监听器
     *
     * key为EditText的id
     * value为监听器。
     */
    val textWatchHashMap = HashMap<Int, TextWatcher>()

    /**
     *
     * 响应式设置元素添加单位
     *
     * @param editText
     * @param unitStr
     * @param isBefore
     */
    fun addUnit(editText: EditText, unitStr: String, isBefore: Boolean) {
        // Assigning this listener replaces any focus listener the view already had. On focus gain
        // every occurrence of the unit is removed and the cursor moves to the end, so only the raw
        // value is edited. On focus loss a non-blank value gets the unit put back before or after
        // it, e.g. "12" with "元" and isBefore false becomes "12元".
        editText.onFocusChangeListener = View.OnFocusChangeListener { view, activated ->
            val lastStr = editText.text.toString().trim { it <= ' ' }
            if (activated) {
                //获取焦点
                //如果包含单位，则去除
                if (lastStr.contains(unitStr)) {
                    editText.setText(lastStr.replace(unitStr, ""))
                    editText.setSelection(editText.text.toString().trim { it <= ' ' }.length)
                }
            } else {
                if (!TextUtils.isEmpty(lastStr)) {
                    //有内容
                    if (isBefore) {
                        editText.setText(unitStr + lastStr)
                    } else {
                        editText.setText(lastStr + unitStr)
                    }

                }
            }
        }
    }

    /**
     * 数字输入范围的、无最大值限制的
     * @param editText
     * @param decimalNum
     * @param numMin 要求数值为浮点型转换为String(num)
     * @param isCanStartWithZero
     * @param stringUnit    带单位格式为"元","°C"
     */
    fun inputLimitNoMax(editText: EditText, decimalNum: Int, numMin: Float, isCanStartWithZero: Boolean, stringUnit: String) {
        // numMin fills both bound slots; with isNoMax true the max slot is never read.
        inputLimit(editText, decimalNum, numMin, numMin, true, false, isCanStartWithZero, "", "", stringUnit)
    }

    /**
     * 数字输入范围的、无最小值限制的
     * @param editText
     * @param decimalNum
     * @param numMax
     * @param isCanStartWithZero
     * @param stringUnit
     */
    fun inputLimitNoMin(editText: EditText, decimalNum: Int, numMax: Float, isCanStartWithZero: Boolean, stringUnit: String) {
        // Mirror of inputLimitNoMax: numMax is passed in both slots, and isNoMin true stops the
        // lower bound from being checked.
        inputLimit(editText, decimalNum, numMax, numMax, false, true, isCanStartWithZero, "", "", stringUnit)
    }

    /**
     * 数字输入范围的,
     * @param editText
     * @param decimalNum
     * @param numMin 要求数值为浮点型转换为String(num)
     * @param numMax
     * @param isCanStartWithZero
     * @param stringUnit  带单位格式为"元","°C"
     */
    fun inputLimit(editText: EditText, decimalNum: Int, numMin: Float, numMax: Float, isCanStartWithZero: Boolean, stringUnit: String) {
        inputLimit(editText, decimalNum, numMin, numMax, false, false, isCanStartWithZero, "", "", stringUnit)
    }

    /**
     * 数字输入范围的,
     * @param editText
     * @param decimalNum
     * @param numMin 要求数值为浮点型转换为String(num)
     * @param numMax
     * @param isCanStartWithZero
     * @param stringUnit  带单位格式为"元","°C"
     */
    fun inputLimit(editText: EditText, decimalNum: Int, numMin: Float, numMax: Float, isCanStartWithZero: Boolean, minTipText: String, maxTipText: String, stringUnit: String) {
        inputLimit(editText, decimalNum, numMin, numMax, false, false, isCanStartWithZero, minTipText, maxTipText, stringUnit)
    }

    /**
     *
     * @param editText
     * @param decimalNum  有效小数位，若无小数设置为0
     * @param numMin  输入范围小数
     * @param numMax
     * @param isNoMax  无最大限制范围
     * @param isNoMin  无最小限制
     * @param isCanStartWithZero  输入是否可以为0
     * @param valueUnit   是否含有单位，须在编辑是将单位去掉，该参数只做校验。
     */
    private fun inputLimit(editText: EditText, decimalNum: Int, numMin: Float, numMax: Float,
                           isNoMax: Boolean, isNoMin: Boolean, isCanStartWithZero: Boolean, minTipText: String, maxTipText: String, valueUnit: String) {
        // Detaches the watcher stored earlier under this view's id before the new one is attached,
        // so calling again reconfigures the limits instead of running two watchers. Because the
        // key is the id, views that share an id share one slot.
        editText.removeTextChangedListener(textWatchHashMap[editText.id])
        val weakEt = WeakReference(editText)
        val textWatcher = buildInputLimitTextWatcher(editText, decimalNum, numMin, numMax, isNoMax, isNoMin, isCanStartWithZero, minTipText, maxTipText, valueUnit)
        textWatchHashMap[editText.id] = textWatcher
        // The weak reference still resolves here because editText is held as a parameter for the
        // whole call.
        weakEt.get()!!.addTextChangedListener(textWatcher)
    }


    /**
     * 创建一个输入监听
     *
     * @param editText
     * @param decimalNum  有效小数位，若无小数设置为0
     * @param numMin  输入范围小数
     * @param isCanStartWithZero  输入是否可以为0
     * @param stringUnit   是否含有单位，须在编辑是将单位去掉，该参数只做校验。
     */
    fun buildInputLimitNoMaxTextWatcher(editText: EditText, decimalNum: Int, numMin: Float, isCanStartWithZero: Boolean, stringUnit: String): TextWatcher {
        // The build variants only return the watcher; they neither attach it nor store it in
        // textWatchHashMap, so the caller adds and removes it.
        return buildInputLimitTextWatcher(editText, decimalNum, numMin, numMin, true, false, isCanStartWithZero, "", "", stringUnit)
    }

    /**
     * 创建一个输入监听
     *
     * @param editText
     * @param decimalNum  有效小数位，若无小数设置为0
     * @param numMax
     * @param isCanStartWithZero  输入是否可以为0
     * @param stringUnit   是否含有单位，须在编辑是将单位去掉，该参数只做校验。
     */
    fun buildInputLimitNoMinTextWatcher(editText: EditText, decimalNum: Int, numMax: Float, isCanStartWithZero: Boolean, stringUnit: String): TextWatcher {
        return buildInputLimitTextWatcher(editText, decimalNum, numMax, numMax, false, true, isCanStartWithZero, "", "", stringUnit)
    }

    /**
     * 创建一个输入监听
     *
     * @param editText
     * @param decimalNum  有效小数位，若无小数设置为0
     * @param numMin  输入范围小数
     * @param numMax
     * @param isCanStartWithZero  输入是否可以为0
     * @param stringUnit   是否含有单位，须在编辑是将单位去掉，该参数只做校验。
     */
    fun buildInputLimitTextWatcher(editText: EditText, decimalNum: Int, numMin: Float, numMax: Float, isCanStartWithZero: Boolean, stringUnit: String): TextWatcher {
        return buildInputLimitTextWatcher(editText, decimalNum, numMin, numMax, false, false, isCanStartWithZero, "", "", stringUnit)
    }

    /**
     * 创建一个输入监听
     *
     * @param editText
     * @param decimalNum  有效小数位，若无小数设置为0
     * @param numMin  输入范围小数
     * @param numMax
     * @param isCanStartWithZero  输入是否可以为0
     * @param stringUnit   是否含有单位，须在编辑是将单位去掉，该参数只做校验。
     */
    fun buildInputLimitTextWatcher(editText: EditText, decimalNum: Int, numMin: Float, numMax: Float, isCanStartWithZero: Boolean, minTipText: String, maxTipText: String, stringUnit: String): TextWatcher {
        return buildInputLimitTextWatcher(editText, decimalNum, numMin, numMax, false, false, isCanStartWithZero, minTipText, maxTipText, stringUnit)
    }

    /**
     * 创建一个输入监听
     *
     * @param editText
     * @param decimalNum  有效小数位，若无小数设置为0
     * @param numMin  输入范围小数
     * @param numMax
     * @param isNoMax  无最大限制范围
     * @param isNoMin  无最小限制
     * @param isCanStartWithZero  输入是否可以为0
     * @param valueUnit   是否含有单位，须在编辑是将单位去掉，该参数只做校验。
     */
    fun buildInputLimitTextWatcher(
        editText: EditText, decimalNum: Int,
        numMin: Float, numMax: Float,
        isNoMax: Boolean, isNoMin: Boolean,
        isCanStartWithZero: Boolean, minTipText: String,
        maxTipText: String, valueUnit: String
    ): TextWatcher {
        val weakEt = WeakReference(editText)
        val tmpTextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Empty text passes untouched so the field can be cleared, and the range check
                // skips text that RegexUtil.isNumber rejects, logging only.
                if (!TextUtils.isEmpty(s)
                ) {
                    if (!RegexUtil.isNumber(s)) {
                        Log.e(TAG, "afterTextChanged: 字符串非数字")
                        return
                    }
                    val newNumber = s.toString().toFloat()
                    // Above the max, the optional tip is shown and numMax, rounded down by
                    // BigDecimalUtils to decimalNum places, replaces the text. That setText calls
                    // this watcher again, which then finds the value within range.
                    if (!isNoMax && newNumber > numMax) {
                        Log.e(TAG, "afterTextChanged: ")
                        if (!TextUtils.isEmpty(maxTipText))
                            ToastUtil.show(maxTipText)
                        if (decimalNum <= 0)
                            weakEt.get()!!.setText("" + BigDecimalUtils.roundDown("" + numMax.toString(), decimalNum))
                        else
                            weakEt.get()!!.setText("" + BigDecimalUtils.roundDown("" + numMax.toString(), decimalNum))
                        return
                    }
                    // Below the min, the value is raised with CEILING, e.g. numMin 1.25 gives
                    // "1.3" for decimalNum 1 and "2" for decimalNum 0.
                    if (!isNoMin && newNumber < numMin) {
                        if (!TextUtils.isEmpty(minTipText))
                            ToastUtil.show(minTipText)
                        if (decimalNum <= 0)
                            weakEt.get()!!.setText(BigDecimal(numMin.toString()).setScale(0, RoundingMode.CEILING).toString())
                        else
                            weakEt.get()!!.setText(BigDecimal(numMin.toString()).setScale(decimalNum, RoundingMode.CEILING).toString())
                        return
                    }
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Nothing is done once the view has been collected.
                val editText = weakEt.get() ?: return
                //不能以0开头
                if (!isCanStartWithZero && !TextUtils.isEmpty(s.toString()) && s.toString().startsWith("0")) {
                    if (s.toString().trim { it <= ' ' }.length > 1) {
                        val tmp = s.toString().substring(1, 2)
                        if (tmp != ".") {
                            editText.setText("0")
                        }
                    }
                }
                // Whole-number mode: the input type is set to plain numbers on every change, so no
                // decimal point key is offered.
                if (decimalNum <= 0) {
                    //以下设置输入框中不能输入小数点
                    /**
                     * 转码为2时以下两个均能弹出软键盘和作用与edittext
                     * 非数字键盘  inputType="number" 或者inputType="numberSigned"
                     * 数字键盘   inputType="numberDecimal"
                     */
                    editText.inputType = InputType.TYPE_CLASS_NUMBER

                } else if (!TextUtils.isEmpty(s.toString())) {
                    //截取小数点后位数
                    var s = s
                    // Extra decimals are cut, not rounded. With decimalNum 2, "3.14159" has 5
                    // chars after the point at index 1, so subSequence(0, 4) leaves "3.14". A
                    // present unit is removed first, matched as a regex, so its chars are not
                    // counted as decimals.
                    if ((s.toString()).contains(".")) {
                        //如果包含单位，可以去除，也可以不处理
                        if (!TextUtils.isEmpty(valueUnit) && s.toString().contains(valueUnit))
                            s = s.toString().replace(valueUnit.toRegex(), "")
                        if (s.length - 1 - s.toString().indexOf(".") > decimalNum) {
                            s = s.toString().subSequence(0, s.toString().indexOf(".") + decimalNum + 1)
                            editText.setText(s)
                            editText.setSelection(s.length)
                        }
                    }
                    //判断是否只输入了"."
                    if (s.toString().trim { it <= ' ' }.substring(0) == ".") {
                        //如果是“.” 则拼接0
                        s = "0${s}00"
                        //输入框中就会变成 "0.00"
                        editText.setText(s)
                        // Setting "0.00" re-enters this method, so with decimalNum 1 the
                        // truncation step above then shortens it to "0.0".
                        editText.setSelection(s.length)
                    }

                    //将"00"或者"09"替换成0，如果是“0.09”则不会替换
                    if (s.toString().startsWith("0") && s.toString().trim { it <= ' ' }.length > 1) {
                        // This runs even when zero starts are allowed, so in decimal mode "09"
                        // still becomes "0", while "0.09" is kept because its second char is the
                        // point.
                        val tmp = s.toString().substring(1, 2)
                        //拿到0后面的一位数字
                        //0后面不是小数点
                        if (tmp != ".") {
                            //将"00"或者"09"替换成0
                            editText.setText(s.subSequence(0, 1))
                            editText.setSelection(1)
                            return
                        }
                    }
                }
            }

            // Required by TextWatcher but empty; all work happens during and after the change.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
        }
        return tmpTextWatcher
    }

}
