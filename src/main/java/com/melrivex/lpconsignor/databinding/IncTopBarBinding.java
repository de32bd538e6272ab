/*
 * Connects the included top bar layout to a BaseViewModel. It finds the bar's views, shows the
 * view model's title, right text button and right image button, and sends clicks on the two
 * right-hand buttons back to the view model. Each change sets a bit in mDirtyFlags and asks for a
 * rebind; a change is either a new view model or a set() on one of the model's three observables.
 * executeBindings later takes and clears those bits and refreshes only the views tied to them. The
 * click listeners are created once in the constructor and attached only on the full pass that
 * follows invalidateAll. Instances come from the static inflate or bind methods, which require the
 * root view's layout tag.
 */
package com.melrivex.lpconsignor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.base.BaseViewModel;

/**
 * Implements OnClickListener.Listener so both right-hand button listeners route into
 * _internalCallbackOnClick, each with its own source id.
 */
public class IncTopBarBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // ibtn_left has no bound expression, so it is located by resource id into slot 4 of the
        // five slots mapBindings fills; it is the one view whose tag is not cleared in the
        // constructor.
        sViewsWithIds.put(R.id.ibtn_left, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView btnRight;
    @NonNull
    public final android.widget.ImageButton ibtnLeft;
    @NonNull
    public final android.widget.ImageButton ibtnRight;
    @NonNull
    public final android.support.constraint.ConstraintLayout toolbar;
    @NonNull
    public final android.widget.TextView tvTopbarTitle;
    // variables
    @Nullable
    private BaseViewModel mViewModel;

    public IncTopBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots this binding can watch; slots 0, 1 and 2 are the
        // ones passed to updateRegistration in executeBindings and decoded in onFieldChange.
        super(bindingComponent, root, 3);
        // mapBindings walks the view tree once and puts each tagged or id-listed view into the
        // slot its tag or sViewsWithIds names, so the indices read below must match the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnRight = (android.widget.TextView) bindings[3];
        // Clears the tag that was used to locate this view during mapping, leaving the view's tag
        // free.
        this.btnRight.setTag(null);
        this.ibtnLeft = (android.widget.ImageButton) bindings[4];
        this.ibtnRight = (android.widget.ImageButton) bindings[2];
        this.ibtnRight.setTag(null);
        this.toolbar = (android.support.constraint.ConstraintLayout) bindings[0];
        this.toolbar.setTag(null);
        this.tvTopbarTitle = (android.widget.TextView) bindings[1];
        this.tvTopbarTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 2);
        // Source id 2 belongs to btnRight and id 1 to ibtnRight; _internalCallbackOnClick switches
        // on these ids.
        mCallback5 = new OnClickListener(this, 1);
        // Runs after the field initializer has set every dirty bit, and narrows them to 0x10 so
        // the first pass reads all expressions and also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 is part of every mask tested in executeBindings
                // (0x19, 0x1a, 0x1c, 0x1f), so it forces every view to refresh, and it is the only
                // bit that attaches the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 5, the view model, is accepted. Any other id leaves the binding unchanged
     * and returns false. A value that is not a BaseViewModel makes the cast throw
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three group masks, so a new view model re-reads title, button text
            // and image visibility and re-registers on the new instance's observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public BaseViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: slot 0 is the visibility int, 1
        // the title and 2 the button text. An unknown slot returns false and no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopRightIvBtnVisible((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelTopBarTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTopBarRightBtnText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTopRightIvBtnVisible(android.databinding.ObservableInt ViewModelTopRightIvBtnVisible, int fieldId) {
        // fieldId 0 is what a set() on an ObservableInt or ObservableField reports; only then is
        // the bit marked and true returned to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopBarTitle(android.databinding.ObservableField<String> ViewModelTopBarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopBarRightBtnText(android.databinding.ObservableField<String> ViewModelTopBarRightBtnText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and zeroing them under the lock means a change that arrives while
            // this pass runs sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt viewModelTopRightIvBtnVisible = null;
        java.lang.String viewModelTopBarRightBtnTextGet = null;
        int viewModelIsRightBtnVisibleViewModelTopBarRightBtnTextGet = 0;
        java.lang.String viewModelTopBarTitleGet = null;
        int viewModelTopRightIvBtnVisibleInt0 = 0;
        android.databinding.ObservableField<String> viewModelTopBarTitle = null;
        int viewModelIsRightIvBtnVisibleViewModelTopRightIvBtnVisibleInt0 = 0;
        android.databinding.ObservableField<String> viewModelTopBarRightBtnText = null;
        // The view model is read once into a local, so the whole pass uses one instance even if
        // setViewModel runs meanwhile. When it is null, every value below keeps its default of
        // null or 0.
        com.melrivex.lpconsignor.base.BaseViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: after only the title changes the flags are 0x2. Both 0x2 & 0x19 and 0x2 &
            // 0x1c are 0, so this block and the button-text block are skipped and only the title
            // text is set.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.topRightIvBtnVisible
                        viewModelTopRightIvBtnVisible = viewModel.getTopRightIvBtnVisible();
                    }
                    // Moves slot 0's listener to the observable just read, or drops it when that
                    // is null, so later set() calls on the current observable reach onFieldChange.
                    updateRegistration(0, viewModelTopRightIvBtnVisible);


                    if (viewModelTopRightIvBtnVisible != null) {
                        // read viewModel.topRightIvBtnVisible.get()
                        viewModelTopRightIvBtnVisibleInt0 = viewModelTopRightIvBtnVisible.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    // The raw int is passed through isRightIvBtnVisible, whose result is used
                    // directly as ibtnRight's visibility below.
                    if(viewModel != null) {
                        // read viewModel.isRightIvBtnVisible(viewModel.topRightIvBtnVisible.get())
                        viewModelIsRightIvBtnVisibleViewModelTopRightIvBtnVisibleInt0 = viewModel.isRightIvBtnVisible(viewModelTopRightIvBtnVisibleInt0);
                    }
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.topBarTitle
                        viewModelTopBarTitle = viewModel.getTopBarTitle();
                    }
                    updateRegistration(1, viewModelTopBarTitle);


                    if (viewModelTopBarTitle != null) {
                        // read viewModel.topBarTitle.get()
                        viewModelTopBarTitleGet = viewModelTopBarTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.topBarRightBtnText
                        viewModelTopBarRightBtnText = viewModel.getTopBarRightBtnText();
                    }
                    updateRegistration(2, viewModelTopBarRightBtnText);


                    if (viewModelTopBarRightBtnText != null) {
                        // read viewModel.topBarRightBtnText.get()
                        viewModelTopBarRightBtnTextGet = viewModelTopBarRightBtnText.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    // isRightBtnVisible turns the button text into btnRight's visibility, so text
                    // and visibility are refreshed together under the same 0x1c mask.
                    if(viewModel != null) {
                        // read viewModel.isRightBtnVisible(viewModel.topBarRightBtnText.get())
                        viewModelIsRightBtnVisibleViewModelTopBarRightBtnTextGet = viewModel.isRightBtnVisible(viewModelTopBarRightBtnTextGet);
                    }
                }
            }
        }
        // Only the full-refresh bit attaches the listeners. They read mViewModel at click time, so
        // they need no reattaching when the view model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnRight.setOnClickListener(mCallback6);
            this.ibtnRight.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.btnRight, viewModelTopBarRightBtnTextGet);
            // With a null view model the value stays 0, which is View.VISIBLE, so the button is
            // shown with null text.
            this.btnRight.setVisibility(viewModelIsRightBtnVisibleViewModelTopBarRightBtnTextGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.ibtnRight.setVisibility(viewModelIsRightIvBtnVisibleViewModelTopRightIvBtnVisibleInt0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.tvTopbarTitle, viewModelTopBarTitleGet);
        }
    }
    /**
     * Clicks arrive with the source id given to each OnClickListener in the constructor. The view
     * model is read at click time, so a click while none is set does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.melrivex.lpconsignor.base.BaseViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.setRightIvBtnClick()
                if (viewModelJavaLangObjectNull) {

                    viewModel.setRightIvBtnClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.setRightBtnClick()
                if (viewModelJavaLangObjectNull) {

                    viewModel.setRightBtnClick();
                }
                break;
            }
        }
    }
    // Listeners
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback5;
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static IncTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which attaches the layout's root to root when attachToRoot
        // is true.
        return (IncTopBarBinding) DataBindingUtil.<IncTopBarBinding>inflate(inflater, com.melrivex.lpconsignor.R.layout.inc_top_bar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IncTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the root directly, so the result is attached to no
        // container.
        return bind(inflater.inflate(com.melrivex.lpconsignor.R.layout.inc_top_bar, null, false), bindingComponent);
    }
    @NonNull
    public static IncTopBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncTopBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's root tag; any other view, including the root of a
        // different layout, throws RuntimeException instead of being mapped.
        if (!"layout/inc_top_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncTopBarBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.topRightIvBtnVisible
        flag 1 (0x2L): viewModel.topBarTitle
        flag 2 (0x4L): viewModel.topBarRightBtnText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
