/*
 * Keeps two reassignable string lists, images and video, both empty by default.
 */
package com.melrivex.lpconsignor.function.order.mvvm

class CompleteUnloadingBean (

    var images: List<String> = ArrayList(),
    var video: List<String> = ArrayList()

)
