/*
 * Opens camera capture, gallery selection, video recording and media preview screens for an
 * Activity or a Fragment. Most public entry points first ask for permissions through PermsUtils.
 * Only once all are granted do they call an overload taking a nullable Activity and Fragment,
 * which builds and launches a PictureSelector request. The chosen media returns to the caller's
 * onActivityResult under the RESULT_CODE constants. The preview methods launch right away, with no
 * permission request.
 */
package com.melrivex.lpconsignor.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.support.v4.app.Fragment

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.valbeto.frame.base.utils.permissions.PermsCallBack
import com.valbeto.frame.base.utils.permissions.PermsUtils
import com.valbeto.frame.base.utils.permissions.perms.RequestCameraPermsTask
import com.valbeto.frame.base.utils.permissions.perms.RequestCustomPermsTask
import com.melrivex.lpconsignor.MyApplication
import com.melrivex.lpconsignor.function.video.VideoRecordActivity

/**
 * The type Camera manager.
 */
object CameraManager {

    /**
     * The constant RESULT_CODE_ADD_CAMERA.
     */
    val RESULT_CODE_ADD_CAMERA = 188

    /**
     * The constant RESULT_CODE_ADD_VIDEO.
     */
    val RESULT_CODE_ADD_VIDEO = 3

    /**
     * The constant RESULT_CODE_SELECT_PICTURE.
     */
    val RESULT_CODE_SELECT_PICTURE = 188

    /**
     * Built on first access and then reused: the external storage root, then the application name,
     * then "/Video", e.g. "<root>/<appName>/Video".
     */
    val videoPath: String by lazy {
        Environment.getExternalStorageDirectory().absolutePath +
                StringBuilder("/${MyApplication.appName}").append("/Video").toString()
    }


    /**
     * Open video record.
     *
     * @param activity the activity
     */
    fun openVideoRecord(activity: Activity) {
        // The recorder is launched only from allPermsGranted, so nothing opens unless every
        // requested camera permission is granted.
        PermsUtils.requestCameraPerms(activity, RequestCameraPermsTask(activity, "", true, object : PermsCallBack {
            override fun allPermsGranted(requestCode: Int, perms: Array<String>) {
                openVideoRecord(activity = activity, fragment = null)
            }
        }))
    }


    /**
     * Open video record.
     *
     * @param fragment the fragment
     */
    fun openVideoRecord(fragment: Fragment) {
        // The fragment must be attached: a null activity makes the !! throw before any permission
        // is requested.
        PermsUtils.requestCameraPerms(fragment.activity!!, RequestCameraPermsTask(fragment.activity!!, "", true, object : PermsCallBack {
            override fun allPermsGranted(requestCode: Int, perms: Array<String>) {
                openVideoRecord(activity = null, fragment = fragment)
            }
        }))
    }


    /**
     * A non-null fragment wins and the activity is used only when it is null, so the result goes
     * to that fragment. Recording stops at 60 seconds, uses quality setting 0, is written under
     * videoPath and returns with request code 3.
     */
    private fun openVideoRecord(activity: Activity?, fragment: Fragment?) {

        (if (fragment == null) PictureSelector.create(activity) else PictureSelector.create(fragment))
            .openCamera(PictureMimeType.ofVideo())
            .recordVideoSecond(60)
            .videoQuality(0)
            .setOutputCameraPath(videoPath)
            .forResult(RESULT_CODE_ADD_VIDEO)
    }


    /**
     * Open camera.
     *
     * @param activity the activity
     */
    fun openCamera(activity: Activity, cropRatio: CropRatio) {
        PermsUtils.requestCameraPerms(activity, RequestCameraPermsTask(activity, "", true, object : PermsCallBack {
            override fun allPermsGranted(requestCode: Int, perms: Array<String>) {
                openCamera(activity = activity, fragment = null, cropRatio = cropRatio)
            }
        }))
    }


    /**
     * Open camera.
     *
     * @param fragment the fragment
     */
    fun openCamera(fragment: Fragment, cropRatio: CropRatio) {
        PermsUtils.requestCameraPerms(fragment.activity!!, RequestCameraPermsTask(fragment.activity!!, "", true, object : PermsCallBack {
            override fun allPermsGranted(requestCode: Int, perms: Array<String>) {
                openCamera(activity = null, fragment = fragment, cropRatio = cropRatio)
            }
        }))
    }


    /**
     * Calling this overload directly skips the permission request done by the public wrappers.
     */
    fun openCamera(activity: Activity?, fragment: Fragment?, cropRatio: CropRatio) {
        val pictureSelectionModel = (if (fragment == null) PictureSelector.create(activity) else PictureSelector.create(fragment))
            .openCamera(PictureMimeType.ofImage())
            .compress(true)
        // The then-branch is empty, so cropping is set up only when cropRatio is not NO_CROP. The
        // first two entries of cropRatio become the x and y of the aspect ratio. The result of the
        // chain is dropped, so it relies on the calls changing pictureSelectionModel itself.
        if (cropRatio == CropRatio.NO_CROP) else pictureSelectionModel.enableCrop(true).withAspectRatio(cropRatio.cropRatio[0].toInt(), cropRatio.cropRatio[1].toInt())

        pictureSelectionModel.forResult(RESULT_CODE_ADD_CAMERA)
    }


