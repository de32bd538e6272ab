/*
 * Callback that receives whether an upload succeeded and the URLs collected so far.
 */
package com.melrivex.lpconsignor.api.viewModel.upload

interface OnUploadResultListener {
    fun uploadResult(isSuccess: Boolean, urlLists: ArrayList<String>)
}
