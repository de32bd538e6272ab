/*
 * Binds the driver location map screen's views to an OrderViewModel. It fills the top bar title,
 * the start and end addresses, the right text button's text and visibility, and the right image
 * button's visibility, and it forwards clicks on both buttons to the model. Setters and observable
 * callbacks only OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits, re-reads just the model values whose bits are set, re-registers their
 * observables and writes the results to the views. Clicks come back through
 * _internalCallbackOnClick, keyed by the id each listener was built with, and the static inflate
 * and bind methods create instances.
 */
package com.melrivex.lpconsignor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrivex.lpconsignor.BR;
import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.order.mvvm.OrderViewModel;

/**
 * Implementing OnClickListener.Listener lets the two button listeners report clicks back here,
 * each tagged with its own source id.
 */
public class ActDriverLocationMapBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included layouts here, so this is null and mapBindings only has to resolve plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the binding-array slots 6 to 9 to views that are located by their view id rather than
     * by a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnRight;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final ImageButton ibtnLeft;
    @NonNull
    public final ImageButton ibtnRight;
    @NonNull
    public final LinearLayout layoutAddress;
    @NonNull
    public final ConstraintLayout toolbar;
    @NonNull
    public final TextView tvEndAddress;
    @NonNull
    public final TextView tvStartAddress;
    @NonNull
    public final TextView tvTopbarTitle;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Can be null; every read of it in executeBindings and in the click handler is null-checked
     * and falls back to a default.
     */
    @Nullable
    private OrderViewModel mViewModel;
    /**
     * Bit layout: 0x1 topRightIvBtnVisible, 0x2 startAddress, 0x4 endAddress, 0x8 topBarTitle,
     * 0x10 topBarRightBtnText, 0x20 model replaced, 0x40 full invalidation; all writes happen
     * under synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.ibtn_left, 7);
        sViewsWithIds.put(R.id.layout_address, 8);
        sViewsWithIds.put(R.id.fl, 9);
    }

    public ActDriverLocationMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable slots, matching localFieldId 0 to 4 in onFieldChange
        // and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 5);
        mDirtyFlags = -1L;
        // Ten slots: 0 is the root, 1 to 5 are tagged views, and 6 to 9 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnRight = (TextView) bindings[3];
        // Each view found through its binding tag has that tag cleared once captured; views found
        // by id (fl, ibtnLeft, layoutAddress, toolbar) keep theirs.
        this.btnRight.setTag(null);
        this.fl = (FrameLayout) bindings[9];
        this.ibtnLeft = (ImageButton) bindings[7];
        this.ibtnRight = (ImageButton) bindings[2];
        this.ibtnRight.setTag(null);
        this.layoutAddress = (LinearLayout) bindings[8];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (ConstraintLayout) bindings[6];
        this.tvEndAddress = (TextView) bindings[5];
        this.tvEndAddress.setTag(null);
        this.tvStartAddress = (TextView) bindings[4];
        this.tvStartAddress.setTag(null);
        this.tvTopbarTitle = (TextView) bindings[1];
        this.tvTopbarTitle.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // Ids 2 and 1 come back as sourceId in _internalCallbackOnClick; executeBindings puts id 2
        // on btnRight and id 1 on ibtnRight.
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the -1 set above with just 0x40, so the first pass reads every value and
        // attaches the click listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x40 falls inside every mask tested in executeBindings, so the next pass refreshes
            // every bound view and re-attaches both listeners.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false and leaves the binding
        // unchanged.
        if (com.melrivex.lpconsignor.BR.viewModel == variableId) {
            setViewModel((OrderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final OrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x20 is part of masks 0x61, 0x62, 0x64, 0x68 and 0x70, so swapping the model
            // re-reads and re-registers all five observables, but not 0x40, so the listeners are
            // not attached again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public OrderViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used in updateRegistration; returning true tells the
        // base class the change made this binding dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopRightIvBtnVisible((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelStartAddress((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelEndAddress((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelTopBarTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelTopBarRightBtnText((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTopRightIvBtnVisible(android.databinding.ObservableInt ViewModelTopRightIvBtnVisible, int fieldId) {
        // Only a whole-value notification (BR._all, which a set on ObservableInt or
        // ObservableField reports) marks the bit; any other fieldId is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStartAddress(android.databinding.ObservableField<String> ViewModelStartAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x2 only matches mask 0x62, so a start address change touches tvStartAddress
                // and nothing else.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEndAddress(android.databinding.ObservableField<String> ViewModelEndAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTopBarTitle(android.databinding.ObservableField<String> ViewModelTopBarTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTopBarRightBtnText(android.databinding.ObservableField<String> ViewModelTopBarRightBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x10 matches mask 0x70, which recomputes both the right button's text and
                // its visibility.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change that arrives mid-pass
            // sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTopBarRightBtnTextGet = null;
        android.databinding.ObservableInt viewModelTopRightIvBtnVisible = null;
        int viewModelTopRightIvBtnVisibleInt0Visible = 0;
        int isRightIvBtnVisibleResult2 = 0;
        android.databinding.ObservableField<java.lang.String> viewModelStartAddress = null;
        java.lang.String viewModelStartAddressGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelEndAddress = null;
        int isRightBtnVisibleResult4 = 0;
        java.lang.String viewModelEndAddressGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTopBarTitle = null;
        android.databinding.ObservableField<java.lang.String> viewModelTopBarRightBtnText = null;
        java.lang.String viewModelTopBarTitleGet = null;
        // Local copy, so a setViewModel running concurrently cannot swap the model halfway through
        // this pass.
        com.melrivex.lpconsignor.function.order.mvvm.OrderViewModel viewModel = mViewModel;

        // 0x7f covers all seven bits, so this read phase runs for any dirty state.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 = full invalidation, model replaced or topRightIvBtnVisible changed; for
            // example, dirty bits 0x2 give 0x2 & 0x61 = 0, so this block is skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topRightIvBtnVisible
                        viewModelTopRightIvBtnVisible = viewModel.getTopRightIvBtnVisible();
                    }
                    // Runs even when the observable is null, so slot 0 stops listening to whatever
                    // it watched before.
                    updateRegistration(0, viewModelTopRightIvBtnVisible);


                    if (viewModelTopRightIvBtnVisible != null) {
                        // read viewModel.topRightIvBtnVisible.get()
                        viewModelTopRightIvBtnVisibleInt0Visible = viewModelTopRightIvBtnVisible.get();
                    }


                    // The model turns the raw int into the visibility passed to ibtnRight; with no
                    // model it stays 0, which equals View.VISIBLE.
                    if (viewModel != null) {
                        // read viewModel.isRightIvBtnVisible(topRightIvBtnVisibleInt0Visible)
                        isRightIvBtnVisibleResult2 = viewModel.isRightIvBtnVisible(viewModelTopRightIvBtnVisibleInt0Visible);
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startAddress
                        viewModelStartAddress = viewModel.getStartAddress();
                    }
                    // Re-registering on every read keeps slot 1 pointed at the current model's
                    // startAddress field.
                    updateRegistration(1, viewModelStartAddress);


                    if (viewModelStartAddress != null) {
                        // read viewModel.startAddress.get()
                        viewModelStartAddressGet = viewModelStartAddress.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endAddress
                        viewModelEndAddress = viewModel.getEndAddress();
                    }
                    updateRegistration(2, viewModelEndAddress);


                    if (viewModelEndAddress != null) {
                        // read viewModel.endAddress.get()
                        viewModelEndAddressGet = viewModelEndAddress.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topBarTitle
                        viewModelTopBarTitle = viewModel.getTopBarTitle();
                    }
                    updateRegistration(3, viewModelTopBarTitle);


                    if (viewModelTopBarTitle != null) {
                        // read viewModel.topBarTitle.get()
                        viewModelTopBarTitleGet = viewModelTopBarTitle.get();
                    }
            }
            // The button text feeds both setText and isRightBtnVisible, so one mask (0x70) drives
            // both results together.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topBarRightBtnText
                        viewModelTopBarRightBtnText = viewModel.getTopBarRightBtnText();
                    }
                    updateRegistration(4, viewModelTopBarRightBtnText);


                    if (viewModelTopBarRightBtnText != null) {
                        // read viewModel.topBarRightBtnText.get()
                        viewModelTopBarRightBtnTextGet = viewModelTopBarRightBtnText.get();
                    }


                    if (viewModel != null) {
                        // read viewModel.isRightBtnVisible(topBarRightBtnTextGet)
                        isRightBtnVisibleResult4 = viewModel.isRightBtnVisible(viewModelTopBarRightBtnTextGet);
                    }
            }
        }
        // Listeners are attached only on full invalidation; they stay in place because the click
        // handler reads mViewModel at click time.
        if ((dirtyFlags & 0x40L) != 0) {
            this.btnRight.setOnClickListener(mCallback2);
            this.ibtnRight.setOnClickListener(mCallback1);
        }
        // Each write repeats the mask of its read block, so a view is only touched when its inputs
        // were read in this pass; with no model, the text is null and the visibility is 0.
        if ((dirtyFlags & 0x70L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnRight, viewModelTopBarRightBtnTextGet);
            this.btnRight.setVisibility(isRightBtnVisibleResult4);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.ibtnRight.setVisibility(isRightIvBtnVisibleResult2);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndAddress, viewModelEndAddressGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartAddress, viewModelStartAddressGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopbarTitle, viewModelTopBarTitleGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.melrivex.lpconsignor.function.order.mvvm.OrderViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelTopBarRightBtnTextJavaLangObjectNull = false;


        // sourceId is the id given to the listener in the constructor; a click while no model is
        // set does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelTopBarRightBtnTextJavaLangObjectNull = (viewModel) != (null);
                if (viewModelTopBarRightBtnTextJavaLangObjectNull) {




                    viewModel.setRightBtnClick();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setRightIvBtnClick();
                }
                break;
            }
        }
    }
    /**
     * Uses the default binding component and delegates to the four-argument inflate.
     */
    @NonNull
    public static ActDriverLocationMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActDriverLocationMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent, honouring attachToRoot, and
        // returns the binding it creates.
        return (ActDriverLocationMapBinding)DataBindingUtil.<ActDriverLocationMapBinding>inflate(inflater, R.layout.act_driver_location_map, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActDriverLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActDriverLocationMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the layout tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.act_driver_location_map, null, false), bindingComponent);
    }
    @NonNull
    public static ActDriverLocationMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActDriverLocationMapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; a view from any other layout fails with a
        // RuntimeException instead of producing a broken binding.
        if (!"layout/act_driver_location_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActDriverLocationMapBinding(bindingComponent, view);
    }
}
