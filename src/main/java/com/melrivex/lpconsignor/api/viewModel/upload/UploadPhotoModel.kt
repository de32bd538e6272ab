/*
 * Holds the URL from an upload response, empty by default.
 */
package com.melrivex.lpconsignor.api.viewModel.upload

data class UploadPhotoModel(var url: String = "")
