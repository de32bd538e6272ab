/*
 * Binds frag_main_me's views to typed fields and keeps the user-name TextView in step with the
 * MainMeViewModel set through setViewModel or setVariable. The included inc_top_bar gets its own
 * IncTopBarBinding. That binding receives the same view model, and it is invalidated, checked for
 * pending work, given the lifecycle owner and executed together with this one. Changes arrive as
 * dirty bits, from setting the view model, from a change of its userName field reported through
 * onFieldChange, or from invalidateAll. executeBindings clears the bits and updates only the views
 * those bits cover.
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
 * Binds frag_main_me: the top bar, the user name from viewModel.userName, and the avatar, VIP and
 * menu entries the fragment wires up.
 */
public class FragMainMeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots in all. The include is declared inside slot 0 (the root), and its binding
        // is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[] {"inc_top_bar"}, new int[] {2}, new int[] {R.layout.inc_top_bar});
        sViewsWithIds = new SparseIntArray();
        // Id slots start at 3 because slot 0 is the root, slot 1 is the user-name TextView and
        // slot 2 is the include; those three are not found through this id map.
        sViewsWithIds.put(R.id.btn_user_info, 3);
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.btn_to_vip_details, 5);
        sViewsWithIds.put(R.id.tv_status, 6);
        sViewsWithIds.put(R.id.btn_auth, 7);
        sViewsWithIds.put(R.id.btn_balance, 8);
        sViewsWithIds.put(R.id.btn_insurance_record, 9);
        sViewsWithIds.put(R.id.btn_service, 10);
        sViewsWithIds.put(R.id.btn_statement, 11);
        sViewsWithIds.put(R.id.btn_help, 12);
        sViewsWithIds.put(R.id.btn_about_me, 13);
        sViewsWithIds.put(R.id.btn_exit, 14);
    }
    // views
    @NonNull
    public final android.widget.TextView btnAboutMe;
    @NonNull
    public final android.widget.TextView btnAuth;
    @NonNull
    public final android.widget.TextView btnBalance;
    @NonNull
    public final android.widget.TextView btnExit;
    @NonNull
    public final android.widget.TextView btnHelp;
    @NonNull
    public final android.widget.TextView btnInsuranceRecord;
    @NonNull
    public final android.widget.TextView btnService;
    @NonNull
    public final android.widget.TextView btnStatement;
    @NonNull
    public final android.widget.TextView btnToVipDetails;
    @NonNull
    public final android.widget.ImageView btnUserInfo;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.melrivex.lpconsignor.databinding.IncTopBarBinding mboundView01;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView tvUserName;
    // variables
    @Nullable
    private com.melrivex.lpconsignor.function.main.mvvm.MainMeViewModel mViewModel;

    public FragMainMeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, local field id 0, which updateRegistration uses for
        // viewModel.userName.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUserName = (android.widget.TextView) bindings[1];
        // The user-name view is the only child whose tag is cleared here, because it is the only
        // one written by executeBindings.
        this.tvUserName.setTag(null);
        this.mboundView01 = (com.melrivex.lpconsignor.databinding.IncTopBarBinding) bindings[2];
        // Registers the top bar as a child binding of this one.
        setContainedBinding(this.mboundView01);
        this.btnUserInfo = (android.widget.ImageView) bindings[3];
        this.ivAvatar = (android.widget.ImageView) bindings[4];
        this.btnToVipDetails = (android.widget.TextView) bindings[5];
        this.tvStatus = (android.widget.TextView) bindings[6];
        this.btnAuth = (android.widget.TextView) bindings[7];
        this.btnBalance = (android.widget.TextView) bindings[8];
        this.btnInsuranceRecord = (android.widget.TextView) bindings[9];
        this.btnService = (android.widget.TextView) bindings[10];
        this.btnStatement = (android.widget.TextView) bindings[11];
        this.btnHelp = (android.widget.TextView) bindings[12];
        this.btnAboutMe = (android.widget.TextView) bindings[13];
        this.btnExit = (android.widget.TextView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit. It passes both the 0x7 and the 0x6 masks in
            // executeBindings, so it refreshes the name and also hands the view model to the top
            // bar.
            mDirtyFlags = 0x4L;
        }
        // The top bar keeps its own flags, so it is invalidated separately.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the top bar counts here as well, because executeBindings also runs the
        // top bar's bindings.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id leaves mViewModel unchanged, and the method returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.melrivex.lpconsignor.function.main.mvvm.MainMeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.melrivex.lpconsignor.function.main.mvvm.MainMeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 both re-reads userName (mask 0x7) and passes the model to the top bar again
            // (mask 0x6).
            mDirtyFlags |= 0x2L;
        }
        // Notifies this binding's own property listeners that viewModel changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.melrivex.lpconsignor.function.main.mvvm.MainMeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the top bar uses the same owner as this binding.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered; any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserName(android.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        // Only the BR._all callback marks the name dirty, and a callback with any other field id
        // is ignored. Returning true makes the caller schedule a rebind.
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
            mDirtyFlags = 0;
        }
        com.melrivex.lpconsignor.function.main.mvvm.MainMeViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelUserName = null;
        java.lang.String viewModelUserNameGet = null;

        // Any of the three bits causes the field to be read again. Example: after
        // userName.set("A"), only 0x1 is set, so this block and the text update run, but the top
        // bar block (mask 0x6) is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.userName
                viewModelUserName = viewModel.getUserName();
            }
            // Moves the listener in slot 0 to the field just read, so a replaced view model stops
            // driving this view; a null field leaves nothing registered.
            updateRegistration(0, viewModelUserName);
            if (viewModelUserName != null) {
                viewModelUserNameGet = viewModelUserName.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Reached on 0x2 or 0x4 but never for a name-only change. A null viewModel is passed
            // on as null.
            this.mboundView01.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model or a null field leaves viewModelUserNameGet null, and that null is
            // what gets written to the view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, viewModelUserNameGet);
        }
        // Runs the top bar's pending bindings in the same pass, after its view model was set
        // above.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static FragMainMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragMainMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, its layout params apply to the root, and attachToRoot decides whether the
        // root is added to the parent.
        return DataBindingUtil.<FragMainMeBinding>inflate(inflater, R.layout.frag_main_me, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragMainMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragMainMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through the tag check in bind; the included top bar
        // is bound by the constructor.
        return bind(inflater.inflate(R.layout.frag_main_me, null, false), bindingComponent);
    }
    @NonNull
    public static FragMainMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragMainMeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or a root already bound (its tag cleared), fails here with a
        // RuntimeException.
        if (!"layout/frag_main_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragMainMeBinding(bindingComponent, view);
    }
}
