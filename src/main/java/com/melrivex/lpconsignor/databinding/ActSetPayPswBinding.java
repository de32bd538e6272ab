/*
 * Binds a payment-password screen to a PayViewModel: two EditTexts (slots 1 and 2), a submit
 * Button, and an included top bar. Values flow both ways, so the view model's psw and pswConfirm
 * ObservableFields fill the fields, and text watchers copy user edits back into them. Setters and
 * field-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes the bits, clears them, and updates just the views whose mask matches. The button's enabled
 * state comes from viewModel.isBtnEnable(psw, pswConfirm).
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
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.pay.mvvm.PayViewModel;

public class ActSetPayPswBinding extends ViewDataBinding {
    /**
     * Slot 0 (the root) includes inc_top_bar, whose binding lands in slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lets mapBindings find the two id-only layouts and put them in slots 5 and 6.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final LinearLayout layoutPsw;
    @NonNull
    public final LinearLayout layoutPswConfirm;
    @Nullable
    private final IncTopBarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;
    /**
     * Runs when the user edits the first EditText and copies its text into viewModel.psw; does
     * nothing if the view model or the field is null. The set fires onFieldChange slot 1, which
     * marks 0x2 and schedules a rebind.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(mboundView1);
            PayViewModel viewModel = mViewModel;
            if ((viewModel != null)) {
                ObservableField<String> psw = viewModel.getPsw();
                if ((psw != null)) {
                    psw.set(textString);
                }
            }
        }
    };
    /**
     * The same as above for the second EditText, writing into viewModel.pswConfirm; that change
     * arrives as slot 0 and marks 0x1.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(mboundView2);
            PayViewModel viewModel = mViewModel;
            if ((viewModel != null)) {
                ObservableField<String> pswConfirm = viewModel.getPswConfirm();
                if ((pswConfirm != null)) {
                    pswConfirm.set(textString);
                }
            }
        }
    };
    /**
     * A pending-change bitmask, read and written only under synchronized(this): 0x1 pswConfirm,
     * 0x2 psw, 0x4 viewModel, 0x8 set only by invalidateAll. It starts at -1, and the
     * constructor's invalidateAll then replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private PayViewModel mViewModel;

    static {
        // There are seven slots: 0 root LinearLayout, 1 and 2 EditTexts, 3 button, 4 top-bar
        // binding, 5 and 6 layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"inc_top_bar"}, new int[]{4}, new int[]{R.layout.inc_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_psw, 5);
        sViewsWithIds.put(R.id.layout_psw_confirm, 6);
    }

    public ActSetPayPswBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves the two observable slots, 0 and 1, that executeBindings registers and
        // onFieldChange dispatches on.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnSubmit = (Button) bindings[3];
        this.btnSubmit.setTag(null);
        this.layoutPsw = (LinearLayout) bindings[5];
        this.layoutPswConfirm = (LinearLayout) bindings[6];
        this.mboundView0 = (IncTopBarBinding) bindings[4];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Makes sure the first executeBindings pass runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment to 0x8, which every mask below (0xf, 0xc, 0xe, 0x8, 0xd) contains,
            // so the next pass refreshes all views and also installs the text watchers.
            mDirtyFlags = 0x8L;
        }
        // The included top bar keeps its own flags, so it must be invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work counts in either this binding or the included top bar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted, the same id setViewModel announces. Any other id returns
        // false so the caller knows this layout lacks it.
        if (5 == variableId) {
            setViewModel((com.melrivex.lpconsignor.function.pay.mvvm.PayViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.melrivex.lpconsignor.function.pay.mvvm.PayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Marks 0x4, which all masks except 0x8 contain. A new view model therefore re-reads
            // both fields, resets both texts and the button, and hands the model to the top bar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public com.melrivex.lpconsignor.function.pay.mvvm.PayViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPswConfirm((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelPsw((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPswConfirm(ObservableField<String> ViewModelPswConfirm, int fieldId) {
        // Only fieldId 0 (the whole value changed, as ObservableField.set reports) marks the bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPsw(ObservableField<String> ViewModelPsw, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking a snapshot and clearing it under the lock means a change that arrives during
            // this pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPswConfirmGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPswConfirm = null;
        android.databinding.ObservableField<java.lang.String> viewModelPsw = null;
        com.melrivex.lpconsignor.function.pay.mvvm.PayViewModel viewModel = mViewModel;
        java.lang.String viewModelPswGet = null;
        boolean viewModelIsBtnEnablePswViewModelPswConfirmGetViewModelPswGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


            if (viewModel != null) {

                viewModelPswConfirm = viewModel.getPswConfirm();
                viewModelPsw = viewModel.getPsw();
            }
            // Re-points listener slots 0 and 1 at the current view model's fields, so later set
            // calls on them reach onFieldChange.
            updateRegistration(0, viewModelPswConfirm);
            updateRegistration(1, viewModelPsw);


            if (viewModelPswConfirm != null) {
                // read viewModel.pswConfirm.get()
                viewModelPswConfirmGet = viewModelPswConfirm.get();
            }
            if (viewModelPsw != null) {
                // read viewModel.psw.get()
                viewModelPswGet = viewModelPsw.get();
            }


            // With no view model the flag stays false, which leaves the submit button disabled.
            if (viewModel != null) {
                // read viewModel.isBtnEnable(viewModelPsw, viewModelPswConfirm)
                viewModelIsBtnEnablePswViewModelPswConfirmGetViewModelPswGet = viewModel.isBtnEnable(viewModelPswGet, viewModelPswConfirmGet);
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.btnSubmit.setEnabled(viewModelIsBtnEnablePswViewModelPswConfirmGetViewModelPswGet);
        }
        // 0xc covers a view-model change or the initial pass, not text changes.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView0.setViewModel(viewModel);
        }
        // 0xe leaves out 0x1, so editing only the confirmation never rewrites the first field. For
        // example, flags 0x1 give 0x1&0xe=0 and skip this, while 0x1&0xd=1 still updates the
        // second field.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelPswGet);
        }
        // Only the initial pass sets 0x8, so the watchers are attached once.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelPswConfirmGet);
        }
        // Runs the top bar's pending bindings after it has been given the view model.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActSetPayPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSetPayPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActSetPayPswBinding)DataBindingUtil.<ActSetPayPswBinding>inflate(inflater, R.layout.act_set_pay_psw, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActSetPayPswBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSetPayPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.act_set_pay_psw, null, false), bindingComponent);
    }

    @NonNull
    public static ActSetPayPswBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSetPayPswBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/act_set_pay_psw_0"; any other view throws a
        // RuntimeException instead of mapping the wrong layout.
        if (!"layout/act_set_pay_psw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActSetPayPswBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.pswConfirm
        flag 1 (0x2L): viewModel.psw
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
