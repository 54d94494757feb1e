/*
 * Keeps the single load-more list of an inflated fragment_mbar_ranking tree showing the adapter an
 * MbarRankingViewModel holds. The list is the root itself, found by its layout tag. Setting the
 * view model registers it as observed slot 0, sets dirty bit 0x1 and requests a pass, and a
 * whole-object change reported through onFieldChange sets the same bit. executeBindings copies and
 * clears the flags, then reads the adapter field and sets it on the list whenever bit 0x1 or the
 * full-rebind bit 0x2 is set.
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

/**
 * Binding for fragment_mbar_ranking.
 * One beauty-bar ranking: a list whose adapter comes from MbarRankingViewModel.adapter.
 */
public class FragmentMbarRankingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view is found by its tag, so no view needs a lookup by id.
        sViewsWithIds = null;
    }
    // views
    public final com.velnovo.beauty.ui.view.LoadMoreRecyclerView LoadMoreRecyclerView;
    // variables
    private com.velnovo.beauty.viewModel.mbar.MbarRankingViewModel mRankingViewModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMbarRankingBinding(DataBindingComponent bindingComponent, View root) {
        // 1 observed local field: 0 is rankingViewModel.
        super(bindingComponent, root, 1);
        // One slot: the root, which is the list, found by its layout tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.LoadMoreRecyclerView = (com.velnovo.beauty.ui.view.LoadMoreRecyclerView) bindings[0];
        // The layout tag is only needed for mapping, so it is cleared once the view is found.
        this.LoadMoreRecyclerView.setTag(null);
        // Records this binding on the root so it can be fetched from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2L is the full-rebind bit; the lower bits mark the variables.
            mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 63 is the only id accepted, and the setter passes the same number to
        // notifyPropertyChanged; any other id returns false, and a value of the wrong type throws
        // ClassCastException.
        switch(variableId) {
            case 63 :
                setRankingViewModel((com.velnovo.beauty.viewModel.mbar.MbarRankingViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setRankingViewModel(com.velnovo.beauty.viewModel.mbar.MbarRankingViewModel RankingViewModel) {
        // Moves observation in slot 0 from the old view model to the new one; with null, nothing
        // stays observed, and the next pass takes the adapter off the list.
        updateRegistration(0, RankingViewModel);
        this.mRankingViewModel = RankingViewModel;
        synchronized(this) {
            // The bit is set even when the same view model is passed again, so the adapter is
            // handed over again on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        // Schedules a pass rather than binding at once, so the list changes only when
        // executeBindings runs.
        super.requestRebind();
    }

    public com.velnovo.beauty.viewModel.mbar.MbarRankingViewModel getRankingViewModel() {
        return mRankingViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so a report for any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRankingViewModel((com.velnovo.beauty.viewModel.mbar.MbarRankingViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRankingViewModel(com.velnovo.beauty.viewModel.mbar.MbarRankingViewModel RankingViewModel, int fieldId) {
        // Only a change of the whole object (field id 0) marks the binding dirty.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                // Returning true asks the base class to schedule a pass for the bit just set.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the clear happen under one lock, so a bit set during the pass is kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass sees one view model, even if the setter runs
        // meanwhile.
        com.velnovo.beauty.viewModel.mbar.MbarRankingViewModel rankingViewModel = mRankingViewModel;
        com.velnovo.beauty.ui.mbar.adapter.MbarRankingAdapter rankingViewModelAdapter = null;

        // A null view model leaves the adapter null, which takes the adapter off the list.
        if ((dirtyFlags & 0x3L) != 0) {
            if (rankingViewModel != null) {
                // read rankingViewModel.adapter
                rankingViewModelAdapter = rankingViewModel.adapter;
            }
            // This runs whenever the mask matches, even if the adapter is the same object as
            // before.
            this.LoadMoreRecyclerView.setAdapter(rankingViewModelAdapter);
        }
    }

    public static FragmentMbarRankingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component set for the whole app, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMbarRankingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMbarRankingBinding>inflate(inflater, R.layout.fragment_mbar_ranking, root, attachToRoot, bindingComponent);
    }
    public static FragmentMbarRankingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMbarRankingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind to check the root's
        // tag.
        return bind(inflater.inflate(R.layout.fragment_mbar_ranking, null, false), bindingComponent);
    }
    public static FragmentMbarRankingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMbarRankingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of fragment_mbar_ranking carries this tag; any other view throws.
        if (!"layout/fragment_mbar_ranking_0".equals(view.getTag())) {
            // A view with no tag fails as well, and the message then ends in null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMbarRankingBinding(bindingComponent, view);
    }
}
