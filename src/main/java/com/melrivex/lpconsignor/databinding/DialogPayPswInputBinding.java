/*
 * Binds a dialog layout with ten digit keys, a delete key and six text cells to a
 * PayPswInputViewModel. The views are found once in the constructor. Setting a view model,
 * invalidating, or a change in any of the view model's six observable psw fields sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes those bits, re-reads only the
 * fields they select and pushes the strings into tvPsw1 to tvPsw6. onFieldChange routes observable
 * callbacks by slot number to per-field handlers, and two small listener classes forward taps to
 * the view model's numClick and delNumClick.
 */
package com.melrivex.lpconsignor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.pay.mvvm.PayPswInputViewModel;
import com.melrivex.lpconsignor.widget.MyTextView1Point1;

public class DialogPayPswInputBinding extends ViewDataBinding {
    /**
     * No included sub-layouts are passed to mapBindings for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @NonNull
    public final ImageButton btnCancel;

    @NonNull
    public final ImageView btnDelNum;

    @NonNull
    public final TextView btnForgetPayPsw;

    @NonNull
    public final TextView btnNum0;

    @NonNull
    public final TextView btnNum1;

    @NonNull
    public final TextView btnNum2;

    @NonNull
    public final TextView btnNum3;

    @NonNull
    public final TextView btnNum4;

    @NonNull
    public final TextView btnNum5;

    @NonNull
    public final TextView btnNum6;

    @NonNull
    public final TextView btnNum7;

    @NonNull
    public final TextView btnNum8;

    @NonNull
    public final TextView btnNum9;

    @NonNull
    public final LinearLayout layoutPayPsw;

    /**
     * Held privately; it is slot 0 of the bindings array and is the root view of the dialog.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout rootView;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final MyTextView1Point1 tvPsw1;

    @NonNull
    public final MyTextView1Point1 tvPsw2;

    @NonNull
    public final MyTextView1Point1 tvPsw3;

    @NonNull
    public final MyTextView1Point1 tvPsw4;

    @NonNull
    public final MyTextView1Point1 tvPsw5;

    @NonNull
    public final MyTextView1Point1 tvPsw6;

    /**
     * Read once into a local at the start of each executeBindings pass, so a later setViewModel
     * only takes effect on the next pass.
     */
    @Nullable
    private PayPswInputViewModel viewModel;

    /**
     * Maps the resource ids of the four views that are found only by id to binding slots 18 to 21;
     * slots 0 to 17 are the views carrying binding expressions.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.text_title, 18);
        VIEWS_WITH_IDS.put(R.id.btn_cancel, 19);
        VIEWS_WITH_IDS.put(R.id.layout_pay_psw, 20);
        VIEWS_WITH_IDS.put(R.id.btn_forget_pay_psw, 21);
    }
    /**
     * Listener instances are created lazily in executeBindings and then reused on every later
     * rebind, with only their target view model swapped.
     */
    private DialogPayPswInputBinding.OnClickListenerImpl1 delNumClickListener = null;
    private DialogPayPswInputBinding.OnClickListenerImpl numClickListener = null;

