/*
 * Shows one vehicle picture. newInstance stores the model id and the picture URL in the arguments,
 * and the URL is loaded into iv_freight_car both at data init and on each UI refresh.
 */
package com.melrivex.lpconsignor.function.order

import android.databinding.ViewDataBinding
import android.os.Bundle
import android.widget.ImageView

import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseFragment
import com.melrivex.lpconsignor.manager.GlideManager

class CarPictureFragment : BaseFragment<ViewDataBinding>() {

    val carTypeId by lazy {
        arguments!!.getString(Constant.keys.CAR_MODEL_SERVICE_ID, "0")
    }
    val carTypeUrl by lazy {
        // Falls back to an empty URL when none was stored.
        arguments!!.getString(Constant.keys.CAR_MODEL_SERVICE_PICTURE_URL, "")
    }

    companion object {
        fun newInstance(carModelId: String, carModelIconUrl: String) = CarPictureFragment().apply {
            arguments = Bundle().apply {
                putString(Constant.keys.CAR_MODEL_SERVICE_ID, carModelId)
                putString(Constant.keys.CAR_MODEL_SERVICE_PICTURE_URL, carModelIconUrl)
            }
        }
    }

    override fun onLayoutId(): Int {
        return R.layout.frag_car_picture
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        // view!! requires the fragment's view to exist when this runs.
        GlideManager.loadPicture(carTypeUrl, view!!.findViewById<ImageView>(R.id.iv_freight_car))
    }

    override fun onRefreshUi() {
        super.onRefreshUi()
        // The arguments never change, so a refresh reloads the same URL.
        GlideManager.loadPicture(carTypeUrl, view!!.findViewById<ImageView>(R.id.iv_freight_car))
    }
}
