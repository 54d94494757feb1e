/*
 * Binds a web page screen: a title text, a progress bar, a load-failure message and a
 * BeautyWebView, driven by a BaseWebActivity set as the web view model. Four observable values
 * feed it, held in slots 0 to 3. Two are static: loadFail and webTitle on BaseWebActivity. The
 * other two, progress and webUrl, are fields read from the instance that was set. Each change sets
 * one dirty bit, setWebVM sets 0x10 and invalidateAll sets 0x20. executeBindings then reads,
 * re-registers and applies only the groups whose mask overlaps the bits taken for that pass, and
 * passes the URL with the web view to BaseWebFragment.loadWebUrl.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.web.BaseWebActivity;
import com.velnovo.beauty.web.BaseWebFragment;
import com.velnovo.beauty.web.BeautyWebView;

public class ActivityBaseWebBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The left title button and the right image are found by id at slots 5 and 6 and are not
        // bound to any value.
        sViewsWithIds.put(R.id.tv_title_left, 5);
        sViewsWithIds.put(R.id.iv_web_right, 6);
    }
    // views
    public final ProgressBar appWebViewProgress;
    public final ImageView ivWebRight;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView4;
    public final ImageButton tvTitleLeft;
    public final BeautyWebView webView;
    // variables
    private BaseWebActivity mWebVM;

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1;

    public ActivityBaseWebBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are four observed slots: 0 is loadFail, 1 progress, 2 webTitle and 3 webUrl.
        super(bindingComponent, root, 4);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.appWebViewProgress = (ProgressBar) bindings[2];
        this.appWebViewProgress.setTag(null);
        this.ivWebRight = (ImageView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvTitleLeft = (ImageButton) bindings[5];
        this.webView = (BeautyWebView) bindings[3];
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 appears in every mask in executeBindings, so a full invalidation reapplies all
            // four values.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 92 is the only variable id accepted; any other id returns false.
            case 92 :
                setWebVM((BaseWebActivity) variable);
                return true;
        }
        return false;
    }

    public void setWebVM(@Nullable BaseWebActivity WebVM) {
        // The activity itself is not registered as observable; only the fields read from it in
        // executeBindings are. Replacing those field objects on it is therefore not seen until
        // setWebVM or invalidateAll starts another pass.
        this.mWebVM = WebVM;
        synchronized(this) {
            // 0x10 is in masks 0x32 and 0x38, so a new view model rereads progress and URL but not
            // the static title or failure flag.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Nullable
    public BaseWebActivity getWebVM() {
        return mWebVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadFailBase((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeProgressWebV((ObservableInt) object, fieldId);
            case 2 :
                return onChangeWebTitleBase((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeWebUrlWebVM((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadFailBase(ObservableBoolean loadFailBase, int fieldId) {
        switch (fieldId) {
            // Each handler reacts only to field id 0 and sets its slot's bit: loadFail 0x1,
            // progress 0x2, title 0x4, URL 0x8.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProgressWebV(ObservableInt progressWebVM, int fieldId) {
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
    private boolean onChangeWebTitleBase(ObservableField<String> webTitleBase, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeWebUrlWebVM(ObservableField<String> webUrlWebVM, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        // Copying and clearing under the lock keeps notices that arrive mid-pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean progressWebVMTypeInt1001boolean0 = false;
        String webTitleBaseGet = null;
        ObservableBoolean loadFailBase = null;
        int loadFailBaseBooleanVISIBLEVISIBL = 0;
        ObservableField<String> webTitleBase = null;
        ObservableInt progressWebVM = null;
        boolean loadFailBaseGet = false;
        ObservableField<String> webUrlWebVM = null;
        int progressWebVMTypeInt1001 = 0;
        int progressWebVMTypeInt100BooleanIntInt8 = 0;
        String webUrlWebVMGet = null;
        BaseWebActivity webVM = mWebVM;

        // 0x3a is the union of the progress mask 0x32 and the URL mask 0x38, and gates both reads
        // from the view model.
        if ((dirtyFlags & 0x3aL) != 0) {


            if ((dirtyFlags & 0x32L) != 0) {

                    if (webVM != null) {
                        // read webVM.progress
                        progressWebVM = webVM.progress;
                    }
                    // Re-registered on each pass, so slot 1 follows whichever progress object the
                    // current view model holds; with no view model, null is registered.
                    updateRegistration(1, progressWebVM);


                // With no view model or no progress object, the value stays 0, which is below 100,
                // so the bar shows at 0.
                if (progressWebVM != null) {
                    // read webVM.progress.get()
                    progressWebVMTypeInt1001 = progressWebVM.get();
                }



                    // read webVM.progress.get() < 100
                    progressWebVMTypeInt1001boolean0 = (progressWebVMTypeInt1001) < (100);
                // Bits 0x80 and 0x40 only record, on the local copy, which branch was taken;
                // nothing later in this method reads them.
                if((dirtyFlags & 0x32L) != 0) {
                    if(progressWebVMTypeInt1001boolean0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read webVM.progress.get() < 100 ? View.VISIBLE : View.GONE
                    progressWebVMTypeInt100BooleanIntInt8 = ((progressWebVMTypeInt1001boolean0) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (webVM != null) {
                        // read webVM.webUrl
                        webUrlWebVM = webVM.webUrl;
                    }
                    // Slot 3 likewise follows the current URL field, and the URL value stays null
                    // when there is no field.
                    updateRegistration(3, webUrlWebVM);


                if (webUrlWebVM != null) {
                    // read webVM.webUrl.get()
                    webUrlWebVMGet = webUrlWebVM.get();
                }
            }
        }
        // The failure flag is read from a static field, not from the view model, so it is applied
        // even when no view model is set; only bits 0x1 and 0x20 trigger it.
        if ((dirtyFlags & 0x21L) != 0) {

                // read BaseWebActivity.loadFail
                loadFailBase = BaseWebActivity.loadFail;
            updateRegistration(0, loadFailBase);


            // A null flag object leaves the value false, which hides the failure text.
            if (loadFailBase != null) {
                // read BaseWebActivity.loadFail.get()
                loadFailBaseGet = loadFailBase.get();
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(loadFailBaseGet) {
                        // 0x200 and 0x100 record the branch taken, on the local copy only.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read BaseWebActivity.loadFail.get() ? View.VISIBLE : View.GONE
                loadFailBaseBooleanVISIBLEVISIBL = ((loadFailBaseGet) ? (View.VISIBLE) : (View.GONE));
        }
        // The title also comes from a static field and is refreshed on bit 0x4 or a full
        // invalidation; a null field leaves the text null.
        if ((dirtyFlags & 0x24L) != 0) {

                // read BaseWebActivity.webTitle
                webTitleBase = BaseWebActivity.webTitle;
            updateRegistration(2, webTitleBase);


            if (webTitleBase != null) {
                // read BaseWebActivity.webTitle.get()
                webTitleBaseGet = webTitleBase.get();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // For example, progress 37 sets the bar to 37 and shows it; progress 100 sets it to
            // 100 and hides it with GONE.
            this.appWebViewProgress.setProgress(progressWebVMTypeInt1001);
            this.appWebViewProgress.setVisibility(progressWebVMTypeInt100BooleanIntInt8);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, webTitleBaseGet);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The failure text is shown with VISIBLE when loadFail is true, and otherwise removed
            // from layout with GONE.
            this.mboundView4.setVisibility(loadFailBaseBooleanVISIBLEVISIBL);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Runs whenever the view model or its URL changes, and passes the URL even when it is
            // null.
            BaseWebFragment.loadWebUrl(this.webView, webUrlWebVMGet);
        }
    }

    public static ActivityBaseWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBaseWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBaseWebBinding>inflate(inflater, R.layout.activity_base_web, root, attachToRoot, bindingComponent);
    }
    public static ActivityBaseWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBaseWebBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_base_web, null, false), bindingComponent);
    }
    public static ActivityBaseWebBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBaseWebBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout; an untagged view fails too.
        if (!"layout/activity_base_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaseWebBinding(bindingComponent, view);
    }
}
