/*
 * Constructing a subclass shows a confirm dialog at once. Only the OK button runs doYourWork;
 * Cancel just dismisses, and no reference to the dialog is kept.
 */
package com.velnovo.beauty.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 创建即弹出确认框, 点确定执行 doYourWork
 */
public abstract class DialogUtils {

	public DialogUtils(Context context, String message) {
		new AlertDialog.Builder(context)
				.setMessage(message)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						doYourWork();
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}

	public abstract void doYourWork();
}
