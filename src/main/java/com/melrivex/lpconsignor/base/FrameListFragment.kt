/*
 * Hosts a RecyclerView inside a SmartRefreshLayout and turns its pull-to-refresh and load-more
 * gestures into the abstract onRefresh and onLoadMore calls, while subclasses supply the adapter,
 * layout manager, divider and click handling. A subclass answers each request with setListData, or
 * with setDataIsNull when nothing came back. These replace or append rows, advance the page
 * counter, switch load-more and the footer, swap in the empty-state view and stop both refresh
 * animations. The shared adapter is only set in onInitData.
 */
package com.melrivex.lpconsignor.base

import android.os.Bundle
import android.support.annotation.StringRes
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.adapter.MyQuickAdapter
import com.melrivex.lpconsignor.api.model.PageBean
import com.melrivex.lpconsignor.databinding.FragListBinding
import kotlinx.android.synthetic.main.frag_list.*

/**
 * 列表 Fragment
 */
abstract class FrameListFragment<T> : BaseFragment<FragListBinding>() {

    val TAG = "BaseListFragment"

    /**
     * 是否显示脚布局（数据加载完毕后）
     */
    open var isShowFooterView = true

    // 分页

    // 页码（默认从 1 开始）
    var page = 1

    // RecyclerView 的脚布局
    val footerView: View by lazy { LayoutInflater.from(context).inflate(R.layout.list_footer, null) }

    // Stays null until onInitData stores the result of onInitRvAdapter; showFooter, setDataIsNull
    // and setListData dereference it with !!, so they throw NullPointerException while it is null.
    var adapter: MyQuickAdapter<T>? = null

    // 下拉刷新回调
    abstract fun onRefresh()

    // 加载更多回调
    abstract fun onLoadMore()

    /**
     * SmartRefreshLayout 是否支持下拉刷新
     */
    var isEnableRefreshForRefreshLayout = true

    /**
     * SmartRefreshLayout 是否支持加载更多
     */
    var isEnableLoadMoreForRefreshLayout = false
    /**
     * 当数据为空且允许下拉刷新的情况下的展示信息
     */
    var dataNoNullHaveRefresh = "数据获取失败\n请重新下拉刷新"
    /**
     * 当数据为空且不允许下拉刷新的情况下的展示信息
     */
    var dataNoNullNoRefresh = "数据获取失败"
    /**
     * 默认无数据展示信息
     */
    var noData = ""

    override fun onLayoutId() = R.layout.frag_list

    /**
     * 初始化
     */
    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        // 初始化无数据界面提示
        noData = getString(R.string.no_data)

