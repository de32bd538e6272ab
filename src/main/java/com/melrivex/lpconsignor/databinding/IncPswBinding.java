/*
 * Binds a login-password layout, with an EditText, a show-password CheckBox and a forget-password
 * text, to a LoginViewModel. Typed text flows through the watcher into the model's passWord field.
 * A change to that field sets dirty bit 0x1, a new model sets 0x2, and a full rebind sets 0x4.
 * executeBindings uses those bits to decide whether to refresh the text, re-point the checkbox
 * listener or attach the watcher. The constructor, reached from every factory, calls invalidateAll
 * so that the first pass does all three.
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
import android.widget.TextView;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel;

public class IncPswBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 5 are the views reached by id. The root, the EditText and the CheckBox at slots 0
     * to 2 are found by tag, and those tags are cleared after mapping.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text_psw, 3);
        sViewsWithIds.put(R.id.line_divider, 4);
        sViewsWithIds.put(R.id.btn_forget_psw_tv, 5);
    }
    @NonNull
    public final TextView btnForgetPswTv;
    @NonNull
    public final CheckBox cbShowPsw;
    @NonNull
    public final EditText etPsw;
    @NonNull
    public final View lineDivider;
    @Nullable
    private LoginViewModel mViewModel;
    /**
     * This single instance is kept across passes. setValue only swaps the model that it forwards
     * checkbox changes to.
     */
    private OnCheckedChangeListenerImpl showPswCheckedListener;
    // writes the edited text back into viewModel.passWord
    private android.databinding.InverseBindingListener passWordTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // etPsw
            String etPswGetTextString = TextViewBindingAdapter.getTextString(etPsw);
            // viewModel
            LoginViewModel viewModel = mViewModel;

            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.getPassWord()
                android.databinding.ObservableField<String> passWord = viewModel.getPassWord();

                // viewModel.passWord != null
                boolean viewModelPassWordJavaLangObjectNull = (passWord) != (null);
                if (viewModelPassWordJavaLangObjectNull) {
                    passWord.set(etPswGetTextString);
                }
            }
        }
    };
    /**
     * Bit 0x1 means passWord changed, 0x2 means a new view model, and 0x4 means a full rebind.
     * invalidateAll in the constructor overwrites the starting -1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView textPsw;

    public IncPswBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnForgetPswTv = (TextView) bindings[5];
        this.cbShowPsw = (CheckBox) bindings[2];
        this.cbShowPsw.setTag(null);
        this.etPsw = (EditText) bindings[1];
        this.etPsw.setTag(null);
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
            // Any pending bits are replaced, not merged. 0x4 alone still passes the 0x7 and 0x6
            // masks, so all bindings are refreshed.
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
        // Only id 5 sets the model. Any other id returns false, so callers can tell that the
        // variable was not taken.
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
            // The next pass re-reads passWord and re-points the checkbox listener. With a null
            // model, the EditText gets null text and the checkbox loses its listener.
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
                return onChangeViewModelPassWord((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPassWord(android.databinding.ObservableField<String> ViewModelPassWord, int fieldId) {
        // Only fieldId 0 marks the text dirty. Any other id is reported as not handled.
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
            // Taking and zeroing the flags in one locked step makes any change that arrives during
            // the pass wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPassWordGet = null;
        android.databinding.ObservableField<String> viewModelPassWord = null;
        OnCheckedChangeListenerImpl viewModelShowPswBtnChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Example: with flags 0x2 from setViewModel, the listener is rebuilt and the text is
            // re-read. With flags 0x1 from a field change, only the text is refreshed and the
            // checkbox keeps its current listener.
            if ((dirtyFlags & 0x6L) != 0) {
                // read viewModel != null
                boolean viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // setValue returns the shared instance once it points at the current model.
                    // Without a model this line is skipped, and null is later passed to the
                    // checkbox.
                    viewModelShowPswBtnChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((showPswCheckedListener == null) ? (showPswCheckedListener = new OnCheckedChangeListenerImpl()) : showPswCheckedListener)).setValue(mViewModel);
                }
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            if (mViewModel != null) {
                // read viewModel.getPassWord()
                viewModelPassWord = mViewModel.getPassWord();
            }

            // This moves observer slot 0 onto the current passWord field so that its later sets
            // reach onFieldChange. A null field detaches the observer.
            updateRegistration(0, viewModelPassWord);

            if (viewModelPassWord != null) {
                // read viewModel.passWord.get()
                viewModelPassWordGet = viewModelPassWord.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The checked state is not bound back into the model, because the inverse listener is
            // null.
            CompoundButtonBindingAdapter.setListeners(this.cbShowPsw, viewModelShowPswBtnChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (InverseBindingListener) null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.etPsw, viewModelPassWordGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher is attached only on a full rebind. In the first pass it follows setText,
            // so the initial value is not echoed back into passWord.
            TextViewBindingAdapter.setTextWatcher(this.etPsw, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) passWordTextAttrChanged);
        }
    }

    @NonNull
    public static IncPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<IncPswBinding>inflate(inflater, R.layout.inc_psw, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IncPswBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.inc_psw, null, false), bindingComponent);
    }

    @NonNull
    public static IncPswBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncPswBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // This rejects any root that lacks this layout's tag, and the exception message includes
        // the tag that was found.
        if (!"layout/inc_psw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncPswBinding(bindingComponent, view);
    }

    public static class OnCheckedChangeListenerImpl implements CompoundButton.OnCheckedChangeListener {
        private LoginViewModel value;

        public OnCheckedChangeListenerImpl setValue(LoginViewModel value) {
            this.value = value;
            // Returning null when there is no model lets executeBindings detach the checkbox,
            // instead of attaching a listener that has nothing to call.
            return (value == null) ? null : this;
        }

        @Override
        public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
            value.onShowPswBtnChanged(buttonView, isChecked);
        }
    }
}
