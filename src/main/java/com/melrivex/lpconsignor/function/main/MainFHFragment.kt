/*
 * Builds the shipping home screen: it binds MainFHViewModel to the layout, sets up the top bar,
 * shows a one-line ad banner fed by AdViewModel, and hosts four MainFHListFragment tabs in a
 * SlidingTabLayout. onInitData sets up the bar, starts observing ad data, requests an ad and
 * builds the tabs, while onInitListener wires the publish, ad and close-ad clicks. The
 * isClickedCloseAdBtn and adUrl fields are shared between the ad observer and the click listeners.
 * EventBus handlers refetch the ad when the network reconnects and jump back to the first tab
 * after an order is published.
 */
package com.melrivex.lpconsignor.function.main

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.flyco.tablayout.SlidingTabLayout
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseFragment
import com.melrivex.lpconsignor.base.BaseViewModel
import com.melrivex.lpconsignor.databinding.FragMianFhBinding
import com.melrivex.lpconsignor.function.ad.AdDetailsActivity
import com.melrivex.lpconsignor.function.main.mvvm.AdViewModel
import com.melrivex.lpconsignor.function.main.mvvm.MainFHViewModel
import com.melrivex.lpconsignor.function.order.OrderHistoryActivity
import com.melrivex.lpconsignor.function.order.PublishOrderActivity
import com.melrivex.lpconsignor.function.order.event.PublishOrderEvent
import com.melrivex.lpconsignor.function.user_info.mvvm.UserInfoViewModel
import com.melrivex.lpconsignor.receiver.event.NetWorkConnectEvent
import org.greenrobot.eventbus.Subscribe

/**
 * 主页 - 发货(Fragment类)
 */
class MainFHFragment : BaseFragment<FragMianFhBinding>() {
    /**
     * 主页viewModel
     */
    val viewModel: MainFHViewModel by lazy {
        // Scoped to this fragment, so every access returns the same instance for the fragment's
        // lifetime.
        ViewModelProviders.of(this).get(MainFHViewModel::class.java)
    }

    /**
     * 用户信息viewModel
     */
    val userInfoViewModel: UserInfoViewModel by lazy {
        ViewModelProviders.of(this).get(UserInfoViewModel::class.java)
    }

    /**
     * 广告viewModel
     */
    val adViewModel: AdViewModel by lazy {
        ViewModelProviders.of(this).get(AdViewModel::class.java)
    }

    /**
     * 绑定数据
     */
    override fun onInitBinding(binding: FragMianFhBinding) {
        super.onInitBinding(binding)
        // onInitData reads binding.viewModel with !!, so it relies on this assignment having been
        // made first.
        binding.viewModel = viewModel
    }

    @SuppressLint("SetTextI18n")
    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        /**
         * 设置上方标题
         */
        binding.viewModel!!.topBarTitle.set("\u53d1\u8d27")
        //设置头标没有返回键图标
        requireView().findViewById<ImageButton>(R.id.ibtn_left).visibility = View.GONE
        //设置右侧按钮文字颜色
        requireView().findViewById<TextView>(R.id.btn_right).setTextColor(resources.getColor(R.color.colorTextBlack))
        viewModel.topBarRightBtnText.set("\u53d1\u8d27\u5386\u53f2")

        // The top bar's right-hand text button opens the order history screen.
        viewModel.setOnTopRightTvBtnClickListener(object :BaseViewModel.OnTopRightBtnClickListener{
            override fun onClick() {
                OrderHistoryActivity.start(context)
            }
        })

