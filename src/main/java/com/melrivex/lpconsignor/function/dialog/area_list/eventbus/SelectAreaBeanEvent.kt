/*
 * Event pairing a curSelectType string with an AreaModel, which defaults to an empty AreaModel.
 */
package com.melrivex.lpconsignor.function.dialog.area_list.eventbus

import com.melrivex.lpconsignor.function.dialog.area_list.mvvm.AreaModel

class SelectAreaBeanEvent(
        var curSelectType: String,     // 用来判断要赋值给哪一个数据
        var curSelectAreaBean: AreaModel = AreaModel()
)
