/*
 * Shows one order's complaint, either as an editable form or read-only. The order id comes from
 * the launch bundle. httpRq loads the order details and the existing complaint for it, and
 * LiveData observers write the results into the views. The complaint's id decides which branch
 * runs: a form with a type picker, editable text and a picture chooser, or the stored type, text,
 * status icon and images. Network-reconnect and complaint-success events from EventBus call httpRq
 * again, so the screen refreshes.
 */
package com.melrivex.lpconsignor.function.complaint

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.valbeto.frame.base.utils.WidgetUtils
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.base.BaseViewModel
import com.melrivex.lpconsignor.databinding.ActComplainBinding
import com.melrivex.lpconsignor.function.complaint.event.ComplainSuccessEvent
import com.melrivex.lpconsignor.function.complaint.mvvm.ComplainInfoModel
import com.melrivex.lpconsignor.function.complaint.mvvm.ComplainLabelsModel
import com.melrivex.lpconsignor.function.complaint.mvvm.ComplainLabelsModelBean
import com.melrivex.lpconsignor.function.complaint.mvvm.ComplaintViewModel
import com.melrivex.lpconsignor.function.order.mvvm.OrderDetailsModel
import com.melrivex.lpconsignor.function.order.mvvm.OrderViewModel
import com.melrivex.lpconsignor.function.picture.SelectPictureFragment
import com.melrivex.lpconsignor.manager.PickerViewManager
import com.melrivex.lpconsignor.receiver.event.NetWorkConnectEvent

import java.util.ArrayList

import kotlinx.android.synthetic.main.act_complain.*

import org.greenrobot.eventbus.Subscribe

/**
 * 投诉界面
 */
class ComplaintActivity : BaseActivity<ActComplainBinding>() {
    /**
     * Stays null until complaint info first arrives, and submit does nothing while it is null.
     */
    var selectPictureFragment: SelectPictureFragment? = null
    val viewModel: ComplaintViewModel by lazy { ViewModelProviders.of(this as FragmentActivity).get(ComplaintViewModel::class.java) }
    val orderViewModel: OrderViewModel by lazy { ViewModelProviders.of(this as FragmentActivity).get(OrderViewModel::class.java) }
    /**
     * Stays "0" when the launch bundle lacks the key, and that value is still sent to both
     * requests and to submit.
     */
    var orderId = "0"
    val pickerViewManager: PickerViewManager<ComplainLabelsModelBean> by lazy { PickerViewManager<ComplainLabelsModelBean>(this) }
    /**
     * 投诉回调
     */
    val onOptionsSelectListener = OnOptionsSelectListener { options1, _, _, _ ->
        if (viewModel.complainTypeList.value != null && viewModel.complainTypeList.value!!.lists.size > options1) {
            // The size check keeps a picked index from overrunning a list that may have been
            // replaced since the picker opened; the name is shown in the form while the id is kept
            // for submission.
            viewModel.complainType.set(viewModel.complainTypeList.value!!.lists[options1].name)
            viewModel.complainTypeId.set(viewModel.complainTypeList.value!!.lists[options1].id)
        }
    }

    override fun onInitViewDataBinding(binding: ActComplainBinding) {
        super.onInitViewDataBinding(binding)
        binding.viewModel = viewModel
    }

    override fun onReceiveBundleFromPre(bundle: Bundle) {
        super.onReceiveBundleFromPre(bundle)
        // A missing key yields "0", the same default as the field.
        orderId = bundle.getString(Constant.keys.ORDER_ID, "0")
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        viewModel.topBarTitle.set(getString(R.string.complain))
        viewModel.topBarRightBtnText.set(getString(R.string.complain_announcement))
        viewModel.setOnTopRightTvBtnClickListener(object : BaseViewModel.OnTopRightBtnClickListener {
            override fun onClick() {
                ComplainAnnouncementActivity.start(this@ComplaintActivity)
            }
        })
        (text_shipper_name.layoutParams as LinearLayout.LayoutParams).weight = 1.2f
        // Assigning the params back to the view makes it re-layout, so the 1.2 weight set through
        // the cast takes effect.
        text_shipper_name.layoutParams = text_shipper_name.layoutParams
        (text_carrier_name.layoutParams as LinearLayout.LayoutParams).weight = 1.2f
        text_carrier_name.layoutParams = text_carrier_name.layoutParams
        text_goods_name.text = getString(R.string.goods_name2)
        text_shipper_name.text = getString(R.string.shipper_name2)
        text_carrier_name.text = getString(R.string.carrier_name2)
    }

