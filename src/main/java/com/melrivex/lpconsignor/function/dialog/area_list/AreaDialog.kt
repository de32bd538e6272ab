/*
 * Shows a bottom-anchored area picker: the user picks a province, then a city and a district if
 * the flags allow, and the result goes to OnSelectAreaListener. The list itself is the
 * AreaListFragment found in R.id.fl_area. The dialog keeps the picks in curProvince, curCity and
 * curDistricts, copies them into that fragment at start, and shows them in three header views.
 * Tapping a header calls the fragment's matching get...List method. Picks come back as EventBus
 * events, which either move on to the next level or report the result and dismiss.
 */
package com.melrivex.lpconsignor.function.dialog.area_list

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.view.Gravity
import android.view.View

import com.valbeto.frame.base.utils.ScreenUtils
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseDialogFragment
import com.melrivex.lpconsignor.databinding.DialogAreaBinding
import com.melrivex.lpconsignor.function.dialog.area_list.eventbus.NoHaveSelectedAreaListBeanEvent
import com.melrivex.lpconsignor.function.dialog.area_list.eventbus.SelectAreaBeanEvent
import com.melrivex.lpconsignor.function.dialog.area_list.mvvm.AreaModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * isSelectCity decides whether a province pick goes on to the city list, and isSelectDistricts
 * does the same for a city pick. With both false, the first province pick finishes the dialog.
 */
