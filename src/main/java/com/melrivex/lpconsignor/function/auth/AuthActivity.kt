/*
 * Hosts the certification form: it binds an AuthViewModel to the layout, puts AuthLicenseFragment
 * into the R.id.fl container, and wires up the avatar and submit buttons. Tapping the avatar
 * button shows a picture dialog. The chosen image comes back through onActivityResult, where its
 * compressed path is written to the view model and shown in iv_avatar. Submitting calls
 * viewModel.submitInfo(), and an AuthSubmitSuccessEvent received over EventBus finishes the
 * screen. The companion keeps the selected car model and car length IDs in Hawk under fixed keys,
 * and onDestroy deletes both, so those selections last only while this activity lives.
 */
package com.melrivex.lpconsignor.function.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.arch.lifecycle.ViewModelProviders
import com.luck.picture.lib.PictureSelector
import com.orhanobut.hawk.Hawk
import com.valbeto.frame.base.utils.AppManager
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.databinding.ActAuthBinding
import com.melrivex.lpconsignor.function.auth.event.AuthSubmitSuccessEvent
import com.melrivex.lpconsignor.function.auth.mvvm.AuthViewModel
import com.melrivex.lpconsignor.function.dialog.SelectPictureDialog
import com.melrivex.lpconsignor.manager.CameraManager
import com.melrivex.lpconsignor.manager.CropRatio
import com.melrivex.lpconsignor.manager.GlideManager
import com.melrivex.lpconsignor.manager.PickerViewManager
import kotlinx.android.synthetic.main.act_auth.*
import org.greenrobot.eventbus.Subscribe

class AuthActivity : BaseActivity<ActAuthBinding>() {

    /**
     * The ViewModel is scoped to this activity and fetched on first use; onInitViewDataBinding
     * hands the same instance to the binding, so binding.viewModel and viewModel refer to one
     * object.
     */
    val viewModel: AuthViewModel by lazy {
        ViewModelProviders.of(this).get(AuthViewModel::class.java)
    }

    val authLicenseFragment: AuthLicenseFragment by lazy {
        AuthLicenseFragment.newInstance()
    }

    val pickerViewManager: PickerViewManager<String> by lazy {
        PickerViewManager<String>(this)
    }

    val selectPictureDialog by lazy {
        // Built lazily, so the dialog is only created the first time the avatar button is tapped.
        SelectPictureDialog.showCameraAndPhoto(this, null, 1, CropRatio.CROP_1POINT1)
    }


    override fun onLayoutId(): Int {
        return R.layout.act_auth
    }

    /**
     * Returning true opts this activity into EventBus, which onAuthSubmitSuccessEvent needs in
     * order to receive events.
     */
    override fun onSetEventBus(): Boolean {
        return true
    }

    override fun onInitViewDataBinding(binding: ActAuthBinding) {
        super.onInitViewDataBinding(binding)
        binding.viewModel = viewModel
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        viewModel.topBarTitle.set("我要认证")
    }

    override fun onInitComponent() {
        super.onInitComponent()

        supportFragmentManager.beginTransaction().replace(R.id.fl, authLicenseFragment).commit()
    }

    override fun onInitListener() {
        super.onInitListener()

        btn_select_avatar.setOnClickListener {
            selectPictureDialog!!.show()
        }

        btn_submit.setOnClickListener {
            viewModel.submitInfo()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both Hawk entries are deleted here, so a later visit starts with the getters returning
        // empty strings.
        clearSelectedCarModelId()
        clearSelectedCarLengthID()
    }

    @Subscribe
    fun onAuthSubmitSuccessEvent(event: AuthSubmitSuccessEvent) {
        AppManager.finishActivity(AuthActivity::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored, and only the camera/photo request code is handled; of the
        // returned list, only the first item's compressed path is used.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                CameraManager.RESULT_CODE_ADD_CAMERA -> {
                    val selectPhotoList = PictureSelector.obtainMultipleResult(data)
                    binding.viewModel!!.avatarPath.set(selectPhotoList[0].compressPath)
                    GlideManager.loadAvatarForRadius(selectPhotoList[0].compressPath, iv_avatar)
                }
            }
        }
    }


    companion object {

        // Hawk storage keys for the selected car model and car length
        val KEY_CAR_MODEL = "key_car_model"
        val KEY_CAR_LENGTH = "key_car_length"

        fun start(context: Context) {
            val bundle = Bundle()
            val intent = Intent(context, AuthActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        fun saveSelectedCarModelId(service_category_id: String) {
            Hawk.put(KEY_CAR_MODEL, service_category_id)
        }

        /**
         * Falls back to an empty string when nothing is stored under the key.
         */
        fun getSelectedCarModelId(): String {
            return Hawk.get(KEY_CAR_MODEL, "")
        }

        fun clearSelectedCarModelId() {
            Hawk.delete(KEY_CAR_MODEL)
        }

        fun saveSelectedCarLengthId(service_category_id: String) {
            Hawk.put(KEY_CAR_LENGTH, service_category_id)
        }

        fun getSelectedCarLengthID(): String {
            return Hawk.get(KEY_CAR_LENGTH, "")
        }

        fun clearSelectedCarLengthID() {
            Hawk.delete(KEY_CAR_LENGTH)
        }
    }
}
