/*
 * Hosts a four-step order-publishing flow: a map fragment sits in fl_map while the step fragments
 * are swapped one at a time into fl. Steps move only through EventBus NextStepEvent and
 * PreStepEvent, each carrying the step number its sender is on, and finishing step 4 opens the
 * agreement activity. With an order id in the extras, the order details are fetched and handed to
 * saveOrderDetailsModel2PublishOrderRQModel before any step appears. Without one, the request
 * model is cleared and step 1 shows at once. The request model is cleared again when the activity
 * is destroyed.
 */
package com.melrivex.lpconsignor.function.order

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.databinding.ActPublishOrderBinding
import com.melrivex.lpconsignor.function.order.event.NextStepEvent
import com.melrivex.lpconsignor.function.order.event.PreStepEvent
import com.melrivex.lpconsignor.function.order.mvvm.OrderDetailsModel
import com.melrivex.lpconsignor.function.order.mvvm.PublishOrderViewModel
import com.melrivex.lpconsignor.receiver.event.NetWorkConnectEvent
import org.greenrobot.eventbus.Subscribe

/**
 * 我要发货界面
 * 该界面的作用是发布货单，填写发布货单的信息
 * */
class PublishOrderActivity : BaseActivity<ActPublishOrderBinding>() {
    /**
     * Each fragment is built lazily on first use and then reused, so going back to a step shows
     * the same instance again.
     */
    val mapFragment: OrderMapFragment by lazy { OrderMapFragment() }
    val step1Fragment: PublishOrderAddressFragment by lazy { PublishOrderAddressFragment() }
    val step2Fragment: PublishOrderForInfoFragment by lazy { PublishOrderForInfoFragment() }
    val step3Fragment: PublishOrderForSelectCarFragment by lazy { PublishOrderForSelectCarFragment() }
    val step4Fragment: PublishOrderForPriceFragment by lazy { PublishOrderForPriceFragment() }
    var curStepNum: Int = STEP_1
    /**
     * A missing key yields an empty string, which selects the new-order path; a non-empty id
     * selects republishing.
     */
    val orderId: String by lazy { intent.extras.getString(Constant.keys.ORDER_ID, "") }

    val viewModel: PublishOrderViewModel by lazy { ViewModelProviders.of(this).get(PublishOrderViewModel::class.java) }

    override fun onLayoutId(): Int {
        return R.layout.act_publish_order
    }

    override fun onInitComponent() {
        super.onInitComponent()
    }

    override fun onInitViewDataBinding(binding: ActPublishOrderBinding) {
        super.onInitViewDataBinding(binding)
        binding.viewModel = viewModel
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        //设置标题
        viewModel.topBarTitle.set("我要发货")
        //有订单号时表示根据已有订单重新发布
        viewModel.saveIsPublishAgainModel(TextUtils.isEmpty(orderId).not())
        // Both branches show the same fragments, but only this one does so at once. The other
        // waits for a non-null details result.
        if (TextUtils.isEmpty(orderId)) {
            //清空数据，执行正常流程
            viewModel.clearPublishOrderRQModel()
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_map, mapFragment)
                    .replace(R.id.fl, step1Fragment)
                    .commit()
        } else {
            // The observer may fire again after a refetch (see onNetWorkConnectEvent); once the
            // steps are shown, later results leave the request model and current step alone. A
            // null result shows nothing.
            viewModel.orderDetails.observe(this, Observer<OrderDetailsModel> {
                if (it != null && supportFragmentManager.findFragmentById(R.id.fl) == null) {
                    //保存已有订单信息到RQModel中
                    viewModel.saveOrderDetailsModel2PublishOrderRQModel(it)

                    supportFragmentManager.beginTransaction()
                            .replace(R.id.fl_map, mapFragment)
                            .replace(R.id.fl, step1Fragment)
                            .commit()
                }
            })
            // The fetch starts only after the observer is attached, so the first result is not
            // missed.
            viewModel.getOrderDetails(orderId)
        }
    }

    override fun onInitListener() {
        super.onInitListener()
    }

    override fun onSetEventBus(): Boolean {
        return true
    }

    companion object {
        /**
         * These numbers are what NextStepEvent and PreStepEvent carry to tell the activity which
         * step the sender is leaving.
         */
        val STEP_1 = 1//地址填写
        val STEP_2 = 2//货单信息填写
        val STEP_3 = 3//选择车辆
        val STEP_4 = 4//确认价格

        /**
         * Pass an empty orderId to publish a new order, or an existing id to republish from that
         * order.
         */
        fun start(context: Context, orderId: String) {
            val bundle = Bundle()
            bundle.putString(Constant.keys.ORDER_ID, orderId)
            val intent = Intent(context, PublishOrderActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Clearing happens before super.onDestroy so the request model does not carry into the next
     * publish.
     */
    override fun onDestroy() {
        //清空数据
        viewModel.clearPublishOrderRQModel()
        super.onDestroy()
    }

    @Subscribe
    fun onNetWorkConnectEvent(event: NetWorkConnectEvent) {
        // Refetching happens only on a connect event while republishing. If fl already holds a
        // step, the observer ignores the new result.
        if (event.isConnected && !TextUtils.isEmpty(orderId)) {
            //需要重新查询订单的详细信息
            viewModel.getOrderDetails(orderId)
        }
    }

    /**
     * 监听上一步事件，处理上一步的跳转
     * */
    @Subscribe
    fun onPreStepEvent(event: PreStepEvent) {
        // Example: PreStepEvent(3) puts step 2 back in fl. STEP_1 and unknown values have no
        // branch, so nothing changes.
        val curStepNum = event.curStepNum
        when (curStepNum) {
            STEP_2 -> supportFragmentManager.beginTransaction().replace(R.id.fl, step1Fragment).commit()
            STEP_3 -> supportFragmentManager.beginTransaction().replace(R.id.fl, step2Fragment).commit()
            STEP_4 -> supportFragmentManager.beginTransaction().replace(R.id.fl, step3Fragment).commit()
        }
    }

    /**
     * 监听下一步事件，处理下一步的跳转
     * */
    @Subscribe
    fun onNextStepEvent(event: NextStepEvent) {
        // Example: NextStepEvent(2) shows step 3 in fl. STEP_4 starts the agreement activity and
        // leaves step 4 in place, and any other value is ignored.
        val curStepNum = event.curStepNum
        when (curStepNum) {
            STEP_1 -> supportFragmentManager.beginTransaction().replace(R.id.fl, step2Fragment).commit()
            STEP_2 -> supportFragmentManager.beginTransaction().replace(R.id.fl, step3Fragment).commit()
            STEP_3 -> supportFragmentManager.beginTransaction().replace(R.id.fl, step4Fragment).commit()
            STEP_4 -> OrderAgreementForPublishActivity.start(this)
        }
    }


}
