package com.melrivex.lpconsignor.function.complaint.mvvm

/**
 * All fields default, so the no-arg instance stands for "no complaint yet" when the server returns
 * code 10223.
 */
class ComplainInfoModel(
    //    id	string	投诉ID
    //    user_id	string	投诉人ID
    //    order_id	string	工单ID
    //    status	string	状态
    //    complaint_label	string	投诉类型
    //    complaint_label_txt	string	投诉类型名称
    //    content	string	投诉内容
    //    images	array	投诉图片
    //    create_time	string	创建时间
    var id: String = "0",
    var user_id: String = "0",
    var order_id: String = "0",
    var status: String = "0",
    var complaint_label: String = "",
    var complaint_label_txt: String = "",
    var content: String = "",
    var images: ArrayList<String> = ArrayList(),
    var create_time: String = "0"
)
