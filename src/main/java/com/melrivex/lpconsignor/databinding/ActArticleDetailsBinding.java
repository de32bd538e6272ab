/*
 * Exposes the views of act_article_details (a SmartRefreshLayout wrapping a content FrameLayout)
 * and relays an ArticleViewModel to the included top bar. No expression in this layout reads the
 * view model. Setting it only marks bit 0x1 and requests a rebind, and executeBindings forwards it
 * to the top bar before running the top bar's bindings. invalidateAll instead marks bit 0x2, which
 * executeBindings treats the same way, and it also cascades to the top bar.
 */
package com.melrivex.lpconsignor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.BR;

/**
 * Binds act_article_details: the top bar and a pull-to-refresh layout around the container of the
 * web view fragment.
 */
public class ActArticleDetailsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root, the top-bar include at 1, the refresh layout at 2 and the content
        // frame at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"inc_top_bar"}, new int[] {1}, new int[] {R.layout.inc_top_bar});
        sViewsWithIds = new SparseIntArray();
        // The refresh layout is matched by id like any view, so it is only cast, never bound to
        // data.
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.fl_content, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout flContent;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.melrivex.lpconsignor.databinding.IncTopBarBinding mboundView01;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    // variables
    @Nullable
    private com.melrivex.lpconsignor.function.article.mvvm.ArticleViewModel mViewModel;

    public ActArticleDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the number of observable fields this binding watches; zero here,
        // which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.melrivex.lpconsignor.databinding.IncTopBarBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        // This cast requires the layout's refresh_layout view to be a SmartRefreshLayout; another
        // class would make construction throw.
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        this.flContent = (android.widget.FrameLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the full-rebind flag, and it supersedes the single view-model bit.
            mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Asks the top bar as well, since a change pending only there still has to be flushed by
        // this binding's next pass.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.viewModel, letting generic callers detect that any other
        // variable id is unknown to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.melrivex.lpconsignor.function.article.mvvm.ArticleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.melrivex.lpconsignor.function.article.mvvm.ArticleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that viewModel changed before the rebind that applies it.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.melrivex.lpconsignor.function.article.mvvm.ArticleViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together under the lock keeps a concurrent
            // setViewModel from losing its bit between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrivex.lpconsignor.function.article.mvvm.ArticleViewModel viewModel = mViewModel;
        // Mask 0x3 is the view-model bit plus the full-rebind bit. Flags of 0x2 after
        // invalidateAll give 0x2 & 0x3 = 2, so the top bar receives the current, possibly null,
        // view model.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView01.setViewModel(viewModel);
        }
        // Applies the top bar's pending bindings in this same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ActArticleDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActArticleDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which can attach the view to root when attachToRoot is
        // true.
        return DataBindingUtil.<ActArticleDetailsBinding>inflate(inflater, R.layout.act_article_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActArticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActArticleDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then binds the new root directly.
        return bind(inflater.inflate(R.layout.act_article_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActArticleDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActArticleDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag other than the act_article_details root tag, including null, throws here.
        if (!"layout/act_article_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActArticleDetailsBinding(bindingComponent, view);
    }
}
