/*
 * Binds the company address EditText to the companyAddress ObservableField of an AuthViewModel in
 * both directions. Model-to-view: setViewModel or a field change sets dirty bits, and
 * executeBindings re-reads the field, keeps observing it and writes its text to the EditText.
 * View-to-model: a text watcher attached on the first full pass calls the inverse listener, which
 * reads the typed text and sets it on the field. That set then triggers a model-to-view pass, in
 * which setText finds the text already equal and leaves the view alone.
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
 * Binds inc_auth_company_address_input: the company address input, two-way bound to viewModel.companyAddress.
 */
public class IncAuthCompanyAddressInputBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views; the root and the EditText are found by their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.EditText etCompanyAddress;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.melrivex.lpconsignor.function.auth.mvvm.AuthViewModel mViewModel;
    // writes the edited text of etCompanyAddress back into viewModel.companyAddress
    private android.databinding.InverseBindingListener etCompanyAddressandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of the EditText, converted to a String, at the moment it
            // changes.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etCompanyAddress);
            com.melrivex.lpconsignor.function.auth.mvvm.AuthViewModel viewModel = mViewModel;
            // With no view model or no companyAddress field, the typed text is dropped and nothing
            // is stored.
            if (viewModel != null) {
                android.databinding.ObservableField<java.lang.String> viewModelCompanyAddress = viewModel.getCompanyAddress();
                if (viewModelCompanyAddress != null) {
                    // Setting the field notifies observers with BR._all, which returns through
                    // onFieldChange, sets bit 0x1 and schedules another pass.
                    viewModelCompanyAddress.set(callbackArg_0);
                }
            }
        }
    };

    public IncAuthCompanyAddressInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable field, local id 0, which is companyAddress.
        super(bindingComponent, root, 1);
        // Two slots: the root LinearLayout and the EditText.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.etCompanyAddress = (android.widget.EditText) bindings[1];
        this.etCompanyAddress.setTag(null);
        setRootTag(root);
        // The first pass both fills the text and attaches the inverse text watcher, since only a
        // full invalidation carries flag 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is part of mask 0x7 for the text and of mask 0x4 for the watcher, so a full
            // invalidation refreshes both.
            mDirtyFlags = 0x4L;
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
        // Only BR.viewModel is accepted; other ids return false and leave this binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.melrivex.lpconsignor.function.auth.mvvm.AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.melrivex.lpconsignor.function.auth.mvvm.AuthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies in mask 0x7, so a new view model re-reads companyAddress and moves the
            // observer onto its field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.melrivex.lpconsignor.function.auth.mvvm.AuthViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the id given to updateRegistration for companyAddress; other ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCompanyAddress((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCompanyAddress(android.databinding.ObservableField<java.lang.String> ViewModelCompanyAddress, int fieldId) {
        // Only a whole-value change (BR._all) marks the text dirty; other property ids are
        // ignored.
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
            // Copying and clearing under the lock means a field change during this pass sets a
            // fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        com.melrivex.lpconsignor.function.auth.mvvm.AuthViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelCompanyAddress = null;
        java.lang.String viewModelCompanyAddressGet = null;

        // 0x7 covers every flag: field change 0x1, new view model 0x2 and full invalidation 0x4.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.companyAddress
                viewModelCompanyAddress = viewModel.getCompanyAddress();
            }
            // Re-registering on every such pass, even with null, drops observation of a field the
            // current view model no longer returns.
            updateRegistration(0, viewModelCompanyAddress);
            if (viewModelCompanyAddress != null) {
                viewModelCompanyAddressGet = viewModelCompanyAddress.get();
            }
        }
        // The watcher is attached only on a full invalidation, not on every view-model change;
        // setTextWatcher swaps out any watcher it attached before.
        if ((dirtyFlags & 0x4L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCompanyAddress, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etCompanyAddressandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null value, from a missing view model or field, is written too, so the text does
            // not keep data from an earlier model.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCompanyAddress, viewModelCompanyAddressGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.companyAddress
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static IncAuthCompanyAddressInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncAuthCompanyAddressInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns this binding type for its root.
        return DataBindingUtil.<IncAuthCompanyAddressInputBinding>inflate(inflater, R.layout.inc_auth_company_address_input, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IncAuthCompanyAddressInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncAuthCompanyAddressInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then runs the same tag check through bind.
        return bind(inflater.inflate(R.layout.inc_auth_company_address_input, null, false), bindingComponent);
    }
    @NonNull
    public static IncAuthCompanyAddressInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncAuthCompanyAddressInputBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of inc_auth_company_address_input passes; any other view raises
        // RuntimeException with the tag it found.
        if (!"layout/inc_auth_company_address_input_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncAuthCompanyAddressInputBinding(bindingComponent, view);
    }
}
