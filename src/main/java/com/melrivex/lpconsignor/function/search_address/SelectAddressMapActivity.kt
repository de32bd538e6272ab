/*
 * Lets the user choose a province, city and district, then pick a place from search results, and
 * posts the combined choice over EventBus. The companion start methods pack three AreaModel
 * parcelables. onReceiveBundleFromPre turns those with id 0 into nulls in the cur* fields.
 * onInitData then either preloads the area dialog with them or opens it at once. Typing a query or
 * choosing an area calls SearchLocationFragment.searchLocation, and a SelectPoiEvent posts
 * SelectAreaListBeanEvent and closes the activity.
 */
package com.melrivex.lpconsignor.function.search_address

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.widget.TextView
import com.amap.api.services.core.PoiItem
import com.valbeto.frame.base.utils.SoftKeyBoardUtils
import com.valbeto.frame.base.utils.ToastUtil
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.base.SimpleTextWatcher
import com.melrivex.lpconsignor.databinding.ActSearchAddressMapBinding
import com.melrivex.lpconsignor.function.dialog.area_list.AreaDialog
import com.melrivex.lpconsignor.function.dialog.area_list.mvvm.AreaModel
import com.melrivex.lpconsignor.function.search_address.event.SelectAreaListBeanEvent
import com.melrivex.lpconsignor.function.search_address.event.SelectPoiEvent
import com.melrivex.lpconsignor.function.search_address.mvvm.SelectAddressViewModel
import com.melrivex.lpconsignor.manager.DialogManager
import com.melrivex.lpconsignor.widget.MyEditTextLimitEMojiInput
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * @Describe 高德地图
 */
class SelectAddressMapActivity : BaseActivity<ActSearchAddressMapBinding>() {

    /**
     * Null means not yet chosen; onSelectPoiEvent will not post until all three are set.
     */
    var curSelectProvince: AreaModel? = null
    var curSelectCity: AreaModel? = null
    var curSelectDistricts: AreaModel? = null

    /**
     * Holds the latest place from SelectPoiEvent, stored even when the event is then rejected.
     */
    var curPoiItem: PoiItem? = null

    /**
     * Lazy, so the instance added in onInitComponent is the same one that later searches run
     * against.
     */
    val selectAddressFragment by lazy {
        SearchLocationFragment()
    }

    /**
     * One lazy dialog instance serves both the first automatic display and later taps on the city
     * button.
     */
    val selectAreaDialog by lazy {
        AreaDialog(true, true, object : AreaDialog.OnSelectAreaListener {
            override fun selectArea(province: AreaModel?, city: AreaModel?, districts: AreaModel?) {
                // A partial pick is ignored, so the earlier selection and the button text stay as
                // they were.
                if (province == null || city == null || districts == null) return

                curSelectProvince = province
                curSelectCity = city
                curSelectDistricts = districts

                val btnCity = findViewById<TextView>(R.id.btn_city)
                // After a pick the button shows the district name, while onInitData shows the city
                // name.
                btnCity.text = curSelectDistricts!!.name

                val etLocation = findViewById<MyEditTextLimitEMojiInput>(R.id.et_search_location)
                // Reruns the search for the newly chosen area with the current query text, even
                // when that text is empty.
                selectAddressFragment.searchLocation(
                    etLocation.text.toString(),
                    curSelectProvince!!.name,
                    curSelectCity!!.name,
                    districtsName,
                    1
                )
            }
        })
    }

    override fun onReceiveBundleFromPre(bundle: Bundle) {
        super.onReceiveBundleFromPre(bundle)
        // The bundle must hold all three keys; a missing entry makes the non-null cast throw.
        val province = bundle.getParcelable<Parcelable>(PROVINCE) as AreaModel
        val city = bundle.getParcelable<Parcelable>(CITY) as AreaModel
        val districts = bundle.getParcelable<Parcelable>(DISTRICTS) as AreaModel

        // 转换id 为0的为空bean
        curSelectProvince = if (province.id != 0L)  province else null
        // An id of 0 marks an empty placeholder; for example, a city with id 0 becomes null, so
        // the dialog is shown on start.
        curSelectCity = if (city.id != 0L) city else null
        curSelectDistricts = if (districts.id != 0L) districts else null
    }