        // Sets the flags as well as the layout, so any earlier isEnableRefreshForRefreshLayout
        // value is overwritten; load-more stays off until setListData finds another page.
        setEnableRefresh(true)
        setEnableLoadMore(false)
        refresh_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // This zero-argument call resolves to the fragment's abstract onRefresh, not to
                // the enclosing listener method, which takes a RefreshLayout; onLoadMore below
                // works the same way.
                onRefresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                onLoadMore()
            }
        })

        adapter = onInitRvAdapter()
        // When onInitRvLayoutManager returns non-null it is called a second time, and that second
        // result is installed; a null result falls back to a vertical LinearLayoutManager.
        if (onInitRvLayoutManager() != null) {
            recyclerView.layoutManager = onInitRvLayoutManager()
        } else {
            recyclerView.layoutManager = LinearLayoutManager(context)
        }

        // 添加间隔
        if (onAddItemDecoration() != null) {
            // onAddItemDecoration is also called twice; if the second call returns null, the elvis
            // throws NullPointerException.
            recyclerView.addItemDecoration(onAddItemDecoration() ?: throw NullPointerException())
        }
        recyclerView.adapter = adapter
        // 子项单击监听
        if (onSetIsCanClick()) {
            // Both listeners are registered only when onSetIsCanClick returns true, and a click is
            // forwarded only when getItem finds a non-null item at that position.
            adapter!!.setOnItemClickListener { _, view, position ->
                if (adapter != null) {
                    val data = adapter!!.getItem(position)
                    if (data != null) {
                        onRvItemClick(view, position, data)
                    }
                }
            }

            adapter!!.setOnItemLongClickListener { _, view, position ->
                onRvItemLongClick(view, position)
                false
            }
        }
    }

    /**
     * 设置是否显示数据为空时的提示
     * @param isShowNoDataView 是否显示数据为空时的提示
     * @param hintText 若显示，则设置显示的提示信息
     */
    open fun setShowNoData(isShowNoDataView: Boolean, hintText: String?) {
        if (!isAdded) {
            return
        }
        if (isShowNoDataView) {
            // A null or empty hint falls back to noData, which onInitData loads from
            // R.string.no_data; setListData always passes an empty hint, so it always gets this
            // default.
            if (!TextUtils.isEmpty(hintText)) {
                tv_no_data.text = hintText
            } else {
                tv_no_data.text = noData
            }
            recyclerView.visibility = View.GONE
            layout_no_data.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.VISIBLE
            layout_no_data.visibility = View.GONE
        }
    }

    open fun setShowNoData(isShowNoDataView: Boolean, @StringRes hintText: Int) {
        setShowNoData(isShowNoDataView, getString(hintText))
    }

    /**
     * 设置是否显示脚布局
     * @param isShowFooter
     */
    open fun showFooter(isShowFooter: Boolean) {
        // When isShowFooterView is false, the footer is neither added nor removed.
        if (isShowFooterView) {
            if (isShowFooter) {
                adapter!!.setFooterView(footerView)
            } else {
                adapter!!.removeFooterView(footerView)
            }
        }
    }

    /**
     * 是否有子项单击事件
     * @return
     */
    protected abstract fun onSetIsCanClick(): Boolean

    /**
     * 子项点击
     */
    protected abstract fun onRvItemClick(view: View, position: Int, item: T)

    /**
     * 列表适配器
     */
    abstract fun onInitRvAdapter(): MyQuickAdapter<T>?


    /**
     * 列表布局管理器
     * 可以返回 null，默认为 {LinearLayoutManager(context)}
     */
    abstract fun onInitRvLayoutManager(): RecyclerView.LayoutManager?

    /**
     * 添加间隔线
     */
    abstract fun onAddItemDecoration(): RecyclerView.ItemDecoration?


    /**
     * 子项长按事件
     * @param view
     * @param position
     */
    protected abstract fun onRvItemLongClick(view: View, position: Int)


    /**
     * 设置数据是否为空标志位
     */
    fun setDataIsNull() {
        // adapter数据为空
        if (adapter!!.data.size == 0) {
            // Only an empty adapter changes the view; a non-empty list from an earlier page stays
            // on screen, and only the animations below are ended.
            setEnableLoadMore(false)
            if (isEnableRefreshForRefreshLayout) {
                // 无数据展示信息
                setShowNoData(true, dataNoNullHaveRefresh)
            } else {
                setShowNoData(true, dataNoNullNoRefresh)
            }
        }
        refresh_layout.finishRefresh()
        refresh_layout.finishLoadMore()
    }

    /**
     * 设置 SmartRefreshLayout 是否允许下拉
     * @param isEnableRefresh
     */
    open fun setEnableRefresh(isEnableRefresh: Boolean) {
        // The stored flag also decides which empty-state message setDataIsNull shows.
        isEnableRefreshForRefreshLayout = isEnableRefresh
        refresh_layout.setEnableRefresh(isEnableRefresh)
    }

    /**
     * 设置 SmartRefreshLayout 是否允许上拉加载更多
     * @param isEnableLoadMore
     */
    open fun setEnableLoadMore(isEnableLoadMore: Boolean) {
        isEnableLoadMoreForRefreshLayout = isEnableLoadMore
        refresh_layout.setEnableLoadMore(isEnableLoadMore)
    }

    override fun onInitComponent() {
        super.onInitComponent()
        // 初始状态不可加载更多
        refresh_layout.setEnableLoadMore(false)
    }

    /**
     * 用于列表数据请求成功后的调用
     *
     * @param list
     * @param pageBean 分页模型
     */
    open fun setListData(list: List<T>, pageBean: PageBean? = null) {
        if (pageBean != null) {
            // Example with total_page 3: cur_page "1" replaces the rows, moves page from 1 to 2
            // and turns load-more on; cur_page "3" appends, turns load-more off and adds the
            // footer if any rows exist.
            if (pageBean.cur_page == "1") {
                // 当前页是第一页的直接用新数据代替原有列表数据
                adapter!!.replaceData(list)
                // 每一次数据刷新都先隐藏脚布局
                showFooter(false)
                setShowNoData(list.isEmpty(), "")
            } else {
                // 当前页不是第一页，以追加的位置来追加数据
                adapter!!.addData(list)
            }

            // page grows by one per response rather than being read from cur_page, so it stays in
            // step only when pages arrive in order. A cur_page above total_page matches neither
            // branch and leaves load-more as it was.
            if (Integer.parseInt(pageBean.cur_page) < pageBean.total_page) {
                // 下一页自增1
                page++
                // 设置可以下拉加载更多，重置状态
                setEnableLoadMore(true)
                // 由于一开始就hide了脚布局，那么在满足“当前页 < 总页数”时，没有必要再添加脚布局了
                showFooter(false)
            } else if (Integer.parseInt(pageBean.cur_page) == pageBean.total_page) {
                // “当前页 = 总页数”，没有更多数据
                setEnableLoadMore(false)
                // 只有数据为空时才显示无数据提示
                setShowNoData(adapter!!.data.size == 0, "")
                if (adapter!!.data.size > 0) {
                    showFooter(true)
                }
            }
        } else {
            // 说明不支持分页查询
            adapter!!.replaceData(list)
            // Without paging, every call replaces the list and leaves load-more and the footer
            // untouched.
            setShowNoData(adapter!!.data.size == 0, "")
        }
        // Both finish calls run on every path, so whichever gesture started the request stops its
        // animation.
        refresh_layout.finishRefresh()
        refresh_layout.finishLoadMore()
    }
}
