/*
 * Binds a skin test bean to two text views, showing its step in testStep and its question in
 * question. The list and next button are exposed for the activity to drive. setSkinTest, or
 * setVariable with id 67, stores the bean, observes it on slot 1, sets bit 0x2 and requests a
 * rebind. setVariable also accepts id 68 but keeps nothing for it. Changes reported on slot 0 or
 * slot 1 set bit 0x1 or bit 0x2 through onFieldChange, and executeBindings recomputes the two
 * strings only when bit 0x2 or bit 0x4 is set.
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

public class ActivitySkinTestBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 and 4 hold the list and the button; slots 1 and 2 hold the bound text views and slot
     * 0 the root, which gives an array size of 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.RecyclerView, 3);
        sViewsWithIds.put(R.id.btn_next, 4);
    }
    // views
    public final com.velnovo.beauty.ui.view.LoadMoreRecyclerView RecyclerView;
    public final android.widget.Button btnNext;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView question;
    public final android.widget.TextView testStep;
    // variables
    private com.velnovo.beauty.bean.SkinTestBean mSkinTest;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySkinTestBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observed-object slots: slot 0 is handled as the SkinTestViewModel
        // type and slot 1 as the bean.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.RecyclerView = (com.velnovo.beauty.ui.view.LoadMoreRecyclerView) bindings[3];
        this.btnNext = (android.widget.Button) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.question = (android.widget.TextView) bindings[2];
        // Clears the tags on the two bound text views so later lookups by tag do not match them.
        this.question.setTag(null);
        this.testStep = (android.widget.TextView) bindings[1];
        this.testStep.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, which lies inside the 0x6 mask in executeBindings, so a full
                // invalidation refreshes both texts from the current bean.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 68 :
                // skinTestVM is accepted but not used by this layout
                break;
            case 67 :
                setSkinTest((com.velnovo.beauty.bean.SkinTestBean) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    /**
     * Has no body, so getSkinTestVM returns null whatever was passed here.
     */
    public void setSkinTestVM(@Nullable com.velnovo.beauty.viewModel.user.SkinTestViewModel SkinTestVM) {
    }
    @Nullable
    public com.velnovo.beauty.viewModel.user.SkinTestViewModel getSkinTestVM() {
        return null;
    }
    /**
     * updateRegistration moves the slot-1 observer to the new bean before it is stored. The bit
     * and notifyPropertyChanged(67) then mark the variable changed for this binding and its
     * listeners.
     */
    public void setSkinTest(@Nullable com.velnovo.beauty.bean.SkinTestBean SkinTest) {
        updateRegistration(1, SkinTest);
        this.mSkinTest = SkinTest;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Nullable
    public com.velnovo.beauty.bean.SkinTestBean getSkinTest() {
        return mSkinTest;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSkinTestVM((com.velnovo.beauty.viewModel.user.SkinTestViewModel) object, fieldId);
            case 1 :
                return onChangeSkinTest((com.velnovo.beauty.bean.SkinTestBean) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1, which lies outside the 0x6 mask in executeBindings, so this change schedules a
     * rebind but leaves the text views as they are.
     */
    private boolean onChangeSkinTestVM(com.velnovo.beauty.viewModel.user.SkinTestViewModel SkinTestVM, int fieldId) {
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
    /**
     * Field id 0 sets bit 0x2 and returns true; any other field id is ignored.
     */
    private boolean onChangeSkinTest(com.velnovo.beauty.bean.SkinTestBean SkinTest, int fieldId) {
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
        java.lang.String skinTestGetQustion = null;
        java.lang.String skinTestGetStep = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velnovo.beauty.bean.SkinTestBean skinTest = mSkinTest;

        // The 0x6 mask covers the bean bit 0x2 and the full-invalidation bit 0x4. Example: flags
        // 0x1 give 0x1 & 0x6 = 0, so nothing is recomputed, while flags 0x2 give 0x2 and both
        // texts are refreshed.
        if ((dirtyFlags & 0x6L) != 0) {


                // With a null bean both strings stay null and the views below are given null text.
                if (skinTest != null) {
                    // read skinTest.getStep()
                    skinTestGetStep = skinTest.getStep();
                    // read skinTest.getQustion()
                    skinTestGetQustion = skinTest.getQustion();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.question, skinTestGetQustion);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.testStep, skinTestGetStep);
        }
    }
    @NonNull
    public static ActivitySkinTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySkinTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySkinTestBinding>inflate(inflater, R.layout.activity_skin_test, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySkinTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySkinTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_skin_test, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySkinTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySkinTestBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root carries this layout's tag string, such as a root
        // inflated from another layout.
        if (!"layout/activity_skin_test_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySkinTestBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): skinTestVM
        flag 1 (0x2L): skinTest
        flag 2 (0x4L): null
    flag mapping end*/
}
