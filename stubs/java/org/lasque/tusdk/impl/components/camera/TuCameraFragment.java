// Stand-in for TuSDK's org.lasque.tusdk.impl.components.camera.TuCameraFragment (library not served): a camera
// screen with a shutter and a close button. There is no camera behind it: the shutter writes a small
// solid-colour PNG to the app's cache folder and hands it to the delegate in TuSdkResult.imageSqlInfo
// (onTuCameraFragmentCapturedAsync first; onTuCameraFragmentCaptured when that returns false).
package org.lasque.tusdk.impl.components.camera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;

import java.io.IOException;

public class TuCameraFragment extends TuFragment {

    private static final int PHOTO_SIZE = 64;
    private static final int PHOTO_COLOUR = 0xFFE8B4A0;

    private TuCameraFragmentDelegate mDelegate;

    public void setDelegate(TuCameraFragmentDelegate delegate) {
        mDelegate = delegate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        root.setClickable(true);

        View preview = new View(inflater.getContext());
        preview.setBackgroundColor(PHOTO_COLOUR);
        int side = Math.round(240 * getResources().getDisplayMetrics().density);
        root.addView(preview, new FrameLayout.LayoutParams(side, side, Gravity.CENTER));

        Button close = new Button(inflater.getContext());
        close.setText("取消");
        close.setOnClickListener(v -> dismissActivityWithAnim());
        root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        Button shutter = new Button(inflater.getContext());
        shutter.setText("拍照");
        shutter.setOnClickListener(v -> capture());
        root.addView(shutter, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        addHub(root);
        return root;
    }

    private void capture() {
        showHub();
        TuSdkResult result = new TuSdkResult();
        Bitmap bitmap = Bitmap.createBitmap(PHOTO_SIZE, PHOTO_SIZE, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PHOTO_COLOUR);
        try {
            saveInto(result, bitmap, "capture_");
        } catch (IOException e) {
            hubDismissRightNow();
            if (mDelegate != null) {
                mDelegate.onComponentError(this, result, new Error("photo not saved", e));
            }
            return;
        }
        if (mDelegate == null) {
            hubDismissRightNow();
        } else if (!mDelegate.onTuCameraFragmentCapturedAsync(this, result)) {
            mDelegate.onTuCameraFragmentCaptured(this, result);
        }
    }

    public interface TuCameraFragmentDelegate {

        void onTuCameraFragmentCaptured(TuCameraFragment fragment, TuSdkResult result);

        /** @return true if the photo was handled here, so onTuCameraFragmentCaptured is not called. */
        boolean onTuCameraFragmentCapturedAsync(TuCameraFragment fragment, TuSdkResult result);

        /** The user asked for the photo album instead of the camera. */
        void onTuAlbumDemand(TuCameraFragment fragment);

        void onComponentError(TuFragment fragment, TuSdkResult result, Error error);
    }
}
