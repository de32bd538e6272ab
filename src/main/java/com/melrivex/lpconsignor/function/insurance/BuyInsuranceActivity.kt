/*
 * Collects insurance options for an order and saves a purchase request before showing a
 * confirmation dialog. On data init it fetches the order details and the insurance options. The
 * insurance observer builds one options picker for each non-empty option list and preselects the
 * first entry's name and ratio into the view model. The order observer prefills the goods price
 * field. The picker buttons open their picker once it exists, and the confirm button gathers the
 * selections and the displayed price into a request stored on the view model. A network-reconnect
 * event retries the fetch only while no insurance model has arrived.
 */
package com.melrivex.lpconsignor.function.insurance

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.valbeto.frame.base.utils.EditTextUtils
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.databinding.ActBuyInsuranceBinding
import com.melrivex.lpconsignor.function.insurance.mvvm.BuyInsuranceRQModel
import com.melrivex.lpconsignor.function.insurance.mvvm.InsuranceModelBean
import com.melrivex.lpconsignor.function.insurance.mvvm.InsuranceViewModel
import com.melrivex.lpconsignor.function.order.mvvm.OrderViewModel
import com.melrivex.lpconsignor.manager.DialogManager
import com.melrivex.lpconsignor.manager.FeeCalculateManage
import com.melrivex.lpconsignor.manager.PickerViewManager
import com.melrivex.lpconsignor.receiver.event.NetWorkConnectEvent

import kotlinx.android.synthetic.main.act_buy_insurance.*

import org.greenrobot.eventbus.Subscribe

/**
 * 填写保险内容
 */
class BuyInsuranceActivity : BaseActivity<ActBuyInsuranceBinding>() {

    /**
     * Activity-scoped view model, bound to the layout in onInitViewDataBinding. It holds the
     * selected names and ratios that the pickers write and the confirm button reads.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this).get(InsuranceViewModel::class.java)
    }
    /**
     * Separate view model used here only to load the order details; their goods valuation prefills
     * the goods price field.
     */
    val orderViewModel by lazy {
        ViewModelProviders.of(this).get(OrderViewModel::class.java)
    }
    /**
     * A single manager builds all six pickers, each typed to InsuranceModelBean entries.
     */
    val pickManager by lazy { PickerViewManager<InsuranceModelBean>(this) }

    /**
     * Reads the id that start puts under Constant.keys.ORDER_ID, and falls back to "0" when that
     * key is absent.
     */
    val orderId by lazy { intent.extras.getString(Constant.keys.ORDER_ID, "0") }

    /**
     * Each picker is assigned only inside the insurance observer, and only when its list is
     * non-empty. This is why every select button checks isInitialized first.
     */
    lateinit var insTypePickerView: OptionsPickerView<InsuranceModelBean>
    lateinit var insPackingPickerView: OptionsPickerView<InsuranceModelBean>
    lateinit var insLiningPickerView: OptionsPickerView<InsuranceModelBean>
    lateinit var insGoodsCategoryPickerView: OptionsPickerView<InsuranceModelBean>
    lateinit var insRoutePickerView: OptionsPickerView<InsuranceModelBean>
    lateinit var insVehicleTypePickerView: OptionsPickerView<InsuranceModelBean>

    /**
     * Created on the first confirm click with this order id; because the property is lazy, later
     * clicks show the same instance again.
     */
    val insuranceExplanationDialog by lazy {
        InsuranceExplanationDialog.newInstance(orderId)
    }

    companion object {
        /**
         * Packs orderId into the extras under the same key that the orderId property reads back.
         */
        fun start(context: Context, orderId: String) {
            var b = Bundle()
            b.putString(Constant.keys.ORDER_ID, orderId)
            var intent = Intent(context, BuyInsuranceActivity::class.java).apply {
                putExtras(b)
            }
            context.startActivity(intent)
        }
    }

    override fun onLayoutId(): Int  = R.layout.act_buy_insurance

    override fun onInitViewDataBinding(binding: ActBuyInsuranceBinding) {
        super.onInitViewDataBinding(binding)
        // Binding the view model lets the layout read its observable fields, such as the selected
        // texts.
        binding.viewModel = viewModel
    }

    override fun onSetEventBus(): Boolean  = true

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        viewModel.topBarTitle.set("保险")
        EditTextUtils.inputLimitNoMax(et_goods_price, 0, 0f, false, "")

