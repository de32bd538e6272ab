package com.melrivex.lpconsignor.function.main.mvvm

/*
* {
    "service_category_id": 13,//服务ID
    "name": "服务4", // 服务名称
    "icon": "", //服务图标
    "pid": 10,  // 服务上级ID
},
* */
class ServiceCategoryModelBean(var service_category_id: String = "0",
                               var name: String = "",
                               var icon: String = "",
                               var pid: String = "0",
                               var isChecked: Boolean = false)
