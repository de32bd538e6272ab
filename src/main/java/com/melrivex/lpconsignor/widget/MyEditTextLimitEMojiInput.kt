/*
 * EditText that blocks insertions containing characters outside the set MATCHER_DEFAULT allows.
 * Each constructor appends inputFilter to the view's filters, so the check runs on every typed or
 * pasted insertion.
 */
package com.melrivex.lpconsignor.widget

import android.content.Context
import android.support.v7.widget.AppCompatEditText
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet
import android.widget.EditText
import java.util.regex.Pattern

class MyEditTextLimitEMojiInput : AppCompatEditText {

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        setLimitEMojiInput(this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setLimitEMojiInput(this)
    }

    constructor(context: Context) : super(context) {
        setLimitEMojiInput(this)
    }

    fun setLimitEMojiInput(editText: EditText) {
        // Keeps every filter already on the view, including a maxLength set in XML.
        editText.filters = editText.filters + inputFilter
    }

    /**
     * Property initializers run before the constructor bodies, so this is already set when
     * setLimitEMojiInput reads it. Returning "" discards the whole inserted chunk, not just the
     * bad characters: pasting "ab€" inserts nothing, while null keeps the source as typed.
     */
    val inputFilter: InputFilter = object : InputFilter {

        val EMOJI = "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]"

        val MATCHER_NICKNAME = "[^A-Za-z0-9_\\-\\u4e00-\\u9fa5]+"

        val MATCHER_DEFAULT = "[^A-Za-z0-9_\\-\\u4e00-\\u9fa5\\p{P}]+"

        val MATCHER_MONEY = "(^[1-9]\\d*(\\.\\d{1,2})?$)|(^[0]{1}(\\.\\d{1,2})?$)"

        val MATCHER_CN = "[^\\u4e00-\\u9fa5]"

        val pattern: Pattern = Pattern.compile(MATCHER_DEFAULT)

        // Drops any input containing characters other than letters, digits, '_', '-', CJK or punctuation
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? =
            if (pattern.matcher(source).find()) "" else null

    }
}
