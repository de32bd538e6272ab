/*
 * Binds a set-password screen to a LoginViewModel. The screen has a confirm Button, an included
 * top bar, and an inner LinearLayout that includes phone, old-password and new-password
 * sub-layouts, each with its own binding. This binding reads only the view model's phoneNum,
 * oldPassWord and newPassWord ObservableFields, and uses them to decide whether the confirm button
 * is enabled via isSetPswBtnEnable. The included bindings receive the same view model and bind
 * their own views. Changes set bits in mDirtyFlags and request a rebind. executeBindings clears
 * the bits, updates the button or the includes by mask, then runs all four included bindings.
 */
package com.melrivex.lpconsignor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel;

public class ActSetPswBinding extends ViewDataBinding {
    /**
     * Slot 1 (the inner LinearLayout) includes inc_phone, inc_old_psw and inc_new_psw at slots 4,
     * 5 and 6, and the root (slot 0) includes inc_top_bar at slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because every view this binding holds is found through tags or includes, not by id
     * alone.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnConfirm;
    @Nullable
    public final IncNewPswBinding incNewPsw;
    @Nullable
    public final IncOldPswBinding incOldPsw;
    @Nullable
    public final IncPhoneBinding incPhone;
    @Nullable
    private final IncTopBarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Bits: 0x1 incPhone, 0x2 newPassWord, 0x4 oldPassWord, 0x8 incOldPsw, 0x10 phoneNum, 0x20
     * incNewPsw, 0x40 viewModel, 0x80 set only by invalidateAll. It is guarded by
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private LoginViewModel mViewModel;

    static {
        // There are seven slots: 0 root, 1 inner layout, 2 button, 3 top bar, 4 phone, 5 old
        // password, 6 new password.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"inc_phone", "inc_old_psw", "inc_new_psw"}, new int[]{4, 5, 6}, new int[]{R.layout.inc_phone, R.layout.inc_old_psw, R.layout.inc_new_psw});
        sIncludes.setIncludes(0, new String[]{"inc_top_bar"}, new int[]{3}, new int[]{R.layout.inc_top_bar});
        sViewsWithIds = null;
    }

    public ActSetPswBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 reserves observable slots 0 to 5, the same numbering that onFieldChange switches
        // on.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[2];
        this.btnConfirm.setTag(null);
        this.incNewPsw = (IncNewPswBinding) bindings[6];
        setContainedBinding(this.incNewPsw);
        this.incOldPsw = (IncOldPswBinding) bindings[5];
        setContainedBinding(this.incOldPsw);
        this.incPhone = (IncPhoneBinding) bindings[4];
        setContainedBinding(this.incPhone);
        this.mboundView0 = (IncTopBarBinding) bindings[3];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Makes sure the first pass runs both masked branches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 sits inside both masks, 0xd6 and 0xc0, so the next pass recomputes the button
            // and pushes the view model into every include.
            mDirtyFlags = 0x80L;
        }
        // Each included binding tracks its own flags, so each must be invalidated too.
        mboundView0.invalidateAll();
        incPhone.invalidateAll();
        incOldPsw.invalidateAll();
        incNewPsw.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any of the four includes has some.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (incPhone.hasPendingBindings()) {
            return true;
        }
        if (incOldPsw.hasPendingBindings()) {
            return true;
        }
        if (incNewPsw.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted, the id setViewModel announces. Others return false.
        if (5 == variableId) {
            setViewModel((com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Marks 0x40, which is in both 0xd6 and 0xc0.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to every included binding, which do not pick it up on their own.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
        this.incPhone.setLifecycleOwner(lifecycleOwner);
        this.incOldPsw.setLifecycleOwner(lifecycleOwner);
        this.incNewPsw.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncPhone((IncPhoneBinding) object, fieldId);
            case 1:
                return onChangeViewModelNewPassWord((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelOldPassWord((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeIncOldPsw((IncOldPswBinding) object, fieldId);
            case 4:
                return onChangeViewModelPhoneNum((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeIncNewPsw((IncNewPswBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncPhone(IncPhoneBinding IncPhone, int fieldId) {
        // Each handler marks its bit only for fieldId 0, meaning the whole observable changed, and
        // returning true schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                // No mask in executeBindings tests 0x1, 0x8 or 0x20, so these bits alone only
                // cause a pass that re-runs the included bindings at the end.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNewPassWord(ObservableField<String> ViewModelNewPassWord, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOldPassWord(ObservableField<String> ViewModelOldPassWord, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncOldPsw(IncOldPswBinding IncOldPsw, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhoneNum(ObservableField<String> ViewModelPhoneNum, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncNewPsw(IncNewPswBinding IncNewPsw, int fieldId) {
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
            // Taking a snapshot and clearing it under the lock means changes made during this pass
            // set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNewPassWordGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelOldPassWord = null;
        android.databinding.ObservableField<java.lang.String> viewModelNewPassWord = null;
        java.lang.String viewModelOldPassWordGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhoneNum = null;
        com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel viewModel = mViewModel;
        boolean viewModelIsSetPswBtnEnablePhoneNumGetViewModelOldPassWordGetViewModelNewPassWordGet = false;
        java.lang.String viewModelPhoneNumGet = null;

        // 0xd6 is 0x80|0x40|0x10|0x4|0x2, so the initial pass, the view model and the three text
        // fields all trigger this. A pure include change such as 0x20 gives 0x20&0xd6=0 and leaves
        // the button alone.
        if ((dirtyFlags & 0xd6L) != 0) {


            if (viewModel != null) {

                viewModelNewPassWord = viewModel.getNewPassWord();
                viewModelOldPassWord = viewModel.getOldPassWord();
                viewModelPhoneNum = viewModel.getPhoneNum();
            }
            // Binds listener slots 1, 2 and 4 to the current fields so later set calls mark 0x2,
            // 0x4 and 0x10.
            updateRegistration(1, viewModelNewPassWord);
            updateRegistration(2, viewModelOldPassWord);
            updateRegistration(4, viewModelPhoneNum);


            if (viewModelNewPassWord != null) {
                // read viewModel.newPassWord.get()
                viewModelNewPassWordGet = viewModelNewPassWord.get();
            }
            if (viewModelOldPassWord != null) {
                // read viewModel.oldPassWord.get()
                viewModelOldPassWordGet = viewModelOldPassWord.get();
            }
            if (viewModelPhoneNum != null) {
                // read viewModel.phoneNum.get()
                viewModelPhoneNumGet = viewModelPhoneNum.get();
            }


            // With no view model the flag stays false, so the confirm button is disabled.
            if (viewModel != null) {
                // read viewModel.isSetPswBtnEnable(viewModelPhoneNum, viewModelOldPassWord, viewModelNewPassWord)
                viewModelIsSetPswBtnEnablePhoneNumGetViewModelOldPassWordGetViewModelNewPassWordGet = viewModel.isSetPswBtnEnable(viewModelPhoneNumGet, viewModelOldPassWordGet, viewModelNewPassWordGet);
            }
        }
        if ((dirtyFlags & 0xd6L) != 0) {
            this.btnConfirm.setEnabled(viewModelIsSetPswBtnEnablePhoneNumGetViewModelOldPassWordGetViewModelNewPassWordGet);
        }
        // 0xc0 covers only the initial pass or a new view model. Text changes do not re-push the
        // model into the includes.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.incNewPsw.setViewModel(viewModel);
            this.incOldPsw.setViewModel(viewModel);
            this.incPhone.setViewModel(viewModel);
            this.mboundView0.setViewModel(viewModel);
        }
        // Runs each include's pending bindings after it may have received the view model above.
        executeBindingsOn(mboundView0);
        executeBindingsOn(incPhone);
        executeBindingsOn(incOldPsw);
        executeBindingsOn(incNewPsw);
    }

    @NonNull
    public static ActSetPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSetPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActSetPswBinding)DataBindingUtil.<ActSetPswBinding>inflate(inflater, R.layout.act_set_psw, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActSetPswBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSetPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds, which validates the root tag.
        return bind(inflater.inflate(R.layout.act_set_psw, null, false), bindingComponent);
    }

    @NonNull
    public static ActSetPswBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSetPswBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must be tagged "layout/act_set_psw_0"; otherwise a RuntimeException reports the
        // actual tag.
        if (!"layout/act_set_psw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActSetPswBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): incPhone
        flag 1 (0x2L): viewModel.newPassWord
        flag 2 (0x4L): viewModel.oldPassWord
        flag 3 (0x8L): incOldPsw
        flag 4 (0x10L): viewModel.phoneNum
        flag 5 (0x20L): incNewPsw
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
