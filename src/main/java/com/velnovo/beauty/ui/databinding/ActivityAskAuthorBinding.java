/*
 * Wires the ask-author screen's single recycler view to a view model's author adapter. Setting the
 * view model registers it as observed slot 0 and sets dirty bit 0x1, and any change it later
 * reports sets the same bit; invalidateAll sets 0x2 instead. Each executeBindings pass takes and
 * clears these bits. If either bit is set, it reads authorAdapter from the current view model and
 * hands it to the list. The static inflate and bind helpers create instances, and bind refuses any
 * view whose tag is not the one this layout carries.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.find.adapter.AskAuthorListAdapter;
import com.velnovo.beauty.ui.view.LoadMoreRecyclerView;
import com.velnovo.beauty.viewModel.find.MasterPrefectureViewModel;

public class ActivityAskAuthorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final LoadMoreRecyclerView LoadMoreRecyclerView;
    // variables
    private MasterPrefectureViewModel mMasterViewModel;

    /**
     * Starts at -1, with every bit set, so the binding reports pending work even before the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityAskAuthorBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // With no includes and no views located by id, only tagged views are mapped, and the one
        // slot holds the root list at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.LoadMoreRecyclerView = (LoadMoreRecyclerView) bindings[0];
        // The tag was needed only to locate the view during mapping and is cleared here.
        this.LoadMoreRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 means rebind everything; executeBindings tests mask 0x3, so this bit alone is
            // enough to reapply the adapter.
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
        switch (variableId) {
            // 42 is the only variable id this binding accepts; any other id returns false, so
            // callers can tell the variable does not belong to this layout.
            case 42:
                setMasterViewModel((MasterPrefectureViewModel) variable);
                return true;
        }
        return false;
    }

    public void setMasterViewModel(@Nullable MasterPrefectureViewModel MasterViewModel) {
        // Observes the new view model in slot 0, so its change notices come back through
        // onFieldChange with local id 0.
        updateRegistration(0, MasterViewModel);
        this.mMasterViewModel = MasterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Nullable
    public MasterPrefectureViewModel getMasterViewModel() {
        return mMasterViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMasterViewMo((MasterPrefectureViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMasterViewMo(MasterPrefectureViewModel MasterViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the adapter dirty; other property ids are ignored and return
            // false.
            case 0:
            {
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
        // Copying and clearing under the lock means a change that arrives mid-pass sets fresh bits
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AskAuthorListAdapter masterViewModelAuthorAdapte = null;
        com.velnovo.beauty.viewModel.find.MasterPrefectureViewModel masterViewModel = mMasterViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves the adapter null, so the list gets a null adapter
                // rather than keeping the old one.
                if (masterViewModel != null) {
                    // read masterViewModel.authorAdapter
                    masterViewModelAuthorAdapte = masterViewModel.authorAdapter;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.LoadMoreRecyclerView.setAdapter(masterViewModelAuthorAdapte);
        }
    }

    public static ActivityAskAuthorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAskAuthorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAskAuthorBinding>inflate(inflater, R.layout.activity_ask_author, root, attachToRoot, bindingComponent);
    }
    public static ActivityAskAuthorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAskAuthorBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then passes the view through bind, which
        // checks the layout tag.
        return bind(inflater.inflate(R.layout.activity_ask_author, null, false), bindingComponent);
    }
    public static ActivityAskAuthorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAskAuthorBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view from any other layout; a missing tag also fails here, because equals on
        // null returns false.
        if (!"layout/activity_ask_author_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAskAuthorBinding(bindingComponent, view);
    }
}
