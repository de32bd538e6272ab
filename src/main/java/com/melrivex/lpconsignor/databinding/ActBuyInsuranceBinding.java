/*
 * Connects the views of the act_buy_insurance layout to an InsuranceViewModel in both directions.
 * The constructor locates all 29 views once. After that, setViewModel, invalidateAll and the
 * observable callbacks routed through onFieldChange only set bits in the shared mDirtyFlags word
 * and request a rebind. executeBindings later takes and clears those bits under the object lock,
 * reads only the view model fields the bits call for, and asks the view model for derived values
 * such as the buy-button state, the price text and which sections are visible, then writes them
 * into the views. Edits to the price field flow back into the view model's goodsPrice through an
 * inverse listener, and the included top bar receives the same view model and is rebound in the
 * same pass.
 */
package com.melrivex.lpconsignor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.melrivex.lpconsignor.R;

/**
 * Each bit of mDirtyFlags marks one source of change. Bits 0 to 20 match the local observable ids
 * used by onFieldChange and updateRegistration, with bit = 1 << id. Bit 21 (0x200000) means a new
 * view model was set and bit 22 (0x400000) means a full invalidation. For example, a change to
 * goodsPrice, registered as id 6, sets 1 << 6 = 0x40.
 */
public class ActBuyInsuranceBinding extends android.databinding.ViewDataBinding  {

    /**
     * Describes 29 binding slots, one per entry of the array that mapBindings returns. The root at
     * index 0 includes the inc_top_bar layout, whose binding is stored at index 16.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression are mapped to array slots 17 to 28. The
     * constructor reads them from those slots and leaves their tags alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, 
            new String[] {"inc_top_bar"},
            new int[] {16},
            new int[] {com.melrivex.lpconsignor.R.layout.inc_top_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_ins_banner, 17);
        sViewsWithIds.put(R.id.text_goods_price, 18);
        sViewsWithIds.put(R.id.text_price_unit, 19);
        sViewsWithIds.put(R.id.cb_agreement1, 20);
        sViewsWithIds.put(R.id.btn_agreement1, 21);
        sViewsWithIds.put(R.id.cb_agreement2, 22);
        sViewsWithIds.put(R.id.btn_agreement2, 23);
        sViewsWithIds.put(R.id.cb_agreement3, 24);
        sViewsWithIds.put(R.id.btn_agreement3, 25);
        sViewsWithIds.put(R.id.layout_bottom, 26);
        sViewsWithIds.put(R.id.text, 27);
        sViewsWithIds.put(R.id.text_yuan_unit, 28);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout btnAgreement1;
    @NonNull
    public final android.widget.LinearLayout btnAgreement2;
    @NonNull
    public final android.widget.LinearLayout btnAgreement3;
    @NonNull
    public final android.widget.Button btnConfirmBuy;
    @NonNull
    public final android.widget.TextView btnSelectGoodsCategory;
    @NonNull
    public final android.widget.TextView btnSelectInsLining;
    @NonNull
    public final android.widget.TextView btnSelectInsPacking;
    @NonNull
    public final android.widget.TextView btnSelectInsType;
    @NonNull
    public final android.widget.TextView btnSelectRoute;
    @NonNull
    public final android.widget.TextView btnSelectVehicleType;
    @NonNull
    public final android.widget.CheckBox cbAgreement1;
    @NonNull
    public final android.widget.CheckBox cbAgreement2;
    @NonNull
    public final android.widget.CheckBox cbAgreement3;
    @NonNull
    public final android.widget.EditText etGoodsPrice;
    /**
     * Although marked nullable, invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings all dereference it directly. They rely on the constructor having found the
     * include at index 16.
     */
    @Nullable
    public final com.melrivex.lpconsignor.databinding.IncTopBarBinding incTopBar;
    @NonNull
    public final android.widget.ImageView ivInsBanner;
    @NonNull
    public final android.support.constraint.ConstraintLayout layoutBottom;
    /**
     * Views that carry bindings but have no id are kept private and named by their array index.
     * Index 0 is the root; 4, 9 and 11 are containers whose visibility is bound; 10, 12 and 13
     * show the agreement texts.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView9;
    /**
     * text, textGoodsPrice, textPriceUnit and textYuanUnit are exposed only through their ids, and
     * nothing in this class writes to them.
     */
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView textGoodsPrice;
    @NonNull
    public final TextView textPriceUnit;
    @NonNull
    public final TextView textYuanUnit;
    @NonNull
    public final android.widget.TextView tvInsPrice;
    /**
     * Two-way link for the price field. It reads the current text as a String and stores it in
     * viewModel.goodsPrice only when both the view model and its goodsPrice field are non-null;
     * otherwise the edit is dropped. A set() that notifies comes back through onFieldChange as id
     * 6, which marks 0x40 so the price and the button state are recomputed.
     */
    private android.databinding.InverseBindingListener etGoodsPriceandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.goodsPrice.get()
            //         is viewModel.goodsPrice.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etGoodsPrice);
            // localize variables for thread safety
            // viewModel
            com.melrivex.lpconsignor.function.insurance.mvvm.InsuranceViewModel viewModel = mViewModel;
            // viewModel.goodsPrice
            android.databinding.ObservableField<java.lang.String> viewModelGoodsPrice = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.goodsPrice != null
            boolean viewModelGoodsPriceJavaLangObjectNull = false;



