/*
 * Binds the order price input dialog layout to an OrderViewModel, in both directions for the
 * price. Views come from one mapBindings call in the constructor, and three ObservableFields of
 * the view model are watched. Any field change, a new view model or a full invalidation sets bits
 * in mDirtyFlags and requests a rebind. executeBindings then takes those bits and refreshes only
 * the views they cover. Text typed in etPrice goes back into orderRealPrice through
 * etPriceandroidTextAttrChanged, which in turn marks the price and deposit-visibility bindings
 * dirty again.
 */
package com.melrivex.lpconsignor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.order.mvvm.OrderViewModel;

public class DialogInputOrderPriceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; slots 4 to 11 are views found by id, while
     * slots 0 to 3 are the bound views found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.layout_input_price, 5);
        sViewsWithIds.put(R.id.text_price_unit, 6);
        sViewsWithIds.put(R.id.layout_tip, 7);
        sViewsWithIds.put(R.id.line_horizontal, 8);
        sViewsWithIds.put(R.id.btn_right, 9);
        sViewsWithIds.put(R.id.btn_left, 10);
        sViewsWithIds.put(R.id.line_vertical, 11);
    }
    // views
    @NonNull
    public final TextView btnLeft;
    @NonNull
    public final TextView btnRight;
    @NonNull
    public final EditText etPrice;
    @NonNull
    public final ConstraintLayout layoutInputPrice;
    @NonNull
    public final LinearLayout layoutReceiptDeposit;
    @NonNull
    public final LinearLayout layoutTip;
    @NonNull
    public final View lineHorizontal;
    @NonNull
    public final View lineVertical;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final TextView textPriceUnit;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Nullable
    private OrderViewModel mViewModel;
    // Inverse Binding Event Handlers
    private InverseBindingListener etPriceandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in etPrice once the watcher is installed during a full pass.
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.orderRealPrice
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPrice);
            // viewModel.orderRealPrice
            android.databinding.ObservableField<java.lang.String> viewModelOrderRealPrice = null;
            // viewModel
            OrderViewModel viewModel = mViewModel;

            // With no view model, or a null orderRealPrice field, the typed text is dropped and
            // nothing is marked dirty.
            if ((viewModel != null)) {
                // viewModel.orderRealPrice
                viewModelOrderRealPrice = viewModel.getOrderRealPrice();




                if ((viewModelOrderRealPrice != null)) {
                    // Setting the field notifies its registered listener, which reaches
                    // onFieldChange with local id 1 and sets bit 0x2, so the next pass re-applies
                    // the price text and recomputes the deposit layout visibility.
                    viewModelOrderRealPrice.set((callbackArg_0));
                }
            }
        }
    };
    /**
     * Bit set of bindings still to refresh; the initial -1 is overwritten by invalidateAll in the
     * constructor before any pass runs.
     */
    private long mDirtyFlags = -1;

    public DialogInputOrderPriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observable fields that can be registered, matching local ids 0 to 2
        // in onFieldChange and updateRegistration.
        super(bindingComponent, root, 3);
        // 12 slots cover the 4 tagged views plus the 8 views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnLeft = (TextView) bindings[10];
        this.btnRight = (TextView) bindings[9];
        this.etPrice = (EditText) bindings[1];
        // Clears the binding tag that mapBindings used to locate this view.
        this.etPrice.setTag(null);
        this.layoutInputPrice = (ConstraintLayout) bindings[5];
        this.layoutReceiptDeposit = (LinearLayout) bindings[2];
        this.layoutReceiptDeposit.setTag(null);
        this.layoutTip = (LinearLayout) bindings[7];
        this.lineHorizontal = (View) bindings[8];
        this.lineVertical = (View) bindings[11];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textPriceUnit = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[4];
        setRootTag(root);
        // Schedules the first full pass, so views show view model values once a view model is set
        // and bindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 appears in every mask in executeBindings, so one
                // pass refreshes all views and installs the text watcher.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false and leaves this binding
        // unchanged.
        if (5 == variableId) {
            setViewModel((OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OrderViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x8 is part of masks 0x19, 0x1e and 0x1a, so a new view model re-reads all three
            // fields, but the text watcher (0x10 only) is not installed again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public OrderViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the indices passed to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrderReceiptDeposit((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOrderRealPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelReceiptDepositRate((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOrderReceiptDeposit(android.databinding.ObservableField<java.lang.String> ViewModelOrderReceiptDeposit, int fieldId) {
        // Only field id 0 sets the flag and returns true; any other id returns false and no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderRealPrice(android.databinding.ObservableField<java.lang.String> ViewModelOrderRealPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReceiptDepositRate(android.databinding.ObservableField<java.lang.String> ViewModelReceiptDepositRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change arriving mid-pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOrderReceiptDepositGet = null;
        java.lang.String viewModelOrderRealPriceGet = null;
        int viewModelShowReceiptDepositLayoutViewModelOrderRealPriceGetViewModelReceiptDepositRateGet = 0;
        com.melrivex.lpconsignor.function.order.mvvm.OrderViewModel viewModel = mViewModel;
        java.lang.String viewModelReceiptDepositRateGet4 = null;
        android.databinding.ObservableField<java.lang.String> viewModelOrderReceiptDeposit = null;
        android.databinding.ObservableField<java.lang.String> viewModelOrderRealPrice = null;
        android.databinding.ObservableField<java.lang.String> viewModelReceiptDepositRate = null;

        // 0x1f is the union of all five bits, so any pending change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is receipt deposit (0x1), view model (0x8) or full pass (0x10); for example a
            // price-only change, 0x2, gives 0x2 & 0x19 = 0 and skips this read.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.orderReceiptDeposit
                    viewModelOrderReceiptDeposit = viewModel != null ? viewModel.getOrderReceiptDeposit() : null;
                    // With a null view model this registers null, which drops the listener on any
                    // field watched before under id 0.
                    updateRegistration(0, viewModelOrderReceiptDeposit);


                    if (viewModelOrderReceiptDeposit != null) {
                        // read viewModel.orderReceiptDeposit.get()
                        viewModelOrderReceiptDepositGet = viewModelOrderReceiptDeposit.get();
                    }
            }
            // 0x1e covers price, rate, view model and full pass; both fields are read together
            // because the visibility call needs both, so a rate-only change (0x4) also re-reads
            // the price.
            if ((dirtyFlags & 0x1eL) != 0) {


                    // read viewModel.orderRealPrice
                    viewModelOrderRealPrice = viewModel != null ? viewModel.getOrderRealPrice() : null;
                    // read viewModel.receiptDepositRate
                    viewModelReceiptDepositRate = viewModel != null ? viewModel.getReceiptDepositRate() : null;
                    updateRegistration(1, viewModelOrderRealPrice);
                    updateRegistration(2, viewModelReceiptDepositRate);


                    if (viewModelOrderRealPrice != null) {
                        // read viewModel.orderRealPrice.get()
                        viewModelOrderRealPriceGet = viewModelOrderRealPrice.get();
                    }
                    if (viewModelReceiptDepositRate != null) {
                        // read viewModel.receiptDepositRate.get()
                        viewModelReceiptDepositRateGet4 = viewModelReceiptDepositRate.get();
                    }


                    // read viewModel.showReceiptDepositLayout(viewModel.orderRealPrice.get(), viewModel.receiptDepositRate.get())
                    viewModelShowReceiptDepositLayoutViewModelOrderRealPriceGetViewModelReceiptDepositRateGet = viewModel != null ? viewModel.showReceiptDepositLayout(viewModelOrderRealPriceGet, viewModelReceiptDepositRateGet4) : 0;
            }
        }
        // 0x1a leaves out the rate bit: flags 0x4 give 0x4 & 0x1a = 0, so a rate change alone
        // never rewrites etPrice.
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.etPrice, viewModelOrderRealPriceGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Installed only on a full pass; the three null callbacks leave the inverse listener
            // as the one change hook.
            TextViewBindingAdapter.setTextWatcher(this.etPrice, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPriceandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // The int from showReceiptDepositLayout goes straight to setVisibility; with no view
            // model it stays 0, which is View.VISIBLE.
            this.layoutReceiptDeposit.setVisibility(viewModelShowReceiptDepositLayoutViewModelOrderRealPriceGetViewModelReceiptDepositRateGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null deposit string, as with no view model or a null field, is passed through as
            // is.
            TextViewBindingAdapter.setText(this.mboundView3, viewModelOrderReceiptDepositGet);
        }
    }

    @NonNull
    public static DialogInputOrderPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogInputOrderPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogInputOrderPriceBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_input_order_price, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogInputOrderPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogInputOrderPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the layout tag is still checked.
        return bind(inflater.inflate(R.layout.dialog_input_order_price, null, false), bindingComponent);
    }

    @NonNull
    public static DialogInputOrderPriceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogInputOrderPriceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout carries another tag and gets a RuntimeException
        // naming that tag.
        if (!"layout/dialog_input_order_price_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogInputOrderPriceBinding(bindingComponent, view);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.orderReceiptDeposit
        flag 1 (0x2L): viewModel.orderRealPrice
        flag 2 (0x4L): viewModel.receiptDepositRate
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
