/*
 * Binds a block that shows up to four users from a list, each in an included item layout, and
 * wires two click handlers to a HomeFragRvListAdapter. setHomeAdapter and setMasterList store
 * their value and set a dirty bit. executeBindings, run later, reads and clears the bits under the
 * lock. It then picks list entries 0 to 3, registers each user as an observed field, hands each to
 * its item binding, and flushes those child bindings. A change inside a registered User comes back
 * through onFieldChange, which marks only that user's slot, so just one item is refetched and
 * reset.
 */
package com.velnovo.beauty.ui.databinding;

import android.view.View;

import com.velnovo.beauty.ui.R;

public class HomeRecommendMasterBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four includes of the same item layout sit under the root at tag index 0 and fill binding
        // slots 3 to 6 of the 8-slot table.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"item_home_recommend_master", "item_home_recommend_master", "item_home_recommend_master", "item_home_recommend_master"},
            new int[] {3, 4, 5, 6},
            new int[] {com.velnovo.beauty.ui.R.layout.item_home_recommend_master,
                com.velnovo.beauty.ui.R.layout.item_home_recommend_master,
                com.velnovo.beauty.ui.R.layout.item_home_recommend_master,
                com.velnovo.beauty.ui.R.layout.item_home_recommend_master});
        sViewsWithIds = new android.util.SparseIntArray();
        // The header image is found by id only and takes the last slot, 7.
        sViewsWithIds.put(R.id.iv_find_iv_header, 7);
    }
    // views
    public final android.widget.ImageView ivFindIvHeader;
    private final android.widget.LinearLayout mboundView0;
    /**
     * The item bindings follow list order: mboundView01 shows entry 0, mboundView02 entry 1,
     * mboundView03 entry 2 and mboundView04 entry 3.
     */
    private final com.velnovo.beauty.ui.databinding.ItemHomeRecommendMasterBinding mboundView01;
    private final com.velnovo.beauty.ui.databinding.ItemHomeRecommendMasterBinding mboundView02;
    private final com.velnovo.beauty.ui.databinding.ItemHomeRecommendMasterBinding mboundView03;
    private final com.velnovo.beauty.ui.databinding.ItemHomeRecommendMasterBinding mboundView04;
    private final android.widget.RelativeLayout mboundView1;
    public final android.widget.TextView tvMoreSmallQ;
    // variables
    private OnClickListenerImpl1 mAndroidViewViewOnCl1;
    private OnClickListenerImpl mAndroidViewViewOnCl;
    private com.velnovo.beauty.ui.home.adapter.HomeFragRvListAdapter mHomeAdapter;
    private java.util.List<com.velnovo.beauty.bean.base.User> mMasterList;
    // dirty flags
    private long mDirtyFlags = -1L;

    public HomeRecommendMasterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the number of observed field slots, one per displayed user, matching ids 0 to 3 in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivFindIvHeader = (android.widget.ImageView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.velnovo.beauty.ui.databinding.ItemHomeRecommendMasterBinding) bindings[3];
        this.mboundView02 = (com.velnovo.beauty.ui.databinding.ItemHomeRecommendMasterBinding) bindings[4];
        this.mboundView03 = (com.velnovo.beauty.ui.databinding.ItemHomeRecommendMasterBinding) bindings[5];
        this.mboundView04 = (com.velnovo.beauty.ui.databinding.ItemHomeRecommendMasterBinding) bindings[6];
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvMoreSmallQ = (android.widget.TextView) bindings[2];
        this.tvMoreSmallQ.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The children are invalidated as well, because this binding's own bits do not redo the
        // item views; they are redrawn through their own executePendingBindings.
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        mboundView04.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending here, checked only after this binding's own
        // bits are clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        if (mboundView04.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 29 selects the adapter and id 41 the list; any other id returns false.
            case 29 :
                setHomeAdapter((com.velnovo.beauty.ui.home.adapter.HomeFragRvListAdapter) variable);
                break;
            case 41 :
                setMasterList((java.util.List<com.velnovo.beauty.bean.base.User>) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setHomeAdapter(com.velnovo.beauty.ui.home.adapter.HomeFragRvListAdapter HomeAdapter) {
        this.mHomeAdapter = HomeAdapter;
        synchronized(this) {
            // OR keeps other pending bits; for example, 0x40 | 0x10 = 0x50 before the first bind
            // runs.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public com.velnovo.beauty.ui.home.adapter.HomeFragRvListAdapter getHomeAdapter() {
        return mHomeAdapter;
    }
    public void setMasterList(java.util.List<com.velnovo.beauty.bean.base.User> MasterList) {
        this.mMasterList = MasterList;
        synchronized(this) {
            // The list bit 0x20 is part of every per-item mask (0x61, 0x62, 0x64, 0x68), so a new
            // list makes all four users be fetched again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public java.util.List<com.velnovo.beauty.bean.base.User> getMasterList() {
        return mMasterList;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is the user at list entry 1, 1
        // is entry 2, 2 is entry 3 and 3 is entry 0.
        switch (localFieldId) {
            case 0 :
                return onChangeMasterListIn((com.velnovo.beauty.bean.base.User) object, fieldId);
            case 1 :
                return onChangeMasterListIn1((com.velnovo.beauty.bean.base.User) object, fieldId);
            case 2 :
                return onChangeMasterListIn2((com.velnovo.beauty.bean.base.User) object, fieldId);
            case 3 :
                return onChangeMasterListIn3((com.velnovo.beauty.bean.base.User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMasterListIn(com.velnovo.beauty.bean.base.User MasterListIn, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the slot dirty; any other property id returns false and
            // triggers no rebind.
            case 0: {
                synchronized(this) {
                        // 0x1 falls only inside mask 0x61, so only entry 1's user is re-read and
                        // only mboundView02 is reset.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMasterListIn1(com.velnovo.beauty.bean.base.User MasterListIn, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x2 falls only inside mask 0x62, so only entry 2 and mboundView03 are
                        // redone.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMasterListIn2(com.velnovo.beauty.bean.base.User MasterListIn, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x4 falls only inside mask 0x64, so only entry 3 and mboundView04 are
                        // redone.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMasterListIn3(com.velnovo.beauty.bean.base.User MasterListIn, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x8 falls only inside mask 0x68, so only entry 0 and mboundView01 are
                        // redone.
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen in one locked step, so bits set by a setter during
            // this pass schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener homeAdapterToAllMaster = null;
        android.view.View.OnClickListener homeAdapterDoNothing = null;
        com.velnovo.beauty.ui.home.adapter.HomeFragRvListAdapter homeAdapter = mHomeAdapter;
        com.velnovo.beauty.bean.base.User MasterListIn2 = null;
        com.velnovo.beauty.bean.base.User MasterListIn0 = null;
        java.util.List<com.velnovo.beauty.bean.base.User> MasterList = mMasterList;
        com.velnovo.beauty.bean.base.User MasterListIn1 = null;
        com.velnovo.beauty.bean.base.User MasterListIn3 = null;
        // 0x50 is the adapter bit or the full-rebind bit; a change to the list or to a user leaves
        // the listeners alone.
        if ((dirtyFlags & 0x50L) != 0) {

            // With a null adapter both listeners stay null, and the click handlers set below are
            // cleared.
            if (homeAdapter != null) {
                    // read homeAdapter::toAllMaster
                if (mAndroidViewViewOnCl == null) {
                    mAndroidViewViewOnCl = new OnClickListenerImpl();
                }
                    homeAdapterToAllMaster = mAndroidViewViewOnCl.setValue(homeAdapter);
                    // read homeAdapter::doNothing
                if (mAndroidViewViewOnCl1 == null) {
                    mAndroidViewViewOnCl1 = new OnClickListenerImpl1();
                }
                    homeAdapterDoNothing = mAndroidViewViewOnCl1.setValue(homeAdapter);
            }
        }
        // 0x6f covers every bit except the adapter's, so a change to the adapter alone skips
        // reading the list.
        if ((dirtyFlags & 0x6fL) != 0) {


            // Each slot re-reads its user when its own bit, the list bit or the full bit is set.
            // For example, a change inside entry 1's user leaves flags 0x1; 0x1 & 0x61 is
            // non-zero, while 0x1 & 0x62 is zero.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read MasterList.get(1)
                if (MasterList != null) {
                    // getFromList is used instead of List.get; the data binding library returns
                    // null for an index past the end, so a two-user list leaves entries 2 and 3
                    // null.
                    MasterListIn1 = getFromList(MasterList, 1);
                }
                // This also runs with a null user, which replaces the previously observed user so
                // that its later changes stop marking this slot.
                updateRegistration(0, MasterListIn1);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    // read MasterList.get(2)
                if (MasterList != null) {
                    MasterListIn2 = getFromList(MasterList, 2);
                }
                updateRegistration(1, MasterListIn2);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    // read MasterList.get(3)
                if (MasterList != null) {
                    MasterListIn3 = getFromList(MasterList, 3);
                }
                updateRegistration(2, MasterListIn3);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    // read MasterList.get(0)
                if (MasterList != null) {
                    MasterListIn0 = getFromList(MasterList, 0);
                }
                updateRegistration(3, MasterListIn0);
            }
        }
        // The masks match the reads above, so an item binding is given a new user only when that
        // user was re-read in this pass.
        if ((dirtyFlags & 0x68L) != 0) {

                this.mboundView01.setUser(MasterListIn0);
        }
        if ((dirtyFlags & 0x61L) != 0) {

                this.mboundView02.setUser(MasterListIn1);
        }
        if ((dirtyFlags & 0x62L) != 0) {

                this.mboundView03.setUser(MasterListIn2);
        }
        if ((dirtyFlags & 0x64L) != 0) {

                this.mboundView04.setUser(MasterListIn3);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The container gets doNothing, while tvMoreSmallQ gets toAllMaster; both are null
            // when no adapter is set.
            this.mboundView1.setOnClickListener(homeAdapterDoNothing);
            this.tvMoreSmallQ.setOnClickListener(homeAdapterToAllMaster);
        }
        // The children are flushed on every pass, even when no user changed, so their own pending
        // changes apply together with the parent's.
        mboundView01.executePendingBindings();
        mboundView02.executePendingBindings();
        mboundView03.executePendingBindings();
        mboundView04.executePendingBindings();
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.velnovo.beauty.ui.home.adapter.HomeFragRvListAdapter value;
        public OnClickListenerImpl setValue(com.velnovo.beauty.ui.home.adapter.HomeFragRvListAdapter value) {
            this.value = value;
            // Returning null for a null adapter lets the result clear the view's click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toAllMaster(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.velnovo.beauty.ui.home.adapter.HomeFragRvListAdapter value;
        public OnClickListenerImpl1 setValue(com.velnovo.beauty.ui.home.adapter.HomeFragRvListAdapter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doNothing(arg0); 
        }
    }
    public static HomeRecommendMasterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeRecommendMasterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<HomeRecommendMasterBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.home_recommend_master, root, attachToRoot, bindingComponent);
    }
    public static HomeRecommendMasterBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeRecommendMasterBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through the tag check in bind.
        return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.home_recommend_master, null, false), bindingComponent);
    }
    public static HomeRecommendMasterBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeRecommendMasterBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; a view from any other layout, or one with no tag,
        // throws instead of being bound.
        if (!"layout/home_recommend_master_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeRecommendMasterBinding(bindingComponent, view);
    }
}
