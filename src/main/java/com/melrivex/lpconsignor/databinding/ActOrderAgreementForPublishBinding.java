/*
 * Binds the publish-order agreement form to a PublishOrderViewModel in both directions.
 * executeBindings reads the view model's observable fields, registers for their changes, and
 * writes to the views: texts, the submit button's enabled state, the remark's maximum length and
 * the pay-day row's visibility. Three text watchers carry user edits from the remark, shipper-name
 * and pay-day inputs back into the matching ObservableFields. Each observable owns one bit in
 * mDirtyFlags, and each view update runs only when a bit it depends on is set, so a field change
 * rewrites only the views that read that field. The top-bar include receives the same view model
 * and is rebound after the main views.
 */
package com.melrivex.lpconsignor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.order.mvvm.PublishOrderViewModel;

public class ActOrderAgreementForPublishBinding extends ViewDataBinding {
    /**
     * Sixteen slots: 0–10 hold the views bound or tag-cleared in the constructor, 11 holds the
     * top-bar include, and 12–15 hold the views looked up by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The inc_top_bar include under the root view (slot 0) is stored in slot 11 and becomes
        // the nested IncTopBarBinding.
        sIncludes.setIncludes(0, new String[] {"inc_top_bar"}, new int[] {11}, new int[] {R.layout.inc_top_bar});
        // Only these four views are found by resource id, and their slot numbers must match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_amount, 12);
        sViewsWithIds.put(R.id.text_price_unit, 13);
        sViewsWithIds.put(R.id.text_pay_day_title, 14);
        sViewsWithIds.put(R.id.text_day, 15);
    }

    // views
    @NonNull
    public final TextView btnSelectPayType;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText etContent;
    @Nullable
    public final IncTopBarBinding incTopBar;
    @NonNull
    public final ConstraintLayout layoutPayDay;
    @NonNull
    public final View layoutPayDayLine;
    @NonNull
    public final TextView textAmount;
    @NonNull
    public final TextView textDay;
    @NonNull
    public final TextView textPayDayTitle;
    @NonNull
    public final TextView textPriceUnit;
    @NonNull
    public final TextView tvTextCount;
    // variables
    @Nullable
    private PublishOrderViewModel mViewModel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etContentTextListener = new android.databinding.InverseBindingListener() {
        // Runs when etContent's text changes once the watcher is attached, and copies that text
        // into viewModel.remark. If there is no view model, or its remark field is null, the edit
        // is dropped and the model stays unchanged.
        @Override
        public void onChange() {
            // Inverse of viewModel.remark.get()
            //         is viewModel.remark.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etContent);
            // localize variables for thread safety
            // viewModel
            com.melrivex.lpconsignor.function.order.mvvm.PublishOrderViewModel viewModel = mViewModel;
            // viewModel.remark
            android.databinding.ObservableField<java.lang.String> viewModelRemark = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.remark != null
            boolean viewModelRemarkJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRemark = viewModel.getRemark();

                viewModelRemarkJavaLangObjectNull = (viewModelRemark) != (null);
                if (viewModelRemarkJavaLangObjectNull) {




                    // Setting the field notifies its observers, and this binding is one of them
                    // through local field id 4. Bit 0x10 is then set, so the remark text and its
                    // count label are rewritten on the next pass.
                    viewModelRemark.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener shipperNameTextListener = new android.databinding.InverseBindingListener() {
        // Follows the same two-way path as the remark listener, for shipperNameEdit and
        // viewModel.shipper_name. The resulting change sets bit 0x8, which also recomputes the
        // submit button's enabled state.
        @Override
        public void onChange() {
            // Inverse of viewModel.shipper_name.get()
            //         is viewModel.shipper_name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(shipperNameEdit);
            // localize variables for thread safety
            // viewModel
            com.melrivex.lpconsignor.function.order.mvvm.PublishOrderViewModel viewModel = mViewModel;
            // viewModel.shipper_name
            android.databinding.ObservableField<java.lang.String> viewModelShipperName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.shipper_name != null
            boolean viewModelShipperNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelShipperName = viewModel.getShipper_name();

                viewModelShipperNameJavaLangObjectNull = (viewModelShipperName) != (null);
                if (viewModelShipperNameJavaLangObjectNull) {




                    viewModelShipperName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener payDayTextListener = new android.databinding.InverseBindingListener() {
        // Copies payDayEdit's text into viewModel.payDay. The change sets bit 0x1, which re-reads
        // the three submit inputs but leaves the pay-day row's visibility alone, because that
        // needs bit 0x2.
        @Override
        public void onChange() {
            // Inverse of viewModel.payDay.get()
            //         is viewModel.payDay.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(payDayEdit);
            // localize variables for thread safety
            // viewModel
            com.melrivex.lpconsignor.function.order.mvvm.PublishOrderViewModel viewModel = mViewModel;
            // viewModel.payDay
            android.databinding.ObservableField<java.lang.String> viewModelPayDay = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.payDay != null
            boolean viewModelPayDayJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPayDay = viewModel.getPayDay();

                viewModelPayDayJavaLangObjectNull = (viewModelPayDay) != (null);
                if (viewModelPayDayJavaLangObjectNull) {




                    viewModelPayDay.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout layoutContainer;
    /**
     * Bound both ways with viewModel.shipper_name: executeBindings writes it under bit 0x8, and
     * shipperNameTextListener reads it back.
     */
    @NonNull
    private final EditText shipperNameEdit;
    /**
     * Display-only text for viewModel.reference_amount, rewritten when bit 0x80 is set.
     */
    @NonNull
    private final TextView referenceAmountText;
    @NonNull
    private final EditText payDayEdit;
    // runtime
    private long mDirtyFlags = -1L;

    public ActOrderAgreementForPublishBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the number of observable slots, matching local field ids 0–7 in onFieldChange.
        super(bindingComponent, root, 8);
        // mapBindings fills the array by slot index in one walk of the tree; each cast below
        // assumes the view type the layout places at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnSelectPayType = (TextView) bindings[4];
        this.btnSelectPayType.setTag(null);
        this.btnSubmit = (Button) bindings[10];
        this.btnSubmit.setTag(null);
        this.etContent = (EditText) bindings[8];
        this.etContent.setTag(null);
        this.incTopBar = (IncTopBarBinding) bindings[11];
        setContainedBinding(this.incTopBar);
        this.layoutPayDay = (ConstraintLayout) bindings[6];
        this.layoutPayDay.setTag(null);
        this.layoutPayDayLine = (View) bindings[5];
        this.layoutPayDayLine.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutContainer = (LinearLayout) bindings[1];
        this.layoutContainer.setTag(null);
        this.shipperNameEdit = (EditText) bindings[2];
        this.shipperNameEdit.setTag(null);
        this.referenceAmountText = (TextView) bindings[3];
        this.referenceAmountText.setTag(null);
        this.payDayEdit = (EditText) bindings[7];
        this.payDayEdit.setTag(null);
        // The four views found by id keep their tags and receive no bindings; they are exposed
        // only as fields.
        this.textAmount = (TextView) bindings[12];
        this.textDay = (TextView) bindings[15];
        this.textPayDayTitle = (TextView) bindings[14];
        this.textPriceUnit = (TextView) bindings[13];
        this.tvTextCount = (TextView) bindings[9];
        this.tvTextCount.setTag(null);
        // setRootTag attaches this binding to the root view. invalidateAll then replaces the
        // initial all-ones flags with the single bit 0x200, which every update mask in
        // executeBindings includes, so the first pass writes every view and attaches the text
        // watchers.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Invalidates the top bar as well, so its next executeBindingsOn pass rewrites its views.
        incTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set here or while the top bar has pending
            // bindings of its own.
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
        // Only variable id 5 is recognised; a non-null value of another type throws
        // ClassCastException on the cast, and any other id returns false.
        if (5 == variableId) {
            setViewModel((PublishOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PublishOrderViewModel ViewModel) {
        // Stores the model and sets bit 0x100. That bit is in every update mask except 0x200, so
        // the next pass re-reads every field, moves each registration to the new model's
        // observables and hands the model to the top bar, but does not re-attach the text
        // watchers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding under the same id 5 before the rebind is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public PublishOrderViewModel getViewModel() {
        return mViewModel;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.incTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id, the slot each observable was registered under. Each
        // handler sets that id's power of two; for example, id 5 (payTypeText) sets 0x20 and id 7
        // sets 0x80.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPayDay((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPayTypeId((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTextLimitCount((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelShipperName((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRemark((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPayTypeText((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeIncTopBar((IncTopBarBinding) object, fieldId);
            case 7 :
                return onChangeViewModelReferenceAmount((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPayDay(ObservableField<java.lang.String> viewModelPayDay, int fieldId) {
        // Only fieldId 0, a change of the whole observable value, sets the bit. Returning true
        // lets the base class schedule a rebind, and false ignores the event.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayTypeId(ObservableField<java.lang.String> viewModelPayTypeId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextLimitCount(ObservableInt viewModelTextLimitCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShipperName(ObservableField<java.lang.String> viewModelShipperName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemark(ObservableField<java.lang.String> viewModelRemark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayTypeText(ObservableField<java.lang.String> viewModelPayTypeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * No mask in executeBindings tests bit 0x40, so a top-bar change only triggers a pass in which
     * executeBindingsOn refreshes the top bar.
     */
    private boolean onChangeIncTopBar(IncTopBarBinding incTopBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReferenceAmount(ObservableField<java.lang.String> viewModelReferenceAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first reads only the view-model values whose bits are dirty, then
     * writes only the views whose masks match. A value computed in the first phase is written only
     * under the same mask it was read under.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so bits set by another thread while the
            // views are updated stay in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field Objects
        PublishOrderViewModel viewModel = mViewModel;
        // values read from the view model
        java.lang.String viewModelReferenceAmountGet = null;
        // These defaults reach the views when the view model or a field is null: null texts, a
        // disabled submit button, a maximum length of 0, and visibility 0, which is View.VISIBLE.
        java.lang.String viewModelPayDayGet = null;
        int viewModelTextLimitCountGet = 0;
        boolean viewModelSubmitBtnEnable = false;
        java.lang.String viewModelShipperNameGet = null;
        int viewModelShowLastPayDays = 0;
        java.lang.String viewModelPayTypeTextGet = null;
        java.lang.String viewModelRemarkGet = null;
        java.lang.String viewModelSetContentCount = null;

        // 0x3bf is every bit except the top bar's 0x40, so a change to the top bar alone skips all
        // view-model reads.
        if ((dirtyFlags & 0x3bfL) != 0) {
            // 0x30b groups payDay, payTypeId and shipper_name with the view-model and invalidate
            // bits, because submitBtnEnable needs all three. For example, a shipper_name change
            // (0x8) re-reads all three before that call.
            if ((dirtyFlags & 0x30bL) != 0) {
                ObservableField<java.lang.String> viewModelPayDay = null;
                ObservableField<java.lang.String> viewModelPayTypeId = null;
                ObservableField<java.lang.String> viewModelShipperName = null;
                java.lang.String viewModelPayTypeIdGet = null;

                if (viewModel != null) {
                    // read viewModel.payDay
                    viewModelPayDay = viewModel.getPayDay();
                    // read viewModel.payTypeId
                    viewModelPayTypeId = viewModel.getPayTypeId();
                    // read viewModel.shipper_name
                    viewModelShipperName = viewModel.getShipper_name();
                }
                // Points local slots 0, 1 and 3 at the current observables, so after the model is
                // swapped only the new fields feed this binding; a null observable leaves its slot
                // without a registration.
                updateRegistration(0, viewModelPayDay);
                updateRegistration(1, viewModelPayTypeId);
                updateRegistration(3, viewModelShipperName);

                if (viewModelPayDay != null) {
                    // read viewModel.payDay.get()
                    viewModelPayDayGet = viewModelPayDay.get();
                }
                if (viewModelPayTypeId != null) {
                    // read viewModel.payTypeId.get()
                    viewModelPayTypeIdGet = viewModelPayTypeId.get();
                }
                if (viewModelShipperName != null) {
                    // read viewModel.shipper_name.get()
                    viewModelShipperNameGet = viewModelShipperName.get();
                }
                // showLastPayDays depends only on payTypeId, so it is skipped when only payDay or
                // shipper_name changed. Its value then stays 0, but it is not written, because the
                // visibility writes use the same 0x302 mask.
                if ((dirtyFlags & 0x302L) != 0 && viewModel != null) {
                    // read viewModel.showLastPayDays(viewModel.payTypeId.get())
                    viewModelShowLastPayDays = viewModel.showLastPayDays(viewModelPayTypeIdGet);
                }
                if (viewModel != null) {
                    // read viewModel.submitBtnEnable(viewModel.shipper_name.get(), viewModel.payTypeId.get(), viewModel.payDay.get())
                    viewModelSubmitBtnEnable = viewModel.submitBtnEnable(viewModelShipperNameGet, viewModelPayTypeIdGet, viewModelPayDayGet);
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableInt viewModelTextLimitCount = null;

                if (viewModel != null) {
                    // read viewModel.textLimitCount
                    viewModelTextLimitCount = viewModel.getTextLimitCount();
                }
                // textLimitCount (bit 0x4) is an ObservableInt, and its only use is the remark
                // input's maximum length.
                updateRegistration(2, viewModelTextLimitCount);

                if (viewModelTextLimitCount != null) {
                    // read viewModel.textLimitCount.get()
                    viewModelTextLimitCountGet = viewModelTextLimitCount.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableField<java.lang.String> viewModelRemark = null;

                if (viewModel != null) {
                    // read viewModel.remark
                    viewModelRemark = viewModel.getRemark();
                }
                updateRegistration(4, viewModelRemark);

                if (viewModelRemark != null) {
                    // read viewModel.remark.get()
                    viewModelRemarkGet = viewModelRemark.get();
                }
                // The count text is derived from the remark string, so it is recomputed and
                // written whenever the remark is.
                if (viewModel != null) {
                    // read viewModel.setContentCount(viewModel.remark.get())
                    viewModelSetContentCount = viewModel.setContentCount(viewModelRemarkGet);
                }
            }
            // payTypeText and reference_amount are display-only and each has its own bit, 0x20 and
            // 0x80, so neither affects the submit state.
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableField<java.lang.String> viewModelPayTypeText = null;

                if (viewModel != null) {
                    // read viewModel.payTypeText
                    viewModelPayTypeText = viewModel.getPayTypeText();
                }
                updateRegistration(5, viewModelPayTypeText);

                if (viewModelPayTypeText != null) {
                    // read viewModel.payTypeText.get()
                    viewModelPayTypeTextGet = viewModelPayTypeText.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableField<java.lang.String> viewModelReferenceAmount = null;

                if (viewModel != null) {
                    // read viewModel.reference_amount
                    viewModelReferenceAmount = viewModel.getReference_amount();
                }
                updateRegistration(7, viewModelReferenceAmount);

                if (viewModelReferenceAmount != null) {
                    // read viewModel.reference_amount.get()
                    viewModelReferenceAmountGet = viewModelReferenceAmount.get();
                }
            }
        }
        // Second phase: each write repeats the mask of the read that produced its value.
        if ((dirtyFlags & 0x320L) != 0) {

            TextViewBindingAdapter.setText(this.btnSelectPayType, viewModelPayTypeTextGet);
        }
        // The enabled state follows submitBtnEnable and stays false while there is no view model.
        if ((dirtyFlags & 0x30bL) != 0) {

            this.btnSubmit.setEnabled(viewModelSubmitBtnEnable);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setMaxLength(this.etContent, viewModelTextLimitCountGet);
        }
        // The remark text and its count label always change together under bit 0x10.
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.etContent, viewModelRemarkGet);
            TextViewBindingAdapter.setText(this.tvTextCount, viewModelSetContentCount);
        }
        // Text watchers are attached only on a full invalidate (0x200), not when the view model is
        // swapped. The same three listeners therefore stay on the inputs and read mViewModel only
        // when the text changes.
        if ((dirtyFlags & 0x200L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etContent, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etContentTextListener);
            TextViewBindingAdapter.setTextWatcher(this.shipperNameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, shipperNameTextListener);
            TextViewBindingAdapter.setTextWatcher(this.payDayEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, payDayTextListener);
        }
        // The top bar receives the view model only on a swap or a full invalidate, never on a
        // field change.
        if ((dirtyFlags & 0x300L) != 0) {

            this.incTopBar.setViewModel(viewModel);
        }
        // The int from showLastPayDays is used directly as a View visibility for both the pay-day
        // row and its divider line, so the two always show or hide together.
        if ((dirtyFlags & 0x302L) != 0) {

            this.layoutPayDay.setVisibility(viewModelShowLastPayDays);
            this.layoutPayDayLine.setVisibility(viewModelShowLastPayDays);
        }
        // The edit texts are also rewritten when their field changes because of one of the inverse
        // listeners above.
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.shipperNameEdit, viewModelShipperNameGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            TextViewBindingAdapter.setText(this.referenceAmountText, viewModelReferenceAmountGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.payDayEdit, viewModelPayDayGet);
        }


        // Runs the top bar's pending bindings last, after it may have received the view model
        // above, so it sees the new model in the same pass.
        executeBindingsOn(incTopBar);
    }
    // Static methods
    @NonNull
    public static ActOrderAgreementForPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActOrderAgreementForPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Creates the binding through DataBindingUtil for act_order_agreement_for_publish and
        // attaches it to root only when attachToRoot is true.
        return (ActOrderAgreementForPublishBinding)DataBindingUtil.inflate(inflater, R.layout.act_order_agreement_for_publish, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActOrderAgreementForPublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActOrderAgreementForPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.act_order_agreement_for_publish, null, false), bindingComponent);
    }
    @NonNull
    public static ActOrderAgreementForPublishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActOrderAgreementForPublishBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; any other view throws a RuntimeException
        // that reports the tag it actually has.
        if (!"layout/act_order_agreement_for_publish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActOrderAgreementForPublishBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.payDay
        flag 1 (0x2L): viewModel.payTypeId
        flag 2 (0x4L): viewModel.textLimitCount
        flag 3 (0x8L): viewModel.shipper_name
        flag 4 (0x10L): viewModel.remark
        flag 5 (0x20L): viewModel.payTypeText
        flag 6 (0x40L): incTopBar
        flag 7 (0x80L): viewModel.reference_amount
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidateAll
    flag mapping end*/
}