            // mViewModel is copied into a local first, so the null check and the write act on the
            // same object even if setViewModel runs in between.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGoodsPrice = viewModel.getGoodsPrice();

                viewModelGoodsPriceJavaLangObjectNull = (viewModelGoodsPrice) != (null);
                if (viewModelGoodsPriceJavaLangObjectNull) {




                    viewModelGoodsPrice.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // variables
    @Nullable
    private com.melrivex.lpconsignor.function.insurance.mvvm.InsuranceViewModel mViewModel;

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x400000
     * before any pass runs. Every write to it is made under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * The 21 passed to super is the number of local observable slots, ids 0 to 20 as dispatched in
     * onFieldChange. mapBindings walks the root and fills a 29-entry array using sIncludes and
     * sViewsWithIds.
     */
    public ActBuyInsuranceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 21);
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.btnAgreement1 = (android.widget.LinearLayout) bindings[21];
        this.btnAgreement2 = (android.widget.LinearLayout) bindings[23];
        this.btnAgreement3 = (android.widget.LinearLayout) bindings[25];
        this.btnConfirmBuy = (android.widget.Button) bindings[15];
        // Views with binding expressions are found by tag during mapBindings. Each tag is reset to
        // null once the view is stored in its field; the same applies to each setTag(null) below.
        this.btnConfirmBuy.setTag(null);
        this.btnSelectGoodsCategory = (android.widget.TextView) bindings[6];
        this.btnSelectGoodsCategory.setTag(null);
        this.btnSelectInsLining = (android.widget.TextView) bindings[5];
        this.btnSelectInsLining.setTag(null);
        this.btnSelectInsPacking = (android.widget.TextView) bindings[3];
        this.btnSelectInsPacking.setTag(null);
        this.btnSelectInsType = (android.widget.TextView) bindings[2];
        this.btnSelectInsType.setTag(null);
        this.btnSelectRoute = (android.widget.TextView) bindings[7];
        this.btnSelectRoute.setTag(null);
        this.btnSelectVehicleType = (android.widget.TextView) bindings[8];
        this.btnSelectVehicleType.setTag(null);
        this.cbAgreement1 = (android.widget.CheckBox) bindings[20];
        this.cbAgreement2 = (android.widget.CheckBox) bindings[22];
        this.cbAgreement3 = (android.widget.CheckBox) bindings[24];
        this.etGoodsPrice = (android.widget.EditText) bindings[1];
        this.etGoodsPrice.setTag(null);
        this.incTopBar = (com.melrivex.lpconsignor.databinding.IncTopBarBinding) bindings[16];
        // Registers the top-bar binding as contained in this one. onFieldChange treats local id 17
        // as that binding.
        setContainedBinding(this.incTopBar);
        this.ivInsBanner = (android.widget.ImageView) bindings[17];
        this.layoutBottom = (android.support.constraint.ConstraintLayout) bindings[26];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.support.constraint.ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.support.constraint.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.text = (TextView) bindings[27];
        this.textGoodsPrice = (TextView) bindings[18];
        this.textPriceUnit = (TextView) bindings[19];
        this.textYuanUnit = (TextView) bindings[28];
        this.tvInsPrice = (android.widget.TextView) bindings[14];
        this.tvInsPrice.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from the view later.
        setRootTag(root);
        // Schedules the first full pass. No view shows view model data until executeBindings runs.
        invalidateAll();
    }

    /**
     * Assigns instead of ORing, which leaves only 0x400000. Every write guard in executeBindings
     * includes that bit, so the next pass recomputes and rewrites everything. The included binding
     * is invalidated before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400000L;
        }
        incTopBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when either this binding has any dirty bit set or the included top bar
     * has pending bindings of its own.
     */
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

    /**
     * 5 is the variable id the layout uses for viewModel. Any other id returns false and changes
     * nothing. A value of the wrong type fails with a ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((com.melrivex.lpconsignor.function.insurance.mvvm.InsuranceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Forwards the owner so the included top bar uses the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        incTopBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores the view model outside the lock, then marks bit 0x200000. Null is accepted: the next
     * pass registers null observables and resets the views to the local defaults in
     * executeBindings. notifyPropertyChanged(5) informs listeners on this binding, and
     * requestRebind schedules executeBindings.
     */
    public void setViewModel(@Nullable com.melrivex.lpconsignor.function.insurance.mvvm.InsuranceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public com.melrivex.lpconsignor.function.insurance.mvvm.InsuranceViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Maps a local observable id to its handler. Each cast matches the type registered under that
     * id in executeBindings, and id 17 is the top-bar binding. Any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAgreement2Text((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInsLiningTypeText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelInsPackingTypeText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelInsRouteText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelInsGoodsCategoryText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelInsTypeRatio((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelGoodsPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelInsVehicleTypeRatio((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelAgreement1Text((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsAgreement1((android.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelInsVehicleTypeText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelInsRouteRatio((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelAgreement3Text((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelInsurancePriceValue((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelIsAgreement2((android.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelInsGoodsCategoryRatio((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelInsLiningTypeRatio((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeIncTopBar((com.melrivex.lpconsignor.databinding.IncTopBarBinding) object, fieldId);
            case 18 :
                return onChangeViewModelInsTypeText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelIsAgreement3((android.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeViewModelInsPackingTypeRatio((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows this pattern. Only fieldId 0, which ObservableField and
     * ObservableBoolean report when set() notifies, ORs in the bit 1 << localFieldId and returns
     * true. Here agreement2Text is id 0, so the bit is 0x1. Any other fieldId leaves the flags
     * alone and reports no change.
     */
    private boolean onChangeViewModelAgreement2Text(android.databinding.ObservableField<java.lang.String> ViewModelAgreement2Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInsLiningTypeText(android.databinding.ObservableField<java.lang.String> ViewModelInsLiningTypeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInsPackingTypeText(android.databinding.ObservableField<java.lang.String> ViewModelInsPackingTypeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInsRouteText(android.databinding.ObservableField<java.lang.String> ViewModelInsRouteText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInsGoodsCategoryText(android.databinding.ObservableField<java.lang.String> ViewModelInsGoodsCategoryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInsTypeRatio(android.databinding.ObservableField<java.lang.String> ViewModelInsTypeRatio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 appears in both 0x6c665e and 0x7188e0. A price edit therefore recomputes the
     * buy-button state and the insurance price, and it also rewrites etGoodsPrice through
     * 0x600040.
     */
    private boolean onChangeViewModelGoodsPrice(android.databinding.ObservableField<java.lang.String> ViewModelGoodsPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInsVehicleTypeRatio(android.databinding.ObservableField<java.lang.String> ViewModelInsVehicleTypeRatio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgreement1Text(android.databinding.ObservableField<java.lang.String> ViewModelAgreement1Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * An agreement checkbox state (bit 0x200) affects only the buy-button state, through mask
     * 0x6c665e.
     */
    private boolean onChangeViewModelIsAgreement1(android.databinding.ObservableBoolean ViewModelIsAgreement1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInsVehicleTypeText(android.databinding.ObservableField<java.lang.String> ViewModelInsVehicleTypeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInsRouteRatio(android.databinding.ObservableField<java.lang.String> ViewModelInsRouteRatio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgreement3Text(android.databinding.ObservableField<java.lang.String> ViewModelAgreement3Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInsurancePriceValue(android.databinding.ObservableField<java.lang.String> ViewModelInsurancePriceValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAgreement2(android.databinding.ObservableBoolean ViewModelIsAgreement2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInsGoodsCategoryRatio(android.databinding.ObservableField<java.lang.String> ViewModelInsGoodsCategoryRatio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInsLiningTypeRatio(android.databinding.ObservableField<java.lang.String> ViewModelInsLiningTypeRatio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 is tested by no guard in executeBindings. A top-bar change therefore only causes
     * the final executeBindingsOn(incTopBar) to rebind the include.
     */
    private boolean onChangeIncTopBar(com.melrivex.lpconsignor.databinding.IncTopBarBinding IncTopBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 feeds mask 0x640000, which updates the insurance-type text and the visibility of
     * containers 9 and 11. It also feeds 0x6c665e for the button state.
     */
    private boolean onChangeViewModelInsTypeText(android.databinding.ObservableField<java.lang.String> ViewModelInsTypeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAgreement3(android.databinding.ObservableBoolean ViewModelIsAgreement3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 is one of the six ratio bits in 0x7188e0, so a change here recomputes only the
     * insurance price.
     */
    private boolean onChangeViewModelInsPackingTypeRatio(android.databinding.ObservableField<java.lang.String> ViewModelInsPackingTypeRatio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a change that arrives during this pass sets
     * fresh bits for the next pass instead of being lost. The locals start at null, false and 0,
     * and those values reach the views when there is no view model. For example, visibility 0 is
     * View.VISIBLE, the buy button ends up disabled and the price text is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrivex.lpconsignor.function.insurance.mvvm.InsuranceViewModel viewModel = mViewModel;
        java.lang.String viewModelInsGoodsCategoryTextGet = null;
        java.lang.String viewModelInsLiningTypeTextGet = null;
        java.lang.String viewModelInsPackingTypeTextGet = null;
        java.lang.String viewModelInsTypeTextGet = null;
        java.lang.String viewModelInsRouteTextGet = null;
        java.lang.String viewModelInsVehicleTypeTextGet = null;
        java.lang.String viewModelGoodsPriceGet = null;
        java.lang.String viewModelAgreement1TextGet = null;
        java.lang.String viewModelAgreement2TextGet = null;
        java.lang.String viewModelAgreement3TextGet = null;
        java.lang.String viewModelCaluInsurancePrice = null;
        java.lang.String viewModelInsurancePriceValueGet = null;
        java.lang.String viewModelInsTypeRatioGet = null;
        java.lang.String viewModelInsPackingTypeRatioGet = null;
        java.lang.String viewModelInsLiningTypeRatioGet = null;
        java.lang.String viewModelInsGoodsCategoryRatioGet = null;
        java.lang.String viewModelInsRouteRatioGet = null;
        java.lang.String viewModelInsVehicleTypeRatioGet = null;
        boolean viewModelIsAgreement1Get = false;
        boolean viewModelIsAgreement2Get = false;
        boolean viewModelIsAgreement3Get = false;
        boolean viewModelBuyBtnEnable = false;
        int viewModelShowLiningSelect = 0;
        int viewModelShowAgreementForDaoQiang = 0;
        int viewModelShowAgreementForZongHe = 0;

        // 0x7dffff covers every bit except 0x20000. A change that comes only from the top bar
        // skips all the reads below.
        if ((dirtyFlags & 0x7dffffL) != 0) {

            // Re-reads agreement2Text when bit 0 changed, when a new view model was set
            // (0x200000), or on a full invalidation (0x400000).
            if ((dirtyFlags & 0x600001L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelAgreement2Text = null;
                if (viewModel != null) {
                    // read viewModel.agreement2Text
                    viewModelAgreement2Text = viewModel.getAgreement2Text();
                }
                // Re-registers local id 0 against the current observable, so later set() calls on
                // it reach onFieldChange. When the view model is replaced or is null, the
                // registration follows the new field.
                updateRegistration(0, viewModelAgreement2Text);
                if (viewModelAgreement2Text != null) {
                    // read viewModel.agreement2Text.get()
                    viewModelAgreement2TextGet = viewModelAgreement2Text.get();
                }
            }
            // 0x6c665e covers bits 1, 2, 3, 4, 6, 9, 10, 13, 14, 18 and 19 plus 21 and 22. It
            // includes goodsPrice (bit 6) even though goodsPrice is not read here, because
            // buyBtnEnable below needs all ten values read in this block. For example, a price
            // edit alone (0x40) still re-reads all ten, so the button state is computed from
            // current values.
            if ((dirtyFlags & 0x6c665eL) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelInsLiningTypeText = null;
                android.databinding.ObservableField<java.lang.String> viewModelInsPackingTypeText = null;
                android.databinding.ObservableField<java.lang.String> viewModelInsRouteText = null;
                android.databinding.ObservableField<java.lang.String> viewModelInsGoodsCategoryText = null;
                android.databinding.ObservableBoolean viewModelIsAgreement1 = null;
                android.databinding.ObservableField<java.lang.String> viewModelInsVehicleTypeText = null;
                android.databinding.ObservableField<java.lang.String> viewModelInsurancePriceValue = null;
                android.databinding.ObservableBoolean viewModelIsAgreement2 = null;
                android.databinding.ObservableField<java.lang.String> viewModelInsTypeText = null;
                android.databinding.ObservableBoolean viewModelIsAgreement3 = null;
                if (viewModel != null) {
                    viewModelInsLiningTypeText = viewModel.getInsLiningTypeText();
                    viewModelInsPackingTypeText = viewModel.getInsPackingTypeText();
                    viewModelInsRouteText = viewModel.getInsRouteText();
                    viewModelInsGoodsCategoryText = viewModel.getInsGoodsCategoryText();
                    viewModelIsAgreement1 = viewModel.isAgreement1();
                    viewModelInsVehicleTypeText = viewModel.getInsVehicleTypeText();
                    viewModelInsurancePriceValue = viewModel.getInsurancePriceValue();
                    viewModelIsAgreement2 = viewModel.isAgreement2();
                    viewModelInsTypeText = viewModel.getInsTypeText();
                    viewModelIsAgreement3 = viewModel.isAgreement3();
                }
                // These ids must match the switch in onFieldChange and the handler bits (1 << id).
                // Changing one means changing all three.
                updateRegistration(1, viewModelInsLiningTypeText);
                updateRegistration(2, viewModelInsPackingTypeText);
                updateRegistration(3, viewModelInsRouteText);
                updateRegistration(4, viewModelInsGoodsCategoryText);
                updateRegistration(9, viewModelIsAgreement1);
                updateRegistration(10, viewModelInsVehicleTypeText);
                updateRegistration(13, viewModelInsurancePriceValue);
                updateRegistration(14, viewModelIsAgreement2);
                updateRegistration(18, viewModelInsTypeText);
                updateRegistration(19, viewModelIsAgreement3);
                if (viewModelInsLiningTypeText != null) {
                    viewModelInsLiningTypeTextGet = viewModelInsLiningTypeText.get();
                }
                if (viewModelInsPackingTypeText != null) {
                    viewModelInsPackingTypeTextGet = viewModelInsPackingTypeText.get();
                }
                if (viewModelInsRouteText != null) {
                    viewModelInsRouteTextGet = viewModelInsRouteText.get();
                }
                if (viewModelInsGoodsCategoryText != null) {
                    viewModelInsGoodsCategoryTextGet = viewModelInsGoodsCategoryText.get();
                }
                if (viewModelIsAgreement1 != null) {
                    viewModelIsAgreement1Get = viewModelIsAgreement1.get();
                }
                if (viewModelInsVehicleTypeText != null) {
                    viewModelInsVehicleTypeTextGet = viewModelInsVehicleTypeText.get();
                }
                if (viewModelInsurancePriceValue != null) {
                    viewModelInsurancePriceValueGet = viewModelInsurancePriceValue.get();
                }
                if (viewModelIsAgreement2 != null) {
                    viewModelIsAgreement2Get = viewModelIsAgreement2.get();
                }
                if (viewModelInsTypeText != null) {
                    viewModelInsTypeTextGet = viewModelInsTypeText.get();
                }
                if (viewModelIsAgreement3 != null) {
                    viewModelIsAgreement3Get = viewModelIsAgreement3.get();
                }
                // This guard is narrower than the block's. showLiningSelect is recomputed only
                // when the packing text (0x4) changed, a view model was set, or on full
                // invalidation. The write step uses the same mask 0x600004, so the default 0 is
                // never written by another trigger; keep the two masks equal.
                if ((dirtyFlags & 0x600004L) != 0 && viewModel != null) {
                    // read viewModel.showLiningSelect(viewModel.insPackingTypeText.get())
                    viewModelShowLiningSelect = viewModel.showLiningSelect(viewModelInsPackingTypeTextGet);
                }
                // Both visibilities depend only on the insurance-type text (0x40000). They share
                // the mask 0x640000 with the write step that applies them to containers 11 and 9.
                if ((dirtyFlags & 0x640000L) != 0 && viewModel != null) {
                    // read viewModel.showAgreementForZongHe(viewModel.insTypeText.get())
                    viewModelShowAgreementForZongHe = viewModel.showAgreementForZongHe(viewModelInsTypeTextGet);
                    // read viewModel.showAgreementForDaoQiang(viewModel.insTypeText.get())
                    viewModelShowAgreementForDaoQiang = viewModel.showAgreementForDaoQiang(viewModelInsTypeTextGet);
                }
            }
            // 0x7188e0 covers the six ratio bits 5, 7, 11, 15, 16 and 20, goodsPrice (6), plus 21
            // and 22. It reads the six ratio strings that caluInsurancePrice needs.
            if ((dirtyFlags & 0x7188e0L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelInsTypeRatio = null;
                android.databinding.ObservableField<java.lang.String> viewModelInsVehicleTypeRatio = null;
                android.databinding.ObservableField<java.lang.String> viewModelInsRouteRatio = null;
                android.databinding.ObservableField<java.lang.String> viewModelInsGoodsCategoryRatio = null;
                android.databinding.ObservableField<java.lang.String> viewModelInsLiningTypeRatio = null;
                android.databinding.ObservableField<java.lang.String> viewModelInsPackingTypeRatio = null;
                if (viewModel != null) {
                    viewModelInsTypeRatio = viewModel.getInsTypeRatio();
                    viewModelInsVehicleTypeRatio = viewModel.getInsVehicleTypeRatio();
                    viewModelInsRouteRatio = viewModel.getInsRouteRatio();
                    viewModelInsGoodsCategoryRatio = viewModel.getInsGoodsCategoryRatio();
                    viewModelInsLiningTypeRatio = viewModel.getInsLiningTypeRatio();
                    viewModelInsPackingTypeRatio = viewModel.getInsPackingTypeRatio();
                }
                updateRegistration(5, viewModelInsTypeRatio);
                updateRegistration(7, viewModelInsVehicleTypeRatio);
                updateRegistration(11, viewModelInsRouteRatio);
                updateRegistration(15, viewModelInsGoodsCategoryRatio);
                updateRegistration(16, viewModelInsLiningTypeRatio);
                updateRegistration(20, viewModelInsPackingTypeRatio);
                if (viewModelInsTypeRatio != null) {
                    viewModelInsTypeRatioGet = viewModelInsTypeRatio.get();
                }
                if (viewModelInsVehicleTypeRatio != null) {
                    viewModelInsVehicleTypeRatioGet = viewModelInsVehicleTypeRatio.get();
                }
                if (viewModelInsRouteRatio != null) {
                    viewModelInsRouteRatioGet = viewModelInsRouteRatio.get();
                }
                if (viewModelInsGoodsCategoryRatio != null) {
                    viewModelInsGoodsCategoryRatioGet = viewModelInsGoodsCategoryRatio.get();
                }
                if (viewModelInsLiningTypeRatio != null) {
                    viewModelInsLiningTypeRatioGet = viewModelInsLiningTypeRatio.get();
                }
                if (viewModelInsPackingTypeRatio != null) {
                    viewModelInsPackingTypeRatioGet = viewModelInsPackingTypeRatio.get();
                }
            }
            // 0x7deefe is the union of 0x6c665e and 0x7188e0. goodsPrice is read whenever either
            // derived value below must be recomputed.
            if ((dirtyFlags & 0x7deefeL) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelGoodsPrice = null;
                if (viewModel != null) {
                    // read viewModel.goodsPrice
                    viewModelGoodsPrice = viewModel.getGoodsPrice();
                }
                updateRegistration(6, viewModelGoodsPrice);
                if (viewModelGoodsPrice != null) {
                    // read viewModel.goodsPrice.get()
                    viewModelGoodsPriceGet = viewModelGoodsPrice.get();
                }
                // Passes the eleven current values to the view model in this fixed order. The
                // result stays false when there is no view model.
                if ((dirtyFlags & 0x6c665eL) != 0 && viewModel != null) {
                    // read viewModel.buyBtnEnable(viewModel.goodsPrice.get(),viewModel.insTypeText.get(),viewModel.insPackingTypeText.get(),viewModel.insLiningTypeText.get(),viewModel.insGoodsCategoryText.get(),viewModel.insRouteText.get(),viewModel.insVehicleTypeText.get(),viewModel.isAgreement1.get(),viewModel.isAgreement2.get(),viewModel.isAgreement3.get(),viewModel.insurancePriceValue.get())
                    viewModelBuyBtnEnable = viewModel.buyBtnEnable(viewModelGoodsPriceGet, viewModelInsTypeTextGet, viewModelInsPackingTypeTextGet, viewModelInsLiningTypeTextGet, viewModelInsGoodsCategoryTextGet, viewModelInsRouteTextGet, viewModelInsVehicleTypeTextGet, viewModelIsAgreement1Get, viewModelIsAgreement2Get, viewModelIsAgreement3Get, viewModelInsurancePriceValueGet);
                }
                // Passes the price and the six ratios as strings. The result becomes tvInsPrice's
                // text and stays null when there is no view model.
                if ((dirtyFlags & 0x7188e0L) != 0 && viewModel != null) {
                    // read viewModel.caluInsurancePrice(viewModel.goodsPrice,viewModel.insTypeRatio,viewModel.insPackingTypeRatio,viewModel.insLiningTypeRatio,viewModel.insGoodsCategoryRatio,viewModel.insRouteRatio,viewModel.insVehicleTypeRatio)
                    viewModelCaluInsurancePrice = viewModel.caluInsurancePrice(viewModelGoodsPriceGet, viewModelInsTypeRatioGet, viewModelInsPackingTypeRatioGet, viewModelInsLiningTypeRatioGet, viewModelInsGoodsCategoryRatioGet, viewModelInsRouteRatioGet, viewModelInsVehicleTypeRatioGet);
                }
            }
            // Agreement 1 text depends on bit 8 only, besides the view model and full-invalidation
            // bits.
            if ((dirtyFlags & 0x600100L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelAgreement1Text = null;
                if (viewModel != null) {
                    // read viewModel.agreement1Text
                    viewModelAgreement1Text = viewModel.getAgreement1Text();
                }
                updateRegistration(8, viewModelAgreement1Text);
                if (viewModelAgreement1Text != null) {
                    // read viewModel.agreement1Text.get()
                    viewModelAgreement1TextGet = viewModelAgreement1Text.get();
                }
            }
            // Agreement 3 text depends on bit 12 only, besides the view model and
            // full-invalidation bits.
            if ((dirtyFlags & 0x601000L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelAgreement3Text = null;
                if (viewModel != null) {
                    // read viewModel.agreement3Text
                    viewModelAgreement3Text = viewModel.getAgreement3Text();
                }
                updateRegistration(12, viewModelAgreement3Text);
                if (viewModelAgreement3Text != null) {
                    // read viewModel.agreement3Text.get()
                    viewModelAgreement3TextGet = viewModelAgreement3Text.get();
                }
            }
        }
        // From here on each view is written only when a bit that affects it is set. Each mask
        // equals the one that computed the value, so no stale default is written.
        if ((dirtyFlags & 0x6c665eL) != 0) {
            this.btnConfirmBuy.setEnabled(viewModelBuyBtnEnable);
        }
        if ((dirtyFlags & 0x600010L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnSelectGoodsCategory, viewModelInsGoodsCategoryTextGet);
        }
        if ((dirtyFlags & 0x600002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnSelectInsLining, viewModelInsLiningTypeTextGet);
        }
        // The packing text and the lining container's visibility share a trigger, because
        // showLiningSelect is derived from that text.
        if ((dirtyFlags & 0x600004L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnSelectInsPacking, viewModelInsPackingTypeTextGet);
            this.mboundView4.setVisibility(viewModelShowLiningSelect);
        }
        // Setting the insurance-type text also toggles the two agreement containers, whose
        // visibilities were derived from it above.
        if ((dirtyFlags & 0x640000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnSelectInsType, viewModelInsTypeTextGet);
            this.mboundView11.setVisibility(viewModelShowAgreementForDaoQiang);
            this.mboundView9.setVisibility(viewModelShowAgreementForZongHe);
        }
        if ((dirtyFlags & 0x600008L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnSelectRoute, viewModelInsRouteTextGet);
        }
        if ((dirtyFlags & 0x600400L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnSelectVehicleType, viewModelInsVehicleTypeTextGet);
        }
        // Writes goodsPrice into the edit field. A value set through the inverse listener returns
        // here on the next pass.
        if ((dirtyFlags & 0x600040L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etGoodsPrice, viewModelGoodsPriceGet);
        }
        // Runs only on a full invalidation, from the constructor or invalidateAll. A new view
        // model alone (0x200000) does not reinstall the watcher; the listener reads mViewModel at
        // call time, so it follows view model changes anyway.
        if ((dirtyFlags & 0x400000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etGoodsPrice, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etGoodsPriceandroidTextAttrChanged);
        }
        // The top bar receives the view model only when it changed or on a full invalidation.
        if ((dirtyFlags & 0x600000L) != 0) {
            this.incTopBar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x600100L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelAgreement1TextGet);
        }
        if ((dirtyFlags & 0x600001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelAgreement2TextGet);
        }
        if ((dirtyFlags & 0x601000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelAgreement3TextGet);
        }
        // Uses the same mask that computed viewModelCaluInsurancePrice, so the price text is
        // replaced only alongside a recomputation.
        if ((dirtyFlags & 0x7188e0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvInsPrice, viewModelCaluInsurancePrice);
        }
        // Rebinds the included top bar in the same pass. This also covers changes that set only
        // bit 0x20000.
        executeBindingsOn(incTopBar);
    }
    /**
     * Uses the default binding component, optionally attaching the inflated layout to root.
     */
    @NonNull
    public static ActBuyInsuranceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActBuyInsuranceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates act_buy_insurance through DataBindingUtil and returns the binding it creates
        // for that layout.
        return (ActBuyInsuranceBinding)android.databinding.DataBindingUtil.<ActBuyInsuranceBinding>inflate(inflater, com.melrivex.lpconsignor.R.layout.act_buy_insurance, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActBuyInsuranceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and does not attach, then binds the result. The root therefore gets
     * no layout params from a parent.
     */
    @NonNull
    public static ActBuyInsuranceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.melrivex.lpconsignor.R.layout.act_buy_insurance, null, false), bindingComponent);
    }
    @NonNull
    public static ActBuyInsuranceBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a root view whose tag equals "layout/act_buy_insurance_0". Any other view,
     * including one whose tag is null, fails with a RuntimeException that shows the tag it found.
     */
    @NonNull
    public static ActBuyInsuranceBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/act_buy_insurance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActBuyInsuranceBinding(bindingComponent, view);
    }
}
