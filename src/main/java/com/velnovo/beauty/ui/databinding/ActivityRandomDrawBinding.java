/*
 * Binds the random-draw screen to a RandomDrawViewModel, installing the model's adapter on the
 * LoadMoreRecyclerView; the TagFlowLayout and PtrClassicFrameLayout are only exposed as fields for
 * the caller. setRandomDrawModel or setVariable stores the model and sets bit 0x1, invalidateAll
 * sets bit 0x2, and executeBindings consumes the bits under the object lock and reapplies the
 * adapter. The model is also observed in registration slot 0, so its notifications with field id 0
 * request another pass.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.ViewDataBinding;

import com.velnovo.beauty.ui.R;

public class ActivityRandomDrawBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two view ids to bindings slots 2 and 3; mapBindings finds the root (slot 0) and the
     * list (slot 1) by their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.TagFlowLayout, 2);
        sViewsWithIds.put(R.id.PtrClassicFrameLayout, 3);
    }

    public final com.velnovo.beauty.ui.view.LoadMoreRecyclerView LoadMoreRecyclerView;
    public final in.srain.cube.views.ptr.PtrClassicFrameLayout PtrClassicFrameLayout;
    public final com.zhy.view.flowlayout.TagFlowLayout TagFlowLayout;
    /**
     * Root LinearLayout, used only in the constructor to clear its tag.
     */
    private final android.widget.LinearLayout mboundView0;
    private com.velnovo.beauty.viewModel.home.RandomDrawViewModel mRandomDrawModel;
    /**
     * 0x1 means the model changed and 0x2 means a full rebind. Starts at -1 until the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityRandomDrawBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // A single registration slot, 0, is used for the view model.
        super(bindingComponent, root, 1);
        // 4 slots: 0 root, 1 list, 2 tag layout, 3 refresh layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.LoadMoreRecyclerView = (com.velnovo.beauty.ui.view.LoadMoreRecyclerView) bindings[1];
        this.LoadMoreRecyclerView.setTag(null);
        this.PtrClassicFrameLayout = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[3];
        this.TagFlowLayout = (com.zhy.view.flowlayout.TagFlowLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR; bit 0x2 alone satisfies the 0x3 mask, so the next
                // pass reapplies the adapter.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either bit is still waiting for executeBindings.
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
                // Only id 61 is accepted; other ids return false. A value that is not a
                // RandomDrawViewModel throws ClassCastException.
                case 61 :
                    setRandomDrawModel((com.velnovo.beauty.viewModel.home.RandomDrawViewModel) variable);
                    break;
                default:
                    variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setRandomDrawModel(com.velnovo.beauty.viewModel.home.RandomDrawViewModel RandomDrawModel) {
        // Moves slot 0 to the new model before storing it, so the previous model's notifications
        // no longer flag this binding.
        updateRegistration(0, RandomDrawModel);
        this.mRandomDrawModel = RandomDrawModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id that setVariable accepts.
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public com.velnovo.beauty.viewModel.home.RandomDrawViewModel getRandomDrawModel() {
        return mRandomDrawModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRandomDrawMo((com.velnovo.beauty.viewModel.home.RandomDrawViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRandomDrawMo(com.velnovo.beauty.viewModel.home.RandomDrawViewModel RandomDrawModel, int fieldId) {
        // Only field id 0 flags the binding; other ids return false and cause no rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change flagged during this pass schedules
            // another pass rather than being lost.
            mDirtyFlags = 0;
        }
        com.velnovo.beauty.viewModel.home.RandomDrawViewModel randomDrawModel = mRandomDrawModel;
        com.velnovo.beauty.ui.home.adapter.RandomDrawAdapter randomDrawModelAdapter = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null model leaves the adapter null, and setAdapter(null) then removes the
                // list's adapter.
                if (randomDrawModel != null) {
                    // read randomDrawModel.adapter
                    randomDrawModelAdapter = randomDrawModel.adapter;
                }
        }
        // Bit 0x1 or 0x2 reapplies the adapter. Since adapter is a plain field, a replacement on
        // the model shows up only after a new model, a field-id-0 notification or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            this.LoadMoreRecyclerView.setAdapter(randomDrawModelAdapter);
        }
    }
    public static ActivityRandomDrawBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRandomDrawBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityRandomDrawBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.activity_random_draw, root, attachToRoot, bindingComponent);
    }
    public static ActivityRandomDrawBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRandomDrawBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the resulting root view.
        return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.activity_random_draw, null, false), bindingComponent);
    }
    public static ActivityRandomDrawBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRandomDrawBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged as activity_random_draw; any other tag throws
        // RuntimeException naming the tag found.
        if (!"layout/activity_random_draw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRandomDrawBinding(bindingComponent, view);
    }
}
