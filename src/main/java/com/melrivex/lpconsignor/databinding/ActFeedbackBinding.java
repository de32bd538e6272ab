/*
 * Binds the feedback screen to a FeedbackViewModel in both directions. The model's feedback text,
 * its length limit, a count string and a submit-enabled flag flow into the views, and text the
 * user types flows back into the model's feedbackContent. It also owns an included top-bar
 * binding, to which it passes the model, invalidation, pending-work checks, the lifecycle owner
 * and each binding pass. Changes only set dirty bits and request a rebind; executeBindings takes
 * the bits and updates just the affected views.
 */
package com.melrivex.lpconsignor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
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
import android.widget.TextView;

import com.melrivex.lpconsignor.BR;
import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.feedback.mvvm.FeedbackViewModel;

public class ActFeedbackBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final FrameLayout fl;
    @Nullable
    public final IncTopBarBinding incTopBar;
    @NonNull
    public final TextView tvTextCount;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private FeedbackViewModel mViewModel;
    /**
     * Bit layout: 0x1 textLimitCount, 0x2 feedbackContent, 0x4 incTopBar, 0x8 model replaced, 0x10
     * full invalidation; written under synchronized(this).
     */
    private long mDirtyFlags;
    /**
     * Reached through the text watcher put on etContent in executeBindings, so each edit to the
     * field is copied into viewModel.feedbackContent; with no model or no field, the edit is not
     * stored.
     */
    private InverseBindingListener etContentAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String viewModelSetContentEditGetTextStringEtContent = TextViewBindingAdapter.getTextString(etContent);
            // viewModel
            com.melrivex.lpconsignor.function.feedback.mvvm.FeedbackViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.feedbackContent
            android.databinding.ObservableField<java.lang.String> viewModelFeedbackContent = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFeedbackContent = viewModel.getFeedbackContent();

                if (viewModelFeedbackContent != null) {
                    // The set notifies the field, which marks bit 0x2 and leads to a pass that
                    // recomputes the count text and submit enablement from the new text.
                    viewModelFeedbackContent.set(viewModelSetContentEditGetTextStringEtContent);
                }
            }
        }
    };

    static {
        // Seven views in all; the root (slot 0) includes inc_top_bar, whose binding lands in slot
        // 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"inc_top_bar"}, new int[]{4}, new int[]{R.layout.inc_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 5);
        sViewsWithIds.put(R.id.fl, 6);
    }

    public ActFeedbackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: 0 textLimitCount, 1 feedbackContent, 2 incTopBar, matching
        // onFieldChange.
        super(bindingComponent, root, 3);
        mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnSubmit = (Button) bindings[3];
        this.btnSubmit.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[5];
        this.etContent = (EditText) bindings[1];
        this.etContent.setTag(null);
        this.fl = (FrameLayout) bindings[6];
        this.incTopBar = (IncTopBarBinding) bindings[4];
        // Registers the top-bar binding as a child of this one.
        setContainedBinding(this.incTopBar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTextCount = (TextView) bindings[2];
        this.tvTextCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in masks 0x1b, 0x19, 0x1a, 0x10 and 0x18, so the next pass refreshes
            // everything and installs the text watcher.
            mDirtyFlags = 0x10L;
        }
        // The included bar is invalidated too, so it refreshes in the same pass through
        // executeBindingsOn.
        incTopBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        // Pending work in the included bar counts as pending here as well.
        if (incTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.melrivex.lpconsignor.BR.viewModel == variableId) {
            setViewModel((FeedbackViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final FeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 lies in 0x19, 0x1a and 0x18, so a new model is re-read, re-registered and handed
            // to the top bar, but the text watcher is not reinstalled.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public FeedbackViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bar gets the same owner, so both bindings follow one lifecycle.
        this.incTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextLimitCount((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelFeedbackContent((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeIncTopBar((IncTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTextLimitCount(android.databinding.ObservableInt ViewModelTextLimitCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFeedbackContent(android.databinding.ObservableField<String> ViewModelFeedbackContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncTopBar(IncTopBarBinding IncTopBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x4 falls in none of the masks in executeBindings, so this only leads to a
                // pass that ends in executeBindingsOn(incTopBar).
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelFeedbackContent = null;
        int viewModelTextLimitCountInt0Visible = 0;
        java.lang.String viewModelFeedbackContentGet = null;
        com.melrivex.lpconsignor.function.feedback.mvvm.FeedbackViewModel viewModel = mViewModel;
        java.lang.String viewModelSetContentCountViewModelFeedbackContentGet = null;
        boolean viewModelIsBtnEnable0 = false;
        android.databinding.ObservableInt viewModelTextLimitCount = null;

        // 0x1b is every bit except 0x4, the top-bar change bit.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        viewModelTextLimitCount = viewModel.getTextLimitCount();
                    }
                    // Called even with null, so slot 0 stops watching any earlier limit field.
                    updateRegistration(0, viewModelTextLimitCount);


                    if (viewModelTextLimitCount != null) {
                        viewModelTextLimitCountInt0Visible = viewModelTextLimitCount.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        viewModelFeedbackContent = viewModel.getFeedbackContent();
                    }
                    updateRegistration(1, viewModelFeedbackContent);


                    if (viewModelFeedbackContent != null) {
                        viewModelFeedbackContentGet = viewModelFeedbackContent.get();
                    }


                    if (viewModel != null) {
                        // The count text and the enabled flag both come from the same text; for
                        // example, typed text sets 0x2, and 0x2 & 0x1a is non-zero while 0x2 &
                        // 0x19 is zero, so the max length is left alone.
                        viewModelSetContentCountViewModelFeedbackContentGet = viewModel.setContentCount(viewModelFeedbackContentGet);
                        viewModelIsBtnEnable0 = viewModel.isBtnEnable(viewModelFeedbackContentGet);
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                this.btnSubmit.setEnabled(viewModelIsBtnEnable0);
            // This pushes the model's text into etContent, including text that just came back from
            // the inverse listener.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, viewModelFeedbackContentGet);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTextCount, viewModelSetContentCountViewModelFeedbackContentGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // With no model or no limit field, the value passed is the default 0.
            android.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.etContent, viewModelTextLimitCountInt0Visible);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watcher is installed only on full invalidation and stays on the view for later
            // passes.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etContentAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // Only invalidation or a model swap (0x18) hands the model to the top bar; content
                // and limit changes do not.
                this.incTopBar.setViewModel(viewModel);
        }
        // The included bar's pending bindings run at the end of every pass, whatever bits were
        // set.
        executeBindingsOn(incTopBar);
    }


    @NonNull
    public static ActFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActFeedbackBinding)DataBindingUtil.<ActFeedbackBinding>inflate(inflater, R.layout.act_feedback, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_feedback, null, false), bindingComponent);
    }
    @NonNull
    public static ActFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActFeedbackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view fails with a RuntimeException.
        if (!"layout/act_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActFeedbackBinding(bindingComponent, view);
    }
}
