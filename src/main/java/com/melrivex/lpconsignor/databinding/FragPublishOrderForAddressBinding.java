/*
 * Binds a publish-order address form to a PublishOrderViewModel: two address text boxes, start and
 * end area labels, loading and unloading time labels, and a next-step button whose enabled state
 * the view model decides. Each of ten observable fields has its own local id from 0 to 9 and its
 * own dirty bit, from 0x1 to 0x200; the view model itself uses 0x400, and a full refresh uses
 * 0x800. Change callbacks and setters only set bits and ask for a rebind, and executeBindings
 * later reads the bits, pulls fresh values and writes only the views those bits affect. The two
 * address boxes are two-way: typing writes back into the view model through inverse listeners.
 */
package com.melrivex.lpconsignor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the view references and the one bound variable, and turns observable-field change events
 * into view updates.
 */
public class FragPublishOrderForAddressBinding extends android.databinding.ViewDataBinding {

    /**
     * Null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so there is no table of views found by id alone; all eight views come from the
     * bindings array filled by mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Its enabled state comes from viewModel.isBtnEnable over the eight province, city, area and
     * time values, and is refreshed whenever any of those eight fields changes.
     */
    @NonNull
    public final android.widget.Button btnNextStep;
    /**
     * Shows the string that setProvinceCityArea builds from the end province, city and area
     * fields.
     */
    @NonNull
    public final android.widget.TextView btnSelectEndAddress;
    /**
     * Shows the string that setloadingTimeText builds from loadingTimeStamp.
     */
    @NonNull
    public final android.widget.TextView btnSelectLoadingTime;
    /**
     * Shows the string that setProvinceCityArea builds from the start province, city and area
     * fields.
     */
    @NonNull
    public final android.widget.TextView btnSelectStartAddress;
    /**
     * Shows the string that setUnloadingTimeText builds from unLoadingTimeStamp.
     */
    @NonNull
    public final android.widget.TextView btnSelectUnloadingTime;
    /**
     * Two-way bound to viewModel.endAddressText: endAddressText is written into the box, and edits
     * go back through etEndAddressandroidTextAttrChanged.
     */
    @NonNull
    public final android.widget.EditText etEndAddress;
    /**
     * Two-way bound to viewModel.startAddressText in the same way, through
     * etStartAddressandroidTextAttrChanged.
     */
    @NonNull
    public final android.widget.EditText etStartAddress;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.melrivex.lpconsignor.function.order.mvvm.PublishOrderViewModel mViewModel;
    // listeners
    private android.databinding.InverseBindingListener etEndAddressandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Called by the text watcher installed in executeBindings after each edit. The view model
        // and its field are read into locals once, so the null checks and the write all act on the
        // same objects even if setViewModel runs at the same moment.
        @Override
        public void onChange() {
            // Inverse of viewModel.endAddressText.get()
            //         is viewModel.endAddressText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etEndAddress);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.endAddressText
            android.databinding.ObservableField<java.lang.String> viewModelEndAddressText = null;
            // viewModel.endAddressText != null
            boolean viewModelEndAddressTextJavaLangObjectNull = false;
            // viewModel
            com.melrivex.lpconsignor.function.order.mvvm.PublishOrderViewModel viewModel = mViewModel;



            // If no view model is bound yet, the typed text is not stored anywhere, and nothing is
            // thrown.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The ObservableField is fetched again on every edit, so a view model that swaps
                // in a new field object still receives the text.
                viewModelEndAddressText = viewModel.getEndAddressText();

                viewModelEndAddressTextJavaLangObjectNull = (viewModelEndAddressText) != (null);
                // A null field also drops the edit without error.
                if (viewModelEndAddressTextJavaLangObjectNull) {




                    // Setting the field fires onChangeViewModelEndAddressText, which marks 0x10
                    // and schedules setText on this same box. The library's
                    // TextViewBindingAdapter.setText returns without changing anything when the
                    // text is equal, so this write-back does not loop.
                    viewModelEndAddressText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the end-address listener for etStartAddress and viewModel.startAddressText, whose
     * change bit is 0x4.
     */
    private android.databinding.InverseBindingListener etStartAddressandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.startAddressText.get()
            //         is viewModel.startAddressText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etStartAddress);
            // localize variables for thread safety
            // viewModel.startAddressText
            android.databinding.ObservableField<java.lang.String> viewModelStartAddressText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.startAddressText != null
            boolean viewModelStartAddressTextJavaLangObjectNull = false;
            // viewModel
            com.melrivex.lpconsignor.function.order.mvvm.PublishOrderViewModel viewModel = mViewModel;

            // With a null view model the start-address edit is dropped silently.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Looked up fresh on every edit, like the end-address field.
                viewModelStartAddressText = viewModel.getStartAddressText();

                viewModelStartAddressTextJavaLangObjectNull = (viewModelStartAddressText) != (null);
                if (viewModelStartAddressTextJavaLangObjectNull) {




                    // This write marks dirty bit 0x4 through onChangeViewModelStartAddressText,
                    // which leads to a setText that changes nothing when the text matches.
                    viewModelStartAddressText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // status bit
    private long mDirtyFlags = -0x1L;

    /**
     * The 10 passed to super is the number of local observable slots, ids 0 to 9, that
     * updateRegistration and onFieldChange use. The 8 passed to mapBindings is the size of the
     * bindings array, which holds the root and seven child views.
     */
    public FragPublishOrderForAddressBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 10);
        // The cast at each index must match the layout's binding indexes: 0 is the root
        // LinearLayout, 1 to 4 alternate the start and end label and text box, 5 and 6 are the
        // time labels, and 7 is the button.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnNextStep = (android.widget.Button) bindings[7];
        // Each mapped view's tag is cleared after lookup, so tags set for binding do not stay on
        // the views.
        this.btnNextStep.setTag(null);
        this.btnSelectEndAddress = (android.widget.TextView) bindings[3];
        this.btnSelectEndAddress.setTag(null);
        this.btnSelectLoadingTime = (android.widget.TextView) bindings[5];
        this.btnSelectLoadingTime.setTag(null);
        this.btnSelectStartAddress = (android.widget.TextView) bindings[1];
        this.btnSelectStartAddress.setTag(null);
        this.btnSelectUnloadingTime = (android.widget.TextView) bindings[6];
        this.btnSelectUnloadingTime.setTag(null);
        this.etEndAddress = (android.widget.EditText) bindings[4];
        this.etEndAddress.setTag(null);
        this.etStartAddress = (android.widget.EditText) bindings[2];
        this.etStartAddress.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so later binding lookups on the same root view can find
        // it.
        setRootTag(root);
        // Schedules the first full bind; nothing is written to the views until executeBindings
        // runs.
        invalidateAll();
    }

    /**
     * Sets only the 0x800 bit and drops any other pending bits. Every mask in executeBindings
     * includes 0x800, so all views are refreshed, and the text watchers, which check 0x800 alone,
     * are installed again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the field's starting value of all ones with this single bit, which is
            // enough to force every update.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, meaning a change has been recorded but
     * executeBindings has not yet run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 5, the id setViewModel also passes to notifyPropertyChanged, and
     * sends the value there. Any other id returns false and changes nothing; a wrong object type
     * for id 5 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((com.melrivex.lpconsignor.function.order.mvvm.PublishOrderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model before taking the lock, then marks 0x400, which is part of every mask
     * except the watcher-only 0x800 check. The next executeBindings therefore re-reads every field
     * from the new model and moves the observer registrations to its fields. A null argument
     * leaves all bound views blank and the button disabled.
     */
    public void setViewModel(@Nullable com.melrivex.lpconsignor.function.order.mvvm.PublishOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells listeners of this binding that property 5 changed, and then asks for a rebind
        // instead of binding right away.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public com.melrivex.lpconsignor.function.order.mvvm.PublishOrderViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Sends change events from the registered ObservableFields by local id 0 to 9, the same ids
     * used with updateRegistration in executeBindings. An unknown id returns false, so no rebind
     * follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingTimeStamp((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelStartAddressProvinceText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStartAddressText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelStartAddressAreaText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEndAddressText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelUnLoadingTimeStamp((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelEndAddressAreaText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelEndAddressProvinceText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelStartAddressCityText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelEndAddressCityText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Marks 0x1 for loadingTimeStamp. Only fieldId 0, which means the whole field value changed,
     * counts; any other fieldId returns false, so no rebind is requested. The nine handlers below
     * follow the same rule with their own bits.
     */
    private boolean onChangeViewModelLoadingTimeStamp(android.databinding.ObservableField<java.lang.String> ViewModelLoadingTimeStamp, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is part of masks 0xfeb and 0xd0a, so a province change re-renders the start label
     * and re-checks the button.
     */
    private boolean onChangeViewModelStartAddressProvinceText(android.databinding.ObservableField<java.lang.String> ViewModelStartAddressProvinceText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 triggers only the startAddressText read and setText, under 0xc04; the button check
     * and labels are not recomputed.
     */
    private boolean onChangeViewModelStartAddressText(android.databinding.ObservableField<java.lang.String> ViewModelStartAddressText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 for the start area text, in masks 0xfeb and 0xd0a.
     */
    private boolean onChangeViewModelStartAddressAreaText(android.databinding.ObservableField<java.lang.String> ViewModelStartAddressAreaText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 triggers only the endAddressText read and setText, under 0xc10.
     */
    private boolean onChangeViewModelEndAddressText(android.databinding.ObservableField<java.lang.String> ViewModelEndAddressText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 for the unloading timestamp, in masks 0xfeb and 0xc20.
     */
    private boolean onChangeViewModelUnLoadingTimeStamp(android.databinding.ObservableField<java.lang.String> ViewModelUnLoadingTimeStamp, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 for the end area text, in masks 0xfeb and 0xec0.
     */
    private boolean onChangeViewModelEndAddressAreaText(android.databinding.ObservableField<java.lang.String> ViewModelEndAddressAreaText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 for the end province text, in masks 0xfeb and 0xec0.
     */
    private boolean onChangeViewModelEndAddressProvinceText(android.databinding.ObservableField<java.lang.String> ViewModelEndAddressProvinceText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 for the start city text, in masks 0xfeb and 0xd0a.
     */
    private boolean onChangeViewModelStartAddressCityText(android.databinding.ObservableField<java.lang.String> ViewModelStartAddressCityText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 for the end city text, in masks 0xfeb and 0xec0.
     */
    private boolean onChangeViewModelEndAddressCityText(android.databinding.ObservableField<java.lang.String> ViewModelEndAddressCityText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the pending update. It reads the changed observable values, computes the derived
     * strings and the button state, then writes each view whose mask matches. For example, if only
     * startAddressCityText changed, the flags are 0x100: this matches 0xfff, 0xfeb and 0xd0a but
     * not 0xc01, 0xc20, 0xec0, 0xc04 or 0xc10. So only the start label and the button are updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while binding
        // runs sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLoadingTimeStampGet = null;
        java.lang.String viewModelSetloadingTimeTextViewModelLoadingTimeStampGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelLoadingTimeStamp = null;
        java.lang.String viewModelStartAddressProvinceTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelStartAddressProvinceText = null;
        android.databinding.ObservableField<java.lang.String> viewModelStartAddressText = null;
        // The view model is read into a local once, so the whole pass uses one instance even if
        // setViewModel runs at the same time.
        com.melrivex.lpconsignor.function.order.mvvm.PublishOrderViewModel viewModel = mViewModel;
        java.lang.String viewModelStartAddressTextGet = null;
        java.lang.String viewModelEndAddressTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelStartAddressAreaText = null;
        java.lang.String viewModelStartAddressAreaTextGet = null;
        java.lang.String viewModelUnLoadingTimeStampGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelEndAddressText = null;
        java.lang.String viewModelSetUnloadingTimeTextViewModelUnLoadingTimeStampGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelUnLoadingTimeStamp = null;
        java.lang.String viewModelEndAddressAreaTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelEndAddressAreaText = null;
        java.lang.String viewModelEndAddressProvinceTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelEndAddressProvinceText = null;
        java.lang.String viewModelSetProvinceCityAreaStartAddressProvinceTextGetViewModelStartAddressCityTextGetViewModelStartAddressAreaTextGet = null;
        java.lang.String viewModelStartAddressCityTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelStartAddressCityText = null;
        boolean viewModelIsBtnEnableStartAddressProvinceTextGetViewModelStartAddressCityTextGetViewModelStartAddressAreaTextGetViewModelEndAddressProvinceTextGetViewModelEndAddressCityTextGetViewModelEndAddressAreaTextGetViewModelLoadingTimeStampGetViewModelUnLoadingTimeStampGet = false;
        java.lang.String viewModelEndAddressCityTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelEndAddressCityText = null;
        java.lang.String viewModelSetProvinceCityAreaEndAddressProvinceTextGetViewModelEndAddressCityTextGetViewModelEndAddressAreaTextGet = null;

        // 0xfff covers every bit 0x1 to 0x800, so this is false only when nothing is pending.
        if ((dirtyFlags & 0xfffL) != 0) {
            // 0xfeb is every bit except 0x4 and 0x10, the two free-text fields. The eight fields
            // read here are exactly the inputs to isBtnEnable and the three label formatters, so
            // they are re-read together.
            if ((dirtyFlags & 0xfebL) != 0) {

                // With a null view model these locals stay null, the registrations below are
                // cleared, and the values read from them are null.
                if (viewModel != null) {
                    // read viewModel.loadingTimeStamp
                    viewModelLoadingTimeStamp = viewModel.getLoadingTimeStamp();
                    // read viewModel.startAddressProvinceText
                    viewModelStartAddressProvinceText = viewModel.getStartAddressProvinceText();
                    // read viewModel.startAddressAreaText
                    viewModelStartAddressAreaText = viewModel.getStartAddressAreaText();
                    // read viewModel.unLoadingTimeStamp
                    viewModelUnLoadingTimeStamp = viewModel.getUnLoadingTimeStamp();
                    // read viewModel.endAddressAreaText
                    viewModelEndAddressAreaText = viewModel.getEndAddressAreaText();
                    // read viewModel.endAddressProvinceText
                    viewModelEndAddressProvinceText = viewModel.getEndAddressProvinceText();
                    // read viewModel.startAddressCityText
                    viewModelStartAddressCityText = viewModel.getStartAddressCityText();
                    // read viewModel.endAddressCityText
                    viewModelEndAddressCityText = viewModel.getEndAddressCityText();
                }
                // Registers each field under its local id, replacing any field held there before.
                // Passing null removes the old listener, so a replaced view model no longer drives
                // this binding.
                updateRegistration(0, viewModelLoadingTimeStamp);
                updateRegistration(1, viewModelStartAddressProvinceText);
                updateRegistration(3, viewModelStartAddressAreaText);
                updateRegistration(5, viewModelUnLoadingTimeStamp);
                updateRegistration(6, viewModelEndAddressAreaText);
                updateRegistration(7, viewModelEndAddressProvinceText);
                updateRegistration(8, viewModelStartAddressCityText);
                updateRegistration(9, viewModelEndAddressCityText);
                // read viewModel.loadingTimeStamp.get()
                viewModelLoadingTimeStampGet = (viewModelLoadingTimeStamp != null) ? viewModelLoadingTimeStamp.get() : null;
                // read viewModel.startAddressProvinceText.get()
                viewModelStartAddressProvinceTextGet = (viewModelStartAddressProvinceText != null) ? viewModelStartAddressProvinceText.get() : null;
                // read viewModel.startAddressAreaText.get()
                viewModelStartAddressAreaTextGet = (viewModelStartAddressAreaText != null) ? viewModelStartAddressAreaText.get() : null;
                // read viewModel.unLoadingTimeStamp.get()
                viewModelUnLoadingTimeStampGet = (viewModelUnLoadingTimeStamp != null) ? viewModelUnLoadingTimeStamp.get() : null;
                // read viewModel.endAddressAreaText.get()
                viewModelEndAddressAreaTextGet = (viewModelEndAddressAreaText != null) ? viewModelEndAddressAreaText.get() : null;
                // read viewModel.endAddressProvinceText.get()
                viewModelEndAddressProvinceTextGet = (viewModelEndAddressProvinceText != null) ? viewModelEndAddressProvinceText.get() : null;
                // read viewModel.startAddressCityText.get()
                viewModelStartAddressCityTextGet = (viewModelStartAddressCityText != null) ? viewModelStartAddressCityText.get() : null;
                // read viewModel.endAddressCityText.get()
                viewModelEndAddressCityTextGet = (viewModelEndAddressCityText != null) ? viewModelEndAddressCityText.get() : null;


                // 0xc01: the loading-time label is recomputed only when loadingTimeStamp, the view
                // model or a full refresh is pending.
                if ((dirtyFlags & 0xc01L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.setloadingTimeText(viewModel.loadingTimeStamp.get())
                        viewModelSetloadingTimeTextViewModelLoadingTimeStampGet = viewModel.setloadingTimeText(viewModelLoadingTimeStampGet);
                    }
                }
                // 0xc20 limits the unloading-time label to its own field, the view model or a full
                // refresh.
                if ((dirtyFlags & 0xc20L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.setUnloadingTimeText(viewModel.unLoadingTimeStamp.get())
                        viewModelSetUnloadingTimeTextViewModelUnLoadingTimeStampGet = viewModel.setUnloadingTimeText(viewModelUnLoadingTimeStampGet);
                    }
                }
                // 0xd0a is the start province 0x2, area 0x8 and city 0x100 bits, plus 0x400 and
                // 0x800.
                if ((dirtyFlags & 0xd0aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.setProvinceCityArea(viewModel.startAddressProvinceText.get(), viewModel.startAddressCityText.get(), viewModel.startAddressAreaText.get())
                        viewModelSetProvinceCityAreaStartAddressProvinceTextGetViewModelStartAddressCityTextGetViewModelStartAddressAreaTextGet = viewModel.setProvinceCityArea(viewModelStartAddressProvinceTextGet, viewModelStartAddressCityTextGet, viewModelStartAddressAreaTextGet);
                    }
                }
                // Has no extra mask, because every bit that reaches this block, 0xfeb, feeds the
                // button. If the view model is null the local stays false, and the button is
                // disabled.
                if (viewModel != null) {

                        // read viewModel.isBtnEnable(viewModel.startAddressProvinceText.get(), viewModel.startAddressCityText.get(), viewModel.startAddressAreaText.get(), viewModel.endAddressProvinceText.get(), viewModel.endAddressCityText.get(), viewModel.endAddressAreaText.get(), viewModel.loadingTimeStamp.get(), viewModel.unLoadingTimeStamp.get())
                        viewModelIsBtnEnableStartAddressProvinceTextGetViewModelStartAddressCityTextGetViewModelStartAddressAreaTextGetViewModelEndAddressProvinceTextGetViewModelEndAddressCityTextGetViewModelEndAddressAreaTextGetViewModelLoadingTimeStampGetViewModelUnLoadingTimeStampGet = viewModel.isBtnEnable(viewModelStartAddressProvinceTextGet, viewModelStartAddressCityTextGet, viewModelStartAddressAreaTextGet, viewModelEndAddressProvinceTextGet, viewModelEndAddressCityTextGet, viewModelEndAddressAreaTextGet, viewModelLoadingTimeStampGet, viewModelUnLoadingTimeStampGet);
                }
                // 0xec0 is the end area 0x40, province 0x80 and city 0x200 bits, plus 0x400 and
                // 0x800.
                if ((dirtyFlags & 0xec0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.setProvinceCityArea(viewModel.endAddressProvinceText.get(), viewModel.endAddressCityText.get(), viewModel.endAddressAreaText.get())
                        viewModelSetProvinceCityAreaEndAddressProvinceTextGetViewModelEndAddressCityTextGetViewModelEndAddressAreaTextGet = viewModel.setProvinceCityArea(viewModelEndAddressProvinceTextGet, viewModelEndAddressCityTextGet, viewModelEndAddressAreaTextGet);
                    }
                }
            }
            // Handled apart from the 0xfeb group, so typing in the start box does not re-run
            // isBtnEnable or the formatters.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startAddressText
                        viewModelStartAddressText = viewModel.getStartAddressText();
                    }
                    // Registered under id 2, matching case 2 of onFieldChange and bit 0x4.
                    updateRegistration(2, viewModelStartAddressText);

                    // read viewModel.startAddressText.get()
                    viewModelStartAddressTextGet = (viewModelStartAddressText != null) ? viewModelStartAddressText.get() : null;
            }
            // Same separation for the end box, bit 0x10.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endAddressText
                        viewModelEndAddressText = viewModel.getEndAddressText();
                    }
                    // Registered under id 4, which matches case 4 and bit 0x10.
                    updateRegistration(4, viewModelEndAddressText);

                    // read viewModel.endAddressText.get()
                    viewModelEndAddressTextGet = (viewModelEndAddressText != null) ? viewModelEndAddressText.get() : null;
            }
        }
        // Uses the same mask as the block that computed the flag, so the button is never set from
        // a value this pass left at its default.
        if ((dirtyFlags & 0xfebL) != 0) {

            this.btnNextStep.setEnabled(viewModelIsBtnEnableStartAddressProvinceTextGetViewModelStartAddressCityTextGetViewModelStartAddressAreaTextGetViewModelEndAddressProvinceTextGetViewModelEndAddressCityTextGetViewModelEndAddressAreaTextGetViewModelLoadingTimeStampGetViewModelUnLoadingTimeStampGet);
        }
        // Writes use the same masks as the reads, so each label receives a value computed in this
        // pass.
        if ((dirtyFlags & 0xec0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnSelectEndAddress, viewModelSetProvinceCityAreaEndAddressProvinceTextGetViewModelEndAddressCityTextGetViewModelEndAddressAreaTextGet);
        }
        // The loading-time label gets setloadingTimeText's result, or null if no view model is
        // bound.
        if ((dirtyFlags & 0xc01L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnSelectLoadingTime, viewModelSetloadingTimeTextViewModelLoadingTimeStampGet);
        }
        // Writes the start area string under 0xd0a, the same mask that computed it.
        if ((dirtyFlags & 0xd0aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnSelectStartAddress, viewModelSetProvinceCityAreaStartAddressProvinceTextGetViewModelStartAddressCityTextGetViewModelStartAddressAreaTextGet);
        }
        // Writes the unloading-time label under 0xc20, the same mask that computed it.
        if ((dirtyFlags & 0xc20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnSelectUnloadingTime, viewModelSetUnloadingTimeTextViewModelUnLoadingTimeStampGet);
        }
        // Writes the end address box only when 0xc10 is pending. The adapter skips equal text, so
        // a write-back from typing does not reset the cursor.
        if ((dirtyFlags & 0xc10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etEndAddress, viewModelEndAddressTextGet);
        }
        // Only a full refresh installs the watchers; setViewModel alone (0x400) does not reinstall
        // them. The listener fields read mViewModel at each edit, so they keep working after the
        // model changes.
        if ((dirtyFlags & 0x800L) != 0) {

            // Only the inverse listener is passed; the three null callbacks mean no before, on or
            // after text hooks are added.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEndAddress, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEndAddressandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etStartAddress, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etStartAddressandroidTextAttrChanged);
        }
        // Placed after the watcher setup, so on the first bind the start box already has its
        // watcher when its text is set.
        if ((dirtyFlags & 0xc04L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etStartAddress, viewModelStartAddressTextGet);
        }
    }
    /**
     * Uses the default binding component; the inflated view is attached to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static FragPublishOrderForAddressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragPublishOrderForAddressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding through the registered
        // mapper, rather than calling bind directly.
        return android.databinding.DataBindingUtil.<FragPublishOrderForAddressBinding>inflate(inflater, com.melrivex.lpconsignor.R.layout.frag_publish_order_for_address, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragPublishOrderForAddressBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragPublishOrderForAddressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the caller must add the root view to a
        // parent itself. The result then goes through bind, which checks the tag.
        return bind(inflater.inflate(com.melrivex.lpconsignor.R.layout.frag_publish_order_for_address, null, false), bindingComponent);
    }
    @NonNull
    public static FragPublishOrderForAddressBinding bind(@NonNull android.view.View view) {
        // Uses the default component; throws RuntimeException if the view is not this layout's
        // root.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragPublishOrderForAddressBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's binding tag exactly; any other view, or an
        // untagged one, is rejected. A view is accepted only once, because the constructor clears
        // the tag through setRootTag and the per-view setTag calls.
        if (!"layout/frag_publish_order_for_address_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The new binding schedules its first full bind through invalidateAll in the constructor.
        return new FragPublishOrderForAddressBinding(bindingComponent, view);
    }
}
