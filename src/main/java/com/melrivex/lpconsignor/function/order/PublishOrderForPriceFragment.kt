/*
 * Builds the price step of order publishing. It turns the order's start and end coordinates and
 * vehicle size into a truck route search, then combines that route with fee rules fetched for the
 * start province, city, car model and spec to get a price breakdown. Each refresh shows loading,
 * resets the retry count and calls getRoute. When no fee rules are held, getRoute fetches them
 * first and runs again once they arrive. The route callback writes the breakdown into
 * calculateFeeDetails, whose observer fills the amount and km fields. The route, the fee rules and
 * the request model stay cached until the previous-step button clears them.
 */
package com.melrivex.lpconsignor.function.order

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Handler
import android.widget.Button
import android.widget.TextView
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.TruckRouteRestult
import com.valbeto.gd_alimap.RouteUtils
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseFragment
import com.melrivex.lpconsignor.databinding.FragPublishOrderPriceBinding
import com.melrivex.lpconsignor.function.order.event.NextStepEvent
import com.melrivex.lpconsignor.function.order.event.PreStepEvent
import com.melrivex.lpconsignor.function.order.mvvm.FeeRuleModel
import com.melrivex.lpconsignor.function.order.mvvm.FeeRulesViewModel
import com.melrivex.lpconsignor.function.order.mvvm.PublishOrderRQModel
import com.melrivex.lpconsignor.function.order.mvvm.PublishOrderViewModel
import com.melrivex.lpconsignor.manager.FeeCalculateManage
import com.melrivex.lpconsignor.receiver.event.NetWorkConnectEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PublishOrderForPriceFragment :BaseFragment<FragPublishOrderPriceBinding>(){

    /**
     * Scoped to this fragment by ViewModelProviders.of(this), so the instance lasts as long as the
     * fragment does.
     */
    val viewModel:PublishOrderViewModel by lazy {
        ViewModelProviders.of(this).get(PublishOrderViewModel::class.java)
    }
    val feeRulesViewModel:FeeRulesViewModel by lazy {
        ViewModelProviders.of(this).get(FeeRulesViewModel::class.java)
    }
    val routeUtils:RouteUtils by lazy {
        RouteUtils(context, object : RouteSearch.OnTruckRouteSearchListener {
            override fun onTruckRouteSearched(routeResult: TruckRouteRestult?, errorCode: Int) {
                // Only errorCode 1000 counts as a successful search. Any other code, or a result
                // with no paths, hides the loading state and calls getRoute again. That call
                // searches again because curRouteRestult is still null, up to three times
                // for each visit to this step.
                if (errorCode==1000) {
                    if (null!=routeResult && routeResult.paths.isNotEmpty()) {
                        // The previous-step button clears feeRuleModel.value, so a result that
                        // arrives after that is neither cached nor used.
                        val feeRuleModel = feeRulesViewModel.feeRuleModel.value
                        if (null != feeRuleModel) {
                            curRouteRestult = routeResult
                            calculateFeeDetails.value = FeeCalculateManage.calculateFreightCarFee(routeResult, feeRuleModel)
                        }
                    }else{
                        viewModel.hidden()
                        if (routeRetries++ < 3) getRoute()

                    }
                }else{
                    viewModel.hidden()
                    if (routeRetries++ < 3) getRoute()
                }

                // Runs after every branch, so the loading state ends even when a retry has just
                // been started.
                viewModel.hidden()
            }
        })
    }
    /**
     * Latest price breakdown. Null means there is none, which blanks the amount and km fields and
     * disables the details button.
     */
    val calculateFeeDetails= MutableLiveData<FeeCalculateManage.FreightCalculatePriceDetails>()
    val handler: Handler by lazy {
        Handler()
    }

    /**
     * While this is set, getRoute skips the map search and only recomputes the fee from this
     * route.
     */
    var curRouteRestult: TruckRouteRestult? =null
    var routeRetries = 0

    override fun onInitBinding(_binding: FragPublishOrderPriceBinding) {
        super.onInitBinding(_binding)
        _binding.viewModel = viewModel

    }

    override fun onInitComponent() {
        super.onInitComponent()

    }

    override fun onRefreshUi() {
        super.onRefreshUi()
        viewModel.show(false)
        // Removing pending callbacks first stops repeated refreshes from stacking timers. The
        // delayed hidden(0) then drops the loading state after 3000 ms even if no result has come
        // back.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(
                {
                    viewModel.hidden(0)
                },3000)
        calculateFeeDetails.observe(this,
                Observer<FeeCalculateManage.FreightCalculatePriceDetails> {
                    if (null!=it){
                        viewModel.reference_amount.set(FeeCalculateManage.getFee(it.totalPrice))
                        viewModel.km.set(it.totalKm)
                        requireView().findViewById<TextView>(R.id.btn_to_price_details).isEnabled=true
                    }else{
                        viewModel.reference_amount.set("")
                        viewModel.km.set("")
                        requireView().findViewById<TextView>(R.id.btn_to_price_details).isEnabled=false
                    }
                    viewModel.hidden()
                })
        // Resetting here gives each visit to this step its own retry budget.
        routeRetries = 0
        getRoute()
    }

    override fun onPause() {
        // A pending delayed hide is cancelled and the loading state is hidden at once, so no
        // callback fires on a paused fragment.
        handler.removeCallbacksAndMessages(null)
        viewModel.hidden(0)
        super.onPause()
    }

    override fun onInitListener() {
        super.onInitListener()
        requireView().findViewById<TextView>(R.id.btn_to_price_details)
                .setOnClickListener {
                    // With no breakdown yet, a tap does nothing.
                    if (null!=calculateFeeDetails.value){
                        PriceDetailsActivity.start(context,calculateFeeDetails.value!!)
                    }
                }
        requireView().findViewById<Button>(R.id.btn_pre_step)
                .setOnClickListener {
                    requireView().findViewById<TextView>(R.id.btn_to_price_details).isEnabled=false
                    // After these values are cleared, the next getRoute starts over. It re-reads
                    // the request model, fetches fee rules again and runs a new route search.
                    curRouteRestult=null
                    viewModel.km.set("")
                    viewModel.reference_amount.set("")
                    calculateFeeDetails.value=null
                    feeRulesViewModel.feeRuleModel.value=null
                    publishOrderRQModel=null
                    EventBus.getDefault().post(PreStepEvent(PublishOrderActivity.STEP_4))
                }
       requireView().findViewById<Button>(R.id.btn_publish_order)
               .setOnClickListener {
                   // Stores the reference amount into the request model before the flow moves past
                   // this step.
                   viewModel.savePublishOrderRQModelForReferenceAmount()
                   EventBus.getDefault().post(NextStepEvent(PublishOrderActivity.STEP_4))
               }


    }

    @Subscribe
    fun onNetWowkEvent(event:NetWorkConnectEvent){
        // A restored connection retries the whole chain. With the route and rules cached, this
        // only recomputes the fee.
        if (event.isConnected){
            getRoute()
        }
    }


    fun getFeeRules() {
        feeRulesViewModel.apply {
            // Once rules arrive, getRoute runs again and can now search or calculate. A null
            // value, as set by the previous-step button, triggers nothing.
            feeRuleModel.observe(this@PublishOrderForPriceFragment, Observer<FeeRuleModel> {
                if (null != it) {
                    getRoute()
                }
            })
            getFeeRules(getPublishOrderRQModelValue().start_province_id, getPublishOrderRQModelValue().start_city_id, getPublishOrderRQModelValue().car_model, getPublishOrderRQModelValue().car_spec)
        }
    }


    fun getRoute() {
        if (null == curRouteRestult) {

            val start_lat=getPublishOrderRQModelValue().start_lat.toDouble()
            val start_lng=getPublishOrderRQModelValue().start_lng.toDouble()
            val end_lat=getPublishOrderRQModelValue().end_lat.toDouble()
            val end_lng=getPublishOrderRQModelValue().end_lng.toDouble()

            // three values separated by '*'; only the second and third are used
            val car_length_text=getPublishOrderRQModelValue().car_length_text
            val split = car_length_text.split("*")

            // Both stay 0 unless the text has exactly three parts. For example, "4.2*2.0*1.9"
            // gives width 2.0 and height 1.9, while "4.2" keeps 0 and 0. A non-numeric part makes
            // toFloat throw.
            var car_width = 0.0f
            var car_height = 0.0f

            if (car_length_text.contains("*") && split.size == 3) {
                car_width = split[1].toFloat()
                car_height = split[2].toFloat()
            }
            // Rules are fetched before any search, because the route callback drops results that
            // arrive without rules.
            if (null==feeRulesViewModel.feeRuleModel.value){
                getFeeRules()
            }else{
                viewModel.show(false)
                // Height is passed before width in this argument list.
                routeUtils.searchTruckRouteSearch(
                        LatLonPoint(start_lat,start_lng),
                        LatLonPoint(end_lat,end_lng),
                        1, "", "",
                        0, car_height, car_width, 0.0f)
            }


        } else {
            // Same rule as above: a cached route without rules waits for the rules fetch, whose
            // observer calls back into getRoute.
            if (null == feeRulesViewModel.feeRuleModel.value) {
                getFeeRules()
            } else {
                viewModel.show(false)
                calculateFeeDetails.value = FeeCalculateManage.calculateFreightCarFee(curRouteRestult!!, feeRulesViewModel.feeRuleModel.value!!)
            }
        }




    }

    var publishOrderRQModel: PublishOrderRQModel? = null

    /**
     * Loads the model from viewModel only on first use or after the previous-step button has
     * cleared it. Later calls return the same instance, so the fee-rule and route inputs come from
     * one snapshot.
     */
    fun getPublishOrderRQModelValue(): PublishOrderRQModel {
        if (null == publishOrderRQModel){
            publishOrderRQModel=viewModel.getPublishOrderRQModel()
        }
        return publishOrderRQModel!!
    }


    override fun onLayoutId(): Int {
        return R.layout.frag_publish_order_price
    }

    override fun onSetEventBus(): Boolean {
        return true
    }
}
