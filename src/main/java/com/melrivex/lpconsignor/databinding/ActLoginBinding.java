/*
 * Binds the login screen's views to a LoginViewModel and keeps them in step through a bit set of
 * dirty flags. Setting the view model, or a change in one of its observable fields, sets a flag
 * and requests a rebind. executeBindings then takes and clears the flags and re-reads only the
 * values whose flags are set. It registers listeners on the current observables and pushes the
 * results into the radio buttons, the login button, the title and the visibility of the phone,
 * verify-code and password sections. Two inverse listeners carry the radio buttons' checked state
 * back into the view model, and the four included bindings share its view model, lifecycle owner
 * and invalidation.
 */
package com.melrivex.lpconsignor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel;

public class ActLoginBinding extends ViewDataBinding {

    /**
     * Inverse listener for the code-login radio button, attached in executeBindings when flag
     * 0x800 is set. Each change in its checked state is copied into viewModel.isShowVerifyCode().
     * That set raises flag 0x2 through onFieldChange, so the next pass refreshes the button and
     * the verify-code section from the model. Nothing is written when the view model or its field
     * is null. The listener reads mViewModel on every call, so it follows a view model set later.
     */
    private InverseBindingListener btnCodeLoginandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the checked state back into viewModel.isShowVerifyCode()
            boolean callbackArg_0 = btnCodeLogin.isChecked();
            // localize variables for thread safety
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isShowVerifyCode()
            ObservableBoolean viewModelIsShowVerifyCode = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelIsShowVerifyCode = viewModel.isShowVerifyCode();
                boolean viewModelIsShowVerifyCodeJavaLangObjectNull = (viewModelIsShowVerifyCode) != (null);
                if (viewModelIsShowVerifyCodeJavaLangObjectNull) {





                    viewModelIsShowVerifyCode.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Works like the code-login listener, for the password radio button and
     * viewModel.isPswLogin(). Its set raises flag 0x100, which refreshes the password button and
     * the password section.
     */
    private InverseBindingListener btnPswLoginandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the checked state back into viewModel.isPswLogin()
            boolean callbackArg_0 = btnPswLogin.isChecked();
            // localize variables for thread safety
            // viewModel.isPswLogin()
            ObservableBoolean viewModelIsPswLogin = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelIsPswLogin = viewModel.isPswLogin();
                boolean viewModelIsPswLoginJavaLangObjectNull = (viewModelIsPswLogin) != (null);
                if (viewModelIsPswLoginJavaLangObjectNull) {





                    viewModelIsPswLogin.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no bound value; mapBindings places them at indices 11 to 13 of the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.RadioButton btnCodeLogin;
    @NonNull
    public final android.widget.Button btnLogin;
    @NonNull
    public final android.widget.RadioButton btnPswLogin;
    @NonNull
    public final android.widget.TextView btnRegister;
    @Nullable
    public final IncPhoneBinding incPhone;
    @Nullable
    public final IncPswBinding incPsw;
    @Nullable
    public final IncVerifyCodeBinding incVerifyCode;
    @NonNull
    public final android.support.constraint.ConstraintLayout layoutRegisterBtn;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    @NonNull
    private final android.widget.LinearLayout middleLayout;
    @NonNull
    private final android.widget.LinearLayout bottomLayout;
    @Nullable
    private final IncUserAgreementBinding incUserAgreement;
    @NonNull
    public final android.widget.RadioGroup rgLoginModel;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private LoginViewModel mViewModel;

    static {
        // Fourteen slots, one per view index given to mapBindings. Index 5 (bottomLayout) includes
        // inc_user_agreement as entry 10. Index 2 (middleLayout) includes inc_phone,
        // inc_verify_code and inc_psw as entries 7, 8 and 9. The constructor reads the included
        // bindings from exactly these indices.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(5, new String[]{"inc_user_agreement"}, new int[]{10}, new int[]{com.melrivex.lpconsignor.R.layout.inc_user_agreement});
        sIncludes.setIncludes(2, new String[]{"inc_phone", "inc_verify_code", "inc_psw"}, new int[]{7, 8, 9}, new int[]{com.melrivex.lpconsignor.R.layout.inc_phone, com.melrivex.lpconsignor.R.layout.inc_verify_code, com.melrivex.lpconsignor.R.layout.inc_psw});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melrivex.lpconsignor.R.id.rg_login_model, 11);
        sViewsWithIds.put(com.melrivex.lpconsignor.R.id.btn_register, 12);
        sViewsWithIds.put(com.melrivex.lpconsignor.R.id.layout_register_btn, 13);
    }

    /**
     * Sets only flag 11 (0x800). Bit 11 is in every mask tested in executeBindings, so the next
     * pass recomputes every value. It also attaches the two inverse listeners, which are attached
     * only under 0x800.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Each included binding keeps its own dirty flags, so each is invalidated separately
        // before this binding requests its rebind.
        incPhone.invalidateAll();
        incVerifyCode.invalidateAll();
        incPsw.invalidateAll();
        incUserAgreement.invalidateAll();
        requestRebind();
    }

    public ActLoginBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the number of observable slots, matching localFieldId 0 to 9 in onFieldChange
        // and the slot numbers given to updateRegistration.
        super(bindingComponent, root, 10);
        // Walks the view tree once and returns 14 entries, indexed as in sIncludes and
        // sViewsWithIds. Every cast below relies on those indices matching the inflated layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnCodeLogin = (android.widget.RadioButton) bindings[4];
        // The tag is cleared on views found through their binding tag. The id-only views
        // (btnRegister, layoutRegisterBtn, rgLoginModel) are read without clearing a tag.
        this.btnCodeLogin.setTag(null);
        this.btnLogin = (android.widget.Button) bindings[6];
        this.btnLogin.setTag(null);
        this.btnPswLogin = (android.widget.RadioButton) bindings[3];
        this.btnPswLogin.setTag(null);
        this.btnRegister = (android.widget.TextView) bindings[12];
        this.incPhone = (IncPhoneBinding) bindings[7];
        // Registers incPhone as a child of this binding; each included binding below is registered
        // the same way.
        setContainedBinding(this.incPhone);
        this.incPsw = (IncPswBinding) bindings[9];
        setContainedBinding(this.incPsw);
        this.incVerifyCode = (IncVerifyCodeBinding) bindings[8];
        setContainedBinding(this.incVerifyCode);
        this.layoutRegisterBtn = (android.support.constraint.ConstraintLayout) bindings[13];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.middleLayout = (android.widget.LinearLayout) bindings[2];
        this.middleLayout.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[5];
        this.bottomLayout.setTag(null);
        this.incUserAgreement = (IncUserAgreementBinding) bindings[10];
        setContainedBinding(this.incUserAgreement);
        this.rgLoginModel = (android.widget.RadioGroup) bindings[11];
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones. invalidateAll replaces
        // that with 0x800 and schedules the first pass, which attaches the inverse listeners and
        // reads every view-model value.
        invalidateAll();
    }

    /**
     * Returns true if this binding has any flag set or if any of the four included bindings
     * reports pending work. Its own flags are read under the lock; the included bindings are asked
     * afterwards, in order.
     */
    @Override
    public boolean hasPendingBindings() {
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
        if (incPsw.hasPendingBindings()) {
            return true;
        }
        if (incUserAgreement.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is recognised; it is cast to LoginViewModel, so an object of another
        // type throws ClassCastException. Any other id leaves state unchanged and returns false.
        if (5 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model, then sets flag 10 (0x400). Bit 10 is in every executeBindings mask, so
     * a new or null view model makes the next pass re-read all fields. That pass moves the
     * listener registrations to the new observables and hands the model to the included bindings.
     */
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Observers of this binding are told that variable 5 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Hands the same owner to each included binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        incPhone.setLifecycleOwner(lifecycleOwner);
        incVerifyCode.setLifecycleOwner(lifecycleOwner);
        incPsw.setLifecycleOwner(lifecycleOwner);
        incUserAgreement.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable reports a change; localFieldId is the slot given to
     * updateRegistration. The slots are 1 isShowVerifyCode, 2 verifyCode, 4 topBarTitle, 5
     * isAgreeUseAgreement, 6 passWord, 8 isPswLogin and 9 phoneNum. Slots 0, 3 and 7 are cast to
     * the included binding types. Each handler sets the flag bit of its own slot number and
     * returns true; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncPhone((IncPhoneBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowVerifyCode((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelVerifyCode((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeIncPsw((IncPswBinding) object, fieldId);
            case 4 :
                return onChangeViewModelTopBarTitle((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsAgreeUseAgreement((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelPassWord((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeIncVerifyCode((IncVerifyCodeBinding) object, fieldId);
            case 8 :
                return onChangeViewModelIsPswLogin((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelPhoneNum((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets a flag; any other id returns false. Bit 0x1, like 0x8 and 0x80 for the
     * other included bindings, is in none of the executeBindings masks. It only makes
     * hasPendingBindings true and triggers a pass, at whose end the included bindings are
     * executed.
     */
    private boolean onChangeIncPhone(IncPhoneBinding IncPhone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * fieldId 0 is what ObservableBoolean and ObservableField report when their value is set. Flag
     * 0x2 feeds the 0xe66 and 0xc02 groups: the login button's enabled state, the code-login check
     * and the verify-code section's visibility.
     */
    private boolean onChangeViewModelIsShowVerifyCode(ObservableBoolean ViewModelIsShowVerifyCode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Flag 0x4 is only in 0xe66, so a new code re-evaluates only the login button's enabled state.
     */
    private boolean onChangeViewModelVerifyCode(ObservableField<String> ViewModelVerifyCode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncPsw(IncPswBinding IncPsw, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Flag 0x10 feeds only the 0xc10 group, which sets the title text.
     */
    private boolean onChangeViewModelTopBarTitle(ObservableField<String> ViewModelTopBarTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Flag 0x20, like 0x40 for the password and 0x200 for the phone number, is only in 0xe66 and
     * affects only the login button's enabled state.
     */
    private boolean onChangeViewModelIsAgreeUseAgreement(ObservableBoolean ViewModelIsAgreeUseAgreement, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPassWord(ObservableField<String> ViewModelPassWord, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncVerifyCode(IncVerifyCodeBinding IncVerifyCode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Flag 0x100 feeds the 0xd00 group: the password radio button's check and the password
     * section's visibility.
     */
    private boolean onChangeViewModelIsPswLogin(ObservableBoolean ViewModelIsPswLogin, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNum(ObservableField<String> ViewModelPhoneNum, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock. A change reported while this pass runs sets
        // flags again, and the next pass picks it up.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelTopBarTitleGet = null;
        boolean viewModelIsShowVerifyCode = false;
        int viewModelShowVerifyCodeLayout = 0;
        boolean viewModelIsLoginBtnEnable = false;
        boolean viewModelIsPswLogin = false;
        int viewModelShowPswLayout = 0;

        // 0xf76 is the union of the three groups below. For example, after invalidateAll the flags
        // are 0x800, so 0x800 & 0xf76 is nonzero. Bit 11 is also in 0xe66, 0xc10 and 0xd00, so all
        // three groups run.
        if ((dirtyFlags & 0xf76L) != 0) {
            // Group 0xe66 (bits 1, 2, 5, 6, 9, 10, 11) runs when any of the five fields the login
            // button depends on changes, when a new view model is set, or after invalidateAll. The
            // defaults declared above (false, 0, null) stand when the view model is null.
            if ((dirtyFlags & 0xe66L) != 0) {
                ObservableBoolean viewModelIsShowVerifyCodeField = null;
                ObservableField<java.lang.String> viewModelVerifyCodeField = null;
                ObservableBoolean viewModelIsAgreeUseAgreementField = null;
                ObservableField<java.lang.String> viewModelPassWordField = null;
                ObservableField<java.lang.String> viewModelPhoneNumField = null;

                if (viewModel != null) {
                    // read viewModel.isShowVerifyCode()
                    viewModelIsShowVerifyCodeField = viewModel.isShowVerifyCode();
                    // read viewModel.verifyCode
                    viewModelVerifyCodeField = viewModel.getVerifyCode();
                    // read viewModel.isAgreeUseAgreement()
                    viewModelIsAgreeUseAgreementField = viewModel.isAgreeUseAgreement();
                    // read viewModel.passWord
                    viewModelPassWordField = viewModel.getPassWord();
                    // read viewModel.phoneNum
                    viewModelPhoneNumField = viewModel.getPhoneNum();
                }
                // Moves each slot's listener onto the current observable and drops the one on a
                // previous model's field; a null argument only unregisters the slot.
                updateRegistration(1, viewModelIsShowVerifyCodeField);
                updateRegistration(2, viewModelVerifyCodeField);
                updateRegistration(5, viewModelIsAgreeUseAgreementField);
                updateRegistration(6, viewModelPassWordField);
                updateRegistration(9, viewModelPhoneNumField);

                // The value is read only when the field exists; otherwise false stays, and
                // isLoginBtnEnable receives null for each absent string.
                if (viewModelIsShowVerifyCodeField != null) {
                    viewModelIsShowVerifyCode = viewModelIsShowVerifyCodeField.get();
                }
                java.lang.String viewModelVerifyCode = viewModelVerifyCodeField != null ? viewModelVerifyCodeField.get() : null;
                boolean viewModelIsAgreeUseAgreement = viewModelIsAgreeUseAgreementField != null ? viewModelIsAgreeUseAgreementField.get() : false;
                java.lang.String viewModelPassWord = viewModelPassWordField != null ? viewModelPassWordField.get() : null;
                java.lang.String viewModelPhoneNum = viewModelPhoneNumField != null ? viewModelPhoneNumField.get() : null;

                // Computed only when bit 1, 10 or 11 is set, the same mask under which it is
                // applied below. With a null view model it stays 0, which is View.VISIBLE.
                if ((dirtyFlags & 0xc02L) != 0 && viewModel != null) {
                    // read viewModel.isShowVerifyCodeLayout(viewModel.isShowVerifyCode().get())
                    viewModelShowVerifyCodeLayout = viewModel.isShowVerifyCodeLayout(viewModelIsShowVerifyCode);
                }
                // The view model decides the enabled state from the agreement, phone number,
                // verify code, password and code-login flag. Without a view model it stays false,
                // so the button is disabled.
                if (viewModel != null) {
                    // read viewModel.isLoginBtnEnable(...)
                    viewModelIsLoginBtnEnable = viewModel.isLoginBtnEnable(viewModelIsAgreeUseAgreement, viewModelPhoneNum, viewModelVerifyCode, viewModelPassWord, viewModelIsShowVerifyCode);
                }
            }
            // Group 0xc10 (bits 4, 10, 11) re-reads the title and re-registers slot 4; a null
            // model or field leaves the title text null.
            if ((dirtyFlags & 0xc10L) != 0) {
                ObservableField<java.lang.String> viewModelTopBarTitle = null;

                if (viewModel != null) {
                    // read viewModel.topBarTitle
                    viewModelTopBarTitle = viewModel.getTopBarTitle();
                }
                updateRegistration(4, viewModelTopBarTitle);


                if (viewModelTopBarTitle != null) {
                    // read viewModel.topBarTitle.get()
                    viewModelTopBarTitleGet = viewModelTopBarTitle.get();
                }
            }
            // Group 0xd00 (bits 8, 10, 11) covers the password-login state and the password
            // section's visibility, which the view model derives from that state. Without a view
            // model the check is false and the visibility is 0 (View.VISIBLE).
            if ((dirtyFlags & 0xd00L) != 0) {
                ObservableBoolean viewModelIsPswLoginField = null;

                if (viewModel != null) {
                    // read viewModel.isPswLogin()
                    viewModelIsPswLoginField = viewModel.isPswLogin();
                }
                updateRegistration(8, viewModelIsPswLoginField);


                if (viewModelIsPswLoginField != null) {
                    // read viewModel.isPswLogin().get()
                    viewModelIsPswLogin = viewModelIsPswLoginField.get();
                }
                if (viewModel != null) {
                    // read viewModel.isShowPswLayout(viewModel.isPswLogin().get())
                    viewModelShowPswLayout = viewModel.isShowPswLayout(viewModelIsPswLogin);
                }
            }
        }
        // Applied under the same mask under which the visibility was computed, so a pass that
        // skipped the computation does not write the defaults over the views.
        if ((dirtyFlags & 0xc02L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnCodeLogin, viewModelIsShowVerifyCode);
            this.incVerifyCode.getRoot().setVisibility(viewModelShowVerifyCodeLayout);
        }
        // Bit 11 is set by invalidateAll, not by setViewModel, so the inverse listeners are
        // attached after an invalidation and not on every model change.
        if ((dirtyFlags & 0x800L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.btnCodeLogin, (android.widget.CompoundButton.OnCheckedChangeListener) null, this.btnCodeLoginandroidCheckedAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.btnPswLogin, (android.widget.CompoundButton.OnCheckedChangeListener) null, this.btnPswLoginandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xe66L) != 0) {
            this.btnLogin.setEnabled(viewModelIsLoginBtnEnable);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnPswLogin, viewModelIsPswLogin);
            this.incPsw.getRoot().setVisibility(viewModelShowPswLayout);
        }
        // Bits 10 and 11: a new view model or a full invalidation passes the model on to all four
        // included bindings.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.incPhone.setViewModel(viewModel);
            this.incPsw.setViewModel(viewModel);
            this.incVerifyCode.setViewModel(viewModel);
            this.incUserAgreement.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTopBarTitleGet);
        }
        // The included bindings run after this binding's own updates, in every pass, whether or
        // not any flag of this binding was set.
        executeBindingsOn(incPhone);
        executeBindingsOn(incVerifyCode);
        executeBindingsOn(incPsw);
        executeBindingsOn(incUserAgreement);
    }

    /**
     * With a parent, inflation goes through DataBindingUtil, which returns this class for
     * R.layout.act_login.
     */
    @NonNull
    public static ActLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActLoginBinding) DataBindingUtil.inflate(inflater, R.layout.act_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, then binds the detached root through bind.
     */
    @NonNull
    public static ActLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/act_login_0"; any other view, including one with no
        // tag, makes this throw a RuntimeException.
        if (!"layout/act_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActLoginBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incPhone
        flag 1 (0x2L): viewModel.isShowVerifyCode()
        flag 2 (0x4L): viewModel.verifyCode
        flag 3 (0x8L): incPsw
        flag 4 (0x10L): viewModel.topBarTitle
        flag 5 (0x20L): viewModel.isAgreeUseAgreement()
        flag 6 (0x40L): viewModel.passWord
        flag 7 (0x80L): incVerifyCode
        flag 8 (0x100L): viewModel.isPswLogin()
        flag 9 (0x200L): viewModel.phoneNum
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
