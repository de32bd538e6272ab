/*
 * Wraps GlideUtil image loading with this app's default drawables, so callers pass only a URL and
 * a view or target. Most methods delegate directly and differ in shape (circle or rounded corners)
 * and in the default image. loadDriverLocationAvatar alone builds its own RequestOptions and loads
 * into a SimpleTarget instead of an ImageView.
 */
package com.melrivex.lpconsignor.manager

import android.graphics.drawable.Drawable
import android.support.annotation.DrawableRes
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.valbeto.frame.base.utils.glide.GlideCircleTransform
import com.valbeto.frame.base.utils.glide.GlideUtil
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.R

/**
 * Glide加载图片管理类
 */

object GlideManager {


    fun loadAvatar(url: String?, imageView: ImageView) {
        GlideUtil.loadCirclePicture(url, imageView, R.mipmap.icon_avatar_default)
    }

    fun loadDriverLocationAvatar(url: String?, simpleTarget: SimpleTarget<Drawable>) {
        // Crops to a circle and shows R.mipmap.pt while loading, on error and for a null url. It
        // caches the transformed resource on disk and skips animation.
        val options = RequestOptions.bitmapTransform(GlideCircleTransform())
                .centerCrop()
                .placeholder(R.mipmap.pt)
                .error(R.mipmap.pt)
                .fallback(R.mipmap.pt)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate().placeholder(R.mipmap.pt)
                .error(R.mipmap.pt)
                .fallback(R.mipmap.pt)

        GlideUtil.mRequestManager
                .load(url)
                .apply(options)
                .into(simpleTarget)
    }

    fun loadAvatar(url: String?, imageView: ImageView, @DrawableRes defaultImgRes: Int) {
        GlideUtil.loadCirclePicture(url, imageView, defaultImgRes)
    }


    fun loadAvatarForRadius(url: String?, imageView: ImageView) {
        GlideUtil.loadCircleFilletPicture(url, imageView, Constant.PICTURE_CORNER_RADIUS_FOR_DP, R.mipmap.hy_tx_def)
    }


    /**
     * A String argument makes Kotlin pick the String? overload below, so this one with
     * R.mipmap.picture only serves non-String models.
     */
    fun loadPicture(url: Any?, imageView: ImageView) {
        GlideUtil.loadPicture(url, imageView, R.mipmap.picture)
    }

    fun loadPicture(url: String?, imageView: ImageView) {
        GlideUtil.loadPicture(url, imageView, R.mipmap.picture_4to3)
    }

    fun loadPicture2(url: String?, imageView: ImageView) {
        GlideUtil.loadPicture2(url, imageView, R.mipmap.picture_4to3)
    }

    fun loadPicture(url: String?, imageView: ImageView, @DrawableRes defaultImg: Int) {
        GlideUtil.loadPicture(url, imageView, defaultImg)
    }

}
