/*
 * Hosts a grid of picture paths or URLs and keeps it as the only store of the chosen pictures. The
 * grid is seeded from the fragment arguments. It grows with results from the picker dialog and
 * shrinks when an item's delete icon is tapped, and each of those changes posts a
 * ChangePictureAmountEvent. The flags isCloseDeleteIv and isAddUrl, with urlLists, are read only
 * in onInitComponent. Because of that, setCloseDeleteIv has to be called before that point to have
 * any effect.
 */
package com.melrivex.lpconsignor.function.picture

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.valbeto.frame.base.utils.Logger
import com.valbeto.frame.base.utils.permissions.PermsCallBack
import com.valbeto.frame.base.utils.permissions.PermsUtils
import com.valbeto.frame.base.utils.permissions.perms.RequestCameraPermsTask
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseFragment
import com.melrivex.lpconsignor.databinding.FragSelectPictureBinding
import com.melrivex.lpconsignor.function.dialog.SelectPictureDialog
import com.melrivex.lpconsignor.function.picture.event.ChangePictureAmountEvent
import com.melrivex.lpconsignor.manager.CameraManager
import com.melrivex.lpconsignor.manager.CropRatio
import org.greenrobot.eventbus.EventBus

class SelectPictureFragment : BaseFragment<FragSelectPictureBinding>(), BGASortableNinePhotoLayout.Delegate {

