/*
 * Starts the given activity class from the activity with the app's forward transition animation.
 */
package com.velnovo.beauty.util;

import android.app.Activity;
import android.content.Intent;

public class IntentUtils {

	public static void startActivity(Activity activity, Class<?> cls) {
		UIUtils.startActivityNextAnim(new Intent(activity, cls), activity);
	}
}
