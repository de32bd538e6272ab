package com.melrivex.lpconsignor.function.vip.mvvm

import java.util.ArrayList

/**
 * 说明: vip会员列表对象
 */
class VipListModel(
        /**
         * 去购买的vip列表数据
         */
        var lists: ArrayList<VipListModelBean> = ArrayList()
)
