/*
 * Binds the header layout's three image buttons to a BeautyBarListAdapter so that a click on any
 * of them goes to its onHeaderItemClick. The constructor pulls the views out of the inflated tree
 * by binding index and id, then requests a first bind. setMbarVM stores the adapter and sets a
 * dirty bit. executeBindings later reads and clears the bits under the object lock and attaches
 * one shared listener to all three images. The banner and divider are only exposed as fields for
 * callers to use directly.
 */
package com.velnovo.beauty.ui.databinding;

import android.view.View;

import com.velnovo.beauty.ui.R;

public class HeaderViewMbarBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by resource id rather than by binding tag; each value is the view's slot in
     * the array mapBindings returns, after the tagged views at slots 0 to 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.convenientBanner, 4);
        sViewsWithIds.put(R.id.view_item_divider, 5);
    }
    // views
    public final com.bigkoo.convenientbanner.ConvenientBanner convenientBanner;
    public final android.widget.ImageView ivMbarBeautyFaq;
    public final android.widget.ImageView ivMbarBeautyGroup;
    public final android.widget.ImageView ivMbarBeautySunSings;
    private final android.widget.LinearLayout mboundView0;
    public final android.view.View viewItemDivider;
    // variables
    private OnClickListenerImpl mAndroidViewViewOnCl;
    private com.velnovo.beauty.ui.mbar.adapter.BeautyBarListAdapter mMbarVM;
    // dirty flags
    private long mDirtyFlags = -1L;

    public HeaderViewMbarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The trailing 0 is the number of observed fields; nothing is registered for observation,
        // which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.convenientBanner = (com.bigkoo.convenientbanner.ConvenientBanner) bindings[4];
        this.ivMbarBeautyFaq = (android.widget.ImageView) bindings[3];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.ivMbarBeautyFaq.setTag(null);
        this.ivMbarBeautyGroup = (android.widget.ImageView) bindings[1];
        this.ivMbarBeautyGroup.setTag(null);
        this.ivMbarBeautySunSings = (android.widget.ImageView) bindings[2];
        this.ivMbarBeautySunSings.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewItemDivider = (android.view.View) bindings[5];
        setRootTag(root);
        // Forces a first bind, so the click listeners are set, or cleared to null, even if no
        // adapter is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with just the full-rebind bit, which
                // the 0x3 mask in executeBindings still covers.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 43 is accepted; any other id returns false so the caller knows the variable
            // does not belong to this layout.
            case 43 :
                setMbarVM((com.velnovo.beauty.ui.mbar.adapter.BeautyBarListAdapter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setMbarVM(com.velnovo.beauty.ui.mbar.adapter.BeautyBarListAdapter MbarVM) {
        this.mMbarVM = MbarVM;
        synchronized(this) {
            // OR keeps any pending bits; for example, pending 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public com.velnovo.beauty.ui.mbar.adapter.BeautyBarListAdapter getMbarVM() {
        return mMbarVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setter that runs during the
        // bind sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener mbarVMOnHeaderItemClick = null;
        com.velnovo.beauty.ui.mbar.adapter.BeautyBarListAdapter mbarVM = mMbarVM;
        // Non-zero when the adapter changed (0x1) or everything was invalidated (0x2); after the
        // constructor, 0x2 & 0x3 = 0x2, so the listeners are set.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null adapter this branch is skipped, and the still-null listener below
            // detaches the three click handlers.
            if (mbarVM != null) {
                    // read mbarVM.onHeaderItemClick(view)
                if (mAndroidViewViewOnCl == null) {
                    mAndroidViewViewOnCl = new OnClickListenerImpl();
                }
                    mbarVMOnHeaderItemClick = mAndroidViewViewOnCl.setValue(mbarVM);
            }
            // All three images share one listener; the adapter's onHeaderItemClick receives the
            // clicked view as its argument.
            this.ivMbarBeautyFaq.setOnClickListener(mbarVMOnHeaderItemClick);
            this.ivMbarBeautyGroup.setOnClickListener(mbarVMOnHeaderItemClick);
            this.ivMbarBeautySunSings.setOnClickListener(mbarVMOnHeaderItemClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.velnovo.beauty.ui.mbar.adapter.BeautyBarListAdapter value;
        public OnClickListenerImpl setValue(com.velnovo.beauty.ui.mbar.adapter.BeautyBarListAdapter value) {
            this.value = value;
            // Returning null for a null adapter lets the result go straight to setOnClickListener,
            // where it clears the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHeaderItemClick(arg0); 
        }
    }
    public static HeaderViewMbarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HeaderViewMbarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<HeaderViewMbarBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.header_view_mbar, root, attachToRoot, bindingComponent);
    }
    public static HeaderViewMbarBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HeaderViewMbarBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through the tag check in bind.
        return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.header_view_mbar, null, false), bindingComponent);
    }
    public static HeaderViewMbarBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HeaderViewMbarBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; a view from another layout, or one with no tag,
        // throws instead of being bound.
        if (!"layout/header_view_mbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderViewMbarBinding(bindingComponent, view);
    }
}
