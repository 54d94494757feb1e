/*
 * Binds the help layout, exposing its EditText for the user's input and the change-phone-number
 * Button to the screen that uses them. Construction maps the root and those two views by id, then
 * marks everything dirty. invalidateAll, hasPendingBindings and executeBindings share one
 * dirty-bit long under the instance lock. setVariable accepts variable id 28; the HelpViewModel
 * setter keeps nothing and the getter returns null, so no view is filled from a model.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.viewModel.user.HelpViewModel;

public class ActivityHelpBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so these two ids take slots 1 and 2, and mapBindings is asked for an
        // array of 3.
        sViewsWithIds.put(R.id.et_user_input, 1);
        sViewsWithIds.put(R.id.btn_change_phone_number, 2);
    }

    @NonNull
    public final Button btnChangePhoneNumber;
    @NonNull
    public final EditText etUserInput;
    /**
     * Bit value 1 marks a model field change and bit value 2 a full invalidation; -1 means
     * everything is pending at creation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityHelpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares one observable slot, matching the single localFieldId 0 case in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnChangePhoneNumber = (Button) bindings[2];
        this.etUserInput = (EditText) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag only served to find it; setRootTag then attaches this binding to the
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the full-invalidation bit before requestRebind schedules
            // executeBindings.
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
        // Returns true only for variable id 28 and false for every other id. The passed object is
        // not stored.
        boolean variableSet;
        switch (variableId) {
            case 28:
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHelpViewModel(@Nullable HelpViewModel viewModel) {
    }

    @Nullable
    public HelpViewModel getHelpViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                return onChangeHelpViewMode((HelpViewModel) object, fieldId);
            default:
                return changed;
        }
    }

    private boolean onChangeHelpViewMode(HelpViewModel helpViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Only fieldId 0 sets bit 1 and returns true; other field ids change nothing.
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
            // Clearing under the lock makes hasPendingBindings report false until a new bit is
            // set. Nothing is copied to the views.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes the layout id to DataBindingUtil, which inflates under the optional parent and
        // returns the binding.
        return (ActivityHelpBinding) DataBindingUtil.inflate(inflater, R.layout.activity_help, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_help, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHelpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view without this exact tag causes a RuntimeException naming the tag it did have.
        if ("layout/activity_help_0".equals(view.getTag())) {
            return new ActivityHelpBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
