package com.melrivex.lpconsignor.function.picture.event

/**
 * 更新货物视频数量
 */
class ChangeVideoAmountEvent
