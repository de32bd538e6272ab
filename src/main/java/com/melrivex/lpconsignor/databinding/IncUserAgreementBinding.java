/*
 * Binds the user agreement checkbox to a LoginViewModel in both directions. The observable
 * isAgreeUseAgreement drives the checked state, and a user tap writes the new state back into that
 * observable. The view model and the observable each have a dirty bit, and invalidateAll sets a
 * third, full-refresh bit. On any of these bits, executeBindings re-reads the observable,
 * re-registers for its changes and updates the checkbox. The checked-change listener is installed
 * only on the full-refresh pass. Instances come from the static inflate or bind methods, which
 * check the root's layout tag.
 */
package com.melrivex.lpconsignor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel;

public class IncUserAgreementBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // btn_service_agreement has no bound expression and is found by id into slot 2 of the
        // three slots mapBindings fills; its tag is left untouched.
        sViewsWithIds.put(R.id.btn_service_agreement, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout btnServiceAgreement;
    @NonNull
    public final android.widget.CheckBox cbAgree;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private LoginViewModel mViewModel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener cbAgreeandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the checkbox's new state into viewModel.isAgreeUseAgreement. With no view
            // model, or a view model whose observable is null, the user's change is not stored
            // anywhere.
            boolean callbackArg_0 = cbAgree.isChecked();
            // viewModel.isAgreeUseAgreement
            android.databinding.ObservableBoolean viewModelIsAgreeUseAgreement = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel viewModel = mViewModel;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // viewModel.isAgreeUseAgreement != null
                boolean viewModelIsAgreeUseAgreementJavaLangObjectNull = false;
                // viewModel.isAgreeUseAgreement
                viewModelIsAgreeUseAgreement = viewModel.isAgreeUseAgreement();
                // viewModel.isAgreeUseAgreement != null
                viewModelIsAgreeUseAgreementJavaLangObjectNull = (viewModelIsAgreeUseAgreement) != (null);
                if (viewModelIsAgreeUseAgreementJavaLangObjectNull) {




                    // The set() notifies slot 0, which marks bit 0x1 and schedules a pass that
                    // calls setChecked with the same value.
                    // CompoundButtonBindingAdapter.setChecked changes the view only when the state
                    // differs, so this round trip does not loop.
                    viewModelIsAgreeUseAgreement.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public IncUserAgreementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, slot 0, is used for isAgreeUseAgreement.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnServiceAgreement = (android.widget.LinearLayout) bindings[2];
        this.cbAgree = (android.widget.CheckBox) bindings[1];
        this.cbAgree.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer had set all bits; this narrows them to 0x4 for the first full pass
        // that installs the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 also lies inside the 0x7 mask, so the full pass both sets the checkbox and
                // installs the listener.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted and other ids return false. A value that is not a LoginViewModel
        // throws on the cast.
        if (5 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read the new view model's observable and move slot 0's
            // registration onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only watched observable; any other slot returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsAgreeUseAgreement((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsAgreeUseAgreement(android.databinding.ObservableBoolean ViewModelIsAgreeUseAgreement, int fieldId) {
        // A set() on the ObservableBoolean reports fieldId 0; only that marks bit 0x1 and
        // schedules a rebind.
        if (fieldId == 0) {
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
            // Snapshot and clear under the lock, so a change made during this pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel viewModel = mViewModel;
        boolean isAgreeUseAgreementGet = false;
        android.databinding.ObservableBoolean isAgreeUseAgreement = null;

        // Any of the three bits leads to a re-read. Flags of 0x1 after a tap, 0x2 after a new view
        // model, or 0x4 after invalidateAll all give a nonzero result with 0x7.
        if ((dirtyFlags & 0x7L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isAgreeUseAgreement
                        isAgreeUseAgreement = viewModel.isAgreeUseAgreement();
                    }
                    // Registers slot 0 on the current observable, or clears it when there is none,
                    // so only the current view model's changes reach onFieldChange.
                    updateRegistration(0, isAgreeUseAgreement);


                    if (isAgreeUseAgreement != null) {
                        // read viewModel.isAgreeUseAgreement.get()
                        isAgreeUseAgreementGet = isAgreeUseAgreement.get();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or observable the value stays false and the box is unchecked.
            CompoundButtonBindingAdapter.setChecked(this.cbAgree, isAgreeUseAgreementGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Passing null as the plain listener leaves only the inverse listener. This runs only
            // on a full refresh, so setViewModel does not reinstall it.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbAgree, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbAgreeandroidCheckedAttrChanged);
        }
    }
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static IncUserAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncUserAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (IncUserAgreementBinding) DataBindingUtil.<IncUserAgreementBinding>inflate(inflater, com.melrivex.lpconsignor.R.layout.inc_user_agreement, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IncUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncUserAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the root directly, so the result is attached to no
        // container.
        return bind(inflater.inflate(com.melrivex.lpconsignor.R.layout.inc_user_agreement, null, false), bindingComponent);
    }
    @NonNull
    public static IncUserAgreementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncUserAgreementBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, throwing RuntimeException
        // rather than mapping the wrong views.
        if (!"layout/inc_user_agreement_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncUserAgreementBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isAgreeUseAgreement
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
