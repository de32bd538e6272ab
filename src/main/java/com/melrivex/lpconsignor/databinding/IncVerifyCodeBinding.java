/*
 * Keeps a verification code input and its get-code button in step with a LoginViewModel. Setting
 * the view model, a change of its verifyCode or phoneNum field, or a full invalidation each sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes those bits and refreshes
 * only the views they touch. Text typed into the input flows back into verifyCode through an
 * inverse listener. The button's enabled state is recomputed from phoneNum, and its clicks reach
 * the view model through one reused listener.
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
 * Binds inc_verify_code: the code input, two-way bound to viewModel.verifyCode, and the get-code
 * button, enabled by viewModel.isGetVerifyCodeBtnEnable(phoneNum) and calling viewModel.getVerifyCode.
 */
public class IncVerifyCodeBinding extends ViewDataBinding {

    /**
     * Both null: the layout includes no other layouts, and its views are found through binding
     * tags, not through ids.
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
    public final android.widget.TextView btnGetVerifyCode;
    @NonNull
    public final android.widget.EditText etVerifyCode;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    private com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel mViewModel;
    /**
     * Created on the first pass that has a view model and reused afterwards; only its target view
     * model is swapped.
     */
    private OnClickListenerImpl mClick0;
    // writes the edited text of etVerifyCode back into viewModel.verifyCode
    private android.databinding.InverseBindingListener etVerifyCodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etVerifyCode);
            com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                android.databinding.ObservableField<java.lang.String> viewModelVerifyCode = viewModel.getVerifyCode();
                if (viewModelVerifyCode != null) {
                    viewModelVerifyCode.set(callbackArg_0);
                }
            }
        }
    };

    public IncVerifyCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is how many observable fields this binding can watch: local id 0 for verifyCode
        // and 1 for phoneNum, the same ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Three slots: root layout at 0, input at 1, button at 2. Each is located through its
        // binding tag, which is then cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.etVerifyCode = (android.widget.EditText) bindings[1];
        this.etVerifyCode.setTag(null);
        this.btnGetVerifyCode = (android.widget.TextView) bindings[2];
        this.btnGetVerifyCode.setTag(null);
        setRootTag(root);
        // Runs after the view fields are assigned, so the first pass can use them; it also
        // replaces the all-ones initial flags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone gives a full pass, because every mask tested in executeBindings (0xd, 0xe,
            // 0xc, 0x8) includes it. It is also the only bit that installs the text watcher.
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
        // Any other variable id is refused with false, and the binding is left unchanged.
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
            // Flag 0x4 rereads both fields and rebuilds the click listener, since 0x4 & 0xd = 0x4
            // and 0x4 & 0xc = 0x4. Because 0x4 & 0x8 = 0, the text watcher is not set again.
            mDirtyFlags |= 0x4L;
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
        // The ids are those passed to updateRegistration in executeBindings; an unknown id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVerifyCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVerifyCode(android.databinding.ObservableField<java.lang.String> ViewModelVerifyCode, int fieldId) {
        // Only a whole-object change (BR._all), which ObservableField.set sends, marks the field
        // dirty; any other property id is ignored and false returned.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNum(android.databinding.ObservableField<java.lang.String> ViewModelPhoneNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 0x2 touches only the 0xe blocks. For example, 0x2 & 0xd = 0, so the
                    // input text is left alone, while 0x2 & 0xe = 0x2 recomputes the button's
                    // enabled state.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a change arriving during this pass sets
        // fresh bits for another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelVerifyCode = null;
        java.lang.String viewModelVerifyCodeGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhoneNum = null;
        java.lang.String viewModelPhoneNumGet = null;
        // Stays false without a view model, so the button is disabled in that case.
        boolean viewModelIsGetVerifyCodeBtnEnable = false;
        OnClickListenerImpl click0 = null;

        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.verifyCode
                viewModelVerifyCode = viewModel.getVerifyCode();
            }
            // Called even with null, so a previous view model's field stops being observed.
            // Registering the current field is what routes its changes to
            // onChangeViewModelVerifyCode.
            updateRegistration(0, viewModelVerifyCode);
            if (viewModelVerifyCode != null) {
                viewModelVerifyCodeGet = viewModelVerifyCode.get();
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.phoneNum
                viewModelPhoneNum = viewModel.getPhoneNum();
            }
            updateRegistration(1, viewModelPhoneNum);
            if (viewModelPhoneNum != null) {
                viewModelPhoneNumGet = viewModelPhoneNum.get();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // Uses the phone value read just above, so both steps sit under the same 0xe mask;
                // a null phone string is passed through as is.
                viewModelIsGetVerifyCodeBtnEnable = viewModel.isGetVerifyCodeBtnEnable(viewModelPhoneNumGet);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModel != null) {
                // setValue returns null for a null view model, so the call below would clear the
                // button's listener.
                click0 = (mClick0 == null ? (mClick0 = new OnClickListenerImpl()) : mClick0).setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Installed once per full invalidation; edits then travel back through
            // etVerifyCodeandroidTextAttrChanged.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerifyCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etVerifyCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.btnGetVerifyCode.setOnClickListener(click0);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etVerifyCode, viewModelVerifyCodeGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.btnGetVerifyCode.setEnabled(viewModelIsGetVerifyCodeBtnEnable);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel value;
        public OnClickListenerImpl setValue(com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Within this binding the listener is attached only after setValue with a non-null
            // view model, so value is set here.
            this.value.getVerifyCode(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.verifyCode
        flag 1 (0x2L): viewModel.phoneNum
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    @NonNull
    public static IncVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, layout params come from root, and attachToRoot decides whether the view
        // is added to it.
        return DataBindingUtil.<IncVerifyCodeBinding>inflate(inflater, R.layout.inc_verify_code, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IncVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.inc_verify_code, null, false), bindingComponent);
    }
    @NonNull
    public static IncVerifyCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncVerifyCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag marks a root inflated for this layout; any other view is rejected with a
        // RuntimeException naming the tag found.
        if (!"layout/inc_verify_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncVerifyCodeBinding(bindingComponent, view);
    }
}
