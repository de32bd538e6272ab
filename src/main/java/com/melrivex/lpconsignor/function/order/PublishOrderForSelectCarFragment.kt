/*
 * Lets the user pick a vehicle in one step of publishing an order: a car model, then a length for
 * that model, then a recommended use-car type for that length. Data arrives in a chain:
 * onRefreshUi loads every service category, that observer asks for the fee-rule services of the
 * order's start province and city, and that result is matched against the categories to fill
 * carModelList, carLengthListMap and useCarListMap. Picking a model tab or page rebuilds the
 * length pager, and picking a length rebuilds the use-car grid. Defaults at each level come from
 * the cached PublishOrderRQModel. Confirm and previous both clear that cache and post a step event
 * to PublishOrderActivity.
 */
package com.melrivex.lpconsignor.function.order

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.View

import com.flyco.tablayout.listener.OnTabSelectListener
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseFragment
import com.melrivex.lpconsignor.databinding.FragPublishOrderForSelectCarBinding
import com.melrivex.lpconsignor.function.main.mvvm.ServiceCategoryModelBean
import com.melrivex.lpconsignor.function.main.mvvm.ServiceCategoryViewModel
import com.melrivex.lpconsignor.function.order.adapter.CarLengthPagerAdapter
import com.melrivex.lpconsignor.function.order.adapter.CarPicturePagerAdapter
import com.melrivex.lpconsignor.function.order.adapter.UseCarTypeAdapter
import com.melrivex.lpconsignor.function.order.event.NextStepEvent
import com.melrivex.lpconsignor.function.order.event.PreStepEvent
import com.melrivex.lpconsignor.function.order.mvvm.FeeRulesViewModel
import com.melrivex.lpconsignor.function.order.mvvm.PublishOrderRQModel
import com.melrivex.lpconsignor.function.order.mvvm.PublishOrderViewModel
import com.melrivex.lpconsignor.receiver.event.NetWorkConnectEvent

