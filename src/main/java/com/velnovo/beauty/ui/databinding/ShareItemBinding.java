/*
 * Binds the name of a Share object into the text view of a share list item. setShare stores the
 * object, observes it in slot 0 and sets dirty bit 1, while invalidateAll sets bit 2.
 * executeBindings tests both bits through the mask 3 before writing the name with
 * TextViewBindingAdapter.setText. The image view is only looked up by id and receives no bound
 * value.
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

import com.velnovo.beauty.bean.base.Share;
import com.velnovo.beauty.ui.R;

public class ShareItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView imageView;
    /**
     * Bit 1 means the share was set or changed and bit 2 means a full invalidate; every change is
     * made under the instance lock.
     */
    private long mDirtyFlags;
    private Share mShare;
    private final LinearLayout mboundView0;
    public final TextView textView1;

    static {
        // Only the image view is listed here. Slot 1, the text view, is filled by mapBindings from
        // the view's own binding tag, which the constructor then clears.
        sViewsWithIds.put(R.id.imageView, 2);
    }

    public ShareItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot, index 0, holds the current Share so its change notifications reach
        // onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Three slots: 0 for the root, 1 for the text view and 2 for the image view.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView1 = (TextView) bindings[1];
        this.textView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // A variable with id 66 must be a Share, or the cast throws; any other id is refused
            // with false.
            case 66:
                setShare((Share) variable);
                return true;
            default:
                return false;
        }
    }

    public void setShare(@Nullable Share Share) {
        // Moves observation to the new share, or clears it for null, before the field is replaced.
        updateRegistration(0, Share);
        this.mShare = Share;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    public Share getShare() {
        return this.mShare;
    }

    /**
     * Only slot 0 exists, so every other local field id returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeShare((Share) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeShare(Share Share, int fieldId) {
        // Field id 0 marks the share dirty; any other field id returns false, so the text is not
        // re-read.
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

    protected void executeBindings() {
        long dirtyFlags = 0;
        String shareName = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Share share = this.mShare;
        // The name is read only when a bit in mask 3 is set and a share is present; otherwise
        // shareName stays null and null is what reaches the adapter. Example: setShare with a
        // share named "A" sets bit 1, 1 & 3 is nonzero, and the text view receives "A".
        if (!((3 & dirtyFlags) == 0 || share == null)) {
            shareName = share.getName();
        }
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.textView1, shareName);
        }
    }

    @NonNull
    public static ShareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ShareItemBinding>inflate(inflater, R.layout.share_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ShareItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller attaches the returned item view itself.
        return bind(inflater.inflate(R.layout.share_item, null, false), bindingComponent);
    }

    @NonNull
    public static ShareItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShareItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binding fails with an exception unless the view is the tagged root of share_item; a null
        // tag also fails.
        if ("layout/share_item_0".equals(view.getTag())) {
            return new ShareItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