    override fun onInitViewDataBinding(binding: ActSearchAddressMapBinding) {
        super.onInitViewDataBinding(binding)

        binding.viewModel = ViewModelProviders.of(this).get(SelectAddressViewModel::class.java)
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)

        binding.viewModel!!.topBarTitle.set("选择地址")

        selectAreaDialog.isCancelable = true
        // Only the city decides this branch; province and district are handed to the dialog as
        // they are, possibly null.
        if (!(curSelectCity == null || curSelectCity!!.id == 0L)) {
            selectAreaDialog.curProvince = curSelectProvince
            selectAreaDialog.curCity = curSelectCity
            selectAreaDialog.curDistricts = curSelectDistricts

            val btnCity = findViewById<TextView>(R.id.btn_city)
            // Shows the preset city name on the button.
            btnCity.text = curSelectCity!!.name
        } else {
            // The listener stays on the shared dialog, so after it is set, any later dismissal
            // also finishes the activity.
            selectAreaDialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
                override fun onDismiss(di: DialogInterface?) {
                    finish()
                }
            })
            // With no city known, the area dialog opens immediately; closing it closes the screen.
            DialogManager.show(selectAreaDialog, localClassName)
        }
    }

    override fun onInitComponent() {
        super.onInitComponent()

        // Mounts the search fragment into the container before any search call reaches it.
        supportFragmentManager.beginTransaction().add(
            R.id.fl_search_address,
            selectAddressFragment
        ).commit()
    }

    override fun onInitListener() {
        super.onInitListener()

        val btnCity = findViewById<TextView>(R.id.btn_city)
        val btnCancel = findViewById<TextView>(R.id.btn_cancel)
        val etLocation = findViewById<MyEditTextLimitEMojiInput>(R.id.et_search_location)

        btnCity.setOnClickListener {
            DialogManager.show(selectAreaDialog, localClassName)
        }
        btnCancel.setOnClickListener {
            // Clearing fires afterTextChanged with empty text, which the watcher skips, so no
            // search runs.
            etLocation.text?.clear()
        }
        etLocation.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // A search runs only when a city is set and the text is not empty.
                if (!(curSelectCity == null || TextUtils.isEmpty(s.toString()))) {
                    selectAddressFragment.searchLocation(
                        s.toString(),
                        curSelectProvince!!.name,
                        curSelectCity!!.name,
                        districtsName,
                        1
                    )
                }
            }
        })
    }

    /**
     * Falls back to an empty string when no district is chosen, so searches can still pass a name.
     */
    val districtsName: String
        get() = curSelectDistricts?.name ?: ""

    /**
     * 选择位置
     */
    @Subscribe
    fun onSelectPoiEvent(event : SelectPoiEvent) {
        curPoiItem = event.poiItemi

        // Any missing level shows a toast and keeps the activity open for a new choice.
        if (curSelectProvince == null || curSelectCity == null || curSelectDistricts == null) {
            ToastUtil.show("请重选省市区县")
            return
        }
        // Hides the keyboard before leaving.
        SoftKeyBoardUtils.hideSoftInput(this)

        val instance = EventBus.getDefault()
        // Posts the full selection with the place; receivers get non-null values because of the
        // check above.
        instance.post(
            SelectAreaListBeanEvent(
                curSelectProvince!!,
                curSelectCity!!,
                curSelectDistricts!!,
                curPoiItem!!
            )
        )
        // Closes the screen after the result has been posted.
        finish()
    }

    override fun onLayoutId(): Int {
        return R.layout.act_search_address_map
    }

    override fun onSetEventBus(): Boolean {
        return true
    }

    companion object {
        /**
         * These keys are shared by start and onReceiveBundleFromPre and must match.
         */
        val PROVINCE = "province"
        val CITY = "city"
        val DISTRICTS = "districts"

        fun start(context: Context) {
            // Passes fresh AreaModel instances, so the activity starts without a preset area.
            start(context, AreaModel(), AreaModel(), AreaModel())
        }

        fun start(
            context: Context,
            province: AreaModel,
            city: AreaModel,
            districts: AreaModel
        ) {
            val bundle = Bundle()
            bundle.putParcelable(PROVINCE, province)
            bundle.putParcelable(CITY, city)
            bundle.putParcelable(DISTRICTS, districts)

            val intent = Intent(context, SelectAddressMapActivity::class.java)
            intent.putExtras(bundle)

            context.startActivity(intent)
        }
    }

}
