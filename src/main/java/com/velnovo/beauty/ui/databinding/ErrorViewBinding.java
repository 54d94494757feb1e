/*
 * Drives the error_view layout from a LoadingViewModel. The RelativeLayout root is VISIBLE while
 * the model's errorRetry flag holds true and GONE otherwise, and clicks on the inner LinearLayout
 * call the model's onRetry. setLoading observes the model as local field 1, and each
 * executeBindings reads errorRetry and observes it as local field 0. A later change on either
 * object therefore reaches onFieldChange, sets a dirty bit and triggers a new pass. The bits are
 * 0x1 for errorRetry, 0x2 for the model and 0x4 for invalidateAll; the click listener is rebuilt
 * only for 0x2 or 0x4, while visibility follows any of the three.
 */
package com.velnovo.beauty.ui.databinding;

import android.view.View;

import com.velnovo.beauty.ui.R;

public class ErrorViewBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.no_data_root, 2);
        sViewsWithIds.put(R.id.no_data_imageview, 3);
        sViewsWithIds.put(R.id.no_data_textview, 4);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    public final android.widget.ImageView noDataImageview;
    public final android.widget.LinearLayout noDataRoot;
    public final android.widget.TextView noDataTextview;
    // variables
    private com.velnovo.beauty.viewModel.base.LoadingViewModel mLoading;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;

    public ErrorViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for errorRetry and 1 for the view model.
        super(bindingComponent, root, 2);
        // Five slots: the two bound containers at 0 and 1 and the id-mapped views at 2 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.noDataImageview = (android.widget.ImageView) bindings[3];
        this.noDataRoot = (android.widget.LinearLayout) bindings[2];
        this.noDataTextview = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Id 35 is the loading variable and goes through setLoading; any other id is refused.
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
        // Observing the model in slot 1 makes a change to it call onChangeLoading, which sets bit
        // 0x2 just as this setter does.
        updateRegistration(1, Loading);
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public com.velnovo.beauty.viewModel.base.LoadingViewModel getLoading() {
        return mLoading;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for errorRetry, 1 for the
        // model.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorRetryLo((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLoading((com.velnovo.beauty.viewModel.base.LoadingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorRetryLo(android.databinding.ObservableBoolean LoadingErrorRetryLoading, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1; any other property id returns false and asks for no
            // rebind.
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
        OnClickListenerImpl androidViewViewOnCl = null;
        android.databinding.ObservableBoolean loadingErrorRetryLoading = null;
        boolean loadingErrorRetryLoadingGet = false;
        com.velnovo.beauty.viewModel.base.LoadingViewModel loading = mLoading;
        int androidxDatabindingViewDataBindingSafeUnboxLoadingErrorRetryLoadingGetViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                // 0x6 means the model was replaced or everything was invalidated; an errorRetry
                // change alone (0x1) keeps the listener already attached.
                if ((dirtyFlags & 0x6L) != 0) {
                        // With a null model, setValue is not reached and the local listener stays
                        // null.
                        if (loading != null) {
                                // read (loading::onRetry)::setValue
                                androidViewViewOnCl = ((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(loading);
                        }
                }
                if (loading != null) {
                        // read loading.errorRetry
                        loadingErrorRetryLoading = loading.errorRetry;
                }
                // Re-registered on every pass, so after a model swap the observer follows the new
                // model's errorRetry.
                updateRegistration(0, loadingErrorRetryLoading);


                // A null model or a null errorRetry leaves the flag false, so the root is hidden;
                // for example, setLoading(null) gives GONE.
                if (loadingErrorRetryLoading != null) {
                        // read loading.errorRetry.get()
                        loadingErrorRetryLoadingGet = loadingErrorRetryLoading.get();
                }
        if((dirtyFlags & 0x7L) != 0) {
            if(loadingErrorRetryLoadingGet) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


                // read loading.errorRetry.get() ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxLoadingErrorRetryLoadingGetViewVISIBLEViewGONE = ((loadingErrorRetryLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setVisibility(androidxDatabindingViewDataBindingSafeUnboxLoadingErrorRetryLoadingGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes null when no model is set, which removes any earlier click handler from
            // mboundView1.
            this.mboundView1.setOnClickListener(androidViewViewOnCl);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.velnovo.beauty.viewModel.base.LoadingViewModel value;
        /**
         * Stores the model and returns this only for a non-null value; a null value yields null,
         * so no listener is attached. This keeps value non-null whenever onClick can run.
         */
        public OnClickListenerImpl setValue(com.velnovo.beauty.viewModel.base.LoadingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's onRetry.
            this.value.onRetry(arg0); 
        }
    }
    public static ErrorViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static ErrorViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ErrorViewBinding>inflate(inflater, R.layout.error_view, root, attachToRoot, bindingComponent);
    }
    public static ErrorViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static ErrorViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.error_view, null, false), bindingComponent);
    }
    public static ErrorViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ErrorViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not name error_view before any slot is read.
        if (!"layout/error_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ErrorViewBinding(bindingComponent, view);
    }
}
