/*
 * Gives typed access to the views of a dialog layout with a title, two radio buttons in a
 * RadioGroup, two dividers and two text buttons. The layout declares no variables and no
 * observables, so the binding only finds the views once in the constructor. After that, its dirty
 * flag is set and cleared without any view being updated.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melrivex.lpconsignor.R;

public class DialogPayTypeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final View lineHorizontal;

    @NonNull
    public final View lineVertical;

    @NonNull
    public final RadioButton rbArrivePay;

    @NonNull
    public final RadioButton rbNowPay;

    @NonNull
    public final RadioGroup rgSelectPayType;

    @NonNull
    public final TextView tvTitle;

    /**
     * Maps the seven views with ids to binding slots 1 to 7; slot 0 is the root RadioGroup.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.tv_title, 1);
        VIEWS_WITH_IDS.put(R.id.rb_now_pay, 2);
        VIEWS_WITH_IDS.put(R.id.rb_arrive_pay, 3);
        VIEWS_WITH_IDS.put(R.id.line_horizontal, 4);
        VIEWS_WITH_IDS.put(R.id.btn_cancel, 5);
        VIEWS_WITH_IDS.put(R.id.line_vertical, 6);
        VIEWS_WITH_IDS.put(R.id.btn_confirm, 7);
    }

    public DialogPayTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, as this layout watches no observable fields.
        super(bindingComponent, root, 0);
        // The array of 8 holds the root plus the seven views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS);
        this.btnCancel = (TextView) bindings[5];
        this.btnConfirm = (TextView) bindings[7];
        this.lineHorizontal = (View) bindings[4];
        this.lineVertical = (View) bindings[6];
        this.rbArrivePay = (RadioButton) bindings[3];
        this.rbNowPay = (RadioButton) bindings[2];
        this.rgSelectPayType = (RadioGroup) bindings[0];
        // Only the root has its tag cleared; the views found by id keep theirs.
        this.rgSelectPayType.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag; it marks the single initial pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, because the layout has no variables.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind, since nothing is registered to report changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is all a pass does, which is enough to make hasPendingBindings
            // report false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static DialogPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogPayTypeBinding)DataBindingUtil.<DialogPayTypeBinding>inflate(inflater, com.melrivex.lpconsignor.R.layout.dialog_pay_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.dialog_pay_type, null, false), bindingComponent);
    }
    @NonNull
    public static DialogPayTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogPayTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that does not carry the dialog_pay_type root tag throws a RuntimeException naming
        // the tag it has.
        if (!"layout/dialog_pay_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPayTypeBinding(bindingComponent, view);
    }
}
