/*
 * Drives the visibility of the not-logged-in layout's root from the notLoginView flag of a
 * LoadingViewModel. The model arrives through setLoading or setVariable, which observe it in slot
 * 1, set dirty bit 2 and request a rebind. executeBindings follows model.notLoginView, keeps that
 * ObservableBoolean observed in slot 0, and shows the root when the flag is true and hides it
 * otherwise. onFieldChange turns later changes in slot 0 or 1 into bit 1 or 2, invalidateAll sets
 * bit 4, and the flags are changed only under the instance lock.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

public class NotLoginViewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private LoadingViewModel mLoading;
    /**
     * Bit 1 is the notLoginView boolean, bit 2 the loading model and bit 4 a full invalidate;
     * executeBindings tests all three through the mask 7.
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    public final Button noDataImageview;
    public final LinearLayout noDataRoot;
    public final TextView noDataTextview;

    static {
        sViewsWithIds.put(R.id.no_data_root, 1);
        sViewsWithIds.put(R.id.no_data_textview, 2);
        sViewsWithIds.put(R.id.no_data_imageview, 3);
    }

    public NotLoginViewBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 holds the notLoginView boolean and slot 1 the model; onFieldChange dispatches on
        // these same two indices.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        // Here the text view takes slot 2 and the button slot 3, matching the static table rather
        // than the field order.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noDataImageview = (Button) bindings[3];
        this.noDataRoot = (LinearLayout) bindings[1];
        this.noDataTextview = (TextView) bindings[2];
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
            // A variable that is not a LoadingViewModel fails the cast and throws; any id other
            // than 35 is refused with false.
            case 35:
                setLoading((LoadingViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setLoading(@Nullable LoadingViewModel Loading) {
        // Moves observation of slot 1 to the new model, or clears it for null, before the field is
        // replaced.
        updateRegistration(1, Loading);
        this.mLoading = Loading;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Tells listeners on this binding that the variable with id 35 changed; the views
        // themselves wait for the rebind requested next.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public LoadingViewModel getLoading() {
        return this.mLoading;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNotLoginView((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeLoading((LoadingViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 is the only change that sets bit 1; other ids return false and leave the flags
     * untouched.
     */
    private boolean onChangeNotLoginView(ObservableBoolean NotLoginViewLoading, int fieldId) {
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

    /**
     * A change on the model with field id 0 sets bit 2, so executeBindings reads notLoginView
     * again and may move the slot 0 listener.
     */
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
        int NotLoginViewVisibility = 0;
        boolean NotLoginViewLoadingGet = false;
        ObservableBoolean NotLoginViewLoading = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Takes a snapshot and clears the flags in one locked step, so a change that arrives
            // during the pass sets fresh bits and causes another rebind.
            this.mDirtyFlags = 0;
        }
        LoadingViewModel Loading = this.mLoading;
        if ((7 & dirtyFlags) != 0) {
            if (Loading != null) {
                NotLoginViewLoading = Loading.notLoginView;
            }
            // Observes whichever boolean the current model holds, or none when the model or its
            // field is null.
            updateRegistration(0, NotLoginViewLoading);
            if (NotLoginViewLoading != null) {
                NotLoginViewLoadingGet = NotLoginViewLoading.get();
            }
            if ((7 & dirtyFlags) != 0) {
                if (NotLoginViewLoadingGet) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // Example: notLoginView true gives 0 (View.VISIBLE) and the root shows; false, or no
            // model at all, gives 8 (View.GONE) and the root is removed from layout.
            if (NotLoginViewLoadingGet) {
                NotLoginViewVisibility = 0;
            } else {
                NotLoginViewVisibility = 8;
            }
        }
        if ((7 & dirtyFlags) != 0) {
            this.mboundView0.setVisibility(NotLoginViewVisibility);
        }
    }

    @NonNull
    public static NotLoginViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotLoginViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NotLoginViewBinding>inflate(inflater, R.layout.not_login_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NotLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotLoginViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the inflated root keeps its layout tag so the check in bind can succeed.
        return bind(inflater.inflate(R.layout.not_login_view, null, false), bindingComponent);
    }

    @NonNull
    public static NotLoginViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotLoginViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of not_login_view carries this tag; any other view, or a null tag, reaches
        // the exception.
        if ("layout/not_login_view_0".equals(view.getTag())) {
            return new NotLoginViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