    /**
     * Open select picture.
     *
     * @param activity      the activity
     * @param maxSelectNum  max select num
     * @param cropRatio     crop ratio
     */
    fun openSelectPicture(activity: Activity, maxSelectNum: Int, cropRatio: CropRatio) {
        PermsUtils.requestCameraPerms(activity, RequestCameraPermsTask(activity, "", true, object : PermsCallBack {
            override fun allPermsGranted(requestCode: Int, perms: Array<String>) {
                openSelectPicture(activity = activity, fragment = null, maxSelectNum = maxSelectNum, cropRatio = cropRatio)
            }
        }))
    }


    /**
     * Open select picture.
     *
     * @param fragment     the fragment
     * @param maxSelectNum max select num
     * @param cropRatio    crop ratio
     */
    fun openSelectPicture(fragment: Fragment, maxSelectNum: Int, cropRatio: CropRatio) {
        PermsUtils.requestCameraPerms(fragment.activity!!, RequestCameraPermsTask(fragment.activity!!, "", true, object : PermsCallBack {
            override fun allPermsGranted(requestCode: Int, perms: Array<String>) {
                openSelectPicture(activity = null, fragment = fragment, maxSelectNum = maxSelectNum, cropRatio = cropRatio)
            }
        }))
    }


    /**
     * Same selector choice as openCamera, but it opens the image gallery with up to maxSelectNum
     * picks, compressed and optionally cropped.
     */
    fun openSelectPicture(activity: Activity?, fragment: Fragment?, maxSelectNum: Int, cropRatio: CropRatio) {
        val pictureSelectionModel = (if (fragment == null) PictureSelector.create(activity) else PictureSelector.create(fragment))
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(maxSelectNum)
            .compress(true)
        if (cropRatio == CropRatio.NO_CROP) else pictureSelectionModel.enableCrop(true).withAspectRatio(cropRatio.cropRatio[0].toInt(), cropRatio.cropRatio[1].toInt())
        pictureSelectionModel.forResult(RESULT_CODE_SELECT_PICTURE)
    }


    /**
     * Open video.
     *
     * @param activity   the activity
     * @param urlOrPath  the url or path
     */
    fun openVideoUrlOrPath(activity: Activity, urlOrPath: String) {
        // Hands the URL or file path to the library's external video player, with no permission
        // check and no result code.
        PictureSelector.create(activity).externalPictureVideo(urlOrPath)
    }


    /**
     * Open video.
     *
     * @param fragment   the fragment
     * @param urlOrPath  the url or path
     */
    fun openVideoUrlOrPath(fragment: Fragment, urlOrPath: String) {
        PictureSelector.create(fragment).externalPictureVideo(urlOrPath)
    }


    /**
     * Open picture.
     *
     * @param context   the context
     * @param models   the models
     * @param position current position
     */
    fun openPictureUrlOrPath(context: Context, models: ArrayList<String>, position: Int) {
        // The builder is made before the empty check, but nothing is launched unless there is at
        // least one entry.
        val builder = BGAPhotoPreviewActivity.IntentBuilder(context).saveImgDir(null)
        if (models.isEmpty())
            return
        else {
            // With one entry, position is ignored. With several, position picks the first photo
            // shown, e.g. 3 entries and position 1 open on the second.
            if (models.size == 1) {
                builder.previewPhoto(models[0])
            } else if (models.size > 1) {
                builder.previewPhotos(models).currentPosition(position)
            }
            context.startActivity(builder.build())
        }
    }

    /**
     * Open video record.
     *
     * @param activity the activity
     */
    fun openVideoRecord2(activity: Activity) {
        // These four permissions are requested explicitly rather than through the
        // camera-permission task used above, since recording also needs audio and storage access.
        val perms = arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")
        PermsUtils.requestCustomPerms(activity, RequestCustomPermsTask(activity, perms, "", true, object : PermsCallBack {
            override fun allPermsGranted(requestCode: Int, perms: Array<String>) {
                // VideoRecordActivity returns under the same request code (3) as library-recorded
                // video, so result handlers cannot tell the two paths apart by code.
                activity.startActivityForResult(Intent(activity, VideoRecordActivity::class.java), RESULT_CODE_ADD_VIDEO)
            }
        }))
    }

    /**
     * Open video record.
     *
     * @param fragment the fragment
     */
    fun openVideoRecord2(fragment: Fragment) {
        // Returns silently when the fragment is detached, so the !! calls below cannot throw.
        if (fragment.activity == null) return
        val perms = arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")
        PermsUtils.requestCustomPerms(fragment.activity!!, RequestCustomPermsTask(fragment.activity!!, perms, "", true, object : PermsCallBack {
            override fun allPermsGranted(requestCode: Int, perms: Array<String>) {
                // Launching from the fragment sends the result to the fragment's onActivityResult
                // instead of its activity's.
                fragment.startActivityForResult(Intent(fragment.context, VideoRecordActivity::class.java), RESULT_CODE_ADD_VIDEO)
            }
        }))
    }
}
