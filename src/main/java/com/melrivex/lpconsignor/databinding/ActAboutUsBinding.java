/*
 * Wraps the inflated act_about_us view tree so callers reach its labels and container by field,
 * and relays one AboutUsViewModel to the included top-bar binding. The static inflate and bind
 * methods create it. The constructor maps the views into numbered slots and marks a full rebind.
 * setViewModel sets a dirty bit and schedules a rebind. executeBindings then clears the bits under
 * the lock, passes the view model to the top bar when its bit or the full-rebind bit is set, and
 * flushes the top bar's own pending work in the same pass.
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
import com.melrivex.lpconsignor.BR;

/**
 * Binds act_about_us: the top bar (fed with the AboutUsViewModel), the app name and version
 * labels the activity fills in, and the container of the about-us list fragment.
 */
public class ActAboutUsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all: 0 is the root, 1 the included top bar, and 2 to 4 the id-bearing
        // views. The include is declared on slot 0 with tag inc_top_bar, so mapBindings puts an
        // IncTopBarBinding for that child into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"inc_top_bar"}, new int[] {1}, new int[] {R.layout.inc_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_appName, 2);
        sViewsWithIds.put(R.id.tv_current_version, 3);
        sViewsWithIds.put(R.id.fl, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout fl;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.melrivex.lpconsignor.databinding.IncTopBarBinding mboundView01;
    @NonNull
    public final android.widget.TextView tvAppName;
    @NonNull
    public final android.widget.TextView tvCurrentVersion;
    // variables
    @Nullable
    private com.melrivex.lpconsignor.function.aboutus.mvvm.AboutUsViewModel mViewModel;

    public ActAboutUsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 5 must equal the slot count in the tables above, since the casts below read
        // indexes 0 to 4 of this array.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.melrivex.lpconsignor.databinding.IncTopBarBinding) bindings[1];
        // Makes this binding the top bar's container, so a rebind the top bar requests is routed
        // through this parent.
        setContainedBinding(this.mboundView01);
        this.tvAppName = (android.widget.TextView) bindings[2];
        this.tvCurrentVersion = (android.widget.TextView) bindings[3];
        this.fl = (android.widget.FrameLayout) bindings[4];
        setRootTag(root);
        // The field initializer has already set every dirty bit; this narrows them to the
        // full-rebind bit 0x2 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The top bar keeps dirty bits of its own, so a full refresh must invalidate it separately
        // or it would keep stale values.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is handled. Any other id returns false so the caller knows nothing
        // was set. A value of another type makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.melrivex.lpconsignor.function.aboutus.mvvm.AboutUsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.melrivex.lpconsignor.function.aboutus.mvvm.AboutUsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.melrivex.lpconsignor.function.aboutus.mvvm.AboutUsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting the bits in one locked step means a setViewModel made while
            // this pass runs sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrivex.lpconsignor.function.aboutus.mvvm.AboutUsViewModel viewModel = mViewModel;
        // Mask 0x3 joins the view-model bit and the full-rebind bit. After construction the flags
        // are 0x2, and 0x2 & 0x3 = 2, so the top bar receives mViewModel even while it is still
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView01.setViewModel(viewModel);
        }
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ActAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActAboutUsBinding>inflate(inflater, R.layout.act_about_us, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_about_us, null, false), bindingComponent);
    }
    @NonNull
    public static ActAboutUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActAboutUsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root inflated from act_about_us carries this tag. Any other view fails here,
        // with its tag in the message, rather than at a cast inside mapBindings.
        if (!"layout/act_about_us_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActAboutUsBinding(bindingComponent, view);
    }
}
