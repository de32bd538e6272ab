// Stand-in for BGAPhotoPicker (cn.bingoogolapple.photopicker), whose served 1.1.9 lacks BGAPhotoPreviewActivity.IntentBuilder: only the members this project calls.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * A grid of up to maxItemCount photos (paths or URLs), three a row, with a "+" tile after them
 * while more may be added. Taps on a photo, on its delete mark and on the "+" tile go to the
 * Delegate; the layout changes its photos only through setData/addMoreData/removeItem.
 */
public class BGASortableNinePhotoLayout extends RecyclerView {

    private static final int SPAN_COUNT = 3;

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        /**
         * This stub never calls onNinePhotoItemExchanged, because it offers no dragging; in the
         * library it reports each drag that swaps two photos.
         */
        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    private final ArrayList<String> mData = new ArrayList<>();
    private final PhotoAdapter mAdapter = new PhotoAdapter();
    private Delegate mDelegate;
    private boolean mPlusEnable = true;
    /**
     * Starts at 0, so this stub shows no delete mark until one is set, unlike the library, which
     * starts with its own delete drawable.
     */
    private int mDeleteDrawableResId;
    private int mMaxItemCount = 9;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The library reads its own XML attributes here (maximum count, plus tile, delete mark,
     * sortable); this stub reads none of them and passes attrs only to RecyclerView, so these
     * settings take effect only through the setters.
     */
    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setNestedScrollingEnabled(false);
        setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        setAdapter(mAdapter);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** Whether a "+" tile is shown while fewer than maxItemCount photos are there. */
    public void setPlusEnable(boolean plusEnable) {
        mPlusEnable = plusEnable;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Whether photos may be dragged into another order. Dragging is not offered by this
     * stand-in, so the photos keep their order whatever is set; the project only turns it off.
     */
    public void setSortable(boolean sortable) {
    }

    /** The delete mark drawn on each photo; 0 shows none. */
    public void setDeleteDrawableResId(int deleteDrawableResId) {
        mDeleteDrawableResId = deleteDrawableResId;
        mAdapter.notifyDataSetChanged();
    }

    public int getMaxItemCount() {
        return mMaxItemCount;
    }

    public void setMaxItemCount(int maxItemCount) {
        mMaxItemCount = maxItemCount;
        mAdapter.notifyDataSetChanged();
    }

    /** Replaces the photos. */
    public void setData(ArrayList<String> photos) {
        mData.clear();
        if (photos != null) {
            mData.addAll(photos);
        }
        mAdapter.notifyDataSetChanged();
    }

    /** Appends photos after the current ones. */
    public void addMoreData(ArrayList<String> photos) {
        if (photos != null) {
            mData.addAll(photos);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void removeItem(int position) {
        if (position >= 0 && position < mData.size()) {
            mData.remove(position);
            mAdapter.notifyDataSetChanged();
        }
    }

    /** The photos shown, in order. */
    public ArrayList<String> getData() {
        return mData;
    }

    /** How many photos are shown. */
    public int getItemCount() {
        return mData.size();
    }

    private boolean isPlusShown() {
        return mPlusEnable && mData.size() < mMaxItemCount;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /** A cell as high as it is wide. */
    private static class SquareCell extends FrameLayout {
        SquareCell(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    private static class CellHolder extends ViewHolder {
        final ImageView photo;
        final ImageView delete;
        final TextView plus;

        CellHolder(SquareCell cell, ImageView photo, ImageView delete, TextView plus) {
            super(cell);
            this.photo = photo;
            this.delete = delete;
            this.plus = plus;
        }
    }

    private class PhotoAdapter extends Adapter<CellHolder> {

        @Override
        public int getItemCount() {
            return mData.size() + (isPlusShown() ? 1 : 0);
        }

        @Override
        public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            SquareCell cell = new SquareCell(context);
            int gap = dp(4);
            cell.setPadding(gap, gap, gap, gap);
            cell.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView photo = new ImageView(context);
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(photo, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView plus = new TextView(context);
            plus.setText("+");
            plus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
            plus.setTextColor(Color.GRAY);
            plus.setGravity(Gravity.CENTER);
            GradientDrawable border = new GradientDrawable();
            border.setStroke(dp(1), Color.LTGRAY);
            plus.setBackground(border);
            cell.addView(plus, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView delete = new ImageView(context);
            cell.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            return new CellHolder(cell, photo, delete, plus);
        }

        @Override
        public void onBindViewHolder(final CellHolder holder, int position) {
            if (position >= mData.size()) {
                holder.photo.setVisibility(GONE);
                holder.delete.setVisibility(GONE);
                holder.plus.setVisibility(VISIBLE);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDelegate != null) {
                            mDelegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, holder.getAdapterPosition(), mData);
                        }
                    }
                });
                return;
            }
            holder.plus.setVisibility(GONE);
            holder.photo.setVisibility(VISIBLE);
            Glide.with(holder.photo).load(mData.get(position)).into(holder.photo);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = holder.getAdapterPosition();
                    if (mDelegate != null && index >= 0 && index < mData.size()) {
                        mDelegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, index, mData.get(index), mData);
                    }
                }
            });
            if (mDeleteDrawableResId != 0) {
                holder.delete.setVisibility(VISIBLE);
                holder.delete.setImageResource(mDeleteDrawableResId);
                holder.delete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = holder.getAdapterPosition();
                        if (mDelegate != null && index >= 0 && index < mData.size()) {
                            mDelegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, index, mData.get(index), mData);
                        }
                    }
                });
            } else {
                holder.delete.setVisibility(GONE);
                holder.delete.setOnClickListener(null);
            }
        }
    }
}
