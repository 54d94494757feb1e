/*
 * Binds a base screen layout that nests three included layouts (no-data, error and loading views)
 * inside a container, plus a title view and a content area found by id. A LoadingViewModel set
 * through setLoading is observed as slot 3. It is pushed into all three included bindings whenever
 * it, or a full invalidation, sets bit 0x8 or 0x10. invalidateAll and hasPendingBindings also
 * reach into the three included bindings. Every executeBindings pass ends by running their pending
 * bindings, so one pass on this binding settles the whole tree.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.view.BaseTitleView;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

public class ActivityBaseViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares three includes under view index 1, the relative container: the tags
        // no_data_view, error_view and base_loading_view map to binding slots 2, 3 and 4, with
        // their layouts in the same order.
        sIncludes.setIncludes(1,
            new String[] {"no_data_view", "error_view", "base_loading_view"},
            new int[] {2, 3, 4},
            new int[] {R.layout.no_data_view, R.layout.error_view,
                R.layout.base_loading_view});
        sViewsWithIds = new SparseIntArray();
        // Views without binding tags are located by id and placed at slots 5 and 6, after the
        // tagged ones.
        sViewsWithIds.put(R.id.base_title, 5);
        sViewsWithIds.put(R.id.container, 6);
    }
    // views
    public final com.velnovo.beauty.ui.databinding.ErrorViewBinding activityError;
    public final com.velnovo.beauty.ui.databinding.BaseLoadingViewBinding activityLoading;
    public final BaseTitleView baseTitle;
    public final CoordinatorLayout clContainer;
    public final LinearLayout container;
    public final com.velnovo.beauty.ui.databinding.NoDataViewBinding noDataView;
    public final RelativeLayout rlBaseContainer;
    // variables
    private LoadingViewModel mLoading;

    /**
     * -1 sets every bit until invalidateAll in the constructor narrows it to 0x10.
     */
    private long mDirtyFlags = -1;

    public ActivityBaseViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are four observed slots: 0 is the no-data view, 1 the loading view, 2 the error
        // view and 3 the loading view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 4);
        // There are seven entries: the root at 0, the relative container at 1, the three included
        // bindings at 2 to 4 and the views located by id at 5 and 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        com.velnovo.beauty.ui.databinding.ErrorViewBinding errorViewBinding = (com.velnovo.beauty.ui.databinding.ErrorViewBinding) bindings[3];
        this.activityError = errorViewBinding;
        com.velnovo.beauty.ui.databinding.BaseLoadingViewBinding baseLoadingViewBinding = (com.velnovo.beauty.ui.databinding.BaseLoadingViewBinding) bindings[4];
        this.activityLoading = baseLoadingViewBinding;
        this.baseTitle = (BaseTitleView) bindings[5];
        this.clContainer = (CoordinatorLayout) bindings[0];
        // Only the tagged views have their tags cleared; the views located by id at 5 and 6 are
        // left as they are.
        this.clContainer.setTag(null);
        this.container = (LinearLayout) bindings[6];
        com.velnovo.beauty.ui.databinding.NoDataViewBinding noDataViewBinding = (com.velnovo.beauty.ui.databinding.NoDataViewBinding) bindings[2];
        this.noDataView = noDataViewBinding;
        this.rlBaseContainer = (RelativeLayout) bindings[1];
        this.rlBaseContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-rebind bit; the executeBindings mask 0x18 pairs it with the
            // view-model bit 0x8.
            mDirtyFlags = 0x10L;
        }
        // Included bindings keep their own dirty state, so a full invalidation has to be passed on
        // to each of them.
        this.noDataView.invalidateAll();
        this.activityError.invalidateAll();
        this.activityLoading.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending here, even when this binding's
        // own bits are clear.
        if (noDataView.hasPendingBindings()) {
            return true;
        }
        if (activityError.hasPendingBindings()) {
            return true;
        }
        if (activityLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 35 is the only variable id accepted; any other id returns false.
            case 35 :
                setLoading((LoadingViewModel) variable);
                return true;
        }
        return false;
    }

    public void setLoading(@Nullable LoadingViewModel Loading) {
        // Registering in slot 3 routes the view model's change notices to onChangeLoading.
        updateRegistration(3, Loading);
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Nullable
    public LoadingViewModel getLoading() {
        return mLoading;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoDataView((NoDataViewBinding) object, fieldId);
            case 1 :
                return onChangeActivityLoad((BaseLoadingViewBinding) object, fieldId);
            case 2 :
                return onChangeActivityErro((ErrorViewBinding) object, fieldId);
            case 3 :
                return onChangeLoading((LoadingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoDataView(NoDataViewBinding noDataView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bits 0x1, 0x2 and 0x4 record changes in the included bindings. None of them
                    // is in the 0x18 mask, so a pass started only by them skips the setLoading
                    // calls and just runs the included bindings' pending work.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeActivityLoad(BaseLoadingViewBinding activityLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeActivityErro(ErrorViewBinding activityError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoading(LoadingViewModel Loading, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x8; other ids are ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means notices that arrive during the pass set bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velnovo.beauty.viewModel.base.LoadingViewModel loading = mLoading;
        if ((dirtyFlags & 0x18L) != 0) {
            // All three included layouts get the same view model, which is null if none was set.
            activityError.setLoading(loading);
            activityLoading.setLoading(loading);
            noDataView.setLoading(loading);
        }
        // Runs on every pass, not just when 0x18 is set, so work queued in the included bindings
        // is flushed here in the order no-data, error, loading.
        noDataView.executePendingBindings();
        activityError.executePendingBindings();
        activityLoading.executePendingBindings();
    }

    public static ActivityBaseViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBaseViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBaseViewBinding>inflate(inflater, R.layout.activity_base_view, root, attachToRoot, bindingComponent);
    }
    public static ActivityBaseViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBaseViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_base_view, null, false), bindingComponent);
    }
    public static ActivityBaseViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBaseViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout, including untagged ones.
        if (!"layout/activity_base_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaseViewBinding(bindingComponent, view);
    }
}
