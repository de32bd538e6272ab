/*
 * Shows and edits the signed-in user's profile and links to the login-password and
 * payment-password screens. On init it observes MyApplication.userBeanLiveData and copies each
 * non-null user into the data-bound UserInfoViewModel fields and a few views. It then asks
 * userViewModel to fetch the user info, and it fetches again after a network reconnect and after
 * each of three payment-password success events. Picking a gender or a picture changes only local
 * state. That state goes to the view model's save only when the save button is pressed, together
 * with the phone number held in loginViewModel.
 */
package com.melrivex.lpconsignor.function.user_info

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.MyApplication
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.api.model.UserInfoModel
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.databinding.ActUserInfoBinding
import com.melrivex.lpconsignor.function.dialog.SelectPictureDialog
import com.melrivex.lpconsignor.function.login.SetPswActivity
import com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel
import com.melrivex.lpconsignor.function.pay.ResetPayPswActivity
import com.melrivex.lpconsignor.function.pay.SetPayPswActivity
import com.melrivex.lpconsignor.function.pay.event.ForgetPayPswSuccessEvent
import com.melrivex.lpconsignor.function.pay.event.ResetPayPswSuccessEvent
import com.melrivex.lpconsignor.function.pay.event.SetPayPswSuccessEvent
import com.melrivex.lpconsignor.function.user_info.mvvm.UserInfoViewModel
import com.melrivex.lpconsignor.manager.CropRatio
import com.melrivex.lpconsignor.manager.GlideManager
import com.melrivex.lpconsignor.receiver.event.NetWorkConnectEvent

import com.valbeto.frame.base.utils.permissions.PermsCallBack
import com.valbeto.frame.base.utils.permissions.PermsUtils
import com.valbeto.frame.base.utils.permissions.perms.RequestCameraPermsTask

import org.greenrobot.eventbus.Subscribe

class UserInfoActivity : BaseActivity<ActUserInfoBinding>() {

