/*
 * Wraps a layout made of a LinearLayout root holding an included top-bar binding and a
 * FrameLayout, and passes a BaseViewModel down to the top bar. Two dirty bits, 0x1 for a new view
 * model and 0x2 for a full refresh, decide when executeBindings hands the model on. Rebinding,
 * pending-work checks, invalidation and the lifecycle owner are all forwarded to the included
 * binding.
 */
package com.melrivex.lpconsignor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.base.BaseViewModel;

public class ActCommonFragBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout fl;
    @Nullable
    private final IncTopBarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    /**
     * Every read and write after construction is under synchronized(this); both bits fall inside
     * the 0x3 mask used in executeBindings.
     */
    private long mDirtyFlags;
    @Nullable
    private BaseViewModel mViewModel;

    public ActCommonFragBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // No observable slots are used, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 3 slots: 0 is the root, 1 the included top bar, 2 the FrameLayout registered in
        // sViewsWithIds.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 3, ActCommonFragBinding.sIncludes, ActCommonFragBinding.sViewsWithIds);
        this.fl = (FrameLayout)mapBindings[2];
        this.mboundView0 = (IncTopBarBinding)mapBindings[1];
        // Registering the included binding makes it a child, so its rebind requests go through
        // this binding.
        this.setContainedBinding(this.mboundView0);
        (this.mboundView01 = (LinearLayout)mapBindings[0]).setTag((Object)null);
        this.setRootTag(root);
        // Replaces the -1 set above with 0x2 and schedules the first executeBindings pass.
        this.invalidateAll();
    }

    @NonNull
    public static ActCommonFragBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCommonFragBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // A root without this layout's tag, including one with a null tag, makes bind throw.
        if ("layout/act_common_frag_0".equals(view.getTag())) {
            return new ActCommonFragBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActCommonFragBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCommonFragBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.act_common_frag, null, false), dataBindingComponent);
    }

    @NonNull
    public static ActCommonFragBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCommonFragBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ActCommonFragBinding)DataBindingUtil.inflate(layoutInflater, R.layout.act_common_frag, viewGroup, b, dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        final long n;
        // The bits are snapshotted and cleared under the lock, so a setViewModel call that runs
        // during the pass sets a new bit and gets its own rebind.
        synchronized (this) {
            n = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }
        final BaseViewModel mViewModel = this.mViewModel;
        // 0x3 matches either a new view model (0x1) or a full refresh (0x2); with a null model the
        // top bar is given null.
        if ((n & 0x3L) != 0x0L) {
            this.mboundView0.setViewModel(mViewModel);
        }
        // The included binding's own pending work runs after it has received the model.
        this.executeBindingsOn(this.mboundView0);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment is enough, since the only mask in executeBindings includes 0x2.
            this.mDirtyFlags = 2L;
        }
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observables are registered, so there are no field changes to react to.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Variable id 5 goes to setViewModel; other ids return false as not handled.
        if (5 == n) {
            this.setViewModel((BaseViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }

    public void setViewModel(@Nullable final BaseViewModel mViewModel) {
        // The model is stored before its bit is set, then property 5 is announced and a rebind is
        // scheduled.
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public BaseViewModel getViewModel() {
        return mViewModel;
    }

    static {
        // The 3 matches the mapBindings slot count; the top bar sits under root slot 0 and is
        // stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        ActCommonFragBinding.sIncludes.setIncludes(0, new String[]{ "inc_top_bar" }, new int[]{ 1 }, new int[]{ R.layout.inc_top_bar });
        (sViewsWithIds = new SparseIntArray()).put(R.id.fl, 2);
    }
}
