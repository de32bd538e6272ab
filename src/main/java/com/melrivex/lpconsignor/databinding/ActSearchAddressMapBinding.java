/*
 * Binds the search-address-map layout. Its only binding expression hands a SelectAddressViewModel
 * to the included top bar. The city and cancel buttons, the search field and the frame are exposed
 * as fields for the caller to wire up. No observable fields are watched. Bit 0x1 of mDirtyFlags
 * marks a new view model and bit 0x2 marks a full bind, and executeBindings clears both and
 * forwards the view model when either is set.
 */
package com.melrivex.lpconsignor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melrivex.lpconsignor.R;

public class ActSearchAddressMapBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for 6 binding slots; the inc_top_bar include sits in slot 1 under the root in slot
        // 0.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"inc_top_bar"},
            new int[] {1},
            new int[] {R.layout.inc_top_bar});
        // These four views have ids but no binding expressions, so they only get slots 2 to 5 for
        // lookup.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_city, 2);
        sViewsWithIds.put(R.id.et_search_location, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
        sViewsWithIds.put(R.id.fl_search_address, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView btnCancel;
    @NonNull
    public final android.widget.TextView btnCity;
    @NonNull
    public final com.melrivex.lpconsignor.widget.MyEditTextLimitEMojiInput etSearchLocation;
    @NonNull
    public final android.widget.FrameLayout flSearchAddress;
    @Nullable
    private final com.melrivex.lpconsignor.databinding.IncTopBarBinding incTopBar;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    private com.melrivex.lpconsignor.function.search_address.mvvm.SelectAddressViewModel mViewModel;
    // Dirty Flag
    private  long mDirtyFlags = -1;
    public ActSearchAddressMapBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are watched, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // The casts below depend on the slot numbers set in sIncludes and sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnCancel = (android.widget.TextView) bindings[4];
        this.btnCity = (android.widget.TextView) bindings[2];
        this.etSearchLocation = (com.melrivex.lpconsignor.widget.MyEditTextLimitEMojiInput) bindings[3];
        this.flSearchAddress = (android.widget.FrameLayout) bindings[5];
        this.incTopBar = (com.melrivex.lpconsignor.databinding.IncTopBarBinding) bindings[1];
        setContainedBinding(this.incTopBar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-bind flag, and mask 0x3 in executeBindings includes it, so the
                // first pass hands the current view model, or null, to the top bar.
                mDirtyFlags = 0x2L;
        }
        incTopBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id for viewModel. Any other id is reported back as not set.
        if (5 == variableId) {
            setViewModel((com.melrivex.lpconsignor.function.search_address.mvvm.SelectAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.melrivex.lpconsignor.function.search_address.mvvm.SelectAddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: setting a view model gives flags 0x1, and 0x1 & 0x3 is nonzero, so the next
            // pass forwards it to the top bar.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that variable 5 changed before the rebind is
        // requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public com.melrivex.lpconsignor.function.search_address.mvvm.SelectAddressViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        incTopBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a setViewModel call during the pass
        // sets a fresh bit for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.melrivex.lpconsignor.function.search_address.mvvm.SelectAddressViewModel viewModel = mViewModel;



        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model is forwarded as well, which clears the top bar's view model.
                this.incTopBar.setViewModel(viewModel);
        }
        // The include's pending bindings run after it has received the view model.
        executeBindingsOn(incTopBar);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ActSearchAddressMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSearchAddressMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActSearchAddressMapBinding)android.databinding.DataBindingUtil.<ActSearchAddressMapBinding>inflate(inflater, R.layout.act_search_address_map, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActSearchAddressMapBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSearchAddressMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then binds the root that results.
        return bind(inflater.inflate(R.layout.act_search_address_map, null, false), bindingComponent);
    }
    @NonNull
    public static ActSearchAddressMapBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSearchAddressMapBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view throws a RuntimeException
        // that shows the tag found.
        if (!"layout/act_search_address_map_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ActSearchAddressMapBinding(bindingComponent, view);
    }
}
