package com.melrivex.lpconsignor.api

import com.melrivex.lpconsignor.api.viewModel.upload.UploadPhotoModel
import com.melrivex.lpconsignor.base.BaseModel
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/** 通用接口  */
interface CommonApi {
    /**
     * 上传图片
     */
    @Multipart
    @POST
    fun uploadPhoto(@Url url: String, @Part parts: List<MultipartBody.Part>): Call<BaseModel<UploadPhotoModel>>
}
