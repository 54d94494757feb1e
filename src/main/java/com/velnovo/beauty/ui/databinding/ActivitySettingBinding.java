/*
 * Gives typed references to the activity_setting views: a LinearLayout root, four TextViews and a
 * logout Button, each looked up once in the constructor. No value in the layout is bound, so the
 * dirty-flag cycle carries only the full-rebind bit 0x1. invalidateAll sets that bit, and
 * executeBindings clears it without touching any view. bind checks the root's tag before the
 * constructor runs, and each inflate overload ends in either DataBindingUtil.inflate or bind.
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
 * Binding for activity_setting.
 * The settings list; its rows call SettingActivity.settingClick through android:onClick.
 */
public class ActivitySettingBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id and no expression are found by id; the slot numbers match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is left for the root, which is found by its tag, so the id slots start at 1.
        sViewsWithIds.put(R.id.tv_setting_phone, 1);
        sViewsWithIds.put(R.id.tv_setting_feedback, 2);
        sViewsWithIds.put(R.id.tv_setting_about, 3);
        sViewsWithIds.put(R.id.tv_setting_help, 4);
        sViewsWithIds.put(R.id.btn_logout, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvSettingPhone;
    public final android.widget.TextView tvSettingFeedback;
    public final android.widget.TextView tvSettingAbout;
    public final android.widget.TextView tvSettingHelp;
    public final android.widget.Button btnLogout;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 slots are needed: slot 0 for the root and slots 1 to 5 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's binding tag is cleared; the views found by id are not touched here.
        this.mboundView0.setTag(null);
        this.tvSettingPhone = (android.widget.TextView) bindings[1];
        this.tvSettingFeedback = (android.widget.TextView) bindings[2];
        this.tvSettingAbout = (android.widget.TextView) bindings[3];
        this.tvSettingHelp = (android.widget.TextView) bindings[4];
        this.btnLogout = (android.widget.Button) bindings[5];
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first pass, which has no views to update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding uses, and it stands for a full rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until the pass that clears the bit.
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
        // The constructor asks for 0 observed fields, so no change can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits under the lock is all a pass does in this binding.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing in the layout is bound to an expression.
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }
    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root takes no layout params from one before bind
        // checks its tag.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }
    public static ActivitySettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_setting carries this tag; any other view throws.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }
}
