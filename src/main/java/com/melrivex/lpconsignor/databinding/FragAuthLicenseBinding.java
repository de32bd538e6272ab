/*
 * Holds the three ImageViews of an inflated frag_auth_license tree as typed final fields, found by
 * their ids under a root LinearLayout. Callers get an instance from one of the inflate overloads
 * or from bind, and bind accepts only a view whose root tag names this layout. There are no
 * variables or binding expressions, so the dirty flag is only set on invalidation and cleared on
 * execution, and no view is ever written by this class.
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

/**
 * Binds frag_auth_license: the ID card front/back and business licence pictures the auth fragment
 * loads and picks.
 */
public class FragAuthLicenseBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 to 3 must agree with the casts in the constructor and stay below the
        // count of 4 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_id_card_front, 1);
        sViewsWithIds.put(R.id.iv_id_card_back, 2);
        sViewsWithIds.put(R.id.iv_business_license, 3);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivBusinessLicense;
    @NonNull
    public final android.widget.ImageView ivIdCardBack;
    @NonNull
    public final android.widget.ImageView ivIdCardFront;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragAuthLicenseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root in slot 0 plus the three image ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // With the root tag cleared, calling bind() again on this view throws because the tag no
        // longer matches.
        this.mboundView0.setTag(null);
        this.ivIdCardFront = (android.widget.ImageView) bindings[1];
        this.ivIdCardBack = (android.widget.ImageView) bindings[2];
        this.ivBusinessLicense = (android.widget.ImageView) bindings[3];
        setRootTag(root);
        // Sets the single full-rebind flag and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit in the flag mapping, so it always means "rebind everything".
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has run and zeroed the flags.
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
        // Nothing is observed, because the constructor passed 0 observable slots.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags under the lock. No view depends on the value, so this
            // only makes hasPendingBindings return false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static FragAuthLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragAuthLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent the inflated root receives its layout params, and attachToRoot controls
        // whether it is also added.
        return DataBindingUtil.<FragAuthLicenseBinding>inflate(inflater, R.layout.frag_auth_license, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragAuthLicenseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragAuthLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so no layout params are applied, then validates the tag in
        // bind.
        return bind(inflater.inflate(R.layout.frag_auth_license, null, false), bindingComponent);
    }
    @NonNull
    public static FragAuthLicenseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragAuthLicenseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or one already bound (tag cleared), fails this
        // check and throws a RuntimeException.
        if (!"layout/frag_auth_license_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragAuthLicenseBinding(bindingComponent, view);
    }
}
