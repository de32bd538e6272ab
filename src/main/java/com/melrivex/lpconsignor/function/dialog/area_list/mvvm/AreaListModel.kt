/*
 * Response body whose lists field holds AreaModel entries and defaults to empty.
 */
package com.melrivex.lpconsignor.function.dialog.area_list.mvvm

import java.util.ArrayList

class AreaListModel(
        val lists: ArrayList<AreaModel> = arrayListOf()
)
