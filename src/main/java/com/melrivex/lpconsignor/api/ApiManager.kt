/*
 * Gives app-wide access to four API interfaces; each is built by Http.createApi on first read, and
 * that same instance is reused afterwards.
 */
package com.melrivex.lpconsignor.api

import com.valbeto.frame.base.utils.http.Http

object ApiManager {
    /** 用户相关接口  */
    val userApi: UserApi by lazy {
        Http.createApi(UserApi::class.java)
    }
    /** 通用接口  */
    val commonApi: CommonApi by lazy {
        Http.createApi(CommonApi::class.java)
    }
    /** 系统相关接口  */
    val systemApi: SystemApi by lazy {
        Http.createApi(SystemApi::class.java)
    }
    /** 项目相关接口  */
    val projectApi: ProjectApi by lazy {
        Http.createApi(ProjectApi::class.java)
    }
}
