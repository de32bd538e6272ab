/*
 * Connects the act_call_insurance layout to a BaseViewModel. Here the view model's only use is to
 * be forwarded to the included top bar. The constructor maps four slots and calls invalidateAll.
 * setViewModel sets flag 0, and executeBindings pushes the view model to the top bar when flag 0
 * or 1 is set, then runs the top bar's own bindings. No observable fields are registered, so
 * onFieldChange always returns false.
 */
package com.melrivex.lpconsignor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.base.BaseViewModel;

public class ActCallInsuranceBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root in 0, the included top bar in 1, tvText in 2 and the button in 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"inc_top_bar"},
            new int[] {1},
            new int[] {R.layout.inc_top_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_text, 2);
        sViewsWithIds.put(R.id.btn_call_insurance, 3);
    }
    // views
    @NonNull
    public final android.widget.Button btnCallInsurance;
    @Nullable
    private final com.melrivex.lpconsignor.databinding.IncTopBarBinding topBarBinding;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvText;
    // variables
    @Nullable
    private BaseViewModel mViewModel;

    public ActCallInsuranceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable field slots, so nothing here is ever registered for change callbacks.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnCallInsurance = (android.widget.Button) bindings[3];
        this.topBarBinding = (com.melrivex.lpconsignor.databinding.IncTopBarBinding) bindings[1];
        setContainedBinding(this.topBarBinding);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Only the root has its tag cleared. tvText and the button are found by id through
        // sViewsWithIds.
        this.rootLayout.setTag(null);
        this.tvText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 lies inside the 0x3 mask, so the first pass forwards the view model, even
                // a null one, to the top bar.
                mDirtyFlags = 0x2L;
        }
        topBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the top bar alone also counts as pending for this binding.
        if (topBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5: viewModel variable id
        if (5 == variableId) {
            // Any BaseViewModel is accepted. A value of another type throws ClassCastException.
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets flag 0, which executeBindings reads to forward the new view model.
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
        // The top bar shares this binding's lifecycle owner.
        this.topBarBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a field change that needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setViewModel call made during this
            // pass triggers a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrivex.lpconsignor.base.BaseViewModel viewModel = mViewModel;

        // 0x3 matches flag 0 (from setViewModel) or flag 1 (from invalidateAll). For example, 0x1
        // & 0x3 is 1, so the top bar receives the view model.
        if ((dirtyFlags & 0x3L) != 0) {

            this.topBarBinding.setViewModel(viewModel);
        }
        // Runs on every pass, so the top bar's own pending changes are applied even when this
        // binding has none.
        executeBindingsOn(topBarBinding);
    }

    @NonNull
    public static ActCallInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCallInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActCallInsuranceBinding) DataBindingUtil.inflate(inflater, R.layout.act_call_insurance, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActCallInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCallInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.act_call_insurance, null, false), bindingComponent);
    }

    @NonNull
    public static ActCallInsuranceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCallInsuranceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without the tag layout/act_call_insurance_0 is rejected with a RuntimeException.
        if (!"layout/act_call_insurance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActCallInsuranceBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
