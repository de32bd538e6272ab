/*
 * Runs the main screen: a bottom radio bar swaps a home fragment and a "me" fragment into the same
 * container, and startup registers network and GPS broadcast listeners, loads service categories
 * and user info, posts the current GPS state and starts location. EventBus handlers show or
 * dismiss a GPS tip dialog, reload user info after reconnection, audit-status or authentication
 * changes, and open a cancel-order dialog. Each onStart asks AppManager to finish other activities
 * and requests the latest version from the server, offering an update only when the server's
 * version is higher. onDestroy undoes the registrations and location started in onInitComponent.
 */
package com.melrivex.lpconsignor.function.main

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import com.allenliu.versionchecklib.core.http.HttpHeaders
import com.allenliu.versionchecklib.core.http.HttpParams
import com.allenliu.versionchecklib.core.http.HttpRequestMethod
import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder
import com.allenliu.versionchecklib.v2.builder.UIData
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener
import com.valbeto.frame.base.utils.AppManager
import com.valbeto.frame.base.utils.Logger
import com.valbeto.frame.base.utils.ToastUtil
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.MyApplication
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.databinding.ActMainBinding
import com.melrivex.lpconsignor.function.auth.event.AuthSubmitSuccessEvent
import com.melrivex.lpconsignor.function.dialog.GPSTipDialog
import com.melrivex.lpconsignor.function.main.mvvm.MainViewModel
import com.melrivex.lpconsignor.function.main.mvvm.ServiceCategoryViewModel
import com.melrivex.lpconsignor.function.order.CancelOrderDialog
import com.melrivex.lpconsignor.function.order.event.CancelOrderEvent
import com.melrivex.lpconsignor.function.order.mvvm.OrderViewModel
import com.melrivex.lpconsignor.function.user_info.mvvm.UserInfoViewModel
import com.melrivex.lpconsignor.jpush.event.AuditStatusChangeForJPushEvent
import com.melrivex.lpconsignor.manager.DialogManager
import com.melrivex.lpconsignor.receiver.MyGPSBroadcast
import com.melrivex.lpconsignor.receiver.MyNetWorkBroadcast
import com.melrivex.lpconsignor.receiver.event.GPSProviderEvent
import com.melrivex.lpconsignor.receiver.event.NetWorkConnectEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

/**
 * 首页activity
 */

class MainActivity : BaseActivity<ActMainBinding>() {

