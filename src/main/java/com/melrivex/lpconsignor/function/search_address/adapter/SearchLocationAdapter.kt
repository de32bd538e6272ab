/*
 * Binds PoiItem search results to item_search_location rows. Each row shows the item's title and
 * snippet, and logs direction, snippet and title on every bind. When isNeedShowSelectIcon is set,
 * iv_select is toggled so that the row whose poiId equals the fragment's curPoiItem differs from
 * the others.
 */
package com.melrivex.lpconsignor.function.search_address.adapter

import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseViewHolder
import com.valbeto.frame.base.utils.Logger
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.adapter.MyQuickAdapter
import com.melrivex.lpconsignor.function.search_address.SearchLocationFragment

public class SearchLocationAdapter(val fragment: SearchLocationFragment, val isNeedShowSelectIcon : Boolean): MyQuickAdapter<PoiItem>(R.layout.item_search_location, mutableListOf()){
    override fun convert(helper: BaseViewHolder, item: PoiItem) {
        super.convert(helper, item)
        Logger.e("======>", "convert：${item.direction}")
        Logger.e("======>", "convert：${item.snippet}")
        Logger.e("======>", "convert：${item.title}")
        helper.run {
            setText(R.id.tv_location, item.title)
            setText(R.id.tv_snippet, item.snippet)
            setGone(R.id.icon_location, !isNeedShowSelectIcon)
            isNeedShowSelectIcon.let { isNeedShowSelectIcon->
                if (isNeedShowSelectIcon){
                    // Mark the item matching the fragment's currently selected POI
                    fragment.curPoiItem?.let {
                        if (it.poiId == item.poiId){
                            setGone(R.id.iv_select , true)
                            // Because run and let are inline, this return leaves convert itself,
                            // so the matching row skips the line below.
                            return
                        }
                    }
                    // Reached when curPoiItem is null or its poiId differs; with the flag off,
                    // iv_select is not touched.
                    setGone(R.id.iv_select , false)

                }
            }
        }
    }
}
