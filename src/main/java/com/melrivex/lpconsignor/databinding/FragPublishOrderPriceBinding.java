/*
 * Keeps the reference-amount and distance text views in step with the reference_amount and km
 * ObservableFields of a PublishOrderViewModel. setViewModel and the field-change callbacks set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the lock, re-reads only the fields whose bits are set, re-registers observation on the
 * current field objects and writes their strings to the two TextViews. The three button views are
 * only looked up by id and get no bound values here. Instances must come from inflate or bind,
 * which require the root to carry this layout's tag.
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
 * Binds frag_publish_order_price: the reference amount and distance from the view model, the price
 * details link and the step buttons.
 */
public class FragPublishOrderPriceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are placed at slots 3 to 5 of the
        // bindings array; slots 0 to 2 hold the root and the two bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_to_price_details, 3);
        sViewsWithIds.put(R.id.btn_pre_step, 4);
        sViewsWithIds.put(R.id.btn_publish_order, 5);
    }
    // views
    @NonNull
    public final android.widget.Button btnPreStep;
    @NonNull
    public final android.widget.Button btnPublishOrder;
    @NonNull
    public final android.widget.TextView btnToPriceDetails;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvKm;
    @NonNull
    public final android.widget.TextView tvReferenceAmount;
    // variables
    @Nullable
    private com.melrivex.lpconsignor.function.order.mvvm.PublishOrderViewModel mViewModel;

    public FragPublishOrderPriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable fields this binding can watch, local ids 0
        // (reference_amount) and 1 (km), the same ids used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Six slots in all: the root, the two bound text views and the three id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvReferenceAmount = (android.widget.TextView) bindings[1];
        this.tvReferenceAmount.setTag(null);
        this.tvKm = (android.widget.TextView) bindings[2];
        this.tvKm.setTag(null);
        this.btnToPriceDetails = (android.widget.TextView) bindings[3];
        this.btnPreStep = (android.widget.Button) bindings[4];
        this.btnPublishOrder = (android.widget.Button) bindings[5];
        // Stores this binding on the root view so that later lookups of the binding from that view
        // find this instance.
        setRootTag(root);
        // Schedules the first pass, which fills both text views from whatever view model is set by
        // then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 0x8 is in both masks used by executeBindings (0x8 & 0xd = 0x8 and 0x8 & 0xe =
            // 0x8), so a full invalidation refreshes both texts.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A non-null value that is not a PublishOrderViewModel fails the cast with
            // ClassCastException; null passes and later clears both texts.
            setViewModel((com.melrivex.lpconsignor.function.order.mvvm.PublishOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.melrivex.lpconsignor.function.order.mvvm.PublishOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 is also in both masks (0x4 & 0xd and 0x4 & 0xe are nonzero), so a new view
            // model re-reads both fields and moves the observers to its field objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        // The rebind is only scheduled, so the views change on a later pass, not inside this call.
        super.requestRebind();
    }

    @Nullable
    public com.melrivex.lpconsignor.function.order.mvvm.PublishOrderViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings passed to updateRegistration: 0 for
        // reference_amount, 1 for km; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReference_amount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelKm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReference_amount(android.databinding.ObservableField<java.lang.String> ViewModelReference_amount, int fieldId) {
        // Only a change reported as BR._all marks reference_amount dirty; any other property id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKm(android.databinding.ObservableField<java.lang.String> ViewModelKm, int fieldId) {
        // Same rule for km, but it sets bit 0x2, which only the km mask 0xe contains, so only tvKm
        // is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets new bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrivex.lpconsignor.function.order.mvvm.PublishOrderViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelReference_amount = null;
        java.lang.String viewModelReference_amountGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelKm = null;
        java.lang.String viewModelKmGet = null;

        // 0xd is 0x1 | 0x4 | 0x8: reference_amount changed, a new view model, or a full
        // invalidation.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.reference_amount
                viewModelReference_amount = viewModel.getReference_amount();
            }
            // Runs on every matching pass, even with null, so observation always follows the field
            // object of the current view model and stops on the old one.
            updateRegistration(0, viewModelReference_amount);
            if (viewModelReference_amount != null) {
                viewModelReference_amountGet = viewModelReference_amount.get();
            }
        }

        // 0xe is 0x2 | 0x4 | 0x8: km changed, a new view model, or a full invalidation.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.km
                viewModelKm = viewModel.getKm();
            }
            updateRegistration(1, viewModelKm);
            if (viewModelKm != null) {
                viewModelKmGet = viewModelKm.get();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // When the view model or its field is null, null is written, so the text follows the
            // missing data instead of keeping a stale value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvReferenceAmount, viewModelReference_amountGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvKm, viewModelKmGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.reference_amount
        flag 1 (0x2L): viewModel.km
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    @NonNull
    public static FragPublishOrderPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragPublishOrderPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it, attached to root
        // only when attachToRoot is true.
        return DataBindingUtil.<FragPublishOrderPriceBinding>inflate(inflater, R.layout.frag_publish_order_price, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragPublishOrderPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragPublishOrderPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, so layout parameters from a parent are not
        // applied, then binds the resulting root.
        return bind(inflater.inflate(R.layout.frag_publish_order_price, null, false), bindingComponent);
    }
    @NonNull
    public static FragPublishOrderPriceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragPublishOrderPriceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check accepts only the root of this layout; any other view makes bind throw a
        // RuntimeException that names the tag it found.
        if (!"layout/frag_publish_order_price_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragPublishOrderPriceBinding(bindingComponent, view);
    }
}
