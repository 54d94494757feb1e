/*
 * Binds the activity_comment_reply layout, a pull-to-refresh frame around a LoadMoreRecyclerView,
 * to a UserNewsViewModel whose reply adapter is set on the list. setUserNewsVM stores and
 * registers the view model and raises bit 0x1, and invalidateAll raises bit 0x2. executeBindings
 * checks both bits with mask 0x3 and reads the adapter afresh on each pass.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ActivityCommentReplyBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id lookup is needed because both views carry binding tags: the frame is the root in slot
     * 0 and the list is in slot 1.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final com.velnovo.beauty.ui.view.LoadMoreRecyclerView LoadMoreRecyclerView;
    public final in.srain.cube.views.ptr.PtrClassicFrameLayout PtrLayout;
    // variables
    private com.velnovo.beauty.viewModel.user.UserNewsViewModel mUserNewsVM;

    public ActivityCommentReplyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable local field, id 0, for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.LoadMoreRecyclerView = (com.velnovo.beauty.ui.view.LoadMoreRecyclerView) bindings[1];
        this.LoadMoreRecyclerView.setTag(null);
        this.PtrLayout = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[0];
        this.PtrLayout.setTag(null);
        setRootTag(root);
        // The invalidation bit 0x2 falls inside mask 0x3, so the first pass sets the list adapter
        // even when no view model has been given, leaving it null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 81 is the view-model variable id; other ids return false and their values are
            // ignored.
            case 81 :
                setUserNewsVM((com.velnovo.beauty.viewModel.user.UserNewsViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUserNewsVM(com.velnovo.beauty.viewModel.user.UserNewsViewModel UserNewsVM) {
        // Registration under local field 0 routes the view model's change callbacks through
        // onFieldChange to onChangeUserNewsVM.
        updateRegistration(0, UserNewsVM);
        this.mUserNewsVM = UserNewsVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    public com.velnovo.beauty.viewModel.user.UserNewsViewModel getUserNewsVM() {
        return mUserNewsVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserNewsVM((com.velnovo.beauty.viewModel.user.UserNewsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserNewsVM(com.velnovo.beauty.viewModel.user.UserNewsViewModel UserNewsVM, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (field id 0) raises bit 0x1, so mReplyAdapter is read
            // again only after such a change, a new setUserNewsVM call or invalidateAll.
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
            // Snapshot and clear happen under the lock, so changes during the pass raise fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velnovo.beauty.ui.user.adapter.ReplyAdapter userNewsVMMReplyAdapter = null;
        com.velnovo.beauty.viewModel.user.UserNewsViewModel userNewsVM = mUserNewsVM;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the adapter null, and the block below then removes any
                // adapter from the list.
                if (userNewsVM != null) {
                    // read userNewsVM.mReplyAdapter
                    userNewsVMMReplyAdapter = userNewsVM.mReplyAdapter;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.LoadMoreRecyclerView.setAdapter(userNewsVMMReplyAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
	public static ActivityCommentReplyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static ActivityCommentReplyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
		return (ActivityCommentReplyBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.activity_comment_reply, root, attachToRoot, bindingComponent);
	}
	public static ActivityCommentReplyBinding inflate(android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static ActivityCommentReplyBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
		// Inflates with no parent and unattached, then binds through the tag check below.
		return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.activity_comment_reply, null, false), bindingComponent);
	}
	public static ActivityCommentReplyBinding bind(android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static ActivityCommentReplyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
		// The root must carry the activity_comment_reply layout's root tag, or a RuntimeException
		// naming the tag found is thrown.
		if (!"layout/activity_comment_reply_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityCommentReplyBinding(bindingComponent, view);
	}
}
