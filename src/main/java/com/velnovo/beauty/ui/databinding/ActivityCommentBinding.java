/*
 * Binds the activity_comment layout, which holds no binding expressions. It exposes the text
 * field, two image views and the RecyclerView as fields, and its executeBindings pass only resets
 * the dirty flags. The comment view-model variable is accepted by setVariable but never stored or
 * registered here, so getCommentVM returns null.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.velnovo.beauty.ui.R;

public class ActivityCommentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // All four named views are found by id into slots 1 to 4. Slot 0 is the NestedScrollView
        // root, so mapBindings needs 5 slots.
        sViewsWithIds.put(R.id.et_ask_content, 1);
        sViewsWithIds.put(R.id.post_RecyclerView, 2);
        sViewsWithIds.put(R.id.iv_chosen_from_picture, 3);
        sViewsWithIds.put(R.id.iv_chosen_from_photo, 4);
    }
    // views
    public final android.widget.EditText etAskContent;
    public final android.widget.ImageView ivChosenFromPhoto;
    public final android.widget.ImageView ivChosenFromPicture;
    private final android.support.v4.widget.NestedScrollView mboundView0;
    public final android.support.v7.widget.RecyclerView postRecyclerView;

    public ActivityCommentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable local field, id 0, is reserved for the comment view model, matching the
        // case in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etAskContent = (android.widget.EditText) bindings[1];
        this.ivChosenFromPhoto = (android.widget.ImageView) bindings[4];
        this.ivChosenFromPicture = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.postRecyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        // invalidateAll raises bit 0x2. Since executeBindings only resets the flags, this just
        // marks a pass as pending.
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
            // Id 21 returns true without keeping the value; any other id returns false.
            case 21 :
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    // The layout binds nothing from the comment view model.
    public void setCommentVM(com.velnovo.beauty.viewModel.mbar.CommentViewModel CommentVM) {
    }
    public com.velnovo.beauty.viewModel.mbar.CommentViewModel getCommentVM() {
        // Always null, because setCommentVM keeps nothing.
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommentVM((com.velnovo.beauty.viewModel.mbar.CommentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentVM(com.velnovo.beauty.viewModel.mbar.CommentViewModel CommentVM, int fieldId) {
        switch (fieldId) {
            // A whole-object change (field id 0) raises bit 0x1 and returns true, which schedules
            // a pass that touches no view.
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
        // The pass resets every pending bit under the lock and ends, since no view depends on a
        // variable.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
	public static ActivityCommentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static ActivityCommentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
		return (ActivityCommentBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.activity_comment, root, attachToRoot, bindingComponent);
	}
	public static ActivityCommentBinding inflate(android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static ActivityCommentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.activity_comment, null, false), bindingComponent);
	}
	public static ActivityCommentBinding bind(android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static ActivityCommentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
		// The root must carry the activity_comment layout's root tag, or a RuntimeException naming
		// the tag found is thrown.
		if (!"layout/activity_comment_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityCommentBinding(bindingComponent, view);
	}
}
