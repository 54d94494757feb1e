/*
 * Keeps the views of a media-controller layout in step with a BeautyMediaController. That
 * controller holds ObservableInt and ObservableBoolean fields for the timing, progress and
 * button-visibility state. Setting the controller, or any change on one of its eight observables,
 * sets a bit in mDirtyFlags and schedules a rebind. executeBindings then takes a snapshot of the
 * bits and reads again only the values whose bits are set. It re-registers listeners on the
 * observables it reads, and writes text, progress and visibility to the matching views. The static
 * inflate and bind methods build an instance from the layout resource or from a view that is
 * already inflated.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewBeautyMediaControllerBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both are null, so the layout has no included layouts and no views that are looked up by id
     * alone; every view in the bindings array is found through its binding tag.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * These views are filled from the bindings array by tag index. The public ones can be reached
     * by callers, while boundView0 (the root) and mboundView4 are used only here.
     */
    public final com.velnovo.beauty.ui.view.scalableVideoView.NoDragSeekBar mediacontrollerProgress;
    public final android.widget.TextView time;
    public final android.widget.TextView timeCurrent;
    private final android.widget.RelativeLayout boundView0;
    private final android.widget.LinearLayout mboundView4;
    public final android.widget.ImageView tvVideoFastForward;
    public final android.widget.ImageView tvVideoPause;
    public final android.widget.ImageView tvVideoRew;

    /**
     * The single source for every expression in executeBindings. It may be null, and then every
     * view gets the default values: 0, false, and time text built from 0.
     */
    private com.velnovo.beauty.ui.view.scalableVideoView.BeautyMediaController mControllerVM;

    public ViewBeautyMediaControllerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 8 tells the base class to hold eight observable listener slots, one for each local
        // field id 0 to 7 that onFieldChange handles.
        super(bindingComponent, root, 8);
        // Eight views come back, indexed by tag number: 0 is the root, 1 pause, 2 fast-forward, 3
        // rewind, 4 the button row, 5 current time, 6 the seek bar and 7 total time.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing each binding tag once its view is captured keeps the layout tags off the live
        // views.
        this.boundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mediacontrollerProgress = (com.velnovo.beauty.ui.view.scalableVideoView.NoDragSeekBar) bindings[6];
        this.mediacontrollerProgress.setTag(null);
        this.time = (android.widget.TextView) bindings[7];
        this.time.setTag(null);
        this.timeCurrent = (android.widget.TextView) bindings[5];
        this.timeCurrent.setTag(null);
        this.tvVideoFastForward = (android.widget.ImageView) bindings[2];
        this.tvVideoFastForward.setTag(null);
        this.tvVideoPause = (android.widget.ImageView) bindings[1];
        this.tvVideoPause.setTag(null);
        this.tvVideoRew = (android.widget.ImageView) bindings[3];
        this.tvVideoRew.setTag(null);
        // Stores this binding on the root view, so the library can later find the binding from
        // that view.
        setRootTag(root);
        // This replaces the all-ones field initializer with 0x200, so the first pass refreshes
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 through 0x80 belong to observable slots 0 through 7 (slot n is
                // 1<<n), 0x100 to the controller variable, and 0x200 to a full invalidate. Every
                // mask in executeBindings contains 0x300, so either of the top two bits refreshes
                // every view.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result stays true from any change until executeBindings clears the flags at the
            // start of its pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 22 is the only variable this layout declares. Any other id returns false, so the
            // caller can tell that the value was not taken.
            case 22 :
                setControllerVM((com.velnovo.beauty.ui.view.scalableVideoView.BeautyMediaController) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setControllerVM(com.velnovo.beauty.ui.view.scalableVideoView.BeautyMediaController ControllerVM) {
        // The field is assigned before the bit is set, so the pass that requestRebind schedules
        // reads the new controller. It then moves every observable registration over to the new
        // controller's fields.
        this.mControllerVM = ControllerVM;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public com.velnovo.beauty.ui.view.scalableVideoView.BeautyMediaController getControllerVM() {
        return mControllerVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot number that executeBindings passed to updateRegistration.
        // For example, slot 2 is mCurrentPosition, so its change handler sets bit 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeTotalLengthC((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeShowVideoREW((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeMCurrentPosi((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeShowVideoCon((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeShowVideoPau((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeCurrentPerce((android.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeShowVideoFFC((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeBufferedProg((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its bit only when fieldId is 0, the whole-value change that
     * ObservableInt.set raises. This one sets 0x1, which mask 0x301 tests to reformat the total
     * time text.
     */
    private boolean onChangeTotalLengthC(android.databinding.ObservableInt TotalLengthControllerVM, int fieldId) {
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
    /**
     * Sets 0x2, which mask 0x302 tests to recompute the rewind button's visibility.
     */
    private boolean onChangeShowVideoREW(android.databinding.ObservableBoolean ShowVideoREWControllerVM, int fieldId) {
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
    /**
     * Sets 0x4, which mask 0x304 tests to reformat the current time text.
     */
    private boolean onChangeMCurrentPosi(android.databinding.ObservableInt mCurrentPositionControllerVM, int fieldId) {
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
    /**
     * Sets 0x8, which mask 0x308 tests to show or hide the whole button row mboundView4.
     */
    private boolean onChangeShowVideoCon(android.databinding.ObservableBoolean ShowVideoControllerControllerVM, int fieldId) {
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
    /**
     * Sets 0x10, which mask 0x310 tests to recompute the pause button's visibility.
     */
    private boolean onChangeShowVideoPau(android.databinding.ObservableBoolean ShowVideoPauseControllerVM, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x20, which mask 0x320 tests to push a new seek bar progress.
     */
    private boolean onChangeCurrentPerce(android.databinding.ObservableInt CurrentPercentageControllerVM, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x40, which mask 0x340 tests to recompute the fast-forward button's visibility.
     */
    private boolean onChangeShowVideoFFC(android.databinding.ObservableBoolean ShowVideoFFControllerVM, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x80, which mask 0x380 tests to push a new secondary (buffered) progress.
     */
    private boolean onChangeBufferedProg(android.databinding.ObservableInt BufferedProgressControllerVM, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under the same lock as the writers. A change that
        // comes in during this pass therefore sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt ControllerVMTotalLength = null;
        int ControllerVMShowVideoREWfield0 = 0;
        // The controller field is read once, so the whole pass works on one controller even if
        // setControllerVM runs during it.
        com.velnovo.beauty.ui.view.scalableVideoView.BeautyMediaController ControllerVM = mControllerVM;
        java.lang.String ControllerVMTotalLengthObffallTotalLengthintControllerVMTotalLengthDivide10001 = null;
        int ControllerVMTotalLengthObffallTotalLengthint = 0;
        android.databinding.ObservableBoolean ControllerVMShowVideoREW = null;
        android.databinding.ObservableInt ControllerVMmCurrentPosition = null;
        int ControllerVMmCurrentPositionObffallmCurrentPositionint = 0;
        int ControllerVMShowVideoControllerfield0 = 0;
        boolean ControllerVMShowVideoControllerfield = false;
        android.databinding.ObservableBoolean ControllerVMShowVideoController = null;
        boolean ControllerVMShowVideoREWfield = false;
        int ControllerVMShowVideoPausefield0 = 0;
        android.databinding.ObservableBoolean ControllerVMShowVideoPause = null;
        int ControllerVMCurrentPercentageGet = 0;
        android.databinding.ObservableInt ControllerVMCurrentPercentage = null;
        boolean ControllerVMShowVideoPausefield = false;
        int ControllerVMShowVideoFFfield0 = 0;
        java.lang.String ControllerVMmCurrentPositionObffallmCurrentPositionintControllerVMmCurrentPositionDivide1000 = null;
        android.databinding.ObservableBoolean ControllerVMShowVideoFF = null;
        int ControllerVMBufferedProgressGet = 0;
        boolean ControllerVMShowVideoFFfield = false;
        android.databinding.ObservableInt ControllerVMBufferedProgress = null;

        // Example: with only 0x1 set, 0x1 & 0x301 is nonzero, so this block runs while the
        // visibility blocks are skipped. A totalLength of 125500 divides to 125 (the remainder is
        // dropped), and 125 is what gets formatted.
        if ((dirtyFlags & 0x301L) != 0) {


                if (ControllerVM != null) {
                    // read ControllerVM.totalLength
                    ControllerVMTotalLength = ControllerVM.totalLength;
                }
                // Calling this on every matching pass moves the slot-0 listener to the current
                // observable. A null argument, from a null controller, leaves the slot with no
                // listener.
                updateRegistration(0, ControllerVMTotalLength);


                if (ControllerVMTotalLength != null) {
                    // read ControllerVM.totalLength.get()
                    ControllerVMTotalLengthObffallTotalLengthint = ControllerVMTotalLength.get();
                }


                // read (ControllerVM.totalLength.get()) / (1000)
                ControllerVMTotalLengthObffallTotalLengthintControllerVMTotalLengthDivide10001 = com.velnovo.beauty.utils.TimeFormatUtil.secToMinuteAndSecond1((ControllerVMTotalLengthObffallTotalLengthint) / (1000));
        }


        if ((dirtyFlags & 0x302L) != 0) {


                if (ControllerVM != null) {
                    // read ControllerVM.showVideoREW
                    ControllerVMShowVideoREW = ControllerVM.showVideoREW;
                }
                updateRegistration(1, ControllerVMShowVideoREW);


                // With no observable the boolean stays false, so the rewind button gets 4
                // (View.INVISIBLE) rather than being hidden with GONE.
                if (ControllerVMShowVideoREW != null) {
                    // read ControllerVM.showVideoREW.get()
                    ControllerVMShowVideoREWfield = ControllerVMShowVideoREW.get();
                }
            if((dirtyFlags & 0x302L) != 0) {
                if(ControllerVMShowVideoREWfield) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read ControllerVM.showVideoREW.get() ? 0 : 4
                ControllerVMShowVideoREWfield0 = ((ControllerVMShowVideoREWfield) ? (0) : (4));
        }


        // Same steps as the total length: 90999 becomes 90 before formatting, so the text only
        // changes once a whole thousand has passed.
        if ((dirtyFlags & 0x304L) != 0) {


                if (ControllerVM != null) {
                    // read ControllerVM.mCurrentPosition
                    ControllerVMmCurrentPosition = ControllerVM.mCurrentPosition;
                }
                updateRegistration(2, ControllerVMmCurrentPosition);


                if (ControllerVMmCurrentPosition != null) {
                    // read ControllerVM.mCurrentPosition.get()
                    ControllerVMmCurrentPositionObffallmCurrentPositionint = ControllerVMmCurrentPosition.get();
                }


                // read (ControllerVM.mCurrentPosition.get()) / (1000)
                ControllerVMmCurrentPositionObffallmCurrentPositionintControllerVMmCurrentPositionDivide1000 = com.velnovo.beauty.utils.TimeFormatUtil.secToMinuteAndSecond1((ControllerVMmCurrentPositionObffallmCurrentPositionint) / (1000));
        }


        // This one boolean controls the row that holds all three buttons. When it is false the row
        // becomes INVISIBLE, whatever the single-button flags say.
        if ((dirtyFlags & 0x308L) != 0) {


                if (ControllerVM != null) {
                    // read ControllerVM.showVideoController
                    ControllerVMShowVideoController = ControllerVM.showVideoController;
                }
                updateRegistration(3, ControllerVMShowVideoController);


                if (ControllerVMShowVideoController != null) {
                    // read ControllerVM.showVideoController.get()
                    ControllerVMShowVideoControllerfield = ControllerVMShowVideoController.get();
                }
            if((dirtyFlags & 0x308L) != 0) {
                if(ControllerVMShowVideoControllerfield) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read ControllerVM.showVideoController.get() ? 0 : 4
                ControllerVMShowVideoControllerfield0 = ((ControllerVMShowVideoControllerfield) ? (0) : (4));
        }


        // Pause visibility follows the same true-to-0, false-to-4 rule as rewind.
        if ((dirtyFlags & 0x310L) != 0) {


                if (ControllerVM != null) {
                    // read ControllerVM.showVideoPause
                    ControllerVMShowVideoPause = ControllerVM.showVideoPause;
                }
                updateRegistration(4, ControllerVMShowVideoPause);


                if (ControllerVMShowVideoPause != null) {
                    // read ControllerVM.showVideoPause.get()
                    ControllerVMShowVideoPausefield = ControllerVMShowVideoPause.get();
                }
            if((dirtyFlags & 0x310L) != 0) {
                if(ControllerVMShowVideoPausefield) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read ControllerVM.showVideoPause.get() ? 0 : 4
                ControllerVMShowVideoPausefield0 = ((ControllerVMShowVideoPausefield) ? (0) : (4));
        }


        // The percentage goes to the seek bar as it is, with no scaling, so its range has to match
        // the seek bar's max.
        if ((dirtyFlags & 0x320L) != 0) {


                if (ControllerVM != null) {
                    // read ControllerVM.currentPercentage
                    ControllerVMCurrentPercentage = ControllerVM.currentPercentage;
                }
                updateRegistration(5, ControllerVMCurrentPercentage);


                if (ControllerVMCurrentPercentage != null) {
                    // read ControllerVM.currentPercentage.get()
                    ControllerVMCurrentPercentageGet = ControllerVMCurrentPercentage.get();
                }
        }


        // Fast-forward visibility follows the same true-to-0, false-to-4 rule.
        if ((dirtyFlags & 0x340L) != 0) {


                if (ControllerVM != null) {
                    // read ControllerVM.showVideoFF
                    ControllerVMShowVideoFF = ControllerVM.showVideoFF;
                }
                updateRegistration(6, ControllerVMShowVideoFF);


                if (ControllerVMShowVideoFF != null) {
                    // read ControllerVM.showVideoFF.get()
                    ControllerVMShowVideoFFfield = ControllerVMShowVideoFF.get();
                }
            if((dirtyFlags & 0x340L) != 0) {
                if(ControllerVMShowVideoFFfield) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read ControllerVM.showVideoFF.get() ? 0 : 4
                ControllerVMShowVideoFFfield0 = ((ControllerVMShowVideoFFfield) ? (0) : (4));
        }


        // The buffered amount is also passed without scaling and is shown as the seek bar's
        // secondary progress.
        if ((dirtyFlags & 0x380L) != 0) {


                if (ControllerVM != null) {
                    // read ControllerVM.bufferedProgress
                    ControllerVMBufferedProgress = ControllerVM.bufferedProgress;
                }
                updateRegistration(7, ControllerVMBufferedProgress);


                if (ControllerVMBufferedProgress != null) {
                    // read ControllerVM.bufferedProgress.get()
                    ControllerVMBufferedProgressGet = ControllerVMBufferedProgress.get();
                }
        }
        // View writes come only after every value is computed. Each write reuses its block's mask,
        // so a view is touched only when its own source or the controller changed.
        if ((dirtyFlags & 0x308L) != 0) {

                this.mboundView4.setVisibility(ControllerVMShowVideoControllerfield0);
        }
        if ((dirtyFlags & 0x380L) != 0) {

                this.mediacontrollerProgress.setSecondaryProgress(ControllerVMBufferedProgressGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

                android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.mediacontrollerProgress, ControllerVMCurrentPercentageGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.time, ControllerVMTotalLengthObffallTotalLengthintControllerVMTotalLengthDivide10001);
        }
        if ((dirtyFlags & 0x304L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.timeCurrent, ControllerVMmCurrentPositionObffallmCurrentPositionintControllerVMmCurrentPositionDivide1000);
        }
        if ((dirtyFlags & 0x340L) != 0) {

                this.tvVideoFastForward.setVisibility(ControllerVMShowVideoFFfield0);
        }
        if ((dirtyFlags & 0x310L) != 0) {

                this.tvVideoPause.setVisibility(ControllerVMShowVideoPausefield0);
        }
        if ((dirtyFlags & 0x302L) != 0) {

                this.tvVideoRew.setVisibility(ControllerVMShowVideoREWfield0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates using the default binding component. The overloads differ only in whether a parent
     * and a component are passed in.
     */
    public static ViewBeautyMediaControllerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewBeautyMediaControllerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewBeautyMediaControllerBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.view_beauty_media_controller, root, attachToRoot, bindingComponent);
    }
    public static ViewBeautyMediaControllerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewBeautyMediaControllerBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent and no attach returns the layout root itself. bind then
        // checks that root's tag.
        return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.view_beauty_media_controller, null, false), bindingComponent);
    }
    public static ViewBeautyMediaControllerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewBeautyMediaControllerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag check rejects views that were not inflated from this layout, throwing a
        // RuntimeException before any cast or lookup.
        if (!"layout/view_beauty_media_controller_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewBeautyMediaControllerBinding(bindingComponent, view);
    }
}
