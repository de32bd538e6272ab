/*
 * Binds the recharge screen with a two-way link between the amount EditText and the view model's
 * rechargePrice ObservableField, and passes the RechargeViewModel on to the included top bar. From
 * model to view, executeBindings writes the field's value into the EditText. From view to model, a
 * text watcher installed on full invalidation calls etRechargeMoneyandroidTextAttrChanged, which
 * stores the edited text back in the field. mDirtyFlags, guarded by synchronized(this), uses 0x1
 * for an observed field change, 0x2 for a top bar change, 0x4 for a new view model and 0x8 for
 * full invalidation.
 */
package com.melrivex.lpconsignor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.recharge.mvvm.RechargeViewModel;

public class ActRechargeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Handed to the EditText's text watcher in executeBindings; it reads mViewModel on each edit,
     * so it follows later setViewModel calls without being reinstalled.
     */
    private InverseBindingListener etRechargeMoneyandroidTextAttrChanged;
    private long mDirtyFlags;
    @NonNull
    public final EditText etRechargeMoney;
    @NonNull
    public final FrameLayout fl;
    @Nullable
    public final IncTopBarBinding incTopBar;
    @Nullable
    private RechargeViewModel mViewModel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView textPriceUnit;
    @NonNull
    public final TextView textRechargePrice;
    
    static {
        // Six slots: 0 is the root LinearLayout, 1 the amount EditText, 2 the inc_top_bar include,
        // and 3 to 5 the id-only views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"inc_top_bar"}, new int[]{2}, new int[]{R.layout.inc_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_recharge_price, 3);
        sViewsWithIds.put(R.id.text_price_unit, 4);
        sViewsWithIds.put(R.id.fl, 5);
    }
    
    public ActRechargeBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Two observed local fields: id 0 for the rechargePrice field and id 1 for the top bar,
        // matching the cases in onFieldChange.
        super(dataBindingComponent, view, 2);
        // Two-way binding: pushes edited text back into the view model's recharge price
        this.etRechargeMoneyandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(ActRechargeBinding.this.etRechargeMoney);
                final RechargeViewModel viewModel = ActRechargeBinding.this.mViewModel;
                boolean b = false;
                if (viewModel != null) {
                    b = true;
                }
                // If the view model or its rechargePrice field is null, the edited text is dropped
                // and nothing is stored.
                if (b) {
                    final ObservableField<String> rechargePrice = viewModel.getRechargePrice();
                    if (rechargePrice != null) {
                        b = true;
                    }
                    else {
                        b = false;
                    }
                    if (b) {
                        // Setting the field notifies its observers, which sets bit 0x1 and
                        // schedules a pass that writes this same text back to the EditText.
                        rechargePrice.set(textString);
                    }
                }
            }
        };
        this.mDirtyFlags = -1L;
        final Object[] mapBindings = mapBindings(dataBindingComponent, view, 6, ActRechargeBinding.sIncludes, ActRechargeBinding.sViewsWithIds);
        this.etRechargeMoney = (EditText)mapBindings[1];
        // The EditText carries a binding expression, so its layout tag is cleared once it is
        // mapped; the id-only views are not touched here.
        this.etRechargeMoney.setTag((Object)null);
        this.fl = (FrameLayout)mapBindings[5];
        this.incTopBar = (IncTopBarBinding)mapBindings[2];
        this.setContainedBinding((ViewDataBinding)this.incTopBar);
        this.mboundView0 = (LinearLayout)mapBindings[0];
        this.mboundView0.setTag((Object)null);
        this.textPriceUnit = (TextView)mapBindings[4];
        this.textRechargePrice = (TextView)mapBindings[3];
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @NonNull
    public static ActRechargeBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActRechargeBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.act_recharge, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActRechargeBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActRechargeBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ActRechargeBinding)DataBindingUtil.inflate(layoutInflater, R.layout.act_recharge, viewGroup, b, dataBindingComponent);
    }
    
    @NonNull
    public static ActRechargeBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActRechargeBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a view tagged with this layout marker is accepted; any other tag, including null,
        // throws.
        if ("layout/act_recharge_0".equals(view.getTag())) {
            return new ActRechargeBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Takes and clears the flags in one locked step, so edits or notifications arriving during
        // this pass set new bits for a later pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final RechargeViewModel mViewModel = this.mViewModel;
        String text = null;
        // Works out the text to show; it stays null when the view model or its field is null, and
        // the EditText is then given null.
        resolveText: {
            // 0xD combines 0x1 (field changed), 0x4 (new view model) and 0x8 (invalidate). After
            // setViewModel the flags are 0x4, and 0x4 & 0xD is 4, so the field is read again and
            // shown.
            if ((mDirtyFlags & 0xDL) != 0x0L) {
                ObservableField<String> rechargePrice;
                if (mViewModel != null) {
                    rechargePrice = mViewModel.getRechargePrice();
                }
                else {
                    rechargePrice = null;
                }
                // Points slot 0 at the current field, so after a model swap the changes of the new
                // model's field, not the old one's, reach onChangeViewModelRechargePrice; a null
                // field leaves the slot unobserved.
                this.updateRegistration(0, rechargePrice);
                if (rechargePrice != null) {
                    text = rechargePrice.get();
                    break resolveText;
                }
            }
            text = null;
        }
        if ((mDirtyFlags & 0xDL) != 0x0L) {
            TextViewBindingAdapter.setText(this.etRechargeMoney, text);
        }
        // Only the invalidate bit installs the watcher, so it is attached on the first pass and
        // after invalidateAll, not on each model change; with flags 0x4, 0x4 & 0x8 is 0 and this
        // step is skipped.
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.etRechargeMoney, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.etRechargeMoneyandroidTextAttrChanged);
        }
        // 0xC is the view-model bit or the invalidate bit; a lone field change (0x1) or top bar
        // change (0x2) does not send the model again.
        if ((mDirtyFlags & 0xCL) != 0x0L) {
            this.incTopBar.setViewModel(mViewModel);
        }
        // Runs on every pass so the top bar applies its own pending changes, even when no flag
        // here selected it.
        executeBindingsOn((ViewDataBinding)this.incTopBar);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.incTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set; because every mask in executeBindings includes 0x8, one
            // invalidation redoes the text, the watcher and the top bar.
            this.mDirtyFlags = 8L;
        }
        this.incTopBar.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Field id 1 is the top bar and id 0 is the rechargePrice field registered in
        // executeBindings.
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                return this.onChangeIncTopBar((IncTopBarBinding)o, n2);
            }
            case 0: {
                return this.onChangeViewModelRechargePrice((ObservableField<String>)o, n2);
            }
        }
    }
    
    private boolean onChangeViewModelRechargePrice(final ObservableField<String> rechargePrice, final int n) {
        // Only change id 0 marks the text dirty; any other id returns false.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeIncTopBar(final IncTopBarBinding incTopBar, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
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
        // returns false and is left unhandled.
        if (5 != n) {
            b = false;
        }
        else {
            this.setViewModel((RechargeViewModel)o);
        }
        return b;
    }
    
    public void setViewModel(@Nullable final RechargeViewModel mViewModel) {
        // Stored before bit 0x4 is set, so the next executeBindings and the inverse listener both
        // see the new model.
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }
    
    @Nullable
    public RechargeViewModel getViewModel() {
        return this.mViewModel;
    }
}
