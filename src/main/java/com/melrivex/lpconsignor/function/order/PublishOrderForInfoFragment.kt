/*
 * A form step in an order-publishing flow. It binds a PublishOrderViewModel to its layout, fetches
 * loading/unloading ways through that view model's LiveData and builds an options picker from the
 * result. Two observers take turns on that LiveData. In publish-again mode, one restores saved
 * info and prepares the picker without showing it. The other is registered on the first button tap
 * and builds and shows the picker. EventBus events move between steps and bring back picture
 * paths. A network-reconnect event retries the fetch while no data has arrived.
 */
package com.melrivex.lpconsignor.function.order

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.widget.Button
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseFragment
import com.melrivex.lpconsignor.databinding.FragPublishOrderForInfoBinding
import com.melrivex.lpconsignor.function.order.event.NextStepEvent
import com.melrivex.lpconsignor.function.order.event.PreStepEvent
import com.melrivex.lpconsignor.function.order.mvvm.LoadingUnLoadingWayModel
import com.melrivex.lpconsignor.function.order.mvvm.LoadingUnLoadingWayModelBean
import com.melrivex.lpconsignor.function.order.mvvm.PublishOrderViewModel
import com.melrivex.lpconsignor.function.picture.AddGoodsPictureActivity
import com.melrivex.lpconsignor.function.picture.event.AddGoodsPictureEvent
import com.melrivex.lpconsignor.manager.PickerViewManager
import com.melrivex.lpconsignor.receiver.event.NetWorkConnectEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PublishOrderForInfoFragment : BaseFragment<FragPublishOrderForInfoBinding>() {

    val viewModel by lazy {
        ViewModelProviders.of(this).get(PublishOrderViewModel::class.java)
    }

    /**
     * Stays null until an observer builds it from a non-empty list; the click handler uses null to
     * decide whether to fetch before showing.
     */
    var roomNumPickerView: OptionsPickerView<LoadingUnLoadingWayModelBean>? = null

    val pickerManager by lazy {
        PickerViewManager<LoadingUnLoadingWayModelBean>(this.context)
    }

    override fun onInitBinding(binding: FragPublishOrderForInfoBinding) {
        super.onInitBinding(binding)
        binding.viewModel = viewModel
    }

    override fun onInitComponent() {
        super.onInitComponent()
        showPublishAgainModel()
    }

    override fun onInitListener() {
        super.onInitListener()
        view!!.findViewById<TextView>(R.id.btn_select_loading_way).setOnClickListener {
            if (roomNumPickerView == null) {
                // The restore observer is removed so that the next emission shows the dialog
                // rather than repeating the publish-again restore.
                viewModel.loadingUnLoadingWayModel.removeObserver(loadingUnLoadingWayForAgainModel)
                viewModel.loadingUnLoadingWayModel.observe(this, loadingUnLoadingWayForShowDialog)
                viewModel.getLoadingUnloadingWay()
            } else {
                roomNumPickerView!!.show(view!!.findViewById<TextView>(R.id.btn_select_loading_way))
            }
        }
        view!!.findViewById<TextView>(R.id.btn_add_goods_picture).setOnClickListener {
            AddGoodsPictureActivity.start(this.context, AddGoodsPictureActivity.TYPE_ADD_GOODS_PRICTURE, "", viewModel.goodsPicturePathList)
        }
        view!!.findViewById<Button>(R.id.btn_pre_step).setOnClickListener {
            EventBus.getDefault().post(PreStepEvent(PublishOrderActivity.STEP_2))
        }
        view!!.findViewById<Button>(R.id.btn_next_step).setOnClickListener {
            // The info is saved before NextStepEvent is posted, so handlers of that event run
            // after the save call.
            viewModel.savePublishOrderRQModelForInfo()
            EventBus.getDefault().post(NextStepEvent(PublishOrderActivity.STEP_2))
        }
    }

    val loadingUnLoadingWayForShowDialog = Observer<LoadingUnLoadingWayModel> { model ->
        model?.let {
            // An empty list leaves roomNumPickerView null, so the next tap fetches again instead
            // of showing an empty picker.
            if (it.lists.isNotEmpty()) {
                // The listener reads the chosen item back from the same list by its first-column
                // index, so picker order must match list order.
                roomNumPickerView = pickerManager.setPickerViewOption("装卸方式", it.lists, OnOptionsSelectListener { index, option2, options3, v ->
                    viewModel.loadingAndUnLoadingWayId.set(it.lists[index].id)
                    viewModel.loadingAndUnLoadingWayText.set(it.lists[index].name)
                })
                roomNumPickerView!!.show(view!!.findViewById<TextView>(R.id.btn_select_loading_way))
            }
        }
    }

    val loadingUnLoadingWayForAgainModel = Observer<LoadingUnLoadingWayModel> { model ->
        model
                ?.apply {
                    if (lists.isNotEmpty()) {
                        // Saved info is restored only when ways arrived; the picker is then built
                        // but not shown, so the first tap shows it without a new fetch.
                        viewModel.showPublishOrderRQModelForInfo()
                        roomNumPickerView = pickerManager.setPickerViewOption("装卸方式", lists, OnOptionsSelectListener { index, option2, options3, v ->
                            viewModel.loadingAndUnLoadingWayId.set(lists[index].id)
                            viewModel.loadingAndUnLoadingWayText.set(lists[index].name)
                        })
                    }
                }
    }

    @Subscribe
    fun onAddGoodsPictureEvent(event: AddGoodsPictureEvent) {
        // Clear then addAll replaces the contents in place, keeping the same list instance that is
        // passed to the picture activity. For example, 3 returned paths give the text 已添加3张照片.
        viewModel.goodsPicturePathList.clear()
        viewModel.goodsPicturePathList.addAll(event.goodsPicturePathList)
        viewModel.goodsPictureAmountText.set("已添加${viewModel.goodsPicturePathList.size}张照片")
    }

    @Subscribe
    fun onNetWorkConnectEvent(event: NetWorkConnectEvent) {
        // Retries only while the LiveData holds no value; showPublishAgainModel still does nothing
        // outside publish-again mode.
        if (event.isConnected && viewModel.loadingUnLoadingWayModel.value == null) {
            showPublishAgainModel()
        }
    }

    fun showPublishAgainModel() {
        if (viewModel.isPublishAgainModel()) {
            viewModel.loadingUnLoadingWayModel.observe(this, loadingUnLoadingWayForAgainModel)
            viewModel.getLoadingUnloadingWay()
        }
    }

    override fun onLayoutId() = R.layout.frag_publish_order_for_info

    override fun onSetEventBus() = true
}
