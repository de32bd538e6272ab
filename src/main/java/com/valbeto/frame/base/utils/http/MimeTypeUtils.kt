/*
 * Looks up an OkHttp MediaType for a file name from the JDK file name map after stripping every
 * '#', falling back to application/octet-stream.
 */
package com.valbeto.frame.base.utils.http

import java.net.URLConnection

import okhttp3.MediaType

/**
 *     说明：
 *     根据文件名获取 MimeType，未知类型时为 application/octet-stream
 */
object MimeTypeUtils {
    fun getMimeType(
        path: String
    ): MediaType? {
        return MediaType.parse(
            URLConnection.getFileNameMap().getContentTypeFor(
                path.replace("#", "")
            ) ?: "application/octet-stream"
        )
    }

}
