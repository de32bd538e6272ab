/*
 * Exposes the views of act_wallet and keeps the balance TextView in step with
 * viewModel.balanceText, an ObservableField<String>. It also relays the WalletViewModel to the
 * included top bar. Three dirty bits drive executeBindings: 0x1 when the balance field reports a
 * change, 0x2 when a new view model is set, and 0x4 for a full rebind. Any of them re-reads the
 * field and re-registers on it. Only 0x2 and 0x4 push the view model to the top bar. A change to
 * the field reaches onFieldChange through that registration, sets bit 0x1, and leads to a fresh
 * executeBindings.
 */
package com.melrivex.lpconsignor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.BR;

/**
 * Binds act_wallet: the top bar, the balance text from viewModel.balanceText and the recharge,
 * withdraw and record entries.
 */
public class ActWalletBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root, the balance TextView at 1 (bound by expression, so it has no entry
        // below), the top-bar include at 2, and the three entry TextViews at 3 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits at slot 2 here, not 1, because slot 1 is taken by the balance view. The
        // constructor's cast indexes follow this numbering.
        sIncludes.setIncludes(0, new String[] {"inc_top_bar"}, new int[] {2}, new int[] {R.layout.inc_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_recharge, 3);
        sViewsWithIds.put(R.id.btn_cash, 4);
        sViewsWithIds.put(R.id.btn_record, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView btnCash;
    @NonNull
    public final android.widget.TextView btnRecharge;
    @NonNull
    public final android.widget.TextView btnRecord;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.melrivex.lpconsignor.databinding.IncTopBarBinding mboundView01;
    @NonNull
    public final android.widget.TextView tvBalance;
    // variables
    @Nullable
    private com.melrivex.lpconsignor.function.wallet.mvvm.WalletViewModel mViewModel;

    public ActWalletBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable-field slot is reserved: index 0, which executeBindings fills with
        // viewModel.balanceText through updateRegistration.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBalance = (android.widget.TextView) bindings[1];
        // The balance view's binding tag is cleared once mapped, because it is bound by expression
        // rather than by id.
        this.tvBalance.setTag(null);
        this.mboundView01 = (com.melrivex.lpconsignor.databinding.IncTopBarBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.btnRecharge = (android.widget.TextView) bindings[3];
        this.btnCash = (android.widget.TextView) bindings[4];
        this.btnRecord = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit in this layout, one position higher than in layouts
            // without an observed field.
            mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.melrivex.lpconsignor.function.wallet.mvvm.WalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.melrivex.lpconsignor.function.wallet.mvvm.WalletViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new view model. In executeBindings it both re-reads balanceText and
            // re-feeds the top bar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.melrivex.lpconsignor.function.wallet.mvvm.WalletViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the balanceText registration. Any other id is not registered, and
                // falls through to false.
                return onChangeViewModelBalanceText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBalanceText(android.databinding.ObservableField<java.lang.String> ViewModelBalanceText, int fieldId) {
        // ObservableField reports a set() with BR._all, so only that id marks the text dirty.
        // Returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            // The bits are taken and reset atomically, so a balance change landing mid-pass sets
            // 0x1 again for the next pass.
            mDirtyFlags = 0;
        }
        com.melrivex.lpconsignor.function.wallet.mvvm.WalletViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelBalanceText = null;
        java.lang.String viewModelBalanceTextGet = null;

        // Mask 0x7 covers all three bits, because a new field value, a new view model or a full
        // rebind can each change the text.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.balanceText
                viewModelBalanceText = viewModel.getBalanceText();
            }
            // Runs even when the field is null. This moves the observer off the old view model's
            // field, or clears it, so a replaced view model stops triggering rebinds.
            updateRegistration(0, viewModelBalanceText);
            // A null view model or null field leaves the text null, which clears the label.
            if (viewModelBalanceText != null) {
                viewModelBalanceTextGet = viewModelBalanceText.get();
            }
        }
        // 0x6 leaves out the balance bit: a balance change alone, flags 0x1 with 0x1 & 0x6 = 0,
        // does not touch the top bar.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView01.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The text is set through the data-binding adapter with the value read above. For
            // flags 0x1 after set("12.50"), 0x1 & 0x7 = 1, so the label shows 12.50.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, viewModelBalanceTextGet);
        }
        // Flushes the top bar's own pending bindings in the same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.balanceText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static ActWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActWalletBinding>inflate(inflater, R.layout.act_wallet, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then binds the new root directly.
        return bind(inflater.inflate(R.layout.act_wallet, null, false), bindingComponent);
    }
    @NonNull
    public static ActWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActWalletBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views not inflated from act_wallet lack this root tag and make bind throw.
        if (!"layout/act_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActWalletBinding(bindingComponent, view);
    }
}
