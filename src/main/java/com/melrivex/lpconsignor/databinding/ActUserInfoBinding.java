/*
 * Keeps the user-info screen's views in step with a UserInfoViewModel and a LoginViewModel. The
 * constructor maps the inflated view tree into fields, attaches the two included layouts and marks
 * everything stale. From then on, setters and observable callbacks OR bits into mDirtyFlags.
 * executeBindings later takes and clears those bits and refreshes only the views whose masks they
 * hit. The address field is two-way: view-model text is put into the EditText, and an inverse
 * listener copies user edits back into viewModel.address. Each pass also runs the two included
 * bindings, which receive the login and user-info view models.
 */
package com.melrivex.lpconsignor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel;
import com.melrivex.lpconsignor.function.user_info.mvvm.UserInfoViewModel;

public class ActUserInfoBinding extends ViewDataBinding {
    /**
     * Records which bindings indices hold included layouts; it is filled in the static block at
     * the end of the class.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings indices for views that are located by id rather than by a binding
     * tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final View btnAvatar;
    @NonNull
    public final ConstraintLayout btnChangePayPsw;
    @NonNull
    public final Button btnSave;
    @Nullable
    public final View btnSex;
    @NonNull
    public final EditText etAddress;
    @Nullable
    public final IncPhoneBinding incPhone;
    @Nullable
    public final IncTopBarBinding incTopBar;
    @NonNull
    public final ConstraintLayout layoutLicensePlateNumber;
    @NonNull
    public final View line;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private LoginViewModel mLoginViewModel;
    @Nullable
    private UserInfoViewModel mViewModel;
    @NonNull
    public final TextView textRealName;
    @NonNull
    public final TextView tvBtnChangePayPswTip;
    @NonNull
    public final TextView tvLicensePlateNumber;
    /**
     * Hooked onto etAddress only on a pass where bit 0x80 is set, which happens after
     * invalidateAll.
     */
    private InverseBindingListener etAddressandroidTextAttrChanged;
    /**
     * One bit per reason to rebind: 0x1 to 0x10 follow observable slots 0 to 4 (bit = 1 << slot),
     * 0x20 means loginViewModel was set, 0x40 means viewModel was set and 0x80 means a full
     * invalidation. Every read and write of it happens inside synchronized (this).
     */
    private long mDirtyFlags;

