/*
 * Copies an EditText's text into an optional ObservableField after each change; the other
 * callbacks are empty so subclasses override only what they need.
 */
package com.melrivex.lpconsignor.base

import android.databinding.ObservableField
import android.text.Editable
import android.text.TextWatcher

open class SimpleTextWatcher(val value: ObservableField<String>? = null) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        value?.set(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
