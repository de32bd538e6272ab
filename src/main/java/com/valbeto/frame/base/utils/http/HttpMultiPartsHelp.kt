package com.valbeto.frame.base.utils.http

import java.io.File
import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 *     说明：构造 valueList 和 fileList
 */
class HttpMultiPartsHelp {
    /**
     * Collects parts in call order; the list is exposed and never cleared, so reuse keeps earlier
     * parts.
     */
    val parts = ArrayList<MultipartBody.Part>()

    fun addParams(
        key: String,
        value: String
    ): HttpMultiPartsHelp {
        parts.add(MultipartBody.Part.createFormData(key, value))
        return this
    }

    fun addParams(
        key: String,
        file: File,
        fileName: String
    ): HttpMultiPartsHelp {
        // The type comes from the file's own name, and the part's filename is fileName.
        val fileBody = RequestBody.create(MimeTypeUtils.getMimeType(file.name), file)
        val fileInfo = MultipartBody.Part.createFormData(
            key, fileName, fileBody
        )
        parts.add(fileInfo)
        return this
    }
}
