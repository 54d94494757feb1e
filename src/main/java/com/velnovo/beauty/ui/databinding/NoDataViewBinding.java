/*
 * Shows or hides the root of the no-data layout according to the noDataView flag of a
 * LoadingViewModel. setLoading stores the model, observes it in slot 1 and marks it dirty.
 * executeBindings then reads model.noDataView, observes that ObservableBoolean in slot 0 and sets
 * the root's visibility from its value. onFieldChange routes later changes in slots 0 and 1 to
 * handlers that set dirty bits 1 and 2, and invalidateAll uses bit 4. All three bits fall under
 * the mask 7 tested in executeBindings.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

public class NoDataViewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private LoadingViewModel mLoading;
    /**
     * Bit 1 means the noDataView boolean changed, bit 2 means the loading model was set or
     * changed, and bit 4 means a full invalidate.
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    public final ImageView noDataImageview;
    public final LinearLayout noDataRoot;
    public final TextView noDataTextview;

    static {
        sViewsWithIds.put(R.id.no_data_root, 1);
        sViewsWithIds.put(R.id.no_data_imageview, 2);
        sViewsWithIds.put(R.id.no_data_textview, 3);
    }

    public NoDataViewBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed slots: 0 for the ObservableBoolean read from the model and 1 for the model
        // itself. These indices must match the updateRegistration calls and the onFieldChange
        // switch.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        // Four slots: 0 is the root, and 1 to 3 come from the id table in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noDataImageview = (ImageView) bindings[2];
        this.noDataRoot = (LinearLayout) bindings[1];
        this.noDataTextview = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // 35 is the same id that setLoading announces through notifyPropertyChanged. A value
            // that is not a LoadingViewModel throws ClassCastException at this cast.
            case 35:
                setLoading((LoadingViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setLoading(@Nullable LoadingViewModel Loading) {
        // Observes the new model in slot 1, which moves the listener off any previous model;
        // passing null leaves the slot empty.
        updateRegistration(1, Loading);
        this.mLoading = Loading;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(35);
        // This only schedules a rebind; the view changes when executeBindings runs.
        super.requestRebind();
    }

    public LoadingViewModel getLoading() {
        return this.mLoading;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNoDataViewLo((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeLoading((LoadingViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a change reported with field id 0 sets bit 1; any other field id leaves the flags alone
     * and returns false, so no rebind follows.
     */
    private boolean onChangeNoDataViewLo(ObservableBoolean NoDataViewLoading, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeLoading(LoadingViewModel Loading, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        int NoDataViewV = 0;
        boolean NoDataViewLoadingGet = false;
        ObservableBoolean NoDataViewLoading = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LoadingViewModel Loading = this.mLoading;
        // If any of bits 1, 2 or 4 is set, the model or its flag may have changed, so the whole
        // chain is read again.
        if ((7 & dirtyFlags) != 0) {
            if (Loading != null) {
                NoDataViewLoading = Loading.noDataView;
            }
            // Pointing slot 0 at the current model's boolean on every pass moves the listener when
            // the model is swapped. A null model or null field drops the listener.
            updateRegistration(0, NoDataViewLoading);
            if (NoDataViewLoading != null) {
                NoDataViewLoadingGet = NoDataViewLoading.get();
            }
            if ((7 & dirtyFlags) != 0) {
                if (NoDataViewLoadingGet) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE. Example: setLoading with noDataView true
            // sets bit 2, 2 & 7 is nonzero, get returns true, and the root becomes visible. With a
            // null model or field the value stays false and the root is gone.
            if (NoDataViewLoadingGet) {
                NoDataViewV = 0;
            } else {
                NoDataViewV = 8;
            }
        }
        if ((7 & dirtyFlags) != 0) {
            this.mboundView0.setVisibility(NoDataViewV);
        }
    }

    @NonNull
    public static NoDataViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoDataViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NoDataViewBinding>inflate(inflater, R.layout.no_data_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NoDataViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoDataViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent means the layout's root tag is checked by bind before any
        // binding exists.
        return bind(inflater.inflate(R.layout.no_data_view, null, false), bindingComponent);
    }

    @NonNull
    public static NoDataViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoDataViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that is not the root of no_data_view, or that has no tag, throws instead of being
        // bound.
        if ("layout/no_data_view_0".equals(view.getTag())) {
            return new NoDataViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
