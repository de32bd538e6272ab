/*
 * Binds the act_common_list layout, a root LinearLayout holding an included top bar and a
 * FrameLayout, and hands one view model down to that top bar. setViewModel and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, pushes the view model into the included binding when a relevant bit is set, and
 * then runs that binding's own pending work. Instances come from the inflate overloads or from
 * bind, which first checks the root view's tag.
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

public class ActCommonListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 3 matches the view slots mapped below: 0 is the root, 1 the included top bar, 2
        // the FrameLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"inc_top_bar"}, new int[]{1}, new int[]{R.layout.inc_top_bar});
        sViewsWithIds = new SparseIntArray();
        // fl has an id but no expression, so it is only looked up and stored at slot 2.
        sViewsWithIds.put(R.id.fl, 2);
    }

    @NonNull
    public final FrameLayout fl;
    @Nullable
    private final IncTopBarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    /**
     * Starting at -1 sets every bit, so any check before the constructor's invalidateAll already
     * reports pending work.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private BaseViewModel mViewModel;

    public ActCommonListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable slots this binding watches; with none, onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3
                , sIncludes, sViewsWithIds);
        this.fl = (FrameLayout) bindings[2];
        this.mboundView0 = (IncTopBarBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // The tag that bind checked is cleared here; setRootTag then records this binding on the
        // root view.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces any other bits; the mask 0x3 in executeBindings still
            // includes it, so the view model is pushed again.
            mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own dirty bits, so it has to be invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the top bar has dirty bits.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 5, the viewModel variable, is accepted; any other id leaves state unchanged and
        // returns false.
        if (5 == variableId) {
            setViewModel((BaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        // The field is written before bit 0x1 is set, so the rebind it requests reads the new
        // value.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public BaseViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change arriving during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel viewModel = this.mViewModel;
        // For example, after only setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // top bar receives the model.
        if ((dirtyFlags & 0x3L) != 0) {

            mboundView0.setViewModel(viewModel);
        }
        // The top bar's pending bindings run in the same pass, whether or not its model changed.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActCommonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCommonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActCommonListBinding>inflate(inflater, R.layout.act_common_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActCommonListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCommonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.act_common_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActCommonListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCommonListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout carries a different tag and is rejected here.
        if (!"layout/act_common_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActCommonListBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
