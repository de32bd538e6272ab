/*
 * Shows paged place-search results in a list and posts the tapped place over EventBus.
 * searchLocation stores the query and page number, then starts the search through
 * GeocodeSearchUtils with onPoiSearchListener. The listener replaces or appends results based on
 * the stored page, enables load-more only while more pages may remain, and then ends the loading
 * and refresh indicators. onLoadMore repeats the stored query with the next page, so
 * searchLocation must run first to set the query.
 */
package com.melrivex.lpconsignor.function.search_address

import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.valbeto.frame.base.utils.AppManager
import com.valbeto.gd_alimap.GeocodeSearchUtils
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.adapter.MyQuickAdapter
import com.melrivex.lpconsignor.base.BaseListFragment
import com.melrivex.lpconsignor.base.BaseViewModel
import com.melrivex.lpconsignor.function.search_address.adapter.SearchLocationAdapter
import com.melrivex.lpconsignor.function.search_address.event.SelectPoiEvent

import org.greenrobot.eventbus.EventBus

/**
 * @描述: 搜索地点Fragment
 */
class SearchLocationFragment : BaseListFragment<PoiItem>() {

    /**
     * Scoped to this fragment; its hidden() is called after every search response, whether it
     * succeeded or failed.
     */
    val viewModel: BaseViewModel by lazy {
        ViewModelProviders.of(this).get(BaseViewModel::class.java)
    }

    /**
     * 所选择的poi
     */
    var curPoiItem: PoiItem? = null

    /**
     * 当前搜索关键字
     */
    var curKeyWord: String = ""

    /**
     * 当前搜索行政区划关键字
     */
    var curProvinceText: String = ""

    /**
     * 当前搜索行政区划或cityCode
     */
    var curCityCodeOrCityName: String = ""

    /**
     * 当前搜索行政区划编码
     */
    var curDistrictsNum: String? = ""

    /**
     * 当前页码
     */
    var curPageNum: Int = 1

    private val onPoiSearchListener = object : PoiSearch.OnPoiSearchListener {
        override fun onPoiItemSearched(item: PoiItem?, rCode: Int) {

        }

        // Only rCode 1000 with a non-null result counts as success; any other response clears the
        // list and disables load-more.
        override fun onPoiSearched(result: PoiResult?, rCode: Int) {
            if (rCode == 1000 && result != null) {
                //成功
                curPageNum.apply {
                    // curPageNum is set by searchLocation before the request, so it holds the page
                    // this response belongs to: page 1 replaces the list, later pages append.
                    if (this == 1) {
                        //第一页，需要重置
                        setShowNoData(false, "")
                        adapter!!.replaceData(result.pois)

                    } else {
                        //不是第一页，添加到原有数据
                        adapter!!.addData(result.pois)
                    }
                    // Checked after the replace or append, so an empty first page shows the
                    // no-data view, while an empty later page leaves earlier rows in place.
                    if (adapter!!.data.isEmpty()) {
                        setShowNoData(true, "")
                    }
                }
                //是否有可能还有下一页
                if (result.pageCount > curPageNum) {
                    //可能还有下一页，允许滑到底自动请求下一页
                    setEnableLoadMore(true)
                } else {
                    //没有下一页了
                    setEnableLoadMore(false)
                }
            } else {
                //失败不允许滑到底自动请求下一页
                setEnableLoadMore(false)
                //失败了清除
                adapter!!.replaceData(arrayListOf())
                //显示没有数据
                setShowNoData(true, "")
            }

            // Runs on both the success and failure paths, so the indicators stop either way.
            viewModel.hidden()
            view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
            view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
        }
    }


    /**
     * Before any search, the list shows the search-and-select prompt. Pull-to-refresh is disabled,
     * which is why onRefresh is empty.
     */
    override fun onInitComponent() {
        super.onInitComponent()
        //设置自适应内容高度
        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        view!!.findViewById<RecyclerView>(R.id.recyclerView).setBackgroundResource(R.drawable.shape_white_top)
        //没有数据提示语修改
        setShowNoData(true, getString(R.string.search_and_select_address))
        //禁止刷新
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableRefresh(false)
    }


    /**
     * 进行搜索
     * @param keyWord 关键字
     * @param provinceText 行政区
     * @param cityCodeOrCityName 城市区划代码或城市名称(比如上海或021或010| 010或北京)
     * @param districtsNum  搜索的行政区划编码  当 districtsNum  为空时，则按照[cityCode]或[cityName.限制城市]
     * 中所传入的值进行限定搜索，如果都为空，则执行全国范围内搜索
     * @param pageNum 设置查询页码
     */
    fun searchLocation(keyWord: String, provinceText: String, cityCodeOrCityName: String, districtsNum: String?, pageNum: Int) {
        // Stored so that onLoadMore can repeat the same query. Example: after searchLocation(k, p,
        // c, d, 1), load-more requests page 2 with k, p, c and d.
        curKeyWord = keyWord
        curProvinceText = provinceText
        curCityCodeOrCityName = cityCodeOrCityName
        curDistrictsNum = districtsNum
        curPageNum = pageNum
        GeocodeSearchUtils.search(this.context, keyWord, provinceText, cityCodeOrCityName, districtsNum, true, pageNum, onPoiSearchListener)
    }

    override fun onInitRvLayoutManager(): RecyclerView.LayoutManager? {
        return null
    }

    override fun onInitRvAdapter(): MyQuickAdapter<PoiItem> {
        return if (AppManager.currentActivity() is SelectAddressMapActivity) {
            SearchLocationAdapter(this, false)
        } else {
            SearchLocationAdapter(this, false)
        }
    }

    override fun onAddItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    override fun onRefresh() {

    }

    /**
     * curPageNum only advances when this call stores the new page, and it stays there even if that
     * page then fails.
     */
    override fun onLoadMore() {
        searchLocation(curKeyWord, curProvinceText, curCityCodeOrCityName, curDistrictsNum, curPageNum + 1)
    }


    /**
     * The tapped item is stored first, then every row is redrawn, so the adapter (which was given
     * this fragment) can reflect the new selection before the event is posted.
     */
    override fun onRvItemClick(view: View, position: Int, item: PoiItem) {
        super.onRvItemClick(view, position, item)
        curPoiItem = item
        adapter!!.notifyDataSetChanged()
        EventBus.getDefault().post(SelectPoiEvent(item))
    }

    override fun onRvItemLongClick(view: View, position: Int) {}

    override fun onSetIsCanClick(): Boolean {
        return true
    }
}