    companion object {
        /**
         * Plain launch with an empty extras bundle and no flags, so a new instance goes on top of
         * the caller's task.
         */
        fun start(context: Context) {
            val bundle = Bundle()
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        fun startForJpush(context: Context) {
            val bundle = Bundle()
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtras(bundle)
            // NEW_TASK lets a context that is not an activity start this screen, and CLEAR_TOP
            // removes activities above an existing instance instead of stacking another one.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /**
     * 视图布局文件
     */
    override fun onLayoutId(): Int = R.layout.act_main

    /**
     * 是否订阅Event
     */
    override fun onSetEventBus(): Boolean = true

    /**
     * click back counter
     */
    private var lastTimePressed: Long = 0

    /**
     * 主页fragment
     */
    val mainFHFragment: MainFHFragment by lazy { MainFHFragment() }

    /**
     * 我的fragment
     */
    val mainMeFragment: MainMeFragment by lazy { MainMeFragment() }

    /**
     * MainViewModel
     */
    val viewModel: MainViewModel by lazy { ViewModelProviders.of(this).get(MainViewModel::class.java) }

    /**
     * ServiceCategoryViewModel
     */
    val serviceViewModel: ServiceCategoryViewModel by lazy { ViewModelProviders.of(this).get(ServiceCategoryViewModel::class.java) }

    /**
     * UserInfoViewModel
     */
    val userViewModel: UserInfoViewModel by lazy { ViewModelProviders.of(this).get(UserInfoViewModel::class.java) }

    /**
     * OrderViewModel
     */
    val orderViewModel: OrderViewModel by lazy { ViewModelProviders.of(this).get(OrderViewModel::class.java) }

    /**
     * 定位器
     */
    val locationManager: com.melrivex.lpconsignor.manager.LocationManager by lazy { com.melrivex.lpconsignor.manager.LocationManager(MyApplication.instance) }

    /**
     * 网络监听广播
     */
    val netWorkBroadcast = MyNetWorkBroadcast()

    /**
     * gps 广播
     */
    val gpsBroadcast = MyGPSBroadcast()
    /**
     * gpsDialog
     */
    var gpsDialog: GPSTipDialog? = null

    /**
     * 是否第一次打开app
     */
    var isFirstOpenApp = true

    /**
     * 视图绑定
     */
    override fun onInitViewDataBinding(binding: ActMainBinding) {
        super.onInitViewDataBinding(binding)
        // Gives the layout's data binding the shared MainViewModel instance.
        binding.viewModel = viewModel
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, not only on creation, so coming back to this screen repeats
        // both the AppManager call and the version request; exceptions thrown while the request is
        // being built are swallowed so they cannot stop the screen.
        AppManager.finishOtherActivity(MainActivity::class.java)
        try {
            checkVersion()
        } catch (e: Exception) {

        }
    }

    override fun onStop() {
        // The GPS tip is dismissed whenever the screen leaves the foreground; it reappears only
        // when a later GPSProviderEvent reports GPS as off.
        if (gpsDialog != null) {
            if (gpsDialog!!.isShow()) {
                gpsDialog!!.dismiss()
            }
        }
        super.onStop()
    }

    /**
     * 组件初始化
     */
    override fun onInitComponent() {
        super.onInitComponent()

        //网络监听
        netWorkBroadcast.register(this)

        //gps监听
        gpsBroadcast.register(this)

        //显示主页
        supportFragmentManager.beginTransaction().replace(R.id.fl, mainFHFragment).commit()

        //获取全部分类数据
        serviceViewModel.getServiceCategoryAll()

        //获取用户信息
        userViewModel.getUserInfo(false)

        // This is the system LocationManager, a different type from the locationManager field,
        // which is why that field is declared with its fully qualified name.
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Publishes the current GPS state once at startup, so this activity's own
        // onGPSProviderEvent handler can show the tip dialog right away when GPS is already off.
        EventBus.getDefault().post(GPSProviderEvent(manager.isProviderEnabled(LocationManager.GPS_PROVIDER)))

        //开始定位
        locationManager.startLocation(true)
    }

    /**
     * 初始化监听
     */
    override fun onInitListener() {
        super.onInitListener()
        //bottom bar 标签点击监听事件
        findViewById<RadioGroup>(R.id.rg_bottom_bar).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // Both branches replace the container's content with the same lazily created
                // fragment object, so each tab keeps one fragment instance across switches.
                findViewById<RadioButton>(R.id.rb_fh_tab).id -> {
                    supportFragmentManager.beginTransaction().replace(R.id.fl, mainFHFragment).commit()
                }

                findViewById<RadioButton>(R.id.rb_me_tab).id -> {
                    supportFragmentManager.beginTransaction().replace(R.id.fl, mainMeFragment).commit()
                }

                else -> {
                }
            }
        }

    }

    /**
     * 监听返回
     */
    override fun onBackPressed() {
        // Exit needs two presses within 2000 ms. For example, a press at 10000 stores the time and
        // shows a toast; a press at 11500 gives 1500, so the activity exits; a press at 12500
        // instead gives 2500, shows the toast again and restarts the window. Because the stored
        // time starts at 0, the first press always shows the toast.
        if (System.currentTimeMillis() - lastTimePressed < 2000) {
            super.onBackPressed()
        } else {
            lastTimePressed = System.currentTimeMillis()
            ToastUtil.show(R.string.click_agin_exit)
        }
    }

    /**
     * gps 开启状态监听事件
     */
    @Subscribe
    fun onGPSProviderEvent(event: GPSProviderEvent) {
        // When GPS is on, an open tip is closed; every off event builds and shows a fresh dialog,
        // and gpsDialog then refers to that newest one.
        if (event.isGpsProvider) {
            if (gpsDialog != null) {
                if (gpsDialog!!.isShow()) {
                    gpsDialog!!.dismiss()
                }
            }
        } else {
            gpsDialog = GPSTipDialog.newInstance()
            gpsDialog!!.show(supportFragmentManager, "gpsDialog")
        }
    }

    /**
     * 接收 网络连接状态监听事件
     */
    @Subscribe
    fun onNetWorkConnectEvent(event: NetWorkConnectEvent) {
        // A disconnect does nothing; a reconnect repeats the same two loads that onInitComponent
        // starts.
        if (event.isConnected) {
            //重新获取全部分类数据
            serviceViewModel.getServiceCategoryAll()

            //重新获取用户信息
            userViewModel.getUserInfo(false)
        }
    }

    /**
     * 接收极光推送审核状态变更事件
     */
    @Subscribe
    fun onAuditStatusChangeForJPushEvent(event: AuditStatusChangeForJPushEvent) {
        //重新获取用户信息
        userViewModel.getUserInfo(false)
    }

    /**
     * 接收取消订单事件
     */
    @Subscribe
    fun onCancelOrderEvent(event: CancelOrderEvent) {
        // The order id is passed both to the dialog and to DialogManager as the key it shows the
        // dialog under.
        val dialog = CancelOrderDialog.newInstance(event.orderId)
        DialogManager.show(dialog, event.orderId)
    }

    /**
     * 监听认证提交成功
     */
    @Subscribe
    fun onAuthSubmitSuccessEvent(event: AuthSubmitSuccessEvent) {
        //重新获取用户信息
        userViewModel.getUserInfo(true)
    }

    /**
     * 检查最新版本
     */
    fun checkVersion() {
        // Sends a POST to the version endpoint under BASE_URL with platform headers and type=user;
        // a failed request falls into the empty failure callback, so nothing is shown.
        AllenVersionChecker.getInstance().requestVersion()
                .setHttpHeaders(HttpHeaders().apply {
                    put("platform", "android")
                    put("app-platform", "user")
                })
                .setRequestMethod(HttpRequestMethod.POST)
                .setRequestParams(HttpParams().apply {
                    put("type", "user")
                })
                .setRequestUrl("${Constant.BASE_URL}api/v1.common.common/version")
                .request(object : RequestVersionListener {
                    override fun onRequestVersionFailure(message: String?) {

                    }

                    // Expects a JSON body whose data object holds content, downloadurl and
                    // newversion. A null or non-JSON result, or a missing key, makes the org.json
                    // calls throw. Returning UIData gives the library a dialog to show; returning
                    // null shows nothing.
                    override fun onRequestVersionSuccess(downloadBuilder: DownloadBuilder?, result: String?): UIData? {
                        Logger.d("版本更新信息：", result ?: "")
                        val json = JSONObject(result ?: "")
                        val obj = json.getJSONObject("data")
                        val content = obj.getString("content")
                        val downloadUrl = obj.getString("downloadurl")
                        val newVersion = obj.getString("newversion")
                        // Offers an update only when the installed version sorts lower. For
                        // example, installed 1.2.9 against server 1.10.0 compares 2 with 10 in the
                        // second segment, gives a negative result, and builds the dialog.
                        if (compareVersion(getVersion(), newVersion) < 0) {
                            return UIData.create().setDownloadUrl(downloadUrl).setTitle("有新版本").setContent(content)
                        }
                        return null
                    }
                })
                .executeMission(this)
    }

    /**
     * 获取版本号
     */
    fun getVersion(): String {
        try {
            val manager = packageManager
            val info = manager.getPackageInfo(packageName, 0)
            // versionName comes from the manifest; any failure is printed and turned into an empty
            // string.
            return info.versionName
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * 按段比较版本号
     */
    private fun compareVersion(a: String, b: String): Int {
        // Compares dot-separated segments in order, filling a missing segment with "0" so that
        // "1.2" equals "1.2.0". Segments that both parse as Int are compared as numbers, otherwise
        // as strings, so "1.2a" against "1.2b" compares "2a" with "2b". Only the sign of the
        // result matters to the caller.
        val pa = a.split(".")
        val pb = b.split(".")
        for (i in 0 until maxOf(pa.size, pb.size)) {
            val x = pa.getOrElse(i) { "0" }
            val y = pb.getOrElse(i) { "0" }
            val nx = x.toIntOrNull()
            val ny = y.toIntOrNull()
            val c = if (nx != null && ny != null) nx.compareTo(ny) else x.compareTo(y)
            // The first differing segment decides the result; later segments are never read.
            if (c != 0) return c
        }
        return 0
    }

    override fun onDestroy() {
        // Unregisters both broadcasts, stops location and clears ServiceCategoryViewModel's shared
        // category map, undoing what onInitComponent set up.
        super.onDestroy()
        netWorkBroadcast.unRegister(this)
        gpsBroadcast.unRegister(this)
        locationManager.stopLocation()
        ServiceCategoryViewModel.clearServiceCategoryAllMap()
    }
}
