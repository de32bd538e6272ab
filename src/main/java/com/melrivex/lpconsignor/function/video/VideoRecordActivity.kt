/*
 * Runs a camera preview on a full-screen SurfaceView and toggles recording from one button. The
 * surface callbacks own the camera: surfaceCreated opens it and starts the preview, and
 * surfaceDestroyed releases it. startRecord lends the open camera to a new MediaRecorder, and
 * stopRecord stops that recorder, frees it and takes the camera back. The fields camera,
 * mediaRecorder, videoFile and isRecording are shared by these methods, and isRecording decides
 * which one the button calls.
 */
package com.melrivex.lpconsignor.function.video

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.hardware.Camera
import android.media.CamcorderProfile
import android.media.MediaRecorder
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.valbeto.frame.base.utils.ToastUtil
import com.melrivex.lpconsignor.manager.CameraManager
import java.io.File

/**
 * Records one video with the back camera (60 s at most) into CameraManager.videoPath and returns
 * its path as the "path" extra with RESULT_OK. Leaving or a failed recording returns
 * RESULT_CANCELED.
 */
class VideoRecordActivity : AppCompatActivity(), SurfaceHolder.Callback {

    companion object {
        const val KEY_PATH = "path"
        /**
         * 60 * 1000 = 60000 ms goes to setMaxDuration; when it is reached the info listener calls
         * stopRecord(true), so the clip is kept just like a manual stop.
         */
        const val MAX_RECORD_MS = 60 * 1000
    }

    private lateinit var surfaceView: SurfaceView
    private lateinit var btnRecord: TextView
    private var camera: Camera? = null
    private var mediaRecorder: MediaRecorder? = null
    private var videoFile: File? = null
    /**
     * Set only after start() succeeds and cleared at the top of stopRecord; after a save at the
     * time limit, the onPause call to stopRecord(false) returns at once instead of deleting the
     * saved file.
     */
    private var isRecording = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in code: a full screen preview with a record/stop button at the bottom.
        val root = FrameLayout(this)
        root.setBackgroundColor(Color.BLACK)
        surfaceView = SurfaceView(this)
        root.addView(surfaceView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        btnRecord = TextView(this)
        btnRecord.text = "录制"
        btnRecord.textSize = 18f
        btnRecord.setTextColor(Color.WHITE)
        val padding = (resources.displayMetrics.density * 16).toInt()
        btnRecord.setPadding(padding, padding, padding, padding)
        root.addView(btnRecord, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        setContentView(root)

        surfaceView.holder.addCallback(this)
        btnRecord.setOnClickListener {
            if (isRecording) stopRecord(true) else startRecord()
        }
        // Set first so that any exit other than a saved recording, such as back or a camera
        // failure, reports RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        try {
            // The camera is opened here rather than in onCreate because setPreviewDisplay needs
            // the holder whose surface now exists.
            camera = Camera.open()
            // Rotates the preview by 90 degrees; setOrientationHint(90) in startRecord marks the
            // file with the same rotation so playback matches the preview.
            camera!!.setDisplayOrientation(90)
            camera!!.setPreviewDisplay(holder)
            camera!!.startPreview()
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.show("无法打开相机")
            finish()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        releaseCamera()
    }

    private fun startRecord() {
        // With no open camera (opening failed or it was released) there is nothing to record.
        val camera = camera ?: return
        val dir = File(CameraManager.videoPath)
        if (!dir.exists()) dir.mkdirs()
        videoFile = File(dir, "VID_${System.currentTimeMillis()}.mp4")
        try {
            // Unlocking lets MediaRecorder take the camera; releaseRecorder locks it again for the
            // preview.
            camera.unlock()
            // MediaRecorder needs this order (sources, then profile, output file and options, then
            // prepare, then start); changing it throws IllegalStateException, which lands in the
            // catch below.
            mediaRecorder = MediaRecorder().apply {
                setCamera(camera)
                setAudioSource(MediaRecorder.AudioSource.CAMCORDER)
                setVideoSource(MediaRecorder.VideoSource.CAMERA)
                setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_LOW))
                setOutputFile(videoFile!!.absolutePath)
                setMaxDuration(MAX_RECORD_MS)
                setOrientationHint(90)
                // Keeps the preview on screen while the recorder holds the camera.
                setPreviewDisplay(surfaceView.holder.surface)
                setOnInfoListener { _, what, _ ->
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) stopRecord(true)
                }
                prepare()
                start()
            }
            isRecording = true
            btnRecord.text = "停止"
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure the recorder is freed, the camera relocked and the partial file deleted;
            // isRecording stays false, so the button still reads record.
            releaseRecorder()
            videoFile?.delete()
            ToastUtil.show("录制失败")
        }
    }

    /**
     * Stops recording; with save the file is returned to the caller and the screen closes.
     */
    private fun stopRecord(save: Boolean) {
        if (!isRecording) return
        // Cleared before stopping so a second call returns early.
        isRecording = false
        var isOk = true
        try {
            mediaRecorder?.stop()
        } catch (e: RuntimeException) {
            // stop() throws when nothing usable was recorded, e.g. a tap right after start.
            isOk = false
        }
        // Runs even when stop() failed, so the camera is always locked back.
        releaseRecorder()
        val file = videoFile
        // A clip is returned only if saving was asked for, stop() succeeded and the file is on
        // disk.
        if (save && isOk && file != null && file.exists()) {
            setResult(Activity.RESULT_OK, Intent().putExtra(KEY_PATH, file.absolutePath))
            finish()
        } else {
            // A discarded or failed clip is deleted and the screen stays open for another attempt.
            file?.delete()
            btnRecord.text = "录制"
        }
    }

    private fun releaseRecorder() {
        // Nulling the field makes the next startRecord build a fresh recorder.
        mediaRecorder?.reset()
        mediaRecorder?.release()
        mediaRecorder = null
        try {
            // lock() can throw; the error is only logged so the cleanup finishes.
            camera?.lock()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    private fun releaseCamera() {
        camera?.stopPreview()
        camera?.release()
        // With camera null, startRecord returns at once until surfaceCreated opens it again.
        camera = null
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen while recording discards the unfinished video.
        stopRecord(false)
    }
}
