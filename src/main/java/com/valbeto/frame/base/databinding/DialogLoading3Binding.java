/*
 * Wraps a view tree inflated from dialog_loading3 and exposes its loading text view. mapBindings
 * walks the tree once in the constructor and fills a two-slot array: the root LinearLayout in slot
 * 0 and the view with id loading_text in slot 1. The layout has no variables or expressions, so
 * the dirty-flag cycle (invalidateAll sets a flag and requests a rebind, executeBindings clears
 * it) updates no views. Every inflate overload ends in DataBindingUtil or in bind, and bind
 * rejects a view whose tag is not this layout's root tag.
 */
package com.valbeto.frame.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valbeto.frame.base.R;

/**
 * Binds dialog_loading3: a progress indicator and the loading text LoadingDialogFragment sets.
 */
public class DialogLoading3Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the bindings array goes to loading_text; slot 0 is reserved for the root, so
        // mapBindings is sized 2.
        sViewsWithIds.put(R.id.loading_text, 1);
    }
    // views
    @NonNull
    public final android.widget.TextView loadingText;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogLoading3Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag now that it has been matched; setRootTag then stores this
        // binding on the root so it can be found again from the view.
        this.mboundView0.setTag(null);
        this.loadingText = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only flag 0x1 exists because nothing is bound; requestRebind schedules
            // executeBindings, which clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has run once after construction or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is read from dirtyFlags afterward, since the layout has no expressions to
            // apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static DialogLoading3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogLoading3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; root may be null when
        // attachToRoot is false.
        return DataBindingUtil.<DialogLoading3Binding>inflate(inflater, R.layout.dialog_loading3, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogLoading3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogLoading3Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the tag check below applies.
        return bind(inflater.inflate(R.layout.dialog_loading3, null, false), bindingComponent);
    }
    @NonNull
    public static DialogLoading3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogLoading3Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of dialog_loading3 carries the tag "layout/dialog_loading3_0"; a view inflated
        // from any other layout fails here with RuntimeException.
        if (!"layout/dialog_loading3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogLoading3Binding(bindingComponent, view);
    }
}
