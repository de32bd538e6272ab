/*
 * Binds the frag_pay_way layout: it locates the root ConstraintLayout, a LinearLayout inside it,
 * two plain included views, the confirm button and one included wallet binding, then passes a
 * PayViewModel down to that wallet binding. Setting the model or invalidating sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings takes and clears those bits under the lock,
 * sends the model to the wallet binding when needed, and then always runs the wallet binding's own
 * pending work. bind checks the root's tag before it calls the constructor.
 */
package com.melrivex.lpconsignor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.main.mvvm.MainFHViewModel;

public class FragMianFhBinding extends android.databinding.ViewDataBinding  {

    /**
     * Describes the single include: under the view in slot 1, the inc_top_bar layout becomes slot
     * 1 of the nine-slot bindings array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot, 2 to 8, so that mapBindings can place those views by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"inc_top_bar"},
            new int[] {1},
            new int[] {R.layout.inc_top_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_ad, 2);
        sViewsWithIds.put(R.id.icon_ad, 3);
        sViewsWithIds.put(R.id.tv_ad, 4);
        sViewsWithIds.put(R.id.btn_close, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
        sViewsWithIds.put(R.id.btn_publish_order, 8);
    }
    // views
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final android.widget.Button btnPublishOrder;
    @NonNull
    public final android.widget.ImageView iconAd;
    /**
     * The annotation says nullable, but invalidateAll, hasPendingBindings and setLifecycleOwner
     * dereference it without a check, so they rely on the include being present in the inflated
     * layout.
     */
    @Nullable
    public final com.melrivex.lpconsignor.databinding.IncTopBarBinding incTopBar;
    @NonNull
    public final android.support.constraint.ConstraintLayout layoutAd;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout tabLayout;
    @NonNull
    public final android.widget.TextView tvAd;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    // variables
    @Nullable
    private MainFHViewModel mViewModel;

    public FragMianFhBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 makes the base class track one observed local field, the included top bar, which
        // reaches onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills nine slots whose indexes match the include table and
        // the id map; each cast below reads one slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnClose = (android.widget.ImageView) bindings[5];
        this.btnPublishOrder = (android.widget.Button) bindings[8];
        this.iconAd = (android.widget.ImageView) bindings[3];
        this.incTopBar = (com.melrivex.lpconsignor.databinding.IncTopBarBinding) bindings[1];
        // Registers the top bar as a child binding so that its changes come back through
        // onFieldChange.
        setContainedBinding(this.incTopBar);
        this.layoutAd = (android.support.constraint.ConstraintLayout) bindings[2];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Slot 0 is the root whose tag bind checked; that tag is cleared here before setRootTag
        // tags the root for this binding.
        this.mboundView0.setTag(null);
        this.tabLayout = (com.flyco.tablayout.SlidingTabLayout) bindings[6];
        this.tvAd = (android.widget.TextView) bindings[4];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[7];
        setRootTag(root);
        // The all-ones field initializer runs before this body, and invalidateAll replaces it with
        // 0x4, so the first pass sends the still-null model to the top bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so a pending 0x1 or 0x2 is dropped; 0x4 alone
                // still passes the 0x6 test in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Reports pending work even when only the top bar has unbound changes and this binding's
        // own flags are zero.
        if (incTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted; any other id returns false with no state change, and a value that
        // isn't a MainFHViewModel fails the cast with ClassCastException.
        if (5 == variableId) {
            setViewModel((MainFHViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MainFHViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies inside the 0x6 mask, so the new model, even null, reaches the top bar on
            // the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public MainFHViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        incTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncTopBar((com.melrivex.lpconsignor.databinding.IncTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncTopBar(com.melrivex.lpconsignor.databinding.IncTopBarBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only field id 0 sets this bit. It lies outside the 0x6 mask: with flags 0x1,
                    // 0x1 & 0x6 = 0, so the model is not resent, and executeBindingsOn refreshes
                    // the top bar instead.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the flags under the lock, so a setViewModel that arrives during
        // binding sets fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainFHViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x6L) != 0) {

                this.incTopBar.setViewModel(viewModel);
        }
        // Runs whatever the flags are, so the top bar's own pending bindings are applied in the
        // same pass.
        executeBindingsOn(incTopBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incTopBar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    */
    @NonNull
    public static FragMianFhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragMianFhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragMianFhBinding>inflate(inflater, R.layout.frag_mian_fh, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragMianFhBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragMianFhBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.frag_mian_fh, null, false), bindingComponent);
    }
    @NonNull
    public static FragMianFhBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragMianFhBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws RuntimeException naming the tag it found, so a view from
        // a different layout is not bound.
        if (!"layout/frag_mian_fh_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragMianFhBinding(bindingComponent, view);
    }
}
