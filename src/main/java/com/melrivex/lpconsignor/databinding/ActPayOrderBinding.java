/*
 * Binds the order payment screen, which has an included top bar, a price text, a radio group with
 * wallet, WeChat-style and Alipay-style options, and a pay button. The pay price ObservableField
 * from the view model is the single observed value. Setting a view model, a change to that field,
 * or invalidateAll marks bits in mDirtyFlags and asks for a rebind. executeBindings consumes those
 * bits, re-attaches the listener to whichever price field the view model currently returns, sets
 * the price text and forwards the view model to the top bar.
 */
package com.melrivex.lpconsignor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.order.mvvm.OrderPayViewModel;

public class ActPayOrderBinding extends ViewDataBinding {
    /**
     * Root slot 0 includes inc_top_bar, whose binding ends up at index 2 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Plain views found by id: the label, line, radio group, the three radio buttons and the pay
     * button occupy slots 3 to 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnPay;
    @Nullable
    public final IncTopBarBinding incTopBar;
    @NonNull
    public final View line;
    @Nullable
    private OrderPayViewModel mViewModel;
    /**
     * Bits: 0x1 pay price changed, 0x2 top bar changed, 0x4 new view model, 0x8 refresh
     * everything.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final RadioButton rbAliPay;
    @NonNull
    public final RadioButton rbWalletPay;
    @NonNull
    public final RadioButton rbWxPay;
    @NonNull
    public final RadioGroup rgPayWay;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView tvPrice;

    static {
        // 10 slots in all, index 0 through 9.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"inc_top_bar"}, new int[]{2}, new int[]{R.layout.inc_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.rg_pay_way, 5);
        sViewsWithIds.put(R.id.rb_wallet_pay, 6);
        sViewsWithIds.put(R.id.rb_wx_pay, 7);
        sViewsWithIds.put(R.id.rb_ali_pay, 8);
        sViewsWithIds.put(R.id.btn_pay, 9);
    }

    public ActPayOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two watched slots: 0 for the pay price field, 1 for the included top bar.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, ActPayOrderBinding.sIncludes, ActPayOrderBinding.sViewsWithIds);
        this.btnPay = (Button) bindings[9];
        this.incTopBar = (IncTopBarBinding) bindings[2];
        // Ties the top bar's rebinding to this binding.
        this.setContainedBinding(this.incTopBar);
        this.line = (View) bindings[4];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root and the price text are looked up by tag, and their tags are cleared once found.
        this.mboundView0.setTag(null);
        this.rbAliPay = (RadioButton) bindings[8];
        this.rbWalletPay = (RadioButton) bindings[6];
        this.rbWxPay = (RadioButton) bindings[7];
        this.rgPayWay = (RadioGroup) bindings[5];
        this.text = (TextView) bindings[3];
        this.tvPrice = (TextView) bindings[1];
        this.tvPrice.setTag(null);
        this.setRootTag(root);
        // Replaces the -1 above with 0x8 and requests the first bind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of each mask tested in executeBindings, forcing a complete rebind.
            this.mDirtyFlags = 8;
        }
        // The included top bar is invalidated too.
        this.incTopBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Outstanding work in the top bar also makes this binding report pending work.
        if (this.incTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is handled; other ids return false without side effects.
        if (5 == variableId) {
            this.setViewModel((OrderPayViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final OrderPayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 triggers both the price update and the top bar update on the next pass.
            this.mDirtyFlags |= 0x4L;
        }
        // Notifies listeners on this binding that variable 5 was replaced.
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public OrderPayViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.incTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModelPayPrice((ObservableField) object, fieldId);
            }
            case 1: {
                return this.onChangeIncTopBar((IncTopBarBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewModelPayPrice(final ObservableField<String> payPrice, final int fieldId) {
        // A set call on the field reports fieldId 0; any other id leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIncTopBar(final IncTopBarBinding IncTopBar, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Marks pending work; the top bar itself is updated through executeBindingsOn at
                // the end of each pass.
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step keeps updates that race with this
            // pass for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final OrderPayViewModel viewModel = this.mViewModel;
        // Example: a new view model gives flags 0x4; 0x4 & 0xD and 0x4 & 0xC are both non-zero, so
        // the price is re-read and the top bar receives the new view model.
        final long priceDirtyFlags = dirtyFlags & 0xDL;
        String tvPriceAndroidTextValue = null;
        if (priceDirtyFlags != 0) {
            ObservableField<String> payPrice = null;
            if (viewModel != null) {
                payPrice = viewModel.getPayPrice();
            }
            // Re-targets slot 0 at the current pay price field, or clears it when the view model
            // or field is null, so stale fields stop reporting.
            this.updateRegistration(0, payPrice);
            if (payPrice != null) {
                tvPriceAndroidTextValue = payPrice.get();
            }
        }
        if ((dirtyFlags & 0xCL) != 0x0L) {
            this.incTopBar.setViewModel(viewModel);
        }
        if (priceDirtyFlags != 0) {
            // The value is null when no field was found, which blanks the text.
            TextViewBindingAdapter.setText(this.tvPrice, tvPriceAndroidTextValue);
        }
        // Flushes the top bar's pending bindings in this same pass.
        executeBindingsOn(this.incTopBar);
    }
    @NonNull
    public static ActPayOrderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPayOrderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Delegates to the data binding utility with this layout and the given parent.
        return DataBindingUtil.inflate(inflater, R.layout.act_pay_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActPayOrderBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPayOrderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // The view is inflated without a parent before being bound.
        return bind(inflater.inflate(R.layout.act_pay_order, null, false), bindingComponent);
    }
    @NonNull
    public static ActPayOrderBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPayOrderBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException reports the tag it
        // found.
        if ("layout/act_pay_order_0".equals(view.getTag())) {
            return new ActPayOrderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
