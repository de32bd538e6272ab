/*
 * Binds a phone-number layout to a LoginViewModel, in both directions, through a single EditText.
 * setViewModel stores the model and sets dirty bit 0x2. The EditText watcher writes typed text
 * into the model's phoneNum field, and a change to that field sets bit 0x1 through onFieldChange.
 * executeBindings consumes the bits, re-reads phoneNum into the EditText, and attaches the watcher
 * only when the 0x4 bit from invalidateAll is set. The other views are only exposed as fields for
 * callers.
 */
package com.melrivex.lpconsignor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel;

public class IncPhoneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 6 are the views found by id. They receive no bound values; only the root at 0 and
     * the EditText at 1 are bound.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_phone, 2);
        sViewsWithIds.put(R.id.iv_phone, 3);
        sViewsWithIds.put(R.id.text_phone, 4);
        sViewsWithIds.put(R.id.btn_clear_text_iv, 5);
        sViewsWithIds.put(R.id.line_phone, 6);
    }
    @NonNull
    public final ImageView btnClearTextIv;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageView ivPhone;
    @NonNull
    public final LinearLayout layoutPhone;
    @NonNull
    public final View linePhone;
    @Nullable
    private LoginViewModel mViewModel;
    // writes the edited text back into viewModel.phoneNum
    private android.databinding.InverseBindingListener phoneTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // etPhone
            String etPhoneGetTextString = TextViewBindingAdapter.getTextString(etPhone);
            // viewModel
            LoginViewModel viewModel = mViewModel;

            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.getPhoneNum()
                android.databinding.ObservableField<String> phoneNum = viewModel.getPhoneNum();

                // viewModel.phoneNum != null
                boolean viewModelPhoneNumJavaLangObjectNull = (phoneNum) != (null);
                if (viewModelPhoneNumJavaLangObjectNull) {
                    phoneNum.set(etPhoneGetTextString);
                }
            }
        }
    };
    /**
     * Bit 0x1 means phoneNum changed, 0x2 means a new view model, and 0x4 means a full rebind. The
     * constructor's invalidateAll replaces the starting -1 with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView textPhone;

    public IncPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnClearTextIv = (ImageView) bindings[5];
        this.etPhone = (EditText) bindings[1];
        this.etPhone.setTag(null);
        this.ivPhone = (ImageView) bindings[3];
        this.layoutPhone = (LinearLayout) bindings[2];
        this.linePhone = (View) bindings[6];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textPhone = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any pending bits are dropped. 0x4 is still enough to re-read the text and re-attach
            // the watcher.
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
        // Id 5 is the only variable this binding takes. It is the same id that setViewModel passes
        // to notifyPropertyChanged.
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
            // Bit 0x2 has no block of its own. It only makes the 0x7 branch re-read phoneNum from
            // the new model.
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
                return onChangeViewModelPhoneNum((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPhoneNum(android.databinding.ObservableField<String> ViewModelPhoneNum, int fieldId) {
        // A notification with any fieldId other than 0 returns false and leaves the flags
        // unchanged.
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
            // The flags are copied and zeroed under the lock. A change that arrives mid-pass sets
            // new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneNumGet = null;
        android.databinding.ObservableField<String> viewModelPhoneNum = null;

        // Any of the three bits leads here. Example: a field change gives flags 0x1, so the text
        // is refreshed and the 0x4 watcher step is skipped.
        if ((dirtyFlags & 0x7L) != 0) {

            if (mViewModel != null) {
                // read viewModel.getPhoneNum()
                viewModelPhoneNum = mViewModel.getPhoneNum();
            }

            // This re-targets observer slot 0 to the current field, or clears it when there is no
            // model. A null model leaves both the field and the text null.
            updateRegistration(0, viewModelPhoneNum);

            if (viewModelPhoneNum != null) {
                // read viewModel.phoneNum.get()
                viewModelPhoneNumGet = viewModelPhoneNum.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneNumGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher is attached only on a full rebind, so normal passes do not stack extra
            // watchers. In the first pass it follows setText, so the initial value is not written
            // back into phoneNum.
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) phoneTextAttrChanged);
        }
    }

    @NonNull
    public static IncPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<IncPhoneBinding>inflate(inflater, R.layout.inc_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IncPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.inc_phone, null, false), bindingComponent);
    }

    @NonNull
    public static IncPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag differs from this layout's tag is rejected with a RuntimeException.
        if (!"layout/inc_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncPhoneBinding(bindingComponent, view);
    }
}
