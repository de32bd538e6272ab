/*
 * Pager adapter that shows one image page per ServiceCategoryModelBean, loading the bean's icon
 * through GlideManager.loadPicture2. The pager creates a page in instantiateItem and removes it in
 * destroyItem. The root view of each page doubles as the key object that isViewFromObject
 * compares.
 */
package com.melrivex.lpconsignor.function.order.adapter

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.function.main.mvvm.ServiceCategoryModelBean
import com.melrivex.lpconsignor.manager.GlideManager

/**
 * 车辆图片
 */
class CarPicturePagerAdapter(private val mContext: Context, var mData: List<ServiceCategoryModelBean>?) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflate = View.inflate(mContext, R.layout.frag_car_picture,null)
        val ivFreightCar = inflate.findViewById<ImageView>(R.id.iv_freight_car)

        mData?.let {
            // A position past the list yields a page with no image loaded.
            if ((it.size) > position) {
                val bean = it[position]
                GlideManager.loadPicture2(bean.icon,ivFreightCar)
            }
        }
        container.addView(inflate)
        return inflate
    }

    /**
     * 更新数据
     */
    fun repleaceData(mData: List<ServiceCategoryModelBean>?){
        // A null argument leaves the current list untouched.
        if(mData!=null){
            this.mData = mData
            notifyDataSetChanged()
        }
    }


    /**
     * Throws if mData is null, so the adapter needs a non-null list before it is attached.
     */
    override fun getCount(): Int = mData!!.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because instantiateItem returns the inflated view itself.
        container.removeView(`object` as View)
    }

}
