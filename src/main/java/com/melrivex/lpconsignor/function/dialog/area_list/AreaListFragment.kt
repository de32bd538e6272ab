/*
 * Shows one level at a time of a province, city and district picker as a refreshable list, with a
 * text header naming the current level. Three LiveData streams from the view model feed observers,
 * and curSelectType tells every click and refresh which level to act on. Each observer marks the
 * earlier choice again, selects a sole child by itself, and puts in the parent as the only entry
 * when a level comes back empty while online. The observers also cache city and district lists by
 * parent id before showing them. A click clears all marks, marks the tapped row, stores it as that
 * level's current value and posts one shared selection event.
 */
package com.melrivex.lpconsignor.function.dialog.area_list

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.valbeto.frame.base.utils.http.NetworkUtil
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.adapter.MyQuickAdapter
import com.melrivex.lpconsignor.base.BaseListFragment
import com.melrivex.lpconsignor.function.dialog.area_list.adapter.AreaListAdapter
import com.melrivex.lpconsignor.function.dialog.area_list.eventbus.NoHaveSelectedAreaListBeanEvent
import com.melrivex.lpconsignor.function.dialog.area_list.eventbus.SelectAreaBeanEvent
import com.melrivex.lpconsignor.function.dialog.area_list.mvvm.AreaListViewModel
import com.melrivex.lpconsignor.function.dialog.area_list.mvvm.AreaModel
import com.melrivex.lpconsignor.receiver.MyNetWorkBroadcast
import com.melrivex.lpconsignor.receiver.event.NetWorkConnectEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 省市县选择的地址列表
 */
class AreaListFragment : BaseListFragment<AreaModel>() {

    /**
     * Set on each city click: false only when the tapped city has the same id as curCityValue.
     * While true, getDistrictsList passes false instead of true as the view model's first
     * argument.
     */
    var isChangeSelectCity = false          //是否点击选择了不同的，全局存储cityList选中的，不往数据源集合里加就可以，也可以防止同一个的重复机选
    /**
     * Same rule for provinces, read by getCityList.
     */
    var isChangeSelectProvince = false      //是否点击选择了不同的，全局存储cityList选中的，不往数据源集合里加就可以，也可以防止同一个的重复机选

    /**
     * Written by clicks and by the observers' automatic selection. getCityList and
     * getDistrictsList dereference the province and city with !!, so these must be set before
     * those calls run.
     */
    var curProvinceValue: AreaModel? = null     //当前选中的省份Value
    var curCityValue: AreaModel? = null         //当前选中的市区Value
    var curDistrictsValue: AreaModel? = null    //当前选中的县区Value
    var curStreetValue: AreaModel? = null       //当前选中的街道Value

    //头部布局，显示当前选择的List是什么
    val headerView by lazy {
        // Inflated without a parent. The get*List methods cast it to TextView, so the layout root
        // must be a TextView.
        LayoutInflater.from(context).inflate(R.layout.view_area_list_header, null)
    }

    //当前选择的哪个dialog列表类型
    val TYPE_SELECT_PROVINCE = "type_select_province"
    val TYPE_SELECT_CITY = "type_select_city"
    val TYPE_SELECT_DISTRICTS = "type_select_districts"
    /**
     * Starts at the province level. Every get*List call and every observer overwrites it, and
     * clicks and refreshList branch on it.
     */
    var curSelectType = TYPE_SELECT_PROVINCE

    //全局记录已加载的市、县列表，key为上级地址的id
    val cityHashMap = hashMapOf<Long, ArrayList<AreaModel>>()
    /**
     * Holds the list objects the observers received. A click on a different province or city
     * clears isSelected on the old parent's cached entries.
     */
    val districtsHashMap = hashMapOf<Long, ArrayList<AreaModel>>()

    //数据管理对象
    val viewModel: AreaListViewModel by lazy {
        // Scoped to this fragment through ViewModelProviders.of(this) and created on first access.
        ViewModelProviders.of(this).get(AreaListViewModel::class.java)
    }

    /**
     * Registered in onInitComponent and unregistered in onDestroy, always with the fragment's
     * context.
     */
    val netWorkBroadcast = MyNetWorkBroadcast()

    /**
     * One event object is reused for every click. Its type and bean are overwritten before each
     * post, so a subscriber that keeps it will see later changes.
     */
    val eventBus = SelectAreaBeanEvent(curSelectType)

    override fun onInitRvAdapter(): MyQuickAdapter<AreaModel> = AreaListAdapter()

    override fun onInitComponent() {
        super.onInitComponent()

        // context!! requires the fragment to be attached at this point.
        netWorkBroadcast.register(context!!)

        //设置头部视图
        adapter!!.setHeaderView(headerView)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).setBackgroundColor(resources.getColor(R.color.colorWidgetGrayLight))

