/*
 * Builds the "me" tab: it binds MainMeViewModel to the layout, wires each menu row to a screen or
 * dialog, and shows the user's name, avatar and membership status. The display data comes through
 * LiveData: the app-wide user bean from MyApplication and the membership list from VipViewModel,
 * both observed in onRefreshUi, which also starts the first membership fetch. User info is
 * requested once in onInitData and again whenever an EventBus event reports a reconnect, an auth
 * submission or a pay password change. Every view!! call needs the fragment's view to exist when
 * the hook runs, otherwise it throws.
 */
package com.melrivex.lpconsignor.function.main

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.valbeto.frame.base.utils.AppIntentUtils
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.MyApplication
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseFragment
import com.melrivex.lpconsignor.databinding.FragMainMeBinding
import com.melrivex.lpconsignor.function.aboutus.AboutUsActivity
import com.melrivex.lpconsignor.function.feedback.FeedbackActivity
import com.melrivex.lpconsignor.function.article.ArticleListActivity
import com.melrivex.lpconsignor.function.auth.event.AuthSubmitSuccessEvent
import com.melrivex.lpconsignor.function.insurance.InsuranceRecordActivity
import com.melrivex.lpconsignor.function.login.LogoutDialogFragment
import com.melrivex.lpconsignor.function.main.mvvm.MainMeViewModel
import com.melrivex.lpconsignor.function.pay.event.ForgetPayPswSuccessEvent
import com.melrivex.lpconsignor.function.pay.event.ResetPayPswSuccessEvent
import com.melrivex.lpconsignor.function.pay.event.SetPayPswSuccessEvent
import com.melrivex.lpconsignor.function.user_info.UserInfoActivity
import com.melrivex.lpconsignor.function.user_info.mvvm.UserInfoViewModel
import com.melrivex.lpconsignor.function.vip.MyVipActivity
import com.melrivex.lpconsignor.function.vip.mvvm.VipViewModel
import com.melrivex.lpconsignor.function.wallet.WalletActivity
import com.melrivex.lpconsignor.manager.AuthManager
import com.melrivex.lpconsignor.manager.DialogManager
import com.melrivex.lpconsignor.manager.GlideManager
import com.melrivex.lpconsignor.manager.TimeStampUtils
import com.melrivex.lpconsignor.receiver.event.NetWorkConnectEvent

import org.greenrobot.eventbus.Subscribe

class MainMeFragment : BaseFragment<FragMainMeBinding>() {
    /**
     * Each view model is scoped to this fragment and created lazily on first use, so binding,
     * click handlers and observers share one instance for the fragment's lifetime.
     */
    val viewModel by lazy { ViewModelProviders.of(this).get(MainMeViewModel::class.java) }
    val userViewModel by lazy { ViewModelProviders.of(this).get(UserInfoViewModel::class.java) }
    /**
     * One dialog instance is reused by every logout click.
     */
    val logoutDialogFragment by lazy { LogoutDialogFragment() }
    val vipViewModel by lazy { ViewModelProviders.of(this).get(VipViewModel::class.java) }

    override fun onInitBinding(binding: FragMainMeBinding) {
        super.onInitBinding(binding)
        binding.viewModel = viewModel
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        viewModel.topBarTitle.set("我的")

        //去除顶部左边按钮
        view!!.findViewById<ImageButton>(R.id.ibtn_left).visibility = View.GONE

        // The first user info request; the event handlers below request it again with true.
        userViewModel.getUserInfo(false)
    }

