/*
 * Binds a User to the sign-in screen. The user's points appear as text in tvScoreCount, and
 * tvSignIn shows either the already-signed-in string or the sign-in string and is clickable only
 * while the user has not signed in. setUser, or setVariable with id 78, stores the user, observes
 * it on slot 0, sets dirty bit 0x1 and requests a rebind; a property change on that user sets the
 * same bit through onFieldChange. executeBindings reads and clears the flags, and when bit 0x1 or
 * 0x2 is set it recomputes the values and pushes them to the two text views. The other views are
 * plain references for the activity to use.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.ui.R;

public class ActivitySignInBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2 do not appear here because tvScoreCount and tvSignIn have no id in this table.
     * They are still placed into bindings, and the constructor clears their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_check_in_container, 3);
        sViewsWithIds.put(R.id.iv_check_in_exit, 4);
        sViewsWithIds.put(R.id.ll_check_in_score_container, 5);
        sViewsWithIds.put(R.id.BeautyGridView, 6);
        sViewsWithIds.put(R.id.tv_prompt_info, 7);
        sViewsWithIds.put(R.id.tv_sign_in_exchange, 8);
    }
    // views
    public final com.velnovo.beauty.ui.view.BeautyGridView BeautyGridView;
    public final android.widget.ImageView ivCheckInExit;
    public final android.widget.LinearLayout llCheckInScoreContainer;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.LinearLayout rlCheckInContainer;
    public final android.widget.TextView tvPromptInfo;
    public final android.widget.TextView tvScoreCount;
    public final android.widget.TextView tvSignIn;
    public final android.widget.TextView tvSignInExchange;
    // variables
    private com.velnovo.beauty.bean.base.User mUser;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySignInBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot, used for the user as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.BeautyGridView = (com.velnovo.beauty.ui.view.BeautyGridView) bindings[6];
        this.ivCheckInExit = (android.widget.ImageView) bindings[4];
        this.llCheckInScoreContainer = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlCheckInContainer = (android.widget.LinearLayout) bindings[3];
        this.tvPromptInfo = (android.widget.TextView) bindings[7];
        this.tvScoreCount = (android.widget.TextView) bindings[1];
        // Clears the tags of the two bound text views along with the root's tag.
        this.tvScoreCount.setTag(null);
        this.tvSignIn = (android.widget.TextView) bindings[2];
        this.tvSignIn.setTag(null);
        this.tvSignInExchange = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, which the 0x3 mask in executeBindings includes, so a full
                // invalidation recomputes the user-driven text even when no new user was set.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 78 is the user variable; it is the same id that setUser passes to
            // notifyPropertyChanged.
            case 78 :
                setUser((com.velnovo.beauty.bean.base.User) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    /**
     * updateRegistration moves the slot-0 observer from the previous user to this one before the
     * field is replaced. notifyPropertyChanged(78) then tells listeners of this binding that the
     * user variable changed.
     */
    public void setUser(@Nullable com.velnovo.beauty.bean.base.User User) {
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Nullable
    public com.velnovo.beauty.bean.base.User getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.velnovo.beauty.bean.base.User) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true so a rebind follows; other field ids leave the
     * flags unchanged and return false.
     */
    private boolean onChangeUser(com.velnovo.beauty.bean.base.User User, int fieldId) {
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




    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String userIs_sign_inSignInText = null;
        java.lang.String userPointsValueString = null;
        boolean userIs_sign_in = false;
        boolean userIs_sign_inClickable = false;
        int userPointsValue = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velnovo.beauty.bean.base.User user = mUser;

        // The 0x3 mask covers the user bit 0x1 and the full-invalidation bit 0x2, so either one
        // triggers recomputation.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user the defaults stay in place: not signed in and 0 points, which
                // gives the sign-in string, clickable true and the text "0".
                if (user != null) {
                    // read user.is_sign_in()
                    userIs_sign_in = user.is_sign_in();
                    // read user.points_value
                    userPointsValue = user.getPoints_value();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (userIs_sign_in) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                // read user.is_sign_in() ? @string/already_sign_in : @string/sign_in
                userIs_sign_inSignInText = ((userIs_sign_in) ? getRoot().getResources().getString(R.string.already_sign_in) : getRoot().getResources().getString(R.string.sign_in));
                // read user.is_sign_in() ? false : true
                userIs_sign_inClickable = ((userIs_sign_in) ? false : true);
                // read String.valueOf(user.points_value)
                userPointsValueString = java.lang.String.valueOf(userPointsValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvScoreCount, userPointsValueString);
            // Applies the three values computed above under the same 0x3 mask, so the views change
            // only when the values were recomputed.
            this.tvSignIn.setClickable(userIs_sign_inClickable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignIn, userIs_sign_inSignInText);
        }
    }
    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySignInBinding>inflate(inflater, R.layout.activity_sign_in, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_sign_in, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySignInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySignInBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root's tag equals this layout's tag string.
        if (!"layout/activity_sign_in_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignInBinding(bindingComponent, view);
    }
}
