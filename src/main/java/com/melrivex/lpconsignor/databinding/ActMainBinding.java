/*
 * Binds the main screen's layout: a container, a bottom radio group and its two radio buttons are
 * looked up by id and exposed as fields. The layout has no bound values and observes nothing, so a
 * pass only clears the dirty flags. The MainViewModel given to setViewModel is stored and returned
 * by the getter, and no view reads it.
 */
package com.melrivex.lpconsignor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.main.mvvm.MainViewModel;

public class ActMainBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.FrameLayout fl;
    @NonNull
    public final android.widget.RadioButton rbFhTab;
    @NonNull
    public final android.widget.RadioButton rbMeTab;
    @NonNull
    public final android.widget.RadioGroup rgBottomBar;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private MainViewModel mViewModel;

    static {
        // No included layouts. The four views are found by id at indices 1 to 4, and only the root
        // at index 0 has its tag cleared.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melrivex.lpconsignor.R.id.fl, 1);
        sViewsWithIds.put(com.melrivex.lpconsignor.R.id.rg_bottom_bar, 2);
        sViewsWithIds.put(com.melrivex.lpconsignor.R.id.rb_fh_tab, 3);
        sViewsWithIds.put(com.melrivex.lpconsignor.R.id.rb_me_tab, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag 2 and schedules a pass. executeBindings only clears flags,
                // so the effect is limited to hasPendingBindings returning true until that pass.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    public ActMainBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, consistent with onFieldChange returning false for every input.
        super(bindingComponent, root, 0);
        // Five entries: the root plus the four id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.fl = (android.widget.FrameLayout) bindings[1];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbFhTab = (android.widget.RadioButton) bindings[3];
        this.rbMeTab = (android.widget.RadioButton) bindings[4];
        this.rgBottomBar = (android.widget.RadioGroup) bindings[2];
        setRootTag(root);
        // Replaces the all-ones initial flags with 2 and requests the first pass.
        invalidateAll();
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
        boolean variableSet = true;
        // Only id 5 is recognised and is cast to MainViewModel; any other id returns false.
        if (5 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MainViewModel ViewModel) {
        // Stores the reference only: no flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }
    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock; nothing else is updated, since no view
        // depends on a bound value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, inflation goes through DataBindingUtil for R.layout.act_main.
        return (ActMainBinding) DataBindingUtil.inflate(inflater, R.layout.act_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds the detached root through bind.
        return bind(inflater.inflate(R.layout.act_main, null, false), bindingComponent);
    }

    @NonNull
    public static ActMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/act_main_0"; any other view, including one with no
        // tag, makes this throw a RuntimeException.
        if (!"layout/act_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActMainBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
