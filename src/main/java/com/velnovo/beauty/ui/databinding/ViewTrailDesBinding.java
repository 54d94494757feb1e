/*
 * Binds the trial-description layout to a Trial and an ApplicationDetailViewModel. The two setters
 * store a value, register it in an observer slot, set a dirty bit and request a rebind. Field
 * changes on either object arrive through onFieldChange and set the same bits. executeBindings
 * then takes and clears the bits under the lock and updates only what they cover. Trial text
 * drives three trimmed TextViews and their visibility, plus the apply button's status. The view
 * model supplies the apply button's click listener through one reused OnClickListenerImpl.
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
import com.velnovo.beauty.viewModel.trial.ApplicationDetailViewModel;

public class ViewTrailDesBinding extends ViewDataBinding {

    /**
     * Both are null, so mapBindings collects the seven views by their binding tags alone, with no
     * included layouts and no id lookup.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.Button btnApply;
    /**
     * Index 0 is the root layout; it is captured only so its tag can be cleared.
     */
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView3 and mboundView4 have no text of their own; their visibility follows the rules
     * text, together with tvTrailRules.
     */
    private final android.view.View mboundView3;
    private final android.widget.LinearLayout mboundView4;
    public final android.widget.TextView tvTrailRules;
    public final android.widget.TextView tvTrialHowToApply;
    public final android.widget.TextView tvTrialSelectedUsers;
    // variables
    private com.velnovo.beauty.bean.base.Trial mTrial;
    /**
     * Supplies the click handler for btnApply; a null value leaves the button with no listener on
     * the next pass.
     */
    private com.velnovo.beauty.viewModel.trial.ApplicationDetailViewModel mApplicationDetail;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;

    public ViewTrailDesBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observer slots: slot 0 holds the trial and slot 1 the view model,
        // matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // The array has seven entries in layout order: 0 root, 1 how-to-apply, 2 selected users, 3
        // and 4 rule containers, 5 rules, 6 apply button.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnApply = (android.widget.Button) bindings[6];
        // Each captured view's binding tag is cleared once the field holds it.
        this.btnApply.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvTrailRules = (android.widget.TextView) bindings[5];
        this.tvTrailRules.setTag(null);
        this.tvTrialHowToApply = (android.widget.TextView) bindings[1];
        this.tvTrialHowToApply.setTag(null);
        this.tvTrialSelectedUsers = (android.widget.TextView) bindings[2];
        this.tvTrialSelectedUsers.setTag(null);
        // Tagging the root comes before invalidateAll, so the first scheduled pass runs every
        // binding against fully set-up fields.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x4 bit stands for a full refresh: it matches both the 0x5 and 0x6 masks in
                // executeBindings. Assigning it also replaces the all-ones starting value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x4 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 71 maps to the trial and 7 to the view model. Other ids return false, so the
        // caller learns the variable is not part of this layout. A value of the wrong type throws
        // ClassCastException from the cast.
        switch (variableId) {
            case 71 :
                setTrial((com.velnovo.beauty.bean.base.Trial) variable);
                return true;
            case 7 :
                setApplicationDetail((com.velnovo.beauty.viewModel.trial.ApplicationDetailViewModel) variable);
                return true;
        }
        return false;
    }

    public void setTrial(com.velnovo.beauty.bean.base.Trial Trial) {
        // This moves observer slot 0 from the old trial to the new one, so the new trial's changes
        // reach onFieldChange with localFieldId 0. Passing null only unregisters the slot.
        updateRegistration(0, Trial);
        this.mTrial = Trial;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the swap under id 71, and requestRebind schedules
        // executeBindings to read mTrial again.
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public com.velnovo.beauty.bean.base.Trial getTrial() {
        return mTrial;
    }
    public void setApplicationDetail(com.velnovo.beauty.viewModel.trial.ApplicationDetailViewModel ApplicationDetail) {
        // Slot 1 follows the view model in the same way slot 0 follows the trial.
        updateRegistration(1, ApplicationDetail);
        this.mApplicationDetail = ApplicationDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public com.velnovo.beauty.viewModel.trial.ApplicationDetailViewModel getApplicationDetail() {
        return mApplicationDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so 0 means the trial and 1
        // the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeTrial((com.velnovo.beauty.bean.base.Trial) object, fieldId);
            case 1 :
                return onChangeApplicationDetail((com.velnovo.beauty.viewModel.trial.ApplicationDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTrial(com.velnovo.beauty.bean.base.Trial Trial, int fieldId) {
        // Only field id 0 marks the trial dirty. Any other field id returns false and schedules no
        // rebind.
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
    private boolean onChangeApplicationDetail(com.velnovo.beauty.viewModel.trial.ApplicationDetailViewModel ApplicationDetail, int fieldId) {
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
        // The bits are copied and zeroed under the lock. A change that arrives during this pass
        // therefore sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String trialSelected_users = null;
        java.lang.String trialSelected_usersTrim = null;
        java.lang.String trialRules = null;
        java.lang.String trialRulesTrim = null;
        java.lang.String trialHow_to_apply = null;
        java.lang.String trialHow_to_applyTrim = null;
        android.view.View.OnClickListener applicationDetailApplyClickAndroidViewViewOnCl = null;
        com.velnovo.beauty.bean.base.Trial trial = mTrial;
        int trialHow_to_applyViewGONEViewVISIBLE = 0;
        com.velnovo.beauty.viewModel.trial.ApplicationDetailViewModel applicationDetail = mApplicationDetail;
        int trialRulesViewGONEViewVISIBLE = 0;
        boolean trialSelected_usersIsEmpty = false;
        boolean trialRulesIsEmpty = false;
        int trialSelected_usersViewGONEViewVISIBLE = 0;
        boolean trialHow_to_applyIsEmpty = false;

        // The 0x5 mask is the trial bit or the full-refresh bit. All three texts are recomputed
        // together even if only one of them changed.
        if ((dirtyFlags & 0x5L) != 0) {


                // With a null trial all three strings stay null. TextUtils.isEmpty(null) is true,
                // so every text view gets null text and GONE.
                if (trial != null) {
                    // read trial.selected_users
                    trialSelected_users = trial.getSelected_users();
                    // read trial.rules
                    trialRules = trial.getRules();
                    // read trial.how_to_apply
                    trialHow_to_apply = trial.getHow_to_apply();
                }


                if (trialSelected_users != null) {
                    // read trial.selected_users.trim()
                    trialSelected_usersTrim = trialSelected_users.trim();
                }
                if (trialRules != null) {
                    // read trial.rules.trim()
                    trialRulesTrim = trialRules.trim();
                }
                if (trialHow_to_apply != null) {
                    // read trial.how_to_apply.trim()
                    trialHow_to_applyTrim = trialHow_to_apply.trim();
                }

                // Emptiness is tested after trimming. For example, rules of "   " trim to "",
                // isEmpty gives true, and the rules views become GONE.
                trialSelected_usersIsEmpty = android.text.TextUtils.isEmpty(trialSelected_usersTrim);
                trialRulesIsEmpty = android.text.TextUtils.isEmpty(trialRulesTrim);
                trialHow_to_applyIsEmpty = android.text.TextUtils.isEmpty(trialHow_to_applyTrim);
            // Bits 0x8 to 0x100 are set only on the local copy, one pair per text: 0x10 or 0x8 for
            // selected users, 0x100 or 0x80 for rules, 0x40 or 0x20 for how-to-apply.
            if((dirtyFlags & 0x5L) != 0) {
                if(trialSelected_usersIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(trialRulesIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(trialHow_to_applyIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read TextUtils.isEmpty(trial.selected_users.trim()) ? View.GONE : View.VISIBLE
                trialSelected_usersViewGONEViewVISIBLE = ((trialSelected_usersIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(trial.rules.trim()) ? View.GONE : View.VISIBLE
                trialRulesViewGONEViewVISIBLE = ((trialRulesIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(trial.how_to_apply.trim()) ? View.GONE : View.VISIBLE
                trialHow_to_applyViewGONEViewVISIBLE = ((trialHow_to_applyIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // The 0x6 mask is the view-model bit or the full-refresh bit.
        if ((dirtyFlags & 0x6L) != 0) {
                if (applicationDetail != null) {
                    // One listener instance is created lazily and then reused; each pass only
                    // points it at the current view model.
                    if (mAndroidViewViewOnCl == null) {
                        mAndroidViewViewOnCl = new OnClickListenerImpl();
                    }
                    applicationDetailApplyClickAndroidViewViewOnCl = mAndroidViewViewOnCl.setValue(applicationDetail);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The listener is still null here when applicationDetail is null, so the button's
            // click handler is cleared.
            this.btnApply.setOnClickListener(applicationDetailApplyClickAndroidViewViewOnCl);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The static helper receives the button and the current trial, which may be null, on
            // every pass that touches the trial.
            ApplicationDetailViewModel.btnApplyStatus(this.btnApply, trial);
            // The single rules visibility value drives three views: both containers and
            // tvTrailRules.
            this.mboundView3.setVisibility(trialRulesViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(trialRulesViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrailRules, trialRulesTrim);
            this.tvTrailRules.setVisibility(trialRulesViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrialHowToApply, trialHow_to_applyTrim);
            this.tvTrialHowToApply.setVisibility(trialHow_to_applyViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrialSelectedUsers, trialSelected_usersTrim);
            this.tvTrialSelectedUsers.setVisibility(trialSelected_usersViewGONEViewVISIBLE);
        }
    }
    /**
     * The overloads without a component pass DataBindingUtil's default component.
     */
    public static ViewTrailDesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewTrailDesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewTrailDesBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_trail_des, root, attachToRoot, bindingComponent);
    }
    public static ViewTrailDesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewTrailDesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // This inflates with no parent and no attachment, then goes through bind, so the layout
        // tag is checked there too.
        return bind(inflater.inflate(R.layout.view_trail_des, null, false), bindingComponent);
    }
    public static ViewTrailDesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewTrailDesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view tagged for this layout is accepted; any other view throws
        // RuntimeException naming the tag it found.
        if (!"layout/view_trail_des_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewTrailDesBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ApplicationDetailViewModel value;
        /**
         * A null value returns null rather than this listener, so the button ends up with no
         * listener at all.
         */
        public OnClickListenerImpl setValue(ApplicationDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The click is forwarded with the clicked view to the view model set last by setValue.
            this.value.applyClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