    public DialogPayPswInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observable slots; it matches the updateRegistration indices 0 to
        // 5 used in executeBindings.
        super(bindingComponent, root, 6);
        // An array of 22 covers slots 0 to 21, so every index cast below must be below 22.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, INCLUDES, VIEWS_WITH_IDS);
        this.btnCancel = (ImageButton) bindings[19];
        this.btnDelNum = (ImageView) bindings[17];
        // Clearing the tag after mapping frees it for other use; views found only by id, like
        // btnCancel, are not touched.
        this.btnDelNum.setTag(null);
        this.btnForgetPayPsw = (TextView) bindings[21];
        this.btnNum0 = (TextView) bindings[16];
        this.btnNum0.setTag(null);
        this.btnNum1 = (TextView) bindings[7];
        this.btnNum1.setTag(null);
        this.btnNum2 = (TextView) bindings[8];
        this.btnNum2.setTag(null);
        this.btnNum3 = (TextView) bindings[9];
        this.btnNum3.setTag(null);
        this.btnNum4 = (TextView) bindings[10];
        this.btnNum4.setTag(null);
        this.btnNum5 = (TextView) bindings[11];
        this.btnNum5.setTag(null);
        this.btnNum6 = (TextView) bindings[12];
        this.btnNum6.setTag(null);
        this.btnNum7 = (TextView) bindings[13];
        this.btnNum7.setTag(null);
        this.btnNum8 = (TextView) bindings[14];
        this.btnNum8.setTag(null);
        this.btnNum9 = (TextView) bindings[15];
        this.btnNum9.setTag(null);
        this.layoutPayPsw = (LinearLayout) bindings[20];
        this.rootView = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.textTitle = (TextView) bindings[18];
        this.tvPsw1 = (MyTextView1Point1) bindings[1];
        this.tvPsw1.setTag(null);
        this.tvPsw2 = (MyTextView1Point1) bindings[2];
        this.tvPsw2.setTag(null);
        this.tvPsw3 = (MyTextView1Point1) bindings[3];
        this.tvPsw3.setTag(null);
        this.tvPsw4 = (MyTextView1Point1) bindings[4];
        this.tvPsw4.setTag(null);
        this.tvPsw5 = (MyTextView1Point1) bindings[5];
        this.tvPsw5.setTag(null);
        this.tvPsw6 = (MyTextView1Point1) bindings[6];
        this.tvPsw6.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with flag 7 only, which still makes
        // the first pass bind everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7, and every mask tested in executeBindings includes it, so a full
                // invalidation re-reads all six fields and re-sets both click listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from any of the eight flags, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((PayPswInputViewModel) variable);
        }
        else {
            // Any id other than 5 is not a variable of this layout, and the false result tells the
            // caller that nothing was set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PayPswInputViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x40 is flag 6; every mask in executeBindings includes it, so swapping the view
            // model re-reads all six fields and re-sets the listeners.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that its property with id 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public PayPswInputViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings (0 psw3, 1 psw6, 2
        // psw2, 3 psw5, 4 psw1, 5 psw4); an unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPsw3((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPsw6((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPsw2((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPsw5((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPsw1((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPsw4((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeViewModelPsw3(ObservableField<java.lang.String> ViewModelPsw3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is picked up only by mask 0xc1, so a psw3 change re-reads psw3 and
                    // refreshes tvPsw3 alone; the click listeners are left as they are.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind; changes that report a specific
            // field id return false and are ignored.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPsw6(ObservableField<java.lang.String> ViewModelPsw6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPsw2(ObservableField<java.lang.String> ViewModelPsw2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPsw5(ObservableField<java.lang.String> ViewModelPsw5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPsw1(ObservableField<java.lang.String> ViewModelPsw1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPsw4(ObservableField<java.lang.String> ViewModelPsw4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the same lock means a change that arrives
            // during this pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPsw3 = null;
        java.lang.String viewModelPsw6 = null;
        ObservableField<java.lang.String> viewModelPsw3Get = null;
        java.lang.String viewModelPsw2 = null;
        java.lang.String viewModelPsw5 = null;
        com.melrivex.lpconsignor.function.pay.mvvm.PayPswInputViewModel viewModel = this.viewModel;
        java.lang.String viewModelPsw1 = null;
        ObservableField<java.lang.String> viewModelPsw6Get = null;
        ObservableField<java.lang.String> viewModelPsw2Get = null;
        ObservableField<java.lang.String> viewModelPsw5Get = null;
        ObservableField<java.lang.String> viewModelPsw1Get = null;
        java.lang.String viewModelPsw4 = null;
        ObservableField<java.lang.String> viewModelPsw4Get = null;
        DialogPayPswInputBinding.OnClickListenerImpl viewModelNumClick = null;
        DialogPayPswInputBinding.OnClickListenerImpl1 viewModelDelNumClick = null;

        // 0xff is the union of all eight flags; with none set, nothing is read and no view is
        // touched.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 | 0x40 | 0x1. For example, after setViewModel the flags are 0x40, and
            // 0x40 & 0xc1 is 0x40, so psw3 is re-read; after a psw2 change the flags are 0x4, 0x4
            // & 0xc1 is 0, and this block is skipped.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read viewModel.psw3
                    viewModelPsw3Get = viewModel != null ? viewModel.getPsw3() : null;
                    // Registers slot 0 on the current psw3 observable, replacing any earlier
                    // registration in that slot, so a swapped-out view model's field no longer
                    // triggers rebinds.
                    updateRegistration(0, viewModelPsw3Get);


                    // If the view model or its field is null, viewModelPsw3 stays null and tvPsw3
                    // is set to null below.
                    if (viewModelPsw3Get != null) {
                        // read viewModel.psw3.get()
                        viewModelPsw3 = viewModelPsw3Get.get();
                    }
            }
            // The listeners are built only for a non-null view model; otherwise both locals stay
            // null and the key views below get a null click listener.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {


                    // read viewModel::numClick
                    viewModelNumClick = (((this.numClickListener == null) ? (this.numClickListener = new DialogPayPswInputBinding.OnClickListenerImpl()) : this.numClickListener).setValue(viewModel));
                    // read viewModel::delNumClick
                    viewModelDelNumClick = (((this.delNumClickListener == null) ? (this.delNumClickListener = new DialogPayPswInputBinding.OnClickListenerImpl1()) : this.delNumClickListener).setValue(viewModel));
            }
            // 0xc2 selects psw6 (flag 1) along with the view model and invalidation flags; the
            // next four blocks follow the same pattern for psw2 (0x4), psw5 (0x8), psw1 (0x10) and
            // psw4 (0x20).
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read viewModel.psw6
                    viewModelPsw6Get = viewModel != null ? viewModel.getPsw6() : null;
                    // Slot 1 here must match case 1 in onFieldChange, or psw6 changes would set
                    // the wrong dirty bit.
                    updateRegistration(1, viewModelPsw6Get);


                    if (viewModelPsw6Get != null) {
                        // read viewModel.psw6.get()
                        viewModelPsw6 = viewModelPsw6Get.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    // read viewModel.psw2
                    viewModelPsw2Get = viewModel != null ? viewModel.getPsw2() : null;
                    updateRegistration(2, viewModelPsw2Get);


                    if (viewModelPsw2Get != null) {
                        // read viewModel.psw2.get()
                        viewModelPsw2 = viewModelPsw2Get.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    // read viewModel.psw5
                    viewModelPsw5Get = viewModel != null ? viewModel.getPsw5() : null;
                    updateRegistration(3, viewModelPsw5Get);


                    if (viewModelPsw5Get != null) {
                        // read viewModel.psw5.get()
                        viewModelPsw5 = viewModelPsw5Get.get();
                    }
            }
            // 0xd0 is 0x80 | 0x40 | 0x10, flag 4 being psw1, which is why tvPsw1 below also tests
            // 0xd0.
            if ((dirtyFlags & 0xd0L) != 0) {
                    // read viewModel.psw1
                    viewModelPsw1Get = viewModel != null ? viewModel.getPsw1() : null;
                    updateRegistration(4, viewModelPsw1Get);


                    if (viewModelPsw1Get != null) {
                        // read viewModel.psw1.get()
                        viewModelPsw1 = viewModelPsw1Get.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    // read viewModel.psw4
                    viewModelPsw4Get = viewModel != null ? viewModel.getPsw4() : null;
                    updateRegistration(5, viewModelPsw4Get);


                    if (viewModelPsw4Get != null) {
                        // read viewModel.psw4.get()
                        viewModelPsw4 = viewModelPsw4Get.get();
                    }
            }
        }
        // Listeners are re-applied only on invalidation or a view model change; a change to a
        // single psw field never reaches this block.
        if ((dirtyFlags & 0xc0L) != 0) {

                this.btnDelNum.setOnClickListener(viewModelDelNumClick);
                // One listener instance serves all ten digit keys, and the tapped view is passed
                // through to numClick.
                this.btnNum0.setOnClickListener(viewModelNumClick);
                this.btnNum1.setOnClickListener(viewModelNumClick);
                this.btnNum2.setOnClickListener(viewModelNumClick);
                this.btnNum3.setOnClickListener(viewModelNumClick);
                this.btnNum4.setOnClickListener(viewModelNumClick);
                this.btnNum5.setOnClickListener(viewModelNumClick);
                this.btnNum6.setOnClickListener(viewModelNumClick);
                this.btnNum7.setOnClickListener(viewModelNumClick);
                this.btnNum8.setOnClickListener(viewModelNumClick);
                this.btnNum9.setOnClickListener(viewModelNumClick);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Each text cell is gated by the same mask that read its value above, so a cell is
            // never set from a value that was not re-read in this pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPsw1, viewModelPsw1);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPsw2, viewModelPsw2);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPsw3, viewModelPsw3);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPsw4, viewModelPsw4);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPsw5, viewModelPsw5);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPsw6, viewModelPsw6);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PayPswInputViewModel value;
        /**
         * The return value is this, or null when value is null, so the setOnClickListener calls
         * receive null rather than a listener without a target.
         */
        public OnClickListenerImpl setValue(PayPswInputViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the tap with no null check on value; setValue returns null for a null
            // value, so the binding never attaches this listener in that state.
            this.value.numClick(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private PayPswInputViewModel value;
        public OnClickListenerImpl1 setValue(PayPswInputViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards taps on btnDelNum to the view model's delNumClick, passing the tapped view.
            this.value.delNumClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.psw3
        flag 1 (0x2L): viewModel.psw6
        flag 2 (0x4L): viewModel.psw2
        flag 3 (0x8L): viewModel.psw5
        flag 4 (0x10L): viewModel.psw1
        flag 5 (0x20L): viewModel.psw4
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
    @NonNull
    public static DialogPayPswInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogPayPswInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the dialog_pay_psw_input layout, optionally attaches it to
        // root, and returns the binding for it.
        return (DialogPayPswInputBinding)DataBindingUtil.<DialogPayPswInputBinding>inflate(inflater, com.melrivex.lpconsignor.R.layout.dialog_pay_psw_input, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogPayPswInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogPayPswInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, then checked and bound by bind.
        return bind(inflater.inflate(R.layout.dialog_pay_psw_input, null, false), bindingComponent);
    }
    @NonNull
    public static DialogPayPswInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogPayPswInputBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view of this layout carries this tag; a view from any other layout fails the
        // check and gets a RuntimeException naming the tag it actually has.
        if (!"layout/dialog_pay_psw_input_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPayPswInputBinding(bindingComponent, view);
    }
}
