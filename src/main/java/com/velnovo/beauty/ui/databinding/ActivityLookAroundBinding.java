/*
 * Binds the look-around layout, whose only mapped child is a SwipeFlingAdapterView exposed for the
 * screen to drive. Variable id 37 goes through setVariable to setLookAroundModel, which only keeps
 * the LookAroundViewModel for the getter. Dirty bits in one long, guarded by the instance lock,
 * are set at construction, by invalidateAll, and by a field-0 change in slot 0; executeBindings
 * clears them without updating a view. The static inflate and bind methods create the binding and
 * check the root's layout tag.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.view.flingswipe.SwipeFlingAdapterView;
import com.velnovo.beauty.viewModel.home.LookAroundViewModel;

public class ActivityLookAroundBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The swipe view takes slot 1 because slot 0 is always the root, giving an array size of 2
        // in the constructor.
        sViewsWithIds.put(R.id.swipe_view, 1);
    }

    /**
     * Bit value 1 marks a model field change and bit value 2 a full invalidation; -1 leaves every
     * bit set until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final SwipeFlingAdapterView swipeView;
    @Nullable
    private LookAroundViewModel mLookAroundModel;

    public ActivityLookAroundBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 1 declares a single observable slot, the one onFieldChange handles as
        // localFieldId 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag was only used to locate it; setRootTag afterwards attaches this binding
        // to the root view.
        this.rootLayout.setTag(null);
        this.swipeView = (SwipeFlingAdapterView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with the full-invalidation bit; requestRebind then
            // schedules executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Id 37 is cast to LookAroundViewModel, so a value of another type throws
        // ClassCastException; other ids return false without touching the value.
        switch (variableId) {
            case 37:
                setLookAroundModel((LookAroundViewModel) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setLookAroundModel(@Nullable LookAroundViewModel viewModel) {
        // Only keeps the reference. It neither registers the model in slot 0 nor sets a dirty bit
        // or requests a rebind.
        this.mLookAroundModel = viewModel;
    }

    @Nullable
    public LookAroundViewModel getLookAroundModel() {
        return mLookAroundModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                return onChangeLookAroundMo((LookAroundViewModel) object, fieldId);
            default:
                return changed;
        }
    }

    private boolean onChangeLookAroundMo(LookAroundViewModel lookAroundModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Only fieldId 0 sets bit 1 and reports a change; any other field id returns
                    // false.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reads and zeroes the flags in one locked step, so hasPendingBindings turns false; no
            // view reads from them.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityLookAroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLookAroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Hands the layout id to DataBindingUtil, which inflates under the optional parent and
        // returns the binding.
        return (ActivityLookAroundBinding) DataBindingUtil.inflate(inflater, R.layout.activity_look_around, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLookAroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLookAroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attaches nothing, then goes through bind so the tag is
        // checked.
        return bind(inflater.inflate(R.layout.activity_look_around, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLookAroundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLookAroundBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout tag. A view from any other layout, or with no tag, makes
        // bind throw with the tag it found.
        if ("layout/activity_look_around_0".equals(view.getTag())) {
            return new ActivityLookAroundBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
