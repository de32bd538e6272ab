/*
 * Switches whether an EditText can take focus, and so be typed into, by setting both focusable
 * flags together.
 */
package com.valbeto.frame.base.utils

import android.widget.EditText

object WidgetUtils {
    object editText {
        fun setEditAble(editText: EditText, isEditAble: Boolean) {
            if (isEditAble) {
                editText.isFocusableInTouchMode = true
                editText.isFocusable = true
                // Enabling also moves focus into the field.
                editText.requestFocus()
            } else {
                editText.isFocusable = false
                editText.isFocusableInTouchMode = false
            }
        }
    }
}
