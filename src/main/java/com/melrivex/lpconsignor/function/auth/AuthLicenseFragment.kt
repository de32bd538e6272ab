package com.melrivex.lpconsignor.function.auth

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.widget.ImageView
import com.luck.picture.lib.PictureSelector
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseFragment
import com.melrivex.lpconsignor.databinding.FragAuthLicenseBinding
import com.melrivex.lpconsignor.function.auth.mvvm.AuthViewModel
import com.melrivex.lpconsignor.function.dialog.SelectPictureDialog
import com.melrivex.lpconsignor.manager.CameraManager
import com.melrivex.lpconsignor.manager.CropRatio
import com.melrivex.lpconsignor.manager.GlideManager

/**
 * The licence part of the authentication form: ID card front, ID card back and business licence
 * pictures. It shares AuthViewModel with AuthActivity, so the picked local paths are what the
 * activity's submit uploads.
 */
class AuthLicenseFragment : BaseFragment<FragAuthLicenseBinding>() {

    /**
     * Scoped to the activity so it is the instance AuthActivity submits from. Throws if first read
     * before the fragment is attached.
     */
    val viewModel: AuthViewModel by lazy {
        ViewModelProviders.of(activity!!).get(AuthViewModel::class.java)
    }

    /**
     * Which picture the open picker fills; one image, no crop, results back to this fragment.
     */
    var curPictureType = TYPE_ID_CARD_FRONT

    val selectPictureDialog by lazy {
        // Created on the first click and then reused for every picture slot.
        SelectPictureDialog.showCameraAndPhoto(activity, this, 1, CropRatio.NO_CROP)
    }

    override fun onLayoutId(): Int = R.layout.frag_auth_license

    override fun onInitListener() {
        super.onInitListener()
        // view!! holds only once the fragment's view exists, which onInitListener relies on.
        view!!.findViewById<ImageView>(R.id.iv_id_card_front).setOnClickListener { selectPicture(TYPE_ID_CARD_FRONT) }
        view!!.findViewById<ImageView>(R.id.iv_id_card_back).setOnClickListener { selectPicture(TYPE_ID_CARD_BACK) }
        view!!.findViewById<ImageView>(R.id.iv_business_license).setOnClickListener { selectPicture(TYPE_BUSINESS_LICENSE) }
    }

    override fun onRefreshUi() {
        super.onRefreshUi()
        // Shows what was picked before, e.g. after the view was recreated.
        showPicture(viewModel.idCardFrontPath.get(), R.id.iv_id_card_front)
        showPicture(viewModel.idCardBackPath.get(), R.id.iv_id_card_back)
        showPicture(viewModel.companyBusinessPath.get(), R.id.iv_business_license)
    }

    private fun selectPicture(type: Int) {
        // Must be set before the picker opens, since onActivityResult routes the single result by
        // this value.
        curPictureType = type
        selectPictureDialog.show()
    }

    private fun showPicture(path: String?, ivId: Int) {
        // A null or empty path leaves the placeholder image untouched.
        if (!path.isNullOrEmpty()) {
            GlideManager.loadPicture(path, view!!.findViewById<ImageView>(ivId))
        }
    }

    /**
     * Camera and album both answer with RESULT_CODE_ADD_CAMERA; a cancelled pick changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || requestCode != CameraManager.RESULT_CODE_ADD_CAMERA) return
        val selectPhotoList = PictureSelector.obtainMultipleResult(data)
        // An empty result list means nothing was picked, and every slot is left as it was.
        if (selectPhotoList.isEmpty()) return
        // A compressed copy is used when there is one, as for the avatar.
        val path = if (selectPhotoList[0].isCompressed) selectPhotoList[0].compressPath else selectPhotoList[0].path
        // Any other type is ignored, and the path is dropped.
        when (curPictureType) {
            TYPE_ID_CARD_FRONT -> {
                viewModel.idCardFrontPath.set(path)
                showPicture(path, R.id.iv_id_card_front)
            }
            TYPE_ID_CARD_BACK -> {
                viewModel.idCardBackPath.set(path)
                showPicture(path, R.id.iv_id_card_back)
            }
            TYPE_BUSINESS_LICENSE -> {
                viewModel.companyBusinessPath.set(path)
                showPicture(path, R.id.iv_business_license)
            }
        }
    }

    companion object {
        /**
         * These values only tell the slots apart, within this fragment.
         */
        const val TYPE_ID_CARD_FRONT = 1
        const val TYPE_ID_CARD_BACK = 2
        const val TYPE_BUSINESS_LICENSE = 3

        fun newInstance(): AuthLicenseFragment = AuthLicenseFragment()
    }
}
