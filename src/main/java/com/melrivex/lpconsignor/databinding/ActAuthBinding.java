/*
 * Connects the act_auth layout to an AuthViewModel. The constructor maps the inflated view tree
 * into view fields and five included-layout bindings, then calls invalidateAll to schedule the
 * first bind. Setting the view model, or a change in any of its eight observed string fields, sets
 * a bit in mDirtyFlags. executeBindings snapshots and clears those bits, re-registers the fields
 * and reads their values to enable or disable the submit button through isBtnEnable. When the view
 * model itself was set, it is also handed to every included binding. All reads and writes of
 * mDirtyFlags happen under synchronized(this).
 */
package com.melrivex.lpconsignor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.auth.mvvm.AuthViewModel;

public class ActAuthBinding extends android.databinding.ViewDataBinding  {

    /**
     * Describes which slots of the binding array are filled by included layouts rather than plain
     * views. The static block below builds it.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slot in the binding array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots, numbered 0 to 9, matching the array size passed to mapBindings. Layout index
        // 1 (inputContainer) includes four input layouts in slots 5 to 8. Layout index 0 (the
        // root) includes the top bar in slot 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
            new String[] {"inc_name_input", "inc_id_card_input", "inc_auth_company_name_input", "inc_auth_company_address_input"},
            new int[] {5, 6, 7, 8},
            new int[] {R.layout.inc_name_input, R.layout.inc_id_card_input, R.layout.inc_auth_company_name_input, R.layout.inc_auth_company_address_input});
        sIncludes.setIncludes(0,
            new String[] {"inc_top_bar"},
            new int[] {4},
            new int[] {R.layout.inc_top_bar});
        // These views are found by id only: the avatar goes to slot 3 and the frame to slot 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_auth_avatar, 3);
        sViewsWithIds.put(R.id.fl, 9);
    }
    // views
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.widget.FrameLayout fl;
    /**
     * Declared nullable, unlike the other plain views, so code using it should not assume it is
     * present.
     */
    @Nullable
    public final android.view.View layoutAuthAvatar;
    /**
     * The five included bindings below are each linked as contained bindings and receive the view
     * model whenever it is set.
     */
    @Nullable
    private final com.melrivex.lpconsignor.databinding.IncTopBarBinding topBarBinding;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout inputContainer;
    @Nullable
    private final com.melrivex.lpconsignor.databinding.IncNameInputBinding nameInputBinding;
    @Nullable
    private final com.melrivex.lpconsignor.databinding.IncIdCardInputBinding idCardInputBinding;
    @Nullable
    private final com.melrivex.lpconsignor.databinding.IncAuthCompanyNameInputBinding authCompanyNameInputBinding;
    @Nullable
    private final com.melrivex.lpconsignor.databinding.IncAuthCompanyAddressInputBinding authCompanyAddressInputBinding;
    // variables
    @Nullable
    private AuthViewModel mViewModel;

