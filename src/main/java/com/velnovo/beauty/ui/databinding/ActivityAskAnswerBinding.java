/*
 * Connects the ask-answer layout to an AskAnswerViewModel by placing the view model's adapter into
 * the LoadMoreRecyclerView. Setting the view model, or a whole-object change notification from it,
 * sets bit 0x1. The next executeBindings pass then rereads the adapter field and hands it to the
 * list. The static inflate and bind helpers build the binding from the layout resource or from a
 * root view carrying this layout's tag.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.view.LoadMoreRecyclerView;
import com.velnovo.beauty.viewModel.mbar.AskAnswerViewModel;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ActivityAskAnswerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views: both views are found by their binding tags at indexes 0 and 1.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final LoadMoreRecyclerView LoadMoreRecyclerView;
    public final PtrClassicFrameLayout PtrClassicFrameLayout;

    // variables
    private AskAnswerViewModel mAskAnswerViewModel;

    // runtime flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAskAnswerBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used by the view model itself at local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.LoadMoreRecyclerView = (LoadMoreRecyclerView) bindings[1];
        this.LoadMoreRecyclerView.setTag(null);
        this.PtrClassicFrameLayout = (PtrClassicFrameLayout) bindings[0];
        this.PtrClassicFrameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 means full refresh; together with the view-model bit 0x1 it forms the 0x3
                // mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 11 is accepted; any other id returns false.
        switch (variableId) {
            case 11 :
                setAskAnswerViewModel((com.velnovo.beauty.viewModel.mbar.AskAnswerViewModel) variable);
                variableSet= true;
                    break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setAskAnswerViewModel(AskAnswerViewModel AskAnswerViewModel) {
        // Moves listener slot 0 onto the new view model, or drops it when null, so its
        // notifications reach onChangeAskAnswerViewModel.
        updateRegistration(0, AskAnswerViewModel);
        this.mAskAnswerViewModel = AskAnswerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public AskAnswerViewModel getAskAnswerViewModel() {
        return mAskAnswerViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAskAnswerViewModel((AskAnswerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAskAnswerViewModel(AskAnswerViewModel AskAnswerViewModel, int fieldId) {
        // Only field id 0, a whole-object change, marks the binding dirty; other property
        // notifications return false.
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
        // Flags are taken and cleared together under the lock so a change arriving mid-pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velnovo.beauty.ui.mbar.adapter.AskAnswerAdapter viewModelAdapter = null;
        com.velnovo.beauty.viewModel.mbar.AskAnswerViewModel askAnswerViewModel = mAskAnswerViewModel;

        // adapter is a plain field, so it is reread only when the view model is set, notifies a
        // whole change, or on a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {



                if (askAnswerViewModel != null) {
                    // read askAnswerViewModel.adapter
                    viewModelAdapter = askAnswerViewModel.adapter;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves the adapter null, which clears the list's adapter.
                this.LoadMoreRecyclerView.setAdapter(viewModelAdapter);
        }
    }
    public static ActivityAskAnswerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAskAnswerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAskAnswerBinding>inflate(inflater, R.layout.activity_ask_answer, root, attachToRoot, bindingComponent);
    }
    public static ActivityAskAnswerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAskAnswerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_ask_answer, null, false), bindingComponent);
    }
    public static ActivityAskAnswerBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAskAnswerBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException names the tag found.
        if (!"layout/activity_ask_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAskAnswerBinding(bindingComponent, view);
    }
}
