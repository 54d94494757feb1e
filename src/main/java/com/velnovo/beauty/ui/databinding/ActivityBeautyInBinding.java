/*
 * Connects the activity_beauty_in layout to a BeautyInViewModel. The constructor finds the views
 * and marks everything dirty. setBeautyInModel stores the model and registers for its change
 * notices. executeBindings later copies the model's adapter into the LoadMoreRecyclerView. Change
 * state lives in mDirtyFlags, where bit 1 means the model changed and bit 2 means a full refresh,
 * and every read or write of it holds the binding's own lock. The static inflate and bind methods
 * produce an instance from a layout inflater or from an already inflated view.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.adapter.VideosNormalAdapter;
import com.velnovo.beauty.ui.view.LoadMoreRecyclerView;
import com.velnovo.beauty.viewModel.home.BeautyInViewModel;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ActivityBeautyInBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to their slots in the array mapBindings returns; the root and the list
     * have no entry here and fill slots 0 and 1 through their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LoadMoreRecyclerView LoadMoreRecyclerView;
    public final PtrClassicFrameLayout PtrClassicFrameLayout;
    public final TabLayout TabLayout;
    private BeautyInViewModel mBeautyInModel;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the full-refresh bit.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.TabLayout, 2);
        sViewsWithIds.put(R.id.PtrClassicFrameLayout, 3);
    }

    public ActivityBeautyInBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument reserves one observer slot, which setBeautyInModel uses as slot 0.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.LoadMoreRecyclerView = (LoadMoreRecyclerView) bindings[1];
        // Clearing the tag after mapping removes the binding marker from the view, leaving its tag
        // free for other use.
        this.LoadMoreRecyclerView.setTag(null);
        this.PtrClassicFrameLayout = (PtrClassicFrameLayout) bindings[3];
        this.TabLayout = (TabLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is not the model bit, but the mask 3 in executeBindings includes it, so a
                // full refresh re-applies the adapter even when the model never changed.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for variable id 14, the same id setBeautyInModel passes to
        // notifyPropertyChanged; any other id is reported back as not handled.
        switch(variableId) {
            case 14:
                setBeautyInModel((BeautyInViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBeautyInModel(BeautyInViewModel BeautyInModel) {
        // Registering in slot 0 replaces any earlier model's listener, so change notices from a
        // previous model no longer reach onFieldChange.
        updateRegistration(0, BeautyInModel);
        this.mBeautyInModel = BeautyInModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public BeautyInViewModel getBeautyInModel() {
        return this.mBeautyInModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Slot 0 is the only registration this binding makes, so any other slot returns
                // false and triggers no rebind.
                return onChangeBeautyInMode((BeautyInViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBeautyInMode(BeautyInViewModel BeautyInModel, int fieldId) {
        switch(fieldId) {
            // Field id 0 denotes a change to the whole observable object; a notice for a single
            // property falls to default and leaves the views untouched.
            case 0:
                synchronized(this) {
                        this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        VideosNormalAdapter videosNormalAdapter = null;
        // Taking and clearing the flags under the lock means a change that arrives while the views
        // are being updated sets fresh bits and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BeautyInViewModel beautyInModel = this.mBeautyInModel;
        // A null model leaves the adapter null, so setAdapter(null) empties the list. Example:
        // after setBeautyInModel the flags are 1; 1 & 3 is non-zero, so the model's adapter is
        // installed.
        if ((dirtyFlags & 3) != 0 && beautyInModel != null) {
            videosNormalAdapter = beautyInModel.adapter;
        }
        if ((dirtyFlags & 3) != 0) {
            this.LoadMoreRecyclerView.setAdapter(videosNormalAdapter);
        }
    }

    public static ActivityBeautyInBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBeautyInBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBeautyInBinding) DataBindingUtil.inflate(inflater, R.layout.activity_beauty_in, root, attachToRoot, bindingComponent);
    }

    public static ActivityBeautyInBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBeautyInBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent and no attachment, the inflated root goes straight to bind, which checks
        // its layout tag.
        return bind(inflater.inflate(R.layout.activity_beauty_in, null, false), bindingComponent);
    }

    public static ActivityBeautyInBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBeautyInBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constant is the tag this layout puts on its root. A view from another layout, or one
        // with no tag, fails the equals test and raises a RuntimeException that names the tag
        // found.
        if ("layout/activity_beauty_in_0".equals(view.getTag())) {
            return new ActivityBeautyInBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
