/*
 * Lists the supported crop aspect ratios as width, height pairs; NO_CROP holds an empty list.
 */
package com.melrivex.lpconsignor.manager

/**
 * 裁剪比例枚举
 */
enum class CropRatio(val cropRatio: ArrayList<Int>) {
    //不进行裁剪
    NO_CROP(arrayListOf()),

    CROP_1POINT1(arrayListOf(1,1)),

    CROP_9POINT16(arrayListOf(9,16)),

    CROP_16POINT9(arrayListOf(16,9)),

    CROP_3POINT4(arrayListOf(3,4)),

    CROP_4POINT3(arrayListOf(4,3))
}
