/*
 * Keeps the publish-order info form and a PublishOrderViewModel in step in both directions.
 * executeBindings copies the view model's observable string fields into six edit texts and two
 * text views, and it enables the next-step button from the view model's own check. Six inverse
 * listeners copy what the user types back into the matching fields. Pending work is kept in
 * mDirtyFlags, a bitmask that invalidateAll, setViewModel and the onChangeViewModel handlers set,
 * and that executeBindings reads and clears under one lock. The local ids 0 to 7 passed to
 * updateRegistration are the same ids onFieldChange switches on, so the two must change together.
 */
package com.melrivex.lpconsignor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.order.mvvm.PublishOrderViewModel;

/**
 * Instances are built only through the static inflate and bind factories, or through
 * DataBindingUtil, which calls the constructor with the laid-out root view.
 */
public class FragPublishOrderForInfoBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null, so mapBindings resolves no included layouts and this binding has no child bindings to
     * wait on.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the bindings array for views that have an id but no
     * binding expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 10 to 17 follow the ten tagged slots 0 to 9, which gives the total of 18 that the
        // constructor passes to mapBindings. Adding a view here means raising that count too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_goods_name, 10);
        sViewsWithIds.put(R.id.text_price_unit, 11);
        sViewsWithIds.put(R.id.text_goods_weight, 12);
        sViewsWithIds.put(R.id.text_weight_unit, 13);
        sViewsWithIds.put(R.id.text_goods_volume, 14);
        sViewsWithIds.put(R.id.text_volume_unit, 15);
        sViewsWithIds.put(R.id.layout_bottom, 16);
        sViewsWithIds.put(R.id.btn_pre_step, 17);
    }
    // views
    @NonNull
    public final android.widget.TextView btnAddGoodsPicture;
    /**
     * Only its enabled state is bound; executeBindings sets it from setBtnEnableForPublishInfo
     * each time any of the seven form fields or the view model changes.
     */
    @NonNull
    public final android.widget.Button btnNextStep;
    /**
     * Located through sViewsWithIds and never written by this class; click handling is left to
     * whoever holds the binding.
     */
    @NonNull
    public final android.widget.Button btnPreStep;
    @NonNull
    public final android.widget.TextView btnSelectLoadingWay;
    @NonNull
    public final android.widget.EditText etGoodsWeight;
    /**
     * Like the six label TextViews below, this has no binding expression and is exposed only so
     * calling code can reach it.
     */
    @NonNull
    public final android.widget.LinearLayout layoutBottom;
    /**
     * The private views have no id of their own and are kept only so executeBindings and the
     * inverse listeners can reach them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.widget.EditText mboundView6;
    @NonNull
    public final android.widget.TextView textGoodsName;
    @NonNull
    public final android.widget.TextView textGoodsVolume;
    @NonNull
    public final android.widget.TextView textGoodsWeight;
    @NonNull
    public final android.widget.TextView textPriceUnit;
    @NonNull
    public final android.widget.TextView textVolumeUnit;
    @NonNull
    public final android.widget.TextView textWeightUnit;
    // variables
    @Nullable
    private PublishOrderViewModel mViewModel;
    // listeners
    private android.databinding.InverseBindingListener etGoodsWeightandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies the weight edit text into viewModel.goodsWeight. mViewModel is read once into a
        // local, so a setViewModel call during this method cannot switch targets halfway.
        @Override
        public void onChange() {
            // Inverse of viewModel.goodsWeight.get()
            //         is viewModel.goodsWeight.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etGoodsWeight);
            // localize variables for thread safety
            // viewModel.goodsWeight
            android.databinding.ObservableField<java.lang.String> viewModelGoodsWeight = null;
            // viewModel.goodsWeight != null
            boolean viewModelGoodsWeightJavaLangObjectNull = false;
            // viewModel
            PublishOrderViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // If there is no view model, or its goodsWeight field is null, the typed text is
            // dropped and stays only in the view until the next rebind overwrites it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGoodsWeight = viewModel.getGoodsWeight();

                viewModelGoodsWeightJavaLangObjectNull = (viewModelGoodsWeight) != (null);
                if (viewModelGoodsWeightJavaLangObjectNull) {




                    // set notifies the field's observers, which include this binding through
                    // registration slot 4. onChangeViewModelGoodsWeight then marks flag 0x10, and
                    // the rebind writes the same text back into etGoodsWeight and recomputes the
                    // next-step button.
                    viewModelGoodsWeight.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for mboundView1 and viewModel.goodsName: read the text, and write it only when
     * both the view model and the field are non-null.
     */
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.goodsName.get()
            //         is viewModel.goodsName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel.goodsName
            android.databinding.ObservableField<java.lang.String> viewModelGoodsName = null;
            // viewModel.goodsName != null
            boolean viewModelGoodsNameJavaLangObjectNull = false;
            // viewModel
            PublishOrderViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // A null view model means the edit stays in the view alone.
            if (viewModelJavaLangObjectNull) {


                viewModelGoodsName = viewModel.getGoodsName();

                viewModelGoodsNameJavaLangObjectNull = (viewModelGoodsName) != (null);
                if (viewModelGoodsNameJavaLangObjectNull) {




                    // Fires registration slot 2, so flag 0x4 is set and the next-step button is
                    // re-evaluated with the new name.
                    viewModelGoodsName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for mboundView2 and viewModel.goodsPrice.
     */
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.goodsPrice.get()
            //         is viewModel.goodsPrice.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel.goodsPrice != null
            boolean viewModelGoodsPriceJavaLangObjectNull = false;
            // viewModel.goodsPrice
            android.databinding.ObservableField<java.lang.String> viewModelGoodsPrice = null;
            // viewModel
            PublishOrderViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGoodsPrice = viewModel.getGoodsPrice();

                viewModelGoodsPriceJavaLangObjectNull = (viewModelGoodsPrice) != (null);
                if (viewModelGoodsPriceJavaLangObjectNull) {




                    // Fires registration slot 3 and flag 0x8.
                    viewModelGoodsPrice.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for mboundView4 and viewModel.goodsVolume.
     */
    private android.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.goodsVolume.get()
            //         is viewModel.goodsVolume.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel.goodsVolume != null
            boolean viewModelGoodsVolumeJavaLangObjectNull = false;
            // viewModel.goodsVolume
            android.databinding.ObservableField<java.lang.String> viewModelGoodsVolume = null;
            // viewModel
            PublishOrderViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGoodsVolume = viewModel.getGoodsVolume();

                viewModelGoodsVolumeJavaLangObjectNull = (viewModelGoodsVolume) != (null);
                if (viewModelGoodsVolumeJavaLangObjectNull) {




                    // Fires registration slot 1 and flag 0x2.
                    viewModelGoodsVolume.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for mboundView5 and viewModel.receiverName.
     */
    private android.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.receiverName.get()
            //         is viewModel.receiverName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel
            PublishOrderViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.receiverName != null
            boolean viewModelReceiverNameJavaLangObjectNull = false;
            // viewModel.receiverName
            android.databinding.ObservableField<java.lang.String> viewModelReceiverName = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelReceiverName = viewModel.getReceiverName();

                viewModelReceiverNameJavaLangObjectNull = (viewModelReceiverName) != (null);
                if (viewModelReceiverNameJavaLangObjectNull) {




                    // Fires registration slot 6 and flag 0x40.
                    viewModelReceiverName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for mboundView6 and viewModel.receiverPhone.
     */
    private android.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.receiverPhone.get()
            //         is viewModel.receiverPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // viewModel
            PublishOrderViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.receiverPhone
            android.databinding.ObservableField<java.lang.String> viewModelReceiverPhone = null;
            // viewModel.receiverPhone != null
            boolean viewModelReceiverPhoneJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelReceiverPhone = viewModel.getReceiverPhone();

                viewModelReceiverPhoneJavaLangObjectNull = (viewModelReceiverPhone) != (null);
                if (viewModelReceiverPhoneJavaLangObjectNull) {




                    // Fires registration slot 7 and flag 0x80.
                    viewModelReceiverPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragPublishOrderForInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the number of observable slots this binding can hold, the local ids 0 to 7 used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 8);
        // mapBindings walks the root view and fills 18 slots. Tagged views land in 0 to 9 by their
        // tag index, and id-mapped views land in 10 to 17 through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.btnAddGoodsPicture = (android.widget.TextView) bindings[8];
        // Clears the binding tag mapBindings used to find this view, which leaves the tag free for
        // other use. Views found through sViewsWithIds, such as btnPreStep, skip this step.
        this.btnAddGoodsPicture.setTag(null);
        this.btnNextStep = (android.widget.Button) bindings[9];
        this.btnNextStep.setTag(null);
        this.btnPreStep = (android.widget.Button) bindings[17];
        this.btnSelectLoadingWay = (android.widget.TextView) bindings[7];
        this.btnSelectLoadingWay.setTag(null);
        this.etGoodsWeight = (android.widget.EditText) bindings[3];
        this.etGoodsWeight.setTag(null);
        this.layoutBottom = (android.widget.LinearLayout) bindings[16];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.textGoodsName = (android.widget.TextView) bindings[10];
        this.textGoodsVolume = (android.widget.TextView) bindings[14];
        this.textGoodsWeight = (android.widget.TextView) bindings[12];
        this.textPriceUnit = (android.widget.TextView) bindings[11];
        this.textVolumeUnit = (android.widget.TextView) bindings[15];
        this.textWeightUnit = (android.widget.TextView) bindings[13];
        // Attaches this binding to the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Schedules the first full pass. Watchers are attached and all text is written then, not
        // here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones value with flag 0x200,
                // the full-refresh bit. Every mask in executeBindings includes 0x200, and the
                // text-watcher block runs only on that bit.
                mDirtyFlags = 0x200L;
        }
        // The rebind is deferred, so several invalidations before it runs collapse into one
        // executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, since it has no included child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the only variable id accepted, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false so the caller knows the variable was
        // not applied.
        if (5 == variableId) {
            setViewModel((PublishOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PublishOrderViewModel ViewModel) {
        // Written outside the lock. The listeners and executeBindings each copy it into a local
        // before use, and null is allowed, which unbinds every field.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in flag 0x100. Every text and enable mask in executeBindings includes 0x100, so
            // swapping the view model rewrites all eight views and moves the eight registrations
            // to the new model's fields. The watcher block, keyed on 0x200 alone, does not run
            // again.
            mDirtyFlags |= 0x100L;
        }
        // Lets anything observing this binding see that variable 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public PublishOrderViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is
        // goodsPictureAmountText, 1 to 7 are the other fields in registration order. The cast
        // holds because only ObservableField<String> values are registered.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGoodsPictureAmountText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGoodsVolume((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGoodsName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelGoodsPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelGoodsWeight((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelLoadingAndUnLoadingWayText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelReceiverName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelReceiverPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot returns false, which asks for no rebind.
        return false;
    }
    private boolean onChangeViewModelGoodsPictureAmountText(android.databinding.ObservableField<java.lang.String> ViewModelGoodsPictureAmountText, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableField reports from set. Returning true
        // makes the base class schedule a rebind for the bit just set; any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x2 falls inside mask 0x3fe, so a volume change reloads all seven form fields and the
     * button state, but only mboundView4's text is rewritten, under mask 0x302.
     */
    private boolean onChangeViewModelGoodsVolume(android.databinding.ObservableField<java.lang.String> ViewModelGoodsVolume, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x4 drives mboundView1's text through mask 0x304, and through 0x3fe the button state.
     */
    private boolean onChangeViewModelGoodsName(android.databinding.ObservableField<java.lang.String> ViewModelGoodsName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x8 drives mboundView2 through mask 0x308, plus the button state.
     */
    private boolean onChangeViewModelGoodsPrice(android.databinding.ObservableField<java.lang.String> ViewModelGoodsPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x10 drives etGoodsWeight through mask 0x310, plus the button state.
     */
    private boolean onChangeViewModelGoodsWeight(android.databinding.ObservableField<java.lang.String> ViewModelGoodsWeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x20 drives btnSelectLoadingWay through mask 0x320, plus the button state, since the
     * loading way text is one of the seven inputs to setBtnEnableForPublishInfo.
     */
    private boolean onChangeViewModelLoadingAndUnLoadingWayText(android.databinding.ObservableField<java.lang.String> ViewModelLoadingAndUnLoadingWayText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x40 drives mboundView5 through mask 0x340, plus the button state.
     */
    private boolean onChangeViewModelReceiverName(android.databinding.ObservableField<java.lang.String> ViewModelReceiverName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x80 drives mboundView6 through mask 0x380, plus the button state.
     */
    private boolean onChangeViewModelReceiverPhone(android.databinding.ObservableField<java.lang.String> ViewModelReceiverPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives while this
        // method runs sets fresh bits and schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.receiverName
        android.databinding.ObservableField<java.lang.String> viewModelReceiverName = null;
        // viewModel.receiverName.get()
        java.lang.String viewModelReceiverNameGet = null;
        // viewModel.goodsName.get()
        java.lang.String viewModelGoodsNameGet = null;
        // viewModel.goodsWeight
        android.databinding.ObservableField<java.lang.String> viewModelGoodsWeight = null;
        // viewModel.receiverPhone
        android.databinding.ObservableField<java.lang.String> viewModelReceiverPhone = null;
        // viewModel.setBtnEnableForPublishInfo(...)
        boolean viewModelBtnStepEnabled = false;
        // viewModel.loadingAndUnLoadingWayText
        android.databinding.ObservableField<java.lang.String> viewModelLoadingAndUnLoadingWayText = null;
        // viewModel.receiverPhone.get()
        java.lang.String viewModelReceiverPhoneGet = null;
        // viewModel.goodsWeight.get()
        java.lang.String viewModelGoodsWeightGet = null;
        // viewModel.loadingAndUnLoadingWayText.get()
        java.lang.String viewModelLoadingAndUnLoadingWayTextGet = null;
        // viewModel
        PublishOrderViewModel viewModel = mViewModel;
        // viewModel.goodsVolume
        android.databinding.ObservableField<java.lang.String> viewModelGoodsVolume = null;
        // viewModel.goodsPrice
        android.databinding.ObservableField<java.lang.String> viewModelGoodsPrice = null;
        // viewModel.goodsName
        android.databinding.ObservableField<java.lang.String> viewModelGoodsName = null;
        // viewModel.goodsPrice.get()
        java.lang.String viewModelGoodsPriceGet = null;
        // viewModel.goodsPictureAmountText
        android.databinding.ObservableField<java.lang.String> viewModelGoodsPictureAmountText = null;
        // viewModel.goodsVolume.get()
        java.lang.String viewModelGoodsVolumeGet = null;
        // viewModel.goodsPictureAmountText.get()
        java.lang.String viewModelGoodsPictureAmountTextGet = null;

        // 0x3ff covers all ten flags; with none set, no field is read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is flag 0, the view model bit and the full-refresh bit. The picture-count text
            // is independent of the form, so it reloads alone.
            if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    viewModelGoodsPictureAmountText = viewModel.getGoodsPictureAmountText();
                }
                // Called even when the field is null. Passing null drops the old observer for slot
                // 0, so a replaced view model stops triggering this binding.
                updateRegistration(0, viewModelGoodsPictureAmountText);

                if (viewModelGoodsPictureAmountText != null) {
                    viewModelGoodsPictureAmountTextGet = viewModelGoodsPictureAmountText.get();
                }
            }
            // 0x3fe is every bit except flag 0. Since the button's state depends on all seven
            // fields, a change to any one reloads all seven. For example, a new receiverPhone sets
            // 0x80, which passes this test, so all seven values are read and the button is
            // recomputed. Only mboundView6's text is then rewritten, because only mask 0x380 also
            // matches.
            if ((dirtyFlags & 0x3feL) != 0) {

                if (viewModel != null) {
                    viewModelGoodsVolume = viewModel.getGoodsVolume();
                    viewModelGoodsName = viewModel.getGoodsName();
                    viewModelGoodsPrice = viewModel.getGoodsPrice();
                    viewModelGoodsWeight = viewModel.getGoodsWeight();
                    viewModelLoadingAndUnLoadingWayText = viewModel.getLoadingAndUnLoadingWayText();
                    viewModelReceiverName = viewModel.getReceiverName();
                    viewModelReceiverPhone = viewModel.getReceiverPhone();
                }
                // Slots 1 to 7 must match the cases in onFieldChange. Re-registering the same
                // field each pass is how the observer stays attached after a view model swap.
                updateRegistration(1, viewModelGoodsVolume);
                updateRegistration(2, viewModelGoodsName);
                updateRegistration(3, viewModelGoodsPrice);
                updateRegistration(4, viewModelGoodsWeight);
                updateRegistration(5, viewModelLoadingAndUnLoadingWayText);
                updateRegistration(6, viewModelReceiverName);
                updateRegistration(7, viewModelReceiverPhone);

                // A null field leaves its Get value null, which then goes to setText and to the
                // button check.
                if (viewModelGoodsVolume != null) {
                    viewModelGoodsVolumeGet = viewModelGoodsVolume.get();
                }
                if (viewModelGoodsName != null) {
                    viewModelGoodsNameGet = viewModelGoodsName.get();
                }
                if (viewModelGoodsPrice != null) {
                    viewModelGoodsPriceGet = viewModelGoodsPrice.get();
                }
                if (viewModelGoodsWeight != null) {
                    viewModelGoodsWeightGet = viewModelGoodsWeight.get();
                }
                if (viewModelLoadingAndUnLoadingWayText != null) {
                    viewModelLoadingAndUnLoadingWayTextGet = viewModelLoadingAndUnLoadingWayText.get();
                }
                if (viewModelReceiverName != null) {
                    viewModelReceiverNameGet = viewModelReceiverName.get();
                }
                if (viewModelReceiverPhone != null) {
                    viewModelReceiverPhoneGet = viewModelReceiverPhone.get();
                }

                // With no view model, viewModelBtnStepEnabled keeps its default false, so the
                // next-step button is disabled.
                if (viewModel != null) {
                    viewModelBtnStepEnabled = viewModel.setBtnEnableForPublishInfo(viewModelGoodsNameGet, viewModelGoodsPriceGet, viewModelGoodsWeightGet, viewModelGoodsVolumeGet, viewModelReceiverNameGet, viewModelReceiverPhoneGet, viewModelLoadingAndUnLoadingWayTextGet);
                }
            }
        }

        // View writes happen after all reads, each gated on its own field bit plus the view model
        // and full-refresh bits.
        if ((dirtyFlags & 0x301L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnAddGoodsPicture, viewModelGoodsPictureAmountTextGet);
        }
        if ((dirtyFlags & 0x3feL) != 0) {

            // Runs whenever any form field changed, using the value computed above.
            this.btnNextStep.setEnabled(viewModelBtnStepEnabled);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnSelectLoadingWay, viewModelLoadingAndUnLoadingWayTextGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etGoodsWeight, viewModelGoodsWeightGet);
        }
        // Only on the full-refresh bit, which invalidateAll sets from the constructor. The
        // watchers are attached once and read mViewModel at call time, so they follow a later
        // setViewModel without being reattached.
        if ((dirtyFlags & 0x200L) != 0) {

            // Only the after-change inverse listener is supplied; the before, on and after text
            // callbacks are passed as null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etGoodsWeight, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etGoodsWeightandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
        }
        // mboundView1 takes goodsName under flag 0x4.
        if ((dirtyFlags & 0x304L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelGoodsNameGet);
        }
        // mboundView2 takes goodsPrice under flag 0x8.
        if ((dirtyFlags & 0x308L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGoodsPriceGet);
        }
        // mboundView4 takes goodsVolume under flag 0x2.
        if ((dirtyFlags & 0x302L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelGoodsVolumeGet);
        }
        // mboundView5 takes receiverName under flag 0x40.
        if ((dirtyFlags & 0x340L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelReceiverNameGet);
        }
        // mboundView6 takes receiverPhone under flag 0x80.
        if ((dirtyFlags & 0x380L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelReceiverPhoneGet);
        }
    }

    @NonNull
    public static FragPublishOrderForInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragPublishOrderForInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this class for its root, honouring root
        // and attachToRoot.
        return DataBindingUtil.<FragPublishOrderForInfoBinding>inflate(inflater, R.layout.frag_publish_order_for_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragPublishOrderForInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout params from a container are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragPublishOrderForInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and sends the view through bind, which checks its tag.
        return bind(inflater.inflate(R.layout.frag_publish_order_for_info, null, false), bindingComponent);
    }
    @NonNull
    public static FragPublishOrderForInfoBinding bind(@NonNull View view) {
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragPublishOrderForInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. A view from any other layout fails here
        // with a RuntimeException that shows the tag it actually had.
        if (!"layout/frag_publish_order_for_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and requests the first full binding pass.
        return new FragPublishOrderForInfoBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.goodsPictureAmountText
        flag 1 (0x2L): viewModel.goodsVolume
        flag 2 (0x4L): viewModel.goodsName
        flag 3 (0x8L): viewModel.goodsPrice
        flag 4 (0x10L): viewModel.goodsWeight
        flag 5 (0x20L): viewModel.loadingAndUnLoadingWayText
        flag 6 (0x40L): viewModel.receiverName
        flag 7 (0x80L): viewModel.receiverPhone
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
