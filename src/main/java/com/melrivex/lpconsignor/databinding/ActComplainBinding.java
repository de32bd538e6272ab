/*
 * Binds the complaint screen layout to a ComplaintViewModel: a type button, a content EditText
 * with a character counter, a submit button and an included top bar. Three observables read from
 * the view model (type, text limit and content) are watched, and a change in each sets its own bit
 * in mDirtyFlags. executeBindings then uses bit masks to recompute only the views that depend on
 * the changed values. Text typed into etContent flows back through an inverse listener into the
 * view model's content field, so that one binding works in both directions. The included top bar
 * is invalidated, checked and rebound together with this binding.
 */
package com.melrivex.lpconsignor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.complaint.mvvm.ComplaintViewModel;

public class ActComplainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 is the root ConstraintLayout, 1 the LinearLayout, 2 to 5 the bound views,
        // 6 the include, and 7 and 8 views looked up by id only.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"inc_top_bar"}, new int[]{6}, new int[]{R.layout.inc_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_complain_status, 7);
        sViewsWithIds.put(R.id.fl, 8);
    }

    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final FrameLayout fl;
    @Nullable
    public final IncTopBarBinding incTopBar;
    @NonNull
    public final ImageView ivComplainStatus;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final TextView tvTextCount;
    /**
     * Attached as the text watcher's change callback in executeBindings, it copies etContent's
     * current text into the view model's complain content. If the view model or its content field
     * is null, nothing is written.
     */
    private InverseBindingListener etContentandroidTextAttr = new InverseBindingListener() {
        @Override
        public void onChange() {
            // text currently in etContent
            String viewModelComplainContentGet = TextViewBindingAdapter.getTextString(etContent);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getComplainContent()
            ObservableField<String> viewModelComplainContent = null;
            // viewModel
            ComplaintViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelComplainContent = viewModel.getComplainContent();

                if (viewModelComplainContent != null) {
                    // When the value differs, the field notifies its listener registered at slot
                    // 2, which sets bit 0x4, so the counter and submit state are recomputed on the
                    // next pass.
                    viewModelComplainContent.set(((String) (viewModelComplainContentGet)));
                }
            }
        }
    };
    @NonNull
    public final TextView btnSelectComplainType;
    private long mDirtyFlags = -1L;
    @Nullable
    private ComplaintViewModel mViewModel;

    public ActComplainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4);
        Object[] bindings = mapBindings(bindingComponent, root, 9
                , sIncludes, sViewsWithIds);
        this.btnSelectComplainType = (TextView) bindings[2];
        this.btnSelectComplainType.setTag(null);
        this.btnSubmit = (Button) bindings[5];
        this.btnSubmit.setTag(null);
        this.etContent = (EditText) bindings[3];
        this.etContent.setTag(null);
        this.fl = (FrameLayout) bindings[8];
        this.incTopBar = (IncTopBarBinding) bindings[6];
        setContainedBinding(this.incTopBar);
        this.ivComplainStatus = (ImageView) bindings[7];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvTextCount = (TextView) bindings[4];
        this.tvTextCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings contains 0x20, so a full invalidate refreshes
            // every view. The text watcher is attached only when this bit is set.
            mDirtyFlags = 0x20L;
        }
        incTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 5, the viewModel variable, is accepted; other ids return false.
        if (5 == variableId) {
            setViewModel((ComplaintViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ComplaintViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Every mask except the lone 0x20 test contains 0x10, so a new view model refreshes
            // every view but does not attach the watcher again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public ComplaintViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        incTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for type, 1 for text limit, 2
        // for content. An unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelComplainType((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelTextLimitCount((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelComplainContent((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeIncTopBar((IncTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelComplainType(ObservableField<String> ViewModelComplainType, int fieldId) {
        // Only fieldId 0 sets the bit. Any other id returns false and leaves the flags unchanged,
        // and the same holds in the three handlers below.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTextLimitCount(ObservableInt ViewModelTextLimitCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelComplainContent(ObservableField<String> ViewModelComplainContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncTopBar(IncTopBarBinding IncTopBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // These defaults are what the views receive while the view model is null: null text, a max
        // length of 0 and a disabled submit button.
        android.databinding.ObservableInt viewModelTextLimitCount = null;
        int viewModelTextLimitCountViewModelBoolean0 = 0;
        android.databinding.ObservableField<java.lang.String> viewModelComplainType = null;
        android.databinding.ObservableField<java.lang.String> viewModelComplainContent1 = null;
        boolean viewModelIsBtnEnablecompViewModelComplainContentJavaLangString1 = false;
        java.lang.String viewModelSetContentCountComplainContentGet = null;
        java.lang.String viewModelComplainTypeGet = null;
        java.lang.String viewModelComplainContentGet = null;


        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrivex.lpconsignor.function.complaint.mvvm.ComplaintViewModel viewModel = mViewModel;
        // 0x37 is the union of the masks used inside this block, so a change flagged only by the
        // top bar bit 0x8 skips every read.
        if ((dirtyFlags & 0x37L) != 0) {


            // Submit state depends on both type and content. For example, typing sets 0x4, and 0x4
            // & 0x35 is nonzero, so both values are read again and isBtnEnable runs again.
            if ((dirtyFlags & 0x35L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getComplainType()
                    viewModelComplainType = viewModel.getComplainType();
                    // read viewModel.getComplainContent()
                    viewModelComplainContent1 = viewModel.getComplainContent();
                }
                // The listeners follow the observables just read, so a new view model's fields are
                // watched instead of the old one's; passing null drops the listener for that slot.
                updateRegistration(0, viewModelComplainType);
                updateRegistration(2, viewModelComplainContent1);


                if (viewModelComplainType != null) {
                    // read viewModel.getComplainType().get()
                    viewModelComplainTypeGet = viewModelComplainType.get();
                }
                if (viewModelComplainContent1 != null) {
                    // read viewModel.getComplainContent().get()
                    viewModelComplainContentGet = viewModelComplainContent1.get();
                }

                if (viewModel != null) {
                    // read viewModel.isBtnEnable(viewModel.getComplainType().get(), viewModel.getComplainContent().get())
                    viewModelIsBtnEnablecompViewModelComplainContentJavaLangString1 = viewModel.isBtnEnable(viewModelComplainTypeGet, viewModelComplainContentGet);
                }
            }

            // 0x32 is the text-limit bit 0x2 plus the view model and invalidate bits.
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTextLimitCount()
                    viewModelTextLimitCount = viewModel.getTextLimitCount();
                }
                updateRegistration(1, viewModelTextLimitCount);


                if (viewModelTextLimitCount != null) {
                    // read viewModel.getTextLimitCount().get()
                    viewModelTextLimitCountViewModelBoolean0 = viewModelTextLimitCount.get();
                }
            }
            // The counter uses the content string read in the 0x35 block. Since every bit in 0x34
            // is also in 0x35, that value has already been read whenever this block runs.
            if ((dirtyFlags & 0x34L) != 0) {


                if (viewModel != null) {
                    // read viewModel.setContentCount(viewModel.getComplainContent().get())
                    viewModelSetContentCountComplainContentGet = viewModel.setContentCount(viewModelComplainContentGet);
                }
            }
        }
        // A content-only change gives 0x4 & 0x31 = 0, so the type button is left untouched.
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.btnSelectComplainType, viewModelComplainTypeGet);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            this.btnSubmit.setEnabled(viewModelIsBtnEnablecompViewModelComplainContentJavaLangString1);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // This runs before the content text is written below, so when both bits are set the
            // new limit is already in place.
            TextViewBindingAdapter.setMaxLength(this.etContent, viewModelTextLimitCountViewModelBoolean0);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The adapter leaves the view alone when its text already matches, which keeps the
            // round trip through the inverse listener from rewriting text the user just typed.
            TextViewBindingAdapter.setText(this.etContent, viewModelComplainContentGet);
            TextViewBindingAdapter.setText(this.tvTextCount, viewModelSetContentCountComplainContentGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The before, on and after callbacks are null, so the watcher only reports changes to
            // the inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.etContent, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etContentandroidTextAttr);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // A new view model or a full invalidate (mask 0x30) passes the same model to the top
            // bar.
            this.incTopBar.setViewModel(viewModel);
        }
        // The top bar's pending bindings run in this pass on every call.
        executeBindingsOn(incTopBar);
    }

    @NonNull
    public static ActComplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActComplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActComplainBinding>inflate(inflater, R.layout.act_complain, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActComplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActComplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.act_complain, null, false), bindingComponent);
    }

    @NonNull
    public static ActComplainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActComplainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag marks the act_complain layout is accepted; any other view throws.
        if (!"layout/act_complain_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActComplainBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.complainType
        flag 1 (0x2L): viewModel.textLimitCount
        flag 2 (0x4L): viewModel.complainContent
        flag 3 (0x8L): incTopBar
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
