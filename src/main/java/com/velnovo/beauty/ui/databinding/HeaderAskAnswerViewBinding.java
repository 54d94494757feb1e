/*
 * Binds the ask-answer header layout, a root LinearLayout holding one ranking ImageView, to an
 * AskAnswerAdapter. setAskAnswerAdapter stores the adapter, sets bit 0x1 and asks for a rebind.
 * executeBindings then points a shared click listener at the adapter and attaches it to the image,
 * so taps call the adapter's headerClick. Nothing is observed, so the view updates only through
 * the setter or invalidateAll.
 */
package com.velnovo.beauty.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.velnovo.beauty.ui.R;

public class HeaderAskAnswerViewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public final android.widget.ImageView ivAceRanking;
    private final android.widget.LinearLayout llRoot;
    // variables
    private com.velnovo.beauty.ui.mbar.adapter.AskAnswerAdapter mAskAnswerAdapter;
    private OnClickListenerImpl mOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public HeaderAskAnswerViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Finds two views: index 0 is the root LinearLayout and index 1 the ranking image; both
        // tags are cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivAceRanking = (android.widget.ImageView) bindings[1];
        this.ivAceRanking.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; together with the adapter bit 0x1 it forms the 0x3
                // mask in executeBindings.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 10 is accepted; any other id returns false and stores nothing.
        switch (variableId) {
        
            case 10 :
                setAskAnswerAdapter((com.velnovo.beauty.ui.mbar.adapter.AskAnswerAdapter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
        /**
         * No registration is made, so changes inside the adapter never trigger a rebind; only a
         * new call to this setter does.
         */
        public void setAskAnswerAdapter(com.velnovo.beauty.ui.mbar.adapter.AskAnswerAdapter AskAnswerAdapter) {
            this.mAskAnswerAdapter = AskAnswerAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
        public com.velnovo.beauty.ui.mbar.adapter.AskAnswerAdapter getAskAnswerAdapter() {
            return mAskAnswerAdapter;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is registered for changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velnovo.beauty.ui.mbar.adapter.AskAnswerAdapter askAnswerAdapter = mAskAnswerAdapter;
        android.view.View.OnClickListener askAnswerAdapterOnClickListenerImpl = null;

        // A null adapter leaves the listener null, so the image's click handling is cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (askAnswerAdapter != null) {


                    // Created once and reused on later passes.
                    if (mOnClickListener == null) {
                        mOnClickListener = new OnClickListenerImpl();
                    }
            askAnswerAdapterOnClickListenerImpl = mOnClickListener.setValue(askAnswerAdapter);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivAceRanking.setOnClickListener(askAnswerAdapterOnClickListenerImpl);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.velnovo.beauty.ui.mbar.adapter.AskAnswerAdapter value;
        public OnClickListenerImpl setValue(com.velnovo.beauty.ui.mbar.adapter.AskAnswerAdapter value) {
            this.value = value;
            // Null in gives null out, so a listener is attached only with a non-null adapter.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view to the adapter.
            this.value.headerClick(arg0); 
        }
    }

    public static HeaderAskAnswerViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HeaderAskAnswerViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<HeaderAskAnswerViewBinding>inflate(inflater, R.layout.header_ask_answer_view, root, attachToRoot, bindingComponent);
    }
    public static HeaderAskAnswerViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HeaderAskAnswerViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.header_ask_answer_view, null, false), bindingComponent);
    }
    public static HeaderAskAnswerViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HeaderAskAnswerViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with the header_ask_answer_view layout marker; any other tag,
        // including null, throws RuntimeException.
        if (!"layout/header_ask_answer_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderAskAnswerViewBinding(bindingComponent, view);
    }
}