    override fun onInitComponent() {
        super.onInitComponent()
        viewModel.complainTypeList.observe(this, Observer<ComplainLabelsModel> {
            // The picker opens on every non-empty emission, so each tap on the type button
            // refetches the labels and then pops the picker; an empty list shows nothing.
            if (null != it && it.lists.isNotEmpty()) pickerViewManager.setPickerViewOption(getString(R.string.complain_type), it.lists, onOptionsSelectListener)?.show()
        })
        orderViewModel.orderDetails.observe(this, Observer<OrderDetailsModel> {
            if (null != it) {
                tv_order_number.text = "${it.order_sn}"
                tv_goods_name.text = "${it.goods_desc}"
                tv_shipper_name.text = "${it.shipper}"
                tv_carrier_name.text = it.driver_info.realname
            }
        })
        viewModel.complainInfo.observe(this, Observer<ComplainInfoModel> {
            if (null != it) {
                // An empty id or "0" means no complaint exists yet, so the form is editable; for
                // example, id "15" falls to the read-only branch.
                if (TextUtils.isEmpty(it.id) || "0" == it.id) {
                    btn_submit.visibility = View.VISIBLE
                    iv_complain_status.visibility = View.GONE
                    btn_select_complain_type.isEnabled = true
                    btn_select_complain_type.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_to, 0)
                    WidgetUtils.editText.setEditAble(et_content, true)
                    // An existing chooser is reused rather than rebuilt, so pictures already
                    // picked survive a refetch such as the one after reconnecting.
                    if (null == selectPictureFragment) selectPictureFragment = SelectPictureFragment.newInstance(1, true, ArrayList<String>())
                    supportFragmentManager.beginTransaction().replace(R.id.fl, selectPictureFragment!!).commit()
                } else {
                    btn_submit.visibility = View.GONE
                    iv_complain_status.visibility = View.VISIBLE
                    btn_select_complain_type.isEnabled = false
                    btn_select_complain_type.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    WidgetUtils.editText.setEditAble(et_content, false)
                    viewModel.complainType.set("${it.complaint_label_txt}")
                    viewModel.complainContent.set("${it.content}")
                    // Only status "1" and "2" set an image; any other value keeps whatever image
                    // the view already had.
                    when (it.status) {
                        "1" -> iv_complain_status.setImageResource(R.mipmap.state_2)
                        "2" -> iv_complain_status.setImageResource(R.mipmap.state_4)
                    }
                    // Built anew on each emission from the server's image list, with editing off
                    // and delete icons closed.
                    selectPictureFragment = SelectPictureFragment.newInstance(1, false, it.images)
                    selectPictureFragment!!.setCloseDeleteIv()
                    supportFragmentManager.beginTransaction().replace(R.id.fl, selectPictureFragment!!).commit()
                }
            }
        })
        // Requests start after the observers are registered, so the first results reach them.
        httpRq()
    }

    override fun onInitListener() {
        super.onInitListener()
        btn_submit.setOnClickListener() {
            // Sends the order id and the chooser's current pictures; the type and text are not
            // passed here.
            if (null != selectPictureFragment) viewModel.complainOrderId(orderId, selectPictureFragment!!.getCurPictureList())
        }
        btn_select_complain_type.setOnClickListener() {
            viewModel.getComplainTypeList_2()
        }
    }

    @Subscribe
    fun onNetWorker(event: NetWorkConnectEvent) {
        // Only a connect event reloads; a disconnect event is ignored.
        if (event.isConnected) httpRq()
    }

    @Subscribe
    fun onComplainSuccessEvent(event: ComplainSuccessEvent) {
        // Reloads after a successful submit so the stored complaint can be shown through the
        // read-only branch.
        httpRq()
    }

    fun httpRq() {
        // Both requests use the same order id, and their results arrive independently through
        // separate observers.
        orderViewModel.getOrderDetails(orderId)
        viewModel.getComplainInfo(orderId)
    }

    override fun onSetEventBus(): Boolean = true

    override fun onLayoutId(): Int = R.layout.act_complain

    companion object {

        /**
         * Stores the order id under the same key that onReceiveBundleFromPre reads back.
         */
        fun start(context: Context, orderId: String) {
            val bundle = Bundle()
            bundle.putString(Constant.keys.ORDER_ID, orderId)
            val intent = Intent(context, ComplaintActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