import kotlinx.android.synthetic.main.frag_publish_order_for_select_car.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PublishOrderForSelectCarFragment : BaseFragment<FragPublishOrderForSelectCarBinding>() {

    //视图数据
    val viewModel by lazy { ViewModelProviders.of(this).get(PublishOrderViewModel::class.java) }


    /**
     * Holds the full category tree; the fee-rule observer reads its value with !!, which works
     * because fee rules are only requested from this model's own observer.
     */
    val serviceCategoryViewModel by lazy { ViewModelProviders.of(this).get(ServiceCategoryViewModel::class.java) }

    /**
     * Supplies which services exist in the start region, as ids of the form parent-child.
     */
    val feeRulesViewModel by lazy { ViewModelProviders.of(this).get(FeeRulesViewModel::class.java) }

    //车辆模型适配器
    val carPicturePagerAdapter by lazy { CarPicturePagerAdapter(this.context, arrayListOf()) }

    //车辆长度适配器
    val carLengthAdapter by lazy { CarLengthPagerAdapter(this.context, arrayListOf()) }

    //车辆模型列表
    val carModelList = arrayListOf<ServiceCategoryModelBean>()

    //车辆长度列表，键为carModelId
    val carLengthListMap = hashMapOf<String, ArrayList<ServiceCategoryModelBean>>()

    //用车类型列表，键为carLengthId
    val useCarListMap = hashMapOf<String, ArrayList<ServiceCategoryModelBean>>()


    //用车类型列表适配器
    val useCarAdapter by lazy { UseCarTypeAdapter() }

    //视图实体类
    var publishOrderRQModel: PublishOrderRQModel? = null

    override fun onLayoutId(): Int {
        return R.layout.frag_publish_order_for_select_car
    }

    override fun onSetEventBus(): Boolean {
        return true
    }

    override fun onInitBinding(binding: FragPublishOrderForSelectCarBinding) {
        super.onInitBinding(binding)
        binding.viewModel = viewModel
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
    }

    //控件初始化
    override fun onInitComponent() {
        super.onInitComponent()

        //非第一次发布，展示页面数据
        showPublishAgainModel()

        //初始化推荐用车类型列表
        rv_use_car_list.adapter = useCarAdapter
        rv_use_car_list.layoutManager = GridLayoutManager(context, 3)
        // Three columns with the widget_margin_10 spacing between cells; false leaves the outer
        // edges without spacing.
        rv_use_car_list.addItemDecoration(GridSpacingItemDecoration(3, resources.getDimension(R.dimen.widget_margin_10).toInt(), false))


        feeRulesViewModel.serviceListForFeeRuleModel.observe(this, Observer { serviceListForFeeModel ->
            serviceListForFeeModel?.run {
                // All three collections are rebuilt from scratch, so a second emission replaces
                // the earlier grouping instead of adding to it.
                carModelList.clear()
                carLengthListMap.clear()
                useCarListMap.clear()
                // Several fee-rule ids can share one parent, so this list keeps each car model
                // from being added twice.
                val tempCarModelIdList = arrayListOf<String>()
                //遍历数据进行归类
                lists.forEach { serviceListForFeeRuleModelBean ->
                    val id = serviceListForFeeRuleModelBean?.id ?: ""
                    // Ids without a dash are skipped. For "12-34", pid is "12" and sid is "34";
                    // only the first two parts of a longer id are used.
                    if (!TextUtils.isEmpty(id) && id.contains("-")) {
                        val strings = id.split("-")
                        val pid = strings[0]
                        val sid = strings[1]
                        // The when takes the first matching branch. A category whose id is pid
                        // becomes a car model, one under pid with id sid becomes a length keyed by
                        // pid, and one whose parent is sid becomes a use-car type keyed by sid.
                        serviceCategoryViewModel.serviceCategoryAllModel.value!!.lists.forEach { model ->
                            when {
                                pid == model.service_category_id -> {
                                    if (!tempCarModelIdList.contains(pid)) {
                                        tempCarModelIdList.add(pid)
                                        carModelList.add(model)
                                    }
                                }
                                pid == model.pid && sid == model.service_category_id -> {
                                    var tempList = carLengthListMap[model.pid]
                                    if (tempList == null) tempList = arrayListOf()
                                    tempList.add(model)
                                    carLengthListMap[model.pid] = tempList
                                }
                                sid == model.pid -> {
                                    var tempList = useCarListMap[model.pid]
                                    if (tempList == null) tempList = arrayListOf()
                                    tempList.add(model)
                                    useCarListMap[model.pid] = tempList
                                }
                            }
                        }
                    }
                }

                //通知车辆模型适配器
                initCarTabLayout(carModelList)

                // setSelectedTabCarModel indexes carModelList directly, so selection is skipped
                // when the region offers no models.
                if (carModelList.isNotEmpty()) {
                    //根据已有发单数据定位默认车辆模型
                    val defaultCarModelPositionValue = setDefaultCarModelPositionValue()
                    // The tab is already moved by the default lookup; this call also loads the
                    // lengths for that model.
                    setSelectedTabCarModel(defaultCarModelPositionValue)

                }
            }
        })

        // Fee rules need the start province and city from the request model, so they are requested
        // only after the categories arrive.
        serviceCategoryViewModel.serviceCategoryAllModel.observe(this, Observer {
            it?.run {
                //获取该地区下有哪些服务车型，获取该地区下的所有车型信息
                feeRulesViewModel.getServiceListForFeeRulesByProvince(publishOrderRQModelValue.start_province_id, publishOrderRQModelValue.start_city_id)
            }
        })
    }

    /**
     * Starts the load chain; everything else on this page is filled from the two observers.
     */
    override fun onRefreshUi() {
        super.onRefreshUi()
        //车重车长用车类型
        serviceCategoryViewModel.getServiceCategoryAll()
    }


    override fun onInitListener() {
        super.onInitListener()
        //点击空白处，不做任何处理  禁止空隙点击穿透
        layout.setOnClickListener {}

        //车辆模型
        tab_layout_freight_car.setOnTabSelectListener(object : OnTabSelectListener {
            // Tab and pager both go through the same method, so the length list follows whichever
            // control the user moves.
            override fun onTabSelect(position: Int) {
                setSelectedTabCarModel(position)
            }

            override fun onTabReselect(position: Int) {}
        })

        viewPager_for_freight_car.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                setSelectedTabCarModel(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })

        //车辆长度
        //车长page切换监听
        viewPager_for_freight_car_specification.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // mData stays null until a model with lengths is selected.
                if (carLengthAdapter.mData != null) {
                    //判断是否是最后一个tab，并同时设置左右按钮的显示隐藏
                    val adapterCount = carLengthAdapter.count
                    // With three lengths, position 0 hides the left button and position 2 hides
                    // the right one. INVISIBLE keeps the buttons' space in the layout.
                    btn_viewPager_left.isEnabled = position != 0
                    btn_viewPager_left.visibility = if (btn_viewPager_left.isEnabled) View.VISIBLE else View.INVISIBLE
                    btn_viewPager_right.isEnabled = adapterCount - 1 != position
                    btn_viewPager_right.visibility = if (btn_viewPager_right.isEnabled) View.VISIBLE else View.INVISIBLE

                    // Changing the length rebuilds the use-car grid, which drops any type the user
                    // ticked for the previous length.
                    setCarLength(carLengthAdapter.mData!![position])
                    initUseCarListRv()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })

        // The buttons move one page at a time; the page listener above then updates the arrows and
        // the length.
        btn_viewPager_left.setOnClickListener { viewPager_for_freight_car_specification.setCurrentItem(viewPager_for_freight_car_specification.currentItem - 1) }
        btn_viewPager_right.setOnClickListener { viewPager_for_freight_car_specification.setCurrentItem(viewPager_for_freight_car_specification.currentItem + 1) }

        //上一步
        btn_pre_step.setOnClickListener {
            // Clearing the cache makes publishOrderRQModelValue read a fresh model from the view
            // model the next time it is used.
            publishOrderRQModel = null
            EventBus.getDefault().post(PreStepEvent(PublishOrderActivity.STEP_3))
        }

        //确定
        btn_confirm.setOnClickListener {
            //车辆类型数据准备
            viewModel.useCarTypeIdList.clear()

            //循环添加
            useCarAdapter.data.forEach {
                // Usually at most one row is checked, because taps are single-select, but restored
                // defaults can check several.
                if (it.isChecked) viewModel.useCarTypeIdList.add(it.service_category_id)
            }

            publishOrderRQModel = null

            //数据缓存
            viewModel.savePublishOrderRQModelForSelectCar()

            // Both directions post STEP_3; the event type tells the activity which way to go.
            EventBus.getDefault().post(NextStepEvent(PublishOrderActivity.STEP_3))
        }

        // 监听推荐用车列表选择器
        useCarAdapter.setOnItemClickListener { adapter, view, position ->
            useCarAdapter.getItem(position)?.run {
                // Tapping a checked row unchecks it; tapping another row clears all rows first.
                // The whole list is redrawn because two rows can change.
                if (isChecked) {
                    isChecked = false
                } else {
                    clearListChecked()
                    isChecked = true
                }
                adapter.notifyDataSetChanged()
            }
        }
    }


    //网络恢复且数据为空时，重新请求服务器数据
    @Subscribe
    fun onNetWowkEvent(event: NetWorkConnectEvent) {
        // A missing result at either level restarts the whole chain, since fee rules are requested
        // only after the categories arrive.
        if (event.isConnected && (serviceCategoryViewModel.serviceCategoryAllModel.value == null || feeRulesViewModel.serviceListForFeeRuleModel.value == null)) {
            //车重车长用车类型
            serviceCategoryViewModel.getServiceCategoryAll()
        }
    }


    /*--------------------------------------内部扩展操作        ---------------------------------*/

    //初始化车辆模型
    private fun initCarTabLayout(lists: ArrayList<ServiceCategoryModelBean>) {
        // Titles follow the order of lists, so a tab index, a picture page index and a
        // carModelList index all point to the same model.
        val titleList = arrayListOf<String>()
        lists.forEach { titleList.add(it.name) }

        //模型ViewPager
        viewPager_for_freight_car.adapter = carPicturePagerAdapter
        carPicturePagerAdapter.repleaceData(lists)
        tab_layout_freight_car.setViewPager(viewPager_for_freight_car, titleList.toTypedArray())

        //排布 默认选择第一个
        tab_layout_freight_car.currentTab = 0
    }

    //选中车辆模型，更新车辆长度
    fun setSelectedTabCarModel(position: Int) {
        // position must be a valid index into carModelList, or this throws.
        viewModel.carModelId.set(carModelList[position].service_category_id)
        initCarLengthViewPager()
    }


    //更新车辆长度
    private fun initCarLengthViewPager() {
        with(viewModel) {
            val carModelId = carModelId.get()
            if (!TextUtils.isEmpty(carModelId)) {
                val carLengthList = carLengthListMap[carModelId] //根据模型id获取当前找到对应车长
                // When the model has no lengths, the pager and grid are left unchanged.
                if (carLengthList != null && carLengthList.isNotEmpty()) {
                    viewPager_for_freight_car_specification.adapter = carLengthAdapter
                    carLengthAdapter.repleaceData(carLengthList)
                    //设置左右控制视图的显示隐藏
                    btn_viewPager_left.isEnabled = false
                    btn_viewPager_left.visibility = if (btn_viewPager_left.isEnabled) View.VISIBLE else View.INVISIBLE
                    btn_viewPager_right.isEnabled = when {
                        carLengthList.isEmpty() -> false
                        carLengthList.size == 1 -> false
                        else -> true
                    }
                    btn_viewPager_right.visibility = if (btn_viewPager_right.isEnabled) View.VISIBLE else View.INVISIBLE


                    // The default index comes from the saved car_spec; the lookup also moves the
                    // pager to that page.
                    setCarLength(carLengthList[setDefaultCarLengthPositionValue()])

                    //用车类型
                    initUseCarListRv()


                }
            }
        }
    }

    //更新用车类型
    private fun initUseCarListRv() {

        // Reads the id written by setCarLength, so a length must be chosen before this grid can
        // fill.
        val carLengthId = viewModel.carLengthId.get()
        if (!TextUtils.isEmpty(carLengthId)) {
            val useCarList = useCarListMap[carLengthId] ?: arrayListOf()
            // The same beans are reused across rebuilds, so old checks are removed before display.
            useCarList.forEach {
                it.isChecked = false
            }
            useCarAdapter.replaceData(useCarList)
            //清空数据
            viewModel.useCarTypeIdList.clear()
            //设置默认用车类型选中
            setDefaultUseCarPositionValue()
        }
    }


    //清理选择,false
    fun clearListChecked() {
        useCarAdapter.data.forEach {
            it.isChecked = false
        }
    }

    /**
     * Writes both the id and the name to the view model's fields; the id is the key later used for
     * useCarListMap.
     */
    private fun setCarLength(item: ServiceCategoryModelBean) {
        viewModel.carLengthId.set(item.service_category_id)
        viewModel.carLengthText.set(item.name)
    }


    //获取REQ，为空时从视图模型中获取
    val publishOrderRQModelValue: PublishOrderRQModel
        get() {
            // The request model is loaded once and reused until a button click sets it back to
            // null.
            if (publishOrderRQModel == null) {
                publishOrderRQModel = viewModel.getPublishOrderRQModel()
            }
            return publishOrderRQModel!!
        }

    //设置车辆模型默认值
    fun setDefaultCarModelPositionValue(): Int {
        val rqModel = publishOrderRQModelValue
        var position = 0
        // The last match wins, and no match keeps 0. If car_model equals the id of the third
        // model, the result is 2.
        for (index in 0 until carModelList.size) {
            if (carModelList[index].service_category_id == rqModel.car_model) {
                position = index
            }
        }
        tab_layout_freight_car.currentTab = position
        return position
    }


    //设置车辆长度默认值
    fun setDefaultCarLengthPositionValue(): Int {
        val rqModel = publishOrderRQModelValue
        var currentItem = 0
        // With no length data the result is 0 and the pager is not touched.
        carLengthAdapter.mData?.let {
            for (index in it.indices) {
                if (it[index].service_category_id == rqModel.car_spec) {
                    currentItem = index
                }
            }
            // Setting currentItem triggers onPageSelected when the page changes, which sets the
            // length again from the same item.
            viewPager_for_freight_car_specification.currentItem = currentItem
        }
        return currentItem
    }


    //设置默认地区推荐车型值
    fun setDefaultUseCarPositionValue(): ArrayList<Int> {
        val rqModel = publishOrderRQModelValue
        val arrayList = arrayListOf<Int>()
        val data = useCarAdapter.getData()
        for (index in data.indices) {
            // A row is checked when car_use_type contains its id, and every other row is
            // unchecked. The indices of checked rows are returned.
            if (rqModel.car_use_type.contains(data[index].service_category_id)) {
                arrayList.add(index)
                data[index].isChecked = true
            } else {
                data[index].isChecked = false
            }
        }
        useCarAdapter.notifyDataSetChanged()
        return arrayList
    }

    //展示非第一次发单数据
    fun showPublishAgainModel() {
        // Runs first in onInitComponent, before any observer is registered, so that a repeated
        // order shows its previous car selection.
        if (viewModel.isPublishAgainModel()) {
            viewModel.showPublishOrderRQModelForSelectCar()
        }
    }


}
