package com.valbeto.frame.base.utils

import java.io.File

object FileSizeUtil {

    /**
     * Size of a file, or of all files under a folder, in the unit of sizeType: 1 B, 2 KB, 3 MB,
     * 4 GB (1024 per step). A missing path gives 0.
     */
    fun getFileOrFilesSize(filePath: String, sizeType: Int): Double {
        val bytes = sizeOf(File(filePath)).toDouble()
        return when (sizeType) {
            2 -> bytes / 1024
            3 -> bytes / (1024 * 1024)
            // 1024 * 1024 * 1024 is 1073741824, which still fits in Int, so there is no overflow.
            4 -> bytes / (1024 * 1024 * 1024)
            else -> bytes
        }
    }

    private fun sizeOf(file: File): Long {
        if (file.isDirectory) {
            // listFiles gives null for an unreadable folder, which then counts as 0; subfolders
            // are summed recursively.
            return file.listFiles()?.sumOf { sizeOf(it) } ?: 0L
        }
        return if (file.exists()) file.length() else 0L
    }
}