        //监听省市县列表数据
        viewModel.provinceListModel.observe(this, Observer {
            curSelectType = TYPE_SELECT_PROVINCE
            if (it != null) {
                //列表数据已选中的不为空，重新设置数据
                if (curProvinceValue != null) {
                    var isNoHaveSelected = false
                    it?.forEach { provinceValue ->
                        if (provinceValue.id == curProvinceValue!!.id) {
                            provinceValue.isSelected = true
                            isNoHaveSelected = true
                        }
                    }
                    if (!isNoHaveSelected) EventBus.getDefault().post(NoHaveSelectedAreaListBeanEvent(curSelectType))
                }
                setListData(it)
            } else {
                adapter!!.replaceData(arrayListOf())
                setDataIsNull()
            }
        })

        //监听省市县列表数据
        viewModel.cityListModel.observe(this, Observer {
            curSelectType = TYPE_SELECT_CITY
            if (it != null) {
                //列表数据已选中的不为空，重新设置数据
                if (curCityValue != null) {
                    var isNoHaveSelected = false
                    it?.forEach { cityValue ->
                        if (cityValue.id == curCityValue!!.id) {
                            cityValue.isSelected = true
                            isNoHaveSelected = true
                        }
                    }
                    if (!isNoHaveSelected) EventBus.getDefault().post(NoHaveSelectedAreaListBeanEvent(curSelectType))
                }

                // Online, an empty list means the province has no cities. A copy of the province
                // (id, name, selection) becomes the only row and the current city, so a province
                // with id 5 shows one row with id 5. Offline, the list stays empty because the
                // fetch itself may have failed.
                if (it.isEmpty()) {
                    //没有子级地址数据，添加显示当前地址
                    if (NetworkUtil.isConnection()) {
                        //网络已连接，说明确实没有子级数据
                        val curCityValue = AreaModel()
                        curCityValue.id = curProvinceValue!!.id
                        curCityValue.name = curProvinceValue!!.name
                        curCityValue.isSelected = curProvinceValue!!.isSelected
                        it.add(curCityValue)
                        this.curCityValue = curCityValue
                    }
                } else if (it.size == 1) {
                    //只有一条子数据，则设置为选中状态
                    it[0].isSelected = true
                    this.curCityValue = it?.get(0)
                }

                //移除之前已存在的数据，替换
                cityHashMap[curProvinceValue!!.id] = it
                setListData(it)
            } else {
                adapter!!.replaceData(arrayListOf())
                setDataIsNull()
            }
        })

        //监听省市县列表数据
        viewModel.districtsListModel.observe(this, Observer {
            curSelectType = TYPE_SELECT_DISTRICTS
            if (it != null) {
                //列表数据已选中的不为空，重新设置数据
                if (curDistrictsValue != null) {
                    var isNoHaveSelected = false
                    it?.forEach { districtsValue ->
                        if (districtsValue.id == curDistrictsValue!!.id) {
                            districtsValue.isSelected = true
                            isNoHaveSelected = true
                        }
                    }
                    if (!isNoHaveSelected) EventBus.getDefault().post(NoHaveSelectedAreaListBeanEvent(curSelectType))
                }

                if (it.isEmpty()) {
                    //没有子级地址数据，添加显示当前地址
                    if (NetworkUtil.isConnection()) {
                        //网络已连接，说明确实没有子级数据
                        val curDistrictsValue = AreaModel()
                        curDistrictsValue.id = curCityValue!!.id
                        curDistrictsValue.name = curCityValue!!.name
                        curDistrictsValue.isSelected = curCityValue!!.isSelected
                        it.add(curDistrictsValue)
                        this.curDistrictsValue = curDistrictsValue
                    }
                } else if (it.size == 1) {
                    //只有一条子数据，则设置为选中状态
                    it[0].isSelected = true
                    this.curDistrictsValue = it?.get(0)
                }

                //移除之前已存在的数据，替换
                districtsHashMap[curCityValue!!.id] = it
                setListData(it)
            } else {
                adapter!!.replaceData(arrayListOf())
                setDataIsNull()
            }
        })

        // Each level arrives whole, so paging is off and onLoadMore does nothing.
        setEnableLoadMore(false)

