/*
 * Manages a single video slot in one of two modes, set by a boolean argument. In add mode, tapping
 * the empty slot opens the recorder; the recorded file's thumbnail is shown, and the file is
 * compressed in the background. In display mode, the path passed as an argument is shown. Tapping
 * a slot that holds a path plays it through PictureSelector. curVideoPath is the shared state: an
 * empty string means there is no video. Each fill, delete or finished compression posts a
 * ChangeVideoAmountEvent. setVideoUrl fills the slot from a remote URL, reading a frame on a
 * worker thread and handing the bitmap to addVideoThumbHandler.
 */
package com.melrivex.lpconsignor.function.video

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import com.luck.picture.lib.PictureSelector
import com.valbeto.frame.base.utils.VideoThumbUtils
import com.valbeto.frame.base.utils.glide.GlideUtil
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseFragment
import com.melrivex.lpconsignor.databinding.FragSelectVideoBinding
import com.melrivex.lpconsignor.function.picture.SelectPictureFragment
import com.melrivex.lpconsignor.function.picture.event.ChangeVideoAmountEvent
import com.melrivex.lpconsignor.manager.CameraManager
import com.melrivex.lpconsignor.manager.GlideManager
import com.melrivex.lpconsignor.manager.VideoCompressManager
import com.melrivex.lpconsignor.widget.MyImagView1Point3ForSelectVIdeo
import java.io.File
import org.greenrobot.eventbus.EventBus

class SelectVideoFragment : BaseFragment<FragSelectVideoBinding>() {

    companion object {
        /**
         * Argument keys written by newInstance.
         */
        val IS_SHOW_ADD_BTN = "isShowAddBtn"
        val CUR_VIDEO_PATH = "curVideoPath"

        /**
         * @param isShowAddBtn true 显示删除按钮 可录制视频
         */
        fun newInstance(isShowAddBtn: Boolean, curVideoPath: String): SelectVideoFragment {
            val bundle = Bundle()
            bundle.putBoolean(IS_SHOW_ADD_BTN, isShowAddBtn)
            bundle.putString(CUR_VIDEO_PATH, curVideoPath)
            val selectVideoFragment = SelectVideoFragment()
            selectVideoFragment.arguments = bundle
            return selectVideoFragment
        }
    }

    /**
     * The thumbnail for a URL set through setVideoUrl is retrieved on a background thread and
     * handed to this handler in the message's obj, which is loaded when the message is processed.
     */
    val addVideoThumbHandler: Handler = Handler(Handler.Callback { msg ->
        val rootView = view ?: return@Callback true
        // The message is dropped if the fragment's view no longer exists. obj can be null when
        // getNetVideoBitmap found no frame.
        GlideManager.loadPicture(msg.obj as Bitmap?, rootView.findViewById<View>(R.id.iv_select_video) as MyImagView1Point3ForSelectVIdeo)
        true
    })
    val isAddModel by lazy {
        // The flag is read with SelectPictureFragment's key constant, not this class's, and
        // defaults to false when absent.
        arguments!!.getBoolean(SelectPictureFragment.IS_SHOW_ADD_BTN, false)
    }
    /**
     * Holds the original file path or the compressed one, or a full video URL. Set to empty by
     * showVideo(false).
     */
    var curVideoPath: String = ""

