/*
 * Connects the views of the act_forget_pay_psw layout to a PayViewModel in both directions. The
 * constructor takes each view out of the inflated layout by slot index. executeBindings pushes the
 * model's phone number, code and two password fields into the views, and inverse listeners write
 * edits in the three EditTexts back into the model's ObservableFields. Pending work is tracked in
 * the mDirtyFlags bit mask: setViewModel, onFieldChange and invalidateAll set bits under the
 * instance lock, and executeBindings reads and clears them. The included top bar binding gets
 * invalidation, pending checks, the lifecycle owner and the view model forwarded to it.
 */
package com.melrivex.lpconsignor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.pay.mvvm.PayViewModel;

/**
 * Public view fields are for callers such as the screen's controller, while the private ones are
 * only touched by the binding logic below.
 */
public class ActForgetPayPswBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Thirteen binding slots in total; the root (slot 0) includes the inc_top_bar layout, whose
    // child binding lands in slot 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, 
        new String[] {"inc_top_bar"},
        new int[] {7},
        new int[] {R.layout.inc_top_bar});
    // Views that have an id but no binding expression are found by id rather than by tag, and go
    // into slots 8 to 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_phone, 8);
    sViewsWithIds.put(R.id.layout_code, 9);
    sViewsWithIds.put(R.id.text, 10);
    sViewsWithIds.put(R.id.layout_psw_new, 11);
    sViewsWithIds.put(R.id.layout_psw_new_confirm, 12);
  }
  // views
  @NonNull
  public final android.widget.Button btnSubmit;
  @NonNull
  public final android.support.constraint.ConstraintLayout layoutCode;
  @NonNull
  public final android.widget.LinearLayout layoutPhone;
  @NonNull
  public final android.widget.LinearLayout layoutPswNew;
  @NonNull
  public final android.widget.LinearLayout layoutPswNewConfirm;
  @Nullable
  private final com.melrivex.lpconsignor.databinding.IncTopBarBinding includedTopBar;
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final android.widget.TextView tvPhone;
  @NonNull
  private final android.widget.EditText etCode;
  @NonNull
  private final android.widget.EditText etPswNew;
  @NonNull
  private final android.widget.EditText etPswNewConfirm;
  @NonNull
  public final android.widget.TextView text;
  @NonNull
  public final android.widget.TextView tvGetCode;
  // variables
  @Nullable
  private PayViewModel mViewModel;
  // listeners
  private OnClickListenerImpl mViewModelGetVerifyCodeAndroidViewViewOnClickListener;
  // Inverse Binding Event Handlers
  private android.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code.get()
            //         is viewModel.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.code
            android.databinding.ObservableField<java.lang.String> viewModelCode = null;
            // viewModel
            PayViewModel viewModel = mViewModel;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;



            // mViewModel is read once into a local so that a setViewModel call from another thread
            // cannot swap the model between the null check and the write.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCode = viewModel.getCode();

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {




                    viewModelCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
  /**
   * Same as the code listener, but copies etPswNew's text into viewModel.pswNew (slot 3, dirty bit
   * 0x8).
   */
  private android.databinding.InverseBindingListener etPswNewandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.pswNew.get()
            //         is viewModel.pswNew.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPswNew);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.pswNew
            android.databinding.ObservableField<java.lang.String> viewModelPswNew = null;
            // viewModel
            PayViewModel viewModel = mViewModel;
            // viewModel.pswNew != null
            boolean viewModelPswNewJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPswNew = viewModel.getPswNew();

                viewModelPswNewJavaLangObjectNull = (viewModelPswNew) != (null);
                if (viewModelPswNewJavaLangObjectNull) {




                    viewModelPswNew.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
  /**
   * Same again for etPswNewConfirm into viewModel.pswNewConfirm (slot 1, dirty bit 0x2).
   */
  private android.databinding.InverseBindingListener etPswNewConfirmandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.pswNewConfirm.get()
            //         is viewModel.pswNewConfirm.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPswNewConfirm);
            // localize variables for thread safety
            // viewModel.pswNewConfirm
            android.databinding.ObservableField<java.lang.String> viewModelPswNewConfirm = null;
            // viewModel
            PayViewModel viewModel = mViewModel;
            // viewModel.pswNewConfirm != null
            boolean viewModelPswNewConfirmJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPswNewConfirm = viewModel.getPswNewConfirm();

                viewModelPswNewConfirmJavaLangObjectNull = (viewModelPswNewConfirm) != (null);
                if (viewModelPswNewConfirmJavaLangObjectNull) {




                    viewModelPswNewConfirm.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

  /**
   * Bit meanings: 0x1 code, 0x2 pswNewConfirm, 0x4 phoneNum, 0x8 pswNew, 0x10 view model replaced,
   * 0x20 full rebind. Starting at -1 marks everything dirty until the constructor's invalidateAll
   * sets 0x20.
   */
  private long mDirtyFlags = -1;

  public ActForgetPayPswBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 is the number of observable slots, 0 to 3, that executeBindings registers with
    // updateRegistration.
    super(bindingComponent, root, 4);
    // Slots 0 to 6 come from tagged views, slot 7 from the include, and slots 8 to 12 from
    // sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    this.btnSubmit = (android.widget.Button) bindings[6];
    // Views bound by expression have their lookup tag cleared once they are mapped; the id-only
    // views in slots 8 to 12 keep theirs.
    this.btnSubmit.setTag(null);
    this.layoutCode = (android.support.constraint.ConstraintLayout) bindings[9];
    this.layoutPhone = (android.widget.LinearLayout) bindings[8];
    this.layoutPswNew = (android.widget.LinearLayout) bindings[11];
    this.layoutPswNewConfirm = (android.widget.LinearLayout) bindings[12];
    this.includedTopBar = (com.melrivex.lpconsignor.databinding.IncTopBarBinding) bindings[7];
    // Registers the child so that the framework treats it as part of this binding.
    setContainedBinding(this.includedTopBar);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvPhone = (android.widget.TextView) bindings[1];
    this.tvPhone.setTag(null);
    this.etCode = (android.widget.EditText) bindings[2];
    this.etCode.setTag(null);
    this.etPswNew = (android.widget.EditText) bindings[4];
    this.etPswNew.setTag(null);
    this.etPswNewConfirm = (android.widget.EditText) bindings[5];
    this.etPswNewConfirm.setTag(null);
    this.text = (android.widget.TextView) bindings[10];
    this.tvGetCode = (android.widget.TextView) bindings[3];
    this.tvGetCode.setTag(null);
    setRootTag(root);
    // Schedules the first full bind; the views show no model data until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR, because 0x20 is included in every mask checked in
        // executeBindings and so already covers every other bit.
        mDirtyFlags = 0x20L;
    }
    includedTopBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending if this binding has any dirty bit or if the child top bar still has pending
        // work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includedTopBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 5 is the view model variable, the same id that setViewModel passes to
    // notifyPropertyChanged. Any other id returns false, so the caller knows the variable was not
    // handled here.
    if (5 == variableId) {
      setViewModel((com.melrivex.lpconsignor.function.pay.mvvm.PayViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.melrivex.lpconsignor.function.pay.mvvm.PayViewModel ViewModel) {
    // Setting 0x10 makes the next pass re-read all four fields, move the observer registrations to
    // the new model's fields, rebuild the click listener and pass the model to the top bar. A null
    // model empties the text views and disables both buttons.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Nullable
  public com.melrivex.lpconsignor.function.pay.mvvm.PayViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the child observes LiveData with the same owner as this binding.
    includedTopBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number given to updateRegistration: 0 code, 1 pswNewConfirm, 2
    // phoneNum, 3 pswNew. Returning true tells the framework to request a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelPswNewConfirm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelPhoneNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelPswNew((android.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCode(android.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId) {
      // Field id 0 means the whole observable changed, which is what ObservableField.set reports;
      // any other id is ignored.
      if (fieldId == 0) {
          synchronized(this) {
                  mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeViewModelPswNewConfirm(android.databinding.ObservableField<java.lang.String> ViewModelPswNewConfirm, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
                  mDirtyFlags |= 0x2L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeViewModelPhoneNum(android.databinding.ObservableField<java.lang.String> ViewModelPhoneNum, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
                  mDirtyFlags |= 0x4L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeViewModelPswNew(android.databinding.ObservableField<java.lang.String> ViewModelPswNew, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
                  mDirtyFlags |= 0x8L;
          }
          return true;
      }
      return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshotting and clearing under the lock means a change made during binding sets fresh
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelCodeGet = null;
    boolean viewModelIsBtnEnableGetVerifyCodeBtnEnable = false;
    boolean viewModelIsBtnEnable = false;
    android.databinding.ObservableField<java.lang.String> viewModelCode = null;
    java.lang.String viewModelPswNewConfirmGet = null;
    com.melrivex.lpconsignor.function.pay.mvvm.PayViewModel viewModel = mViewModel;
    java.lang.String viewModelPhoneNumGet = null;
    java.lang.String viewModelPswNewGet = null;
    android.databinding.ObservableField<java.lang.String> viewModelPswNewConfirm = null;
    android.databinding.ObservableField<java.lang.String> viewModelPswNew = null;
    android.databinding.ObservableField<java.lang.String> viewModelPhoneNum = null;
    OnClickListenerImpl viewModelGetVerifyCodeAndroidViewViewOnClickListener = null;

    // Any dirty bit causes all four fields to be re-read, even if only one changed.
    if ((dirtyFlags & 0x3fL) != 0) {


        if (viewModel != null) {
            // read viewModel.code
            viewModelCode = viewModel.getCode();
            // read viewModel.pswNewConfirm
            viewModelPswNewConfirm = viewModel.getPswNewConfirm();
            // read viewModel.phoneNum
            viewModelPhoneNum = viewModel.getPhoneNum();
            // read viewModel.pswNew
            viewModelPswNew = viewModel.getPswNew();
        }
        // Registering each slot again moves the observer to the current model's field; passing
        // null drops the old registration.
        updateRegistration(0, viewModelCode);
        updateRegistration(1, viewModelPswNewConfirm);
        updateRegistration(2, viewModelPhoneNum);
        updateRegistration(3, viewModelPswNew);


        if (viewModelCode != null) {
            // read viewModel.code.get()
            viewModelCodeGet = viewModelCode.get();
        }
        if (viewModelPswNewConfirm != null) {
            // read viewModel.pswNewConfirm.get()
            viewModelPswNewConfirmGet = viewModelPswNewConfirm.get();
        }
        if (viewModelPhoneNum != null) {
            // read viewModel.phoneNum.get()
            viewModelPhoneNumGet = viewModelPhoneNum.get();
        }
        if (viewModelPswNew != null) {
            // read viewModel.pswNew.get()
            viewModelPswNewGet = viewModelPswNew.get();
        }

        // 0x34 is phoneNum, view model and full rebind, because the get-code button state depends
        // only on the phone number. For example, typing in etCode sets only 0x1, and 0x1 & 0x34 =
        // 0, so isGetVerifyCodeBtnEnable is not called.
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isGetVerifyCodeBtnEnable(viewModelPhoneNumGet)
                    viewModelIsBtnEnableGetVerifyCodeBtnEnable = viewModel.isGetVerifyCodeBtnEnable(viewModelPhoneNumGet);
                }
        }

                // Runs on every pass that entered the outer block and uses all four current
                // values; without a model the result stays false, leaving the submit button
                // disabled.
                if (viewModel != null) {
                    // read viewModel.isBtnEnable(viewModelPhoneNumGet, viewModelCodeGet, viewModelPswNewGet, viewModelPswNewConfirmGet)
                    viewModelIsBtnEnable = viewModel.isBtnEnable(viewModelPhoneNumGet, viewModelCodeGet, viewModelPswNewGet, viewModelPswNewConfirmGet);
                }
        // The listener object is created once and reused. setValue returns null when the model is
        // null, so tvGetCode ends up with no listener.
        if ((dirtyFlags & 0x30L) != 0) {



                if (viewModel != null) {
                    if (mViewModelGetVerifyCodeAndroidViewViewOnClickListener == null) {
                        mViewModelGetVerifyCodeAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelGetVerifyCodeAndroidViewViewOnClickListener = mViewModelGetVerifyCodeAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
    }
    // Mask 0x3f covers every bit, matching the outer block in which isBtnEnable was computed.
    if ((dirtyFlags & 0x3fL) != 0) {

        this.btnSubmit.setEnabled(viewModelIsBtnEnable);
    }
    // 0x30 is set only when the model is replaced or on a full rebind.
    if ((dirtyFlags & 0x30L) != 0) {

        this.includedTopBar.setViewModel(viewModel);
        this.tvGetCode.setOnClickListener(viewModelGetVerifyCodeAndroidViewViewOnClickListener);
    }
    // 0x34: the phone label and the get-code enable state both derive only from phoneNum.
    if ((dirtyFlags & 0x34L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, viewModelPhoneNumGet);
        this.tvGetCode.setEnabled(viewModelIsBtnEnableGetVerifyCodeBtnEnable);
    }
    // 0x31: code, view model or full rebind.
    if ((dirtyFlags & 0x31L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewModelCodeGet);
    }
    // Text watchers are attached only on a full rebind (0x20), not on setViewModel. The listeners
    // read mViewModel when they fire, so they follow a model swap without being reattached.
    if ((dirtyFlags & 0x20L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPswNew, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPswNewandroidTextAttrChanged);
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPswNewConfirm, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPswNewConfirmandroidTextAttrChanged);
    }
    // 0x38: pswNew, view model or full rebind.
    if ((dirtyFlags & 0x38L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.etPswNew, viewModelPswNewGet);
    }
    // 0x32: pswNewConfirm, view model or full rebind.
    if ((dirtyFlags & 0x32L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.etPswNewConfirm, viewModelPswNewConfirmGet);
    }
    // Runs the child's pending bindings after this binding has set its own views and passed the
    // model to the child.
    executeBindingsOn(includedTopBar);
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
      /**
       * Model that clicks are forwarded to; it is replaced on every rebind that sets 0x10 or 0x20.
       */
      private PayViewModel value;
      public OnClickListenerImpl setValue(PayViewModel value) {
          this.value = value;
          // Returning null for a null model lets the caller install no listener at all rather than
          // one with no target.
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
          // Passes the clicked view straight through to the model's getVerifyCode.
          this.value.getVerifyCode(arg0); 
      }
  }
  @NonNull
  public static ActForgetPayPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActForgetPayPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and returns the binding for it, optionally attaching it
    // to root.
    return android.databinding.DataBindingUtil.<ActForgetPayPswBinding>inflate(inflater, com.melrivex.lpconsignor.R.layout.act_forget_pay_psw, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActForgetPayPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActForgetPayPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates without a parent and without attaching, then binds the resulting root view.
    return bind(inflater.inflate(com.melrivex.lpconsignor.R.layout.act_forget_pay_psw, null, false), bindingComponent);
  }
  @NonNull
  public static ActForgetPayPswBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActForgetPayPswBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The root view must carry this layout's binding tag. Any other tag, including none, throws a
    // RuntimeException that includes the tag found.
    if (!"layout/act_forget_pay_psw_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActForgetPayPswBinding(bindingComponent, view);
  }
}
