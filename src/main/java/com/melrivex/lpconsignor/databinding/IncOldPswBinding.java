/*
 * Binds a layout with a password EditText and a show-password CheckBox to a LoginViewModel, in
 * both directions. setViewModel stores the model and sets dirty bit 0x2. The EditText watcher
 * writes typed text into the model's oldPassWord field, and a change to that field sets bit 0x1
 * through onFieldChange. executeBindings reads and clears the bits, then refreshes the text, the
 * checkbox listener or the watcher. Every factory ends in the constructor, whose invalidateAll
 * sets bit 0x4 so that the first pass installs the watcher.
 */
package com.melrivex.lpconsignor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel;

public class IncOldPswBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the views reached by id are listed here, at slots 3 and 4. mapBindings fills slots 0 to
     * 2 from the views' tags, which the constructor then clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text_psw, 3);
        sViewsWithIds.put(R.id.line_divider, 4);
    }
    @NonNull
    public final CheckBox cbShowPsw;
    @NonNull
    public final EditText etOldPsw;
    @NonNull
    public final View lineDivider;
    @Nullable
    private LoginViewModel mViewModel;
    private OnCheckedChangeListenerImpl showPswCheckedListener;
    // writes the edited text back into viewModel.oldPassWord
    private android.databinding.InverseBindingListener oldPswTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // etOldPsw
            String etOldPswGetTextString = TextViewBindingAdapter.getTextString(etOldPsw);
            // viewModel
            LoginViewModel viewModel = mViewModel;

            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.getOldPassWord()
                android.databinding.ObservableField<String> oldPassWord = viewModel.getOldPassWord();

                // viewModel.oldPassWord != null
                boolean viewModelOldPassWordJavaLangObjectNull = (oldPassWord) != (null);
                if (viewModelOldPassWordJavaLangObjectNull) {
                    oldPassWord.set(etOldPswGetTextString);
                }
            }
        }
    };
    /**
     * Bit 0x1 means the oldPassWord field changed, 0x2 means a new view model, and 0x4 means a
     * full rebind. The starting -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView textPsw;

    public IncOldPswBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cbShowPsw = (CheckBox) bindings[2];
        this.cbShowPsw.setTag(null);
        this.etOldPsw = (EditText) bindings[1];
        this.etOldPsw.setTag(null);
        this.lineDivider = (View) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textPsw = (ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. A lone 0x4 still passes the 0x7 and 0x6 masks, so a
            // full pass also rebinds the text and the checkbox listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 5 is accepted, the same id that setViewModel announces. Any other id returns
        // false and changes nothing.
        if (5 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // On the next pass, oldPassWord is re-read from the new model and the checkbox
            // listener is re-pointed. A null model gives the EditText null text and detaches the
            // listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelOldPassWord((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelOldPassWord(android.databinding.ObservableField<String> ViewModelOldPassWord, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Other field ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and zeroed under the lock. A change that arrives while the views
            // update sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOldPassWordGet = null;
        android.databinding.ObservableField<String> viewModelOldPassWord = null;
        OnCheckedChangeListenerImpl viewModelShowOldPswBtnChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after setViewModel alone, the flags are 0x2, so the listener is rebuilt,
            // the text is re-read and the 0x4 watcher block is skipped. After a field change
            // alone, the flags are 0x1 and the checkbox is left untouched.
            if ((dirtyFlags & 0x6L) != 0) {
                // read viewModel != null
                boolean viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelShowOldPswBtnChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((showPswCheckedListener == null) ? (showPswCheckedListener = new OnCheckedChangeListenerImpl()) : showPswCheckedListener)).setValue(mViewModel);
                }
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            if (mViewModel != null) {
                // read viewModel.getOldPassWord()
                viewModelOldPassWord = mViewModel.getOldPassWord();
            }

            // This moves the single observer, slot 0, onto the current field, or off it when the
            // field is null. Later sets on that field then arrive at onFieldChange.
            updateRegistration(0, viewModelOldPassWord);

            if (viewModelOldPassWord != null) {
                // read viewModel.oldPassWord.get()
                viewModelOldPassWordGet = viewModelOldPassWord.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null listener detaches the checkbox from the model. No inverse listener is passed,
            // so the checked state is never written back.
            CompoundButtonBindingAdapter.setListeners(this.cbShowPsw, viewModelShowOldPswBtnChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (InverseBindingListener) null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.etOldPsw, viewModelOldPassWordGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher is attached only on a full rebind. In the first pass it comes after
            // setText, so the initial text is not pushed back into the model.
            TextViewBindingAdapter.setTextWatcher(this.etOldPsw, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) oldPswTextAttrChanged);
        }
    }

    @NonNull
    public static IncOldPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncOldPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<IncOldPswBinding>inflate(inflater, R.layout.inc_old_psw, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IncOldPswBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncOldPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.inc_old_psw, null, false), bindingComponent);
    }

    @NonNull
    public static IncOldPswBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncOldPswBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag fails with a RuntimeException that names the tag it
        // had.
        if (!"layout/inc_old_psw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncOldPswBinding(bindingComponent, view);
    }

    public static class OnCheckedChangeListenerImpl implements CompoundButton.OnCheckedChangeListener {
        private LoginViewModel value;

        public OnCheckedChangeListenerImpl setValue(LoginViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller detach the listener rather than
            // attach one that has no model to call.
            return (value == null) ? null : this;
        }

        @Override
        public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
            value.onShowOldPswBtnChanged(buttonView, isChecked);
        }
    }
}
