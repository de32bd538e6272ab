/*
 * Ties a new-password EditText and a show-password CheckBox to a LoginViewModel. The text is
 * two-way: passes driven by mDirtyFlags push viewModel.newPassWord into the EditText, and the text
 * watcher writes each edit back. The checkbox gets an OnCheckedChangeListenerImpl that forwards
 * each toggle to viewModel.onShowNewPswBtnChanged, updated whenever bit 0x2 or 0x4 is set.
 * executeBindings takes and clears the flags under the lock, computes values first and then
 * applies them to the views.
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
 * Binds inc_new_psw: the new password input, two-way bound to viewModel.newPassWord, and the
 * show-password checkbox handled by viewModel.onShowNewPswBtnChanged.
 */
public class IncNewPswBinding extends ViewDataBinding {

    /**
     * Null tables: no included layouts and no views mapped only by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.CheckBox cbShowPsw;
    @NonNull
    public final android.widget.EditText etNewPsw;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    private com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel mViewModel;
    /**
     * Reused listener instance; executeBindings only repoints its model, so the checkbox keeps one
     * listener object across model swaps.
     */
    private OnCheckedChangeListenerImpl mChecked0;
    // writes the edited text of etNewPsw back into viewModel.newPassWord
    private android.databinding.InverseBindingListener etNewPswandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Edits are dropped if the model or its newPassWord field is null at edit time.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etNewPsw);
            com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                android.databinding.ObservableField<java.lang.String> viewModelNewPassWord = viewModel.getNewPassWord();
                if (viewModelNewPassWord != null) {
                    viewModelNewPassWord.set(callbackArg_0);
                }
            }
        }
    };

    public IncNewPswBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Three tagged views: the root LinearLayout at 0, the EditText at 1 and the CheckBox at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag means bind() on this view a second time fails its tag
        // check.
        this.rootLayout.setTag(null);
        this.etNewPsw = (android.widget.EditText) bindings[1];
        this.etNewPsw.setTag(null);
        this.cbShowPsw = (android.widget.CheckBox) bindings[2];
        this.cbShowPsw.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone passes every test in executeBindings (0x7, 0x6 and 0x4), so a full pass
            // updates the text, the watcher and the checkbox listener.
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
        // Only BR.viewModel is taken; other ids return false, and a value that is not a
        // LoginViewModel fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 triggers both the text reread and the checkbox listener update on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewPassWord((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNewPassWord(android.databinding.ObservableField<java.lang.String> ViewModelNewPassWord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only BR._all notifications mark the password text stale; returning true asks
                    // the base class for a rebind.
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
            // Flags are copied and cleared under the lock the setters share, so bits set during a
            // pass wait for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelNewPassWord = null;
        java.lang.String viewModelNewPassWordGet = null;
        OnCheckedChangeListenerImpl checked0 = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.newPassWord
                viewModelNewPassWord = viewModel.getNewPassWord();
            }
            // Moves slot 0 to the current newPassWord field and drops any earlier one; a null
            // field leaves the slot empty.
            updateRegistration(0, viewModelNewPassWord);
            if (viewModelNewPassWord != null) {
                viewModelNewPassWordGet = viewModelNewPassWord.get();
            }
        }
        // With a null model checked0 stays null, so the checkbox's listener is removed below
        // rather than left pointing at an old model.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // Lazily creates mChecked0 once, then only updates its model; setValue returns the
                // instance itself because viewModel is non-null here.
                checked0 = (mChecked0 == null ? (mChecked0 = new OnCheckedChangeListenerImpl()) : mChecked0).setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full pass; it looks up mViewModel per edit, so model swaps need
            // no new watcher.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNewPsw, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etNewPswandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // No inverse listener is given, so the checked state is not written back to any model
            // field; only the click handler sees it.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbShowPsw, checked0, (android.databinding.InverseBindingListener) null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etNewPsw, viewModelNewPassWordGet);
        }
    }

    /**
     * Adapts the checkbox's checked-change callback to the model, whose reference setValue can
     * swap in place.
     */
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener {
        private com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel value;
        public OnCheckedChangeListenerImpl setValue(com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
            // value is non-null here, since executeBindings calls setValue only with a non-null
            // model.
            this.value.onShowNewPswBtnChanged(buttonView, isChecked);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.newPassWord
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static IncNewPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncNewPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IncNewPswBinding>inflate(inflater, R.layout.inc_new_psw, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IncNewPswBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncNewPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.inc_new_psw, null, false), bindingComponent);
    }
    @NonNull
    public static IncNewPswBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncNewPswBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not exactly this string, null included, makes bind throw
        // RuntimeException.
        if (!"layout/inc_new_psw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncNewPswBinding(bindingComponent, view);
    }
}
