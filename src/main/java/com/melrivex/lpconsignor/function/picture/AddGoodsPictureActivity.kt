/*
 * Shows or collects the picture and video attachments of one order, with the mode taken from the
 * open type passed to start. Types 0 to 3 are add modes and 4 to 7 are view modes. In view modes,
 * onInitData fetches the order details and the observer feeds the stored images and first video
 * into the child fragments. In add modes, the button uploads the images, then the video if a video
 * fragment exists, and then calls the loading or unloading submit. onInitData must run before
 * onInitComponent, because it sets isAddModel and videoFragment, which the fragments and layout
 * depend on.
 */
package com.melrivex.lpconsignor.function.picture

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.MyApplication
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.databinding.ActAddGoodsPictureBinding
import com.melrivex.lpconsignor.function.order.event.ConfirmReceiptEvent
import com.melrivex.lpconsignor.function.order.mvvm.OrderViewModel
import com.melrivex.lpconsignor.function.picture.event.AddGoodsPictureEvent
import com.melrivex.lpconsignor.function.picture.event.ChangePictureAmountEvent
import com.melrivex.lpconsignor.function.picture.event.ChangeVideoAmountEvent
import com.melrivex.lpconsignor.function.picture.mvvm.AddGoodsPicetureVideoViewModel
import com.melrivex.lpconsignor.function.video.SelectVideoFragment
import com.melrivex.lpconsignor.receiver.event.NetWorkConnectEvent

import kotlinx.android.synthetic.main.act_add_goods_picture.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 添加货物图
 */
class AddGoodsPictureActivity : BaseActivity<ActAddGoodsPictureBinding>() {

    /**
     * Each view constant is its add constant plus 4, for example TYPE_ADD_LOADING 1 and
     * TYPE_SHOW_LOADING 5; the rest of the class checks each value explicitly rather than relying
     * on this offset.
     */
    companion object {
        val TYPE_ADD_GOODS_PRICTURE = 0
        val TYPE_ADD_LOADING = 1
        val TYPE_ADD_UNLOADING = 2
        val TYPE_ADD_RECEIPT = 3
        val TYPE_SHOW_GOODS_PICTURE = 4
        val TYPE_SHOW_LOADING = 5
        val TYPE_SHOW_UNLOADING = 6
        val TYPE_SHOW_RECEIPT = 7
        val GOODS_PICTURE_PATH_LIST = "goods_picture_path_list"

        /**
         * 打开页面
         */
        fun start(context: Context, type: Int, orderId: String, goodsPicturePathList: ArrayList<String>) {
            // Returns without opening anything when isDoubleClick reports true for this key, so a
            // fast repeated tap does not open the screen twice.
            if (isDoubleClick("AddGoodsPictureActivity")) {
                return
            }
            var bundle = Bundle()
            bundle.putInt(Constant.keys.OPEN_TYPE, type)
            bundle.putString(Constant.keys.ORDER_ID, orderId);
            bundle.putStringArrayList(GOODS_PICTURE_PATH_LIST, goodsPicturePathList)
            context.startActivity(Intent(context
                    , AddGoodsPictureActivity::class.java).putExtras(bundle))
        }

        /**
         * Both lists default to empty, so a bean built with no arguments already has non-null
         * image and video lists.
         */
        data class UploadGoodsPicturesBean(
            var images: ArrayList<String> = ArrayList(), // 图片列表
            var video: ArrayList<String> = ArrayList() // 视频列表
        )
    }

    // 视频操作
    var videoFragment: SelectVideoFragment? = null

    /**
     * Stays false until onInitData picks the mode, and it is passed into both child fragments when
     * they are created.
     */
    var isAddModel = false

    // 图片选择
    val selectPictureFragment: SelectPictureFragment by lazy {
        // Takes its arguments on first access, at most 9 pictures plus the current isAddModel, so
        // that first access must come after onInitData has set the mode.
        SelectPictureFragment.newInstance(9, isAddModel, goodsPicturePathList)
    }

    // view model
    val viewModel: AddGoodsPicetureVideoViewModel by lazy {
        ViewModelProviders.of(this).get(AddGoodsPicetureVideoViewModel::class.java)
    }

    // 操作类型
    val openType: Int by lazy {
        // Falls back to TYPE_ADD_GOODS_PRICTURE when the extra is absent, so a missing type opens
        // the plain add-goods-picture screen.
        intent.extras.getInt(Constant.keys.OPEN_TYPE, TYPE_ADD_GOODS_PRICTURE)
    }

    // 订单ID
    val orderId by lazy {
        // Defaults to "0" when no order id was passed.
        intent.extras.getString(Constant.keys.ORDER_ID, "0")
    }

    // 获取订单
    val orderViewModel: OrderViewModel by lazy {
        ViewModelProviders.of(this).get(OrderViewModel::class.java)
    }

    // 货单图片
    val goodsPicturePathList by lazy {
        intent.extras.getStringArrayList(GOODS_PICTURE_PATH_LIST)
    }

    public override fun onInitViewDataBinding(binding: ActAddGoodsPictureBinding) {
        super.onInitViewDataBinding(binding)
        binding.viewModel = viewModel
    }

