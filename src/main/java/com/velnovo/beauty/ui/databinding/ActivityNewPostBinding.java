/*
 * Sets the visibility of the new-post form's sections from observable booleans held on a
 * NewPostActivity. setNewPost stores the activity and marks it dirty. executeBindings then reads
 * isMakeupPost, isBeautyQPost, isAskPost and isSunSingPost, and reads isTrialPost only for non-ask
 * posts. It registers each boolean in its own observed slot, so later toggles arrive through
 * onFieldChange, and turns each value into VISIBLE, GONE or INVISIBLE for the matching container
 * or text view. mDirtyFlags links these stages. Setters and callbacks OR bits into it under the
 * object's lock, and executeBindings takes and clears them, then uses bit masks to redo only the
 * affected views.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.mbar.NewPostActivity;
import com.velnovo.beauty.viewModel.mbar.NewPostViewModel;

public class ActivityNewPostBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that carry no expressions to slots 8 through 17, so mapBindings
     * places them after the tagged views in slots 0 through 7.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    private NewPostActivity mNewPost;

    static {
        sViewsWithIds.put(R.id.et_post_title, 8);
        sViewsWithIds.put(R.id.et_post_content, 9);
        sViewsWithIds.put(R.id.iv_to_author_list, 10);
        sViewsWithIds.put(R.id.authorRecyclerView, 11);
        sViewsWithIds.put(R.id.et_ask_content, 12);
        sViewsWithIds.put(R.id.ll_share_weibo, 13);
        sViewsWithIds.put(R.id.iv_weibo, 14);
        sViewsWithIds.put(R.id.post_RecyclerView, 15);
        sViewsWithIds.put(R.id.iv_chosen_from_picture, 16);
        sViewsWithIds.put(R.id.iv_chosen_from_photo, 17);
    }

    public ActivityNewPostBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are six observed slots: 0 makeup, 1 beauty question, 2 trial, 3 view model, 4 ask
        // and 5 sun sing. These match the cases in onFieldChange.
        super(bindingComponent, root, 6);
        // The 18 slots cover indices 0 to 17. Only the tagged views, which get a visibility below,
        // have their tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.authorRecyclerView = (android.support.v7.widget.RecyclerView) bindings[11];
        this.etAskContent = (android.widget.EditText) bindings[12];
        this.etPostContent = (android.widget.EditText) bindings[9];
        this.etPostTitle = (android.widget.EditText) bindings[8];
        this.ivChosenFromPhoto = (android.widget.ImageView) bindings[17];
        this.ivChosenFromPicture = (android.widget.ImageView) bindings[16];
        this.ivToAuthorList = (android.widget.LinearLayout) bindings[10];
        this.ivWeibo = (android.widget.ImageView) bindings[14];
        this.llShareWeibo = (android.widget.LinearLayout) bindings[13];
        this.llToHelp = (android.widget.LinearLayout) bindings[3];
        this.llToHelp.setTag(null);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.postRecyclerView = (android.support.v7.widget.RecyclerView) bindings[15];
        setRootTag(root);
        // The first pass runs with a null activity, so every boolean reads false. The help link
        // and mboundView1 are shown, while mboundView2, mboundView5 and the three type labels are
        // hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every view mask (0xc1, 0xc2, 0xd0, 0xd4 and 0xe0), so this one
                // bit makes executeBindings recompute all seven visibilities.
                mDirtyFlags = 0x80L;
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
        switch (variableId) {
            case 47 :
                // accepted but not bound to any view
                break;
            // 46 is the id that setNewPost also reports through notifyPropertyChanged; unknown ids
            // return false.
            case 46 :
                setNewPost((com.velnovo.beauty.ui.mbar.NewPostActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setNewPostViewModel(NewPostViewModel NewPostViewModel) {
    }
    public NewPostViewModel getNewPostViewModel() {
        return null;
    }

    public void setNewPost(NewPostActivity NewPost) {
        // The activity itself is not registered for change events. Only its observable booleans
        // are registered, inside executeBindings, so moving to another activity needs this setter
        // to rebind.
        this.mNewPost = NewPost;
        synchronized(this) {
            // 0x40 belongs to every view mask, so a new activity re-reads all the booleans on the
            // next pass.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public NewPostActivity getNewPost() {
        return mNewPost;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the index passed to updateRegistration for that observable, so a
        // toggle sets only its own bit. For example, isAskPost in slot 4 sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeIsMakeupPost((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIsBeautyQPos((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeIsTrialPostN((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeNewPostViewM((NewPostViewModel) object, fieldId);
            case 4 :
                return onChangeIsAskPostNew((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeIsSunSingPos((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsMakeupPost(ObservableBoolean NewPostIsMakeupPost, int fieldId) {
        switch (fieldId) {
            // Only field id 0 on the observable counts as a change; any other id returns false and
            // leaves the flags unchanged.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsBeautyQPos(ObservableBoolean NewPostIsBeautyQPost, int fieldId) {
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
    private boolean onChangeIsTrialPostN(ObservableBoolean NewPostIsTrialPost, int fieldId) {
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
    private boolean onChangeNewPostViewM(NewPostViewModel NewPostViewModel, int fieldId) {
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
    private boolean onChangeIsAskPostNew(ObservableBoolean NewPostIsAskPost, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsSunSingPos(ObservableBoolean NewPostIsSunSingPost, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
            // Taking and clearing under the lock means a toggle that arrives mid-pass sets new
            // bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean newPostIsMakeupPostGet = false;
        boolean newPostIsBeautyQPostGet = false;
        int newPostIsBeautyQPostViewGONEViewVISIBLE = 0;
        com.velnovo.beauty.ui.mbar.NewPostActivity newPost = mNewPost;
        int newPostIsAskPostViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean newPostIsMakeupPost = null;
        int newPostIsMakeupPostViewGONEViewVISIBLE = 0;
        int newPostIsSunSingPostViewGONEViewVISIBLE = 0;
        boolean newPostIsAskPost = false;
        boolean newPostIsTrialPostGet = false;
        boolean newPostIsSunSingPostGet1 = false;
        android.databinding.ObservableBoolean newPostIsBeautyQPost = null;
        int newPostIsAskPostViewGONEViewVISIBLE = 0;
        android.databinding.ObservableBoolean newPostIsAskPost1 = null;
        boolean newPostIsAskOrTrialPost = false;
        int newPostIsAskOrTrialPostViewINVISIBLEViewVISIBLE = 0;
        android.databinding.ObservableBoolean newPostIsTrialPost1 = null;
        android.databinding.ObservableBoolean newPostIsSunSingPost1 = null;

        // 0xf7 is every input bit except 0x8, so flags holding only 0x8 skip all reads and leave
        // the views as they are.
        if ((dirtyFlags & 0xf7L) != 0) {
                // 0xc1 is the full-refresh bit, the activity bit and the isMakeupPost bit; any of
                // them re-reads that boolean.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (newPost != null) {
                            // read NewPost.isMakeupPost
                            newPostIsMakeupPost = newPost.isMakeupPost;
                        }
                        // Moves slot 0's listener to the current observable, or drops it when
                        // there is no activity, so a later toggle of isMakeupPost reaches
                        // onFieldChange as slot 0.
                        updateRegistration(0, newPostIsMakeupPost);


                        if (newPostIsMakeupPost != null) {
                            // read NewPost.isMakeupPost.get()
                            newPostIsMakeupPostGet = newPostIsMakeupPost.get();
                        }
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(newPostIsMakeupPostGet) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }


                        // read NewPost.isMakeupPost.get() ? View.VISIBLE : View.GONE
                        newPostIsMakeupPostViewGONEViewVISIBLE = ((newPostIsMakeupPostGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xc2 handles isBeautyQPost the same way, using slot 1.
                if ((dirtyFlags & 0xc2L) != 0) {


                        if (newPost != null) {
                            // read NewPost.isBeautyQPost
                            newPostIsBeautyQPost = newPost.isBeautyQPost;
                        }
                        updateRegistration(1, newPostIsBeautyQPost);


                        if (newPostIsBeautyQPost != null) {
                            // read NewPost.isBeautyQPost.get()
                            newPostIsBeautyQPostGet = newPostIsBeautyQPost.get();
                        }
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(newPostIsBeautyQPostGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read NewPost.isBeautyQPost.get() ? View.VISIBLE : View.GONE
                        newPostIsBeautyQPostViewGONEViewVISIBLE = ((newPostIsBeautyQPostGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xd4 adds the trial bit 0x4 to the ask inputs because the help link depends on
                // both. A toggle of isTrialPost alone therefore also re-reads isAskPost here.
                if ((dirtyFlags & 0xd4L) != 0) {


                        if (newPost != null) {
                            // read NewPost.isAskPost
                            newPostIsAskPost1 = newPost.isAskPost;
                        }
                        updateRegistration(4, newPostIsAskPost1);


                        if (newPostIsAskPost1 != null) {
                            // read NewPost.isAskPost.get()
                            newPostIsAskPost = newPostIsAskPost1.get();
                        }
                    // The narrower 0xd0 leaves out the trial bit. It guards the three views that
                    // depend on isAskPost alone.
                    if((dirtyFlags & 0xd0L) != 0) {
                        if(newPostIsAskPost) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    // When isAskPost is false this sets 0x40000, the bit the next block tests
                    // before reading isTrialPost. When it is true it sets 0x80000, and the trial
                    // value is not read in this pass.
                    if((dirtyFlags & 0xd4L) != 0) {
                        if(newPostIsAskPost) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                        // read NewPost.isAskPost.get() ? View.VISIBLE : View.GONE
                        newPostIsAskPostViewVISIBLEViewGONE = ((newPostIsAskPost) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read NewPost.isAskPost.get() ? View.GONE : View.VISIBLE
                        newPostIsAskPostViewGONEViewVISIBLE = ((newPostIsAskPost) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // 0xe0 handles isSunSingPost in the same way, using slot 5.
                if ((dirtyFlags & 0xe0L) != 0) {


                        if (newPost != null) {
                            // read NewPost.isSunSingPost
                            newPostIsSunSingPost1 = newPost.isSunSingPost;
                        }
                        updateRegistration(5, newPostIsSunSingPost1);


                        if (newPostIsSunSingPost1 != null) {
                            // read NewPost.isSunSingPost.get()
                            newPostIsSunSingPostGet1 = newPostIsSunSingPost1.get();
                        }
                    if((dirtyFlags & 0xe0L) != 0) {
                        if(newPostIsSunSingPostGet1) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read NewPost.isSunSingPost.get() ? View.VISIBLE : View.GONE
                        newPostIsSunSingPostViewGONEViewVISIBLE = ((newPostIsSunSingPostGet1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // isTrialPost is only read when the post is not an ask post
        if ((dirtyFlags & 0x40000L) != 0) {

                // For example, isTrialPost toggles while isAskPost is false. Flags 0x4 pass 0xd4,
                // ask reads false and 0x40000 is set. Trial then reads true and the help link
                // becomes INVISIBLE.
                if (newPost != null) {
                    // read NewPost.isTrialPost
                    newPostIsTrialPost1 = newPost.isTrialPost;
                }
                // Slot 2 is registered only on this path, so listening to isTrialPost begins once
                // a pass sees a non-ask post.
                updateRegistration(2, newPostIsTrialPost1);


                if (newPostIsTrialPost1 != null) {
                    // read NewPost.isTrialPost.get()
                    newPostIsTrialPostGet = newPostIsTrialPost1.get();
                }
        }
        // With isAskPost true the result is true whatever isTrialPost holds; otherwise it equals
        // the trial value read above.
        if ((dirtyFlags & 0xd4L) != 0) {

                // read NewPost.isAskPost.get() ? true : NewPost.isTrialPost.get()
                newPostIsAskOrTrialPost = ((newPostIsAskPost) ? (true) : (newPostIsTrialPostGet));

            if((dirtyFlags & 0xd4L) != 0) {
                if(newPostIsAskOrTrialPost) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // ask and trial posts hide the help link but keep its space
                newPostIsAskOrTrialPostViewINVISIBLEViewVISIBLE = ((newPostIsAskOrTrialPost) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }

        // Each view is written only when its mask matched, which is exactly when its value was
        // computed, so the zero defaults above never reach a view.
        if ((dirtyFlags & 0xd4L) != 0) {

            this.llToHelp.setVisibility(newPostIsAskOrTrialPostViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Ask posts show mboundView2 and mboundView5 and hide mboundView1, and other posts get
            // the reverse. GONE is used so that the hidden part takes no space.
            this.mboundView1.setVisibility(newPostIsAskPostViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(newPostIsAskPostViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(newPostIsAskPostViewVISIBLEViewGONE);
        }
        // The three type labels follow their boolean directly: true gives VISIBLE and false gives
        // GONE.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.mboundView4.setVisibility(newPostIsBeautyQPostViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mboundView6.setVisibility(newPostIsSunSingPostViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView7.setVisibility(newPostIsMakeupPostViewGONEViewVISIBLE);
        }
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newPost.isMakeupPost
        flag 1 (0x2L): newPost.isBeautyQPost
        flag 2 (0x4L): newPost.isTrialPost
        flag 3 (0x8L): newPostViewModel
        flag 4 (0x10L): newPost.isAskPost
        flag 5 (0x20L): newPost.isSunSingPost
        flag 6 (0x40L): newPost
    flag mapping end*/
    public final android.support.v7.widget.RecyclerView authorRecyclerView;
    public final android.widget.EditText etAskContent;
    public final android.widget.EditText etPostContent;
    public final android.widget.EditText etPostTitle;
    public final android.widget.ImageView ivChosenFromPhoto;
    public final android.widget.ImageView ivChosenFromPicture;
    public final android.widget.LinearLayout ivToAuthorList;
    public final android.widget.ImageView ivWeibo;
    public final android.widget.LinearLayout llShareWeibo;
    /**
     * llToHelp is public but is also written by executeBindings, so a visibility set on it from
     * outside is replaced on the next pass that matches 0xd4.
     */
    public final android.widget.LinearLayout llToHelp;
    /**
     * These views are private, so only executeBindings changes them.
     */
    private final android.support.v4.widget.NestedScrollView mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    public final android.support.v7.widget.RecyclerView postRecyclerView;


    public static ActivityNewPostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewPostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates the layout and returns it cast to this
        // binding.
        return (ActivityNewPostBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.activity_new_post, root, attachToRoot, bindingComponent);
    }
    public static ActivityNewPostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewPostBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes through bind so that the root tag is checked.
        return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.activity_new_post, null, false), bindingComponent);
    }
    public static ActivityNewPostBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewPostBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or none, throws before
        // the constructor runs.
        if (!"layout/activity_new_post_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewPostBinding(bindingComponent, view);
    }


}
