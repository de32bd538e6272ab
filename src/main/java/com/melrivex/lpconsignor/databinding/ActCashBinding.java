/*
 * Binds a layout's views to a WalletViewModel in both directions: three EditTexts push typed text
 * into the model's cash money, bank name and card number ObservableFields, and those fields are
 * read back into the views and into the button's enabled state. Each change is recorded as a bit
 * in mDirtyFlags (0x1 card number, 0x2 bank name, 0x4 cash money, 0x8 top bar, 0x10 view model,
 * 0x20 full refresh). executeBindings later applies only the parts whose bits are set. An included
 * top-bar binding gets the same view model and lifecycle owner, and it is invalidated and rebound
 * together with this one.
 */
package com.melrivex.lpconsignor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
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
import com.melrivex.lpconsignor.function.wallet.mvvm.WalletViewModel;

public class ActCashBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnCash;
    @NonNull
    public final EditText etCashMoney;
    @Nullable
    public final IncTopBarBinding incTopBar;
    @NonNull
    public final LinearLayout layoutTip;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    public final TextView textCashMoney;
    @NonNull
    public final TextView textPriceUnit;
    @NonNull
    public final TextView tvCashBalance;
    @NonNull
    public final TextView tvTip;
    /**
     * Each inverse listener reads the current text of one EditText and writes it into the matching
     * view model field; all three are attached as text watchers in executeBindings.
     */
    private InverseBindingListener etCashMoneyandroidTextAttrChanged;
    /**
     * After construction, every read and write of these bits happens under synchronized(this), so
     * change callbacks and executeBindings never lose each other's bits.
     */
    private long mDirtyFlags;
    private InverseBindingListener mboundView1androidTextAttrChanged;
    private InverseBindingListener mboundView2androidTextAttrChanged;
    @Nullable
    private WalletViewModel mViewModel;

    public ActCashBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 4 is the number of observable slots, 0 to 3, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 4);
        this.etCashMoneyandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String inName = TextViewBindingAdapter.getTextString(ActCashBinding.this.etCashMoney);
                // Writing the field notifies the binding's observer on slot 2, which sets bit 0x4
                // and schedules a rebind that refreshes the button state.
                final WalletViewModel mViewModel = ActCashBinding.this.mViewModel;
                boolean b = false;
                if (mViewModel != null) {
                    b = true;
                }
                if (b) {
                    final ObservableField<String> cashMoney = mViewModel.getCashMoney();
                    if (cashMoney != null) {
                        cashMoney.set(inName);
                    }
                }
            }
        };
        this.mboundView1androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String inName = TextViewBindingAdapter.getTextString(ActCashBinding.this.mboundView1);
                final WalletViewModel mViewModel = ActCashBinding.this.mViewModel;
                boolean b = false;
                if (mViewModel != null) {
                    b = true;
                }
                if (b) {
                    final ObservableField<String> cashBankName = mViewModel.getCashBankName();
                    if (cashBankName != null) {
                        cashBankName.set(inName);
                    }
                }
            }
        };
        this.mboundView2androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String inName = TextViewBindingAdapter.getTextString(ActCashBinding.this.mboundView2);
                final WalletViewModel mViewModel = ActCashBinding.this.mViewModel;
                boolean b = false;
                if (mViewModel != null) {
                    b = true;
                }
                if (b) {
                    final ObservableField<String> cashCardNum = mViewModel.getCashCardNum();
                    if (cashCardNum != null) {
                        cashCardNum.set(inName);
                    }
                }
            }
        };
        // -1 marks every bit dirty until invalidateAll below replaces it with 0x20.
        this.mDirtyFlags = -1L;
        // 11 slots: 0–4 are views with bindings, 5 is the included top bar, and 6–10 come from
        // sViewsWithIds.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 11, ActCashBinding.sIncludes, ActCashBinding.sViewsWithIds);
        this.btnCash = (Button)mapBindings[4];
        // Clearing the tag removes the marker the layout used to locate this view.
        this.btnCash.setTag((Object)null);
        this.etCashMoney = (EditText)mapBindings[3];
        this.etCashMoney.setTag((Object)null);
        this.incTopBar = (IncTopBarBinding)mapBindings[5];
        // Registering the included binding makes it a child of this one, so its rebind requests go
        // through this binding.
        this.setContainedBinding(this.incTopBar);
        this.layoutTip = (LinearLayout)mapBindings[6];
        this.mboundView0 = (ConstraintLayout)mapBindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (EditText)mapBindings[1];
        this.mboundView1.setTag((Object)null);
        this.mboundView2 = (EditText)mapBindings[2];
        this.mboundView2.setTag((Object)null);
        this.textCashMoney = (TextView)mapBindings[8];
        this.textPriceUnit = (TextView)mapBindings[10];
        this.tvCashBalance = (TextView)mapBindings[9];
        this.tvTip = (TextView)mapBindings[7];
        // Stores this binding on the root view, so it can be looked up from the view later.
        this.setRootTag(root);
        // Sets 0x20 and schedules the first executeBindings pass, which attaches the text
        // watchers.
        this.invalidateAll();
    }

    @NonNull
    public static ActCashBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCashBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a root carrying this layout's tag is accepted; a null tag or a view from another
        // layout throws.
        if ("layout/act_cash_0".equals(view.getTag())) {
            return new ActCashBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActCashBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCashBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent; bind then checks the root's tag.
        return bind(layoutInflater.inflate(R.layout.act_cash, null, false), dataBindingComponent);
    }

    @NonNull
    public static ActCashBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCashBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // Attaches the inflated root to viewGroup only when b is true.
        return (ActCashBinding)DataBindingUtil.inflate(layoutInflater, R.layout.act_cash, viewGroup, b, dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        // The snapshot and clear happen under the lock, so a change that arrives while views are
        // being updated sets fresh bits and gets its own rebind instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final WalletViewModel mViewModel = this.mViewModel;
        String cashCardNum = null;
        String cashBankName = null;
        String cashMoney = null;
        boolean b = false;
        // 0x37 covers card number, bank name, money, view model and full refresh. For example,
        // editing only the bank name sets 0x2, and 0x2 & 0x37 = 0x2, so all three strings and the
        // button state are recomputed; later only the 0x32 check passes, so only mboundView1 gets
        // new text.
        final long n = mDirtyFlags & 0x37L;
        if (n != 0L) {
            ObservableField<String> obsCashCardNum = null;
            ObservableField<String> obsCashBankName = null;
            ObservableField<String> obsCashMoney = null;
            if (mViewModel != null) {
                obsCashCardNum = mViewModel.getCashCardNum();
                obsCashBankName = mViewModel.getCashBankName();
                obsCashMoney = mViewModel.getCashMoney();
            }
            // Moves the observers for slots 0–2 onto the current field objects, or removes them
            // when null, so fields of a replaced view model stop triggering rebinds.
            this.updateRegistration(0, obsCashCardNum);
            this.updateRegistration(1, obsCashBankName);
            this.updateRegistration(2, obsCashMoney);
            if (obsCashCardNum != null) {
                cashCardNum = obsCashCardNum.get();
            }
            if (obsCashBankName != null) {
                cashBankName = obsCashBankName.get();
            }
            if (obsCashMoney != null) {
                cashMoney = obsCashMoney.get();
            }
            if (mViewModel != null) {
                // With no view model, b stays false and the button is disabled.
                b = mViewModel.setCashBtnEnable(cashBankName, cashCardNum, cashMoney);
            }
        }
        if (n != 0L) {
            this.btnCash.setEnabled(b);
        }
        // Runs on a money change (0x4), a new view model (0x10) or a full refresh (0x20).
        if ((mDirtyFlags & 0x34L) != 0x0L) {
            TextViewBindingAdapter.setText(this.etCashMoney, (CharSequence)cashMoney);
        }
        // Only invalidateAll sets 0x20, so the watchers are attached on the first pass and after a
        // full invalidation, not on each edit.
        if ((mDirtyFlags & 0x20L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.etCashMoney, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.etCashMoneyandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.mboundView2androidTextAttrChanged);
        }
        if ((mDirtyFlags & 0x30L) != 0x0L) {
            // The top bar gets the model only when the model itself changes or on a full refresh.
            this.incTopBar.setViewModel(mViewModel);
        }
        if ((mDirtyFlags & 0x32L) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.mboundView1, (CharSequence)cashBankName);
        }
        if ((mDirtyFlags & 0x31L) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.mboundView2, (CharSequence)cashCardNum);
        }
        // Runs any pending work of the included binding after this binding's own updates.
        this.executeBindingsOn(this.incTopBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (this.incTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because every mask in executeBindings
            // includes 0x20.
            this.mDirtyFlags = 32L;
        }
        this.incTopBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Slot numbers match updateRegistration: 0 card number, 1 bank name, 2 money, 3 top bar. A
        // true result marks that a rebind is needed.
        switch (n) {
            case 2: {
                return this.onChangeViewModelCashMoney((ObservableField)o, n2);
            }
            case 3: {
                return this.onChangeIncTopBar((IncTopBarBinding)o, n2);
            }
            case 1: {
                return this.onChangeViewModelCashBankName((ObservableField)o, n2);
            }
            case 0: {
                return this.onChangeViewModelCashCardNum((ObservableField)o, n2);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewModelCashCardNum(ObservableField<String> field, int fieldId) {
        // Only field id 0, which ObservableField sends when its value changes, sets a bit; other
        // ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCashBankName(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCashMoney(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIncTopBar(IncTopBarBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding shares the same lifecycle owner.
        this.incTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Variable id 5 is routed to setViewModel; any other id returns false to show it was not
        // handled.
        if (5 == n) {
            this.setViewModel((WalletViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }

    public void setViewModel(@Nullable final WalletViewModel mViewModel) {
        // The field is stored before the bit is set, so the rebind sees the new model; property 5
        // is then announced to this binding's listeners.
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public WalletViewModel getViewModel() {
        return mViewModel;
    }

    static {
        // The 11 matches the slot count passed to mapBindings; the top bar is included under root
        // slot 0 and stored in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        ActCashBinding.sIncludes.setIncludes(0, new String[]{ "inc_top_bar" }, new int[]{ 5 }, new int[]{ R.layout.inc_top_bar });
        (sViewsWithIds = new SparseIntArray()).put(2131231091, 6);
        ActCashBinding.sViewsWithIds.put(2131231445, 7);
        ActCashBinding.sViewsWithIds.put(R.id.text_cash_money, 8);
        ActCashBinding.sViewsWithIds.put(2131231360, 9);
        ActCashBinding.sViewsWithIds.put(R.id.text_price_unit, 10);
    }
}
