/*
 * Binds the act_order_route layout to an OrderViewModel. It shows a top bar title, a right text
 * button and a right image button, start and end addresses, and a time and a distance for each of
 * the SAVE_MONEY, CHOICE_HIGHWAY and NO_HIGHWAY routes, and it forwards clicks on the two right
 * buttons to the view model. The constructor locates views through mapBindings, clears their
 * binding tags, creates the two click callbacks and marks everything dirty. Setting the view
 * model, or a change in any of its eleven observables, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then snapshots and clears those bits and re-reads only the values whose
 * bits are set, re-registering listeners as it goes.
 */
package com.melrivex.lpconsignor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.order.mvvm.OrderViewModel;

/**
 * Views that carry layout expressions occupy binding slots 0 to 11, and views known only by id are
 * placed at slots 12 to 19. Implementing OnClickListener.Listener lets both button callbacks call
 * back into _internalCallbackOnClick with an integer id, so the click logic lives in one switch.
 */
public class ActOrderRouteBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No other layout is included, so mapBindings has no included-layout slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each id-only view's resource id to the array slot where mapBindings should store it.
     * These eight views carry no expressions, so their slots come after the twelve tagged ones,
     * which gives the array size of 20 used in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.ibtnLeft, 13);
        sViewsWithIds.put(R.id.layout_address, 14);
        sViewsWithIds.put(R.id.fl, 15);
        sViewsWithIds.put(R.id.layout_bottom_route, 16);
        sViewsWithIds.put(R.id.layout_route_fee, 17);
        sViewsWithIds.put(R.id.layout_route_choice_highWay, 18);
        sViewsWithIds.put(R.id.layout_route_no_high_way, 19);
    }
    // views
    @NonNull
    public final TextView btnRight;
    /**
     * fl, ibtnLeft, toolbar and the layout_* containers are found only through sViewsWithIds.
     * executeBindings never writes to them, so they are exposed for code that holds the binding.
     */
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final ImageButton ibtnLeft;
    @NonNull
    public final ImageButton ibtnRight;
    @NonNull
    public final LinearLayout layoutAddress;
    @NonNull
    public final LinearLayout layoutBottomRoute;
    @NonNull
    public final LinearLayout layoutRouteChoiceHighWay;
    @NonNull
    public final LinearLayout layoutRouteFee;
    @NonNull
    public final LinearLayout layoutRouteNoHighWay;
    /**
     * The slot 0 view is looked up and has its tag cleared, but executeBindings never writes to
     * it.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * mboundView6 to mboundView11 are the route text views: 6 and 7 show the SAVE_MONEY time and
     * distance, 8 and 9 the CHOICE_HIGHWAY time and distance, and 10 and 11 the NO_HIGHWAY time
     * and distance.
     */
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final ConstraintLayout toolbar;
    @NonNull
    public final TextView tvEndAddress;
    @NonNull
    public final TextView tvStartAddress;
    @NonNull
    public final TextView tvTopbarTitle;
    // variables
    @Nullable
    private OrderViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * mCallback3 (id 1) goes on ibtnRight and mCallback4 (id 2) goes on btnRight. Both are created
     * once in the constructor and are attached only when the full-refresh flag 0x1000 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // runtime
    private long mDirtyFlags = -1L;

    /**
     * The 11 passed to super is the number of observable listener slots, one for each localFieldId
     * that onFieldChange handles (0 to 10). root must be the act_order_route view that bind() has
     * already checked.
     */
    public ActOrderRouteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 11);
        // Walks the view tree once and fills a 20-entry array: tagged views land at their tag
        // index, and id-only views land at the index given in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.btnRight = (TextView) bindings[3];
        // The tag served only to locate this view during mapBindings, so it is cleared once the
        // view is stored. Id-only views keep their tags untouched.
        this.btnRight.setTag(null);
        this.fl = (FrameLayout) bindings[15];
        this.ibtnLeft = (ImageButton) bindings[13];
        this.ibtnRight = (ImageButton) bindings[2];
        this.ibtnRight.setTag(null);
        this.layoutAddress = (LinearLayout) bindings[14];
        this.layoutBottomRoute = (LinearLayout) bindings[16];
        this.layoutRouteChoiceHighWay = (LinearLayout) bindings[18];
        this.layoutRouteFee = (LinearLayout) bindings[17];
        this.layoutRouteNoHighWay = (LinearLayout) bindings[19];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.toolbar = (ConstraintLayout) bindings[12];
        this.tvEndAddress = (TextView) bindings[5];
        this.tvEndAddress.setTag(null);
        this.tvStartAddress = (TextView) bindings[4];
        this.tvStartAddress.setTag(null);
        this.tvTopbarTitle = (TextView) bindings[1];
        this.tvTopbarTitle.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can later return
        // it from that view.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 1);
        // Schedules the first full bind. Without it, no text, visibility or click listener would
        // be applied until some observable changed.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x1000 rather than OR-ing it in. Every mask tested in
     * executeBindings includes 0x1000, so the next pass re-reads all observables and also attaches
     * the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1000L;
        }
        // The base class posts at most one pending rebind, so bits set by several calls before it
        // runs are handled in a single pass.
        requestRebind();
    }

    /**
     * True while any dirty bit is set, including the initial -1 (every bit set) that mDirtyFlags
     * holds before the constructor's invalidateAll runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a layout variable by numeric id. Only id 5 is this binding's view model; any other id
     * returns false to say the variable does not exist here. A value that is not an OrderViewModel
     * fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((OrderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written outside the lock, and then bit 0x800 is set. Every group mask in
     * executeBindings contains 0x800, so a new view model, or null, makes the next pass re-read
     * and re-register all eleven observables. notifyPropertyChanged(5) tells listeners registered
     * on this binding for the same id that setVariable uses.
     */
    public void setViewModel(@Nullable OrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public OrderViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The base class calls this when an observable registered through updateRegistration changes,
     * and localFieldId is the slot used at registration. Slot 0 is topRightIvBtnVisible, slots 1
     * to 6 are the route values, 7 and 8 the addresses, 9 the title and 10 the right button text.
     * Returning true makes the base class request a rebind; an unknown slot returns false and
     * schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTopRightIvBtnVisible((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelRouteDistanceForTRUCKSAVEMONEY((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelRouteTimeForTRUCKCHOICEHIGHWAY((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelRouteDistanceForTRUCKNOHIGHWAY((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelRouteDistanceForTRUCKCHOICEHIGHWAY((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelRouteTimeForTRUCKSAVEMONEY((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelRouteTimeForTRUCKNOHIGHWAY((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelStartAddress((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelEndAddress((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeViewModelTopBarTitle((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeViewModelTopBarRightBtnText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler here follows one pattern. fieldId 0 is the whole-value change that set() on an
     * ObservableInt or ObservableField reports. For it, the handler sets the bit 1 << slot and
     * returns true; for example, slot 3 sets 0x8. Any other fieldId is ignored and returns false.
     */
    private boolean onChangeViewModelTopRightIvBtnVisible(ObservableInt ViewModelTopRightIvBtnVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRouteDistanceForTRUCKSAVEMONEY(ObservableField<String> ViewModelRouteDistanceForTRUCKSAVEMONEY, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRouteTimeForTRUCKCHOICEHIGHWAY(ObservableField<String> ViewModelRouteTimeForTRUCKCHOICEHIGHWAY, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRouteDistanceForTRUCKNOHIGHWAY(ObservableField<String> ViewModelRouteDistanceForTRUCKNOHIGHWAY, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRouteDistanceForTRUCKCHOICEHIGHWAY(ObservableField<String> ViewModelRouteDistanceForTRUCKCHOICEHIGHWAY, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRouteTimeForTRUCKSAVEMONEY(ObservableField<String> ViewModelRouteTimeForTRUCKSAVEMONEY, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRouteTimeForTRUCKNOHIGHWAY(ObservableField<String> ViewModelRouteTimeForTRUCKNOHIGHWAY, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartAddress(ObservableField<String> ViewModelStartAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndAddress(ObservableField<String> ViewModelEndAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopBarTitle(ObservableField<String> ViewModelTopBarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopBarRightBtnText(ObservableField<String> ViewModelTopBarRightBtnText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are read and zeroed under the lock. A change that arrives while the views are
     * being updated then sets a fresh bit and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults when the view model or an observable is null. The views
        // then receive null text, and a visibility of 0, which equals View.VISIBLE.
        java.lang.String viewModelTopBarRightBtnTextGet = null;
        java.lang.String viewModelRouteTimeForTRUCKNOHIGHWAYGet = null;
        int viewModelRightBtnVisible = 0;
        int viewModelRightIvBtnVisible = 0;
        java.lang.String viewModelRouteTimeForTRUCKCHOICEHIGHWAYGet = null;
        java.lang.String viewModelRouteDistanceForTRUCKSAVEMONEYGet = null;
        java.lang.String viewModelRouteDistanceForTRUCKNOHIGHWAYGet = null;
        java.lang.String viewModelRouteDistanceForTRUCKCHOICEHIGHWAYGet = null;
        java.lang.String viewModelRouteTimeForTRUCKSAVEMONEYGet = null;
        java.lang.String viewModelEndAddressGet = null;
        java.lang.String viewModelStartAddressGet = null;
        java.lang.String viewModelTopBarTitleGet = null;
        int viewModelTopRightIvBtnVisibleGet = 0;
        android.databinding.ObservableInt viewModelTopRightIvBtnVisible = null;
        android.databinding.ObservableField<java.lang.String> viewModelRouteDistanceForTRUCKSAVEMONEY = null;
        android.databinding.ObservableField<java.lang.String> viewModelRouteTimeForTRUCKCHOICEHIGHWAY = null;
        android.databinding.ObservableField<java.lang.String> viewModelRouteDistanceForTRUCKNOHIGHWAY = null;
        android.databinding.ObservableField<java.lang.String> viewModelRouteDistanceForTRUCKCHOICEHIGHWAY = null;
        android.databinding.ObservableField<java.lang.String> viewModelRouteTimeForTRUCKSAVEMONEY = null;
        android.databinding.ObservableField<java.lang.String> viewModelRouteTimeForTRUCKNOHIGHWAY = null;
        android.databinding.ObservableField<java.lang.String> viewModelStartAddress = null;
        android.databinding.ObservableField<java.lang.String> viewModelEndAddress = null;
        android.databinding.ObservableField<java.lang.String> viewModelTopBarTitle = null;
        android.databinding.ObservableField<java.lang.String> viewModelTopBarRightBtnText = null;
        // The field is read once, so the whole pass works on one view model even if setViewModel
        // runs meanwhile.
        OrderViewModel viewModel = mViewModel;

        // 0x1fff covers all thirteen flags, so with none set nothing is read. Each group tests its
        // own bit together with 0x800 (view model replaced) and 0x1000 (full refresh). For
        // example, 0x1880 = 0x1000 | 0x800 | 0x80, so a change to startAddress alone (flags 0x80)
        // matches only that group and updates only tvStartAddress.
        if ((dirtyFlags & 0x1fffL) != 0) {
            if ((dirtyFlags & 0x1801L) != 0) {
                if (viewModel != null) {
                    // read viewModel.topRightIvBtnVisible
                    viewModelTopRightIvBtnVisible = viewModel.getTopRightIvBtnVisible();
                }
                // Moves slot 0's listener onto the current observable and drops any listener on a
                // previous one. When viewModel is null, the null argument simply unregisters the
                // slot.
                updateRegistration(0, viewModelTopRightIvBtnVisible);
                if (viewModelTopRightIvBtnVisible != null) {
                    // read viewModel.topRightIvBtnVisible.get()
                    viewModelTopRightIvBtnVisibleGet = viewModelTopRightIvBtnVisible.get();
                }
                // The view model maps the raw int from topRightIvBtnVisible to the visibility
                // applied to ibtnRight. With no view model it stays 0.
                if (viewModel != null) {
                    // read viewModel.isRightIvBtnVisible(viewModel.topRightIvBtnVisible.get())
                    viewModelRightIvBtnVisible = viewModel.isRightIvBtnVisible(viewModelTopRightIvBtnVisibleGet);
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                if (viewModel != null) {
                    // read viewModel.routeDistanceForTRUCK_SAVE_MONEY
                    viewModelRouteDistanceForTRUCKSAVEMONEY = viewModel.getRouteDistanceForTRUCK_SAVE_MONEY();
                }
                updateRegistration(1, viewModelRouteDistanceForTRUCKSAVEMONEY);
                if (viewModelRouteDistanceForTRUCKSAVEMONEY != null) {
                    viewModelRouteDistanceForTRUCKSAVEMONEYGet = viewModelRouteDistanceForTRUCKSAVEMONEY.get();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                if (viewModel != null) {
                    // read viewModel.routeTimeForTRUCK_CHOICE_HIGHWAY
                    viewModelRouteTimeForTRUCKCHOICEHIGHWAY = viewModel.getRouteTimeForTRUCK_CHOICE_HIGHWAY();
                }
                updateRegistration(2, viewModelRouteTimeForTRUCKCHOICEHIGHWAY);
                if (viewModelRouteTimeForTRUCKCHOICEHIGHWAY != null) {
                    viewModelRouteTimeForTRUCKCHOICEHIGHWAYGet = viewModelRouteTimeForTRUCKCHOICEHIGHWAY.get();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                if (viewModel != null) {
                    // read viewModel.routeDistanceForTRUCK_NO_HIGHWAY
                    viewModelRouteDistanceForTRUCKNOHIGHWAY = viewModel.getRouteDistanceForTRUCK_NO_HIGHWAY();
                }
                updateRegistration(3, viewModelRouteDistanceForTRUCKNOHIGHWAY);
                if (viewModelRouteDistanceForTRUCKNOHIGHWAY != null) {
                    viewModelRouteDistanceForTRUCKNOHIGHWAYGet = viewModelRouteDistanceForTRUCKNOHIGHWAY.get();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                if (viewModel != null) {
                    // read viewModel.routeDistanceForTRUCK_CHOICE_HIGHWAY
                    viewModelRouteDistanceForTRUCKCHOICEHIGHWAY = viewModel.getRouteDistanceForTRUCK_CHOICE_HIGHWAY();
                }
                updateRegistration(4, viewModelRouteDistanceForTRUCKCHOICEHIGHWAY);
                if (viewModelRouteDistanceForTRUCKCHOICEHIGHWAY != null) {
                    viewModelRouteDistanceForTRUCKCHOICEHIGHWAYGet = viewModelRouteDistanceForTRUCKCHOICEHIGHWAY.get();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                if (viewModel != null) {
                    // read viewModel.routeTimeForTRUCK_SAVE_MONEY
                    viewModelRouteTimeForTRUCKSAVEMONEY = viewModel.getRouteTimeForTRUCK_SAVE_MONEY();
                }
                updateRegistration(5, viewModelRouteTimeForTRUCKSAVEMONEY);
                if (viewModelRouteTimeForTRUCKSAVEMONEY != null) {
                    viewModelRouteTimeForTRUCKSAVEMONEYGet = viewModelRouteTimeForTRUCKSAVEMONEY.get();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                if (viewModel != null) {
                    // read viewModel.routeTimeForTRUCK_NO_HIGHWAY
                    viewModelRouteTimeForTRUCKNOHIGHWAY = viewModel.getRouteTimeForTRUCK_NO_HIGHWAY();
                }
                updateRegistration(6, viewModelRouteTimeForTRUCKNOHIGHWAY);
                if (viewModelRouteTimeForTRUCKNOHIGHWAY != null) {
                    viewModelRouteTimeForTRUCKNOHIGHWAYGet = viewModelRouteTimeForTRUCKNOHIGHWAY.get();
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                if (viewModel != null) {
                    // read viewModel.startAddress
                    viewModelStartAddress = viewModel.getStartAddress();
                }
                updateRegistration(7, viewModelStartAddress);
                if (viewModelStartAddress != null) {
                    viewModelStartAddressGet = viewModelStartAddress.get();
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                if (viewModel != null) {
                    // read viewModel.endAddress
                    viewModelEndAddress = viewModel.getEndAddress();
                }
                updateRegistration(8, viewModelEndAddress);
                if (viewModelEndAddress != null) {
                    viewModelEndAddressGet = viewModelEndAddress.get();
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.topBarTitle
                    viewModelTopBarTitle = viewModel.getTopBarTitle();
                }
                updateRegistration(9, viewModelTopBarTitle);
                if (viewModelTopBarTitle != null) {
                    viewModelTopBarTitleGet = viewModelTopBarTitle.get();
                }
            }
            // The text is read first because isRightBtnVisible derives btnRight's visibility from
            // it. That is why the text and the visibility share mask 0x1c00 and are refreshed
            // together.
            if ((dirtyFlags & 0x1c00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.topBarRightBtnText
                    viewModelTopBarRightBtnText = viewModel.getTopBarRightBtnText();
                }
                updateRegistration(10, viewModelTopBarRightBtnText);
                if (viewModelTopBarRightBtnText != null) {
                    viewModelTopBarRightBtnTextGet = viewModelTopBarRightBtnText.get();
                }
                if (viewModel != null) {
                    // read viewModel.isRightBtnVisible(viewModel.topBarRightBtnText.get())
                    viewModelRightBtnVisible = viewModel.isRightBtnVisible(viewModelTopBarRightBtnTextGet);
                }
            }
        }
        // Only a full refresh attaches the listeners: once after construction, and again after
        // each invalidateAll. Swapping the view model needs no re-attachment because the callbacks
        // read mViewModel at click time.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.btnRight.setOnClickListener(mCallback4);
            this.ibtnRight.setOnClickListener(mCallback3);
        }
        // The write phase reuses the read-phase masks, so a view is touched only when its value
        // was just read. Every other view keeps what it already shows.
        if ((dirtyFlags & 0x1c00L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnRight, viewModelTopBarRightBtnTextGet);
            this.btnRight.setVisibility(viewModelRightBtnVisible);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            this.ibtnRight.setVisibility(viewModelRightIvBtnVisible);
        }
        // Slot 6 (time for NO_HIGHWAY) feeds mboundView10, while slot 3 (distance for NO_HIGHWAY)
        // feeds mboundView11. The slot order does not follow the view order.
        if ((dirtyFlags & 0x1840L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelRouteTimeForTRUCKNOHIGHWAYGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelRouteDistanceForTRUCKNOHIGHWAYGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelRouteTimeForTRUCKSAVEMONEYGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelRouteDistanceForTRUCKSAVEMONEYGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelRouteTimeForTRUCKCHOICEHIGHWAYGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelRouteDistanceForTRUCKCHOICEHIGHWAYGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndAddress, viewModelEndAddressGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartAddress, viewModelStartAddressGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopbarTitle, viewModelTopBarTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        OrderViewModel viewModel = mViewModel;

        // sourceId is the id given to each OnClickListener in the constructor. A click while no
        // view model is set does nothing, and an unknown id matches no case.
        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setRightBtnClick();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setRightIvBtnClick();
                }
                break;
            }
        }
    }
    /**
     * Overload that uses the app-wide default DataBindingComponent.
     */
    @NonNull
    public static ActOrderRouteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActOrderRouteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds its binding. The cast assumes the binding
        // for act_order_route is this class.
        return (ActOrderRouteBinding)DataBindingUtil.<ActOrderRouteBinding>inflate(inflater, com.melrivex.lpconsignor.R.layout.act_order_route, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActOrderRouteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then goes through bind, so the root's layout tag is checked
     * before the binding is built.
     */
    @NonNull
    public static ActOrderRouteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.melrivex.lpconsignor.R.layout.act_order_route, null, false), bindingComponent);
    }
    /**
     * Overload of the tag-checking bind that uses the default DataBindingComponent.
     */
    @NonNull
    public static ActOrderRouteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag is not this layout's marker and throws a RuntimeException that
     * shows the actual tag. The constructor clears the tag of its slot 0 view. When that view is
     * the root, a second bind on the same view therefore fails this check.
     */
    @NonNull
    public static ActOrderRouteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/act_order_route_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActOrderRouteBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.topRightIvBtnVisible
        flag 1 (0x2L): viewModel.routeDistanceForTRUCK_SAVE_MONEY
        flag 2 (0x4L): viewModel.routeTimeForTRUCK_CHOICE_HIGHWAY
        flag 3 (0x8L): viewModel.routeDistanceForTRUCK_NO_HIGHWAY
        flag 4 (0x10L): viewModel.routeDistanceForTRUCK_CHOICE_HIGHWAY
        flag 5 (0x20L): viewModel.routeTimeForTRUCK_SAVE_MONEY
        flag 6 (0x40L): viewModel.routeTimeForTRUCK_NO_HIGHWAY
        flag 7 (0x80L): viewModel.startAddress
        flag 8 (0x100L): viewModel.endAddress
        flag 9 (0x200L): viewModel.topBarTitle
        flag 10 (0x400L): viewModel.topBarRightBtnText
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
