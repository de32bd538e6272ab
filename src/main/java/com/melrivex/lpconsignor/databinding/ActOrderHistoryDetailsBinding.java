/*
 * Binds the order history details layout to an OrderViewModel, holding each view as a field and
 * forwarding the view model to the included top bar binding. The constructor maps the inflated
 * hierarchy once into a 30-slot array, assigns each field by slot index, clears the binding tags
 * and requests the first bind. Replacing the view model, calling invalidateAll or a change report
 * from the top bar sets bits in mDirtyFlags. executeBindings takes and clears them under the lock,
 * and passes the view model on when bit 2 or bit 4 is set. The static inflate and bind methods
 * create instances after checking the root tag.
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

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.order.mvvm.OrderViewModel;

public class ActOrderHistoryDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnBuyInsurance;
    @NonNull
    public final TextView btnCallInsurance;
    @NonNull
    public final TextView btnDelOrder;
    @NonNull
    public final TextView btnDriverLocation;
    @NonNull
    public final TextView btnGoodsPictureLoading;
    @NonNull
    public final TextView btnGoodsPictureUnloading;
    @NonNull
    public final TextView btnOrderAgain;
    @NonNull
    public final TextView btnOrderAgreement;
    @NonNull
    public final TextView btnRoute;
    @NonNull
    public final TextView btnSeeReceipt;
    /**
     * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings read this directly,
     * so slot 16 is expected to be filled.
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
    @Nullable
    public final View layoutTotalDistance;
    @NonNull
    public final View lineBtnDriverLocation;
    /**
     * Bit 1 means the top bar changed, bit 2 means the view model was replaced, and bit 4 means
     * full invalidation. The field starts at -1, with all bits set, until the constructor's
     * invalidateAll sets it to 4.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private OrderViewModel mViewModel;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Used only to clear its binding tag in the constructor.
     */
    @NonNull
    private final ConstraintLayout mboundView2;

    static {
        // The slot count 30 must agree with the count passed to mapBindings.
        IncludedLayouts includedLayouts = new IncludedLayouts(30);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"inc_top_bar"}, new int[]{16}, new int[]{R.layout.inc_top_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 0 to 3 and 16 are not listed. Slots 0 to 3 are tagged views whose tags the
        // constructor clears, and slot 16 is the include.
        sparseIntArray.put(R.id.layout_total_distance, 4);
        sViewsWithIds.put(R.id.layout_order_start_address, 5);
        sViewsWithIds.put(R.id.layout_order_end_address, 6);
        sViewsWithIds.put(R.id.layout_order_car_model, 7);
        sViewsWithIds.put(R.id.layout_order_goods_name, 8);
        sViewsWithIds.put(R.id.layout_order_goods_weight, 9);
        sViewsWithIds.put(R.id.layout_order_goods_volume, 10);
        sViewsWithIds.put(R.id.layout_order_loading_and_unloading_method, 11);
        sViewsWithIds.put(R.id.layout_order_pay_way, 12);
        sViewsWithIds.put(R.id.layout_order_freight_fee, 13);
        sViewsWithIds.put(R.id.layout_order_receipt_deposit, 14);
        sViewsWithIds.put(R.id.layout_order_goods_picture, 15);
        sViewsWithIds.put(R.id.line_btn_driver_location, 17);
        sViewsWithIds.put(R.id.btn_route, 18);
        sViewsWithIds.put(R.id.btn_driver_location, 19);
        sViewsWithIds.put(R.id.layout_other_button, 20);
        sViewsWithIds.put(R.id.btn_order_agreement, 21);
        sViewsWithIds.put(R.id.btn_call_insurance, 22);
        sViewsWithIds.put(R.id.btn_buy_insurance, 23);
        sViewsWithIds.put(R.id.btn_goods_picture_loading, 24);
        sViewsWithIds.put(R.id.btn_goods_picture_unloading, 25);
        sViewsWithIds.put(R.id.btn_see_receipt, 26);
        sViewsWithIds.put(R.id.layout_bottom, 27);
        sViewsWithIds.put(R.id.btn_del_order, 28);
        sViewsWithIds.put(R.id.btn_order_again, 29);
    }

    public ActOrderHistoryDetailsBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Declares one observed local field, the top bar binding, which is reported to
        // onFieldChange as id 0.
        super(dataBindingComponent, view, 1);
        // Each cast below relies on its slot holding a view of that type; a mismatch throws
        // ClassCastException.
        Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 30, sIncludes, sViewsWithIds);
        this.btnBuyInsurance = (TextView) mapBindings[23];
        this.btnCallInsurance = (TextView) mapBindings[22];
        this.btnDelOrder = (TextView) mapBindings[28];
        this.btnDriverLocation = (TextView) mapBindings[19];
        this.btnGoodsPictureLoading = (TextView) mapBindings[24];
        this.btnGoodsPictureUnloading = (TextView) mapBindings[25];
        this.btnOrderAgain = (TextView) mapBindings[29];
        this.btnOrderAgreement = (TextView) mapBindings[21];
        this.btnRoute = (TextView) mapBindings[18];
        this.btnSeeReceipt = (TextView) mapBindings[26];
        this.incTopBar = (IncTopBarBinding) mapBindings[16];
        // Links the child binding so its changes come back through onFieldChange.
        setContainedBinding(this.incTopBar);
        this.layoutBottom = (LinearLayout) mapBindings[27];
        this.layoutGoodsDetail = (LinearLayout) mapBindings[1];
        // Removes the binding tag that mapBindings used; slots 0, 2 and 3 get the same treatment.
        this.layoutGoodsDetail.setTag(null);
        this.layoutOrderCarModel = (View) mapBindings[7];
        this.layoutOrderEndAddress = (View) mapBindings[6];
        this.layoutOrderFreightFee = (View) mapBindings[13];
        this.layoutOrderGoodsName = (View) mapBindings[8];
        this.layoutOrderGoodsPicture = (View) mapBindings[15];
        this.layoutOrderGoodsVolume = (View) mapBindings[10];
        this.layoutOrderGoodsWeight = (View) mapBindings[9];
        this.layoutOrderLoadingAndUnloadingMethod = (View) mapBindings[11];
        this.layoutOrderPayWay = (View) mapBindings[12];
        this.layoutOrderReceiptDeposit = (View) mapBindings[14];
        this.layoutOrderStartAddress = (View) mapBindings[5];
        this.layoutOtherButton = (LinearLayout) mapBindings[20];
        this.layoutOtherInfo = (LinearLayout) mapBindings[3];
        this.layoutOtherInfo.setTag(null);
        this.layoutTotalDistance = (View) mapBindings[4];
        this.lineBtnDriverLocation = (View) mapBindings[17];
        this.mboundView0 = (ConstraintLayout) mapBindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ConstraintLayout) mapBindings[2];
        this.mboundView2.setTag(null);
        setRootTag(view);
        // Sets the flags to 4, invalidates the top bar and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites earlier bits. Bit 4 alone is enough for executeBindings to forward the
            // view model.
            this.mDirtyFlags = 4;
        }
        this.incTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if either this binding or the top bar still has any.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.incTopBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Any id but 5 returns false. The cast requires obj to be an OrderViewModel or null.
        if (5 != i) {
            return false;
        }
        setViewModel((OrderViewModel) obj);
        return true;
    }

    public void setViewModel(@Nullable OrderViewModel orderViewModel) {
        this.mViewModel = orderViewModel;
        synchronized (this) {
            // Marks the view model as changed; property id 5 is then notified and a rebind
            // requested.
            this.mDirtyFlags |= 2;
        }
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
        // Keeps the child binding on the same lifecycle owner.
        this.incTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Only field 0, the top bar binding, is observed.
        if (i != 0) {
            return false;
        }
        return onChangeIncTopBar((IncTopBarBinding) obj, i2);
    }

    private boolean onChangeIncTopBar(IncTopBarBinding incTopBarBinding, int i) {
        // Property id 0 sets bit 1 and asks for a rebind; any other id is ignored.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Taking and clearing the bits under the lock means later changes set bits for the
            // next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OrderViewModel orderViewModel = this.mViewModel;
        // The mask 6 covers bits 2 and 4. After invalidateAll, flags 4 gives 4 & 6 = 4, so the
        // view model is passed, possibly null; flags 1 alone gives 0.
        if ((j & 6) != 0) {
            this.incTopBar.setViewModel(orderViewModel);
        }
        // Runs the top bar's own pending bindings on every pass.
        executeBindingsOn(this.incTopBar);
    }

    @NonNull
    public static ActOrderHistoryDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActOrderHistoryDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable DataBindingComponent dataBindingComponent) {
        // Inflates through DataBindingUtil into the parent, attaching it when the flag is true.
        return (ActOrderHistoryDetailsBinding) DataBindingUtil.inflate(layoutInflater, R.layout.act_order_history_details, viewGroup, z, dataBindingComponent);
    }

    @NonNull
    public static ActOrderHistoryDetailsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActOrderHistoryDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching; the new root goes straight to bind.
        return bind(layoutInflater.inflate(R.layout.act_order_history_details, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static ActOrderHistoryDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActOrderHistoryDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // Accepts only a root tagged for this layout; otherwise throws with the actual tag in the
        // message.
        if ("layout/act_order_history_details_0".equals(view.getTag())) {
            return new ActOrderHistoryDetailsBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
