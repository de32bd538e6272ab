/*
 * One page of wallet records plus paging info, fed to the fragment's setListData.
 */
package com.melrivex.lpconsignor.function.wallet.mvvm

import com.melrivex.lpconsignor.api.model.PageBean

data class WalletRecordListModel(
    var page: PageBean = PageBean(),
    var lists: List<WalletRecordListModelBean> = mutableListOf()
)
