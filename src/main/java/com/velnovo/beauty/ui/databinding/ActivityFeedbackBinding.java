/*
 * Wraps an inflated activity_feedback tree. Its constructor resolves the root, the three EditText
 * inputs and the submit button once, through an id-to-slot map, into final public fields. Callers
 * reach the inputs and the button through those fields, because the layout binds nothing. The
 * dirty flag is raised at construction or by invalidateAll and cleared by executeBindings, and
 * that is the only state it carries. The static inflate and bind methods all end in the same
 * constructor.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.ui.R;

/**
 * Binding for activity_feedback.
 * The feedback form: content, QQ and phone inputs and the submit button
 * (FeedBackActivity.feedBackClick).
 */
public class ActivityFeedbackBinding extends ViewDataBinding {

    /**
     * Null since no other binding layout is included; views are found only by their ids and the
     * root tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id and no expression are found by id; the slot numbers match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_feedback_content, 1);
        sViewsWithIds.put(R.id.et_feedback_qq, 2);
        sViewsWithIds.put(R.id.et_feedback_phone, 3);
        sViewsWithIds.put(R.id.btn_submit_feedback, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.EditText etFeedbackContent;
    public final android.widget.EditText etFeedbackQq;
    public final android.widget.EditText etFeedbackPhone;
    public final android.widget.Button btnSubmitFeedback;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root in slot 0 and the four id'd views in slots 1 to 4, in the order
        // given by sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root after mapping. Calling bind again on this same view
        // therefore fails the tag check with a RuntimeException.
        this.mboundView0.setTag(null);
        // Each cast must match the view class declared in the layout, or construction fails with
        // ClassCastException.
        this.etFeedbackContent = (android.widget.EditText) bindings[1];
        this.etFeedbackQq = (android.widget.EditText) bindings[2];
        this.etFeedbackPhone = (android.widget.EditText) bindings[3];
        this.btnSubmitFeedback = (android.widget.Button) bindings[4];
        // Keeps this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Comes after all field assignments, so the first scheduled rebind only ever sees fully
        // set fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The class never uses any bit but 0x1; repeated calls leave the same single flag.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the base class rather than calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call declared zero observed fields, so there is nothing to watch and no change
        // ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock keeps an invalidation made on another thread from
        // slipping between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing in the layout is bound to an expression.
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id and attaches the view to
        // root only if attachToRoot is set.
        return DataBindingUtil.<ActivityFeedbackBinding>inflate(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
    }
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not applied against a
        // parent, and the result goes through the bind tag check.
        return bind(inflater.inflate(R.layout.activity_feedback, null, false), bindingComponent);
    }
    public static ActivityFeedbackBinding bind(View view) {
        // Passes the default component, null unless one has been installed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFeedbackBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_feedback carries this tag; any other view throws.
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackBinding(bindingComponent, view);
    }
}
