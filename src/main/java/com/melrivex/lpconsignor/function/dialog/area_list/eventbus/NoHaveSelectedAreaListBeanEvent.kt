/*
 * Event that carries only a curSelectType string and no area data.
 */
package com.melrivex.lpconsignor.function.dialog.area_list.eventbus

class NoHaveSelectedAreaListBeanEvent(var curSelectType: String)    // 某个类型数据是没有的
