/*
 * Binds the publish-order screen. It takes the root ConstraintLayout, two FrameLayouts and an
 * included top bar from the inflated view tree, and passes a PublishOrderViewModel on to that top
 * bar. State lives in mDirtyFlags, a bit set guarded by synchronized(this): 0x1 marks a change
 * reported by the top bar, 0x2 a new view model and 0x4 a full invalidation. setViewModel and
 * invalidateAll set bits and request a rebind, and executeBindings later takes and clears the bits
 * and does only the work they select.
 */
package com.melrivex.lpconsignor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.order.mvvm.PublishOrderViewModel;

public class ActPublishOrderBinding extends ViewDataBinding {
    /**
     * Slot plan for mapBindings: the root sits in slot 0 and hosts inc_top_bar in slot 1, out of
     * four slots in all.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places the two FrameLayout ids in slots 2 and 3 so mapBindings can find them even though
     * they have no binding expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @Nullable
    public final IncTopBarBinding incTopBar;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final FrameLayout flMap;
    @Nullable
    private PublishOrderViewModel mViewModel;
    @NonNull
    private final ConstraintLayout mboundView0;
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"inc_top_bar"}, new int[]{1}, new int[]{R.layout.inc_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_map, 2);
        sViewsWithIds.put(R.id.fl, 3);
    }
    
    public ActPublishOrderBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        // The 1 is the number of observed local fields; the top bar binding uses field id 0, which
        // is the case onFieldChange handles.
        super(bindingComponent, view, 1);
        // All bits are set at first so nothing counts as clean; invalidateAll at the end of the
        // constructor narrows the flags to 0x4.
        this.mDirtyFlags = -1L;
        final Object[] mapBindings = mapBindings(bindingComponent, view, 4, ActPublishOrderBinding.sIncludes, ActPublishOrderBinding.sViewsWithIds);
        this.fl = (FrameLayout)mapBindings[3];
        this.flMap = (FrameLayout)mapBindings[2];
        this.incTopBar = (IncTopBarBinding)mapBindings[1];
        this.setContainedBinding((ViewDataBinding)this.incTopBar);
        this.mboundView0 = (ConstraintLayout)mapBindings[0];
        // Clears the layout tag from the root once it is mapped; setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @NonNull
    public static ActPublishOrderBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActPublishOrderBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.act_publish_order, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActPublishOrderBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActPublishOrderBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ActPublishOrderBinding)DataBindingUtil.inflate(layoutInflater, R.layout.act_publish_order, viewGroup, b, dataBindingComponent);
    }
    
    @NonNull
    public static ActPublishOrderBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActPublishOrderBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a view whose tag is exactly this layout marker is accepted; any other tag,
        // including null, throws.
        if ("layout/act_publish_order_0".equals(view.getTag())) {
            return new ActPublishOrderBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Takes and clears the flags in one locked step, so a change made during this pass sets
        // fresh bits and brings another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PublishOrderViewModel mViewModel = this.mViewModel;
        // 0x6 is the view-model bit 0x2 or the invalidate bit 0x4. After setViewModel the flags
        // are 0x2, and 0x2 & 0x6 is nonzero, so the top bar gets the model; a lone 0x1 from the
        // top bar skips this.
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            this.incTopBar.setViewModel(mViewModel);
        }
        // Runs on every pass, whatever the flags, so the top bar also applies its own pending
        // changes.
        executeBindingsOn((ViewDataBinding)this.incTopBar);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work here too.
        if (this.incTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 alone stands for everything, since the mask in
            // executeBindings includes it.
            this.mDirtyFlags = 4L;
        }
        this.incTopBar.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeIncTopBar((IncTopBarBinding)o, n2);
            }
        }
    }
    
    private boolean onChangeIncTopBar(final IncTopBarBinding incTopBar, final int n) {
        // Only change id 0 marks the top bar dirty; any other id returns false and schedules
        // nothing.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.incTopBar.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Id 5 is the only variable accepted, and it is taken as the view model; any other id
        // returns false to tell the caller it was not handled.
        if (5 != n) {
            b = false;
        }
        else {
            this.setViewModel((PublishOrderViewModel)o);
        }
        return b;
    }
    
    public void setViewModel(@Nullable final PublishOrderViewModel mViewModel) {
        // Stored before the dirty bit is set, so executeBindings, which reads mViewModel after
        // taking the flags, sees this value.
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }
    
    @Nullable
    public PublishOrderViewModel getViewModel() {
        return this.mViewModel;
    }
}
