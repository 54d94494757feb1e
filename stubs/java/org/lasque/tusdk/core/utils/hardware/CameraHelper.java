// Stand-in for TuSDK's org.lasque.tusdk.core.utils.hardware.CameraHelper (library not served).
package org.lasque.tusdk.core.utils.hardware;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

public final class CameraHelper {

    private CameraHelper() {
    }

    /**
     * @return true, after telling the user in a dialog, if the device has no camera
     * (PackageManager.FEATURE_CAMERA_ANY); false if it has one.
     */
    public static boolean showAlertIfNotSupportCamera(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            return false;
        }
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            new AlertDialog.Builder(context)
                    .setMessage("您的设备不支持相机")
                    .setPositiveButton("确定", null)
                    .show();
        }
        return true;
    }
}
