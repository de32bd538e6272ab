/*
 * Shrinks videos larger than 5,120,000 bytes (1024 * 1000 * 5) and hands the path to use to
 * OnCompressListener.finish. compressVideo either returns the source path at once or starts a
 * low-quality compression into the Downloads folder. Each success loops back through
 * compressVideo, and a failure returns that pass's input.
 */
package com.melrivex.lpconsignor.manager

import android.os.Environment
import com.valbeto.frame.base.utils.Logger
import com.vincent.videocompressor.VideoCompress
import java.io.File

object VideoCompressManager {

    /**
     * Example: a 6,000,000-byte file is compressed, while a 3,000,000-byte one comes back
     * unchanged. Only file's length is read, so it should be the file at srcVideoPath.
     */
    fun compressVideo(file: File, srcVideoPath: String, fileName: String, listener: OnCompressListener) {
        Logger.e("=====》", "compressVideo：${file.length()}")
        if (file.length() > (1024 * 1000 * 5)) {
            compress(srcVideoPath, fileName, listener)
        } else {
            listener.finish(srcVideoPath)
        }
    }

    private fun compress(srcVideoPath: String, fileName: String, listener: OnCompressListener) {
        // The timestamp keeps each pass from overwriting the file it reads.
        val destVideoPath = "$destPath${fileName}_${System.currentTimeMillis()}.mp4"
        VideoCompress.compressVideoLow(srcVideoPath, destVideoPath, object : VideoCompress.CompressListener {
            override fun onStart() {
            }

            override fun onSuccess() {
                // Compress again while the result is still above the size limit
                if (File(destVideoPath).length() > (1024 * 1000 * 5) &&
                    File(destVideoPath).length() < File(srcVideoPath).length()) {
                    // Going back through compressVideo makes each pass read the previous output,
                    // repeating until the file is at or below the limit or stops getting smaller.
                    compressVideo(File(destVideoPath), destVideoPath, fileName, listener)
                } else {
                    listener.finish(destVideoPath)
                }
            }

            // On a repeat pass srcVideoPath is the previous output, not the original.
            override fun onFail() {
                listener.finish(srcVideoPath)
            }

            override fun onProgress(percent: Float) {
                Logger.e("======>","onProgress：$percent")
            }
        })
    }

    val destPath by lazy {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + File.separator
    }

    interface OnCompressListener {
        fun finish(path: String)
    }
}
