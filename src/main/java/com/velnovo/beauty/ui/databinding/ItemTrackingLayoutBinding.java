/*
 * Binds a tracking row to a Tracking object by putting its text and time into two text views.
 * setTracking or setVariable(70, ...) stores the object, registers it in observable slot 0 and
 * sets bit 0x1 of mDirtyFlags. A whole-object change reported by that Tracking sets the same bit,
 * and invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock, then
 * writes both texts whenever either bit is set. viewDot is only looked up and exposed; this
 * binding never writes to it.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovo.beauty.bean.base.Tracking;

public class ItemTrackingLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // view_dot has no binding expression, so it is found by its id and stored at index 3; the
        // layout must give it that id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velnovo.beauty.ui.R.id.view_dot, 3);
    }

    public final View viewDot;
    private Tracking mTracking;
    /**
     * Bit 0x1 marks the tracking object as changed and 0x2 a full refresh. The constructor's
     * invalidateAll replaces the initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemTrackingLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, local field id 0, used for the Tracking object.
        super(bindingComponent, root, 1);
        // Indexes 0 to 2 are the tagged root and the two text views, and index 3 is viewDot.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // viewDot keeps its tag because it was found by id, not by a binding tag.
        this.viewDot = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask in executeBindings, so a full refresh rewrites both
            // texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has not yet consumed a change.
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
            // Only variable id 70 is accepted; any other id returns false.
            case 70:
                setTracking((Tracking) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTracking(Tracking Tracking) {
        // Moves slot 0 to the new object, so its whole-object notifications reach
        // onChangeTracking.
        updateRegistration(0, Tracking);
        this.mTracking = Tracking;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    public Tracking getTracking() {
        return mTracking;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTracking((Tracking) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTracking(Tracking Tracking, int fieldId) {
        // Only fieldId 0 sets the tracking bit; other property ids return false and leave the
        // views alone.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to zero under the lock before reading mTracking, so a later setTracking
        // raises a fresh bit for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velnovo.beauty.bean.base.Tracking tracking = mTracking;
        java.lang.String trackingText = null;
        java.lang.String trackingTime = null;

        // Either bit rewrites both texts. A null tracking leaves both strings null, which clears
        // the two text views.
        if ((dirtyFlags & 0x3L) != 0) {


                if (tracking != null) {
                    // read tracking.text
                    trackingText = tracking.getText();
                    // read tracking.time
                    trackingTime = tracking.getTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, trackingText);
            TextViewBindingAdapter.setText(this.mboundView2, trackingTime);
        }
    }

    public static ItemTrackingLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTrackingLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemTrackingLayoutBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.item_tracking_layout, root, attachToRoot, bindingComponent);
    }

    public static ItemTrackingLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTrackingLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs the same tag check as bind.
        return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.item_tracking_layout, null, false), bindingComponent);
    }

    public static ItemTrackingLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTrackingLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag is accepted; anything else, including a null
        // tag, throws with the tag in the message.
        if (!"layout/item_tracking_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTrackingLayoutBinding(bindingComponent, view);
    }

}
