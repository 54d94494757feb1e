/*
 * Binds the base web layout to a BaseWebFragment: it caches the layout's views, tracks changed
 * inputs in a bit mask, and on each rebind copies progress, URL, title and load-failure state into
 * those views. The fragment instance arrives through setWebVM or setVariable. progress and webUrl
 * are read from that instance, while loadFail and webTitle come from static fields of
 * BaseWebFragment. Each observable is registered in a numbered slot. A later change reaches
 * onFieldChange, which sets its dirty bit and schedules executeBindings, and that pass re-reads
 * only the inputs whose bits are set.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.web.BaseWebFragment;

public class FragmentBaseWebBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only two views are located by resource id, and there are no included layouts; the other
     * slots of the seven-entry bindings array are filled from the views' binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are indices into the bindings array: 5 for the left title button, 6 for the right
        // image.
        sViewsWithIds.put(R.id.tv_title_left, 5);
        sViewsWithIds.put(R.id.iv_web_right, 6);
    }
    // views
    public final android.widget.ProgressBar appWebViewProgress;
    public final android.widget.ImageView ivWebRight;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView4;
    public final android.widget.ImageButton tvTitleLeft;
    public final com.velnovo.beauty.web.BeautyWebView webView;
    // variables
    private com.velnovo.beauty.web.BaseWebFragment mWebVM;

    public FragmentBaseWebBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 reserves observable slots 0 to 3, which match the updateRegistration calls and the
        // onFieldChange cases; the 7 below is the number of mapped views, indices 0 to 6.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.appWebViewProgress = (android.widget.ProgressBar) bindings[2];
        // Views found by binding tag get their tag cleared once mapped, while the two found by id
        // (indices 5 and 6) are left as they are.
        this.appWebViewProgress.setTag(null);
        this.ivWebRight = (android.widget.ImageView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvTitleLeft = (android.widget.ImageButton) bindings[5];
        this.webView = (com.velnovo.beauty.web.BeautyWebView) bindings[3];
        this.webView.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so the views reflect the static loadFail and webTitle
        // values even before a fragment is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 progress, 0x2 loadFail, 0x4 webUrl, 0x8 webTitle, 0x10 the
                // fragment variable, 0x20 everything. Assigning rather than OR-ing replaces the
                // all-ones initial value with the full-rebind bit, which every mask in
                // executeBindings includes.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 92 is handled; false for any other id tells the caller the variable does not
        // belong to this layout. A value of another type for 92 fails the cast with
        // ClassCastException.
        switch(variableId) {
            case 92 :
                setWebVM((com.velnovo.beauty.web.BaseWebFragment) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setWebVM(com.velnovo.beauty.web.BaseWebFragment WebVM) {
        this.mWebVM = WebVM;
        synchronized(this) {
            // Bit 0x10 makes the next pass re-read progress and webUrl from the new instance; the
            // static loadFail and webTitle are not refreshed by this bit.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    public com.velnovo.beauty.web.BaseWebFragment getWebVM() {
        return mWebVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 progress, 1 loadFail, 2 webUrl,
        // 3 webTitle. Returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressWebV((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeLoadFailBase((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeWebUrlWebVM((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeWebTitleBase((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressWebV(android.databinding.ObservableInt ProgressWebVM, int fieldId) {
        // fieldId 0 means the observable's whole value changed; any other field id is ignored and
        // returns false, here and in the three handlers below.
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
    private boolean onChangeLoadFailBase(android.databinding.ObservableBoolean LoadFailBaseWebFragment, int fieldId) {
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
    private boolean onChangeWebUrlWebVM(android.databinding.ObservableField<java.lang.String> WebUrlWebVM, int fieldId) {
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
    private boolean onChangeWebTitleBase(android.databinding.ObservableField<java.lang.String> WebTitleBaseWebFragment, int fieldId) {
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
        // The mask is copied and cleared under the lock, so a change arriving while views are
        // updated sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velnovo.beauty.web.BaseWebFragment webVM = mWebVM;
        java.lang.String webTitleWebVM = null;
        android.databinding.ObservableInt ProgressWebVM = null;
        boolean loadFailWebVM = false;
        android.databinding.ObservableField<java.lang.String> webUrlWebVM = null;
        int progressWebVMInt100V = 0;
        int loadFailWebVMVISIBLE = 0;
        int progressWebVM1 = 0;
        java.lang.String webUrlWebVM1 = null;

        // 0x35 is the union of the progress mask 0x31 and the URL mask 0x34; both depend on the
        // fragment variable, so they share this guard.
        if ((dirtyFlags & 0x35L) != 0) {

                // Example: setWebVM alone sets 0x10; 0x10 & 0x31 is nonzero, so progress is
                // re-read, while 0x10 & 0x22 is zero, so the failure view is not touched.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (webVM != null) {
                            // read webVM.progress
                            ProgressWebVM = webVM.progress;
                        }
                        // Registering the current observable, even null, moves slot 0's listener
                        // off any previous fragment's progress field.
                        updateRegistration(0, ProgressWebVM);
                        // With no fragment or no progress field the value stays 0, which is below
                        // 100, so the bar is shown at zero.
                        if (ProgressWebVM != null) {
                            // read webVM.progress.get()
                            progressWebVM1 = ProgressWebVM.get();
                        }

                        // read webVM.progress.get() < 100
                        boolean progressWebVMInt100 = (progressWebVM1) < (100);
                    if((dirtyFlags & 0x31L) != 0) {
                        if(progressWebVMInt100) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                        // progress bar stays visible until loading reaches 100
                        progressWebVMInt100V = ((progressWebVMInt100) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        if (webVM != null) {
                            // read webVM.webUrl
                            webUrlWebVM = webVM.webUrl;
                        }
                        updateRegistration(2, webUrlWebVM);
                        if (webUrlWebVM != null) {
                            // read webVM.webUrl.get()
                            webUrlWebVM1 = webUrlWebVM.get();
                        }
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {
                // Read from a static field, so the value is shared by every binding of this layout
                // and does not depend on a fragment being set.
                android.databinding.ObservableBoolean loadFailBaseWebFragm = BaseWebFragment.loadFail;
                updateRegistration(1, loadFailBaseWebFragm);
                if (loadFailBaseWebFragm != null) {
                    // read BaseWebFragment.loadFail.get()
                    loadFailWebVM = loadFailBaseWebFragm.get();
                }
            if((dirtyFlags & 0x22L) != 0) {
                if(loadFailWebVM) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read loadFailWebVM ? View.VISIBLE : View.GONE
                loadFailWebVMVISIBLE = ((loadFailWebVM) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x28L) != 0) {
                // Also static; a null field leaves the title null, which setText shows as empty
                // text.
                android.databinding.ObservableField<java.lang.String> webTitleBaseWebFragm = BaseWebFragment.webTitle;
                updateRegistration(3, webTitleBaseWebFragm);
                if (webTitleBaseWebFragm != null) {
                    // read BaseWebFragment.webTitle.get()
                    webTitleWebVM = webTitleBaseWebFragm.get();
                }
        }
        // Example: progress 42 sets the bar to 42 and keeps it VISIBLE; progress 100 sets 100 and
        // hides it with GONE.
        if ((dirtyFlags & 0x31L) != 0) {
            this.appWebViewProgress.setProgress(progressWebVM1);
            this.appWebViewProgress.setVisibility(progressWebVMInt100V);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, webTitleWebVM);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // true shows the failure text view; false removes it from layout with GONE.
            this.mboundView4.setVisibility(loadFailWebVMVISIBLE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The URL is null when the fragment, its webUrl field or the field's value is null,
            // and it is passed to loadWebUrl as is.
            BaseWebFragment.loadWebUrl(this.webView, webUrlWebVM1);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentBaseWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; see the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentBaseWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil builds this binding from the inflated layout and attaches it to root
        // only when attachToRoot is true.
        return DataBindingUtil.<FragmentBaseWebBinding>inflate(inflater, R.layout.fragment_base_web, root, attachToRoot, bindingComponent);
    }
    public static FragmentBaseWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentBaseWebBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then checks the root tag
        // through bind.
        return bind(inflater.inflate(R.layout.fragment_base_web, null, false), bindingComponent);
    }
    public static FragmentBaseWebBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentBaseWebBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, or none, ends in a
        // RuntimeException before the constructor runs.
        if (!"layout/fragment_base_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBaseWebBinding(bindingComponent, view);
    }
}
