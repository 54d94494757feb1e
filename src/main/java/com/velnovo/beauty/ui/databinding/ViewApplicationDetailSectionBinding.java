/*
 * Binds a Post to the view_application_detail_section layout: the title TextView shows the post's
 * title, and the RecyclerView field is exposed for callers to fill. setPost, or setVariable with
 * id 56, stores the post, registers for its change events as local field 0, sets dirty bit 0x1 and
 * schedules a rebind. A whole-object change event from the post sets the same bit through
 * onFieldChange. executeBindings takes and clears the flags under the lock, then rewrites the
 * title whenever bit 0x1 or the full-rebind bit 0x2 was set. A null post gives a null title.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.ui.R;

/**
 * Binding for view_application_detail_section.
 * The first row of a trial detail: the post's title above the list of its sections (the adapters
 * set the list's adapter).
 */
public class ViewApplicationDetailSectionBinding extends ViewDataBinding {

    /**
     * Null: the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id and no expression are found by id; the slot numbers match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        // Only the list is found by id; slot 1, the title, carries an expression and so is not
        // listed here.
        sViewsWithIds.put(R.id.LoadMoreRecyclerView, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Kept private because executeBindings owns this view's text; any text set from outside is
     * overwritten on the next pass that rewrites the title.
     */
    private final android.widget.TextView mboundView1;
    /**
     * The public field keeps the id's name, LoadMoreRecyclerView, although its type is the plain
     * support RecyclerView.
     */
    public final android.support.v7.widget.RecyclerView LoadMoreRecyclerView;
    // variables
    private com.velnovo.beauty.bean.base.Post mPost;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewApplicationDetailSectionBinding(DataBindingComponent bindingComponent, View root) {
        // 1 observed local field: 0 is post.
        super(bindingComponent, root, 1);
        // Three slots: the root at 0, the title at 1 and the list at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // The title's tag is cleared as well as the root's, so neither keeps the tag it had in the
        // layout.
        this.mboundView1.setTag(null);
        this.LoadMoreRecyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        // Leaves only bit 0x2 set, so the first pass runs with mPost still null and sets the title
        // to null.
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
            // True from construction until the scheduled pass, and again after any setPost or
            // change event from the post.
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
            // 56 is the same id that setPost passes to notifyPropertyChanged. A non-Post value
            // throws ClassCastException at this cast, while null passes through and clears the
            // post.
            case 56 :
                setPost((com.velnovo.beauty.bean.base.Post) variable);
                break;
            default:
                // Unknown ids leave the binding untouched and return false to the caller.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPost(com.velnovo.beauty.bean.base.Post Post) {
        // Moves change listening for local field 0 onto the new post, so events from a post set
        // earlier stop reaching this binding.
        updateRegistration(0, Post);
        this.mPost = Post;
        synchronized(this) {
            // OR keeps a pending full-rebind bit: for example, flags of 0x2 become 0x3, and the
            // next pass still rewrites the title only once.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its post property, id 56, has changed.
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    public com.velnovo.beauty.bean.base.Post getPost() {
        return mPost;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePost((com.velnovo.beauty.bean.base.Post) object, fieldId);
        }
        return false;
    }

    private boolean onChangePost(com.velnovo.beauty.bean.base.Post Post, int fieldId) {
        // Only a change of the whole object (field id 0) marks the binding dirty.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                // Returning true is what makes the base class schedule a rebind for this event.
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
            mDirtyFlags = 0;
        }
        // The whole pass works from this local copy of the post.
        com.velnovo.beauty.bean.base.Post post = mPost;
        String postTitle = null;

        // The mask 0x3 covers both bits: after setPost the flags are 0x1, and 0x1 & 0x3 is
        // non-zero; after invalidateAll, 0x2 & 0x3 is non-zero. With neither bit set, the title is
        // left as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            if (post != null) {
                // read post.getTitle()
                postTitle = post.getTitle();
            }
            // With a null post, postTitle stays null and the title view is given null text.
            TextViewBindingAdapter.setText(this.mboundView1, postTitle);
        }
    }

    public static ViewApplicationDetailSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewApplicationDetailSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the given parent, so the root takes its layout params from it.
        return DataBindingUtil.<ViewApplicationDetailSectionBinding>inflate(inflater, R.layout.view_application_detail_section, root, attachToRoot, bindingComponent);
    }
    public static ViewApplicationDetailSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewApplicationDetailSectionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout_ attributes are dropped; bind then checks
        // the tag before construction.
        return bind(inflater.inflate(R.layout.view_application_detail_section, null, false), bindingComponent);
    }
    public static ViewApplicationDetailSectionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewApplicationDetailSectionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of view_application_detail_section carries this tag; any other view throws.
        if (!"layout/view_application_detail_section_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewApplicationDetailSectionBinding(bindingComponent, view);
    }
}
