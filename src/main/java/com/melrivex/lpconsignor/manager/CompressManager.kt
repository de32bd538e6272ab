/*
 * Decides whether a video is over a size limit and, if so, compresses it at low quality into the
 * public Downloads folder, in more than one pass if needed. The public compressVideo stores the
 * limit in the shared limitSizeForVideo field and measures the source. It then either hands the
 * source path straight to the listener or passes the file to the private overload, which starts
 * VideoCompress and checks the output size in its callbacks. Because the limit lives in one
 * object-wide field, overlapping jobs with different limits all read the last value written.
 */
package com.melrivex.lpconsignor.manager

import android.os.Environment
import android.support.annotation.NonNull
import android.util.Log
import com.valbeto.frame.base.utils.FileSizeUtil
import com.vincent.videocompressor.VideoCompress
import java.io.File

/**
 * 视频压缩
 */
object CompressManager {
    /**
     * 视频大小上限，超过则压缩
     */
    var limitSizeForVideo = 5 * 1024

    /**
     * Ends with a separator so file names can be appended directly; it is computed on first access
     * only.
     */
    val destPath by lazy {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + File.separator
    }

    fun compressVideo(
        srcVideoPath: String,
        fileName: String,
        limitSizeMB: Int,
        @NonNull listener: OnCompressVideoListener
    ) {
        // Later passes of the same job read this field back rather than the argument, so this
        // write is what carries the limit through the passes.
        limitSizeForVideo = limitSizeMB
        val size =
            FileSizeUtil.getFileOrFilesSize(srcVideoPath, 2)

        // A size equal to the limit is not compressed, and the listener gets the original path
        // unchanged.
        if (size > limitSizeForVideo) {
            compressVideo(srcVideoPath, fileName, listener)
        } else {
            listener.onCompressFinish(srcVideoPath)
        }
    }

    private fun compressVideo(
        srcVideoPath: String,
        fileName: String,
        listener: OnCompressVideoListener
    ) {
        // The millisecond suffix gives each pass its own output, e.g. name_<millis>.mp4, so a
        // further pass never writes over the file it is reading.
        val destFilePath = destPath + fileName + "_" + System.currentTimeMillis() + ".mp4"
        // Size of this pass's input, compared in onSuccess to spot a pass that did not shrink the
        // file.
        val srcSize =
            FileSizeUtil.getFileOrFilesSize(srcVideoPath, 2)

        VideoCompress.compressVideoLow(srcVideoPath, destFilePath, object :
            VideoCompress.CompressListener {
            override fun onStart() {
            }

            override fun onSuccess() {
                val size =
                    FileSizeUtil.getFileOrFilesSize(destFilePath, 2)
                // Still too large after one low-quality pass, so the output is fed back in until
                // it fits or a pass no longer shrinks it; onCompressFinish fires once, on the final path.
                if (size > limitSizeForVideo && size < srcSize) {
                    compressVideo(destFilePath, fileName, limitSizeForVideo, listener)
                } else {
                    listener.onCompressFinish(destFilePath)
                }
            }

            // On failure the listener gets back the input of this pass.
            override fun onFail() {
                listener.onCompressFinish(srcVideoPath)
            }

            override fun onProgress(percent: Float) {
                Log.e("======>", "onProgress：" + percent)
            }
        }

        )
    }


    interface OnCompressVideoListener {
        fun onCompressFinish(path: String)
    }
}
