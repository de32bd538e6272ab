/*
 * Static helpers that load images into ImageViews through one shared Glide RequestManager. init
 * must run first; until both static fields are set, every load method logs through isInit and
 * returns without loading. Each load builds RequestOptions that cache the decoded, transformed
 * resource on disk and turn off animation, most set a default drawable unless the id is -1, and
 * then the request starts. The variants differ in model type, sizing, scaling, memory caching and
 * corner transformation.
 */
package com.valbeto.frame.base.utils.glide;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * 功  能：glide使用封装 ImageLoader
 * ============================================================
 */
public class GlideUtil {
    public static final String TAG = "GlideUtil";
    private static Context mContext;
    public static RequestManager mRequestManager;

    public static void init(Context context) {
        mContext = context;
        // Glide.with binds requests to the lifecycle of the given context; an application context
        // keeps them for the app's whole life.
        mRequestManager = Glide.with(context);
    }

    /**
     * True only once init has stored both the context and the request manager.
     */
    public static boolean isInit() {
        if (mContext != null && mRequestManager != null) {
            return true;
        }

        Log.i(TAG, "GlideUtilnot initComponent");

        return false;
    }

    /**
     * 加载图片
     *
     * @param url
     * @param imageView
     */
    public static void loadPicture(String url, ImageView imageView) {
        // -1 is the sentinel for no placeholder.
        loadPicture(url, imageView, -1);
    }

    public static void loadPicture(String url, ImageView imageView, @DrawableRes int defaultResourceId) {
        if (!isInit()) return;
        // SIZE_ORIGINAL makes Glide decode at the image's own pixel size rather than the
        // ImageView's size, so large images cost full-size memory.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .dontAnimate();
        if (defaultResourceId != -1) {
            options.placeholder(defaultResourceId);
        }

        mRequestManager.load(url).apply(options).into(imageView);
    }

    /**
     * Same as the three-argument String loadPicture but without the size override, so Glide sizes
     * the image to the target view.
     */
    public static void loadPicture2(String url, ImageView imageView, @DrawableRes int defaultResourceId) {
        if (!isInit()) return;
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate();
        if (defaultResourceId != -1) {
            options.placeholder(defaultResourceId);
        }

        mRequestManager.load(url).apply(options).into(imageView);
    }

    /**
     * Takes any model the RequestManager can load; a String argument still resolves to the more
     * specific String overload, so this one is reached only with non-String models.
     */
    public static void loadPicture(Object object, ImageView imageView,
                                   @DrawableRes int defaultResourceId) {
        if (!isInit()) return;
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate();
        if (defaultResourceId != -1) {
            options.placeholder(defaultResourceId);
        }

        mRequestManager.load(object).apply(options).into(imageView);
    }

    public static void loadPictureSkipMemory(String url, ImageView imageView) {
        if (!isInit()) return;
        // Skips the memory cache but still reads and writes the disk cache, and sets no
        // placeholder.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate();
        mRequestManager.load(url).apply(options).into(imageView);
    }

    public static void loadPictureFitCenter(String url, ImageView imageView,
                                            @DrawableRes int defaultResourceId) {
        if (!isInit()) return;
        // fitCenter scales the whole image to fit inside the view, keeping its aspect ratio.
        RequestOptions options = new RequestOptions().fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate();

        if (defaultResourceId != -1) {
            options.placeholder(defaultResourceId);
        }

        mRequestManager.load(url).apply(options).into(imageView);
    }

    public static void loadPictureCenterCrop(String url, ImageView imageView,
                                             @DrawableRes int defaultResourceId) {
        if (!isInit()) return;
        // centerCrop fills the view and crops the overflow, keeping the aspect ratio.
        RequestOptions options = new RequestOptions().centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate();
        if (defaultResourceId != -1) {
            options.placeholder(defaultResourceId);
        }
        mRequestManager.load(url).apply(options).into(imageView);
    }

    /**
     * 加载圆形图片
     *
     * @param url
     * @param imageView
     */

    public static void loadCirclePicture(String url, ImageView imageView) {
        loadCirclePicture(url, imageView, -1);
    }

    public static void loadCirclePicture(String url, ImageView imageView,
                                         @DrawableRes int defaultResourceId) {
        if (!isInit()) return;
        RequestOptions requestOptions = new RequestOptions().centerCrop()
                .placeholder(defaultResourceId)
                .error(defaultResourceId)
                .fallback(defaultResourceId)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate();
        requestOptions = RequestOptions.bitmapTransform(new GlideCircleTransform());//圆角处理
        // Placeholder, error and fallback drawables are applied only for a real resource id.
        if (defaultResourceId != -1) {
            requestOptions.placeholder(defaultResourceId);
            requestOptions.error(defaultResourceId);
            requestOptions.fallback(defaultResourceId);
        }
        mRequestManager.load(url).apply(requestOptions).into(imageView);
    }

    //加载给定圆角度数图片
    public static void loadCircleFilletPicture(String url, ImageView imageView,int ins,
                                         @DrawableRes int defaultResourceId) {
        if (!isInit()) return;
        RequestOptions requestOptions = new RequestOptions().centerCrop()
                .placeholder(defaultResourceId)
                .error(defaultResourceId)
                .fallback(defaultResourceId)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate();
        // ins is a radius in dp; for example 10 on a density-3 screen gives a 30 px corner radius.
        requestOptions = RequestOptions.bitmapTransform(new GlideRoundTransform(ins));//圆角处理
        if (defaultResourceId != -1) {
            requestOptions.placeholder(defaultResourceId);
            requestOptions.error(defaultResourceId);
            requestOptions.fallback(defaultResourceId);
        }
        mRequestManager.load(url).apply(requestOptions).into(imageView);
    }


}
