/*
 * A bottom-anchored dialog that shares an order as a web link through ShareWxUtil. newInstance
 * stores the order id, title and content in the fragment arguments. The lazy properties read those
 * values back. onInit then builds the link, loads the launcher icon as a bitmap and wires the two
 * share rows.
 */
package com.melrivex.lpconsignor.function.order

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import com.luck.picture.lib.tools.ScreenUtils
import com.sandu.mobliepay.wechat.share.ShareWxUtil
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.MyApplication
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseDialogFragment
import com.melrivex.lpconsignor.databinding.DialogShareOrderBinding

class ShareOrderDialog : BaseDialogFragment<DialogShareOrderBinding>() {
    companion object {
        /**
         * Create the dialog through this method. The lazy properties call arguments!! and throw on
         * an instance that has no arguments.
         */
        fun newInstance(orderId: String, title: String, content: String): ShareOrderDialog {
            val args = Bundle()
            args.putString(Constant.keys.ORDER_ID, orderId)
            args.putString("title", title)
            args.putString("content", content)
            val dialog = ShareOrderDialog()
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Multiplying by 1 keeps the full screen width, so the dialog spans edge to edge.
     */
    override fun onSetDialogWidth(): Int = ScreenUtils.getScreenWidth(context)*1

    override fun onInit() {
        super.onInit()

        shareWxUtil = ShareWxUtil(MyApplication.instance, "WX_APP_ID_PLACEHOLDER")

        // For order id 42, this appends index/index/share/order_id/42 to BASE_URL.
        val shareUrl = Constant.BASE_URL + "index/index/share/order_id/" + orderId
        val resources = resources
        val bitmap = BitmapFactory.decodeResource(resources,R.mipmap.ic_launcher,null)

        binding.itemShareWx.setOnClickListener {
            // The dialog closes before the share call is made. The two rows differ only in the
            // last argument: 0 for itemShareWx and 1 for itemShareMoments.
            dismiss()
            shareWxUtil?.sendWebUrl(shareUrl, title, content, bitmap, 0)
        }
        binding.itemShareMoments.setOnClickListener {
            dismiss()
            shareWxUtil?.sendWebUrl(shareUrl, title, content, bitmap, 1)
        }
    }

    override fun onLayoutId(): Int = R.layout.dialog_share_order
    /**
     * The default "0" applies only when the key is absent, which cannot happen after newInstance.
     */
    val orderId:String by lazy { arguments!!.getString(Constant.keys.ORDER_ID,"0") }
    val title:String by lazy { arguments!!.getString("title","0") }
    val content:String by lazy { arguments!!.getString("content","0") }

    var shareWxUtil: ShareWxUtil?=null

    override fun onDialogGravity()= Gravity.BOTTOM
}
