/*
 * Binds a Message to a row showing the other user's avatar, nickname and level name, plus the
 * message content and a formatted creation time. setMessage registers the message on observable
 * slot 0 and sets bit 0x1. executeBindings reads the message, then registers its other_user on
 * slot 1 so changes there set bit 0x2. The views are refreshed in two groups with different masks,
 * user views on 0xb and content and time on 0x9, so a change on the nested user alone leaves
 * content and time untouched. Dirty bits in mDirtyFlags are taken and changed under the instance
 * lock.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovo.beauty.bean.base.Message;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.utils.GlideUtils;
import com.velnovo.beauty.utils.TimeFormatUtil;
import com.velnovo.beauty.viewModel.user.UserNewsViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemNewFansViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Holds views found by id instead of by tag; divider_line maps to index 6 and, since nothing
     * is bound to it, its tag is not cleared.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    public final CircleImageView CircleImageView;

    public final View dividerLine;

    private final LinearLayout layoutRoot;

    public final TextView questionItemContent;

    public final TextView questionItemTime;

    private final TextView tvNickname;

    public final TextView tvQuestionItemRole;

    private Message mMessage;

    private long mDirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.divider_line, 6);
    }
    public ItemNewFansViewBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 for the message, 1 for its other_user, and 2 routed to
        // onChangeUserNewsVM.
        super(bindingComponent, root, 3);
        // Seven indices: 0 root, 1 avatar, 2 nickname, 3 level name, 4 content, 5 time, 6 divider.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS);
        this.CircleImageView = (CircleImageView) bindings[1];
        this.CircleImageView.setTag(null);
        this.dividerLine = (View) bindings[6];
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvNickname = (TextView) bindings[2];
        this.tvNickname.setTag(null);
        this.questionItemContent = (TextView) bindings[4];
        this.questionItemContent.setTag(null);
        this.questionItemTime = (TextView) bindings[5];
        this.questionItemTime.setTag(null);
        this.tvQuestionItemRole = (TextView) bindings[3];
        this.tvQuestionItemRole.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 is the invalidate-all bit and lies inside both masks 0xb and 0x9, so it
                // repaints every bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            case 81 :
                return true;
            // Id 44 is the message variable; ids not listed return false.
            case 44 :
                setMessage((Message) variable);
                return true;
        }
        return false;
    }

    public void setUserNewsVM(UserNewsViewModel UserNewsVM) {
    }
    public UserNewsViewModel getUserNewsVM() {
        return null;
    }
    public void setMessage(Message message) {
        // Registering before storing moves the slot-0 listener to the new message, so a change
        // reported by the old one no longer marks this row.
        updateRegistration(0, message);
        this.mMessage = message;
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
        switch (localFieldId) {
            case 0 :
                return onChangeMessage((Message) object, fieldId);
            case 1 :
                // Slot 1 is the other_user registered during executeBindings, not by any setter.
                return onChangeOtherUserMes((User) object, fieldId);
            case 2 :
                return onChangeUserNewsVM((UserNewsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessage(Message Message, int fieldId)
    {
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
    private boolean onChangeOtherUserMes(User OtherUserMes, int fieldId)
    {
        switch (fieldId) {
            case 0: {
                    synchronized(this) {
                            // Bit 0x2 is in mask 0xb but not in 0x9, so only avatar, nickname and
                            // level name are rebound.
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeUserNewsVM(UserNewsViewModel UserNewsVM, int fieldId)
    {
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

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a change that arrives during binding sets bits for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageCreatedAt = null;
        java.lang.String messageGetContent = null;
        com.velnovo.beauty.bean.base.Message message = mMessage;
        java.lang.String otherUserMesAvatarUrl = null;
        java.lang.String otherUserMesLevelName = null;
        java.lang.String otherUserMesNickname = null;
        java.lang.String conversionstringCreatedAt = null;
        com.velnovo.beauty.bean.base.User otherUserMes = null;

        if ((dirtyFlags & 0xbL) != 0) {
                // 0x9 means the message itself changed or everything was invalidated; only then
                // are content and time read and formatted, and getStandardDate receives null when
                // there is no message.
                if ((dirtyFlags & 0x9L) != 0) {

                        if (message != null) {
                            // read message.content
                            messageGetContent = message.getContent();
                            // read message.created_at
                            messageCreatedAt = message.getCreated_at();
                        }


                        // read com.velnovo.beauty.utils.TimeFormatUtil.getStandardDate(message.created_at)
                        conversionstringCreatedAt = TimeFormatUtil.getStandardDate(messageCreatedAt);
                }

                if (message != null) {
                    // read message.other_user
                    otherUserMes = message.getOther_user();
                }
                // Re-registered on every pass so slot 1 tracks the current message's other_user;
                // with no message it is registered as null.
                updateRegistration(1, otherUserMes);


                if (otherUserMes != null) {
                    // read message.other_user.avatar_url
                    otherUserMesAvatarUrl = otherUserMes.getAvatar_url();
                    // read message.other_user.level_name
                    otherUserMesLevelName = otherUserMes.getLevel_name();
                    // read message.other_user.nickname
                    otherUserMesNickname = otherUserMes.getNickname();
                }
        }
        // Example: the other user's nickname changes, onChangeOtherUserMes sets 0x2, and 0x2 & 0xb
        // is nonzero, so avatar, nickname and role are set. Meanwhile 0x2 & 0x9 is zero, so
        // content and time keep their old text even though their locals are null.
        if ((dirtyFlags & 0xbL) != 0) {

            GlideUtils.imageLoader(this.CircleImageView, otherUserMesAvatarUrl);
            TextViewBindingAdapter.setText(this.tvNickname, otherUserMesNickname);
            TextViewBindingAdapter.setText(this.tvQuestionItemRole, otherUserMesLevelName);
        }
        // Runs for a new message or invalidateAll; a new message sets 0x1, which lies in both
        // masks, so every bound view is refreshed.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.questionItemContent, messageGetContent);
            TextViewBindingAdapter.setText(this.questionItemTime, conversionstringCreatedAt);
        }
    }
    public static ItemNewFansViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNewFansViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemNewFansViewBinding>inflate(inflater, R.layout.item_new_fans_view, root, attachToRoot, bindingComponent);
    }
    public static ItemNewFansViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNewFansViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout tag check still
        // applies.
        return bind(inflater.inflate(R.layout.item_new_fans_view, null, false), bindingComponent);
    }
    public static ItemNewFansViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNewFansViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/item_new_fans_view_0; any other view fails with a
        // RuntimeException naming the tag it had.
        if (!"layout/item_new_fans_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNewFansViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): message.other_user
        flag 2 (0x4L): userNewsVM
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