        // The observer runs on every delivery of the model, including re-delivery after a
        // configuration change. Each block then rebuilds its picker and resets its selection to
        // the first entry, so any earlier choice is replaced.
        viewModel.insuranceModel.observe(this, Observer {
            it?.let {
                if (it.type.isNotEmpty()) {
                    // options1 is the row index in the picker's single column, used against the
                    // same list captured from this model. For example, picking the third row
                    // writes type[2]'s name and ratio.
                    insTypePickerView = pickManager.setPickerViewOption("保险种类", it.type, object: OnOptionsSelectListener {
                        override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                            viewModel.insTypeText.set(it.type[options1].name)
                            viewModel.insTypeRatio.set(it.type[options1].ratio)
                        }
                    })!!
                    // Seeds a default so the confirm button's non-null read of this text succeeds
                    // even if the user never opens this picker.
                    viewModel.insTypeText.set(it.type[0].name)
                    viewModel.insTypeRatio.set(it.type[0].ratio)
                }
                if (it.packing.isNotEmpty()){
                    insPackingPickerView = pickManager.setPickerViewOption("包装方式", it.packing, object: OnOptionsSelectListener {
                        override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                            viewModel.insPackingTypeText.set(it.packing[options1].name)
                            viewModel.insPackingTypeRatio.set(it.packing[options1].ratio)
                        }
                    })!!
                    viewModel.insPackingTypeText.set(it.packing[0].name)
                    viewModel.insPackingTypeRatio.set(it.packing[0].ratio)
                }
                if (it.lining.isNotEmpty()){
                    // Same pattern as above for the lining list; the title string is passed to the
                    // picker exactly as written.
                    insLiningPickerView = pickManager.setPickerViewOption("有无内村", it.lining, object: OnOptionsSelectListener {
                        override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                            viewModel.insLiningTypeText.set(it.lining[options1].name)
                            viewModel.insLiningTypeRatio.set(it.lining[options1].ratio)
                        }
                    })!!
                    viewModel.insLiningTypeText.set(it.lining[0].name)
                    viewModel.insLiningTypeRatio.set(it.lining[0].ratio)
                }
                if (it.category.isNotEmpty()){
                    insGoodsCategoryPickerView = pickManager.setPickerViewOption("货物类别", it.category, object: OnOptionsSelectListener {
                        override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                            viewModel.insGoodsCategoryText.set(it.category[options1].name)
                            viewModel.insGoodsCategoryRatio.set(it.category[options1].ratio)
                        }
                    })!!
                    viewModel.insGoodsCategoryText.set(it.category[0].name)
                    viewModel.insGoodsCategoryRatio.set(it.category[0].ratio)
                }
                if (it.route.isNotEmpty()){
                    insRoutePickerView = pickManager.setPickerViewOption("路线", it.route, object: OnOptionsSelectListener {
                        override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                            viewModel.insRouteText.set(it.route[options1].name)
                            viewModel.insRouteRatio.set(it.route[options1].ratio)
                        }
                    })!!
                    viewModel.insRouteText.set(it.route[0].name)
                    viewModel.insRouteRatio.set(it.route[0].ratio)
                }
                if (it.vehicle_type.isNotEmpty()){
                    insVehicleTypePickerView = pickManager.setPickerViewOption("车型", it.vehicle_type, object: OnOptionsSelectListener {
                        override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                            viewModel.insVehicleTypeText.set(it.vehicle_type[options1].name)
                            viewModel.insVehicleTypeRatio.set(it.vehicle_type[options1].ratio)
                        }
                    })!!
                    viewModel.insVehicleTypeText.set(it.vehicle_type[0].name)
                    viewModel.insVehicleTypeRatio.set(it.vehicle_type[0].ratio)
                }

            }
        })
        // The valuation is passed through FeeCalculateManage.getFee2 before display, and setText
        // overwrites anything the user has already typed in the field.
        orderViewModel.orderDetails.observe(this, Observer {
           it?.let {
               et_goods_price.setText(FeeCalculateManage.getFee2(it.goods_valuation))
           }
        })
        // The initial fetch. The activity-scoped view model keeps insuranceModel across
        // recreation, so httpRq sends nothing when a value is already held.
        httpRq()
    }

    override fun onInitListener() {
        super.onInitListener()
        // Every toggle copies the checkbox state into the matching agreement flag on the view
        // model.
        cb_agreement1.setOnCheckedChangeListener { compoundButton, b ->
            viewModel.isAgreement1.set(b)
        }
        cb_agreement2.setOnCheckedChangeListener { compoundButton, b ->
            viewModel.isAgreement2.set(b)
        }
        cb_agreement3.setOnCheckedChangeListener { compoundButton, b ->
            viewModel.isAgreement3.set(b)
        }
        // The agreement buttons only open the text for their agreement type; they do not change
        // the checkbox state.
        btn_agreement1.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                InsuranceAgreementActivity.start(this@BuyInsuranceActivity, InsuranceAgreementActivity.TYPE_AGREEMENT1)
            }
        })
        btn_agreement2.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                InsuranceAgreementActivity.start(this@BuyInsuranceActivity, InsuranceAgreementActivity.TYPE_AGREEMENT2)
            }
        })
        btn_agreement3.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                InsuranceAgreementActivity.start(this@BuyInsuranceActivity, InsuranceAgreementActivity.TYPE_AGREEMENT3)
            }
        })
        btn_select_ins_type.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Without this guard, clicking before the model arrives, or when the type list was
                // empty, would read an unassigned lateinit and throw.
                if (this@BuyInsuranceActivity::insTypePickerView.isInitialized) showPickView(insTypePickerView)
            }
        })
        btn_select_ins_packing.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (this@BuyInsuranceActivity::insPackingPickerView.isInitialized) showPickView(insPackingPickerView)
            }
        })
        btn_select_ins_lining.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (this@BuyInsuranceActivity::insLiningPickerView.isInitialized) showPickView(insLiningPickerView)
            }
        })
        btn_select_goods_category.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (this@BuyInsuranceActivity::insGoodsCategoryPickerView.isInitialized) showPickView(insGoodsCategoryPickerView)
            }
        })
        btn_select_route.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (this@BuyInsuranceActivity::insRoutePickerView.isInitialized) showPickView(insRoutePickerView)
            }
        })
        btn_select_vehicle_type.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (this@BuyInsuranceActivity::insVehicleTypePickerView.isInitialized) showPickView(insVehicleTypePickerView)
            }
        })
        btn_confirm_buy.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The six selected names are read with !!; each was seeded from its list's first
                // entry when the model arrived.
                val type = viewModel.insTypeText.get()!!
                val packing = viewModel.insPackingTypeText.get()!!
                val lining = viewModel.insLiningTypeText.get()!!
                val category = viewModel.insGoodsCategoryText.get()!!
                val route = viewModel.insRouteText.get()!!
                val vehicleType = viewModel.insVehicleTypeText.get()!!
                // The fee is taken from the displayed price text rather than recomputed here, so
                // the request carries whatever tv_ins_price shows at click time.
                val fee = tv_ins_price.text.toString()
                // The pay type is fixed to WX_PAY; this screen offers no other choice.
                val payType = Constant.payWay.WX_PAY
                // goodsPrice comes from the view model field, not directly from et_goods_price,
                // although the order observer writes the valuation into that field.
                val goodsPrice = viewModel.goodsPrice.get()!!
                var rqModel = BuyInsuranceRQModel(orderId, type, packing, lining, category, route, vehicleType, fee, payType, goodsPrice)
                // The request is stored on the view model before the dialog is shown. The dialog
                // itself is built with only the order id.
                viewModel.saveBuyInsuranceRQModel(rqModel)
                // The tag identifies this dialog in DialogManager, and the same lazily created
                // instance is passed on every click.
                DialogManager.show(insuranceExplanationDialog, "insuranceExplanationDialog")
            }
        })
    }

    /**
     * Called for each network connectivity event, but it acts only when the event reports a
     * connection.
     */
    @Subscribe
    fun onNetWorkConnectEvent(event: NetWorkConnectEvent) {
        if (event.isConnected) {
            httpRq()
        }
    }

    fun httpRq() {
        // Both requests depend only on the insurance model being absent. Once it holds a value,
        // neither the order details nor the options are requested again, whether at startup or on
        // reconnect.
        if (viewModel.insuranceModel.value == null) {
            // Runs before the insurance request. Each request reports through its own LiveData, so
            // the two observers may fire in either order.
            orderViewModel.getOrderDetails(orderId)
            viewModel.getInsuranceModel_2()
        }
    }

    fun showPickView(pickerView: OptionsPickerView<InsuranceModelBean>) {
        // A picker field is only assigned inside the insurance model observer. Showing it before
        // the model arrives would read an uninitialized lateinit and throw. Even after the model
        // arrives, a category whose list came back empty still has no picker, so each button
        // checks that its picker is initialized before calling this.
        if (viewModel.insuranceModel.value != null) {
            pickerView.show()
        }
    }

}
