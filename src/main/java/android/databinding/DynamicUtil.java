package android.databinding;

import android.os.Build;
import android.view.View;

/**
 * What the data-binding compiler generates beside DataBinderMapper: resource lookups that the
 * generated binding classes make at run time.
 */
public class DynamicUtil {

    public static int getColorFromResource(View root, int resourceId) {
        if (Build.VERSION.SDK_INT >= 23) {
            return root.getContext().getColor(resourceId);
        }
        return root.getResources().getColor(resourceId);
    }
}
