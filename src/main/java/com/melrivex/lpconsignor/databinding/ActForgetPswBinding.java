/*
 * Binds the forget-password screen's layout to a LoginViewModel. The constructor maps the inflated
 * view tree into fields and marks everything dirty. Observable fields on the view model, the three
 * included sub-bindings and the view model itself each set one bit in mDirtyFlags when they
 * change, and requestRebind schedules executeBindings. executeBindings reads the bits, rereads
 * only the affected view-model fields and pushes them into the confirm button, the title and the
 * included bindings. Bit 7 (view model replaced) and bit 8 (invalidate all) fall inside every
 * mask, so either one refreshes every view.
 */
package com.melrivex.lpconsignor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrivex.lpconsignor.BR;
import com.melrivex.lpconsignor.R;

public class ActForgetPswBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Array size 9 matches the count passed to mapBindings, one slot per bound view index 0 to
        // 8.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        // The three included layouts sit inside the view at index 2, which is mboundView2, and
        // their bindings land at indexes 4, 5 and 6 in the same order as the names.
        sIncludes.setIncludes(2, 
            new String[] {"inc_phone", "inc_verify_code", "inc_new_psw"},
            new int[] {4, 5, 6},
            new int[] {com.melrivex.lpconsignor.R.layout.inc_phone, com.melrivex.lpconsignor.R.layout.inc_verify_code, com.melrivex.lpconsignor.R.layout.inc_new_psw});
        // Indexes 7 and 8 are found by view id rather than by binding tag, which is why toolbar
        // and ibtnLeft are never tag-cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melrivex.lpconsignor.R.id.toolbar, 7);
        sViewsWithIds.put(com.melrivex.lpconsignor.R.id.ibtn_left, 8);
    }
    // views
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.ImageButton ibtnLeft;
    @Nullable
    public final com.melrivex.lpconsignor.databinding.IncNewPswBinding incNewPsw;
    @Nullable
    public final com.melrivex.lpconsignor.databinding.IncPhoneBinding incPhone;
    @Nullable
    public final com.melrivex.lpconsignor.databinding.IncVerifyCodeBinding incVerifyCode;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.support.constraint.ConstraintLayout toolbar;
    @NonNull
    public final android.widget.TextView tvTopbarTitle;
    // variables
    @Nullable
    private com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel mViewModel;

    public ActForgetPswBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the number of local observable slots, matching cases 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnConfirm = (android.widget.Button) bindings[3];
        // Views at indexes 0 to 3 were located by their binding tags, so those tags are cleared
        // once the view is held in a field.
        this.btnConfirm.setTag(null);
        this.ibtnLeft = (android.widget.ImageButton) bindings[8];
        this.incNewPsw = (com.melrivex.lpconsignor.databinding.IncNewPswBinding) bindings[6];
        // Each included binding is attached to this one so that its changes and pending state are
        // handled through this binding.
        setContainedBinding(this.incNewPsw);
        this.incPhone = (com.melrivex.lpconsignor.databinding.IncPhoneBinding) bindings[4];
        setContainedBinding(this.incPhone);
        this.incVerifyCode = (com.melrivex.lpconsignor.databinding.IncVerifyCodeBinding) bindings[5];
        setContainedBinding(this.incVerifyCode);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar = (android.support.constraint.ConstraintLayout) bindings[7];
        this.tvTopbarTitle = (android.widget.TextView) bindings[1];
        this.tvTopbarTitle.setTag(null);
        // Runs last so every field is assigned before invalidateAll triggers a rebind that reads
        // them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 8 is set, but it belongs to every mask in executeBindings, so the next
                // pass updates all views.
                mDirtyFlags = 0x100L;
        }
        // The included bindings keep their own dirty state and must be invalidated separately.
        incPhone.invalidateAll();
        incVerifyCode.invalidateAll();
        incNewPsw.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports work pending if this binding or any one of the three included bindings still has
        // dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incPhone.hasPendingBindings()) {
            return true;
        }
        if (incVerifyCode.hasPendingBindings()) {
            return true;
        }
        if (incNewPsw.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one accepted; any other id returns false and changes nothing.
        if (5 == variableId) {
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
            // Bit 7 falls in masks 0x1a6, 0x188 and 0x180, so a new view model causes all fields
            // to be reread, re-observed and handed to the includes.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to each included binding so that all four use one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        incPhone.setLifecycleOwner(lifecycleOwner);
        incVerifyCode.setLifecycleOwner(lifecycleOwner);
        incNewPsw.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot given to updateRegistration or used for an included binding;
        // each case maps to one dirty bit, 0 to 0x1, 1 to 0x2 and on up to 6 to 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeIncPhone((com.melrivex.lpconsignor.databinding.IncPhoneBinding) object, fieldId);
            case 1 :
                return onChangeViewModelNewPassWord((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelVerifyCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTopBarTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeIncVerifyCode((com.melrivex.lpconsignor.databinding.IncVerifyCodeBinding) object, fieldId);
            case 5 :
                return onChangeViewModelPhoneNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeIncNewPsw((com.melrivex.lpconsignor.databinding.IncNewPswBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncPhone(com.melrivex.lpconsignor.databinding.IncPhoneBinding IncPhone, int fieldId) {
        // Only a whole-object change (BR._all) marks the slot dirty; any other fieldId returns
        // false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPassWord(android.databinding.ObservableField<java.lang.String> ViewModelNewPassWord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerifyCode(android.databinding.ObservableField<java.lang.String> ViewModelVerifyCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopBarTitle(android.databinding.ObservableField<java.lang.String> ViewModelTopBarTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncVerifyCode(com.melrivex.lpconsignor.databinding.IncVerifyCodeBinding IncVerifyCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNum(android.databinding.ObservableField<java.lang.String> ViewModelPhoneNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncNewPsw(com.melrivex.lpconsignor.databinding.IncNewPswBinding IncNewPsw, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets a fresh bit for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays false when the view model is null, so the confirm button ends up disabled.
        boolean viewModelIsForgetPswBtnEnable = false;
        com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel viewModel = mViewModel;
        java.lang.String androidDatabindingObservableFieldviewModelNewPassWordGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelNewPassWord = null;
        java.lang.String viewModelTopBarTitleGet = null;
        java.lang.String androidDatabindingObservableFieldviewModelVerifyCodeGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTopBarTitle = null;
        android.databinding.ObservableField<java.lang.String> viewModelVerifyCode = null;
        java.lang.String viewModelPhoneNumGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhoneNum = null;

        // 0x1ae covers bits 1, 2, 3, 5, 7 and 8. Bits 0, 4 and 6, set by the included bindings,
        // skip all view-model reads here.
        if ((dirtyFlags & 0x1aeL) != 0) {


            // Example: typing a phone number sets 0x20. 0x20 & 0x1a6 is nonzero, so all three
            // strings are reread and the enable check is recomputed, but 0x20 & 0x188 and 0x20 &
            // 0x180 are zero, so the title and includes are left alone.
            if ((dirtyFlags & 0x1a6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.newPassWord
                        viewModelNewPassWord = viewModel.getNewPassWord();
                        // read viewModel.verifyCode
                        viewModelVerifyCode = viewModel.getVerifyCode();
                        // read viewModel.phoneNum
                        viewModelPhoneNum = viewModel.getPhoneNum();
                    }
                    // Registration runs even when the view model is null; passing null drops the
                    // listener on the previously observed field so an old view model no longer
                    // triggers rebinds.
                    updateRegistration(1, viewModelNewPassWord);
                    updateRegistration(2, viewModelVerifyCode);
                    updateRegistration(5, viewModelPhoneNum);


                    if (viewModelNewPassWord != null) {
                        // read viewModel.newPassWord.get()
                        androidDatabindingObservableFieldviewModelNewPassWordGet = viewModelNewPassWord.get();
                    }
                    if (viewModelVerifyCode != null) {
                        // read viewModel.verifyCode.get()
                        androidDatabindingObservableFieldviewModelVerifyCodeGet = viewModelVerifyCode.get();
                    }
                    if (viewModelPhoneNum != null) {
                        // read viewModel.phoneNum.get()
                        viewModelPhoneNumGet = viewModelPhoneNum.get();
                    }


                    // All three current strings go to the view model together, with null for any
                    // field that is missing, so the enable state always reflects the full form.
                    if (viewModel != null) {
                        // read viewModel.isForgetPswBtnEnable(viewModelPhoneNumGet,androidDatabindingObservableFieldviewModelVerifyCodeGet,androidDatabindingObservableFieldviewModelNewPassWordGet)
                        viewModelIsForgetPswBtnEnable = viewModel.isForgetPswBtnEnable(viewModelPhoneNumGet, androidDatabindingObservableFieldviewModelVerifyCodeGet, androidDatabindingObservableFieldviewModelNewPassWordGet);
                    }
            }
            // 0x188 covers bits 3, 7 and 8, so the title is reread only when the title field, the
            // view model or everything changed.
            if ((dirtyFlags & 0x188L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.topBarTitle
                        viewModelTopBarTitle = viewModel.getTopBarTitle();
                    }
                    updateRegistration(3, viewModelTopBarTitle);


                    if (viewModelTopBarTitle != null) {
                        // read viewModel.topBarTitle.get()
                        viewModelTopBarTitleGet = viewModelTopBarTitle.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1a6L) != 0) {

            // Uses the same mask as the read block above, so the value is always freshly computed
            // whenever it is applied.
            this.btnConfirm.setEnabled(viewModelIsForgetPswBtnEnable);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Needed only when the view model was replaced or everything was invalidated; each
            // include then observes the same instance.
            this.incNewPsw.setViewModel(viewModel);
            this.incPhone.setViewModel(viewModel);
            this.incVerifyCode.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // A null title field or view model leaves viewModelTopBarTitleGet null, and that null
            // is what gets set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopbarTitle, viewModelTopBarTitleGet);
        }
        // The included bindings run after this binding's updates, so any view model passed in
        // above is in place when they bind.
        executeBindingsOn(incPhone);
        executeBindingsOn(incVerifyCode);
        executeBindingsOn(incNewPsw);
    }

    @NonNull
    public static ActForgetPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; the other inflate overloads route through here or
        // through bind.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActForgetPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent supplied, DataBindingUtil does the inflation and creates the binding.
        return (ActForgetPswBinding) DataBindingUtil.inflate(inflater, R.layout.act_forget_psw, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActForgetPswBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActForgetPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the layout is inflated unattached and passed to bind, which checks its
        // root tag.
        return bind(inflater.inflate(R.layout.act_forget_psw, null, false), bindingComponent);
    }

    @NonNull
    public static ActForgetPswBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActForgetPswBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag for this layout. A view from any other layout fails here
        // with a RuntimeException before any field mapping is attempted.
        if (!"layout/act_forget_psw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActForgetPswBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incPhone
        flag 1 (0x2L): viewModel.newPassWord
        flag 2 (0x4L): viewModel.verifyCode
        flag 3 (0x8L): viewModel.topBarTitle
        flag 4 (0x10L): incVerifyCode
        flag 5 (0x20L): viewModel.phoneNum
        flag 6 (0x40L): incNewPsw
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
