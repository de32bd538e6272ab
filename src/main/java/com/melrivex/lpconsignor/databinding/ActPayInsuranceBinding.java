/*
 * Binds the insurance payment screen: a constraint layout holding an included top bar, a price
 * text, a radio group with two payment options and a pay button. The only data shown is the view
 * model's insurance price ObservableField. A change to that field, a new view model or a full
 * invalidation sets bits in mDirtyFlags and schedules a rebind. executeBindings then takes and
 * clears those bits under a lock, re-subscribes to the current price field, writes the price text
 * and passes the view model to the top bar. The static inflate and bind methods build instances,
 * and bind first checks the root view's layout tag.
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
import com.melrivex.lpconsignor.function.insurance.mvvm.InsuranceViewModel;

public class ActPayInsuranceBinding extends ViewDataBinding {
    /**
     * Declares the one included layout: inside root slot 0, inc_top_bar is placed at index 2 of
     * the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no bound expression to their fixed slots 3 to 8, so
     * mapBindings can find them by id instead of by tag.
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
    private InsuranceViewModel mViewModel;
    /**
     * Pending-work bitmask read by executeBindings: 0x1 price field changed, 0x2 top bar changed,
     * 0x4 view model replaced, 0x8 full refresh.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final RadioButton rbAliPay;
    @NonNull
    public final RadioButton rbWxPay;
    @NonNull
    public final RadioGroup rgPayWay;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView tvPrice;

    static {
        // 9 is the length of the bindings array, slots 0 through 8.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"inc_top_bar"}, new int[]{2}, new int[]{R.layout.inc_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.rg_pay_way, 5);
        sViewsWithIds.put(R.id.rb_wx_pay, 6);
        sViewsWithIds.put(R.id.rb_ali_pay, 7);
        sViewsWithIds.put(R.id.btn_pay, 8);
    }

    public ActPayInsuranceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of observable slots this binding watches: slot 0 for the price field and
        // slot 1 for the top bar binding.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, ActPayInsuranceBinding.sIncludes, ActPayInsuranceBinding.sViewsWithIds);
        this.btnPay = (Button) bindings[8];
        this.incTopBar = (IncTopBarBinding) bindings[2];
        // Registers the top bar as a child binding so its pending work is run together with this
        // one.
        this.setContainedBinding(this.incTopBar);
        this.line = (View) bindings[4];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view; the price text gets the same
        // treatment below.
        this.mboundView0.setTag(null);
        this.rbAliPay = (RadioButton) bindings[7];
        this.rbWxPay = (RadioButton) bindings[6];
        this.rgPayWay = (RadioGroup) bindings[5];
        this.text = (TextView) bindings[3];
        this.tvPrice = (TextView) bindings[1];
        this.tvPrice.setTag(null);
        this.setRootTag(root);
        // Overwrites the -1 set above with the full-refresh bit and schedules the first bind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x8, so a single pass after this rebuilds
            // every bound value.
            this.mDirtyFlags = 8;
        }
        // The included top bar is refreshed as well, so a full invalidation reaches all views on
        // the screen.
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
        // Pending work in the top bar counts as pending here too.
        if (this.incTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Variable id 5 is the only one this layout accepts; any other id returns false and
        // nothing changes.
        if (5 == variableId) {
            this.setViewModel((InsuranceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final InsuranceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 lies in both masks in executeBindings, so a new view model refreshes the price
            // and the top bar.
            this.mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that its variable 5 changed.
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public InsuranceViewModel getViewModel() {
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
                return this.onChangeViewModelInsurancePriceValue((ObservableField) object, fieldId);
            }
            case 1: {
                return this.onChangeIncTopBar((IncTopBarBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewModelInsurancePriceValue(final ObservableField<String> insurancePriceValue, final int fieldId) {
        // fieldId 0 is the whole-value notification an ObservableField sends from set; other ids
        // are ignored.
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
                // No mask in executeBindings tests 0x2 alone; the top bar's own work runs through
                // executeBindingsOn at the end.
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
            // Flags are copied and cleared under the lock, so changes arriving while views are
            // updated set fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final InsuranceViewModel viewModel = this.mViewModel;
        // 0xD is 0x1, 0x4 and 0x8 together. Example: a price set gives flags 0x1, and 0x1 & 0xD is
        // 0x1, so the text is rewritten; 0x1 & 0xC is 0, so the top bar is left alone.
        final long priceDirtyFlags = dirtyFlags & 0xDL;
        String tvPriceAndroidTextValue = null;
        if (priceDirtyFlags != 0) {
            ObservableField<String> insurancePriceValue = null;
            if (viewModel != null) {
                insurancePriceValue = viewModel.getInsurancePriceValue();
            }
            // Moves the listener of slot 0 to the current price field, or drops it when there is
            // none, so later set calls arrive at onFieldChange case 0.
            this.updateRegistration(0, insurancePriceValue);
            if (insurancePriceValue != null) {
                tvPriceAndroidTextValue = insurancePriceValue.get();
            }
        }
        if ((dirtyFlags & 0xCL) != 0x0L) {
            this.incTopBar.setViewModel(viewModel);
        }
        if (priceDirtyFlags != 0) {
            // With no view model or no field the text is set to null.
            TextViewBindingAdapter.setText(this.tvPrice, tvPriceAndroidTextValue);
        }
        // Runs the top bar's pending bindings now instead of on a later frame.
        executeBindingsOn(this.incTopBar);
    }
    @NonNull
    public static ActPayInsuranceBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPayInsuranceBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates the layout through the data binding utility, attaching to root only when
        // attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.act_pay_insurance, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActPayInsuranceBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPayInsuranceBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the detached view.
        return bind(inflater.inflate(R.layout.act_pay_insurance, null, false), bindingComponent);
    }
    @NonNull
    public static ActPayInsuranceBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPayInsuranceBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted; any other view throws with its
        // actual tag in the message.
        if ("layout/act_pay_insurance_0".equals(view.getTag())) {
            return new ActPayInsuranceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