    companion object {
        val MAX_NUM = "max_num"
        val IS_SHOW_ADD_BTN = "isShowAddBtn"
        val KEY_PICTURE_PATH_LIST = "picture_path_list"

        /**
         * maxNum caps the grid size, isShowAddBtn switches both the plus button and the delete
         * icon, and the list seeds the grid.
         */
        fun newInstance(maxNum: Int, isShowAddBtn: Boolean, picturePathOrUrlList: ArrayList<String>): SelectPictureFragment {
            val bundle = Bundle()
            bundle.putInt(MAX_NUM, maxNum)
            bundle.putBoolean(IS_SHOW_ADD_BTN, isShowAddBtn)
            bundle.putStringArrayList(KEY_PICTURE_PATH_LIST, picturePathOrUrlList)
            val fragment = SelectPictureFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Relies on arguments having been set, as newInstance does; without them the !! throws on
     * first access.
     */
    val piscturePathOrUrlList: ArrayList<String>? by lazy {
        arguments!!.getStringArrayList(KEY_PICTURE_PATH_LIST)
    }
    lateinit var selectPictureDialog: SelectPictureDialog

    /**
     * Matched in onActivityResult to sync the grid with the photo preview screen.
     */
    private val RC_PHOTO_PREVIEW = 0x0002
    /**
     * When set, onInitComponent appends urlLists to the grid and then clears this flag.
     */
    var isAddUrl = false
    var isCloseDeleteIv = false//判断是否需要隐藏删除button
    var urlLists = ArrayList<String>()
    /**
     * Setup runs in a fixed order: grid options, then the dialog, then the delete-icon override,
     * then pending URLs, then the seed list.
     */
    override fun onInitComponent() {
        super.onInitComponent()
        //设置是否可拖拽排序
        view!!.findViewById<BGASortableNinePhotoLayout>(R.id.snpl_moment_add_photos).setSortable(false)
        //设置是否可添加数据
        view!!.findViewById<BGASortableNinePhotoLayout>(R.id.snpl_moment_add_photos).setPlusEnable(arguments!!.getBoolean(
            IS_SHOW_ADD_BTN))
        // Delete icons appear only when adding is allowed; resource id 0 leaves items without an
        // icon.
        view!!.findViewById<BGASortableNinePhotoLayout>(R.id.snpl_moment_add_photos).setDeleteDrawableResId(if (arguments!!.getBoolean(
                IS_SHOW_ADD_BTN)) {
            R.mipmap.receipt_btn_del_scroll
        } else {
            0
        });
        // Falls back to 1 when the argument is missing, so a single picture is allowed by default.
        view!!.findViewById<BGASortableNinePhotoLayout>(R.id.snpl_moment_add_photos).maxItemCount = arguments!!.getInt(MAX_NUM, 1)
        view!!.findViewById<BGASortableNinePhotoLayout>(R.id.snpl_moment_add_photos).setDelegate(this)
        // The dialog is built once with the argument maximum; addPicture later replaces
        // SelectPictureDialog.maxSelectNum with the free slot count.
        selectPictureDialog = SelectPictureDialog.showCameraAndPhoto(null, this,
                arguments!!.getInt(MAX_NUM, 1), CropRatio.NO_CROP)
        // Runs after the delete icon is set above, so it overrides it even when adding is allowed.
        if (isCloseDeleteIv) {
            view!!.findViewById<BGASortableNinePhotoLayout>(R.id.snpl_moment_add_photos).setDeleteDrawableResId(0)
        }
        if (isAddUrl) {
            isAddUrl = false
            view!!.findViewById<BGASortableNinePhotoLayout>(R.id.snpl_moment_add_photos).addMoreData(urlLists)
        }
        // Seed pictures are appended after any pending URLs.
        if (piscturePathOrUrlList != null) {
            view!!.findViewById<BGASortableNinePhotoLayout>(R.id.snpl_moment_add_photos).addMoreData(piscturePathOrUrlList!!)
        }

    }

    override fun onLayoutId(): Int {
        return R.layout.frag__select_picture

    }

    override fun onStart() {
        super.onStart()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful picker results are handled here.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            Logger.e(">>>>>", "onActivityResult: " + data)
            // 图片选择结果回调
            val selectList = PictureSelector.obtainMultipleResult(data)
            // 已压缩时以压缩路径为准，否则取原图路径
            val pathList = ArrayList<String>()
            // When nothing came back, an empty list is added and the event is still posted.
            if (selectList != null && selectList.size > 0) {
                for (media in selectList!!) {
                    if (media.isCompressed) {
                        pathList.add(media.compressPath)
                        continue
                    }
                    pathList.add(media.path)
                }
            }
            view!!.findViewById<BGASortableNinePhotoLayout>(R.id.snpl_moment_add_photos).addMoreData(pathList)
            EventBus.getDefault().post(ChangePictureAmountEvent())

            //图片预览界面的删除保持一致
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            view!!.findViewById<BGASortableNinePhotoLayout>(R.id.snpl_moment_add_photos).setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data))
        }
    }

    /**
     * 传入图片的url
     */
    fun addUrl(urlLists: ArrayList<String>) {
        // Calls made before the fragment is attached are dropped entirely; nothing is queued.
        if (isAdded) {
            isAddUrl = true
            this.urlLists.addAll(urlLists)
            view!!.findViewById<BGASortableNinePhotoLayout>(R.id.snpl_moment_add_photos).addMoreData(urlLists)

        }
    }

    fun setCloseDeleteIv() {
        isCloseDeleteIv = true
    }

    /**
     * Tapping an empty cell does nothing; otherwise the viewer opens the full list at the tapped
     * position.
     */
    override fun onClickNinePhotoItem(sortableNinePhotoLayout: BGASortableNinePhotoLayout?, view: View?, position: Int, model: String?, models: ArrayList<String>?) {
        if (model != null) {
            CameraManager.openPictureUrlOrPath(this@SelectPictureFragment.context, models!!, position)
        }
    }

    /**
     * Asks for camera permission here, and addPicture asks again before it shows the dialog.
     */
    override fun onClickAddNinePhotoItem(sortableNinePhotoLayout: BGASortableNinePhotoLayout?, view: View?, position: Int, models: ArrayList<String>?) {
        PermsUtils.requestCameraPerms(activity!!, RequestCameraPermsTask(activity!!, "", true, object : PermsCallBack {
            override fun allPermsGranted(requestCode: Int, perms: Array<String>) {
                addPicture()
            }
        }))
    }

    /**
     * Left empty because sorting is turned off in onInitComponent.
     */
    override fun onNinePhotoItemExchanged(sortableNinePhotoLayout: BGASortableNinePhotoLayout?, fromPosition: Int, toPosition: Int, models: ArrayList<String>?) {
    }

    /**
     * Removal is by position, and listeners then recount the pictures through the event.
     */
    override fun onClickDeleteNinePhotoItem(sortableNinePhotoLayout: BGASortableNinePhotoLayout?, view: View?, position: Int, model: String?, models: ArrayList<String>?) {
        this.view!!.findViewById<BGASortableNinePhotoLayout>(R.id.snpl_moment_add_photos).removeItem(position)
        EventBus.getDefault().post(ChangePictureAmountEvent())
    }

    /**
     * 获取这个Fragment中的图片
     */
    fun getCurPictureList(): ArrayList<String> {
        // Returns the grid's live list, so callers see later additions and removals.
        return view!!.findViewById<BGASortableNinePhotoLayout>(R.id.snpl_moment_add_photos).data
    }

    /**
     * 添加图片
     */
    fun addPicture() {
        PermsUtils.requestCameraPerms(activity!!, RequestCameraPermsTask(activity!!, "", true, object : PermsCallBack {
            override fun allPermsGranted(requestCode: Int, perms: Array<String>) {
                // Limits the picker to the free slots; for example, a maximum of 9 with 4 pictures
                // present allows 5 more.
                SelectPictureDialog.maxSelectNum = this@SelectPictureFragment.view!!.findViewById<BGASortableNinePhotoLayout>(R.id.snpl_moment_add_photos).maxItemCount - this@SelectPictureFragment.view!!.findViewById<BGASortableNinePhotoLayout>(R.id.snpl_moment_add_photos).itemCount
                selectPictureDialog.show()
            }
        }))
    }

    /**
     *  设置是否显示添加按钮
     */
    fun setIsShowAddBtn(isShow: Boolean) {
        // Changes only the plus button; delete icons keep their setting from onInitComponent.
        view!!.findViewById<BGASortableNinePhotoLayout>(R.id.snpl_moment_add_photos).setPlusEnable(isShow)
    }


}