        // The observer is tied to this fragment's lifecycle. Once the user has closed the banner,
        // later emissions are ignored, so it stays hidden.
        adViewModel.adTextModel.observe(this, Observer {
            if (!isClickedCloseAdBtn) {
                if (it != null && it.lists.isNotEmpty()){
                    requireView().findViewById<ConstraintLayout>(R.id.layout_ad).visibility = View.VISIBLE

                    val adBean = it.lists[0]
                    val tvAd = requireView().findViewById<TextView>(R.id.tv_ad)
                    // Selecting the TextView is what lets a marquee-ellipsized TextView scroll, if
                    // the layout configures one.
                    tvAd.isSelected = true
                    // Texts under 40 characters get 41 trailing spaces, since 0..40 is inclusive.
                    // For example, a 10-character text becomes 51 characters, which gives the
                    // scrolling line a gap before it repeats. Longer texts are shown unchanged.
                    if (adBean.text.length < 40) {
                        val stringBuffer = StringBuffer(adBean.text)
                        for (index in 0..40)
                        stringBuffer.append(" ")
                        requireView().findViewById<TextView>(R.id.tv_ad).text = "${stringBuffer.toString()}"
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_ad).text = it.lists[0].text
                    }

                    // Stored for the tv_ad click handler. It stays empty until an ad with at least
                    // one entry arrives.
                    adUrl = adBean.url
                }else   // 取消显示广告
                    requireView().findViewById<ConstraintLayout>(R.id.layout_ad).visibility = View.GONE
            }
        })
        // Starts the initial fetch. The result comes back through the observer above, not as a
        // return value.
        adViewModel.getAd()

        /**
         * 初始化tab
         */
        initTabLayout()
    }

    override fun onInitComponent() {
        super.onInitComponent()
    }

    override fun onInitListener() {
        super.onInitListener()
        /**
         * 发布订单点击监听
         */
        requireView().findViewById<Button>(R.id.btn_publish_order).setOnClickListener {
            PublishOrderActivity.start(context, "")
        }

        //广告监听
        requireView().findViewById<TextView>(R.id.tv_ad).setOnClickListener {
            // Reads adUrl at click time, so it uses the latest ad, or an empty string if none has
            // loaded.
            AdDetailsActivity.start(context,adUrl)
        }

        //ad关闭按钮
        requireView().findViewById<ImageView>(R.id.btn_close).setOnClickListener {
            // The flag stays set for this fragment instance and stops the ad observer from showing
            // the banner again.
            isClickedCloseAdBtn = true
            requireView().findViewById<ConstraintLayout>(R.id.layout_ad).visibility = View.GONE
        }
    }

    // 给tab_layout初始化Fragment数据
    fun initTabLayout(){
        // tab标题
        val tabTitle = arrayOf(
            getString(R.string.waite_take_order),
            getString(R.string.transiting),
            getString(R.string.completed),
            getString(R.string.canceled))

        // Title order must match the fragments list below, index for index, because the tab layout
        // pairs them by position.
        val tabTitles = tabTitle.toList()

        // tab的fragment
        val fragments = arrayListOf<Fragment>(
            MainFHListFragment.newInstance(MainFHListFragment.TYPE_PUBLISH),
            MainFHListFragment.newInstance(MainFHListFragment.TYPE_TRANSITING),
            MainFHListFragment.newInstance(MainFHListFragment.TYPE_COMPLETE),
            MainFHListFragment.newInstance(MainFHListFragment.TYPE_CANCEL))

        // 加载fragment和标题
        requireView().findViewById<SlidingTabLayout>(R.id.tab_layout).setViewPager(
            requireView().findViewById(R.id.viewPager),
            tabTitles.toTypedArray(),
            activity,fragments)
    }

    override fun onLayoutId(): Int {
        return R.layout.frag_mian_fh
    }

    override fun onSetEventBus(): Boolean {
        return true
    }

    var isClickedCloseAdBtn = false
    var adUrl = ""

    /**
     * 有网络信息的改变,进行广告的获取
     */
    @Subscribe
    fun onNetWork(event: NetWorkConnectEvent){
        // Only a reconnect triggers a refetch. A banner the user closed still stays hidden because
        // of the observer's check.
        if (event.isConnected) {
            adViewModel.getAd()
        }
    }

    /**
     * 发货成功,返回首页跳到待接单变现
     */
    @Subscribe
    fun onPublishOrderEvent(event: PublishOrderEvent) {
        // Tab 0 is the TYPE_PUBLISH list, the first entry in initTabLayout.
        requireView().findViewById<SlidingTabLayout>(R.id.tab_layout)
            .currentTab = 0
    }

    val test: String by lazy { "                                                   " }

    override fun onStart() {
        super.onStart()
        // Re-selecting the ad text on start restarts its scrolling after onStop cleared the
        // selection.
        requireView().findViewById<TextView>(R.id.tv_ad).isSelected = true
    }

    override fun onStop() {
        super.onStop()
        // Clearing the selection stops the ad text's scrolling while the fragment is not visible.
        requireView().findViewById<TextView>(R.id.tv_ad).isSelected = false
    }
}
