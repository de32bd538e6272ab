// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which is not served here: only the members this project calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ScrollingView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Holds one content view with a header above it and a footer below it. Pulling the content down
 * past the header's height refreshes, pulling it up past the footer's height (or scrolling a list
 * to its end) loads more; finishRefresh/finishLoadMore put the content back.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private final RefreshHeader mRefreshHeader;
    private final RefreshFooter mRefreshFooter;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private RefreshState mState = RefreshState.None;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mAutoRefreshPending;
    private int[] mPrimaryColors;

    private float mDownY;
    private boolean mDragging;
    private RecyclerView mScrollWatched;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Reaching the end of the list loads the next page, as a pull up would.
            if (dy > 0 && mState == RefreshState.None && mEnableLoadMore && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The AttributeSet goes only to FrameLayout, so srl attributes such as srlEnableRefresh or
     * srlPrimaryColor, which the library reads from XML, have no effect here.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshHeader = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(context, this) : new ClassicsHeader(context);
        mRefreshFooter = sFooterCreator != null ? sFooterCreator.createRefreshFooter(context, this) : new ClassicsFooter(context);
        if (mPrimaryColors != null) {
            mRefreshHeader.setPrimaryColors(mPrimaryColors);
            mRefreshFooter.setPrimaryColors(mPrimaryColors);
        }
        // Added before the inflated children, so the content is drawn over them.
        addView(mRefreshHeader.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addView(mRefreshFooter.getView(), 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mRefreshHeader.getView().setVisibility(INVISIBLE);
        mRefreshFooter.getView().setVisibility(INVISIBLE);
    }

    /** Colours from resources: the first for the background, the second for the text. */
    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        // Also called from the header creator, before the header and footer exist: the constructor
        // applies the kept colours once they do.
        mPrimaryColors = colors;
        if (mRefreshHeader != null) mRefreshHeader.setPrimaryColors(colors);
        if (mRefreshFooter != null) mRefreshFooter.setPrimaryColors(colors);
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    /**
     * Starts a refresh as if the user had pulled: on the next main-loop turn the header shows and
     * onRefresh is called. Returns false when refreshing is off or something is already running.
     */
    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState != RefreshState.None || mAutoRefreshPending) {
            return false;
        }
        mAutoRefreshPending = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mAutoRefreshPending = false;
                if (mState == RefreshState.None) {
                    startRefresh();
                }
            }
        });
        return true;
    }

    /**
     * The content jumps back at once, whereas the library waits a short delay and animates it
     * back.
     */
    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            reset();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            reset();
        }
        return this;
    }

    private void startRefresh() {
        View header = mRefreshHeader.getView();
        setState(RefreshState.Refreshing);
        moveContent(threshold(header));
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        View footer = mRefreshFooter.getView();
        setState(RefreshState.Loading);
        moveContent(-threshold(footer));
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private void reset() {
        setState(RefreshState.None);
        moveContent(0);
    }

    private void setState(RefreshState state) {
        mState = state;
        boolean down = state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh || state == RefreshState.Refreshing;
        boolean up = state == RefreshState.PullUpToLoad || state == RefreshState.ReleaseToLoad || state == RefreshState.Loading;
        mRefreshHeader.getView().setVisibility(down ? VISIBLE : INVISIBLE);
        mRefreshFooter.getView().setVisibility(up ? VISIBLE : INVISIBLE);
        // The library tells both header and footer of every state change. Here the header hears
        // only pull-down states and the footer only pull-up ones, and neither hears the return to
        // None that reset makes.
        notifyState(down ? mRefreshHeader : null, state);
        notifyState(up ? mRefreshFooter : null, state);
    }

    private void notifyState(RefreshInternal internal, RefreshState state) {
        if (internal != null) {
            internal.onStateChanged(this, state);
        }
    }

    /**
     * The translation is set in one step, so passing the threshold, starting a refresh or load,
     * and finishing all move the content with no animation, unlike the library.
     */
    private void moveContent(float offset) {
        View content = getContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    /** How far the content must be pulled: the height of the header or footer. */
    private int threshold(View view) {
        int height = view.getHeight() > 0 ? view.getHeight() : view.getMeasuredHeight();
        return height > 0 ? height : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
    }

    /** The first child that is neither the header nor the footer. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mRefreshHeader.getView() && child != mRefreshFooter.getView()) {
                return child;
            }
        }
        return null;
    }

    /** The view inside the content that scrolls, or the content itself. */
    private View getScrollTarget() {
        View content = getContent();
        View found = findScrollable(content);
        return found != null ? found : content;
    }

    private static View findScrollable(View view) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return null;
        }
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean canScroll(int direction) {
        View target = getScrollTarget();
        return target != null && target.canScrollVertically(direction);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View target = findScrollable(getContent());
        if (target instanceof RecyclerView) {
            mScrollWatched = (RecyclerView) target;
            mScrollWatched.addOnScrollListener(mScrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mScrollWatched != null) {
            mScrollWatched.removeOnScrollListener(mScrollListener);
            mScrollWatched = null;
        }
        mHandler.removeCallbacksAndMessages(null);
        mAutoRefreshPending = false;
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mState == RefreshState.None && isPullStart(dy)) {
                    mDragging = true;
                }
                break;
            default:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    private boolean isPullStart(float dy) {
        return (dy > mTouchSlop && mEnableRefresh && !canScroll(-1))
                || (dy < -mTouchSlop && mEnableLoadMore && !canScroll(1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return mState == RefreshState.None && (mEnableRefresh || mEnableLoadMore);
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mDownY;
                if (!mDragging && mState == RefreshState.None && isPullStart(dy)) {
                    mDragging = true;
                }
                if (mDragging) {
                    pull(dy / 2);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = mDragging;
                mDragging = false;
                if (wasDragging) {
                    release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                }
                return wasDragging;
            default:
                return mDragging;
        }
    }

    /** Follows the finger: offset is positive when pulling down. */
    private void pull(float offset) {
        if (offset > 0 && mEnableRefresh) {
            moveContent(offset);
            RefreshState state = offset >= threshold(mRefreshHeader.getView()) ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh;
            if (state != mState) setState(state);
        } else if (offset < 0 && mEnableLoadMore) {
            moveContent(offset);
            RefreshState state = -offset >= threshold(mRefreshFooter.getView()) ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad;
            if (state != mState) setState(state);
        } else if (mState != RefreshState.None) {
            reset();
        }
    }

    private void release(boolean up) {
        if (up && mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (up && mState == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else if (mState != RefreshState.Refreshing && mState != RefreshState.Loading) {
            reset();
        }
    }
}
