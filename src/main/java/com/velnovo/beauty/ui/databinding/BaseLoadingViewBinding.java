/*
 * Shows or hides the llAppLoadingContainer root of the base_loading_view layout according to a
 * LoadingViewModel's showLoading flag. setLoading stores the model and observes it as local field
 * 1. Each executeBindings reads model.showLoading and observes it as local field 0. It sets
 * VISIBLE when the flag holds true and GONE otherwise, including when the model or the flag is
 * null. Changes to either observed object arrive through onFieldChange, set a dirty bit and lead
 * to a new pass: 0x1 for showLoading, 0x2 for the model and 0x4 for invalidateAll.
 */
package com.velnovo.beauty.ui.databinding;

import android.view.View;

import com.velnovo.beauty.ui.R;

public class BaseLoadingViewBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_app_loading_anim, 1);
        sViewsWithIds.put(R.id.container_footer, 2);
        sViewsWithIds.put(R.id.loading_progress_bar, 3);
        sViewsWithIds.put(R.id.footer_textView, 4);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final android.widget.LinearLayout containerFooter;
    public final android.widget.TextView footerTextView;
    public final android.widget.ImageView ivAppLoadingAnim;
    public final android.widget.LinearLayout llAppLoadingContainer;
    public final android.widget.ProgressBar loadingProgressBar;
    // variables
    private com.velnovo.beauty.viewModel.base.LoadingViewModel mLoading;

    public BaseLoadingViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the showLoading ObservableBoolean and 1 for the view model
        // itself.
        super(bindingComponent, root, 2);
        // Five slots: the root container at 0 and the id-mapped views at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.containerFooter = (android.widget.LinearLayout) bindings[2];
        this.footerTextView = (android.widget.TextView) bindings[4];
        this.ivAppLoadingAnim = (android.widget.ImageView) bindings[1];
        this.llAppLoadingContainer = (android.widget.LinearLayout) bindings[0];
        this.llAppLoadingContainer.setTag(null);
        this.loadingProgressBar = (android.widget.ProgressBar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit; executeBindings treats 0x1, 0x2 and 0x4 alike, so
                // this one bit is enough to redo the whole pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 35 is the loading variable; the value is cast without a check, so an object of
            // another type under that id throws ClassCastException.
            case 35 :
                setLoading((com.velnovo.beauty.viewModel.base.LoadingViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setLoading(com.velnovo.beauty.viewModel.base.LoadingViewModel Loading) {
        // Registers the new model in slot 1 before storing it, so a later change reported by the
        // model calls onChangeLoading.
        updateRegistration(1, Loading);
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that the loading variable changed, then schedules a
        // rebind that picks up the new model's showLoading.
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public com.velnovo.beauty.viewModel.base.LoadingViewModel getLoading() {
        return mLoading;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for showLoading, 1 for the
        // model.
        switch (localFieldId) {
            case 0 :
                return onChangeShowLoadingL((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLoading((com.velnovo.beauty.viewModel.base.LoadingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowLoadingL(android.databinding.ObservableBoolean LoadingShowLoading, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the binding dirty; any other property id is ignored and returns
            // false, which asks for no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoading(com.velnovo.beauty.viewModel.base.LoadingViewModel Loading, int fieldId) {
        switch (fieldId) {
            // Sets the same bit as setLoading, so the pass reads the model's showLoading afresh.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loadingShowLoadingGet = false;
        // Reads the field once into a local, so the whole pass uses a single model reference.
        com.velnovo.beauty.viewModel.base.LoadingViewModel loading = mLoading;
        int androidxDatabindingViewDataBindingSafeUnboxLoadingShowLoadingGetViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean loadingShowLoading = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (loading != null) {
                        // read loading.showLoading
                        loadingShowLoading = loading.showLoading;
                }
                // Re-registers slot 0 on every pass, so after a model swap the observer follows
                // the new model's showLoading rather than the old one.
                updateRegistration(0, loadingShowLoading);


                // A null model or a null showLoading leaves the flag false; for example,
                // setLoading(null) hides the container with GONE.
                if (loadingShowLoading != null) {
                        // read loading.showLoading.get()
                        loadingShowLoadingGet = loadingShowLoading.get();
                }
        if((dirtyFlags & 0x7L) != 0) {
            if(loadingShowLoadingGet) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


                // read loading.showLoading.get() ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxLoadingShowLoadingGetViewVISIBLEViewGONE = ((loadingShowLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Uses the same mask as the read, so the visibility is written whichever of the three bits
        // started the pass.
        if ((dirtyFlags & 0x7L) != 0) {

            this.llAppLoadingContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxLoadingShowLoadingGetViewVISIBLEViewGONE);
        }
    }
    public static BaseLoadingViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static BaseLoadingViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<BaseLoadingViewBinding>inflate(inflater, R.layout.base_loading_view, root, attachToRoot, bindingComponent);
    }
    public static BaseLoadingViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static BaseLoadingViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.base_loading_view, null, false), bindingComponent);
    }
    public static BaseLoadingViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BaseLoadingViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag does not name base_loading_view before any slot is read.
        if (!"layout/base_loading_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseLoadingViewBinding(bindingComponent, view);
    }
}