    override fun onInitComponent() {
        super.onInitComponent()
        view!!.findViewById<ImageView>(R.id.btn_user_info).setOnClickListener {
            UserInfoActivity.start(context)
        }
        view!!.findViewById<TextView>(R.id.btn_to_vip_details).setOnClickListener {
            MyVipActivity.start(context)
        }
        view!!.findViewById<TextView>(R.id.btn_auth).setOnClickListener {
            AuthManager.authManager()
        }
        //钱包余额
        view!!.findViewById<TextView>(R.id.btn_balance).setOnClickListener {
            WalletActivity.start(context)
        }
        //保险记录
        view!!.findViewById<TextView>(R.id.btn_insurance_record).setOnClickListener {
            InsuranceRecordActivity.start(context)
        }
        //客服电话
        view!!.findViewById<TextView>(R.id.btn_service).setOnClickListener {
            // A cached, non-empty service number is dialed at once; otherwise an observer is
            // registered and the number is fetched, so the call starts when the response posts a
            // non-empty content.
            if (viewModel.serviceTelModel.value != null && !TextUtils.isEmpty(viewModel.serviceTelModel.value!!.content)) {
                AppIntentUtils.gotoCallNum(this, viewModel.serviceTelModel.value!!.content, false)
            } else {
                viewModel.serviceTelModel.observe(this, Observer {
                    if (it != null && !TextUtils.isEmpty(it.content)) {
                        AppIntentUtils.gotoCallNum(this, viewModel.serviceTelModel.value!!.content, false)
                    }
                })
                // Runs after the observe call, so the observer is already in place for the result.
                viewModel.getServiceTel(true)
            }
        }
        //法律声明
        view!!.findViewById<TextView>(R.id.btn_statement).setOnClickListener {
            ArticleListActivity.start(context, Constant.articleType.TYPE_LAW)
        }
        //使用说明
        view!!.findViewById<TextView>(R.id.btn_help).setOnClickListener {
            ArticleListActivity.start(context, Constant.articleType.TYPE_USE_HELP)
        }
        //意见反馈
        view!!.findViewById<TextView>(R.id.btn_feedback).setOnClickListener {
            gotoActivityNotClose(FeedbackActivity::class.java, null)
        }
        //关于我们
        view!!.findViewById<TextView>(R.id.btn_about_me).setOnClickListener {
            gotoActivityNotClose(AboutUsActivity::class.java, null)
        }
        //退出登录
        view!!.findViewById<TextView>(R.id.btn_exit).setOnClickListener {
            DialogManager.show(logoutDialogFragment, "logoutDialogFragment")
        }
    }

    override fun onInitListener() {
        super.onInitListener()
    }

    override fun onRefreshUi() {
        super.onRefreshUi()
        // Tied to this fragment's lifecycle, so LiveData stops delivering once it is destroyed; a
        // null user bean leaves the name and avatar unchanged.
        MyApplication.userBeanLiveData.observe(this, Observer {
            if (it != null) {
                viewModel.userName.set(it.realname)

                val avatar = it.avatar
                val iv_avatar = view!!.findViewById<ImageView>(R.id.iv_avatar)
                GlideManager.loadAvatar(avatar, iv_avatar)
            }
        })
        // Only the first list element decides the label; an empty list shows not activated and a
        // null value changes nothing.
        vipViewModel.myVip.observe(this, Observer {
            if (it != null) {
                if (!it.isEmpty()) {
                    val myVipModel = it[0]
                    //通过剩余次数和到期时间判断是否有效
                    if (!TextUtils.isEmpty(myVipModel.surplus_number) && myVipModel.surplus_number.toInt() > 0
                            && myVipModel.expiry_time.toLong() > TimeStampUtils.getCurTimeStamp()) {
                        view!!.findViewById<TextView>(R.id.tv_status).text = "已开通"
                    } else {
                        view!!.findViewById<TextView>(R.id.tv_status).text = "未开通"
                    }
                } else {
                    view!!.findViewById<TextView>(R.id.tv_status).text = "未开通"
                }
            }
        })
        // Fetched after the observer is registered so the first result updates the label.
        vipViewModel.getMyVip(false, false, false)
    }

    override fun onLayoutId(): Int = R.layout.frag_main_me

    override fun onSetEventBus(): Boolean = true

    @Subscribe
    fun onNetWorkConnectEvent(event: NetWorkConnectEvent) {
        // Disconnect events are ignored; a reconnect refreshes both user info and membership.
        if (event.isConnected) {
            userViewModel.getUserInfo(true)
            vipViewModel.getMyVip(false, false, false)
        }
    }

    @Subscribe
    fun onAuthSubmitSuccessEvent(event: AuthSubmitSuccessEvent) {
        // Auth and pay password events refresh only user info, not membership status.
        userViewModel.getUserInfo(true)
    }

    @Subscribe
    fun onResetPayPswSuccessEvent(event: ResetPayPswSuccessEvent) {
        userViewModel.getUserInfo(true)
    }

    @Subscribe
    fun onSetPayPswSuccessEvent(event: SetPayPswSuccessEvent) {
        userViewModel.getUserInfo(true)
    }

    @Subscribe
    fun onForgetPayPswSuccessEvent(event: ForgetPayPswSuccessEvent) {
        userViewModel.getUserInfo(true)
    }
}
