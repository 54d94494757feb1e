/*
 * Binds the activity_best_makeup layout to two observable sources. A BestMakeupViewModel supplies
 * the adapter for the RecyclerView, and a User supplies the avatar URL that is handed to
 * GlideUtils for the round head image. Each setter stores its object, registers it in its own
 * observer slot and sets its own dirty bit; onFieldChange sets the same bits when a registered
 * object reports a change. executeBindings then reads the bits and updates only the views tied to
 * what changed. The static inflate and bind methods create the binding from an inflater or from an
 * existing tagged view.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.adapter.VideosNormalAdapter;
import com.velnovo.beauty.ui.view.LoadMoreRecyclerView;
import com.velnovo.beauty.utils.GlideUtils;
import com.velnovo.beauty.viewModel.user.BestMakeupViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ActivityBestMakeupBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only test_result and PtrLayout are found by id, at slots 3 and 4; the root, the head image
     * and the list come from binding tags at slots 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds;
    public final CircleImageView civUserHead;
    public final PtrClassicFrameLayout PtrLayout;
    public final LoadMoreRecyclerView RecyclerView;
    private BestMakeupViewModel mBestMakeupVM;
    /**
     * Bit 1 marks the view model, bit 2 the user and bit 4 a full refresh; the initial all-ones
     * value keeps the binding pending until invalidateAll sets it to 4.
     */
    private long mDirtyFlags = -1L;
    private User mUser;
    private final LinearLayout mboundView0;
    public final TextView testResult;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.test_result, 3);
        sViewsWithIds.put(R.id.PtrLayout, 4);
    }

    public ActivityBestMakeupBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves two observer slots: slot 0 for the view model and slot 1 for the user.
        super(bindingComponent, root, 2);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.PtrLayout = (PtrClassicFrameLayout) bindings[4];
        this.RecyclerView = (LoadMoreRecyclerView) bindings[2];
        this.RecyclerView.setTag(null);
        this.civUserHead = (CircleImageView) bindings[1];
        this.civUserHead.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.testResult = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 is in both masks, 5 and 6, so a full refresh redraws the list and the head
                // image together.
                mDirtyFlags = 4L;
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 16 and 78 match the ids each setter passes to notifyPropertyChanged; any other id
        // returns false.
        switch(variableId) {
            case 16:
                setBestMakeupVM((BestMakeupViewModel) variable);
                break;
            case 78:
                setUser((User) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBestMakeupVM(BestMakeupViewModel BestMakeupVM) {
        updateRegistration(0, BestMakeupVM);
        this.mBestMakeupVM = BestMakeupVM;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public BestMakeupViewModel getBestMakeupVM() {
        return this.mBestMakeupVM;
    }

    public void setUser(User User) {
        // Slot 1 keeps user notices apart from the view model's slot 0, so a user change marks
        // only bit 2.
        updateRegistration(1, User);
        this.mUser = User;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    public User getUser() {
        return this.mUser;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            // Routes a notice by the slot it was registered in, so each object's change dirties
            // only its own bit.
            case 0:
                return onChangeBestMakeupVM((BestMakeupViewModel) object, fieldId);
            case 1:
                return onChangeUser((User) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBestMakeupVM(BestMakeupViewModel BestMakeupVM, int fieldId) {
        switch(fieldId) {
            // Field id 0 means the whole object changed; single-property notices are ignored and
            // cause no rebind.
            case 0:
                synchronized(this) {
                        this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeUser(User User, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                        this.mDirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        String str = null;
        VideosNormalAdapter videosNormalAdapter = null;
        // Copying and resetting the flags under the lock makes updates that arrive mid-pass set
        // new bits for a later pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BestMakeupViewModel bestMakeupVM = this.mBestMakeupVM;
        User user = this.mUser;
        // Mask 5 is the view model or a full refresh, and mask 6 is the user or a full refresh.
        // Example: after setUser the flags are 2; 2 & 5 is 0, so the adapter is left alone, while
        // 2 & 6 is 2, so the avatar is reloaded.
        if ((dirtyFlags & 5) != 0 && bestMakeupVM != null) {
            videosNormalAdapter = bestMakeupVM.adapter;
        }
        // With no user set, str stays null and is passed on unchanged to GlideUtils.
        if ((dirtyFlags & 6) != 0 && user != null) {
            str = user.getAvatar_url();
        }
        if ((dirtyFlags & 5) != 0) {
            // A null view model yields a null adapter here, which clears the list.
            this.RecyclerView.setAdapter(videosNormalAdapter);
        }
        if ((dirtyFlags & 6) != 0) {
            GlideUtils.imageLoader(this.civUserHead, str);
        }
    }

    public static ActivityBestMakeupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBestMakeupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBestMakeupBinding) DataBindingUtil.inflate(inflater, R.layout.activity_best_makeup, root, attachToRoot, bindingComponent);
    }

    public static ActivityBestMakeupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBestMakeupBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the root to bind, which accepts it only if it
        // carries this layout's tag.
        return bind(inflater.inflate(R.layout.activity_best_makeup, null, false), bindingComponent);
    }

    public static ActivityBestMakeupBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBestMakeupBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with any other tag, or none, raises a RuntimeException that includes the tag
        // found.
        if ("layout/activity_best_makeup_0".equals(view.getTag())) {
            return new ActivityBestMakeupBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
