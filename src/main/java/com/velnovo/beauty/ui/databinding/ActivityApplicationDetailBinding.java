/*
 * Connects the application-detail layout to an ApplicationDetailViewModel. The constructor maps
 * the layout's views into fields. After that, the setter and the change callbacks only set bits in
 * mDirtyFlags, and executeBindings later copies view-model values into the views whose bits are
 * set. The view model and its commentPrefix, commentSending and commentContent observables are
 * watched under local slots 0–3. onFieldChange turns a change notification on any of them into a
 * dirty bit, so the next binding pass refreshes only the views that depend on it. The static
 * inflate and bind helpers build the binding from the layout resource or from an already inflated
 * root view.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.view.LoadMoreRecyclerView;
import com.velnovo.beauty.viewModel.trial.ApplicationDetailViewModel;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ActivityApplicationDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to indexes 7, 8 and 9 of the bindings array, for views that have an id but
     * carry no binding tag; indexes 0–6 are filled from tagged views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.PtrClassicFrameLayout, 7);
        sViewsWithIds.put(R.id.view_item_divider, 8);
        sViewsWithIds.put(R.id.iv_new_post, 9);
    }
    public final LoadMoreRecyclerView LoadMoreRecyclerView;
    public final PtrClassicFrameLayout PtrClassicFrameLayout;
    public final Button btnSendComment;
    public final ImageView ivNewPost;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView2;
    public final ProgressBar pbSendComment;
    public final EditText tvCommentContent;
    public final TextView tvPubCommentAtPrompt;
    public final View viewItemDivider;

    // variables
    private OnClickListenerImpl mClickListener;
    private ApplicationDetailViewModel mApplicationDetailViewModel;
    private android.text.TextWatcher mOldViewModelTextWatcher;

    // runtime flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityApplicationDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots, matching local ids 0–3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        // Fills a 10-element array: tagged views land at their tag index, the three id-only views
        // at the indexes given by sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.LoadMoreRecyclerView = (LoadMoreRecyclerView) bindings[1];
        // Tagged views have their binding tag cleared after mapping; the id-only views at indexes
        // 7–9 were never tagged, so they skip this.
        this.LoadMoreRecyclerView.setTag(null);
        this.PtrClassicFrameLayout = (PtrClassicFrameLayout) bindings[7];
        this.btnSendComment = (Button) bindings[5];
        this.btnSendComment.setTag(null);
        this.ivNewPost = (ImageView) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.pbSendComment = (ProgressBar) bindings[6];
        this.pbSendComment.setTag(null);
        this.tvCommentContent = (EditText) bindings[4];
        this.tvCommentContent.setTag(null);
        this.tvPubCommentAtPrompt = (TextView) bindings[3];
        this.tvPubCommentAtPrompt.setTag(null);
        this.viewItemDivider = (View) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Every mask tested in executeBindings (0x26, 0x23, 0x20, 0x22, 0x2a) contains
                // 0x20, so this one bit makes the next pass refresh every view, including the
                // isSubActivity check that nothing else triggers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change is waiting; executeBindings clears the flags when it takes
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for ids 34 and 8; only id 8 stores anything, and any other id returns
        // false so the caller knows the variable doesn't belong here.
        switch (variableId) {
            case 34 :
                variableSet= true;
                    break;
            case 8 :
                setApplicationDetailViewModel((com.velnovo.beauty.viewModel.trial.ApplicationDetailViewModel) variable);
                variableSet= true;
                    break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setIsShow(com.velnovo.beauty.ui.trial.ApplicationDetailActivity IsShow) {
    }
    public com.velnovo.beauty.ui.trial.ApplicationDetailActivity getIsShow() {
        return null;
    }
    public void setApplicationDetailViewModel(ApplicationDetailViewModel ApplicationDetailViewModel) {
        // Moves listener slot 1 onto the new view model, or drops it when null, so that model's
        // notifications reach onChangeApplicationDetail.
        updateRegistration(1, ApplicationDetailViewModel);
        this.mApplicationDetailViewModel = ApplicationDetailViewModel;
        synchronized(this) {
            // 0x2 lies in masks 0x26, 0x23, 0x22 and 0x2a, so a new view model refreshes every
            // view except the sub-activity section, which only 0x20 covers.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public ApplicationDetailViewModel getApplicationDetailViewModel() {
        return mApplicationDetailViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 commentPrefix, 1 view model, 2
        // commentSending, 3 commentContent; unknown slots return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentPrefix((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeApplicationDetail((ApplicationDetailViewModel) object, fieldId);
            case 2 :
                return onChangeCommentSending((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeCommentContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentPrefix(ObservableField<String> CommentPrefix, int fieldId) {
        // Only field id 0 marks the prefix dirty, which is the id ObservableField sends when set
        // is called.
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
    private boolean onChangeApplicationDetail(ApplicationDetailViewModel ApplicationDetail, int fieldId) {
        // Only a whole-object notification (field id 0) counts; notifications about single
        // properties of the view model return false and cause no rebind.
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
    private boolean onChangeCommentSending(ObservableBoolean CommentSending, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCommentContent(ObservableField<String> CommentContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        // Taking and clearing the flags together under the lock means a change that lands during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCommentPrefixGet = null;
        int mIsShowIsSubActivityViewGONEViewVISIBLE = 0;
        com.velnovo.beauty.viewModel.trial.ApplicationDetailViewModel applicationDetailViewModel = mApplicationDetailViewModel;
        com.velnovo.beauty.ui.trial.adapter.ApplicationDetailAdapter viewModelSubAdapter = null;
        android.databinding.ObservableField<java.lang.String> viewModelCommentPrefix = null;
        android.view.View.OnKeyListener viewModelOnKeyListener = null;
        android.text.TextWatcher viewModelTextWatcher = null;
        int commentSendingViewINVISIBLEViewVISIBLE = 0;
        int commentSendingViewVISIBLEViewGONE = 0;
        boolean commentSending = false;
        java.lang.String viewModelCommentContentGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelCommentContent = null;
        com.velnovo.beauty.ui.trial.adapter.TrialActivityDetailAdapter viewModelCommentAdapter = null;
        boolean mIsShowIsSubActivity = false;
        android.view.View.OnClickListener viewModelOnSendCommentAndroidViewViewOnClickListener = null;
        boolean viewModelIsHasSubPost = false;
        boolean commentSendingViewGONEViewVISIBLE = false;
        android.databinding.ObservableBoolean viewModelCommentSending = null;
        RecyclerView.Adapter viewModelIsHasSubPostViewLoadMoreRecyclerViewLoadMoreRecyclerView = null;

        // 0x26 is view model, commentSending and full refresh together, so sending state is reread
        // when any of these change.
        if ((dirtyFlags & 0x26L) != 0) {


                if (applicationDetailViewModel != null) {
                    // read applicationDetailViewModel.commentSending
                    viewModelCommentSending = applicationDetailViewModel.commentSending;
                }
                // Registration is redone on every pass so a replaced commentSending field is
                // observed, and the old one released; null leaves slot 2 empty and commentSending
                // false.
                updateRegistration(2, viewModelCommentSending);


                if (viewModelCommentSending != null) {
                    // read applicationDetailViewModel.commentSending.get()
                    commentSending = viewModelCommentSending.get();
                }
            if((dirtyFlags & 0x26L) != 0) {
                if(commentSending) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }


                // read !applicationDetailViewModel.commentSending.get()
                commentSendingViewGONEViewVISIBLE = !commentSending;
                // read applicationDetailViewModel.commentSending.get() ? View.INVISIBLE : View.VISIBLE
                commentSendingViewINVISIBLEViewVISIBLE = ((commentSending) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read applicationDetailViewModel.commentSending.get() ? View.VISIBLE : View.GONE
                commentSendingViewVISIBLEViewGONE = ((commentSending) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x23 is commentPrefix, view model and full refresh.
        if ((dirtyFlags & 0x23L) != 0) {



                if (applicationDetailViewModel != null) {
                    // read applicationDetailViewModel.commentPrefix
                    viewModelCommentPrefix = applicationDetailViewModel.commentPrefix;
                }
                updateRegistration(0, viewModelCommentPrefix);


                if (viewModelCommentPrefix != null) {
                    // read applicationDetailViewModel.commentPrefix.get()
                    viewModelCommentPrefixGet = viewModelCommentPrefix.get();
                }
        }
        // isSubActivity is a static field with no observer, so it is read only when 0x20 is set;
        // changing it later shows up only after another invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {



                // read ApplicationDetailActivity.isSubActivity
                mIsShowIsSubActivity = com.velnovo.beauty.ui.trial.ApplicationDetailActivity.isSubActivity;
            if((dirtyFlags & 0x20L) != 0) {
                if(mIsShowIsSubActivity) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read ApplicationDetailActivity.isSubActivity ? View.GONE : View.VISIBLE
                mIsShowIsSubActivityViewGONEViewVISIBLE = ((mIsShowIsSubActivity) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // onKeyListener, textWatcher and isHasSubPost are plain fields, so they are reread only
        // when the view model is set, sends a field-id-0 change, or on a full refresh.
        if ((dirtyFlags & 0x22L) != 0) {



                if (applicationDetailViewModel != null) {
                    // read applicationDetailViewModel.onKeyListener
                    viewModelOnKeyListener = applicationDetailViewModel.onKeyListener;
                    // read applicationDetailViewModel.textWatcher
                    viewModelTextWatcher = applicationDetailViewModel.textWatcher;
                    // read applicationDetailViewModel.isHasSubPost
                    viewModelIsHasSubPost = applicationDetailViewModel.isHasSubPost;
                        // One OnClickListenerImpl is created lazily and re-pointed at the current
                        // view model on each pass rather than allocating a new listener.
                        viewModelOnSendCommentAndroidViewViewOnClickListener = (((mClickListener == null) ? (mClickListener = new OnClickListenerImpl()) : mClickListener).setValue(applicationDetailViewModel));
            if((dirtyFlags & 0x22L) != 0) {
                // Records which adapter to read: 0x800 for subAdapter, 0x400 for commentAdapter,
                // so only the chosen one is fetched below.
                if(viewModelIsHasSubPost) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                }
        }
        // 0x2a is commentContent, view model and full refresh.
        if ((dirtyFlags & 0x2aL) != 0) {



                if (applicationDetailViewModel != null) {
                    // read applicationDetailViewModel.commentContent
                    viewModelCommentContent = applicationDetailViewModel.commentContent;
                }
                updateRegistration(3, viewModelCommentContent);


                if (viewModelCommentContent != null) {
                    // read applicationDetailViewModel.commentContent.get()
                    viewModelCommentContentGet = viewModelCommentContent.get();
                }
        }

        // 0x800 can only come from the isHasSubPost branch above in this same pass, so subAdapter
        // is read only when isHasSubPost is true.
        if ((dirtyFlags & 0x800L) != 0) {

                if (applicationDetailViewModel != null) {
                    // read applicationDetailViewModel.subAdapter
                    viewModelSubAdapter = applicationDetailViewModel.subAdapter;
                }
        }
        if ((dirtyFlags & 0x400L) != 0) {

                if (applicationDetailViewModel != null) {
                    // read applicationDetailViewModel.commentAdapter
                    viewModelCommentAdapter = applicationDetailViewModel.commentAdapter;
                }
        }
        // Example: isHasSubPost true sets 0x800, subAdapter is read, commentAdapter stays null,
        // and the list gets subAdapter; false gives commentAdapter instead.
        if ((dirtyFlags & 0x22L) != 0) {

                // read applicationDetailViewModel.isHasSubPost ? applicationDetailViewModel.subAdapter : applicationDetailViewModel.commentAdapter
                viewModelIsHasSubPostViewLoadMoreRecyclerViewLoadMoreRecyclerView = ((viewModelIsHasSubPost) ? (viewModelSubAdapter) : (viewModelCommentAdapter));
        }
        if ((dirtyFlags & 0x22L) != 0) {

                // With no view model every value here is null, so the list loses its adapter and
                // the button its click listener.
                this.LoadMoreRecyclerView.setAdapter(viewModelIsHasSubPostViewLoadMoreRecyclerViewLoadMoreRecyclerView);
                this.btnSendComment.setOnClickListener(viewModelOnSendCommentAndroidViewViewOnClickListener);
                // The watcher added last time is removed before the new one is added, so repeated
                // passes never stack watchers on the EditText; mOldViewModelTextWatcher remembers
                // which one is attached.
                if (mOldViewModelTextWatcher != null) {
                    this.tvCommentContent.removeTextChangedListener(mOldViewModelTextWatcher);
                }
                if (viewModelTextWatcher != null) {
                    this.tvCommentContent.addTextChangedListener(viewModelTextWatcher);
                }
                mOldViewModelTextWatcher = viewModelTextWatcher;
                this.tvCommentContent.setOnKeyListener(viewModelOnKeyListener);
        }
        // While sending, the button turns INVISIBLE, the progress bar VISIBLE and the input
        // disabled; when idle the button is VISIBLE, the progress bar GONE and the input enabled.
        if ((dirtyFlags & 0x26L) != 0) {

                this.btnSendComment.setVisibility(commentSendingViewINVISIBLEViewVISIBLE);
                this.pbSendComment.setVisibility(commentSendingViewVISIBLEViewGONE);
                this.tvCommentContent.setEnabled(commentSendingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // GONE when isSubActivity is true, VISIBLE otherwise.
                this.mboundView2.setVisibility(mIsShowIsSubActivityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

                // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
                // so rewriting the same content while typing doesn't reset the cursor.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentContent, viewModelCommentContentGet);
        }
        if ((dirtyFlags & 0x23L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPubCommentAtPrompt, viewModelCommentPrefixGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are sent to; replaced by setValue on each binding pass that
         * reads listeners.
         */
        private ApplicationDetailViewModel value;
        /**
         * Returns null for a null view model so the caller installs no listener, otherwise itself
         * for chaining.
         */
        public OnClickListenerImpl setValue(ApplicationDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's send handler.
            this.value.onSendComment(arg0); 
        }
    }
    public static ActivityApplicationDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityApplicationDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityApplicationDetailBinding>inflate(inflater, R.layout.activity_application_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityApplicationDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityApplicationDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check applies.
        return bind(inflater.inflate(R.layout.activity_application_detail, null, false), bindingComponent);
    }
    public static ActivityApplicationDetailBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityApplicationDetailBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, or an untagged one, raises a
        // RuntimeException naming the tag found.
        if (!"layout/activity_application_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityApplicationDetailBinding(bindingComponent, view);
    }
}
