// Stand-in for TuSDK's org.lasque.tusdk.impl.activity.TuFragment (library not served): the base of the
// camera and filter-editor screens, with their "working" hub (a label over the screen).
package org.lasque.tusdk.impl.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.lasque.tusdk.core.TuSdkResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TuFragment extends Fragment {

    /** Tag and back-stack name of a fragment shown by TuSdkHelperComponent.presentModalNavigationActivity. */
    private static final String MODAL = "tusdk.modal";

    private TextView mHub;

    /** Hides the hub at once. */
    public void hubDismissRightNow() {
        if (mHub != null) {
            mHub.setVisibility(View.GONE);
        }
    }

    /**
     * Closes this screen: a fragment shown modally over an activity is taken off it; one placed in an
     * activity's own layout closes that activity.
     */
    public void dismissActivityWithAnim() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        FragmentManager manager = getFragmentManager();
        if (MODAL.equals(getTag()) && manager != null && !manager.isStateSaved()) {
            manager.popBackStack(MODAL, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            activity.finish();
        }
    }

    /** Adds the (hidden) hub on top of a screen's root view. */
    protected void addHub(FrameLayout root) {
        mHub = new TextView(root.getContext());
        mHub.setText("处理中…");
        mHub.setTextColor(Color.WHITE);
        mHub.setBackgroundColor(0x99000000);
        mHub.setGravity(Gravity.CENTER);
        mHub.setVisibility(View.GONE);
        root.addView(mHub, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    protected void showHub() {
        if (mHub != null) {
            mHub.setVisibility(View.VISIBLE);
        }
    }

    /** Saves the image as a PNG in the app's cache folder and names that file in the result. */
    protected void saveInto(TuSdkResult result, Bitmap image, String prefix) throws IOException {
        File file = new File(new File(requireContext().getCacheDir(), "tusdk"),
                prefix + System.currentTimeMillis() + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        result.imageSqlInfo = new TuSdkResult.ImageSqlInfo();
        result.imageSqlInfo.path = file.getAbsolutePath();
        result.imageSqlInfo.name = file.getName();
    }
}
