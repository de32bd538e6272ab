/*
 * Binds the order details screen layout to an OrderViewModel, exposing each view as a field and
 * handing the view model to the included top bar binding. The constructor walks the inflated
 * hierarchy once with mapBindings into a 42-slot array, then casts each slot to its field. Setting
 * the view model, calling invalidateAll or a change reported by the top bar sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits under the
 * object lock, and forwards the view model only when bit 2 or bit 4 was set. The static inflate
 * and bind methods build instances.
 */
package com.melrivex.lpconsignor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.order.mvvm.OrderViewModel;

public class ActOrderDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnBuyInsurance;
    @NonNull
    public final TextView btnCallDriverForLayoutBottom;
    @NonNull
    public final TextView btnCallInsurance;
    @NonNull
    public final TextView btnCancelOrder;
    @NonNull
    public final TextView btnComplain;
    @NonNull
    public final TextView btnComplained;
    @NonNull
    public final TextView btnConfirmGetGoods;
    @NonNull
    public final TextView btnDriverLocation;
    @NonNull
    public final TextView btnGoodsPictureLoading;
    @NonNull
    public final TextView btnGoodsPictureUnloading;
    @NonNull
    public final TextView btnInputPrice;
    @NonNull
    public final TextView btnOrderAgain;
    @NonNull
    public final TextView btnOrderAgreement;
    @NonNull
    public final TextView btnPayPrice;
    @NonNull
    public final TextView btnReceipt;
    @NonNull
    public final TextView btnRoute;
    @NonNull
    public final TextView btnSeeReceipt;
    /**
     * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all call this
     * directly, so they rely on slot 17 being filled.
     */
    @Nullable
    public final IncTopBarBinding incTopBar;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final LinearLayout layoutGoodsDetail;
    @Nullable
    public final View layoutOrderCarModel;
    @Nullable
    public final View layoutOrderDriverDeposit;
    @Nullable
    public final View layoutOrderEndAddress;
    @Nullable
    public final View layoutOrderFreightFee;
    @Nullable
    public final View layoutOrderGoodsName;
    @Nullable
    public final View layoutOrderGoodsPicture;
    @Nullable
    public final View layoutOrderGoodsVolume;
    @Nullable
    public final View layoutOrderGoodsWeight;
    @Nullable
    public final View layoutOrderLoadingAndUnloadingMethod;
    @Nullable
    public final View layoutOrderPayWay;
    @Nullable
    public final View layoutOrderReceiptDeposit;
    @Nullable
    public final View layoutOrderStartAddress;
    @NonNull
    public final LinearLayout layoutOtherButton;
    @NonNull
    public final LinearLayout layoutOtherInfo;
    @NonNull
    public final LinearLayout layoutStatus;
    @NonNull
    public final LinearLayout layoutUserInfo;
    @NonNull
    public final View lineBtnDriverLocation;
    /**
     * Bit 1 means the top bar binding reported a change, bit 2 means the view model was replaced,
     * and bit 4 is set by invalidateAll. The field starts at -1, with every bit set, until the
     * constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private OrderViewModel mViewModel;
    /**
     * Root ConstraintLayout from slot 0; it is used only to clear its binding tag in the
     * constructor.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView3;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView textOrderStatus;
    @NonNull
    public final TextView tvOrderStatus;

    static {
        // 42 is the total slot count and has to match the count passed to mapBindings in the
        // constructor.
        IncludedLayouts includedLayouts = new IncludedLayouts(42);
        sIncludes = includedLayouts;
        // The include sits under the view in slot 0, the root, and its binding lands in slot 17.
        includedLayouts.setIncludes(0, new String[]{"inc_top_bar"}, new int[]{17}, new int[]{R.layout.inc_top_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 0 to 4 and 17 have no entry here. Slots 0 to 4 are found by their binding tags,
        // which the constructor later clears, and slot 17 is the include.
        sparseIntArray.put(R.id.layout_order_start_address, 5);
        sViewsWithIds.put(R.id.layout_order_end_address, 6);
        sViewsWithIds.put(R.id.layout_order_car_model, 7);
        sViewsWithIds.put(R.id.layout_order_goods_name, 8);
        sViewsWithIds.put(R.id.layout_order_goods_weight, 9);
        sViewsWithIds.put(R.id.layout_order_goods_volume, 10);
        sViewsWithIds.put(R.id.layout_order_loading_and_unloading_method, 11);
        sViewsWithIds.put(R.id.layout_order_pay_way, 12);
        sViewsWithIds.put(R.id.layout_order_driver_deposit, 13);
        sViewsWithIds.put(R.id.layout_order_freight_fee, 14);
        sViewsWithIds.put(R.id.layout_order_receipt_deposit, 15);
        sViewsWithIds.put(R.id.layout_order_goods_picture, 16);
        sViewsWithIds.put(R.id.refresh_layout, 18);
        sViewsWithIds.put(R.id.layout_status, 19);
        sViewsWithIds.put(R.id.text_order_status, 20);
        sViewsWithIds.put(R.id.tv_order_status, 21);
        sViewsWithIds.put(R.id.line_btn_driver_location, 22);
        sViewsWithIds.put(R.id.btn_route, 23);
        sViewsWithIds.put(R.id.btn_driver_location, 24);
        sViewsWithIds.put(R.id.layout_other_button, 25);
        sViewsWithIds.put(R.id.btn_order_agreement, 26);
        sViewsWithIds.put(R.id.btn_call_insurance, 27);
        sViewsWithIds.put(R.id.btn_buy_insurance, 28);
        sViewsWithIds.put(R.id.btn_goods_picture_loading, 29);
        sViewsWithIds.put(R.id.btn_goods_picture_unloading, 30);
        sViewsWithIds.put(R.id.btn_see_receipt, 31);
        sViewsWithIds.put(R.id.layout_bottom, 32);
        sViewsWithIds.put(R.id.btn_cancel_order, 33);
        sViewsWithIds.put(R.id.btn_call_driver_for_layout_bottom, 34);
        sViewsWithIds.put(R.id.btn_input_price, 35);
        sViewsWithIds.put(R.id.btn_pay_price, 36);
        sViewsWithIds.put(R.id.btn_confirm_get_goods, 37);
        sViewsWithIds.put(R.id.btn_receipt, 38);
        sViewsWithIds.put(R.id.btn_complain, 39);
        sViewsWithIds.put(R.id.btn_complained, 40);
        sViewsWithIds.put(R.id.btn_order_again, 41);
    }

    public ActOrderDetailsBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The 1 tells the base class there is one observed local field, the top bar binding, which
        // onFieldChange sees as field id 0.
        super(dataBindingComponent, view, 1);
        // Returns an array whose index holds the view or included binding found for that slot.
        // Each cast below depends on the slot holding that view type; a mismatch throws
        // ClassCastException.
        Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 42, sIncludes, sViewsWithIds);
        this.btnBuyInsurance = (TextView) mapBindings[28];
        this.btnCallDriverForLayoutBottom = (TextView) mapBindings[34];
        this.btnCallInsurance = (TextView) mapBindings[27];
        this.btnCancelOrder = (TextView) mapBindings[33];
        this.btnComplain = (TextView) mapBindings[39];
        this.btnComplained = (TextView) mapBindings[40];
        this.btnConfirmGetGoods = (TextView) mapBindings[37];
        this.btnDriverLocation = (TextView) mapBindings[24];
        this.btnGoodsPictureLoading = (TextView) mapBindings[29];
        this.btnGoodsPictureUnloading = (TextView) mapBindings[30];
        this.btnInputPrice = (TextView) mapBindings[35];
        this.btnOrderAgain = (TextView) mapBindings[41];
        this.btnOrderAgreement = (TextView) mapBindings[26];
        this.btnPayPrice = (TextView) mapBindings[36];
        this.btnReceipt = (TextView) mapBindings[38];
        this.btnRoute = (TextView) mapBindings[23];
        this.btnSeeReceipt = (TextView) mapBindings[31];
        this.incTopBar = (IncTopBarBinding) mapBindings[17];
        // Registers the top bar binding as a child of this one, so it can report changes back
        // through onFieldChange.
        setContainedBinding(this.incTopBar);
        this.layoutBottom = (LinearLayout) mapBindings[32];
        this.layoutGoodsDetail = (LinearLayout) mapBindings[2];
        // Clears the binding tag that mapBindings used to locate this view; slots 0, 1, 3 and 4
        // are handled the same way below.
        this.layoutGoodsDetail.setTag(null);
        this.layoutOrderCarModel = (View) mapBindings[7];
        this.layoutOrderDriverDeposit = (View) mapBindings[13];
        this.layoutOrderEndAddress = (View) mapBindings[6];
        this.layoutOrderFreightFee = (View) mapBindings[14];
        this.layoutOrderGoodsName = (View) mapBindings[8];
        this.layoutOrderGoodsPicture = (View) mapBindings[16];
        this.layoutOrderGoodsVolume = (View) mapBindings[10];
        this.layoutOrderGoodsWeight = (View) mapBindings[9];
        this.layoutOrderLoadingAndUnloadingMethod = (View) mapBindings[11];
        this.layoutOrderPayWay = (View) mapBindings[12];
        this.layoutOrderReceiptDeposit = (View) mapBindings[15];
        this.layoutOrderStartAddress = (View) mapBindings[5];
        this.layoutOtherButton = (LinearLayout) mapBindings[25];
        this.layoutOtherInfo = (LinearLayout) mapBindings[4];
        this.layoutOtherInfo.setTag(null);
        this.layoutStatus = (LinearLayout) mapBindings[19];
        this.layoutUserInfo = (LinearLayout) mapBindings[1];
        this.layoutUserInfo.setTag(null);
        this.lineBtnDriverLocation = (View) mapBindings[22];
        this.mboundView0 = (ConstraintLayout) mapBindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ConstraintLayout) mapBindings[3];
        this.mboundView3.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) mapBindings[18];
        this.textOrderStatus = (TextView) mapBindings[20];
        this.tvOrderStatus = (TextView) mapBindings[21];
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(view);
        // Replaces the initial -1 with 4, invalidates the top bar as well, and requests the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any bits 1 or 2 set earlier are dropped. Bit 4 alone is
            // still enough for executeBindings to pass the view model.
            this.mDirtyFlags = 4;
        }
        // Cascades to the included binding so that it also rebinds all its own expressions.
        this.incTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own pending bits are checked first. Otherwise pending work in the top
            // bar still counts, so the result is true whenever either binding needs a pass.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.incTopBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 5 is handled, and any other id returns false. The cast throws
        // ClassCastException unless obj is an OrderViewModel or null.
        if (5 != i) {
            return false;
        }
        setViewModel((OrderViewModel) obj);
        return true;
    }

    public void setViewModel(@Nullable OrderViewModel orderViewModel) {
        this.mViewModel = orderViewModel;
        synchronized (this) {
            // Bit 2 is one of the two bits executeBindings checks before passing the view model to
            // the top bar.
            this.mDirtyFlags |= 2;
        }
        // Notifies observers of property id 5, the same id setVariable accepts, before requesting
        // the rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public OrderViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the top bar binding so both bindings share one lifecycle owner.
        this.incTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Field id 0 is the top bar binding registered in the constructor. No other field is
        // observed, so every other id returns false.
        if (i != 0) {
            return false;
        }
        return onChangeIncTopBar((IncTopBarBinding) obj, i2);
    }

    private boolean onChangeIncTopBar(IncTopBarBinding incTopBarBinding, int i) {
        // Only property id 0 marks bit 1. Returning false for any other id tells the base class
        // that no rebind is needed.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 is not among the bits executeBindings tests. A top bar change therefore leads
            // only to executeBindingsOn running the child's own bindings.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and zeroing under the lock means a setViewModel call that lands after this
            // point sets its bit afresh and is bound on the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OrderViewModel orderViewModel = this.mViewModel;
        // The mask 6 covers bit 2 (view model replaced) and bit 4 (invalidateAll). For example,
        // flags 2 gives 2 & 6 = 2, so the view model is forwarded; flags 1 gives 0, so it is not.
        if ((j & 6) != 0) {
            // Passes null when no view model has been set.
            this.incTopBar.setViewModel(orderViewModel);
        }
        // Runs the child's pending bindings on every pass, whichever bits were set.
        executeBindingsOn(this.incTopBar);
    }

    @NonNull
    public static ActOrderDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the default component from DataBindingUtil.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActOrderDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable DataBindingComponent dataBindingComponent) {
        // DataBindingUtil inflates the layout into the given parent, attaching it when the flag is
        // true, and returns the binding of this type.
        return (ActOrderDetailsBinding) DataBindingUtil.inflate(layoutInflater, R.layout.act_order_details, viewGroup, z, dataBindingComponent);
    }

    @NonNull
    public static ActOrderDetailsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActOrderDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root view directly.
        return bind(layoutInflater.inflate(R.layout.act_order_details, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static ActOrderDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActOrderDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // Accepts only a root view tagged for this layout. Any other view fails the check and
        // causes a RuntimeException that names its tag.
        if ("layout/act_order_details_0".equals(view.getTag())) {
            return new ActOrderDetailsBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
