package com.melrivex.lpconsignor.function.picture.event

/**
 * 更新货物照片数量
 */
class ChangePictureAmountEvent
