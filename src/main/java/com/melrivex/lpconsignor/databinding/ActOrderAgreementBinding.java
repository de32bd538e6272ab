/*
 * Binds the order-agreement screen to an OrderViewModel, and its only use of that model is to pass
 * it down to the included top-bar binding. The constructor maps the inflated view tree into a
 * 9-slot array, wires the named views and the nested IncTopBarBinding, then marks everything
 * dirty. Setters and change callbacks OR bits into mDirtyFlags under the instance lock.
 * executeBindings swaps those flags to zero, forwards the view model to the top bar when bit 0x2
 * or 0x4 is set, then runs the top bar's own pending bindings. Instances come from the static
 * inflate and bind factories, which check the root view's layout tag first.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.order.mvvm.OrderViewModel;

/**
 * 运单协议
 */
public class ActOrderAgreementBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The inc_top_bar include under the root view (slot 0) lands in slot 4 and is wrapped as
        // an IncTopBarBinding.
        sIncludes.setIncludes(0, new String[] {"inc_top_bar"}, new int[] {4}, new int[] {R.layout.inc_top_bar});
        // Each id maps to its slot number, and these numbers must agree with the casts in the
        // constructor or the casts fail.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_bottom, 6);
        sViewsWithIds.put(R.id.layout_tip, 5);
        sViewsWithIds.put(R.id.layout_order_last_pay_fee_day, 3);
        sViewsWithIds.put(R.id.btn_cancel, 7);
        sViewsWithIds.put(R.id.btn_agree_agreement_take_order, 8);
    }

    // views
    @NonNull
    public final TextView btnAgreeAgreementTakeOrder;
    @NonNull
    public final TextView btnCancel;
    @Nullable
    public final IncTopBarBinding incTopBar;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final LinearLayout layoutCarrier;
    @Nullable
    public final View layoutOrderLastPayFeeDay;
    @NonNull
    public final LinearLayout layoutTip;
    // variables
    @Nullable
    private OrderViewModel mViewModel;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout layoutContainer;
    // runtime
    private long mDirtyFlags = -1L;

    /**
     * Expects the root view of this layout; bind checks that view's tag before calling here.
     */
    public ActOrderAgreementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots, and onFieldChange handles only local field id
        // 0, the top bar.
        super(bindingComponent, root, 1);
        // mapBindings walks the tree once and fills the array by slot index; each cast below
        // assumes the view type the layout places at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnAgreeAgreementTakeOrder = (TextView) bindings[8];
        this.btnCancel = (TextView) bindings[7];
        this.incTopBar = (IncTopBarBinding) bindings[4];
        setContainedBinding(this.incTopBar);
        this.layoutBottom = (LinearLayout) bindings[6];
        this.layoutCarrier = (LinearLayout) bindings[2];
        // Slots 0–2 are not looked up by id; their tags are cleared once they are mapped.
        this.layoutCarrier.setTag(null);
        this.layoutOrderLastPayFeeDay = (View) bindings[3];
        this.layoutTip = (LinearLayout) bindings[5];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutContainer = (LinearLayout) bindings[1];
        this.layoutContainer.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x4, so the first pass forwards the view model
        // to the top bar; that model is still null until setViewModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The top bar is invalidated together with this binding, so both rewrite their views on
        // the next pass.
        incTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set here or while the top bar has pending
            // bindings of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted and cast to OrderViewModel, so a non-null value of
        // another type throws ClassCastException; any other id returns false.
        if (5 == variableId) {
            setViewModel((OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings pass hand the new model to the top bar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public OrderViewModel getViewModel() {
        return mViewModel;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.incTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the included top bar; every other id is ignored.
                return onChangeIncTopBar((IncTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncTopBar(IncTopBarBinding incTopBar, int fieldId) {
        // Only a whole-object change (fieldId 0) sets bit 0x1. No mask in executeBindings tests
        // that bit, so it only triggers a pass in which executeBindingsOn refreshes the top bar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so bits set by another thread during
            // this pass stay in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field Objects
        OrderViewModel viewModel = mViewModel;

        // 0x6 is the view-model bit 0x2 plus the invalidate bit 0x4. For example, after
        // setViewModel the flags are 0x2, and 0x2 & 0x6 is nonzero, so the model is forwarded.
        if ((dirtyFlags & 0x6L) != 0) {

                this.incTopBar.setViewModel(viewModel);
        }


        // Runs the top bar's own pending bindings on every pass, after it may have just received
        // the model.
        executeBindingsOn(incTopBar);
    }
    // Static methods
    @NonNull
    public static ActOrderAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActOrderAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Creates the binding through DataBindingUtil for act_order_agreement and attaches it to
        // root only when attachToRoot is true.
        return (ActOrderAgreementBinding)DataBindingUtil.inflate(inflater, R.layout.act_order_agreement, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActOrderAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActOrderAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.act_order_agreement, null, false), bindingComponent);
    }
    @NonNull
    public static ActOrderAgreementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActOrderAgreementBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; any other view throws a RuntimeException
        // that reports the tag it actually has.
        if (!"layout/act_order_agreement_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActOrderAgreementBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): incTopBar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
