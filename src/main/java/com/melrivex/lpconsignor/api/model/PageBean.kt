package com.melrivex.lpconsignor.api.model

/**
 * 分页的bean
 * @param cur_page
 * @param page_size
 * @param total
 * @param total_page
 */
class PageBean(var total_page:Int = 1, var cur_page:String = "0", var total:Int = 0, var page_size:String = "0")
