/*
 * Binds the frag_pay_way layout: it locates the root ConstraintLayout, a LinearLayout inside it,
 * two plain included views, the confirm button and one included wallet binding, then passes a
 * PayViewModel down to that wallet binding. Setting the model or invalidating sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings takes and clears those bits under the lock,
 * sends the model to the wallet binding when needed, and then always runs the wallet binding's own
 * pending work. bind checks the root's tag before it calls the constructor.
 */
package com.melrivex.lpconsignor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.pay.mvvm.PayViewModel;

public class FragPayWayBinding extends android.databinding.ViewDataBinding  {

    /**
     * The include_pay_way_wallet layout sits under the view in slot 1, the LinearLayout, and
     * becomes slot 4 of six.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the Ali and WX includes and the confirm button are found by id. The Ali and WX includes
     * are held as plain Views, with no binding of their own.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"include_pay_way_wallet"},
            new int[] {4},
            new int[] {R.layout.include_pay_way_wallet});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_pay_way_ali, 2);
        sViewsWithIds.put(R.id.include_pay_way_wx, 3);
        sViewsWithIds.put(R.id.btn_confirm_pay, 5);
    }
    // views
    @NonNull
    public final android.widget.Button btnConfirmPay;
    @Nullable
    public final android.view.View includePayWayAli;
    /**
     * Marked nullable, yet invalidateAll, hasPendingBindings and setLifecycleOwner use it
     * unchecked, so the layout is expected to contain this include.
     */
    @Nullable
    public final com.melrivex.lpconsignor.databinding.IncludePayWayWalletBinding includePayWayWallet;
    @Nullable
    public final android.view.View includePayWayWx;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.support.constraint.ConstraintLayout rgPayWay;
    // variables
    @Nullable
    private PayViewModel mViewModel;

    public FragPayWayBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 makes the base class observe one local field, the wallet binding, which
        // onFieldChange sees as localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnConfirmPay = (android.widget.Button) bindings[5];
        this.includePayWayAli = (android.view.View) bindings[2];
        this.includePayWayWallet = (com.melrivex.lpconsignor.databinding.IncludePayWayWalletBinding) bindings[4];
        // Only the wallet include is registered as a child binding; the Ali and WX views get no
        // change tracking.
        setContainedBinding(this.includePayWayWallet);
        this.includePayWayWx = (android.view.View) bindings[3];
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Slots 1 and 0 both have their layout tags cleared; slot 0 is the root, which setRootTag
        // then tags for this binding.
        this.mboundView1.setTag(null);
        this.rgPayWay = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rgPayWay.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first pass sends the still-null
        // model to the wallet binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any pending 0x1 or 0x2; 0x4 still passes the 0x6 test.
                mDirtyFlags = 0x4L;
        }
        includePayWayWallet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the wallet binding has unbound changes.
        if (includePayWayWallet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 routes to setViewModel; other ids return false, and a value of the wrong
        // type throws ClassCastException at the cast.
        if (5 == variableId) {
            setViewModel((PayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is inside the 0x6 mask, so the next pass passes the new model, null included, to
            // the wallet binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public PayViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includePayWayWallet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludePayWayWallet((com.melrivex.lpconsignor.databinding.IncludePayWayWalletBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludePayWayWallet(com.melrivex.lpconsignor.databinding.IncludePayWayWalletBinding ViewModel, int fieldId) {
        // Only field id 0 of the wallet binding marks 0x1 and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is outside the 0x6 mask: with flags 0x1, 0x1 & 0x6 = 0, so the model is
                    // not resent, though executeBindingsOn still refreshes the wallet.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock keeps a concurrent setViewModel's bits for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrivex.lpconsignor.function.pay.mvvm.PayViewModel viewModel = mViewModel;
        // After setViewModel the flags hold 0x2, and 0x2 & 0x6 = 0x2, so the model is pushed;
        // after invalidateAll the flags hold 0x4, which also passes.
        if ((dirtyFlags & 0x6L) != 0) {

                this.includePayWayWallet.setViewModel(viewModel);
        }
        // Runs on every pass, so the wallet binding's own pending changes are applied even when no
        // bit here is set.
        executeBindingsOn(includePayWayWallet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includePayWayWallet
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    */
    @NonNull
    public static FragPayWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragPayWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The result's attachment to root follows attachToRoot, and it comes back typed as
        // FragPayWayBinding.
        return android.databinding.DataBindingUtil.<FragPayWayBinding>inflate(inflater, R.layout.frag_pay_way, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragPayWayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragPayWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.frag_pay_way, null, false), bindingComponent);
    }
    @NonNull
    public static FragPayWayBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragPayWayBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without the tag layout/frag_pay_way_0, including one with no tag, throws
        // RuntimeException that shows the tag found.
        if (!"layout/frag_pay_way_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragPayWayBinding(bindingComponent, view);
    }
}
