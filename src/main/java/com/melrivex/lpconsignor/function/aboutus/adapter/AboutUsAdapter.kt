/*
 * Binds each about-us row: the name text, and either the value text or, for video rows, an arrow
 * icon with a blank value. Rows are told apart by string type codes. Tapping a phone row's value
 * dials that value, and tapping either text view of a video row opens the value as a video.
 */
package com.melrivex.lpconsignor.function.aboutus.adapter

import android.support.v4.app.Fragment
import com.chad.library.adapter.base.BaseViewHolder
import com.valbeto.frame.base.utils.AppIntentUtils
import com.valbeto.frame.base.utils.AppManager
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.adapter.MyQuickAdapter
import com.melrivex.lpconsignor.function.aboutus.mvvm.AboutUsModelListBean
import com.melrivex.lpconsignor.manager.CameraManager
import android.widget.TextView

class AboutUsAdapter(val fragment: Fragment) : MyQuickAdapter<AboutUsModelListBean>(R.layout.item_about_us, ArrayList()) {

    /**
     * Codes are matched by string equality against item.type; for example, a type of "2" marks a
     * phone row. Only TYPE_PHONE and TYPE_VIDEO get click handlers below.
     */
    companion object {
        val TYPE_LOCATION = "1"   //地址
        val TYPE_PHONE = "2"      //电话
        val TYPE_URL_WEB = "3"    //链接
        val TYPE_EMAIL = "4"
        val TYPE_QQ = "5"
        val TYPE_VIDEO = "6"
    }

    override fun convert(helper: BaseViewHolder, item: AboutUsModelListBean) {
        helper.setText(R.id.tv_name, item.name)
        val tv_name = helper.getView<TextView>(R.id.tv_name)
        val tv_value = helper.getView<TextView>(R.id.tv_value)
        // Both branches set the text and the drawable, so a view recycled from a video row does
        // not keep its arrow on a plain row, and a plain row's value does not linger on a video
        // row.
        if (item.type == TYPE_VIDEO) {
            tv_value.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_to, 0)
            helper.setText(R.id.tv_value, "")
        } else {
            helper.setText(R.id.tv_value, item.value)
            tv_value.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        when (item.type) {
            TYPE_PHONE -> {
                //设置电话的点击事件
                tv_value.setOnClickListener {
                    AppIntentUtils.gotoCallNum(fragment, item.value, false)
                }
            }
            TYPE_VIDEO -> {
                //设置视频的点击事件
                tv_name.setOnClickListener {
                    // With no current activity the block is skipped and the tap does nothing.
                    AppManager.currentActivity()?.apply {
                        CameraManager.openVideoUrlOrPath(this, item.value)
                    }
                }
                tv_value.setOnClickListener {
                    AppManager.currentActivity()?.apply {
                        CameraManager.openVideoUrlOrPath(this, item.value)
                    }
                }
            }
        }
    }
}
