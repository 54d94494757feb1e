/*
 * Binds one VideoStep to a list-item layout that shows the step's start time, its title, and
 * whether the lower side line and the divider are visible. The constructor captures the inflated
 * views, then calls invalidateAll so the first frame binds even before a bean is set.
 * setVideoStepBean, or a whole-object change notice from the observed bean, sets bit 0x1 and
 * requests a rebind; executeBindings later takes and clears the bits and pushes values into the
 * views. Every method that touches mDirtyFlags does so inside synchronized(this), because setters
 * and binding may run on different threads.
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

import com.velnovo.beauty.bean.base.VideoStep;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.view.NoTouchListView;
import com.velnovo.beauty.utils.TimeFormatUtil;

public class ItemVideoStepNormalBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that have an id but no binding expression; the values 5 and 6 are their slots in
     * the bindings array, after the tagged views in slots 0 to 4.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_step_video_side_up_line, 5);
        sViewsWithIds.put(R.id.lv_step_used_product, 6);
    }
    // views
    public final ImageView ivStepVideoSideDownLine;
    public final ImageView ivStepVideoSideUpLine;
    public final LinearLayout llStepVideoItem;
    public final NoTouchListView lvStepUsedProduct;
    public final TextView tvStepVideoEye;
    public final TextView tvStepVideoTitle;
    public final View vStepVideoDivider;
    // variables
    private VideoStep mVideoStepBean;

    public ItemVideoStepNormalBinding(DataBindingComponent bindingComponent, View root) {
        // The count 1 gives one observable slot, which only the VideoStep uses, through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Walks the root's view tree into a seven-element array indexed by each view's binding tag
        // or by the slot given in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivStepVideoSideDownLine = (ImageView) bindings[2];
        // Clears the layout binding tag once the view is captured; the two id-only views in slots
        // 5 and 6 keep theirs.
        this.ivStepVideoSideDownLine.setTag(null);
        this.ivStepVideoSideUpLine = (ImageView) bindings[5];
        this.llStepVideoItem = (LinearLayout) bindings[0];
        this.llStepVideoItem.setTag(null);
        this.lvStepUsedProduct = (NoTouchListView) bindings[6];
        this.tvStepVideoEye = (TextView) bindings[1];
        this.tvStepVideoEye.setTag(null);
        this.tvStepVideoTitle = (TextView) bindings[3];
        this.tvStepVideoTitle.setTag(null);
        this.vStepVideoDivider = (View) bindings[4];
        this.vStepVideoDivider.setTag(null);
        // Attaches this binding to the root so it can be found again from the view, then schedules
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "rebind everything"; it falls inside the 0x3 mask, so the next
                // executeBindings writes every view even while the bean is null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Id 88 is the only variable this layout accepts; any other id returns false so the
            // caller knows nothing was set.
            case 88 :
                setVideoStepBean((VideoStep) variable);
                return true;
        }
        return false;
    }

    public void setVideoStepBean(VideoStep VideoStepBean) {
        // Moves observation from the previous bean to this one, so the bean's change notices
        // arrive in onFieldChange with local field 0.
        updateRegistration(0, VideoStepBean);
        this.mVideoStepBean = VideoStepBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    public VideoStep getVideoStepBean() {
        return mVideoStepBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideoStepBean((VideoStep) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoStepBean(VideoStep VideoStepBean, int fieldId) {
        switch (fieldId) {
            // Field id 0 signals that the whole object changed; any other field id is ignored and
            // reported as not handled.
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            // Takes a snapshot and resets under the lock, so a change that arrives during binding
            // sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final VideoStep videoStepBean = mVideoStepBean;
        // With a null bean the row falls back to a null title, a start time of 0, and "not the
        // last item".
        final String videoStepBeanTitle = videoStepBean != null ? videoStepBean.getTitle() : null;
        final int videoStepBeanStartTimeImpl = videoStepBean != null ? videoStepBean.getStart_time() : 0;
        final boolean videoStepBeanIsLastItem = videoStepBean != null ? videoStepBean.isLastItem() : false;

        // The last step hides the lower side line and the divider with INVISIBLE, not GONE, so the
        // row keeps its height and alignment.
        final int videoStepBeanIsLastItemIvStepVideoSideDownLineAndroidINVISIBLEAndroidVISIBLE = videoStepBeanIsLastItem ? View.INVISIBLE : View.VISIBLE;

        if ((dirtyFlags & 0x3L) != 0) {
            if (videoStepBeanIsLastItem) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // Runs when the bean was replaced or changed (0x1) or the whole layout was invalidated
        // (0x2); for example, a null bean after invalidateAll shows TimeFormatUtil's format of 0
        // seconds, an empty title, and both lines visible.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivStepVideoSideDownLine.setVisibility(videoStepBeanIsLastItemIvStepVideoSideDownLineAndroidINVISIBLEAndroidVISIBLE);
            TextViewBindingAdapter.setText(this.tvStepVideoEye, TimeFormatUtil.secToMinuteAndSecond(videoStepBeanStartTimeImpl));
            TextViewBindingAdapter.setText(this.tvStepVideoTitle, videoStepBeanTitle);
            this.vStepVideoDivider.setVisibility(videoStepBeanIsLastItemIvStepVideoSideDownLineAndroidINVISIBLEAndroidVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemVideoStepNormalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload does the inflation and
        // lets DataBindingUtil attach to the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemVideoStepNormalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemVideoStepNormalBinding>inflate(inflater, R.layout.item_video_step_normal, root, attachToRoot, bindingComponent);
    }
    public static ItemVideoStepNormalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemVideoStepNormalBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind, so the tag check below applies.
        return bind(inflater.inflate(R.layout.item_video_step_normal, null, false), bindingComponent);
    }
    public static ItemVideoStepNormalBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemVideoStepNormalBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view inflated from any other layout is rejected
        // with a RuntimeException.
        if (!"layout/item_video_step_normal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVideoStepNormalBinding(bindingComponent, view);
    }

}
