/*
 * Gives typed access to the views of a share dialog layout: a title, a divider and two
 * LinearLayout items under a LinearLayout root. It has no variables or observables. After the
 * views are found in the constructor, a rebind only clears the single dirty flag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrivex.lpconsignor.R;

public class DialogShareOrderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @NonNull
    public final LinearLayout itemShareMoments;

    @NonNull
    public final LinearLayout itemShareWx;

    @NonNull
    public final View lineHorizontal;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    /**
     * Maps the four views with ids to binding slots 1 to 4, leaving slot 0 for the root.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.tv_title, 1);
        VIEWS_WITH_IDS.put(R.id.line_horizontal, 2);
        VIEWS_WITH_IDS.put(R.id.item_share_wx, 3);
        VIEWS_WITH_IDS.put(R.id.item_share_moments, 4);
    }

    public DialogShareOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, since nothing in this layout is watched.
        super(bindingComponent, root, 0);
        // Size 5 covers the root plus the four views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS);
        this.itemShareMoments = (LinearLayout) bindings[4];
        this.itemShareWx = (LinearLayout) bindings[3];
        this.lineHorizontal = (View) bindings[2];
        this.rootView = (LinearLayout) bindings[0];
        // The root is kept privately, and its tag is cleared once it has been mapped.
        this.rootView.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 alone drives the single initial pass.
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
        // Returns true whatever id is given, though no variable is stored.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The pass only resets the flags; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static DialogShareOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogShareOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates dialog_share_order and returns its binding, attaching the view
        // to root if asked.
        return (DialogShareOrderBinding)DataBindingUtil.<DialogShareOrderBinding>inflate(inflater, com.melrivex.lpconsignor.R.layout.dialog_share_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogShareOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogShareOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.dialog_share_order, null, false), bindingComponent);
    }
    @NonNull
    public static DialogShareOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogShareOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the dialog_share_order tag throws a RuntimeException naming the tag it
        // carries.
        if (!"layout/dialog_share_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogShareOrderBinding(bindingComponent, view);
    }
}