    public ActUserInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of observable slots, matching localFieldId 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5);
        // All bits stay set until invalidateAll at the end of the constructor narrows them to
        // 0x80.
        mDirtyFlags = -1L;
        // writes the edited address text back into viewModel.address
        etAddressandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(etAddress);

                UserInfoViewModel viewModel = mViewModel;
                // If the view model or its address field is null, the edit is dropped and nothing
                // is stored.
                boolean viewModelJavaLangObjectNull = (viewModel != null) ? true : false;
                if (viewModelJavaLangObjectNull) {

                    ObservableField<String> viewModelAddress = viewModel.getAddress();
                    boolean viewModelAddressViewModelGetAddressJavaLangObjectNull = (viewModelAddress != null) ? true : false;
                    if (viewModelAddressViewModelGetAddressJavaLangObjectNull) {

                        // Setting the field fires its change callback (slot 1, bit 0x2), so the
                        // next pass writes the same text back into etAddress.
                        viewModelAddress.set(((String) (textString)));
                    }
                }
            }
        };
        // 14 is the number of views, indexed 0 to 13; tagged views, the sViewsWithIds entries and
        // the sIncludes entries land at those indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnAvatar = ((View) bindings[5]);
        this.btnChangePayPsw = ((ConstraintLayout) bindings[12]);
        btnSave = ((Button) bindings[4]);
        // Views reached through a binding tag have that tag cleared once stored; views found by
        // id, such as btnAvatar, are left as they are.
        btnSave.setTag(null);
        btnSex = ((View) bindings[6]);
        etAddress = ((EditText) bindings[2]);
        etAddress.setTag(null);
        this.incPhone = ((IncPhoneBinding) bindings[8]);
        // Links the included binding to this one as its container.
        setContainedBinding(this.incPhone);
        this.incTopBar = ((IncTopBarBinding) bindings[7]);
        setContainedBinding(this.incTopBar);
        layoutLicensePlateNumber = ((ConstraintLayout) bindings[11]);
        line = ((View) bindings[10]);
        mboundView0 = ((ConstraintLayout) bindings[0]);
        mboundView0.setTag(null);
        mboundView1 = ((LinearLayout) bindings[1]);
        mboundView1.setTag(null);
        textRealName = ((TextView) bindings[9]);
        tvBtnChangePayPswTip = ((TextView) bindings[13]);
        tvLicensePlateNumber = ((TextView) bindings[3]);
        tvLicensePlateNumber.setTag(null);
        setRootTag(root);

        // Marks everything stale so the first pass fills every view and hooks up the address
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone is enough, because every mask tested in executeBindings contains it. It
            // replaces any bits set earlier.
            mDirtyFlags = 0x80L;
        }
        // Included layouts keep their own flags, so they are invalidated separately.
        incTopBar.invalidateAll();
        incPhone.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked under the lock, then each included binding is asked in turn;
            // pending work anywhere makes this true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incTopBar.hasPendingBindings()) {
            return true;
        }
        if (incPhone.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 and 5 are the variable ids for loginViewModel and viewModel. Any other id returns
        // false, telling the caller that this layout has no such variable.
        if (2 == variableId) {
            setLoginViewModel((LoginViewModel) variable);
        } else if (5 == variableId) {
            setViewModel((UserInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLoginViewModel(@Nullable LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized (this) {
            // 0x20 passes only the 0xe8 and 0xa0 masks. On the next pass it re-reads phoneNum,
            // recomputes the save button and updates incPhone's view model, but it does not rerun
            // the address or plate bindings.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public LoginViewModel getLoginViewModel() {
        return mLoginViewModel;
    }

    public void setViewModel(@Nullable UserInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x40 reruns every binding except incPhone's view model and the text watcher. For
            // example, flags of 0x40 alone pass 0xe8, 0xc2, 0xc4 and 0xc0, but fail 0xa0 and 0x80.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public UserInfoViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included bindings share this binding's lifecycle.
        incTopBar.setLifecycleOwner(lifecycleOwner);
        incPhone.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each handler returns true only for
        // fieldId 0, a change of the whole observable, after setting bit 1 << localFieldId.
        switch (localFieldId) {
            case 0 :
                return onChangeIncPhone((com.melrivex.lpconsignor.databinding.IncPhoneBinding) object, fieldId);
            case 1 :
                return onChangeViewModelAddress((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLicensePlateNumber((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLoginViewModelPhoneNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeIncTopBar((com.melrivex.lpconsignor.databinding.IncTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncPhone(IncPhoneBinding IncPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAddress(ObservableField<String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLicensePlateNumber(ObservableField<String> ViewModelLicensePlateNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoginViewModelPhoneNum(ObservableField<String> LoginViewModelPhoneNum, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncTopBar(IncTopBarBinding IncTopBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and zeroed in one locked step, so a change that arrives while views
            // are being set marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginViewModelPhoneNumJavaLangStringGet = null;
        com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel loginViewModel = mLoginViewModel;
        boolean viewModelSaveBtnEnableLoginViewModelPhoneNumJavaLangStringGet = false;
        android.databinding.ObservableField<java.lang.String> loginViewModelPhoneNum = null;
        com.melrivex.lpconsignor.function.user_info.mvvm.UserInfoViewModel viewModel = mViewModel;
        java.lang.String viewModelAddressJavaLangStringGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelLicensePlateNumber = null;
        java.lang.String viewModelLicensePlateNumberJavaLangStringGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelAddress = null;

        // 0xe8 = 0x80 | 0x40 | 0x20 | 0x8, which covers a full invalidation, either view model
        // being set, or phoneNum changing.
        if ((dirtyFlags & 0xe8L) != 0) {

                if (loginViewModel != null) {
                    // read loginViewModel.phoneNum
                    loginViewModelPhoneNum = loginViewModel.getPhoneNum();
                }
                // Re-registers slot 3 on the current phoneNum field, or clears it when
                // loginViewModel is null, so that later set() calls on the field mark bit 0x8.
                updateRegistration(3, loginViewModelPhoneNum);

                if (loginViewModelPhoneNum != null) {
                    // read loginViewModel.phoneNum.get()
                    loginViewModelPhoneNumJavaLangStringGet = loginViewModelPhoneNum.get();
                }
        }

        // 0xee is the union of the three inner masks, so this block is skipped when none of them
        // would run.
        if ((dirtyFlags & 0xeeL) != 0) {

            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddress = viewModel.getAddress();
                }
                // Slot 1 now watches the current address field, or nothing when viewModel is null.
                updateRegistration(1, viewModelAddress);

                if (viewModelAddress != null) {
                    // read viewModel.address.get()
                    viewModelAddressJavaLangStringGet = viewModelAddress.get();
                }
            }

            // The save button depends on both view models, so a phoneNum change alone (flags 0x8)
            // passes this check. If viewModel is null the result stays false, and the button is
            // disabled.
            if ((dirtyFlags & 0xe8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSaveBtnEnable(loginViewModel.phoneNum.get())
                    viewModelSaveBtnEnableLoginViewModelPhoneNumJavaLangStringGet = viewModel.isSaveBtnEnable(loginViewModelPhoneNumJavaLangStringGet);
                }
            }

            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.licensePlateNumber
                    viewModelLicensePlateNumber = viewModel.getLicensePlateNumber();
                }
                // Slot 2 now watches the current licensePlateNumber field, whose changes set bit
                // 0x4.
                updateRegistration(2, viewModelLicensePlateNumber);

                if (viewModelLicensePlateNumber != null) {
                    // read viewModel.licensePlateNumber.get()
                    viewModelLicensePlateNumberJavaLangStringGet = viewModelLicensePlateNumber.get();
                }
            }
        }

        if ((dirtyFlags & 0xe8L) != 0) {

            // Example: a phoneNum change gives flags 0x8, which passes 0xe8 and 0xee but not 0xc2
            // or 0xc4, so only this button is refreshed.
            this.btnSave.setEnabled(viewModelSaveBtnEnableLoginViewModelPhoneNumJavaLangStringGet);
        }

        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.etAddress, viewModelAddressJavaLangStringGet);
        }

        if ((dirtyFlags & 0x80L) != 0) {

            // The watcher is hooked only on full invalidations, so setting a view model does not
            // add it again. The three null callbacks leave only the inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.etAddress, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etAddressandroidTextAttrChanged);
        }

        if ((dirtyFlags & 0xa0L) != 0) {

            // 0xa0 = 0x80 | 0x20, so incPhone is handed the LoginViewModel only on a full
            // invalidation or when a new one is set.
            this.incPhone.setViewModel(loginViewModel);
        }

        if ((dirtyFlags & 0xc0L) != 0) {

            this.incTopBar.setViewModel(viewModel);
        }

        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.tvLicensePlateNumber, viewModelLicensePlateNumberJavaLangStringGet);
        }
        // The included bindings run after this binding's own views, each applying its own dirty
        // check.
        executeBindingsOn(incTopBar);
        executeBindingsOn(incPhone);
    }

    @NonNull
    public static ActUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActUserInfoBinding) DataBindingUtil.<ActUserInfoBinding>inflate(inflater, R.layout.act_user_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.act_user_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActUserInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag marks a view inflated from act_user_info; any other view, including one
        // with no tag, is rejected with an exception.
        if (!"layout/act_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActUserInfoBinding(bindingComponent, view);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // inc_top_bar is included inside view 0 and becomes index 7; inc_phone is included inside
        // view 1 and becomes index 8.
        sIncludes.setIncludes(0, new String[] {"inc_top_bar"}, new int[] {7}, new int[] {R.layout.inc_top_bar});
        sIncludes.setIncludes(1, new String[] {"inc_phone"}, new int[] {8}, new int[] {R.layout.inc_phone});
        sViewsWithIds = new SparseIntArray();
        // Views listed here are found by id, so the constructor does not clear their tags.
        sViewsWithIds.put(R.id.btn_avatar, 5);
        sViewsWithIds.put(R.id.btn_sex, 6);
        sViewsWithIds.put(R.id.text_real_name, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.layout_license_plate_number, 11);
        sViewsWithIds.put(R.id.btn_change_pay_psw, 12);
        sViewsWithIds.put(R.id.tv_btn_change_pay_psw_tip, 13);
    }
}
