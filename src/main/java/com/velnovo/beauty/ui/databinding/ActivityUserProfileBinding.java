/*
 * Connects the activity_user_profile layout to a User object. The constructor finds the views.
 * Calls to setUser, and change events from the registered User, set bits in mDirtyFlags.
 * executeBindings later copies the user's avatar URL, signature and nickname into the views in one
 * pass. Callers get an instance through the static inflate or bind methods, which check the root
 * view's tag before constructing. Every read and write of mDirtyFlags happens under the instance
 * lock, so setters only mark work and the view updates are batched.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.utils.GlideUtils;
import com.velnovo.beauty.viewModel.user.UserProfileViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityUserProfileBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 7 of the bindings array, so views that carry no binding
     * expression can still be exposed as fields.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nickname_error, 4);
        sViewsWithIds.put(R.id.tv_user_chosen_head, 5);
        sViewsWithIds.put(R.id.tv_user_set_nick_name, 6);
        sViewsWithIds.put(R.id.tv_user_set_address, 7);
        
    }
    // views
    public final CircleImageView civUserHead;
    public final EditText etNewSignature;
    public final EditText etUserNickName;
    private final LinearLayout mboundView0;
    public final TextView nicknameError;
    public final TextView tvUserChosenHead;
    public final TextView tvUserSetAddress;
    public final TextView tvUserSetNickName;
    // variables
    private User mUser;
    /**
     * Bit set of pending work: 0x1 means the user changed, 0x2 means the view-model slot reported
     * a change, and 0x4 means a full refresh. The -1 start value is overwritten by invalidateAll
     * in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityUserProfileBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observable listener slots, matching the indexes used by
        // updateRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 2);
        // Slots 0 to 3 are views found through their binding tags, and slots 4 to 7 come from
        // sViewsWithIds. Only the tagged views have their tag cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.civUserHead = (CircleImageView) bindings[1];
        this.civUserHead.setTag(null);
        this.etNewSignature = (EditText) bindings[3];
        this.etNewSignature.setTag(null);
        this.etUserNickName = (EditText) bindings[2];
        this.etUserNickName.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nicknameError = (TextView) bindings[4];
        this.tvUserChosenHead = (TextView) bindings[5];
        this.tvUserSetAddress = (TextView) bindings[7];
        this.tvUserSetNickName = (TextView) bindings[6];
        setRootTag(root);
        // Marks everything dirty so the first pass fills all bound views even if setUser is never
        // called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because 0x4 is part of the only mask executeBindings
                // tests, so any earlier bits add nothing.
                mDirtyFlags = 0x4L;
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
     * Returns true for ids this layout recognises, so a generic caller can tell whether the
     * variable exists. Id 78 routes to setUser, the same id setUser announces through
     * notifyPropertyChanged.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 78 :
                setUser((User) variable);
                break;
            case 83 :
                break;
            default: 
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setUserProfileViewModel(UserProfileViewModel UserProfileV) {
    }
    public UserProfileViewModel getUserProfileViewModel() {
        return null;
    }

    public void setUser(User User) {
        // Moves listener slot 0 to the new User before storing it, so later changes from that User
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
                return onChangeUser((User) object, fieldId);
            case 1 :
                return onChangeUserProfileV((UserProfileViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the user dirty and returns true; any other property id returns false
     * and schedules nothing.
     */
    private boolean onChangeUser(User User, int fieldId) {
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
    private boolean onChangeUserProfileV(UserProfileViewModel UserProfileV, int fieldId) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setter that runs during this pass then sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable values
        java.lang.String userNickname = null;
        java.lang.String userAvatarUrl = null;
        java.lang.String userSign = null;
        User User = mUser;

        // 0x5 covers a new user (0x1) and a full refresh (0x4). Right after construction the flags
        // are 0x4, and 0x4 & 0x5 = 0x4, so the views are filled.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null user all three values stay null, and the avatar loader and both text
                // setters are still called, with null.
                if (User != null) {
                    // read User.nickname
                    userNickname = User.getNickname();
                    // read User.avatar_url
                    userAvatarUrl = User.getAvatar_url();
                    // read User.sign
                    userSign = User.getSign();
                }
            // Unlike the two texts, the avatar is passed as a URL string to GlideUtils.imageLoader
            // rather than set on the view here.
            GlideUtils.imageLoader(this.civUserHead, userAvatarUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etNewSignature, userSign);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etUserNickName, userNickname);
        }
    }
    public static ActivityUserProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityUserProfileBinding)DataBindingUtil.inflate(inflater, R.layout.activity_user_profile, root, attachToRoot, bindingComponent);
    }
    public static ActivityUserProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserProfileBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds the detached root.
        return bind(inflater.inflate(R.layout.activity_user_profile, null, false), bindingComponent);
    }
    public static ActivityUserProfileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views not inflated from activity_user_profile, because the slot positions the
        // constructor casts assume that view tree.
        if (!"layout/activity_user_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserProfileBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): UserProfileV
        flag 2 (0x4L): null
    flag mapping end*/
}
