/*
 * Connects the register screen's view tree to a LoginViewModel. The constructor maps the inflated
 * views into fields. Changes from observable view-model values set bits in a dirty mask, and each
 * rebind reads only the affected values and writes them into the views. onFieldChange sets one bit
 * per source, setViewModel sets 0x400 and invalidateAll sets 0x800. executeBindings takes and
 * clears the mask, then tests it against combined masks to choose which reads and view writes run.
 * Four included layouts get the same view model, lifecycle owner, invalidation and rebind as this
 * binding. Clicks on the two top-right controls are sent to the view model.
 */
package com.melrivex.lpconsignor.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melrivex.lpconsignor.BR;

/**
 * Implements the click Listener so each OnClickListener built with a source id calls back into
 * _internalCallbackOnClick with that id.
 */
public class ActRegisterBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots in total; the container in slot 4 holds four included layouts
        // whose child bindings land in slots 6 to 9.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(4, 
            new String[] {"inc_phone", "inc_verify_code", "inc_psw", "inc_user_agreement"},
            new int[] {6, 7, 8, 9},
            new int[] {com.melrivex.lpconsignor.R.layout.inc_phone, com.melrivex.lpconsignor.R.layout.inc_verify_code,
                com.melrivex.lpconsignor.R.layout.inc_psw, com.melrivex.lpconsignor.R.layout.inc_user_agreement});
        // Views that have ids but no bound expressions, mapped to slots 10 to 12 so mapBindings
        // can place them in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melrivex.lpconsignor.R.id.toolbar, 10);
        sViewsWithIds.put(2131230975, 11);
        sViewsWithIds.put(2131230826, 12);
    }
    // views
    @NonNull
    public final android.widget.TextView btnLogin;
    @NonNull
    public final android.widget.Button btnRegister;
    @NonNull
    public final android.widget.TextView btnRight;
    @NonNull
    public final android.widget.ImageButton ibtnLeft;
    @NonNull
    public final android.widget.ImageButton ibtnRight;
    /**
     * Child binding for the included phone layout in slot 6; it receives this binding's view model
     * during executeBindings.
     */
    @Nullable
    public final com.melrivex.lpconsignor.databinding.IncPhoneBinding incPhone;
    @Nullable
    public final com.melrivex.lpconsignor.databinding.IncPswBinding incPsw;
    @Nullable
    public final com.melrivex.lpconsignor.databinding.IncVerifyCodeBinding incVerifyCode;
    /**
     * Root LinearLayout in slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 4, the container that holds the four included layouts.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Child binding for the included user-agreement layout in slot 9, handled like the other three
     * includes.
     */
    @Nullable
    private final com.melrivex.lpconsignor.databinding.IncUserAgreementBinding mboundView41;
    @NonNull
    public final android.support.constraint.ConstraintLayout toolbar;
    @NonNull
    public final android.widget.TextView tvTopbarTitle;
    // variables
    @Nullable
    private com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Built with source id 1 and attached to ibtnRight; mCallback8 uses id 2 and is attached to
     * btnRight.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActRegisterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 passed here is the number of observable slots, local field ids 0 to 9, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 10);
        // Fills a 13-entry array indexed by the slots set up in the static block; the casts below
        // rely on that numbering.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnLogin = (android.widget.TextView) bindings[12];
        this.btnRegister = (android.widget.Button) bindings[5];
        // Views with bound expressions have their layout tag cleared once they are mapped.
        this.btnRegister.setTag(null);
        this.btnRight = (android.widget.TextView) bindings[3];
        this.btnRight.setTag(null);
        this.ibtnLeft = (android.widget.ImageButton) bindings[11];
        this.ibtnRight = (android.widget.ImageButton) bindings[2];
        this.ibtnRight.setTag(null);
        this.incPhone = (com.melrivex.lpconsignor.databinding.IncPhoneBinding) bindings[6];
        setContainedBinding(this.incPhone);
        this.incPsw = (com.melrivex.lpconsignor.databinding.IncPswBinding) bindings[8];
        setContainedBinding(this.incPsw);
        this.incVerifyCode = (com.melrivex.lpconsignor.databinding.IncVerifyCodeBinding) bindings[7];
        setContainedBinding(this.incVerifyCode);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (com.melrivex.lpconsignor.databinding.IncUserAgreementBinding) bindings[9];
        setContainedBinding(this.mboundView41);
        this.toolbar = (android.support.constraint.ConstraintLayout) bindings[10];
        this.tvTopbarTitle = (android.widget.TextView) bindings[1];
        this.tvTopbarTitle.setTag(null);
        // Tags the root view with this binding so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 1);
        // Marks everything dirty so the first pass binds all values and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with flag 11 alone. Every mask tested in
                // executeBindings contains 0x800, so this one bit makes every read and every view
                // write run. For example, 0x800 & 0xf75 = 0x800, which is non-zero.
                mDirtyFlags = 0x800L;
        }
        incPhone.invalidateAll();
        incVerifyCode.invalidateAll();
        incPsw.invalidateAll();
        mboundView41.invalidateAll();
        // Invalidates the four includes first so their next pass also rebinds fully.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own mask is checked before asking each child, so any pending bit here answers
            // true at once.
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
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted and sent to setViewModel; any other id returns false and
        // changes nothing.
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
            // Bit 0x400 is in every read mask, so replacing the model re-reads and re-registers
            // all observed values and hands the model to the includes through the 0xc00 block.
            mDirtyFlags |= 0x400L;
        }
        // Lets observers of this binding's own properties learn that the view model changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to each include so their observed values follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        incPhone.setLifecycleOwner(lifecycleOwner);
        incVerifyCode.setLifecycleOwner(lifecycleOwner);
        incPsw.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; each case sets its own dirty bit.
        // Unknown ids return false, so nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopRightIvBtnVisible((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeIncPhone((com.melrivex.lpconsignor.databinding.IncPhoneBinding) object, fieldId);
            case 2 :
                return onChangeViewModelVerifyCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeIncPsw((com.melrivex.lpconsignor.databinding.IncPswBinding) object, fieldId);
            case 4 :
                return onChangeViewModelTopBarTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsAgreeUseAgreement((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelPassWord((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeIncVerifyCode((com.melrivex.lpconsignor.databinding.IncVerifyCodeBinding) object, fieldId);
            case 8 :
                return onChangeViewModelTopBarRightBtnText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelPhoneNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTopRightIvBtnVisible(android.databinding.ObservableInt ViewModelTopRightIvBtnVisible, int fieldId) {
        // A bit is set only when fieldId is BR._all, meaning the whole observed holder changed.
        // Any other fieldId returns false and asks for no rebind. Bit 0x1 drives the ibtnRight
        // visibility block.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncPhone(com.melrivex.lpconsignor.databinding.IncPhoneBinding IncPhone, int fieldId) {
        // Bit 0x2 lies outside 0xf75, so it only marks work as pending; the include rebinds itself
        // through executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerifyCode(android.databinding.ObservableField<java.lang.String> ViewModelVerifyCode, int fieldId) {
        // Bit 0x4 is in 0xe64, so a new verify code recomputes whether the register button is
        // enabled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncPsw(com.melrivex.lpconsignor.databinding.IncPswBinding IncPsw, int fieldId) {
        // Bit 0x8 also lies outside every read mask, so it triggers no view write in this class.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopBarTitle(android.databinding.ObservableField<java.lang.String> ViewModelTopBarTitle, int fieldId) {
        // Bit 0x10 is in 0xc10, which re-reads the title text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAgreeUseAgreement(android.databinding.ObservableBoolean ViewModelIsAgreeUseAgreement, int fieldId) {
        // Bit 0x20 is in 0xe64, so toggling agreement recomputes register-button enablement.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassWord(android.databinding.ObservableField<java.lang.String> ViewModelPassWord, int fieldId) {
        // Bit 0x40 is in 0xe64, so a password change recomputes register-button enablement.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncVerifyCode(com.melrivex.lpconsignor.databinding.IncVerifyCodeBinding IncVerifyCode, int fieldId) {
        // Bit 0x80 is outside 0xf75, like the other include bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopBarRightBtnText(android.databinding.ObservableField<java.lang.String> ViewModelTopBarRightBtnText, int fieldId) {
        // Bit 0x100 is in 0xd00, which refreshes btnRight's text and visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNum(android.databinding.ObservableField<java.lang.String> ViewModelPhoneNum, int fieldId) {
        // Bit 0x200 is in 0xe64. For example, typing a phone number sets 0x200, and 0x200 & 0xe64
        // is non-zero, so all four register inputs are re-read.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change arriving during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelVerifyCodeGet = null;
        boolean viewModelIsAgreeUseAgreementGet = false;
        java.lang.String viewModelPassWordGet = null;
        java.lang.String viewModelPhoneNumGet = null;
        java.lang.String viewModelTopBarTitleGet = null;
        int viewModelTopRightIvBtnVisibleInt0 = 0;
        java.lang.String viewModelTopBarRightBtnTextGet = null;
        int viewModelTopRightIvBtnVisibleInt1 = 0;
        android.databinding.ObservableField<java.lang.String> viewModelTopBarTitle = null;
        boolean viewModelIsRegisterBtnEnable = false;
        android.databinding.ObservableInt viewModelTopRightIvBtnVisible = null;
        int viewModelTopBarRightBtnTextViewModelIsRightBtnVisible = 0;
        android.databinding.ObservableField<java.lang.String> viewModelVerifyCode = null;
        android.databinding.ObservableBoolean viewModelIsAgreeUseAgreement = null;
        android.databinding.ObservableField<java.lang.String> viewModelTopBarRightBtnText = null;
        android.databinding.ObservableField<java.lang.String> viewModelPassWord = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhoneNum = null;

        // The outer gate leaves out bits 1, 3 and 7, so an include-only change skips every
        // view-model read here.
        if ((dirtyFlags & 0xf75L) != 0) {


            // 0xc01 combines the holder's own bit with the model and invalidate bits.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topRightIvBtnVisible
                        viewModelTopRightIvBtnVisible = viewModel.getTopRightIvBtnVisible();
                    }
                    // Observes the holder under slot 0 so its changes come back as case 0. When
                    // the model is null, the null passed here drops the old registration.
                    updateRegistration(0, viewModelTopRightIvBtnVisible);


                    if (viewModelTopRightIvBtnVisible != null) {
                        // read viewModel.topRightIvBtnVisible.get()
                        viewModelTopRightIvBtnVisibleInt0 = viewModelTopRightIvBtnVisible.get();
                    }


                    // The raw int is passed through the model to get the visibility value. Without
                    // a model it stays 0, which setVisibility treats as VISIBLE.
                    if (viewModel != null) {
                        // read viewModel.isRightIvBtnVisible(viewModelTopRightIvBtnVisibleInt0)
                        viewModelTopRightIvBtnVisibleInt1 = viewModel.isRightIvBtnVisible(viewModelTopRightIvBtnVisibleInt0);
                    }
            }
            // Any one of the four register inputs changing re-reads all four, because the
            // enablement check takes them together.
            if ((dirtyFlags & 0xe64L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.verifyCode
                        viewModelVerifyCode = viewModel.getVerifyCode();
                        // read viewModel.isAgreeUseAgreement
                        viewModelIsAgreeUseAgreement = viewModel.isAgreeUseAgreement();
                        // read viewModel.passWord
                        viewModelPassWord = viewModel.getPassWord();
                        // read viewModel.phoneNum
                        viewModelPhoneNum = viewModel.getPhoneNum();
                    }
                    // Slots 2, 5, 6 and 9 match the onFieldChange cases for these holders.
                    updateRegistration(2, viewModelVerifyCode);
                    updateRegistration(5, viewModelIsAgreeUseAgreement);
                    updateRegistration(6, viewModelPassWord);
                    updateRegistration(9, viewModelPhoneNum);


                    if (viewModelVerifyCode != null) {
                        // read viewModel.verifyCode.get()
                        viewModelVerifyCodeGet = viewModelVerifyCode.get();
                    }
                    if (viewModelIsAgreeUseAgreement != null) {
                        // read viewModel.isAgreeUseAgreement.get()
                        viewModelIsAgreeUseAgreementGet = viewModelIsAgreeUseAgreement.get();
                    }
                    if (viewModelPassWord != null) {
                        // read viewModel.passWord.get()
                        viewModelPassWordGet = viewModelPassWord.get();
                    }
                    if (viewModelPhoneNum != null) {
                        // read viewModel.phoneNum.get()
                        viewModelPhoneNumGet = viewModelPhoneNum.get();
                    }


                    // With no model the button stays disabled, since the value keeps its false
                    // default.
                    if (viewModel != null) {
                        // read viewModel.isRegisterBtnEnable(viewModelIsAgreeUseAgreementGet,viewModelPhoneNumGet,viewModelVerifyCodeGet,viewModelPassWordGet)
                        viewModelIsRegisterBtnEnable = viewModel.isRegisterBtnEnable(viewModelIsAgreeUseAgreementGet, viewModelPhoneNumGet, viewModelVerifyCodeGet, viewModelPassWordGet);
                    }
            }
            // Title block, run on bit 0x10, 0x400 or 0x800.
            if ((dirtyFlags & 0xc10L) != 0) {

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
            // btnRight's visibility is derived by the model from the text just read, so text and
            // visibility are always computed together.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topBarRightBtnText
                        viewModelTopBarRightBtnText = viewModel.getTopBarRightBtnText();
                    }
                    updateRegistration(8, viewModelTopBarRightBtnText);


                    if (viewModelTopBarRightBtnText != null) {
                        // read viewModel.topBarRightBtnText.get()
                        viewModelTopBarRightBtnTextGet = viewModelTopBarRightBtnText.get();
                    }


                    if (viewModel != null) {
                        // read viewModel.isRightBtnVisible(viewModelTopBarRightBtnTextGet)
                        viewModelTopBarRightBtnTextViewModelIsRightBtnVisible = viewModel.isRightBtnVisible(viewModelTopBarRightBtnTextGet);
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xe64L) != 0) {

            // Uses the same mask as the read block, so the computed value is written only when it
            // was recomputed.
            this.btnRegister.setEnabled(viewModelIsRegisterBtnEnable);
        }
        // Listeners are attached only on a full invalidation, not on setViewModel. The click
        // handler reads mViewModel at click time, so swapping the model needs no reattachment.
        if ((dirtyFlags & 0x800L) != 0) {

            this.btnRight.setOnClickListener(mCallback8);
            this.ibtnRight.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnRight, viewModelTopBarRightBtnTextGet);
            this.btnRight.setVisibility(viewModelTopBarRightBtnTextViewModelIsRightBtnVisible);
        }
        // Bits 0x1, 0x400 and 0x800 all reach here; each of them also ran the read block above, so
        // the value is current.
        if ((dirtyFlags & 0xc01L) != 0) {

            this.ibtnRight.setVisibility(viewModelTopRightIvBtnVisibleInt1);
        }
        // The model goes down to the includes only when it is replaced or on a full invalidation,
        // not on single value changes.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.incPhone.setViewModel(viewModel);
            this.incPsw.setViewModel(viewModel);
            this.incVerifyCode.setViewModel(viewModel);
            this.mboundView41.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopbarTitle, viewModelTopBarTitleGet);
        }
        // Children run after the model has been handed to them, so they bind against the current
        // model in the same pass.
        executeBindingsOn(incPhone);
        executeBindingsOn(incVerifyCode);
        executeBindingsOn(incPsw);
        executeBindingsOn(mboundView41);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel viewModel = mViewModel;



        // Id 2 comes from btnRight and id 1 from ibtnRight. A click with no view model is ignored,
        // and other ids do nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.setRightBtnClick()
                    viewModel.setRightBtnClick();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.setRightIvBtnClick()
                    viewModel.setRightIvBtnClick();
                }
                break;
            }
        }
    }

    /**
     * Uses the default binding component.
     */
    @NonNull
    public static ActRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates act_register through DataBindingUtil, which creates this binding for the
        // inflated root.
        return android.databinding.DataBindingUtil.<ActRegisterBinding>inflate(inflater, com.melrivex.lpconsignor.R.layout.act_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then binds the result.
        return bind(inflater.inflate(com.melrivex.lpconsignor.R.layout.act_register, null, false), bindingComponent);
    }
    @NonNull
    public static ActRegisterBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActRegisterBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/act_register_0", which a view inflated from this
        // layout has; any other view, including one with no tag, throws.
        if (!"layout/act_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding, which maps the views again and runs invalidateAll.
        return new ActRegisterBinding(bindingComponent, view);
    }
      /* flag mapping
        flag 0 (0x1L): viewModel.topRightIvBtnVisible
        flag 1 (0x2L): incPhone
        flag 2 (0x4L): viewModel.verifyCode
        flag 3 (0x8L): incPsw
        flag 4 (0x10L): viewModel.topBarTitle
        flag 5 (0x20L): viewModel.isAgreeUseAgreement
        flag 6 (0x40L): viewModel.passWord
        flag 7 (0x80L): incVerifyCode
        flag 8 (0x100L): viewModel.topBarRightBtnText
        flag 9 (0x200L): viewModel.phoneNum
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
