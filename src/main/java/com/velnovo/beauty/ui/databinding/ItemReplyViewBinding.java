/*
 * Binds one reply list row to a Message: the other user's avatar and nickname, the cover of the
 * message's own post, and the message text with its formatted time. Setters and change callbacks
 * only set bits in mDirtyFlags and request a rebind. Later, executeBindings takes and clears those
 * bits under the lock and rewrites only the views whose inputs changed. Each pass also
 * re-registers listeners on the nested user, post and cover, so a change inside any of them sets
 * its own bit and schedules another pass. Instances come from the static bind and inflate methods.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovo.beauty.bean.base.Cover;
import com.velnovo.beauty.bean.base.Message;
import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.utils.GlideUtils;
import com.velnovo.beauty.utils.TimeFormatUtil;
import com.velnovo.beauty.viewModel.user.UserNewsViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemReplyViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final CircleImageView CircleImageView;
    public final View dividerLine;
    public final TextView questionItemContent;
    public final TextView questionItemTime;
    /**
     * The only variable executeBindings reads; set through setMessage or setVariable with id 44.
     */
    private Message mMessage;
    /**
     * Pending-work bits guarded by this object's lock: 1 message, 2 its other user, 4 the post
     * cover, 8 the view model slot, 16 the post, 32 a full refresh from invalidateAll.
     */
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    private final TextView nicknameText;
    private final ImageView coverImage;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The divider has no binding expression, so it is located by id and put in slot 6 after
        // the six tagged views, giving the 7 slots passed to mapBindings.
        sViewsWithIds.put(R.id.divider_line, 6);
    }

    public ItemReplyViewBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the number of observable slots used by updateRegistration, numbered 0 to 4 as
        // dispatched in onFieldChange.
        super(bindingComponent, root, 5);
        // Every bit is set until invalidateAll below replaces the value with the full-refresh bit.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        CircleImageView = (CircleImageView) bindings[1];
        // Each tag is cleared once mapBindings has used it to put the view in its slot.
        CircleImageView.setTag(null);
        dividerLine = (View) bindings[6];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        nicknameText = (TextView) bindings[2];
        nicknameText.setTag(null);
        coverImage = (ImageView) bindings[5];
        coverImage.setTag(null);
        questionItemContent = (TextView) bindings[4];
        questionItemContent.setTag(null);
        questionItemTime = (TextView) bindings[3];
        questionItemTime.setTag(null);
        // Stores this binding on the root so DataBindingUtil can look it up from the view.
        setRootTag(root);
        // Makes the first executeBindings pass fill every view.
        invalidateAll();
    }

    /**
     * @param root The root of the layout.
     * @return The layout that was inflated.
     */
    public static ItemReplyViewBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param root              The root of the layout.
     * @param bindingComponent The DataBindingComponent used for binding.
     * @return The layout that was inflated.
     */
    public static ItemReplyViewBinding bind(View root, DataBindingComponent bindingComponent) {
        // A root from any other layout fails here with its tag in the message, before the
        // constructor casts the slots.
        if (!"layout/item_reply_view_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemReplyViewBinding(bindingComponent, root);
    }

    /**
     * @param inflater The LayoutInflater used to inflate the View.
     * @return The layout that was inflated.
     */
    public static ItemReplyViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param inflater         The LayoutInflater used to inflate the View.
     * @param bindingComponent The DataBindingComponent used for binding.
     * @return The layout that was inflated.
     */
    public static ItemReplyViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent given, the root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.item_reply_view, null, false), bindingComponent);
    }

    /**
     * @param inflater The LayoutInflater used to inflate the View.
     * @return The layout that was inflated.
     */
    public static ItemReplyViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param inflater         The LayoutInflater used to inflate the View.
     * @param root             The root of the layout.
     * @param attachToRoot     true to attach the inflated View to the root, false otherwise.
     * @param bindingComponent The DataBindingComponent used for binding.
     * @return The layout that was inflated.
     */
    public static ItemReplyViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil building this class for item_reply_view.
        return (ItemReplyViewBinding) DataBindingUtil.inflate(inflater, R.layout.item_reply_view, root, attachToRoot, bindingComponent);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 32 alone matches every mask in executeBindings.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 44 is the id setMessage announces through notifyPropertyChanged; an unknown id returns
        // false so the caller knows the variable was not taken.
        switch (variableId) {
            case 81:
                // userNewsVM is accepted but not bound
                break;
            case 44:
                setMessage((Message) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUserNewsVM(UserNewsViewModel UserNewsVM) {
    }

    public UserNewsViewModel getUserNewsVM() {
        return null;
    }

    public void setMessage(Message Message) {
        // Moves the slot 0 listener to the new message before storing it, so its changes reach
        // onChangeMessage.
        updateRegistration(0, Message);
        this.mMessage = Message;
        synchronized (this) {
            // Bit 1 alone matches masks 33, 35 and 53, so a new message refreshes every bound
            // view.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public Message getMessage() {
        return this.mMessage;
    }

    /**
     * Dispatches on the slot number given to updateRegistration: 0 message, 1 other user, 2 cover,
     * 3 view model, 4 post. Returning true lets the base class schedule a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMessage((Message) object, fieldId);
            case 1:
                return onChangeOtherUserMes((User) object, fieldId);
            case 2:
                return onChangeCoverMyPostM((Cover) object, fieldId);
            case 3:
                return onChangeUserNewsVM((UserNewsViewModel) object, fieldId);
            case 4:
                return onChangeMyPostMessag((Post) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeMessage(Message messageItem, int fieldId) {
        // Only fieldId 0, the whole-object change, marks the row dirty; any other property id
        // returns false and causes no rebind. The four handlers below follow the same rule with
        // their own bit.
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

    private boolean onChangeOtherUserMes(User OtherUserMessage, int fieldId) {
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

    private boolean onChangeCoverMyPostM(Cover CoverMyPostMessage, int fieldId) {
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

    private boolean onChangeUserNewsVM(UserNewsViewModel UserNewsVM, int fieldId) {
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

    private boolean onChangeMyPostMessag(Post MyPostMessage, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing together under the lock means a change arriving during this
            // pass sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String messageCreatedAt = null;
        String messageContent = null;
        String otherUserMessageAvatarUrl = null;
        String coverMyPostMessageImageUrl = null;
        User otherUserMessage = null;
        Message message = this.mMessage;
        Cover myPostMessageCover = null;
        String otherUserMessageNickname = null;
        Post myPostMessage = null;
        String tmp = null;
        // 55 is 1|2|4|16|32, every bit except 8, so flags of exactly 8 read no data and update no
        // view.
        if ((55 & dirtyFlags) != 0) {
            // 33 is message or full refresh. Example: only the user changed, flags 2; 2&33 and
            // 2&53 are 0, so only the 35 block runs.
            if ((33 & dirtyFlags) != 0) {
                if (message != null) {
                    messageCreatedAt = message.getCreated_at();
                    messageContent = message.getContent();
                }
                // Runs even when the message is null, with messageCreatedAt still null.
                tmp = TimeFormatUtil.getStandardDate(messageCreatedAt);
            }
            if ((35 & dirtyFlags) != 0) {
                if (message != null) {
                    otherUserMessage = message.getOther_user();
                }
                // Re-registering each pass points slot 1 at the message's current user, so later
                // changes on that user reach onChangeOtherUserMes.
                updateRegistration(1, otherUserMessage);
                if (otherUserMessage != null) {
                    otherUserMessageNickname = otherUserMessage.getNickname();
                    otherUserMessageAvatarUrl = otherUserMessage.getAvatar_url();
                }
            }
            // 53 is 1|4|16|32: the cover hangs off the post, so a change to the post (16) or its
            // cover (4) recomputes the whole chain.
            if ((53 & dirtyFlags) != 0) {
                if (message != null) {
                    myPostMessage = message.getMy_post();
                }
                updateRegistration(4, myPostMessage);
                if (myPostMessage != null) {
                    myPostMessageCover = myPostMessage.getCover();
                }
                // Registered after the post so slot 2 follows the current post's cover; when the
                // post is null the cover passed is null too.
                updateRegistration(2, myPostMessageCover);
                if (myPostMessageCover != null) {
                    coverMyPostMessageImageUrl = myPostMessageCover.getImage_url();
                }
            }
        }
        // The writes reuse the masks of the reads above, so a view is written only when its value
        // was recomputed in this pass.
        if ((35 & dirtyFlags) != 0) {
            GlideUtils.imageLoader(this.CircleImageView, otherUserMessageAvatarUrl);
            TextViewBindingAdapter.setText(this.nicknameText, otherUserMessageNickname);
        }
        if ((53 & dirtyFlags) != 0) {
            // The URL is null when the message, its post or the cover is missing.
            GlideUtils.imageLoadersquare(this.coverImage, coverMyPostMessageImageUrl);
        }
        if ((33 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.questionItemContent, messageContent);
            TextViewBindingAdapter.setText(this.questionItemTime, tmp);
        }
    }
}
