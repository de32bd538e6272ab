/*
 * Shows the price breakdown of a freight estimate that is passed in as a Parcelable
 * FreightCalculatePriceDetails. start() packs the estimate into the intent extras, and
 * onInitComponent unpacks it and writes the total, the mileage label and the mileage fee into
 * OrderViewModel's observable fields. The same method fills a list with two rows, one for the
 * starting fee and one for the over-mileage fee.
 */
package com.melrivex.lpconsignor.function.order

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.databinding.ActPriceDetailsBinding
import com.melrivex.lpconsignor.function.order.adapter.FeeListAdapter
import com.melrivex.lpconsignor.function.order.mvvm.OrderViewModel
import com.melrivex.lpconsignor.manager.FeeCalculateManage.FreightCalculatePriceDetails
import kotlinx.android.synthetic.main.act_price_details.*

class PriceDetailsActivity : BaseActivity<ActPriceDetailsBinding>() {

    companion object {

        const val FREIGHT_CALCULATE_DETAILS = "freightCalculateDetails"

        /**
         * The activity can't open without this extra, since onInitComponent reads it with !! and a
         * cast.
         */
        fun start(context: Context, freightCalculateDetails: FreightCalculatePriceDetails){
            val bundle = Bundle()
            bundle.putParcelable(FREIGHT_CALCULATE_DETAILS, freightCalculateDetails)
            val intent = Intent(context, PriceDetailsActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * One row of the fee list: a label and its fee text, which is already formatted.
         */
        class FeeListBean(
                val title: String,
                val fee: String
        )
    }

    // Scoped to this activity, so the same instance survives configuration changes.
    val viewModel: OrderViewModel by lazy {
        ViewModelProviders.of(this).get(OrderViewModel::class.java)
    }

    val mileageFeeListAdapter: FeeListAdapter by lazy {
        FeeListAdapter()
    }

    // Assigned in onInitComponent, so reading it earlier throws.
    lateinit var freightCalculateDetails: FreightCalculatePriceDetails

    override fun onLayoutId(): Int {
        return R.layout.act_price_details
    }

    override fun onInitViewDataBinding(binding: ActPriceDetailsBinding) {
        super.onInitViewDataBinding(binding)
        // Binds the layout to the view model so that the values set later in onInitComponent
        // appear on screen.
        binding.viewModel = viewModel
    }

    override fun onInitComponent() {
        super.onInitComponent()
        // Missing extras throw at the !!, and a missing parcelable fails the cast.
        freightCalculateDetails = intent.extras!!.getParcelable(FREIGHT_CALCULATE_DETAILS) as FreightCalculatePriceDetails
        viewModel.topBarTitle.set("价格明细")
        rv_mileage_fee_list.layoutManager = LinearLayoutManager(this)
        rv_mileage_fee_list.adapter = mileageFeeListAdapter

        // The reference amount and the mileage fee both show totalPrice.
        viewModel.reference_amount.set(freightCalculateDetails.totalPrice)
        viewModel.mileageFeeText.set("里程费(${freightCalculateDetails.totalKm}公里)")
        // For example, a totalPrice of 120 gives "120" followed by the view model's unit text.
        viewModel.mileageFee.set("${freightCalculateDetails.totalPrice}${viewModel.text_price_unit}")
        val feeBeanList = ArrayList<PriceDetailsActivity.Companion.FeeListBean>()
        // The fee is turned into a string and a character is appended to it, so a startFee of 50
        // becomes "50元".
        feeBeanList.add(FeeListBean(
                "起步价(${freightCalculateDetails.startKm}公里)",
                "${freightCalculateDetails.startFee}"+'元'
        ))
        feeBeanList.add(FeeListBean(
                "超里程(${freightCalculateDetails.otherKm}公里)",
                "${freightCalculateDetails.otherFee}"+'元'
        ))
        // Gives the adapter exactly these two rows, the starting fee and the over-mileage fee.
        mileageFeeListAdapter.replaceData(feeBeanList)
    }
}