        //当前值的默认选择请求
        if (curDistrictsValue != null) {
            getDistrictsList()
        } else {
            if (curCityValue != null) {
                getCityList()
            } else {
                getProvinceList()
            }
        }
    }

    /**
     * 获取省份列表
     */
    fun getProvinceList() {
        curSelectType = TYPE_SELECT_PROVINCE
        // Always passes true, while the city and district loaders pass false right after their
        // parent changed.
        viewModel.getProvinceList(true)
        (headerView as TextView).text = getString(R.string.select_province)
    }

    /**
     * Sends the province id as a string, and requires curProvinceValue to be non-null.
     */
    fun getCityList() {
        curSelectType = TYPE_SELECT_CITY
        if (isChangeSelectProvince) {
            viewModel.getCityList(false, "${curProvinceValue!!.id}")
        } else {
            viewModel.getCityList(true, "${curProvinceValue!!.id}")
        }
        (headerView as TextView).text = getString(R.string.select_city)
    }

    /**
     * Requires both curProvinceValue and curCityValue.
     */
    fun getDistrictsList() {
        curSelectType = TYPE_SELECT_DISTRICTS
        if (isChangeSelectCity) {
            viewModel.getDistrictsList(false, "${curProvinceValue!!.id}", "${curCityValue!!.id}")
        } else {
            viewModel.getDistrictsList(true, "${curProvinceValue!!.id}", "${curCityValue!!.id}")
        }
        (headerView as TextView).text = getString(R.string.select_districts)
    }

    /**
     * Pull-to-refresh reloads whichever level curSelectType names.
     */
    override fun onRefresh() {
        refreshList()
    }

    override fun onLoadMore() {
    }

    override fun onRvItemClick(view: View, position: Int, item: AreaModel) {
        super.onRvItemClick(view, position, item)
        eventBus.curSelectType = curSelectType
        eventBus.curSelectAreaBean = item

        //先全部设置为非选中的，然后再选中点击的这个
        adapter!!.data.forEach {
            it.isSelected = false
        }
        adapter!!.getItem(position)!!.isSelected = true

        when (curSelectType) {
            TYPE_SELECT_PROVINCE -> {
                //判断是否切换了选中两个不同的Value
                isChangeSelectProvince = !(curProvinceValue != null && curProvinceValue?.id == adapter!!.getItem(position)!!.id)

                //删除全局已选中的所有值（如果切换选择了两个不同的值，之前选择的当前列表，即cityList，要移除所有选中），不是清空数据，是清空选中
                if (isChangeSelectProvince && curProvinceValue != null && cityHashMap.containsKey(curProvinceValue!!.id)) {
                    cityHashMap[curProvinceValue!!.id]!!.forEach {
                        it.isSelected = false
                    }
                }

                //点击了这个省份，则更新当前的值为该省份
                curProvinceValue = adapter!!.getItem(position)
            }

            TYPE_SELECT_CITY -> {
                //判断是否切换了选中两个不同的Value
                isChangeSelectCity = !(curCityValue != null && curCityValue?.id == adapter!!.getItem(position)!!.id)

                //删除全局已选中的所有值（如果切换选择了两个不同的值，之前选择的当前列表，即districtsList，要移除所有选中），不是清空数据，是清空选中
                if (isChangeSelectCity && curCityValue != null && districtsHashMap.containsKey(curCityValue!!.id)) {
                    districtsHashMap[curCityValue!!.id]!!.forEach {
                        it.isSelected = false
                    }
                }

                //点击了这个市区，则更新当前的值为该市区
                curCityValue = adapter!!.getItem(position)
            }

            // Districts are the last level, so there is no change flag and no cache cleanup.
            TYPE_SELECT_DISTRICTS -> {
                curDistrictsValue = adapter!!.getItem(position)
            }
        }

        // A full redraw is needed because isSelected may have changed on every row.
        adapter!!.notifyDataSetChanged()

        // Posted only after the level's current value is updated.
        EventBus.getDefault().post(eventBus)
    }

    override fun onRvItemLongClick(view: View, position: Int) {
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, using the same context that was used to register.
        netWorkBroadcast.unRegister(context!!)
        super.onDestroy()
    }

    private fun setListData(list: ArrayList<AreaModel>) {
        setListData(list, null)
    }

    /**
     * 网络广播监听
     */
    @Subscribe
    fun onNetWorkConnectEvent(event: NetWorkConnectEvent) {
        // Only a reconnect reloads the list; disconnect events are ignored.
        if (event.isConnected) refreshList()
    }

    /**
     * 刷新列表
     */
    fun refreshList() {
        // The get*List methods call getString, which needs an attached fragment. Calls from the
        // network event or refresh while detached are therefore dropped.
        if (!isAdded) return

        when (curSelectType) {
            TYPE_SELECT_PROVINCE -> getProvinceList()

            TYPE_SELECT_CITY -> getCityList()

            TYPE_SELECT_DISTRICTS -> getDistrictsList()
        }
    }

    override fun onSetEventBus(): Boolean {
        return true
    }

    override fun onSetIsCanClick(): Boolean {
        return true
    }


}
