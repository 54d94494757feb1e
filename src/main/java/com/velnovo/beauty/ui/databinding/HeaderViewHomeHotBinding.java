/*
 * Binds a home header layout whose three image shortcuts all forward clicks to
 * HomeFragRvListAdapter.onHeaderItemClick; the adapter is the layout's only variable. The adapter
 * is not observed. setHeaderVM sets dirty bit 0x1 and invalidateAll sets 0x2, and executeBindings
 * reassigns the shared listener to the three views whenever either bit is set. The banner view is
 * exposed to callers but receives no bound data.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.ui.R;

public class HeaderViewHomeHotBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The banner is located by id at slot 4 and keeps its tag, unlike the tagged image views.
        sViewsWithIds.put(R.id.convenientBanner, 4);
    }
    // views
    public final com.bigkoo.convenientbanner.ConvenientBanner convenientBanner;
    public final android.widget.ImageView ivHomeFreeDraw;
    public final android.widget.ImageView ivHomeMakeupPrimary;
    public final android.widget.ImageView ivHomeRandomWatch;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.velnovo.beauty.ui.home.adapter.HomeFragRvListAdapter mHeaderVM;
    // listeners
    private OnClickListenerImpl mClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public HeaderViewHomeHotBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observer slots: nothing in this layout is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.convenientBanner = (com.bigkoo.convenientbanner.ConvenientBanner) bindings[4];
        this.ivHomeFreeDraw = (android.widget.ImageView) bindings[2];
        this.ivHomeFreeDraw.setTag(null);
        this.ivHomeMakeupPrimary = (android.widget.ImageView) bindings[1];
        this.ivHomeMakeupPrimary.setTag(null);
        this.ivHomeRandomWatch = (android.widget.ImageView) bindings[3];
        this.ivHomeRandomWatch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the listeners are assigned or cleared even before
        // setHeaderVM is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests 0x3, so this bit and the setter's 0x1 trigger the same
                // full rebind.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            // The single variable id this layout accepts; any other id returns false.
            case 27 :
                setHeaderVM((com.velnovo.beauty.ui.home.adapter.HomeFragRvListAdapter) variable);
                return true;
        }
        return false;
    }

    public void setHeaderVM(com.velnovo.beauty.ui.home.adapter.HomeFragRvListAdapter HeaderVM) {
        // The adapter is not registered for change notification, so only calling this setter again
        // rebinds.
        this.mHeaderVM = HeaderVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public com.velnovo.beauty.ui.home.adapter.HomeFragRvListAdapter getHeaderVM() {
        return mHeaderVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter call made during binding
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velnovo.beauty.ui.home.adapter.HomeFragRvListAdapter headerVM = mHeaderVM;
        android.view.View.OnClickListener mHeaderVMOnHeaderItemClickAndroidViewView = null;

        // With a null adapter the listener stays null, and the views below have their click
        // listeners removed.
        if ((dirtyFlags & 0x3L) != 0 && headerVM != null) {
                // read HeaderVM::onHeaderItemClick
                if (mClickListener == null) {
                    mClickListener = new OnClickListenerImpl();
                }
                // One listener instance is reused across passes and re-pointed at the current
                // adapter.
                mHeaderVMOnHeaderItemClickAndroidViewView = mClickListener.setValue(headerVM);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivHomeFreeDraw.setOnClickListener(mHeaderVMOnHeaderItemClickAndroidViewView);
            this.ivHomeMakeupPrimary.setOnClickListener(mHeaderVMOnHeaderItemClickAndroidViewView);
            this.ivHomeRandomWatch.setOnClickListener(mHeaderVMOnHeaderItemClickAndroidViewView);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The adapter that clicks are forwarded to; it is dereferenced without a null check in
         * onClick.
         */
        private com.velnovo.beauty.ui.home.adapter.HomeFragRvListAdapter value;
        public OnClickListenerImpl setValue(com.velnovo.beauty.ui.home.adapter.HomeFragRvListAdapter value) {
            this.value = value;
            // Returning null for a null adapter means no listener is attached that could fail on
            // click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through, so the adapter can tell the three shortcuts
            // apart.
            this.value.onHeaderItemClick(arg0); 
        }
    }
    public static HeaderViewHomeHotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderViewHomeHotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HeaderViewHomeHotBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.header_view_home_hot, root, attachToRoot, bindingComponent);
    }
    public static HeaderViewHomeHotBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderViewHomeHotBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.header_view_home_hot, null, false), bindingComponent);
    }
    public static HeaderViewHomeHotBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderViewHomeHotBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view makes the call throw.
        if (!"layout/header_view_home_hot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderViewHomeHotBinding(bindingComponent, view);
    }
}
