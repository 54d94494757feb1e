/*
 * Binds one skin-test answer row to an Answer by copying its title, image and select state into
 * four views. The constructor maps the views and calls invalidateAll. After that, setAnswer or
 * setVariable(6, ...) stores the answer and marks it dirty. executeBindings later reads the answer
 * and writes the views. Dirty state lives in mDirtyFlags, a bit set guarded by synchronized(this):
 * setters and change callbacks OR bits in, and executeBindings swaps the whole set to zero before
 * reading it. Instances come from the static inflate and bind factories, which check the root
 * view's layout tag.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnovo.beauty.bean.base.Answer;
import com.velnovo.beauty.viewModel.user.SkinTestViewModel;

public class ItemSkinTestLayoutBinding extends ViewDataBinding {

    /**
     * No included layouts and no views found only by id: every bound view is located through its
     * binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final ImageView ivHeaderImg;
    public final LinearLayout llTest;
    public final ImageView select;
    public final TextView tvPublishName;
    private Answer mAnswer;
    /**
     * Bit 0x1 is the view model, 0x2 the answer and 0x4 a full refresh. The starting value of -1
     * is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemSkinTestLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: local field id 0 for the view model and 1 for the answer, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Indexes 0 to 4 hold the root RelativeLayout, llTest, ivHeaderImg, tvPublishName and
        // select.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivHeaderImg = (ImageView) bindings[2];
        // Each view's binding tag is cleared once the view has been found through it.
        this.ivHeaderImg.setTag(null);
        this.llTest = (LinearLayout) bindings[1];
        this.llTest.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.select = (ImageView) bindings[4];
        this.select.setTag(null);
        this.tvPublishName = (TextView) bindings[3];
        this.tvPublishName.setTag(null);
        // Stores this binding on the root view so the root can be mapped back to it.
        setRootTag(root);
        // Forces the first executeBindings to write every view, even before any answer is set.
        invalidateAll();
    }

    private final RelativeLayout mboundView0;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, whether from setAnswer, a field change or invalidateAll, means
            // executeBindings still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than 6 and 68, so a caller can tell that this layout has
        // no such variable.
        boolean variableSet = true;
        switch (variableId) {
            case 6:
                setAnswer((Answer) variable);
                break;
            case 68:
                // skinTestVM is accepted but not bound
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSkinTestVM(SkinTestViewModel SkinTestVM) {
    }

    public SkinTestViewModel getSkinTestVM() {
        return null;
    }

    public void setAnswer(Answer Answer) {
        // Points observable slot 1 at the new answer, so its change notifications arrive in
        // onFieldChange with localFieldId 1.
        updateRegistration(1, Answer);
        this.mAnswer = Answer;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 6 changed, then schedules a rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public Answer getAnswer() {
        return mAnswer;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration.
        switch (localFieldId) {
            case 0:
                return onChangeSkinTestVM((SkinTestViewModel) object, fieldId);
            case 1:
                return onChangeAnswer((Answer) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSkinTestVM(SkinTestViewModel SkinTestVM, int fieldId) {
        // Only fieldId 0 is handled; any other property id returns false and sets no bit.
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

    private boolean onChangeAnswer(Answer Answer, int fieldId) {
        // Sets the same 0x2 bit as setAnswer, so a whole-answer change re-runs the same binding
        // branch.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        // Copies and clears the flags under the lock, so a change that lands while the views are
        // being written stays pending for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int answerSelectAnswerVISIBLEV = 0;
        android.graphics.drawable.Drawable answerSelectAnswerAndroidD = null;
        java.lang.String answerTitle = null;
        java.lang.String answerImage = null;
        com.velnovo.beauty.bean.base.Answer answer = mAnswer;
        boolean answerSelect = false;

        // 0x6 is the answer bit 0x2 plus the full-refresh bit 0x4. With flags of 0x1 alone, 0x1 &
        // 0x6 is 0 and no view is touched.
        if ((dirtyFlags & 0x6L) != 0) {


                // A null answer leaves title and image null and select false. The row then shows
                // empty text, the grey background and a hidden select marker.
                if (answer != null) {
                    // read answer.title
                    answerTitle = answer.getTitle();
                    // read answer.image
                    answerImage = answer.getImage();
                    // read answer.select
                    answerSelect = answer.isSelect();
                }
            if ((dirtyFlags & 0x6L) != 0) {
                if (answerSelect) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }


                // read answer.select ? View.VISIBLE : View.INVISIBLE
                answerSelectAnswerVISIBLEV = answerSelect ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            // read answer.select ? @drawable/red_square_shape : @drawable/grey_square_shape
            answerSelectAnswerAndroidD = answerSelect ? getDrawableFromResource(getRoot(), com.velnovo.beauty.ui.R.drawable.red_square_shape) : getDrawableFromResource(getRoot(), com.velnovo.beauty.ui.R.drawable.grey_square_shape);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The image URL goes to GlideUtils.glideFitCenter even when it is null.
            com.velnovo.beauty.utils.GlideUtils.glideFitCenter(this.ivHeaderImg, answerImage);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.llTest, answerSelectAnswerAndroidD);
            // INVISIBLE rather than GONE, so the marker keeps its space in the row.
            this.select.setVisibility(answerSelectAnswerVISIBLEV);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPublishName, answerTitle);
        }
    }

    public static ItemSkinTestLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSkinTestLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the layout id, which creates and returns this
        // binding for the inflated root.
        return DataBindingUtil.<ItemSkinTestLayoutBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.item_skin_test_layout, root, attachToRoot, bindingComponent);
    }

    public static ItemSkinTestLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSkinTestLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs the same tag check as bind.
        return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.item_skin_test_layout, null, false), bindingComponent);
    }

    public static ItemSkinTestLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSkinTestLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Calling equals on the literal also rejects a null tag. A view from any other layout
        // throws a RuntimeException that names its tag.
        if (!"layout/item_skin_test_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSkinTestLayoutBinding(bindingComponent, view);
    }

}
