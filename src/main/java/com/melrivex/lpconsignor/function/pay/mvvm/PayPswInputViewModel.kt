/*
 * Collects a payment password typed one key at a time. Each key's label is appended to the list
 * held in payPswListLiveData, up to six entries. The six psw fields mirror that list position by
 * position for display. Deleting removes the last entry, blanks all six fields, then refills them
 * from the list.
 */
package com.melrivex.lpconsignor.function.pay.mvvm

import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.view.View
import android.widget.TextView
import com.melrivex.lpconsignor.base.BaseViewModel
import java.util.ArrayList

/**
 * 支付密码输入ViewModel
 */
class  PayPswInputViewModel : BaseViewModel() {

    val payPswListLiveData = MutableLiveData<ArrayList<String>>()
    /**
     * Display slots, one per entered digit; an empty string marks a slot that is not filled yet.
     */
    val psw1 = ObservableField<String>("")
    val psw2 = ObservableField<String>("")
    val psw3 = ObservableField<String>("")
    val psw4 = ObservableField<String>("")
    val psw5 = ObservableField<String>("")
    val psw6 = ObservableField<String>("")

    init {
        payPswListLiveData.value = arrayListOf()
    }

    fun numClick(view: View) {
        if (payPswListLiveData.value != null) {
            // Caps input at six digits. A seventh press adds nothing, but the slots are still
            // rewritten below.
            if (payPswListLiveData.value!!.size != 6) {
                // The clicked view must be a TextView, and its label text becomes the entered
                // digit.
                payPswListLiveData.value!!.add((view as TextView).text.toString())
                // Reassigning the same list notifies observers, which an in-place add alone does
                // not do.
                payPswListLiveData.value =payPswListLiveData.value
            }
            // Copies every filled position into its slot. For example, a list of "4" and "7" sets
            // psw1 to "4" and psw2 to "7".
            for (i in 0 until payPswListLiveData.value!!.size) {
                when (i) {
                    0 -> psw1.set(payPswListLiveData.value!![i])
                    1 -> psw2.set(payPswListLiveData.value!![i])
                    2 -> psw3.set(payPswListLiveData.value!![i])
                    3 -> psw4.set(payPswListLiveData.value!![i])
                    4 -> psw5.set(payPswListLiveData.value!![i])
                    5 -> psw6.set(payPswListLiveData.value!![i])
                }
            }
        }

    }

    fun delNumClick(view: View) {
        if (payPswListLiveData.value != null) {
            // On an empty list nothing is removed, but the slots are still cleared.
            if (payPswListLiveData.value!!.size > 0) {
                payPswListLiveData.value!!.removeAt(payPswListLiveData.value!!.size - 1)
                payPswListLiveData.value = payPswListLiveData.value
            }
            // Clearing first is needed because the loop only writes filled positions. Going from
            // three digits to two would otherwise leave psw3 showing the old digit.
            clearPsw()
            for (i in 0 until payPswListLiveData.value!!.size) {
                when (i) {
                    0 -> psw1.set(payPswListLiveData.value!![i])
                    1 -> psw2.set(payPswListLiveData.value!![i])
                    2 -> psw3.set(payPswListLiveData.value!![i])
                    3 -> psw4.set(payPswListLiveData.value!![i])
                    4 -> psw5.set(payPswListLiveData.value!![i])
                    5 -> psw6.set(payPswListLiveData.value!![i])
                }
            }
        }

    }

    fun clearPsw() {
        psw1.set("")
        psw2.set("")
        psw3.set("")
        psw4.set("")
        psw5.set("")
        psw6.set("")
    }
}