@SuppressLint("ValidFragment")
class AreaDialog(
    var isSelectCity: Boolean,
    var isSelectDistricts: Boolean,
    var onSelectAreaListener: OnSelectAreaListener
) : BaseDialogFragment<DialogAreaBinding>() {

    interface OnSelectAreaListener {
        /**
         * Levels that were not chosen come through as null, so a province-only picker reports
         * (province, null, null).
         */
        fun selectArea(province: AreaModel?, city: AreaModel?, districts: AreaModel?)
    }

    /**
     * Set these before the dialog is shown to preselect a path. After that, they hold the current
     * picks.
     */
    var curProvince: AreaModel? = null
    var curCity: AreaModel? = null
    var curDistricts: AreaModel? = null

    override fun onDialogGravity() = Gravity.BOTTOM

    override fun onSetDialogWidth() = ScreenUtils.getScreenWidth(context!!)

    /**
     * Three quarters of the screen height, e.g. a 1920 px screen gives a 1440 px dialog.
     */
    override fun onSetDialogHeight() = ScreenUtils.getScreenHeight(context!!) * 3 / 4

    override fun onLayoutId() = R.layout.dialog_area

    override fun onSetEventBus() = true

    lateinit var fragment: AreaListFragment

    override fun onInit() {
        super.onInit()

        // The fragment must already be attached to this fragmentManager in R.id.fl_area. The
        // as-cast throws if nothing or another type is found there.
        fragment = fragmentManager!!.findFragmentById(R.id.fl_area) as AreaListFragment
        fragment.curProvinceValue = curProvince
        fragment.curCityValue = curCity
        fragment.curDistrictsValue = curDistricts

        // Must run after the three values above are copied, because it reads them back from the
        // fragment.
        initLayoutData()

        binding.tvProvince.setOnClickListener {
            fragment.getProvinceList()
        }

        binding.tvCity.setOnClickListener {
            fragment.getCityList()
        }

        binding.tvDistricts.setOnClickListener {
            fragment.getDistrictsList()
        }
    }

    private fun initLayoutData() {

        // Checks the fragment's copy but reads the name from curProvince. Right after onInit both
        // hold the same value. The city header only appears if the city level is enabled.
        if (fragment.curProvinceValue != null) {
            binding.tvProvince.visibility = View.VISIBLE
            binding.tvProvince.text = curProvince!!.name

            if (isSelectCity) {
                binding.tvCity.visibility = View.VISIBLE
            }
        }

        // A preset city shows its header even when isSelectCity is false.
        if (fragment.curCityValue != null) {
            binding.tvCity.visibility = View.VISIBLE
            binding.tvCity.text = curCity!!.name

            if (isSelectDistricts) {
                binding.tvDistricts.visibility = View.VISIBLE
            }
        }

        if (fragment.curDistrictsValue != null) {
            binding.tvDistricts.visibility = View.VISIBLE
            binding.tvDistricts.text = curDistricts!!.name
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectAreaBean(event: SelectAreaBeanEvent) {
        // Branches are matched against the fragment's TYPE constants, so event types must use
        // those same values.
        when (event.curSelectType) {
            fragment.TYPE_SELECT_PROVINCE -> {
                curProvince = event.curSelectAreaBean

                if (isSelectCity) {
                    binding.tvProvince.visibility = View.VISIBLE
                    binding.tvCity.visibility = View.VISIBLE

                    // 选取不同省份，重置城市和县级
                    if (event.curSelectAreaBean.name != binding.tvProvince.text.toString()
                            .trim()) {
                        curCity = null
                        binding.tvCity.text = getString(R.string.select_city)
                        binding.tvDistricts.visibility = View.GONE
                    }

                    // The header is overwritten only after the name comparison above. Picking the
                    // same province again therefore keeps the city and district choices.
                    binding.tvProvince.text = event.curSelectAreaBean.name
                    fragment.getCityList()
                } else {

                    if (curProvince == null) return

                    onSelectAreaListener.selectArea(curProvince, null, null)
                    myDismiss()
                }
            }
            fragment.TYPE_SELECT_CITY -> {
                curCity = event.curSelectAreaBean

                if (isSelectDistricts) {
                    binding.tvDistricts.visibility = View.VISIBLE

                    // 选取不同城市，重置区县
                    if (event.curSelectAreaBean.name != binding.tvCity.text.toString().trim()) {
                        curDistricts = null
                        binding.tvDistricts.text = getString(R.string.select_districts)
                    }

                    binding.tvCity.text = event.curSelectAreaBean.name
                    fragment.getDistrictsList()
                } else {

                    if (curProvince == null || curCity == null) return

                    onSelectAreaListener.selectArea(curProvince, curCity, null)
                    myDismiss()
                }
            }
            fragment.TYPE_SELECT_DISTRICTS -> {
                curDistricts = event.curSelectAreaBean

                // At the last level the dialog reports only when all three levels are set.
                // Otherwise the district is stored and the dialog stays open.
                if (curProvince == null || curCity == null || curDistricts == null) return

                binding.tvDistricts.text = event.curSelectAreaBean.name

                onSelectAreaListener.selectArea(curProvince, curCity, curDistricts)
                myDismiss()
            }
        }
    }

    /**
     * Has no thread mode, so EventBus runs it on the posting thread. It clears the level named by
     * the event and hides the header of the next level.
     */
    @Subscribe
    fun onNoHaveSelectedAreaListBeanEvent(event: NoHaveSelectedAreaListBeanEvent) {

        when (event.curSelectType) {
            fragment.TYPE_SELECT_PROVINCE -> {
                curProvince = null
                binding.tvProvince.text = getString(R.string.select_city)

                binding.tvCity.visibility = View.GONE
            }
            fragment.TYPE_SELECT_CITY -> {
                curCity = null
                binding.tvCity.text = getString(R.string.select_city)

                binding.tvDistricts.visibility = View.GONE
            }
            fragment.TYPE_SELECT_DISTRICTS -> {
                curDistricts = null
                binding.tvDistricts.text = getString(R.string.select_districts)
            }
        }
    }

    override fun onRefreshUi() {
        super.onRefreshUi()

    }

    override fun onStart() {
        super.onStart()


    }

    override fun onDestroyView() {
        super.onDestroyView()


        // Uses commitAllowingStateLoss, so the removal goes ahead even after the host's state has
        // been saved.
        if (fragment != null) {
            val transaction = fragmentManager!!.beginTransaction()
            transaction.remove(fragment).commitAllowingStateLoss()
        }
    }

    private var dismissListener: DialogInterface.OnDismissListener? = null

    /**
     * Clears the external dismiss listener first. That listener then fires only for dismissals not
     * made here after a completed pick.
     */
    private fun myDismiss() {
        dismissListener = null

        dismiss()
    }

    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener) {
        this.dismissListener = onDismissListener
    }

    /**
     * Forwards to the listener set through setOnDismissListener, if one is still registered.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)

        if (dismissListener != null) {
            dismissListener!!.onDismiss(dialog)
        }
    }

}
