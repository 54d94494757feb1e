// Stand-in for TuSDK's org.lasque.tusdk.modules.components.TuSdkHelperComponent (library not served): shows
// a TuSDK screen over the calling activity (which must be a FragmentActivity) until it dismisses itself or the
// user goes back.
package org.lasque.tusdk.modules.components;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import org.lasque.tusdk.impl.activity.TuFragment;

public class TuSdkHelperComponent {

    /** Same name as TuFragment's: a fragment shown under it knows it is modal. */
    private static final String MODAL = "tusdk.modal";

    private final Activity mActivity;

    public TuSdkHelperComponent(Activity activity) {
        mActivity = activity;
    }

    /** filpModal asks for a flip animation; the stand-in shows the screen without one. */
    public void presentModalNavigationActivity(TuFragment fragment, boolean filpModal) {
        if (!(mActivity instanceof FragmentActivity)) {
            throw new IllegalStateException("TuSDK screens need a FragmentActivity");
        }
        ((FragmentActivity) mActivity).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, MODAL)
                .addToBackStack(MODAL)
                .commit();
    }
}
