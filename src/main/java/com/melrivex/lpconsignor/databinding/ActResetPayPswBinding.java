/*
 * Binds the reset-payment-password layout to a PayViewModel. The three EditTexts are two-way bound
 * to the view model's pswOld, pswNew and pswNewConfirm ObservableFields. The submit button's
 * enabled state comes from viewModel.isBtnEnable on the three current values, and the included top
 * bar gets the same view model. Setters, field observers and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits and updates only the
 * views whose bits are set, while the three inverse listeners push typed text back into the view
 * model.
 */
package com.melrivex.lpconsignor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melrivex.lpconsignor.R;

public class ActResetPayPswBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for 9 binding slots; the inc_top_bar include sits in slot 5 under the root in slot
        // 0.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"inc_top_bar"},
            new int[] {5},
            new int[] {R.layout.inc_top_bar});
        // These three layouts have ids but no binding expressions, so they only get slots 6 to 8
        // for lookup.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_psw_old, 6);
        sViewsWithIds.put(R.id.layout_psw_new, 7);
        sViewsWithIds.put(R.id.layout_psw_new_confirm, 8);
    }
    // views
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.widget.LinearLayout layoutPswNew;
    @NonNull
    public final android.widget.LinearLayout layoutPswNewConfirm;
    @NonNull
    public final android.widget.LinearLayout layoutPswOld;
    @Nullable
    private final com.melrivex.lpconsignor.databinding.IncTopBarBinding incTopBar;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.EditText etPswOld;
    @NonNull
    private final android.widget.EditText etPswNew;
    @NonNull
    private final android.widget.EditText etPswNewConfirm;
    // variables
    @Nullable
    private com.melrivex.lpconsignor.function.pay.mvvm.PayViewModel mViewModel;
    // listeners
    private android.databinding.InverseBindingListener etPswOldTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when etPswOld's text changes, through the watcher installed on the first binding
        // pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.pswOld.get()
            //         is viewModel.pswOld.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPswOld);
            // localize variables for thread safety
            // viewModel.pswOld
            android.databinding.ObservableField<java.lang.String> viewModelPswOld = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.pswOld != null
            boolean viewModelPswOldJavaLangObjectNull = false;
            // viewModel
            com.melrivex.lpconsignor.function.pay.mvvm.PayViewModel viewModel = mViewModel;



            // If there is no view model, or pswOld is null, the typed text is dropped and the
            // field is not updated.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPswOld = viewModel.getPswOld();

                viewModelPswOldJavaLangObjectNull = (viewModelPswOld) != (null);
                if (viewModelPswOldJavaLangObjectNull) {




                    // Setting the field fires its observer, which sets dirty bit 0x2 and schedules
                    // a pass that writes the same text back. TextViewBindingAdapter.setText skips
                    // unchanged text, so this round trip does not loop.
                    viewModelPswOld.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener etPswNewTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.pswNew.get()
            //         is viewModel.pswNew.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPswNew);
            // localize variables for thread safety
            // viewModel.pswNew != null
            boolean viewModelPswNewJavaLangObjectNull = false;
            // viewModel
            com.melrivex.lpconsignor.function.pay.mvvm.PayViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.pswNew
            android.databinding.ObservableField<java.lang.String> viewModelPswNew = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPswNew = viewModel.getPswNew();

                viewModelPswNewJavaLangObjectNull = (viewModelPswNew) != (null);
                if (viewModelPswNewJavaLangObjectNull) {
                    // Same round trip as for the old password, but it sets dirty bit 0x4, which
                    // rebinds only the button and etPswNew.
                    viewModelPswNew.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener etPswNewConfirmTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.pswNewConfirm.get()
            //         is viewModel.pswNewConfirm.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPswNewConfirm);
            // localize variables for thread safety
            // viewModel.pswNewConfirm
            android.databinding.ObservableField<java.lang.String> viewModelPswNewConfirm = null;
            // viewModel.pswNewConfirm != null
            boolean viewModelPswNewConfirmJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melrivex.lpconsignor.function.pay.mvvm.PayViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPswNewConfirm = viewModel.getPswNewConfirm();

                viewModelPswNewConfirmJavaLangObjectNull = (viewModelPswNewConfirm) != (null);
                if (viewModelPswNewConfirmJavaLangObjectNull) {
                    // Same round trip again, setting dirty bit 0x1, which rebinds the button and
                    // etPswNewConfirm.
                    viewModelPswNewConfirm.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Dirty Flag
    private  long mDirtyFlags = -1;
    /**
     * mDirtyFlags starts at -1, with every bit set, until invalidateAll at the end narrows it to
     * the full-bind flag.
     */
    public ActResetPayPswBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable fields this binding can watch, with local ids 0 to 2
        // matching the updateRegistration calls.
        super(bindingComponent, root, 3);
        // mapBindings fills the 9 slots from the view tags and from sViewsWithIds, and the casts
        // below depend on those slot numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnSubmit = (android.widget.Button) bindings[4];
        this.btnSubmit.setTag(null);
        this.layoutPswNew = (android.widget.LinearLayout) bindings[7];
        this.layoutPswNewConfirm = (android.widget.LinearLayout) bindings[8];
        this.layoutPswOld = (android.widget.LinearLayout) bindings[6];
        this.incTopBar = (com.melrivex.lpconsignor.databinding.IncTopBarBinding) bindings[5];
        // Registers the include as a child binding so its lifecycle and pending state follow this
        // one.
        setContainedBinding(this.incTopBar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.etPswOld = (android.widget.EditText) bindings[1];
        this.etPswOld.setTag(null);
        this.etPswNew = (android.widget.EditText) bindings[2];
        this.etPswNew.setTag(null);
        this.etPswNewConfirm = (android.widget.EditText) bindings[3];
        this.etPswNewConfirm.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views show the view model and the text watchers
        // get installed.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, because 0x10 alone falls under every mask in
                // executeBindings, so one pass refreshes everything. Of all the flags, only 0x10
                // installs the text watchers.
                mDirtyFlags = 0x10L;
        }
        incTopBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means some view still waits for its update; after that the include's
            // own pending state is checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id for viewModel. Any other id is reported back as not set.
        if (5 == variableId) {
            setViewModel((com.melrivex.lpconsignor.function.pay.mvvm.PayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.melrivex.lpconsignor.function.pay.mvvm.PayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 appears in masks 0x1f, 0x18, 0x1a, 0x1c and 0x19. A new view model therefore
            // refreshes the button, the top bar and all three texts, but does not reinstall the
            // watchers.
            mDirtyFlags |= 0x8L;
        }
        // Tells property observers of this binding that variable 5 changed before the rebind is
        // requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public com.melrivex.lpconsignor.function.pay.mvvm.PayViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        incTopBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 is pswNewConfirm, 1 is pswOld
        // and 2 is pswNew. The cases must stay in step with those calls.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPswNewConfirm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPswOld((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPswNew((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPswNewConfirm(android.databinding.ObservableField<java.lang.String> ViewModelPswNewConfirm, int fieldId) {
        // ObservableField.set notifies with field id 0. Other ids return false and mark nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 falls under mask 0x1f (button) and 0x19 (etPswNewConfirm text).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPswOld(android.databinding.ObservableField<java.lang.String> ViewModelPswOld, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 falls under mask 0x1f (button) and 0x1a (etPswOld text).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPswNew(android.databinding.ObservableField<java.lang.String> ViewModelPswNew, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 falls under mask 0x1f (button) and 0x1c (etPswNew text).
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change during the pass sets fresh
        // bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.pswOld
        android.databinding.ObservableField<java.lang.String> viewModelPswOld = null;
        // viewModel.pswNewConfirm.get()
        java.lang.String viewModelPswNewConfirmGet = null;
        // viewModel.pswOld.get()
        java.lang.String viewModelPswOldGet = null;
        // viewModel.pswNew.get()
        java.lang.String viewModelPswNewGet = null;
        // viewModel.pswNewConfirm
        android.databinding.ObservableField<java.lang.String> viewModelPswNewConfirm = null;
        // viewModel.isBtnEnable(viewModelPswOldGet, viewModelPswNewGet, viewModelPswNewConfirmGet)
        boolean viewModelIsBtnEnableViewModelPswOldGetViewModelPswNewGetViewModelPswNewConfirmGet = false;
        // viewModel
        com.melrivex.lpconsignor.function.pay.mvvm.PayViewModel viewModel = mViewModel;
        // viewModel.pswNew
        android.databinding.ObservableField<java.lang.String> viewModelPswNew = null;



        // 0x1f covers every flag, so any change re-reads all three fields. With a null view model
        // the locals stay null.
        if ((dirtyFlags & 0x1fL) != 0) {


            if (viewModel != null) {
                // read viewModel.pswNewConfirm
                viewModelPswNewConfirm = viewModel.getPswNewConfirm();
                // read viewModel.pswOld
                viewModelPswOld = viewModel.getPswOld();
                // read viewModel.pswNew
                viewModelPswNew = viewModel.getPswNew();
            }
            // Registering with a null field drops the old observer. Passing a new field object
            // moves the watch to it, so later set calls reach onFieldChange.
            updateRegistration(0, viewModelPswNewConfirm);
            updateRegistration(1, viewModelPswOld);
            updateRegistration(2, viewModelPswNew);


            if (viewModelPswNewConfirm != null) {
                // read viewModel.pswNewConfirm.get()
                viewModelPswNewConfirmGet = viewModelPswNewConfirm.get();
            }
            if (viewModelPswOld != null) {
                // read viewModel.pswOld.get()
                viewModelPswOldGet = viewModelPswOld.get();
            }
            if (viewModelPswNew != null) {
                // read viewModel.pswNew.get()
                viewModelPswNewGet = viewModelPswNew.get();
            }


            // When the view model is null isBtnEnable is not called, so the button is disabled by
            // the false default.
            if (viewModel != null) {
                // read viewModel.isBtnEnable(viewModelPswOldGet, viewModelPswNewGet, viewModelPswNewConfirmGet)
                viewModelIsBtnEnableViewModelPswOldGetViewModelPswNewGetViewModelPswNewConfirmGet = viewModel.isBtnEnable(viewModelPswOldGet, viewModelPswNewGet, viewModelPswNewConfirmGet);
            }
        }

        // Example: typing in etPswNew sets only 0x4. 0x4 & 0x1f is nonzero, so the button is
        // re-evaluated, and 0x4 & 0x1c updates etPswNew, while 0x1a, 0x19, 0x18 and 0x10 all skip.
        if ((dirtyFlags & 0x1fL) != 0) {

            this.btnSubmit.setEnabled(viewModelIsBtnEnableViewModelPswOldGetViewModelPswNewGetViewModelPswNewConfirmGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                this.incTopBar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPswOld, viewModelPswOldGet);
        }
        // Only the full-bind flag reaches here, so each watcher is installed once and feeds its
        // inverse listener.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPswOld, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPswOldTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPswNew, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPswNewTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPswNewConfirm, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPswNewConfirmTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPswNew, viewModelPswNewGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPswNewConfirm, viewModelPswNewConfirmGet);
        }
        // The include's pending bindings run after this binding has passed it the view model.
        executeBindingsOn(incTopBar);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.pswNewConfirm
        flag 1 (0x2L): viewModel.pswOld
        flag 2 (0x4L): viewModel.pswNew
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    @NonNull
    public static ActResetPayPswBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActResetPayPswBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding through its binding mapper.
        return (ActResetPayPswBinding)android.databinding.DataBindingUtil.<ActResetPayPswBinding>inflate(inflater, R.layout.act_reset_pay_psw, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActResetPayPswBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActResetPayPswBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then binds the root that results.
        return bind(inflater.inflate(R.layout.act_reset_pay_psw, null, false), bindingComponent);
    }
    @NonNull
    public static ActResetPayPswBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActResetPayPswBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view throws a RuntimeException
        // that shows the tag found.
        if (!"layout/act_reset_pay_psw_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ActResetPayPswBinding(bindingComponent, view);
    }
}
