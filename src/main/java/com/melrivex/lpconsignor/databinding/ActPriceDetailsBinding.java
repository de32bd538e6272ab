/*
 * Binds the price details screen: an included top bar, three texts for the total fee, a mileage
 * fee label and a mileage fee value, plus a list, a tip and a heading that are only looked up by
 * id. Three ObservableFields from the view model drive the texts, each with its own dirty bit,
 * along with bits for the top bar, a new view model and a full refresh. executeBindings re-reads
 * and re-subscribes only the fields whose bits, or the shared view model and refresh bits, are
 * set, then writes only those texts. The top bar receives the view model when it is replaced or on
 * a full refresh, and its own bindings run at the end of each pass.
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
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.order.mvvm.OrderViewModel;

public class ActPriceDetailsBinding extends ViewDataBinding {
    /**
     * Root slot 0 includes inc_top_bar, whose binding sits at index 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Heading, list and tip are found by id and placed in slots 5 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final IncTopBarBinding incTopBar;
    @Nullable
    private OrderViewModel mViewModel;
    /**
     * Bits: 0x1 mileage fee text, 0x2 mileage fee, 0x4 top bar, 0x8 reference amount, 0x10 new
     * view model, 0x20 full refresh.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final RecyclerView rvMileageFeeList;
    @NonNull
    public final TextView textExpectedPrice;
    @NonNull
    public final TextView textMileageFee;
    @NonNull
    public final TextView tvMileageFee;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvTotalFee;

    static {
        // 8 is the bindings array length, index 0 through 7.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"inc_top_bar"}, new int[]{4}, new int[]{R.layout.inc_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_expected_price, 5);
        sViewsWithIds.put(R.id.rv_mileage_fee_list, 6);
        sViewsWithIds.put(R.id.tv_tip, 7);
    }

    public ActPriceDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four watched slots: 0 mileage fee text, 1 mileage fee, 2 top bar, 3 reference amount;
        // the numbers match the cases in onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 4);
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, ActPriceDetailsBinding.sIncludes, ActPriceDetailsBinding.sViewsWithIds);
        this.incTopBar = (IncTopBarBinding) bindings[4];
        // Makes the top bar a child binding that is rebound along with this one.
        this.setContainedBinding(this.incTopBar);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root and the three bound texts are found by tag, and each tag is cleared after
        // lookup.
        this.mboundView0.setTag(null);
        this.rvMileageFeeList = (RecyclerView) bindings[6];
        this.textExpectedPrice = (TextView) bindings[5];
        this.textMileageFee = (TextView) bindings[2];
        this.textMileageFee.setTag(null);
        this.tvMileageFee = (TextView) bindings[3];
        this.tvMileageFee.setTag(null);
        this.tvTip = (TextView) bindings[7];
        this.tvTotalFee = (TextView) bindings[1];
        this.tvTotalFee.setTag(null);
        this.setRootTag(root);
        // Replaces the -1 above with 0x20 and schedules the first bind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask tested in executeBindings, so every text is rewritten and
            // every field re-subscribed.
            this.mDirtyFlags = 32;
        }
        // The top bar is invalidated as well.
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
        // Also reports pending work when only the top bar has some.
        if (this.incTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Variable id 5 alone is handled; any other id returns false.
        if (5 == variableId) {
            this.setViewModel((OrderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final OrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 is in every field mask and in the top bar mask, so a new view model rebinds
            // everything except the top bar's own change bit.
            this.mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that variable 5 changed.
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public OrderViewModel getViewModel() {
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
                return this.onChangeViewModelMileageFeeText((ObservableField) object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelMileageFee((ObservableField) object, fieldId);
            }
            case 2: {
                return this.onChangeIncTopBar((IncTopBarBinding) object, fieldId);
            }
            case 3: {
                return this.onChangeViewModelReferenceAmount((ObservableField) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewModelMileageFeeText(final ObservableField<String> mileageFeeText, final int fieldId) {
        // fieldId 0 is what a set call on an ObservableField reports; other ids leave the flags
        // alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelMileageFee(final ObservableField<String> mileageFee, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIncTopBar(final IncTopBarBinding IncTopBar, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // No mask in executeBindings tests 0x4 alone; the top bar's own work runs through
                // executeBindingsOn.
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelReferenceAmount(final ObservableField<String> reference_amount, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Sets the bit behind the total fee text, tvTotalFee.
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed under the lock so changes made during this pass are kept
            // for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final OrderViewModel viewModel = this.mViewModel;
        String mileageFeeTextValue = null;
        String mileageFeeValue = null;
        String referenceAmountValue = null;
        // 0x3B combines every field bit with 0x10 and 0x20 and leaves out the top bar bit 0x4, so
        // a change to the top bar alone skips all field reads.
        if ((dirtyFlags & 0x3BL) != 0x0L) {
            // 0x31 is 0x1, 0x10 and 0x20. Example: after only the reference amount changes, flags
            // are 0x8; 0x8 & 0x31 and 0x8 & 0x32 are 0, so only the 0x38 group runs and only
            // tvTotalFee is rewritten.
            if ((dirtyFlags & 0x31L) != 0x0L) {
                ObservableField<String> mileageFeeText = null;
                if (viewModel != null) {
                    mileageFeeText = viewModel.getMileageFeeText();
                }
                // Slot 0 now listens to the current mileage fee text field, or to nothing when
                // there is none.
                this.updateRegistration(0, mileageFeeText);
                if (mileageFeeText != null) {
                    mileageFeeTextValue = mileageFeeText.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0x0L) {
                ObservableField<String> mileageFee = null;
                if (viewModel != null) {
                    mileageFee = viewModel.getMileageFee();
                }
                // Slot 1 follows the current mileage fee field in the same way.
                this.updateRegistration(1, mileageFee);
                if (mileageFee != null) {
                    mileageFeeValue = mileageFee.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0x0L) {
                ObservableField<String> reference_amount = null;
                if (viewModel != null) {
                    reference_amount = viewModel.getReference_amount();
                }
                // Slot 3 follows the current reference amount field.
                this.updateRegistration(3, reference_amount);
                if (reference_amount != null) {
                    referenceAmountValue = reference_amount.get();
                }
            }
        }
        // The top bar gets the view model only when it is replaced or on a full refresh.
        if ((dirtyFlags & 0x30L) != 0x0L) {
            this.incTopBar.setViewModel(viewModel);
        }
        // The values skipped above stay null, but the same masks guard these setText calls, so a
        // text is written only when its value was just read.
        if ((dirtyFlags & 0x31L) != 0x0L) {
            TextViewBindingAdapter.setText(this.textMileageFee, mileageFeeTextValue);
        }
        if ((dirtyFlags & 0x32L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvMileageFee, mileageFeeValue);
        }
        if ((dirtyFlags & 0x38L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvTotalFee, referenceAmountValue);
        }
        // Runs the top bar's pending bindings now, within this pass.
        executeBindingsOn(this.incTopBar);
    }
    @NonNull
    public static ActPriceDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPriceDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates this layout through the data binding utility with the given parent and attach
        // choice.
        return DataBindingUtil.inflate(inflater, R.layout.act_price_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActPriceDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPriceDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds the detached view.
        return bind(inflater.inflate(R.layout.act_price_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActPriceDetailsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPriceDetailsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's tag is accepted; any other view throws, and the
        // message shows the tag it found.
        if ("layout/act_price_details_0".equals(view.getTag())) {
            return new ActPriceDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
