/*
 * Shows the five text fields of a VipViewModel on the VIP details screen and hands the same view
 * model to the included top bar. The constructor maps a ten-view tree into fields and calls
 * invalidateAll. From then on, setViewModel and the per-field change callbacks OR bits into
 * mDirtyFlags. executeBindings takes and clears those bits, then for each field whose mask is hit
 * it re-reads the field, re-registers it for change events and sets the matching TextView. Binding
 * is one-way: no listener writes view text back into the view model.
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
import android.widget.TextView;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.vip.mvvm.VipViewModel;

public class ActVipDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnBuyOrRenewalVip;
    @NonNull
    public final TextView btnRenewalFee;
    @Nullable
    public final IncTopBarBinding incTopBar;
    @NonNull
    public final ConstraintLayout layoutVip;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @Nullable
    private VipViewModel mViewModel;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvVipName;
    /**
     * Bits 0x1 vipPrice, 0x2 vipTip, 0x4 vipName, 0x8 useAmount, 0x10 incTopBar and 0x20 vipDate
     * each follow their slot as 1 << slot. 0x40 means viewModel was set, and 0x80 means a full
     * invalidation. It is accessed only inside synchronized (this).
     */
    private long mDirtyFlags;

    public ActVipDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of observable slots, matching localFieldId 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6);
        // Every bit stays set until invalidateAll below narrows the flags to 0x80.
        mDirtyFlags = -1L;
        // 10 is the number of views, indexed 0 to 9, including the included top bar at index 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnBuyOrRenewalVip = ((Button) bindings[9]);
        this.btnRenewalFee = ((TextView) bindings[8]);
        this.incTopBar = ((IncTopBarBinding) bindings[6]);
        setContainedBinding(this.incTopBar);
        layoutVip = ((ConstraintLayout) bindings[7]);
        mboundView0 = ((ConstraintLayout) bindings[0]);
        // Tagged views have their binding tag cleared after they are stored; the three views found
        // by id keep theirs.
        mboundView0.setTag(null);
        mboundView3 = ((TextView) bindings[3]);
        mboundView3.setTag(null);
        mboundView4 = ((TextView) bindings[4]);
        mboundView4.setTag(null);
        mboundView5 = ((TextView) bindings[5]);
        mboundView5.setTag(null);
        tvTip = ((TextView) bindings[2]);
        tvTip.setTag(null);
        tvVipName = ((TextView) bindings[1]);
        tvVipName.setTag(null);
        setRootTag(root);

        // The first pass fills all five texts and gives the top bar its view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings contains 0x80, so this single bit reruns everything.
            mDirtyFlags = 0x80L;
        }
        incTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included top bar also counts as pending here.
        if (incTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the viewModel id. This layout has no loginViewModel, so id 2 returns false here,
        // unlike ActUserInfoBinding.
        if (5 == variableId) {
            setViewModel((VipViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x40 appears in every mask except the bare 0x80 case, so a new view model re-reads
            // all five fields and resets the top bar.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public VipViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        incTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 5 holds vipDate, so its bit is 0x20. Each handler sets 1 << localFieldId, and only
        // fieldId 0 counts as a change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVipPrice((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelVipTip((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelVipName((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelUseAmount((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeIncTopBar((IncTopBarBinding) object, fieldId);
            case 5 :
                return onChangeViewModelVipDate((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelVipPrice(ObservableField<String> ViewModelVipPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVipTip(ObservableField<String> ViewModelVipTip, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVipName(ObservableField<String> ViewModelVipName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUseAmount(ObservableField<String> ViewModelUseAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncTopBar(IncTopBarBinding IncTopBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVipDate(ObservableField<String> ViewModelVipDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared in one locked step, so changes that arrive during the
            // pass are kept for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVipPriceJavaLangStringGet = null;
        com.melrivex.lpconsignor.function.vip.mvvm.VipViewModel viewModel = mViewModel;
        java.lang.String viewModelVipTipJavaLangStringGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelVipPrice = null;
        java.lang.String viewModelVipDateJavaLangStringGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelVipTip = null;
        java.lang.String viewModelVipNameJavaLangStringGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelVipName = null;
        java.lang.String viewModelUseAmountJavaLangStringGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelVipDate = null;
        android.databinding.ObservableField<java.lang.String> viewModelUseAmount = null;

        // 0xc1 = 0x80 | 0x40 | 0x1. For example, if vipPrice.set alone runs, flags 0x1 pass only
        // this mask and the one guarding mboundView5, so only the price text is updated.
        if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.vipPrice
                    viewModelVipPrice = viewModel.getVipPrice();
                }
                // Re-registers slot 0 on the current field, or clears it when viewModel is null,
                // which leaves the text null.
                updateRegistration(0, viewModelVipPrice);

                if (viewModelVipPrice != null) {
                    // read viewModel.vipPrice.get()
                    viewModelVipPriceJavaLangStringGet = viewModelVipPrice.get();
                }
        }

        // 0xc2 combines a full invalidation, a new view model and a vipTip change (0x2).
        if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.vipTip
                    viewModelVipTip = viewModel.getVipTip();
                }
                updateRegistration(1, viewModelVipTip);

                if (viewModelVipTip != null) {
                    // read viewModel.vipTip.get()
                    viewModelVipTipJavaLangStringGet = viewModelVipTip.get();
                }
        }

        // 0xc4 combines a full invalidation, a new view model and a vipName change (0x4).
        if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.vipName
                    viewModelVipName = viewModel.getVipName();
                }
                updateRegistration(2, viewModelVipName);

                if (viewModelVipName != null) {
                    // read viewModel.vipName.get()
                    viewModelVipNameJavaLangStringGet = viewModelVipName.get();
                }
        }

        // vipDate sits in slot 5, so its mask is 0xe0 = 0x80 | 0x40 | 0x20.
        if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.vipDate
                    viewModelVipDate = viewModel.getVipDate();
                }
                updateRegistration(5, viewModelVipDate);

                if (viewModelVipDate != null) {
                    // read viewModel.vipDate.get()
                    viewModelVipDateJavaLangStringGet = viewModelVipDate.get();
                }
        }

        // 0xc8 combines a full invalidation, a new view model and a useAmount change (0x8).
        if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.useAmount
                    viewModelUseAmount = viewModel.getUseAmount();
                }
                updateRegistration(3, viewModelUseAmount);

                if (viewModelUseAmount != null) {
                    // read viewModel.useAmount.get()
                    viewModelUseAmountJavaLangStringGet = viewModelUseAmount.get();
                }
        }

        // The top bar receives the VipViewModel only on a full invalidation or a new view model;
        // its own change bit, 0x10, does not pass 0xc0.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.incTopBar.setViewModel(viewModel);
        }

        if ((dirtyFlags & 0xc8L) != 0) {

            // The three views that have no ids show useAmount (index 3), vipDate (index 4) and
            // vipPrice (index 5).
            TextViewBindingAdapter.setText(this.mboundView3, viewModelUseAmountJavaLangStringGet);
        }

        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, viewModelVipDateJavaLangStringGet);
        }

        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, viewModelVipPriceJavaLangStringGet);
        }

        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.tvTip, viewModelVipTipJavaLangStringGet);
        }

        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.tvVipName, viewModelVipNameJavaLangStringGet);
        }
        // The top bar runs its own pending bindings after this binding's texts are set.
        executeBindingsOn(incTopBar);
    }

    @NonNull
    public static ActVipDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActVipDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates act_vip_details through DataBindingUtil, which returns this binding for the
        // root view.
        return (ActVipDetailsBinding) DataBindingUtil.<ActVipDetailsBinding>inflate(inflater, R.layout.act_vip_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActVipDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActVipDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.act_vip_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActVipDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActVipDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for act_vip_details is accepted; any other view, including one with
        // no tag, throws.
        if (!"layout/act_vip_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActVipDetailsBinding(bindingComponent, view);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // inc_top_bar is included inside view 0 and becomes bindings index 6.
        sIncludes.setIncludes(0, new String[] {"inc_top_bar"}, new int[] {6}, new int[] {R.layout.inc_top_bar});
        sViewsWithIds = new SparseIntArray();
        // These three views are found by id; the constructor stores them without clearing any tag.
        sViewsWithIds.put(R.id.layout_vip, 7);
        sViewsWithIds.put(R.id.btn_renewal_fee, 8);
        sViewsWithIds.put(R.id.btn_buy_or_renewal_vip, 9);
    }
}
