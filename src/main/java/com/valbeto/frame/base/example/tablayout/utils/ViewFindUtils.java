/*
 * Finds child views by id, either fresh on each call or through hold, which caches results in a
 * SparseArray stored as the parent view's tag.
 */
package com.valbeto.frame.base.example.tablayout.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * <p>
 * 功能：节点查找的简单封装
 */

public class ViewFindUtils {
    @SuppressWarnings("unchecked")
    public static <T extends View>T hold(View view, int id) {
        // The tag must be empty or this cache, because any other tag object fails this cast.
        SparseArray viewHolder = (SparseArray) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray();
            view.setTag(viewHolder);
        }
        View childView = (View) viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }

    public static <T extends View>T find(View view, int id) {
        return (T) view.findViewById(id);
    }
}
