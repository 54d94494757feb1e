/*
 * Binds one row of the praise-message layout to a Message, showing the other user's avatar and
 * nickname, the content, the formatted time and the cover image of the post the message refers to.
 * executeBindings walks from the message to its other user and from the message to its post and
 * then that post's cover. It registers each object it reaches in observer slots 1, 4 and 2, so
 * that a change event from any of them comes back through onFieldChange as that slot's dirty bit.
 * Bits are tested with masks so each group of views refreshes only when its own path changed, and
 * the lock on mDirtyFlags stops setters and the binding pass from losing bits.
 */
package com.velnovo.beauty.ui.databinding;

import com.velnovo.beauty.bean.base.Cover;
import com.velnovo.beauty.bean.base.Message;
import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.utils.TimeFormatUtil;
import com.velnovo.beauty.viewModel.user.UserNewsViewModel;

public class ItemPraiseViewBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps R.id.divider_line to slot 6 so mapBindings finds it by id; it is exposed but never
        // bound.
        sViewsWithIds.put(R.id.divider_line, 6);
    }
    // views
    public final de.hdodenhof.circleimageview.CircleImageView CircleImageView;
    public final android.view.View dividerLine;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.widget.ImageView mboundView5;
    public final android.widget.TextView questionItemContent;
    public final android.widget.TextView questionItemTime;
    // variables
    private Message mMessage;

    public ItemPraiseViewBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 5 is the number of observer slots, 0 to 4, matching the cases in onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.CircleImageView = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.CircleImageView.setTag(null);
        this.dividerLine = (android.view.View) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.questionItemContent = (android.widget.TextView) bindings[4];
        this.questionItemContent.setTag(null);
        this.questionItemTime = (android.widget.TextView) bindings[3];
        this.questionItemTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x20 falls in every mask executeBindings tests (0x37, 0x21, 0x23, 0x35), so this
            // forces a refresh of all views.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 44 routes to setMessage and any unknown id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 44 :
                setMessage((Message) variable);
                return true;
            case 81 :
                // userNewsVM is accepted but not stored
                return true;
        }
        return false;
    }

    public void setUserNewsVM(UserNewsViewModel UserNewsVM) {
    }
    /**
     * Returns null whatever setUserNewsVM received.
     */
    public UserNewsViewModel getUserNewsVM() {
        return null;
    }
    public void setMessage(Message Message) {
        // Moves slot 0 from the previous message to this one, so only the current message's change
        // events set bit 0x1; 0x1 lies in masks 0x21, 0x23 and 0x35, so a new message refreshes
        // every bound view.
        updateRegistration(0, Message);
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public Message getMessage() {
        return mMessage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number given to updateRegistration selects the handler; each handler sets that
        // slot's bit and returns true only for fieldId 0, and any other field id returns false and
        // requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeMessage((Message) object, fieldId);
            case 1 :
                return onChangeOtherUserMes((User) object, fieldId);
            case 2 :
                return onChangeCoverMyPostM((Cover) object, fieldId);
            case 3 :
                return onChangeUserNewsVM((UserNewsViewModel) object, fieldId);
            case 4 :
                return onChangeMyPostMessag((Post) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessage(Message Message, int fieldId) {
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
    private boolean onChangeOtherUserMes(User OtherUserMessage, int fieldId) {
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
    private boolean onChangeCoverMyPostM(Cover CoverMyPostMessage, int fieldId) {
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
    private boolean onChangeUserNewsVM(UserNewsViewModel UserNewsVM, int fieldId) {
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
    private boolean onChangeMyPostMessag(Post MyPostMessage, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the bits under the lock so a setter running during the pass marks a
        // fresh rebind instead of being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageContent = null;
        com.velnovo.beauty.bean.base.Message message = mMessage;
        java.lang.String otherUserMessageNickname = null;
        com.velnovo.beauty.bean.base.User otherUserMessage = null;
        java.lang.String messageCreatedAt = null;
        java.lang.String otherUserMessageAvatarUrl = null;
        com.velnovo.beauty.bean.base.Cover coverMyPostMessage = null;
        com.velnovo.beauty.bean.base.Post myPostMessage = null;
        java.lang.String messageCreatedAtGetStand = null;
        java.lang.String coverMyPostMessageImageUrl = null;

        // 0x37 covers every bit except 0x8. Example: an event from the other user sets 0x2; 0x2 &
        // 0x23 is nonzero, so the avatar and nickname reload, while 0x2 & 0x21 and 0x2 & 0x35 are
        // zero, so the text, time and cover are untouched.
        if ((dirtyFlags & 0x37L) != 0) {


                // Runs for a new message (0x1) or a full refresh (0x20).
                if ((dirtyFlags & 0x21L) != 0) {

                        if (message != null) {
                            // read message.content
                            messageContent = message.getContent();
                            // read message.created_at
                            messageCreatedAt = message.getCreated_at();
                        }


                        // read TimeFormatUtil.getStandardDate(message.created_at)
                        messageCreatedAtGetStand = TimeFormatUtil.getStandardDate(messageCreatedAt);
                }
                // Runs for a new message, a change in the other user (0x2), or a full refresh.
                if ((dirtyFlags & 0x23L) != 0) {

                        if (message != null) {
                            // read message.other_user
                            otherUserMessage = message.getOther_user();
                        }
                        // Re-points slot 1 at the current other user, or clears it with null, so
                        // events from a user that was replaced no longer reach this row.
                        updateRegistration(1, otherUserMessage);


                        if (otherUserMessage != null) {
                            // read message.other_user.nickname
                            otherUserMessageNickname = otherUserMessage.getNickname();
                            // read message.other_user.avatar_url
                            otherUserMessageAvatarUrl = otherUserMessage.getAvatar_url();
                        }
                }
                // Runs for a new message, a change in the cover (0x4) or the post (0x10), or a
                // full refresh.
                if ((dirtyFlags & 0x35L) != 0) {

                        if (message != null) {
                            // read message.my_post
                            myPostMessage = message.getMy_post();
                        }
                        // The post is registered before its cover is read, so slot 2 below always
                        // follows the cover of the post now in slot 4.
                        updateRegistration(4, myPostMessage);


                        if (myPostMessage != null) {
                            // read message.my_post.cover
                            coverMyPostMessage = myPostMessage.getCover();
                        }
                        // When the post or its cover is null, slot 2 is cleared and the image URL
                        // passed on is null.
                        updateRegistration(2, coverMyPostMessage);


                        if (coverMyPostMessage != null) {
                            // read message.my_post.cover.image_url
                            coverMyPostMessageImageUrl = coverMyPostMessage.getImage_url();
                        }
                }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Avatar and nickname share mask 0x23, matching the block that read them.
            com.velnovo.beauty.utils.GlideUtils.imageLoader(this.CircleImageView, otherUserMessageAvatarUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, otherUserMessageNickname);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            // Cover image shares mask 0x35 with the block that read its URL.
            com.velnovo.beauty.utils.GlideUtils.imageLoadersquare(this.mboundView5, coverMyPostMessageImageUrl);
        }
        // Content and time share mask 0x21 with the block that read and formatted them.
        if ((dirtyFlags & 0x21L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.questionItemContent, messageContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.questionItemTime, messageCreatedAtGetStand);
        }
    }

    public static ItemPraiseViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemPraiseViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemPraiseViewBinding>inflate(inflater, R.layout.item_praise_view, root, attachToRoot, bindingComponent);
    }
    public static ItemPraiseViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemPraiseViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.item_praise_view, null, false), bindingComponent);
    }
    public static ItemPraiseViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemPraiseViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than layout/item_praise_view_0, null included, throws before a binding is
        // built.
        if (!"layout/item_praise_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPraiseViewBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): otherUserMessage
        flag 2 (0x4L): coverMyPostMessage
        flag 3 (0x8L): userNewsVM
        flag 4 (0x10L): myPostMessage
        flag 5 (0x20L): null
    flag mapping end*/
}
