/*
 * Binds the layout of BeautyQSunSingsFragment, caching a pull-to-refresh frame as the root and a
 * load-more list found by id. It keeps a dirty-flag mask with one observable slot, typed as a
 * BeautyBarViewModel, whose changes set bit 0x1 and request a rebind. executeBindings only resets
 * the mask and writes nothing to the views.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.ui.R;

public class FragmentBeautyqSunsingsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 1 in the bindings array; the root frame takes index 0.
        sViewsWithIds.put(R.id.LoadMoreRecyclerView, 1);
    }
    // views
    public final com.velnovo.beauty.ui.view.LoadMoreRecyclerView LoadMoreRecyclerView;
    public final in.srain.cube.views.ptr.PtrClassicFrameLayout PtrClassicFrameLayout;

    public FragmentBeautyqSunsingsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 1 reserves observable slot 0, the only case in onFieldChange; mapBindings separately
        // fills 2 view slots.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.LoadMoreRecyclerView = (com.velnovo.beauty.ui.view.LoadMoreRecyclerView) bindings[1];
        this.PtrClassicFrameLayout = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[0];
        // The root was located by its binding tag, which is cleared here.
        this.PtrClassicFrameLayout.setTag(null);
        setRootTag(root);
        // Schedules a first bind, so hasPendingBindings reports true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 view model, 0x4 full rebind; assigning replaces the all-ones initial
                // value.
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 13 and 15 return true and any other id false; the passed value is not kept.
        switch(variableId) {
            case 13 :
            case 15 :
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setBeautyBarViewModel(com.velnovo.beauty.viewModel.mbar.BeautyBarViewModel BeautyBarViewModel) {
        //not used, ignore
    }
    public com.velnovo.beauty.viewModel.mbar.BeautyBarViewModel getBeautyBarViewModel() {
        return null;
    }

    public void setBeautyQSunSingsFrag(com.velnovo.beauty.ui.mbar.BeautyQSunSingsFragment BeautyQSunSingsFrag) {
        //not used, ignore
    }
    public com.velnovo.beauty.ui.mbar.BeautyQSunSingsFragment getBeautyQSunSingsFrag() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any slot other than 0 returns false; an object that is not a BeautyBarViewModel in slot
        // 0 throws ClassCastException.
        switch (localFieldId) {
            case 0 :
                return onChangeBeautyBarVie((com.velnovo.beauty.viewModel.mbar.BeautyBarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBeautyBarVie(com.velnovo.beauty.viewModel.mbar.BeautyBarViewModel BeautyBarViewModel, int fieldId) {
        // Only fieldId 0, a whole-object change, sets the bit and returns true; other field ids
        // leave the mask alone.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock makes hasPendingBindings false until the next
            // change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentBeautyqSunsingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentBeautyqSunsingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil builds this binding and attaches the layout to root only when
        // attachToRoot is true.
        return DataBindingUtil.<FragmentBeautyqSunsingsBinding>inflate(inflater, R.layout.fragment_beautyq_sunsings, root, attachToRoot, bindingComponent);
    }
    public static FragmentBeautyqSunsingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentBeautyqSunsingsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.fragment_beautyq_sunsings, null, false), bindingComponent);
    }
    public static FragmentBeautyqSunsingsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentBeautyqSunsingsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag, or with none, is rejected with a RuntimeException
        // before any binding is created.
        if (!"layout/fragment_beautyq_sunsings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBeautyqSunsingsBinding(bindingComponent, view);
    }
}
