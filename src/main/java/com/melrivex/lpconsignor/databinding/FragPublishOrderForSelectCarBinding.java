/*
 * Binds frag_publish_order_for_select_car's tab layout, its two ViewPagers with their arrow
 * images, a RecyclerView and two buttons to typed fields, and holds a PublishOrderViewModel
 * variable. The layout has no binding expressions. setViewModel stores the model and sets a flag,
 * and executeBindings clears the flags without writing any view. Every view in this class is
 * therefore filled by code outside it, through the public fields. Instances come from the inflate
 * overloads or from bind, and bind rejects a root whose tag does not name this layout.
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
 * Binds frag_publish_order_for_select_car: car model tabs and pictures, the car length pager with its
 * arrows, the use-car type list and the step buttons. The fragment fills them from its view models.
 */
public class FragPublishOrderForSelectCarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so this is null.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Nine ids take slots 1 to 9; each must match a cast in the constructor and stay below the
        // count of 10.
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.tab_layout_freight_car, 2);
        sViewsWithIds.put(R.id.viewPager_for_freight_car, 3);
        sViewsWithIds.put(R.id.btn_viewPager_left, 4);
        sViewsWithIds.put(R.id.viewPager_for_freight_car_specification, 5);
        sViewsWithIds.put(R.id.btn_viewPager_right, 6);
        sViewsWithIds.put(R.id.rv_use_car_list, 7);
        sViewsWithIds.put(R.id.btn_pre_step, 8);
        sViewsWithIds.put(R.id.btn_confirm, 9);
    }
    // views
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.Button btnPreStep;
    @NonNull
    public final android.widget.ImageView btnViewPagerLeft;
    @NonNull
    public final android.widget.ImageView btnViewPagerRight;
    @NonNull
    public final android.widget.LinearLayout layout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvUseCarList;
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout tabLayoutFreightCar;
    @NonNull
    public final android.support.v4.view.ViewPager viewPagerForFreightCar;
    @NonNull
    public final android.support.v4.view.ViewPager viewPagerForFreightCarSpecification;
    // variables
    @Nullable
    private com.melrivex.lpconsignor.function.order.mvvm.PublishOrderViewModel mViewModel;

    public FragPublishOrderForSelectCarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, so onFieldChange is never used to track a field.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the root tag is cleared, a second bind() on the same root fails the tag check.
        this.mboundView0.setTag(null);
        this.layout = (android.widget.LinearLayout) bindings[1];
        this.tabLayoutFreightCar = (com.flyco.tablayout.SlidingTabLayout) bindings[2];
        this.viewPagerForFreightCar = (android.support.v4.view.ViewPager) bindings[3];
        this.btnViewPagerLeft = (android.widget.ImageView) bindings[4];
        this.viewPagerForFreightCarSpecification = (android.support.v4.view.ViewPager) bindings[5];
        this.btnViewPagerRight = (android.widget.ImageView) bindings[6];
        this.rvUseCarList = (android.support.v7.widget.RecyclerView) bindings[7];
        this.btnPreStep = (android.widget.Button) bindings[8];
        this.btnConfirm = (android.widget.Button) bindings[9];
        setRootTag(root);
        // Schedules a first pass; it clears the flags but writes no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full rebind, and 0x1 is kept for viewModel, as the flag mapping below
            // shows.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true after any setViewModel or invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is not stored, and false is returned.
        if (BR.viewModel == variableId) {
            setViewModel((com.melrivex.lpconsignor.function.order.mvvm.PublishOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.melrivex.lpconsignor.function.order.mvvm.PublishOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x1. Together with 0x2 it passes the 0x3 mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's property listeners that viewModel changed, even though no view
        // reads it.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.melrivex.lpconsignor.function.order.mvvm.PublishOrderViewModel getViewModel() {
        // Returns the last model set, or null before any setViewModel call.
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so there is no change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are zeroed here whatever they held, so hasPendingBindings turns false
            // after this pass.
            mDirtyFlags = 0;
        }
        com.melrivex.lpconsignor.function.order.mvvm.PublishOrderViewModel viewModel = mViewModel;
        // Both bits lead into this branch, but it contains no statement, so no view changes for
        // either flag.
        if ((dirtyFlags & 0x3L) != 0) {
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static FragPublishOrderForSelectCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragPublishOrderForSelectCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, the root receives its layout params, and attachToRoot decides whether it
        // is added to the parent.
        return DataBindingUtil.<FragPublishOrderForSelectCarBinding>inflate(inflater, R.layout.frag_publish_order_for_select_car, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragPublishOrderForSelectCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragPublishOrderForSelectCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so no parent layout params apply, then validates the tag
        // through bind.
        return bind(inflater.inflate(R.layout.frag_publish_order_for_select_car, null, false), bindingComponent);
    }
    @NonNull
    public static FragPublishOrderForSelectCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragPublishOrderForSelectCarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, the root of frag_list carries "layout/frag_list_0" and is rejected with a
        // RuntimeException.
        if (!"layout/frag_publish_order_for_select_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragPublishOrderForSelectCarBinding(bindingComponent, view);
    }
}
