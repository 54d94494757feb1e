/*
 * Binds the post-detail screen's nine views to a PostDetailViewModel. The constructor locates the
 * views, setPostDetailViewModel or setVariable stores the model, and executeBindings copies its
 * adapter, listeners, watcher, comment text, prompt text and sending state onto the widgets.
 * Changes arrive as bits in mDirtyFlags, set by the setter, by invalidateAll, and by onFieldChange
 * when one of the four observed objects reports a change. Each executeBindings pass consumes those
 * bits and updates only the views whose inputs are flagged. Every write to mDirtyFlags holds the
 * lock on this object.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.ViewDataBinding;

import com.velnovo.beauty.ui.R;

public class ActivityPostDetailBinding extends ViewDataBinding {

    /**
     * No included layouts are passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to their slots 6, 7 and 8 in the bindings array; mapBindings finds the
     * views in slots 0 to 5 by their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.PtrClassicFrameLayout, 6);
        sViewsWithIds.put(R.id.view_item_divider, 7);
        sViewsWithIds.put(R.id.iv_new_post, 8);
    }

    public final com.velnovo.beauty.ui.view.LoadMoreRecyclerView LoadMoreRecyclerView;
    public final in.srain.cube.views.ptr.PtrClassicFrameLayout PtrClassicFrameLayout;
    public final android.widget.Button btnSendComment;
    public final android.widget.ImageView ivNewPost;
    private final android.widget.LinearLayout mboundView0;
    /**
     * Current view model. While it is null, executeBindings binds null adapters and listeners and
     * the idle, not-sending state.
     */
    private com.velnovo.beauty.viewModel.mbar.PostDetailViewModel mPostDetailViewModel;
    public final android.widget.ProgressBar pbSendComment;
    public final android.widget.EditText tvCommentContent;
    public final android.widget.TextView tvPubCommentAtPrompt;
    public final android.view.View viewItemDivider;
    /**
     * Reused across passes; setValue retargets it at the current model instead of creating a new
     * listener for each rebind.
     */
    private OnClickListenerImpl mOnClickListener;
    /**
     * Watcher most recently added to tvCommentContent, kept so the next pass can remove it before
     * adding its replacement. Without this, each rebind would stack another watcher on the
     * EditText.
     */
    private android.text.TextWatcher mOldTextWatcher;
    /**
     * Bits: 0x1 commentSending, 0x2 view model, 0x4 commentContent, 0x8 commentPrefix, 0x10 full
     * rebind. Starts at -1 (every bit) until the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityPostDetailBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 4 is the number of observable registration slots used below: 0 commentSending, 1 view
        // model, 2 commentContent, 3 commentPrefix.
        super(bindingComponent, root, 4);
        // 9 is the size of the bindings array, slots 0 through 8, matching the highest index cast
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.LoadMoreRecyclerView = (com.velnovo.beauty.ui.view.LoadMoreRecyclerView) bindings[1];
        // Clears the marker tag that mapBindings used to find this view.
        this.LoadMoreRecyclerView.setTag(null);
        this.PtrClassicFrameLayout = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[6];
        this.btnSendComment = (android.widget.Button) bindings[4];
        this.btnSendComment.setTag(null);
        this.ivNewPost = (android.widget.ImageView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbSendComment = (android.widget.ProgressBar) bindings[5];
        this.pbSendComment.setTag(null);
        this.tvCommentContent = (android.widget.EditText) bindings[3];
        this.tvCommentContent.setTag(null);
        this.tvPubCommentAtPrompt = (android.widget.TextView) bindings[2];
        this.tvPubCommentAtPrompt.setTag(null);
        this.viewItemDivider = (android.view.View) bindings[7];
        setRootTag(root);
        // Schedules the first full pass so every bound view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Bit 0x10 alone matches every mask checked in
                // executeBindings (0x12, 0x13, 0x16, 0x1a), so the next pass rewrites all bound
                // views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is still waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only id 58 is accepted; any other id returns false, so the caller knows this binding
            // has no such variable. A value that is not a PostDetailViewModel throws
            // ClassCastException.
            switch(variableId) {
                case 58 :
                    setPostDetailViewModel((com.velnovo.beauty.viewModel.mbar.PostDetailViewModel) variable);
                    break;
                default:
                    variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setPostDetailViewModel(com.velnovo.beauty.viewModel.mbar.PostDetailViewModel PostDetailViewModel) {
        // Moves registration slot 1 to the new model, so change notifications from the old one no
        // longer flag this binding.
        updateRegistration(1, PostDetailViewModel);
        this.mPostDetailViewModel = PostDetailViewModel;
        synchronized(this) {
            // Bit 0x2 is part of every per-view mask, so a new model refreshes all bound views,
            // not only those whose observables changed.
            mDirtyFlags |= 0x2L;
        }
        // Reports the change under the same id that setVariable accepts.
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public com.velnovo.beauty.viewModel.mbar.PostDetailViewModel getPostDetailViewModel() {
        return mPostDetailViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by registration slot. It returns true only when a dirty bit was set,
        // which makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentSendi((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePostDetailVi((com.velnovo.beauty.viewModel.mbar.PostDetailViewModel) object, fieldId);
            case 2 :
                return onChangeCommentConte((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCommentPrefi((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentSendi(android.databinding.ObservableBoolean ObservablecommentSending, int fieldId) {
        // Only fieldId 0 marks the binding dirty; other ids return false and cause no rebind.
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
    private boolean onChangePostDetailVi(com.velnovo.beauty.viewModel.mbar.PostDetailViewModel PostDetailViewModel, int fieldId) {
        // A notification from the model itself with fieldId 0 refreshes all of its bindings
        // through bit 0x2; other ids are ignored.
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
    private boolean onChangeCommentConte(android.databinding.ObservableField<java.lang.String> ObservablecommentContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x4 matches only mask 0x16, so the pass rewrites just the comment text.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCommentPrefi(android.databinding.ObservableField<java.lang.String> ObservablecommentPrefix, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x8 matches only mask 0x1a, so the pass rewrites just the prompt text.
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
        synchronized(this) {
            // Snapshot and clear under the lock. A change flagged after this point sets fresh bits
            // and triggers another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean commentSending = null;
        java.lang.String commentContentGet = null;
        // Read once into a local so every step of this pass sees the same model.
        com.velnovo.beauty.viewModel.mbar.PostDetailViewModel postDetailViewModel = mPostDetailViewModel;
        int postDetailViewModelCommentSendingViewINVISIBLEViewVISIBLE = 0;
        android.view.View.OnKeyListener postDetailViewModelOnKeyListener = null;
        android.databinding.ObservableField<java.lang.String> postDetailViewModelCommentContent = null;
        int postDetailViewModelCommentSendingViewVISIBLEViewGONE = 0;
        java.lang.String commentPrefixGet = null;
        boolean postDetailViewModelCommentSending = false;
        android.view.View.OnClickListener postDetailViewModelOnSendCommentAndroidViewViewOnClickListenerNull = null;
        com.velnovo.beauty.ui.mbar.adapter.PostDetailAdapter postDetailViewModelAdapter = null;
        android.text.TextWatcher postDetailViewModelTextWatcher = null;
        boolean postDetailViewModelCommentSendingBoolean = false;
        android.databinding.ObservableField<java.lang.String> postDetailViewModelCommentPrefix = null;

        // 0x1f covers all five input bits; if none are set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Runs for a sending-state change (0x1), a new model (0x2) or a full rebind (0x10).
            if ((dirtyFlags & 0x13L) != 0) {

                if (postDetailViewModel != null) {
                    // read postDetailViewModel.commentSending
                    commentSending = postDetailViewModel.commentSending;
                }
                // Called even when commentSending is null. Slot 0 then follows the current
                // observable, and a discarded ObservableBoolean stops flagging this binding.
                updateRegistration(0, commentSending);

                // A null model or null observable leaves the sending state false, which gives the
                // idle layout.
                if (commentSending != null) {
                    // read postDetailViewModel.commentSending.get()
                    postDetailViewModelCommentSending = commentSending.get();
                }
                if((dirtyFlags & 0x13L) != 0) {
                    if(postDetailViewModelCommentSending) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    } else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }

                // read postDetailViewModel.commentSending ? View.VISIBLE : View.GONE
                postDetailViewModelCommentSendingViewVISIBLEViewGONE = ((postDetailViewModelCommentSending) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read postDetailViewModel.commentSending ? View.INVISIBLE : View.VISIBLE
                postDetailViewModelCommentSendingViewINVISIBLEViewVISIBLE = ((postDetailViewModelCommentSending) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read !postDetailViewModel.commentSending
                postDetailViewModelCommentSendingBoolean = !postDetailViewModelCommentSending;
            }
            // Adapter, listeners and watcher are plain fields, not observables, so they are reread
            // only on a new model or a full rebind. With a null model they all stay null.
            if ((dirtyFlags & 0x12L) != 0 && postDetailViewModel != null) {
                // read postDetailViewModel.onKeyListener
                postDetailViewModelOnKeyListener = postDetailViewModel.onKeyListener;
                // read postDetailViewModel.textWatcher
                postDetailViewModelTextWatcher = postDetailViewModel.textWatcher;
                // read (postDetailViewModel::onSendComment)
                postDetailViewModelOnSendCommentAndroidViewViewOnClickListenerNull = (((mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setValue(postDetailViewModel));
                // read postDetailViewModel.adapter
                postDetailViewModelAdapter = postDetailViewModel.adapter;
            }
            // Comment text is reread on its own change (0x4), a new model or a full rebind.
            if ((dirtyFlags & 0x16L) != 0) {

                if (postDetailViewModel != null) {
                    // read postDetailViewModel.commentContent
                    postDetailViewModelCommentContent = postDetailViewModel.commentContent;
                }
                // Keeps slot 2 on the current commentContent field, the same way slot 0 follows
                // commentSending above.
                updateRegistration(2, postDetailViewModelCommentContent);

                if (postDetailViewModelCommentContent != null) {
                    // read postDetailViewModel.commentContent.get()
                    commentContentGet = postDetailViewModelCommentContent.get();
                }
            }
            // Prompt text is reread on its own change (0x8), a new model or a full rebind; slot 3
            // follows the current commentPrefix.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (postDetailViewModel != null) {
                        // read postDetailViewModel.commentPrefix
                        postDetailViewModelCommentPrefix = postDetailViewModel.commentPrefix;
                    }
                    updateRegistration(3, postDetailViewModelCommentPrefix);

                    if (postDetailViewModelCommentPrefix != null) {
                        // read postDetailViewModel.commentPrefix.get()
                        commentPrefixGet = postDetailViewModelCommentPrefix.get();
                    }
            }
        }

        // Mask 0x12 means a new model or a full rebind replaces the adapter and all listeners.
        if ((dirtyFlags & 0x12L) != 0) {
            this.LoadMoreRecyclerView.setAdapter(postDetailViewModelAdapter);
            // Receives null when the model is null, because setValue returns null then, so the
            // button loses its click listener.
            this.btnSendComment.setOnClickListener(postDetailViewModelOnSendCommentAndroidViewViewOnClickListenerNull);
            // The previous watcher is removed before the new one is added. This keeps at most one
            // watcher from this binding attached, and a null model leaves none.
            if (mOldTextWatcher != null) {
                this.tvCommentContent.removeTextChangedListener(mOldTextWatcher);
            }
            mOldTextWatcher = postDetailViewModelTextWatcher;
            if (postDetailViewModelTextWatcher != null) {
                this.tvCommentContent.addTextChangedListener(postDetailViewModelTextWatcher);
            }
            // A null listener clears any earlier one.
            this.tvCommentContent.setOnKeyListener(postDetailViewModelOnKeyListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Example: with commentSending true, the button becomes INVISIBLE, the progress bar
            // VISIBLE and the EditText disabled. With false, the button is VISIBLE, the progress
            // bar GONE and the EditText enabled.
            this.btnSendComment.setVisibility(postDetailViewModelCommentSendingViewINVISIBLEViewVISIBLE);
            this.pbSendComment.setVisibility(postDetailViewModelCommentSendingViewVISIBLEViewGONE);
            this.tvCommentContent.setEnabled(postDetailViewModelCommentSendingBoolean);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the content is unchanged, so
            // text the user is typing is not reset on each pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentContent, commentContentGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPubCommentAtPrompt, commentPrefixGet);
        }
    }

    /**
     * Inflates under an optional parent using the default DataBindingComponent.
     */
    public static ActivityPostDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates activity_post_detail and builds this binding for its root.
     */
    public static ActivityPostDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityPostDetailBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.activity_post_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityPostDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPostDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the resulting root view.
        return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.activity_post_detail, null, false), bindingComponent);
    }
    public static ActivityPostDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPostDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged as activity_post_detail. A wrong or missing tag throws
        // RuntimeException with the tag found in its message.
        if (!"layout/activity_post_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPostDetailBinding(bindingComponent, view);
    }
    /**
     * Click adapter that forwards to the model's onSendComment. One instance is reused and
     * retargeted by setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.velnovo.beauty.viewModel.mbar.PostDetailViewModel value;
        public OnClickListenerImpl setValue(com.velnovo.beauty.viewModel.mbar.PostDetailViewModel value) {
            this.value = value;
            // Returning null for a null model makes executeBindings clear the button's listener
            // instead of installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSendComment(arg0) ;
        }
    }
}
