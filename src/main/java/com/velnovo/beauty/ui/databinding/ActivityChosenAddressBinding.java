/*
 * Binds the activity_chosen_address layout to a Trial object and a ChosenAddressViewModel. The
 * setters store the object, register it for change callbacks and raise a dirty bit, and
 * executeBindings later pushes values into the views. Bit 0x1 marks the trial, 0x2 the view model
 * and 0x4 a full invalidation. executeBindings tests masks 0x5 and 0x6, so each group of views
 * updates on its own change or on invalidateAll. The trial drives the points label and which of
 * two areas is visible, while the view model supplies the list adapter and the click handler for
 * both buttons.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.velnovo.beauty.ui.R;

public class ActivityChosenAddressBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have no binding expression but still need fields are found by id into slots 6 and
     * 7 of the array that mapBindings fills; the views in slots 0 to 5 are found through their
     * binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.PtrClassicFrameLayout, 6);
        sViewsWithIds.put(R.id.tv_how_to_get_points, 7);
    }
    // views
    public final com.velnovo.beauty.ui.view.LoadMoreRecyclerView LoadMoreRecyclerView;
    public final in.srain.cube.views.ptr.PtrClassicFrameLayout PtrClassicFrameLayout;
    public final android.widget.Button btnConfirm;
    public final android.widget.Button btnConfirmSubmit;
    // variables
    private com.velnovo.beauty.bean.base.Trial mTrial;
    private com.velnovo.beauty.viewModel.user.ChosenAddressViewModel mChosenAddressVM;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.TextView mboundView3;
    public final android.widget.TextView tvHowToGetPoints;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;

    public ActivityChosenAddressBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable local fields: the trial is field 0 and the view model
        // field 1, matching the ids given to updateRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 2);
        // Each tagged view has its tag cleared with setTag(null) once mapped, while the two
        // id-only views in slots 6 and 7 keep theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.LoadMoreRecyclerView = (com.velnovo.beauty.ui.view.LoadMoreRecyclerView) bindings[1];
        this.LoadMoreRecyclerView.setTag(null);
        this.PtrClassicFrameLayout = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[6];
        this.btnConfirm = (android.widget.Button) bindings[5];
        this.btnConfirm.setTag(null);
        this.btnConfirmSubmit = (android.widget.Button) bindings[4];
        this.btnConfirmSubmit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvHowToGetPoints = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // A full invalidation at the end of construction makes the first executeBindings pass fill
        // every view even before any variable is set, so with no trial that pass already shows the
        // no-trial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks (0x4 & 0x5 = 0x4, 0x4 & 0x6 = 0x4), so both update blocks
                // in executeBindings run. Assigning instead of OR-ing drops other pending bits,
                // which this one already covers.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value that mDirtyFlags starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // 71 and 17 are the data-binding ids of the trial and view-model variables. Any other id
        // returns false so the caller learns that this layout does not declare it, and the value
        // is ignored.
        boolean variableSet = true;
        switch (variableId) {
            case 71 :
                setTrial((com.velnovo.beauty.bean.base.Trial) variable);
                break;
            case 17 :
                setChosenAddressVM((com.velnovo.beauty.viewModel.user.ChosenAddressViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTrial(com.velnovo.beauty.bean.base.Trial Trial) {
        // Registers the new trial as observed object 0, replacing the earlier registration, so its
        // change callbacks reach onFieldChange.
        updateRegistration(0, Trial);
        this.mTrial = Trial;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        // This only schedules a pass: the views change when executeBindings runs, not inside the
        // setter.
        super.requestRebind();
    }
    public com.velnovo.beauty.bean.base.Trial getTrial() {
        return mTrial;
    }
    public void setChosenAddressVM(com.velnovo.beauty.viewModel.user.ChosenAddressViewModel ChosenAddressVM) {
        updateRegistration(1, ChosenAddressVM);
        this.mChosenAddressVM = ChosenAddressVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public com.velnovo.beauty.viewModel.user.ChosenAddressViewModel getChosenAddressVM() {
        return mChosenAddressVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Dispatches on the local field id given to updateRegistration, where 0 is the
                // trial and 1 the view model. Any other id reports no change.
                return onChangeTrial((com.velnovo.beauty.bean.base.Trial) object, fieldId);
            case 1 :
                return onChangeChosenAddres((com.velnovo.beauty.viewModel.user.ChosenAddressViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTrial(com.velnovo.beauty.bean.base.Trial Trial, int fieldId) {
        // Only field id 0, a change of the whole object, marks the trial dirty. A single-property
        // change returns false and triggers no rebind, since no trial property has its own bit.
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
    private boolean onChangeChosenAddres(com.velnovo.beauty.viewModel.user.ChosenAddressViewModel ChosenAddressVM, int fieldId) {
        // Same rule as onChangeTrial: only a whole-object change sets the view-model bit 0x2.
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
        // Snapshot and clear happen under the lock, so a setter running during this pass raises
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velnovo.beauty.bean.base.Trial trial = mTrial;
        int mboundView2VISIBLEInvisibleInt2 = 0;
        java.lang.String mboundView3IntegertrialisnullandroidStringTrialApplyStartpointsDraweemboundView3Integertrialisnullandroi = null;
        int trialIntegerpints = 0;
        boolean trialIsNull = false;
        com.velnovo.beauty.viewModel.user.ChosenAddressViewModel chosenAddressVM = mChosenAddressVM;
        java.lang.String trialApplyStartpointsDraweemboundView3Integertrialisnullandroi = null;
        int btnConfirmTrialIntegerisnullInvisibleVISIBLE = 0;
        com.velnovo.beauty.ui.address.adapter.ChosenAddressAdapter chosenAddressVMAdapter = null;
        android.view.View.OnClickListener chosenAddressVMApplyClickAndroidViewViewOnCl = null;

        // With a null trial, points stay 0, so the label still reads start text + 0 + end text. A
        // trial with 120 points gives the trial_apply_start string, then 120, then the
        // trial_apply_end string, with mboundView2 VISIBLE and btnConfirm GONE. A null trial gives
        // the reverse visibility.
        if ((dirtyFlags & 0x5L) != 0) {
                if (trial != null) {
                    // read trial.points
                    trialIntegerpints = trial.getPoints();
                }


                // read trial == null
                trialIsNull = (trial) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(trialIsNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read (@string/trial_apply_start) + (trial.points)
                trialApplyStartpointsDraweemboundView3Integertrialisnullandroi = getRoot().getResources().getString(R.string.trial_apply_start) + trialIntegerpints;
            // read trial == null ? View.GONE : View.VISIBLE
            mboundView2VISIBLEInvisibleInt2 = ((trialIsNull) ? (View.GONE) : (View.VISIBLE));
            // read trial == null ? View.VISIBLE : View.GONE
            btnConfirmTrialIntegerisnullInvisibleVISIBLE = ((trialIsNull) ? (View.VISIBLE) : (View.GONE));
            // read ((@string/trial_apply_start) + (trial.points)) + (@string/trial_apply_end)
            mboundView3IntegertrialisnullandroidStringTrialApplyStartpointsDraweemboundView3Integertrialisnullandroi = trialApplyStartpointsDraweemboundView3Integertrialisnullandroi + getRoot().getResources().getString(R.string.trial_apply_end);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model, both the adapter and the listener stay null, and the
                // block below then removes the list adapter and both buttons' click listeners. The
                // adapter is read from the field at bind time. A single OnClickListenerImpl is
                // created lazily and reused across passes, retargeted by setValue.
                if (chosenAddressVM != null) {
                    // read chosenAddressVM.adapter
                    chosenAddressVMAdapter = chosenAddressVM.adapter;
                    // read chosenAddressVM::applyClick
                    chosenAddressVMApplyClickAndroidViewViewOnCl = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(chosenAddressVM));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.LoadMoreRecyclerView.setAdapter(chosenAddressVMAdapter);
            // Both buttons share one listener, so either calls the view model's applyClick.
            this.btnConfirm.setOnClickListener(chosenAddressVMApplyClickAndroidViewViewOnCl);
            this.btnConfirmSubmit.setOnClickListener(chosenAddressVMApplyClickAndroidViewViewOnCl);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // btnConfirm takes its visibility from the trial but its listener from the view-model
            // block, so the two are updated independently.
            this.btnConfirm.setVisibility(btnConfirmTrialIntegerisnullInvisibleVISIBLE);
            this.mboundView2.setVisibility(mboundView2VISIBLEInvisibleInt2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3IntegertrialisnullandroidStringTrialApplyStartpointsDraweemboundView3Integertrialisnullandroi);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.velnovo.beauty.viewModel.user.ChosenAddressViewModel value;
        /**
         * Retargets the shared listener and returns it, or returns null for a null view model so
         * that no listener is installed. The stored value is replaced in both cases.
         */
        public OnClickListenerImpl setValue(com.velnovo.beauty.viewModel.user.ChosenAddressViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view to applyClick on the view model last given to setValue.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.applyClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
	/**
	 * Overloads without a component fall back to DataBindingUtil's default component.
	 */
	public static ActivityChosenAddressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static ActivityChosenAddressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
		return (ActivityChosenAddressBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.activity_chosen_address, root, attachToRoot, bindingComponent);
	}
	public static ActivityChosenAddressBinding inflate(android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static ActivityChosenAddressBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
		// Inflates with no parent and unattached, then binds the root through the tag check in
		// bind.
		return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.activity_chosen_address, null, false), bindingComponent);
	}
	public static ActivityChosenAddressBinding bind(android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static ActivityChosenAddressBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
		// The root must carry the activity_chosen_address layout's root tag. Any other view,
		// including one with a null tag, fails with a RuntimeException that names the tag found.
		if (!"layout/activity_chosen_address_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityChosenAddressBinding(bindingComponent, view);
	}
}