    public ActAuthBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the number of observable field slots, 0 to 7. It matches the updateRegistration
        // ids in executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 8);
        // Returns an array indexed by the slot numbers above, for example 2 for btnSubmit and 4
        // for the top bar binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnSubmit = (android.widget.Button) bindings[2];
        this.btnSubmit.setTag(null);
        this.fl = (android.widget.FrameLayout) bindings[9];
        this.layoutAuthAvatar = (android.view.View) bindings[3];
        this.topBarBinding = (com.melrivex.lpconsignor.databinding.IncTopBarBinding) bindings[4];
        // Links the child to this binding, so a rebind requested by the child goes through this
        // parent.
        setContainedBinding(this.topBarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputContainer = (android.widget.LinearLayout) bindings[1];
        this.inputContainer.setTag(null);
        this.nameInputBinding = (com.melrivex.lpconsignor.databinding.IncNameInputBinding) bindings[5];
        setContainedBinding(this.nameInputBinding);
        this.idCardInputBinding = (com.melrivex.lpconsignor.databinding.IncIdCardInputBinding) bindings[6];
        setContainedBinding(this.idCardInputBinding);
        this.authCompanyNameInputBinding = (com.melrivex.lpconsignor.databinding.IncAuthCompanyNameInputBinding) bindings[7];
        setContainedBinding(this.authCompanyNameInputBinding);
        this.authCompanyAddressInputBinding = (com.melrivex.lpconsignor.databinding.IncAuthCompanyAddressInputBinding) bindings[8];
        setContainedBinding(this.authCompanyAddressInputBinding);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial all-ones value is replaced by flag 9
                // alone. 0x200 passes both masks in executeBindings (0x200 & 0x3ff and 0x200 &
                // 0x300 are non-zero). So the first pass recomputes the button and pushes the view
                // model, even a null one, to the includes.
                mDirtyFlags = 0x200L;
        }
        // The children are invalidated too, so the whole tree is rebound, not just this level.
        topBarBinding.invalidateAll();
        nameInputBinding.invalidateAll();
        idCardInputBinding.invalidateAll();
        authCompanyNameInputBinding.invalidateAll();
        authCompanyAddressInputBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBarBinding.hasPendingBindings()) {
            return true;
        }
        if (nameInputBinding.hasPendingBindings()) {
            return true;
        }
        if (idCardInputBinding.hasPendingBindings()) {
            return true;
        }
        if (authCompanyNameInputBinding.hasPendingBindings()) {
            return true;
        }
        if (authCompanyAddressInputBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5: viewModel variable id
        if (5 == variableId) {
            // A value that is not an AuthViewModel throws ClassCastException here.
            setViewModel((AuthViewModel) variable);
        }
        else {
            // Returning false for any other id tells the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AuthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 8 lies inside both the 0x3ff and 0x300 masks, so a new view model refreshes the
            // button and is forwarded to every include.
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that variable 5 has changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public AuthViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Every included binding gets the same owner, so the whole tree follows one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.topBarBinding.setLifecycleOwner(lifecycleOwner);
        this.nameInputBinding.setLifecycleOwner(lifecycleOwner);
        this.idCardInputBinding.setLifecycleOwner(lifecycleOwner);
        this.authCompanyNameInputBinding.setLifecycleOwner(lifecycleOwner);
        this.authCompanyAddressInputBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a field was registered under in executeBindings. Each handler
        // sets the matching dirty bit: for example, companyName is registered as slot 5 and sets
        // 0x20. Unknown slots return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRealName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCompanyAddress((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCompanyBusinessPath((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIdCardNumber((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIdCardFrontPath((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCompanyName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIdCardBackPath((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelAvatarPath((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRealName(android.databinding.ObservableField<java.lang.String> ViewModelRealName, int fieldId) {
        // Only fieldId 0, the id reported when the field's value changes, marks realName dirty.
        // Other ids return false and request no rebind. The seven handlers below follow the same
        // rule, each with its own bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelCompanyAddress(android.databinding.ObservableField<java.lang.String> ViewModelCompanyAddress, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelCompanyBusinessPath(android.databinding.ObservableField<java.lang.String> ViewModelCompanyBusinessPath, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelIdCardNumber(android.databinding.ObservableField<java.lang.String> ViewModelIdCardNumber, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelIdCardFrontPath(android.databinding.ObservableField<java.lang.String> ViewModelIdCardFrontPath, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeViewModelCompanyName(android.databinding.ObservableField<java.lang.String> ViewModelCompanyName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeViewModelIdCardBackPath(android.databinding.ObservableField<java.lang.String> ViewModelIdCardBackPath, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    private boolean onChangeViewModelAvatarPath(android.databinding.ObservableField<java.lang.String> ViewModelAvatarPath, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a change that arrives during
        // binding sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRealNameGet = null;
        java.lang.String viewModelCompanyAddressGet = null;
        java.lang.String viewModelCompanyBusinessPathGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelRealName = null;
        com.melrivex.lpconsignor.function.auth.mvvm.AuthViewModel viewModel = mViewModel;
        java.lang.String viewModelIdCardNumberGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelCompanyAddress = null;
        android.databinding.ObservableField<java.lang.String> viewModelCompanyBusinessPath = null;
        java.lang.String viewModelIdCardFrontPathGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelIdCardNumber = null;
        java.lang.String viewModelCompanyNameGet = null;
        java.lang.String viewModelAvatarPathGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelIdCardFrontPath = null;
        android.databinding.ObservableField<java.lang.String> viewModelCompanyName = null;
        android.databinding.ObservableField<java.lang.String> viewModelIdCardBackPath = null;
        java.lang.String viewModelIdCardBackPathGet = null;
        boolean viewModelIsBtnEnable = false;
        android.databinding.ObservableField<java.lang.String> viewModelAvatarPath = null;

        // 0x3ff covers all ten flags. Since isBtnEnable depends on all eight fields, any single
        // change re-reads all of them.
        if ((dirtyFlags & 0x3ffL) != 0) {

                    // With a null view model, every field and value below stays null and the
                    // button ends up disabled.
                    if (viewModel != null) {
                        // read viewModel.realName
                        viewModelRealName = viewModel.getRealName();
                        // read viewModel.companyAddress
                        viewModelCompanyAddress = viewModel.getCompanyAddress();
                        // read viewModel.companyBusinessPath
                        viewModelCompanyBusinessPath = viewModel.getCompanyBusinessPath();
                        // read viewModel.idCardNumber
                        viewModelIdCardNumber = viewModel.getIdCardNumber();
                        // read viewModel.idCardFrontPath
                        viewModelIdCardFrontPath = viewModel.getIdCardFrontPath();
                        // read viewModel.companyName
                        viewModelCompanyName = viewModel.getCompanyName();
                        // read viewModel.idCardBackPath
                        viewModelIdCardBackPath = viewModel.getIdCardBackPath();
                        // read viewModel.avatarPath
                        viewModelAvatarPath = viewModel.getAvatarPath();
                    }
                    // Each field is re-registered in its own slot. If the view model now returns a
                    // different ObservableField, the new one is the one watched for onFieldChange.
                    // A null value is passed when there is no view model.
                    updateRegistration(0, viewModelRealName);
                    updateRegistration(1, viewModelCompanyAddress);
                    updateRegistration(2, viewModelCompanyBusinessPath);
                    updateRegistration(3, viewModelIdCardNumber);
                    updateRegistration(4, viewModelIdCardFrontPath);
                    updateRegistration(5, viewModelCompanyName);
                    updateRegistration(6, viewModelIdCardBackPath);
                    updateRegistration(7, viewModelAvatarPath);


                    // A field that is null yields a null string, which is passed to isBtnEnable
                    // unchanged.
                    if (viewModelRealName != null) {
                        // read viewModel.realName.get()
                        viewModelRealNameGet = viewModelRealName.get();
                    }
                    if (viewModelCompanyAddress != null) {
                        // read viewModel.companyAddress.get()
                        viewModelCompanyAddressGet = viewModelCompanyAddress.get();
                    }
                    if (viewModelCompanyBusinessPath != null) {
                        // read viewModel.companyBusinessPath.get()
                        viewModelCompanyBusinessPathGet = viewModelCompanyBusinessPath.get();
                    }
                    if (viewModelIdCardNumber != null) {
                        // read viewModel.idCardNumber.get()
                        viewModelIdCardNumberGet = viewModelIdCardNumber.get();
                    }
                    if (viewModelIdCardFrontPath != null) {
                        // read viewModel.idCardFrontPath.get()
                        viewModelIdCardFrontPathGet = viewModelIdCardFrontPath.get();
                    }
                    if (viewModelCompanyName != null) {
                        // read viewModel.companyName.get()
                        viewModelCompanyNameGet = viewModelCompanyName.get();
                    }
                    if (viewModelIdCardBackPath != null) {
                        // read viewModel.idCardBackPath.get()
                        viewModelIdCardBackPathGet = viewModelIdCardBackPath.get();
                    }
                    if (viewModelAvatarPath != null) {
                        // read viewModel.avatarPath.get()
                        viewModelAvatarPathGet = viewModelAvatarPath.get();
                    }

                    // Without a view model, viewModelIsBtnEnable keeps its default of false.
                    if (viewModel != null) {
                        // read viewModel.isBtnEnable(viewModelRealNameGet,viewModelIdCardNumberGet,viewModelCompanyNameGet,viewModelCompanyAddressGet,viewModelAvatarPathGet,viewModelIdCardFrontPathGet,viewModelIdCardBackPathGet,viewModelCompanyBusinessPathGet)
                        viewModelIsBtnEnable = viewModel.isBtnEnable(viewModelRealNameGet, viewModelIdCardNumberGet, viewModelCompanyNameGet, viewModelCompanyAddressGet, viewModelAvatarPathGet, viewModelIdCardFrontPathGet, viewModelIdCardBackPathGet, viewModelCompanyBusinessPathGet);
                    }
        }
        if ((dirtyFlags & 0x3ffL) != 0) {

            this.btnSubmit.setEnabled(viewModelIsBtnEnable);
        }
        // 0x300 means flag 8 (view model set) or flag 9 (invalidateAll). A change to realName
        // alone sets 0x1, and 0x1 & 0x300 is 0, so the button is recomputed but the includes are
        // not handed the view model again.
        if ((dirtyFlags & 0x300L) != 0) {

            this.topBarBinding.setViewModel(viewModel);
            this.nameInputBinding.setViewModel(viewModel);
            this.idCardInputBinding.setViewModel(viewModel);
            this.authCompanyNameInputBinding.setViewModel(viewModel);
            this.authCompanyAddressInputBinding.setViewModel(viewModel);
        }
        // Each child is executed on every pass, so changes pending in a child are applied even
        // when nothing is dirty here.
        executeBindingsOn(topBarBinding);
        executeBindingsOn(nameInputBinding);
        executeBindingsOn(idCardInputBinding);
        executeBindingsOn(authCompanyNameInputBinding);
        executeBindingsOn(authCompanyAddressInputBinding);
    }

    @NonNull
    public static ActAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The four-argument overload inflates act_auth through
        // DataBindingUtil, optionally attaching it to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActAuthBinding) DataBindingUtil.inflate(inflater, R.layout.act_auth, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag before building the binding.
        return bind(inflater.inflate(R.layout.act_auth, null, false), bindingComponent);
    }

    @NonNull
    public static ActAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAuthBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the tag layout/act_auth_0. Any other tag, including null,
        // throws before a binding is created.
        if (!"layout/act_auth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActAuthBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.realName
        flag 1 (0x2L): viewModel.companyAddress
        flag 2 (0x4L): viewModel.companyBusinessPath
        flag 3 (0x8L): viewModel.idCardNumber
        flag 4 (0x10L): viewModel.idCardFrontPath
        flag 5 (0x20L): viewModel.companyName
        flag 6 (0x40L): viewModel.idCardBackPath
        flag 7 (0x80L): viewModel.avatarPath
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
