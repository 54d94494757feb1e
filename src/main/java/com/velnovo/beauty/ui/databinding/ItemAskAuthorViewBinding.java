/*
 * Binds one selectable author row: a User supplies the avatar, the nickname and whether the
 * selection button is shown, and a MasterPrefectureViewModel supplies the row's click handler. The
 * setters record which source changed in a dirty bit (0x1 view model, 0x2 user, 0x4 full
 * invalidation). executeBindings reads only the sources whose bits are set and then writes the
 * matching views. A click on the row is forwarded through a listener object that is reused across
 * rebinds to the view model's itemClick.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velnovo.beauty.ui.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemAskAuthorViewBinding extends ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // viewItemDivider has an id but no expression, so it takes slot 5, after the five bound
        // views in slots 0 to 4.
        sViewsWithIds.put(R.id.view_item_divider, 5);
    }
    // views
    public final LinearLayout llItem;
        private final LinearLayout llContainer;
        private final CircleImageView civAvatar;
        private final TextView tvNickname;
        public final RadioButton rbtnSelect;
            public final View viewItemDivider;
        // variables
        private com.velnovo.beauty.viewModel.find.MasterPrefectureViewModel mMaseterViewModel;
        private com.velnovo.beauty.bean.base.User mUser;
        /**
         * The value -1 is replaced by 0x4 when the constructor calls invalidateAll.
         */
        private long mDirtyFlags = -1L;
        // listeners
        private OnClickListenerImpl mAndroidViewViewOnCl;

    public ItemAskAuthorViewBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the view model and 1 for the user. These match
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Collects 6 views. Index 0 is the outer container, 1 to 4 are the bound views found by
        // marker tag, and 5 is the divider found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llItem = (LinearLayout) bindings[1];
        this.llItem.setTag(null);
        this.llContainer = (LinearLayout) bindings[0];
        this.llContainer.setTag(null);
        this.civAvatar = (CircleImageView) bindings[2];
        this.civAvatar.setTag(null);
        this.tvNickname = (TextView) bindings[3];
        this.tvNickname.setTag(null);
        this.rbtnSelect = (RadioButton) bindings[4];
        this.rbtnSelect.setTag(null);
        this.viewItemDivider = (View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 is in both masks, 0x5 and 0x6, so the next pass rebinds the click listener and the user
     * views together.
     */
    public void invalidateAll() {
        synchronized(this) {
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
     * 40 selects the view model and 78 the user. Any other id returns false, telling the caller
     * the variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
        case 40 :
            setMaseterViewModel((com.velnovo.beauty.viewModel.find.MasterPrefectureViewModel) variable);
            break;
        case 78 :
            setUser((com.velnovo.beauty.bean.base.User) variable);
            break;
        default:
            variableSet = false;
            break;
    }
    return variableSet;
    }

    public void setMaseterViewModel(com.velnovo.beauty.viewModel.find.MasterPrefectureViewModel maseterViewModel) {
        // Observes the view model in slot 0, so its whole-object change notifications reach
        // onChangeMaseterViewM.
        updateRegistration(0, maseterViewModel);
        this.mMaseterViewModel = maseterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public com.velnovo.beauty.viewModel.find.MasterPrefectureViewModel getMaseterViewModel() {
        return mMaseterViewModel;
    }
    public void setUser(com.velnovo.beauty.bean.base.User user) {
        // Observes the user in slot 1. This is why toggling the user's selection can refresh the
        // row, provided the user sends a whole-object notification.
        updateRegistration(1, user);
        this.mUser = user;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    public com.velnovo.beauty.bean.base.User getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMaseterViewM((com.velnovo.beauty.viewModel.find.MasterPrefectureViewModel) object, fieldId);
            case 1 :
                return onChangeUser((com.velnovo.beauty.bean.base.User) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object notification, marks the view model dirty. A change to any
     * single property returns false.
     */
    private boolean onChangeMaseterViewM(com.velnovo.beauty.viewModel.find.MasterPrefectureViewModel MaseterViewM, int fieldId) {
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
    private boolean onChangeUser(com.velnovo.beauty.bean.base.User User, int fieldId) {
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
        // Copies and clears the flags under the lock, so changes made during this pass set new
        // bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener maseterViewModelItemClickAndro = null;
        int userSelectedRbtnSelectAndroidViewVISIBLERbtnSelectAndroidViewGONE = 0;
        com.velnovo.beauty.viewModel.find.MasterPrefectureViewModel maseterViewModel = mMaseterViewModel;
        com.velnovo.beauty.bean.base.User user = mUser;
        java.lang.String civAvatarUserAvatarUrl = null;
        java.lang.String tvNicknameUserNickname = null;
        boolean userSelected = false;

        // 0x5 is view model 0x1 or invalidate 0x4. With a null view model the row's listener
        // becomes null. Otherwise the single cached OnClickListenerImpl is pointed at the current
        // view model rather than a new listener being made each time.
        if ((dirtyFlags & 0x5L) != 0) {


                // read maseterViewModel::itemClick
                maseterViewModelItemClickAndro = (((maseterViewModel) != null) ? (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(maseterViewModel)) : (null));
        }
        // 0x6 is user 0x2 or invalidate 0x4. A change to the view model alone (0x1) leaves the
        // avatar, nickname and selection button untouched.
        if ((dirtyFlags & 0x6L) != 0) {


                // With no user, the avatar URL and nickname stay null and the selection flag stays
                // false.
                if (user != null) {
                    // read user.avatar_url
                    civAvatarUserAvatarUrl = user.getAvatar_url();
                    // read user.nickname
                    tvNicknameUserNickname = user.getNickname();
                    // read user.selected
                    userSelected = user.isSelected();
                }
                if((dirtyFlags & 0x6L) != 0) {
                        if(userSelected) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                }
            // A selected user shows the radio button. Otherwise it is GONE and takes no space, so
            // only the selected row shows the button.
            if (userSelected) {
                userSelectedRbtnSelectAndroidViewVISIBLERbtnSelectAndroidViewGONE = View.VISIBLE;
            }
            else {
                userSelectedRbtnSelectAndroidViewVISIBLERbtnSelectAndroidViewGONE = View.GONE;
            }
        }
        // Replaces the row's click listener, or clears it with null, only when the view model or a
        // full invalidation is pending.
        if ((dirtyFlags & 0x5L) != 0) {

                this.llItem.setOnClickListener(maseterViewModelItemClickAndro);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null URL from a missing user is passed to the image loader unchanged.
                com.velnovo.beauty.utils.GlideUtils.imageLoader(this.civAvatar, civAvatarUserAvatarUrl);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, tvNicknameUserNickname);
                this.rbtnSelect.setVisibility(userSelectedRbtnSelectAndroidViewVISIBLERbtnSelectAndroidViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.velnovo.beauty.viewModel.find.MasterPrefectureViewModel value;
        /**
         * Returns itself only when given a view model, so the binding can use the result directly
         * as the listener or as null.
         */
        public OnClickListenerImpl setValue(com.velnovo.beauty.viewModel.find.MasterPrefectureViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to the view model stored by the most recent setValue.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.itemClick(arg0); 
        }
    }

    public static ItemAskAuthorViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemAskAuthorViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemAskAuthorViewBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.item_ask_author_view, root, attachToRoot, bindingComponent);
    }
    public static ItemAskAuthorViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemAskAuthorViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.item_ask_author_view, null, false), bindingComponent);
    }
    public static ItemAskAuthorViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemAskAuthorViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view without this layout's marker tag, throwing a RuntimeException.
        if (!"layout/item_ask_author_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAskAuthorViewBinding(bindingComponent, view);
    }
}