    companion object {
        fun start(context: Context) {
            // A repeated tap on the "UserInfoActivity" key returns early, so the screen is not
            // launched twice.
            if (isDoubleClick("UserInfoActivity")) {
                return
            }
            val bundle = Bundle()
            val intent = Intent(context, UserInfoActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Created lazily on the first tap, after camera permission is granted.
     */
    val selectPictureDialog by lazy {
        SelectPictureDialog.showCameraAndPhoto(this, null, 1, CropRatio.CROP_1POINT1)
    }
    /**
     * Reuses the picture dialog with two labels as a gender picker: the first button is man, the
     * second is woman and the last only closes it.
     */
    val selectSexDialog by lazy {
        SelectPictureDialog(this, R.style.my_dialog, getString(R.string.man), getString(R.string.woman))
    }
    val loginViewModel: LoginViewModel by lazy {
        ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }
    /**
     * Comes from the same ViewModelProviders owner and class as binding.viewModel in
     * onInitViewDataBinding, so both name one instance.
     */
    val userViewModel: UserInfoViewModel by lazy {
        ViewModelProviders.of(this).get(UserInfoViewModel::class.java)
    }
    /**
     * Holds the latest user's pay_password; empty means no payment password is set yet, which
     * picks the hint and the set or reset screen.
     */
    var pay_password = ""

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        binding.viewModel!!.topBarTitle.set(getString(R.string.user_info))
        findViewById<ImageView>(R.id.iv_phone).visibility = View.GONE
        findViewById<TextView>(R.id.text_phone).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.btn_clear_text_iv).visibility = View.GONE

        // The observer is tied to this activity's lifecycle; a null user is skipped, so the views
        // keep their previous values.
        MyApplication.userBeanLiveData.observe(this, Observer<UserInfoModel?> { userBean ->
            if (userBean == null) return@Observer
            pay_password = userBean.pay_password
            GlideManager.loadAvatar(userBean.avatar, findViewById<ImageView>(R.id.iv_avatar))
            // The gender number is stored as a string, matching the "1" and "2" the sex dialog
            // writes.
            binding.viewModel!!.sexPosition.set(userBean.gender.toString())
            // Any gender other than Constant.sex.man is shown with the woman label.
            if (Constant.sex.man == userBean.gender) {
                findViewById<TextView>(R.id.tv_sex).text = getString(R.string.man)
            } else {
                findViewById<TextView>(R.id.tv_sex).text = getString(R.string.woman)
            }
            binding.viewModel!!.userName.set(userBean.nickname)
            binding.viewModel!!.userRealName.set(userBean.realname)
            findViewById<TextView>(R.id.tv_name).text = userBean.realname
            binding.viewModel!!.avatarUrlOrPath.set(userBean.avatar)
            binding.viewModel!!.phoneNum.set(userBean.mobile)
            binding.viewModel!!.licensePlateNumber.set(userBean.license_plate)
            binding.viewModel!!.address.set(userBean.bio)
            // TextUtils.isEmpty treats null and "" alike, so the plate row is hidden for both.
            if (!TextUtils.isEmpty(userBean.license_plate)) {
                findViewById<ConstraintLayout>(R.id.layout_license_plate_number).visibility = View.VISIBLE
            } else {
                findViewById<ConstraintLayout>(R.id.layout_license_plate_number).visibility = View.GONE
            }

            // Copied into loginViewModel because the save button reads the phone from there.
            loginViewModel.phoneNum.set(userBean.mobile)
            if (TextUtils.isEmpty(pay_password)) {
                findViewById<TextView>(R.id.tv_btn_change_pay_psw_tip).setHint("请设置密码")
            } else {
                findViewById<TextView>(R.id.tv_btn_change_pay_psw_tip).setHint(getString(R.string.change_psw))
            }
        })
        // Called after the observer is registered, so the fetched user reaches the code above.
        userViewModel.getUserInfo(true)
    }

    override fun onInitComponent() {
        super.onInitComponent()

    }

    override fun onInitListener() {
        super.onInitListener()
        // Touching selectSexDialog here creates it; choices update only sexPosition and the label
        // until save.
        selectSexDialog!!.setOnCallbackListener(object : SelectPictureDialog.OnCallbackListener {
            override fun onFirstBtnClick() {
                binding.viewModel!!.sexPosition.set("1")
                findViewById<TextView>(R.id.tv_sex).text = getString(R.string.man)
                selectSexDialog!!.dismiss()
            }

            override fun onSecondBtnClick() {
                binding.viewModel!!.sexPosition.set("2")
                findViewById<TextView>(R.id.tv_sex).text = getString(R.string.woman)
                selectSexDialog!!.dismiss()
            }

            override fun onLastBtnClick() {
                selectSexDialog!!.dismiss()
            }
        })

        findViewById<View>(R.id.btn_sex).setOnClickListener {
            selectSexDialog!!.show()
        }

        findViewById<View>(R.id.btn_avatar).setOnClickListener {
            // The picture dialog opens only from the all-granted callback; if permission is
            // refused, nothing is shown.
            PermsUtils.requestCameraPerms(this, RequestCameraPermsTask(this, "", true, object : PermsCallBack {
                override fun allPermsGranted(requestCode: Int, perms: Array<String>) {
                    selectPictureDialog.show()
                }
            }))

        }

        findViewById<View>(R.id.btn_set_psw).setOnClickListener {
            SetPswActivity.start(this)
        }

        // With no payment password this opens the set screen, otherwise the reset screen; both
        // lead back through the events below.
        findViewById<ConstraintLayout>(R.id.btn_change_pay_psw).setOnClickListener {
            if (TextUtils.isEmpty(pay_password)) {
                SetPayPswActivity.start(this)
            } else {
                ResetPayPswActivity.start(this)
            }
        }

        findViewById<Button>(R.id.btn_save).setOnClickListener {
            // The phone comes from loginViewModel, which the user observer fills.
            binding.viewModel!!.save(loginViewModel.phoneNum.get()!!)
        }
    }

    override fun onLayoutId(): Int {
        return R.layout.act_user_info
    }

    override fun onSetEventBus(): Boolean {
        return true
    }

    override fun onInitViewDataBinding(binding: ActUserInfoBinding) {
        super.onInitViewDataBinding(binding)
        // Binds the same UserInfoViewModel instance used by userViewModel, so fields set here and
        // fetch results share state.
        binding.setViewModel(ViewModelProviders.of(this).get(UserInfoViewModel::class.java))
        binding.setLoginViewModel(loginViewModel)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the picture selector is handled; any other result leaves
        // the avatar unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择
            val selectList = PictureSelector.obtainMultipleResult(data)
            // Only the first selected item is used, and its compressed path is both previewed and
            // stored in avatarUrlOrPath, which replaces the remote URL.
            GlideManager.loadAvatar(selectList[0].compressPath, findViewById<ImageView>(R.id.iv_avatar))
            binding.viewModel!!.avatarUrlOrPath.set(selectList[0].compressPath)
        }
    }

    @Subscribe
    fun onNetWork(netWorkConnectEvent: NetWorkConnectEvent) {
        // Only a change to connected triggers a refetch; a disconnect is ignored.
        if (netWorkConnectEvent.isConnected) {
            //无网 -> 有网
            userViewModel.getUserInfo(true)
        }
    }

    @Subscribe
    fun onResetPayPswSuccessEvent(resetPayPswSuccessEvent: ResetPayPswSuccessEvent) {
        // Refetching refreshes pay_password, so the hint and the set-or-reset choice follow the
        // new state.
        userViewModel.getUserInfo(true)
    }

    @Subscribe
    fun onSetPayPswSuccessEvent(setPayPswSuccessEvent: SetPayPswSuccessEvent) {
        userViewModel.getUserInfo(true)
    }

    @Subscribe
    fun onForgetPayPswSuccessEvent(forgetPayPswSuccessEvent: ForgetPayPswSuccessEvent) {
        userViewModel.getUserInfo(true)
    }
}
