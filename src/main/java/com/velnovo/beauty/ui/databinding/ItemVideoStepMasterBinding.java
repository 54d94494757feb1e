/*
 * Binds a user row to a User, placing the nickname, title and sign into three text views. The
 * view-model variable is accepted but not kept, so only the user drives what is shown. The two
 * side lines and the eye image are captured by id but never updated. Setting the user, or a change
 * it reports, sets bit 0x2 and requests a rebind. executeBindings then copies and clears the bits
 * and rewrites all three texts together.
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

import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.viewModel.home.VideoPlayViewModel;

public class ItemVideoStepMasterBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views have ids but no binding tags, so they fill slots 4 to 6 after the four
        // tagged views.
        sViewsWithIds.put(R.id.iv_step_video_side_up_line, 4);
        sViewsWithIds.put(R.id.tv_step_video_eye, 5);
        sViewsWithIds.put(R.id.iv_step_video_side_down_line, 6);
    }
    // views
    public final ImageView ivStepVideoSideDownLine;
    public final ImageView ivStepVideoSideUpLine;
    public final LinearLayout llStepMaster;
    private final TextView mboundView2;
    public final TextView tvStepVideoDesc;
    public final ImageView tvStepVideoEye;
    public final TextView tvStepVideoTitle;
    // variables
    private User mUser;

    public ItemVideoStepMasterBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots, 0 for the view model and 1 for the user, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Seven slots: 0 to 3 come from binding tags and 4 to 6 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Views found by id have no binding tag, so unlike the tagged ones their tag is not
        // cleared.
        this.ivStepVideoSideDownLine = (ImageView) bindings[6];
        this.ivStepVideoSideUpLine = (ImageView) bindings[4];
        this.llStepMaster = (LinearLayout) bindings[0];
        this.llStepMaster.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvStepVideoDesc = (TextView) bindings[3];
        this.tvStepVideoDesc.setTag(null);
        this.tvStepVideoEye = (ImageView) bindings[5];
        this.tvStepVideoTitle = (TextView) bindings[1];
        this.tvStepVideoTitle.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, which lies inside mask 0x6, so the first pass writes all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 78 :
                setUser((User) variable);
                break;
            case 87 :
                // videoPlayVM is accepted but not bound
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setVideoPlayVM(VideoPlayViewModel VideoPlayVM) {
    }
    public VideoPlayViewModel getVideoPlayVM() {
        // Returns null whatever was passed to setVideoPlayVM.
        return null;
    }

    public void setUser(User User) {
        // Registers the user in slot 1 so its later changes reach onChangeUser.
        updateRegistration(1, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    public User getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideoPlayVM((VideoPlayViewModel) object, fieldId);
            case 1 :
                return onChangeUser((User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoPlayVM(VideoPlayViewModel VideoPlayVM, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 lies outside mask 0x6, so this bit alone leads to a pass that
                        // changes no view.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeUser(User User, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Example: a user change sets 0x2; 0x2 & 0x6 is non-zero, so all three texts are
                // rewritten.
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            // Copy and clear happen under one lock, so a bit set during the pass stays for the
            // next one.
            mDirtyFlags = 0;
        }
        java.lang.String nicknameUser = null;
        java.lang.String titleUser = null;
        com.velnovo.beauty.bean.base.User user = mUser;
        java.lang.String signUser = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null user leaves all three strings null, so every text is set to null.
                if (user != null) {
                    // read user.nickname
                    nicknameUser = user.getNickname();
                    // read user.title
                    titleUser = user.getTitle();
                    // read user.sign
                    signUser = user.getSign();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The title goes to mboundView2, the sign to tvStepVideoDesc and the nickname to
            // tvStepVideoTitle.
            TextViewBindingAdapter.setText(this.mboundView2, titleUser);
            TextViewBindingAdapter.setText(this.tvStepVideoDesc, signUser);
            TextViewBindingAdapter.setText(this.tvStepVideoTitle, nicknameUser);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoPlayVM
        flag 1 (0x2L): user
        flag 2 (0x4L): null
    flag mapping end*/

    public static ItemVideoStepMasterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemVideoStepMasterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemVideoStepMasterBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.item_video_step_master, root, attachToRoot, bindingComponent);
    }
    public static ItemVideoStepMasterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemVideoStepMasterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.item_video_step_master, null, false), bindingComponent);
    }
    public static ItemVideoStepMasterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemVideoStepMasterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from item_video_step_master and throws with the tag it
        // found.
        if (!"layout/item_video_step_master_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVideoStepMasterBinding(bindingComponent, view);
    }
}
