package com.valbeto.frame.base.widget.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for a LinearLayoutManager list, in pixels: firstSpace before the first item, space
 * between items, lastSpace after the last one. Along the list's own orientation (top/bottom
 * when vertical, left/right when horizontal).
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    private final int firstSpace;
    private final int space;
    private final int lastSpace;

    public LinearItemDecoration(int firstSpace, int space, int lastSpace) {
        this.firstSpace = firstSpace;
        this.space = space;
        this.lastSpace = lastSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A child with no adapter position, such as one being removed, keeps outRect as given, so
        // it gets no spacing.
        if (position == RecyclerView.NO_POSITION) return;
        int count = state.getItemCount();
        // Each gap goes below (or right of) an item, so the last item gets lastSpace instead.
        int before = position == 0 ? firstSpace : 0;
        int after = position == count - 1 ? lastSpace : space;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any layout manager that is not a LinearLayoutManager, or none at all, gets vertical
        // spacing.
        boolean horizontal = lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL;
        if (horizontal) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }
}
