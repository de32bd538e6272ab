/*
 * Holds image strings for goods attachments in a mutable list that starts empty.
 */
package com.melrivex.lpconsignor.function.order.mvvm

class GoodsAttachmentBean(var images: MutableList<String> = ArrayList())