    override fun onLayoutId(): Int {
        return R.layout.frag_select_video
    }


    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)

    }

    override fun onInitComponent() {
        super.onInitComponent()
        // Only display mode reads the stored path; add mode starts empty until a recording
        // returns.
        if (!isAddModel) {
            curVideoPath = arguments!!.getString(CUR_VIDEO_PATH, "")
            showVideo(true)
            GlideUtil.loadPicture(curVideoPath, view!!.findViewById<View>(R.id.iv_select_video) as MyImagView1Point3ForSelectVIdeo)
        }
    }

    override fun onInitListener() {
        super.onInitListener()

        //删除视频
        view!!.findViewById<View>(R.id.iv_video_del).setOnClickListener {
            showVideo(false)
            EventBus.getDefault().post(ChangeVideoAmountEvent())
        }
        //点击视频控件
        view!!.findViewById<View>(R.id.iv_select_video).setOnClickListener {

            //点击空白部分 直接打开摄像机
            if (TextUtils.isEmpty(curVideoPath)) {
                if (isAddModel) {
                    CameraManager.openVideoRecord2(this)
                }
            } else {
                PictureSelector.create(this).externalPictureVideo(curVideoPath)
            }
        }

    }

    /**
     * 录制视频返回
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both the OK result and the add-video request code must match, so other results pass
        // through untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == CameraManager.RESULT_CODE_ADD_VIDEO) {
            val path = data?.getStringExtra("path")
            val videoFile = File(path)
            if (videoFile.exists()) {

                showVideo(true)
                GlideUtil.loadPicture(VideoThumbUtils.saveBitmap(videoFile), view!!.findViewById<View>(R.id.iv_select_video) as MyImagView1Point3ForSelectVIdeo)

                // The original path is stored before compression starts, so the slot counts as
                // filled right away.
                curVideoPath = path!! //原本地路径

                //压缩
                VideoCompressManager.compressVideo(videoFile, curVideoPath, videoFile.getName(), object : VideoCompressManager.OnCompressListener {
                    // The compressed path replaces the original and a second event is posted. A
                    // recording therefore posts one event immediately and another when compression
                    // finishes.
                    override fun finish(path: String) {
                        curVideoPath = path
                        EventBus.getDefault().post(ChangeVideoAmountEvent())
                    }

                })

                EventBus.getDefault().post(ChangeVideoAmountEvent())
            }
        }
    }

    /**
     * 显示视频或者隐藏
     */
    fun showVideo(isShow: Boolean) {
        if (isShow) {
            view!!.findViewById<View>(R.id.iv_video_play).setVisibility(View.VISIBLE)
            // The delete button appears only in add mode, so display mode shows play without
            // delete.
            view!!.findViewById<View>(R.id.iv_video_del).setVisibility(if (isAddModel) View.VISIBLE else View.GONE)
        } else {
            // The path is cleared before the image load, so the load receives the empty string
            // along with the mipmap resource.
            curVideoPath = ""
            view!!.findViewById<View>(R.id.iv_video_del).setVisibility(View.GONE)
            view!!.findViewById<View>(R.id.iv_video_play).setVisibility(View.GONE)
            GlideManager.loadPicture(curVideoPath, view!!.findViewById<View>(R.id.iv_select_video) as MyImagView1Point3ForSelectVIdeo, R.mipmap.receipt_btn_scroll)
        }
    }

    /**
     * 编辑界面填充数据显示图片地址
     */
    fun setVideoUrl(video: String) {
        //只此添加全视频地址 判断播放视频存在本地地址 非本地地址
        curVideoPath = video
        // The same visibility changes as showVideo(true) are made here directly.
        view!!.findViewById<View>(R.id.iv_video_play).setVisibility(View.VISIBLE)
        view!!.findViewById<View>(R.id.iv_video_del).setVisibility(if (isAddModel) View.VISIBLE else View.GONE)

        //通过 Handler 加载视频缩略图
        Thread {
            // Frame retrieval from a URL runs off the calling thread; obtainMessage(0, bitmap)
            // puts the bitmap, possibly null, in obj for the handler.
            val bitmap = getNetVideoBitmap(video)
            addVideoThumbHandler.sendMessage(addVideoThumbHandler.obtainMessage(0, bitmap))
        }.start()
    }

    /**
     * 获取网络视频截图
     */
    fun getNetVideoBitmap(videoUrl: String): Bitmap? {
        // Returns null when setDataSource throws IllegalArgumentException or no frame is found;
        // any other exception propagates. The retriever is released in every case.
        var bitmap: Bitmap? = null
        val retriever = MediaMetadataRetriever()
        try {
            //根据url获取网络视频
            retriever.setDataSource(videoUrl, HashMap<String, String>())
            // Called without a time, so the platform chooses which frame to return.
            bitmap = retriever.getFrameAtTime()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        return bitmap
    }
}
