package com.valbeto.frame.base.utils.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops a bitmap to the largest centred circle that fits the requested size; outside the circle
 * stays transparent.
 */
public class GlideCircleTransform extends BitmapTransformation {

    private static final String ID = "com.valbeto.frame.base.utils.glide.GlideCircleTransform";

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // ID is the disk cache key, so changing it makes results cached under the old key
        // unreachable.
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }

    // All instances crop the same way, so they share one cache key.
    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        // Matches equals: every instance has the same hash.
        return ID.hashCode();
    }
}
