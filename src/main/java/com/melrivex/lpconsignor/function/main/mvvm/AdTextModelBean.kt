/*
 * Ad entry whose text is what the marquee shows; url travels alongside it.
 */
package com.melrivex.lpconsignor.function.main.mvvm

import com.sunfusheng.marqueeview.IMarqueeItem

class AdTextModelBean(
    val text: String = "",
    val url: String = ""
) : IMarqueeItem {
    override fun marqueeMessage(): CharSequence {
        return text
    }
}
