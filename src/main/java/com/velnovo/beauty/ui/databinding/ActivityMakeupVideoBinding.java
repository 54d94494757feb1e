/*
 * Binds the activity_makeup_video layout to a MakeupVideoViewModel and hands that model's adapter
 * to the LoadMoreRecyclerView field. Assigning the model or receiving its field-0 notification
 * sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears those bits, and
 * it reassigns the adapter whenever either bit is present. The constructor ends by invalidating,
 * so a first pass always runs, and the static inflate and bind overloads build the binding from a
 * layout or from an existing view whose tag is checked first.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.velnovo.beauty.ui.R;

public class ActivityMakeupVideoBinding extends ViewDataBinding {

    /**
     * The layout includes no other layouts, so there is nothing to pass for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // PtrLayout has an id but no expression, so it is located by id into slot 2.
        sViewsWithIds.put(R.id.PtrLayout, 2);
    }
    // views
    public final com.velnovo.beauty.ui.view.LoadMoreRecyclerView LoadMoreRecyclerView;
    public final in.srain.cube.views.ptr.PtrClassicFrameLayout PtrLayout;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.velnovo.beauty.viewModel.user.MakeupVideoViewModel mMakeupVideoVM;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMakeupVideoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot is declared, and setMakeupVideoVM registers the model in it as slot
        // 0.
        super(bindingComponent, root, 1);
        // Slot 0 holds the root LinearLayout, slot 1 the recycler view and slot 2 PtrLayout, for
        // three entries in total.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.LoadMoreRecyclerView = (com.velnovo.beauty.ui.view.LoadMoreRecyclerView) bindings[1];
        // Tags on the two views mapped by tag are cleared once mapping no longer needs them.
        this.LoadMoreRecyclerView.setTag(null);
        this.PtrLayout = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view.
        setRootTag(root);
        // After this call mDirtyFlags holds 0x2 rather than its all-ones start value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites instead of ORing; a pending 0x1 vanishes, but 0x2 triggers the same full
            // refresh.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only id 38 is accepted; every other id returns false, and a non-MakeupVideoViewModel
            // value fails the cast.
            case 38 :
                setMakeupVideoVM((com.velnovo.beauty.viewModel.user.MakeupVideoViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMakeupVideoVM(com.velnovo.beauty.viewModel.user.MakeupVideoViewModel MakeupVideoVM) {
        // Unregisters from the old model and listens to the new one under slot 0; null simply
        // unregisters.
        updateRegistration(0, MakeupVideoVM);
        this.mMakeupVideoVM = MakeupVideoVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding itself, then schedules a pass rather than binding
        // immediately.
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public com.velnovo.beauty.viewModel.user.MakeupVideoViewModel getMakeupVideoVM() {
        return mMakeupVideoVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot; returning true from it asks the base class to schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMakeupVideoV((com.velnovo.beauty.viewModel.user.MakeupVideoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMakeupVideoV(com.velnovo.beauty.viewModel.user.MakeupVideoViewModel objeMakeupVideoV, int fieldId) {
        // Any fieldId other than 0 is ignored and does not refresh the list.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together under the lock means a change made mid-pass leaves
        // new bits behind and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velnovo.beauty.ui.base.adapter.VideosNormalAdapter makeupVideoVMAdapter = null;
        com.velnovo.beauty.viewModel.user.MakeupVideoViewModel makeupVideoVM = mMakeupVideoVM;

        // Example: setting a model gives 0x1, and 0x1 & 0x3 = 1, so the adapter is read from the
        // new model.
        if ((dirtyFlags & 0x3L) != 0) {

                if (makeupVideoVM != null) {
                    // read makeupVideoVM.adapter
                    makeupVideoVMAdapter = makeupVideoVM.adapter;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When the model is null the list receives a null adapter and loses its previous one.
            this.LoadMoreRecyclerView.setAdapter(makeupVideoVMAdapter);
        }
    }
    public static ActivityMakeupVideoBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMakeupVideoBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates activity_makeup_video into root, attaches it only if attachToRoot is true, and
        // casts the result.
        return (ActivityMakeupVideoBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.activity_makeup_video, root, attachToRoot, bindingComponent);
    }
    public static ActivityMakeupVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMakeupVideoBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through the tag check in bind.
        return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.activity_makeup_video, null, false), bindingComponent);
    }
    public static ActivityMakeupVideoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMakeupVideoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any view whose tag is missing or differs from this layout's
        // root tag.
        if (!"layout/activity_makeup_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMakeupVideoBinding(bindingComponent, view);
    }
}