    public override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)

        // 设置标题
        var str = if (openType == TYPE_SHOW_GOODS_PICTURE) {
            getString(R.string.goods_picture)
        } else if (openType == TYPE_SHOW_LOADING) {
            getString(R.string.goods_picture_loading)
        } else if (openType == TYPE_SHOW_RECEIPT) {
            "确认" + getString(R.string.receipt)
        } else if (openType == TYPE_SHOW_UNLOADING) {
            getString(R.string.goods_picture_unloading)
        } else if (openType == TYPE_ADD_GOODS_PRICTURE) {
            "添加" + getString(R.string.goods_picture)
        } else if (openType == TYPE_ADD_LOADING) {
            "添加" + getString(R.string.goods_picture_loading)
        } else if (openType == TYPE_ADD_UNLOADING) {
            "添加" + getString(R.string.goods_picture_unloading)
        } else if (openType == TYPE_ADD_RECEIPT) {
            "上传" + getString(R.string.receipt)
        } else {
            MyApplication.appName
        }
        viewModel.topBarTitle.set(str)

        // 初始化订单信息
        orderViewModel.orderDetails.observe(this, Observer {
            // show and hidden bracket the handling of each delivery, including a null delivery.
            viewModel.show(false)
            if (it != null) {
                if (openType == TYPE_SHOW_GOODS_PICTURE) {
                    // The goods-picture view loads only images; no video fragment exists in this
                    // mode.
                    selectPictureFragment.addUrl(it.goods_attachment.images as ArrayList<String>)
                } else if (openType == TYPE_SHOW_LOADING) {
                    // 视频
                    if (it.before_loading.video.size > 0) {
                        // Only the first stored video is shown, and only when the list is
                        // non-empty.
                        videoFragment?.setVideoUrl(it.before_loading.video[0])
                    }
                    // 图片
                    selectPictureFragment.addUrl(it.before_loading.images as ArrayList<String>)
                } else if (openType == TYPE_SHOW_RECEIPT) {
                    // 图片
                    selectPictureFragment.addUrl(it.complete_unloading.images as ArrayList<String>)
                    // The button was hidden during init, and it is shown again as a confirm button
                    // only while the order status equals STATUS_CONFIRM_GOODS.
                    if (it.status == Constant.orderStatus.STATUS_CONFIRM_GOODS) {
                        btn_add.text = "确认回单"
                        btn_add.visibility = View.VISIBLE
                        btn_add.isEnabled = true
                    } else {
                        btn_add.visibility = View.GONE
                    }
                    // 视频
                    if (it.complete_unloading.video.size > 0) {
                        videoFragment?.setVideoUrl(it.complete_unloading.video[0])
                    }
                } else if (openType == TYPE_SHOW_UNLOADING) {
                    // 图片
                    selectPictureFragment.addUrl(it.after_unloading.images as ArrayList<String>)
                    // 视频
                    if (it.after_unloading.video.size > 0) {
                        videoFragment?.setVideoUrl(it.after_unloading.video[0])
                    }
                }
            }
            viewModel.hidden()
        })
        // 初始化
        if (openType == TYPE_SHOW_GOODS_PICTURE
                || openType == TYPE_SHOW_LOADING
                || openType == TYPE_SHOW_RECEIPT
                || openType == TYPE_SHOW_UNLOADING) { // 查看
            layout_tip.visibility = View.GONE
            btn_add.visibility = View.GONE
            isAddModel = false
            // A video fragment is created only for the loading and unloading views, so
            // videoFragment stays null for the goods-picture and receipt views.
            if (openType != TYPE_SHOW_GOODS_PICTURE
                    && openType != TYPE_SHOW_RECEIPT) {
                videoFragment = SelectVideoFragment.newInstance(isAddModel, "")
            }
            // The details arrive through the orderDetails observer registered above.
            orderViewModel.getOrderDetails(orderId)
        } else if (openType == TYPE_ADD_GOODS_PRICTURE
                || openType == TYPE_ADD_LOADING
                || openType == TYPE_ADD_UNLOADING
                || openType == TYPE_ADD_RECEIPT) {
            // The tip layout is hidden only for the plain goods-picture add mode.
            if (openType == TYPE_ADD_GOODS_PRICTURE) {
                layout_tip.visibility = View.GONE
            } else {
                layout_tip.visibility = View.VISIBLE
            }
            btn_add.visibility = View.VISIBLE
            isAddModel = true
            // Every add mode except goods picture also asks for a video.
            if (openType != TYPE_ADD_GOODS_PRICTURE) {
                videoFragment = SelectVideoFragment.newInstance(isAddModel, "")
            }
        }
    }

    public override fun onInitComponent() {
        super.onInitComponent()
        // 图片fragment添加
        supportFragmentManager.beginTransaction().replace(R.id.fl, selectPictureFragment).commit()
        // 视频fragment添加
        videoFragment?.let {
            fl_video.visibility = View.VISIBLE
            supportFragmentManager.beginTransaction().replace(R.id.fl_video, it).commit()
        } ?: {
            fl_video.visibility = View.GONE
        }()
    }

    public override fun onInitListener() {
        super.onInitListener()
        // 添加按钮
        btn_add.setOnClickListener {
            // 上传添加
            if (openType == TYPE_SHOW_RECEIPT) {
                // On the receipt view, the button confirms the receipt instead of uploading, and
                // onConfirmReceiptEvent closes the screen.
                orderViewModel.confirmReceipt(orderId)
            } else {
                if (openType == TYPE_ADD_GOODS_PRICTURE) { // 货单图
                    // The goods-picture add mode uploads nothing here; it hands the current list
                    // back over EventBus and closes.
                    EventBus.getDefault().post(AddGoodsPictureEvent(selectPictureFragment.getCurPictureList()))
                    finish()
                } else if (openType == TYPE_ADD_LOADING
                        || openType == TYPE_ADD_UNLOADING) {
                    // Resetting to false before observing means the value LiveData delivers on
                    // observe is false, not a stale true from an earlier click, so nothing fires
                    // until addImages reports.
                    viewModel.isAddImagesSuccess.value = false // 设置初始值
                    // Removing earlier observers keeps repeated clicks from stacking callbacks
                    // that would each start another upload.
                    viewModel.isAddImagesSuccess.removeObservers(this)
                    // 添加图片回调
                    viewModel.isAddImagesSuccess.observe(this, Observer {
                        // A null result hides the progress; false does nothing, and true moves on
                        // to the video step or straight to submission.
                        it?.let {
                            if (it) {
                                // 视频是否存在
                                videoFragment?.let {
                                    // 添加视频
                                    viewModel.isAddVideoSuccess.value = false
                                    viewModel.isAddVideoSuccess.removeObservers(this)
                                    // The video step uses the same reset-remove-observe sequence,
                                    // and uploadPicture runs only after the video reports true.
                                    viewModel.isAddVideoSuccess.observe(this, Observer {
                                        it?.let {
                                            if (it) {
                                                uploadPicture()
                                            }
                                        } ?: {
                                            viewModel.hidden()
                                        }()
                                    })
                                    // The video path comes from the fragment; the images were
                                    // uploaded first, so the video upload is the second step.
                                    viewModel.addVideo(it.curVideoPath)
                                } ?: {
                                    uploadPicture()
                                }()
                            }
                        } ?: {
                            viewModel.hidden()
                        }()
                    })
                    // Starts the chain after the observer is in place, so the result cannot be
                    // missed.
                    viewModel.addImages(selectPictureFragment.getCurPictureList())
                }
            }
        }
    }

    /**
     * 上传图片
     */
    fun uploadPicture() {
        // 装货图or卸货图
        if (openType == TYPE_ADD_LOADING) {
            // 装货图
            viewModel.addGoodsForLoading(orderId)
        } else if (openType == TYPE_ADD_UNLOADING) {
            // 卸货图
            viewModel.addGoodsForUnLoading(orderId)
        }
    }

    /**
     * 数据UI结合,返回布局的id
     */
    override fun onLayoutId(): Int {
        return R.layout.act_add_goods_picture
    }

    /**
     * 是否需要事件总线
     */
    override fun onSetEventBus(): Boolean {
        return true
    }

    /**
     * 确认回单
     */
    @Subscribe
    fun onConfirmReceiptEvent(event: ConfirmReceiptEvent) {
        finish()
    }

    /**
     * 选择图片数量
     */
    @Subscribe
    fun onAddPictureEvent(event: ChangePictureAmountEvent) {
        videoFragment?.let {
            // Enabling needs at least one picture and, when a video fragment exists, a non-empty
            // video path; for example, 2 pictures without a video leaves the button disabled.
            btn_add.isEnabled = selectPictureFragment.getCurPictureList().size > 0 && !TextUtils.isEmpty(it.curVideoPath)
        } ?: {
            btn_add.isEnabled = selectPictureFragment.getCurPictureList().size > 0
        }()
    }

    /**
     * 选择视频数量
     */
    @Subscribe
    fun onChangeVideoAmountEvent(event: ChangeVideoAmountEvent) {
        videoFragment?.let {
            // Uses the same rule as onAddPictureEvent, so a change to either pictures or video
            // re-evaluates the button.
            btn_add.isEnabled = selectPictureFragment.getCurPictureList().size > 0 && !TextUtils.isEmpty(it.curVideoPath)
        } ?: {
            btn_add.isEnabled = selectPictureFragment.getCurPictureList().size > 0
        }()
    }

    /**
     * 网络连接
     */
    @Subscribe
    fun onNetWork(event: NetWorkConnectEvent) {
        // When the connection returns, only the view modes reload the order; add modes keep their
        // local selections.
        if (event.isConnected) {
            if (openType == TYPE_SHOW_GOODS_PICTURE
                    || openType == TYPE_SHOW_LOADING
                    || openType == TYPE_SHOW_RECEIPT
                    || openType == TYPE_SHOW_UNLOADING) { // 查看
                orderViewModel.getOrderDetails(orderId)
            }
        }
    }
}
