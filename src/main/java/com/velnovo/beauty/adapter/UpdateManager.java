/*
 * Decides whether to offer an update from UIUtils.isNewVersioin. With no new version flagged it
 * shows a short toast; otherwise it opens a dialog whose confirm button starts a download through
 * the utils UpdateManager. getAppVersionName reads the installed version name from the package
 * manager.
 */
package com.velnovo.beauty.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.utils.UIUtils;

/**
 * 旧版的升级检查: 用启动时 (app/init) 记下的有无新版本, 有新版本时问用户是否下载 (utils.UpdateManager)
 */
public class UpdateManager {

	private Activity mActivity;

	public UpdateManager(Activity activity) {
		mActivity = activity;
	}

	public static String getAppVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}

	/** 已是最新版本时为 true */
	public boolean isUpdate() {
		return !UIUtils.isNewVersioin();
	}

	public void checkUpdate() {
		if (isUpdate()) {
			Toast.makeText(mActivity, R.string.soft_update_no, Toast.LENGTH_SHORT).show();
			return;
		}
		new AlertDialog.Builder(mActivity)
				.setMessage(R.string.soft_update_info)
				.setPositiveButton("更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// A fresh utils UpdateManager is made for each download the dialog starts.
						new com.velnovo.beauty.utils.UpdateManager().retrofitDownload();
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}
}
