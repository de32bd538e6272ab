/*
 * Pager adapter that shows one text page per ServiceCategoryModelBean, with the bean's name
 * labelled as dimensions in metres. repleaceData swaps in a new list and notifies the pager.
 * Because getItemPosition returns POSITION_NONE, every page is rebuilt with the new text.
 */
package com.melrivex.lpconsignor.function.order.adapter

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.function.main.mvvm.ServiceCategoryModelBean

/**
 * 车辆长度
 */
class CarLengthPagerAdapter(private val mContext: Context, var mData: List<ServiceCategoryModelBean>?) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflate = View.inflate(mContext, R.layout.item_car_length,null)
        val tvLength = inflate.findViewById<TextView>(R.id.tv_length)

        mData?.let {
            // If the position is past the list, the page is still added but its label stays unset.
            if ((it.size) > position) {
                tvLength.text = "长*宽*高：${it[position].name}米"
            }
        }

        container.addView(inflate)
        return inflate
    }

    /**
     * 更新数据
     */
    fun repleaceData(mData: List<ServiceCategoryModelBean>?){
        // A null list is ignored, so the previous data and pages stay.
        if(mData!=null){
            this.mData = mData
            notifyDataSetChanged()
        }
    }


    /**
     * mData must be non-null whenever the pager asks for a count, or this line throws.
     */
    override fun getCount(): Int = mData!!.size

    /**
     * POSITION_NONE makes ViewPager destroy and re-instantiate each page after
     * notifyDataSetChanged.
     */
    override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE

    /**
     * Each page's key object is its own root view, so identity comparison matches it.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
