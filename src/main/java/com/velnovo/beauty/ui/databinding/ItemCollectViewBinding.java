/*
 * Binds one row of a user's saved-posts list, which has a swipe layout with a delete button, to a
 * Post and a UserCollectViewModel. Setters store the variables, mark bits in mDirtyFlags and
 * request a rebind. executeBindings then pushes only the parts whose bits are set into the views:
 * the author's nickname, the favorites text, the title, the cover image and two click listeners.
 * The Post, its author User and its Cover are each registered as observed fields, so a change in
 * any of them reaches onFieldChange and marks only the views that depend on it.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.velnovo.beauty.bean.base.Cover;
import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.utils.GlideUtils;
import com.velnovo.beauty.viewModel.user.UserCollectViewModel;

public class ItemCollectViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_item_divider, 7);
        sViewsWithIds.put(R.id.swipe, 8);
        sViewsWithIds.put(R.id.ll_drag_del, 9);
    }

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final LinearLayout llDragDel;

    @NonNull
    public final LinearLayout llItem;
    private OnClickListenerImpl mAndroidViewViewOnCl;
    private OnClickListenerImpl1 mAndroidViewViewOnCl1;
    /**
     * Bit layout: 1 = author User, 2 = view model, 4 = Cover, 8 = Post, 16 = full rebind. It
     * starts at -1 (all bits set) until the constructor's invalidateAll narrows it to 16.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    private Post mPost;
    private UserCollectViewModel mUserCollectVM;

    @NonNull
    public final SwipeLayout swipe;

    @NonNull
    public final View viewItemDivider;

    public ItemCollectViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 reserves observed local field ids 0–3, which are the ones onFieldChange switches
        // on.
        super(bindingComponent, root, 4);
        // Ten slots, one for each view in the layout, indexed as the casts below expect.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivDelete = (ImageView) bindings[1];
        this.ivDelete.setTag(null);
        this.llDragDel = (LinearLayout) bindings[9];
        this.llItem = (LinearLayout) bindings[2];
        this.llItem.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.swipe = (SwipeLayout) bindings[8];
        this.viewItemDivider = (View) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemCollectViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCollectViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; any other view, including one
        // with a null tag, throws.
        if ("layout/item_collect_view_0".equals(view.getTag())) {
            return new ItemCollectViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ItemCollectViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCollectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent and no attach, then binds through the tag check above.
        return bind(inflater.inflate(R.layout.item_collect_view, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCollectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCollectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCollectViewBinding) DataBindingUtil.inflate(inflater, R.layout.item_collect_view, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 appears in every mask that executeBindings tests, so one full pass refreshes
            // every view and listener.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Routes a generic variable id to its typed setter. It returns false for ids this layout
     * doesn't use, so the caller knows the variable was ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 56:
                setPost((Post) variable);
                return true;
            case 79:
                setUserCollectVM((UserCollectViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setUserCollectVM(@Nullable UserCollectViewModel userCollectVM) {
        // Observing the view model under local id 1 makes its whole-object change notifications
        // set bit 2 through onChangeUserCollectV. It replaces any earlier registration under that
        // id.
        updateRegistration(1, userCollectVM);
        this.mUserCollectVM = userCollectVM;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Nullable
    public UserCollectViewModel getUserCollectVM() {
        return this.mUserCollectVM;
    }

    public void setPost(@Nullable Post Post) {
        // The Post is observed under local id 3, so a change notification on it re-marks bit 8
        // even when no new Post is set.
        updateRegistration(3, Post);
        this.mPost = Post;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Nullable
    public Post getPost() {
        return this.mPost;
    }

    /**
     * The localFieldId selects which registered object changed (0 author, 1 view model, 2 cover, 3
     * post). A true return tells the framework to schedule a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAuthorPost((User) object, fieldId);
            case 1:
                return onChangeUserCollectV((UserCollectViewModel) object, fieldId);
            case 2:
                return onChangeCoverPost((Cover) object, fieldId);
            case 3:
                return onChangePost((Post) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeAuthorPost(User AuthorPost, int fieldId) {
        // Only fieldId 0 marks the author dirty. Any other property id returns false and triggers
        // no rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeUserCollectV(UserCollectViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeCoverPost(Cover CoverPost, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangePost(Post Post, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are read and cleared in one locked step. A change that arrives while the
            // views are being updated sets fresh bits for the next pass and is not lost.
            this.mDirtyFlags = 0;
        }
        String ImageUrl = null;
        String NickNamePost = null;
        String mAndroidStringFavoritesPosts = null;
        UserCollectViewModel userCollectVM = this.mUserCollectVM;
        Cover coverPost = null;
        View.OnClickListener androidViewViewOnClickListenerItemCl = null;
        String title = null;
        Post post = this.mPost;
        User authorPost = null;
        View.OnClickListener androidViewViewOnClickListenerDelCl = null;
        // Mask 18 is view model or full rebind. With a null view model both listeners stay null,
        // and the views below get their clicks cleared.
        if ((dirtyFlags & 18) != 0 && (userCollectVM != null)) {

            if (this.mAndroidViewViewOnCl == null) {
                this.mAndroidViewViewOnCl = new OnClickListenerImpl();
            }
            // One listener instance is kept and reused across rebinds; only the view model it
            // forwards to is swapped.
            androidViewViewOnClickListenerItemCl = this.mAndroidViewViewOnCl.setValue(userCollectVM);


            if (this.mAndroidViewViewOnCl1 == null) {
                this.mAndroidViewViewOnCl1 = new OnClickListenerImpl1();
            }
            androidViewViewOnClickListenerDelCl = this.mAndroidViewViewOnCl1.setValue(userCollectVM);
        }

        // Mask 29 is author, cover, post or full rebind. Any of them may need data read from the
        // Post.
        if ((dirtyFlags & 29) != 0) {


            if ((dirtyFlags & 25) != 0) {

                if (post != null) {
                    authorPost = post.getAuthor();
                }
                // The author is re-registered on each pass so it follows whichever User the
                // current Post holds. A null author drops the old observation.
                updateRegistration(0, authorPost);


                if (authorPost != null) {
                    NickNamePost = authorPost.getNickname();
                }
            }

            if ((dirtyFlags & 24) != 0) {

                int favoritesCount = 0;
                if (post != null) {
                    favoritesCount = post.getFavorites_count();
                    title = post.getTitle();
                }
                // Example: a Post with 12 favorites gives the favorites string resource followed
                // by "12". With no Post the count stays 0.
                mAndroidStringFavoritesPosts = getRoot().getResources().getString(R.string.favorites) + favoritesCount;
            }


            if ((dirtyFlags & 28) != 0) {

                if (post != null) {
                    coverPost = post.getCover();
                }
                // As with the author, the Cover is tracked per pass so that edits to its image URL
                // set bit 4.
                updateRegistration(2, coverPost);


                if (coverPost != null) {
                    ImageUrl = coverPost.getImage_url();
                }
            }
        }


        if ((dirtyFlags & 18) != 0) {


            // Passing null here removes any earlier listener, so a row without a view model
            // ignores taps.
            this.ivDelete.setOnClickListener(androidViewViewOnClickListenerDelCl);
            this.llItem.setOnClickListener(androidViewViewOnClickListenerItemCl);
        }
        if ((dirtyFlags & 28) != 0) {

            GlideUtils.imageLoaderXhdpi(this.mboundView3, ImageUrl);
        }
        if ((dirtyFlags & 25) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, NickNamePost);
        }
        if ((dirtyFlags & 24) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, mAndroidStringFavoritesPosts);
            TextViewBindingAdapter.setText(this.mboundView6, title);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private UserCollectViewModel value;

        /**
         * The impl itself is returned only for a non-null model. Otherwise it returns null, so
         * callers install no listener.
         */
        public OnClickListenerImpl setValue(UserCollectViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        /**
         * Forwards the tapped view to the view model. It is installed only after setValue got a
         * non-null model.
         */
        public void onClick(View arg0) {
            this.value.itemClick(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private UserCollectViewModel value;

        public OnClickListenerImpl1 setValue(UserCollectViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            // Same forwarding pattern as above, but for the delete button, which calls delClick.
            this.value.delClick(arg0);
        }
    }
}
