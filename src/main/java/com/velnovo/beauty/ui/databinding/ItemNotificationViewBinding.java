/*
 * Binds a Message to a notification row: its content goes into tvContent, and its creation time,
 * formatted by TimeFormatUtil.getStandardDate, goes into tvTime. setMessage registers the message
 * on observable slot 0, sets bit 0x1 and requests a rebind. executeBindings then snapshots the
 * bits and, when the message or invalidate bit is set, reads both fields and writes them. The
 * divider and the delete icon are only looked up by id and exposed, with nothing bound to them.
 * Dirty bits in mDirtyFlags are taken and changed under the instance lock.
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

import com.velnovo.beauty.bean.base.Message;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.utils.TimeFormatUtil;
import com.velnovo.beauty.viewModel.user.UserNewsViewModel;

public class ItemNotificationViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Views found by id rather than by tag: divider_line at index 3 and iv_delete_notify at index
     * 4; since nothing is bound to them, their tags are left as they are.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    public final View dividerLine;

    public final ImageView ivDeleteNotify;

    private final LinearLayout layoutRoot;

    private final TextView tvContent;

    private final TextView tvTime;

    private Message mMessage;

    private long mDirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.divider_line, 3);
        VIEWS_WITH_IDS.put(R.id.iv_delete_notify, 4);
    }
    public ItemNotificationViewBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 holds the message, 1 is routed to onChangeUserNewsVM.
        super(bindingComponent, root, 2);
        // Five indices: 0 root, 1 content, 2 time, 3 divider, 4 delete icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS);
        this.dividerLine = (View) bindings[3];
        this.ivDeleteNotify = (ImageView) bindings[4];
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvContent = (TextView) bindings[1];
        this.tvContent.setTag(null);
        this.tvTime = (TextView) bindings[2];
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is the invalidate bit; it lies in mask 0x5, so the first pass after
                // construction writes both text views even with no message set.
                mDirtyFlags = 0x4L;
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
            // Id 44 routes to setMessage; any id not listed returns false.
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
        // Registering first moves the slot-0 listener to the new message, so onChangeMessage fires
        // for it and not for the one it replaces.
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
                return onChangeUserNewsVM((UserNewsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessage(Message Message, int fieldId)
    {
        // Only field id 0 sets the message bit; other ids return false and trigger nothing.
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
    private boolean onChangeUserNewsVM(UserNewsViewModel UserNewsVM, int fieldId)
    {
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

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps a change made during binding for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageCreatedAt = null;
        java.lang.String messageGetContent = null;
        com.velnovo.beauty.bean.base.Message message = mMessage;
        java.lang.String conversionstringCreatedAt = null;

        // 0x5 is the message bit plus the invalidate bit.
        if ((dirtyFlags & 0x5L) != 0) {


                // With no message both fields stay null, and getStandardDate is still called, with
                // null.
                if (message != null) {
                    // read message.created_at
                    messageCreatedAt = message.getCreated_at();
                    // read message.content
                    messageGetContent = message.getContent();
                }


                // read com.velnovo.beauty.utils.TimeFormatUtil.getStandardDate(message.created_at)
                conversionstringCreatedAt = TimeFormatUtil.getStandardDate(messageCreatedAt);

        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: setMessage(null) sets 0x1, and 0x1 & 0x5 is nonzero, so both text views
            // receive null content and whatever getStandardDate returns for null.
            TextViewBindingAdapter.setText(this.tvContent, messageGetContent);
            TextViewBindingAdapter.setText(this.tvTime, conversionstringCreatedAt);
        }
    }
    public static ItemNotificationViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNotificationViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemNotificationViewBinding>inflate(inflater, R.layout.item_notification_view, root, attachToRoot, bindingComponent);
    }
    public static ItemNotificationViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNotificationViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.item_notification_view, null, false), bindingComponent);
    }
    public static ItemNotificationViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNotificationViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/item_notification_view_0; otherwise a
        // RuntimeException names the tag it actually had.
        if (!"layout/item_notification_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNotificationViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): userNewsVM
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
