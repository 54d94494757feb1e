/*
 * Settings screen: it shows the size of the app's folder on external storage and clears that
 * folder on a background thread. It also stores an auto-play network mode as the int "state" in
 * the "NEWWORK" preferences, opens the About screen, and offers logout when the "user" preferences
 * hold an id. onCreate calls setupView, which wires every control. The clearing thread reports
 * back through handler with message 0, and the auto-play choice comes from dialog 1 built in
 * onCreateDialog.
 */
package com.velnovo.beauty.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.velnovo.beauty.R;
import com.velnovo.beauty.util.SaveAddress;
import com.velnovo.beauty.util.UIUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Set;

public class InstallActivity extends Activity {
	private Button btn_auto_play;
	private Button btn_about_our;
	private Button btn_callback;
	private ImageView btn_back;
	private Button btn_cache;
	private TextView tv_auto;
	private TextView tv_cont;
	private TextView tv_cache;
	/**
	 * Dialog labels. The stored state for each is not its index: label 0 is stored as 1, label 1
	 * as 0 and label 2 as 2.
	 */
	final String item[] = { "2G/3G/4G和WIFI", "仅WIFI", "关闭所有" };
	protected String buf;
	private ProgressBar progressBar1;
	SharedPreferences preferences = null;
	SharedPreferences.Editor editor = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_install);
		setupView();
	}

	/**
	 * Sums file lengths recursively through subdirectories. setupView's catch block absorbs any
	 * exception thrown here, which leaves the size label unset.
	 */
	public long getFileSize(File f) throws Exception {
		long size = 0;
		File flist[] = f.listFiles();
		for (int i = 0; i < flist.length; i++) {
			if (flist[i].isDirectory()) {
				size = size + getFileSize(flist[i]);
			} else {
				size = size + flist[i].length();
			}
		}
		return size;
	}

	/**
	 * Scales by powers of 1024 and keeps one decimal place: 500 gives "500.0B", 1536 gives "1.5K",
	 * and 1048576 gives "1.0M".
	 */
	public String FormetFileSize(long fileS) {// 转换文件大小
		DecimalFormat df = new DecimalFormat("#0.0");
		String fileSizeString = "";
		if (fileS < 1024) {
			fileSizeString = df.format((double) fileS) + "B";
		} else if (fileS < 1048576) {
			fileSizeString = df.format((double) fileS / 1024) + "K";
		} else if (fileS < 1073741824) {
			fileSizeString = df.format((double) fileS / 1048576) + "M";
		} else {
			fileSizeString = df.format((double) fileS / 1073741824) + "G";
		}
		return fileSizeString;
	}

	/**
	 * Children are deleted before their parent because File.delete does not remove a non-empty
	 * directory.
	 */
	private static void deleteRecursively(File f) {
		File[] children = f.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteRecursively(child);
			}
		}
		f.delete();
	}

	private void setupView() {
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

		SharedPreferences share1 = getSharedPreferences("NEWWORK",
				Context.MODE_PRIVATE);
		// The stored value is shown in tv_auto as its dialog label and is empty when unset.
		int stateValue = share1.getInt("state", -1);
		// Reverses the mapping used in onCreateDialog: 1, 0 and 2 map to item 0, 1 and 2.
		String state = stateValue == 1 ? item[0] : stateValue == 0 ? item[1]
				: stateValue == 2 ? item[2] : "";

		tv_cache = (TextView) findViewById(R.id.tv_cache);

		tv_cont = (TextView) findViewById(R.id.tv_cont);
		try {
			long size = 0;
			// Applies the same summation as getFileSize to the cache root itself.
			File f = new File(Environment.getExternalStorageDirectory()
					+ SaveAddress.SAVAADDRESSALL);
			File flist[] = f.listFiles();
			for (int i = 0; i < flist.length; i++) {
				if (flist[i].isDirectory()) {
					size = size + getFileSize(flist[i]);
				} else {
					size = size + flist[i].length();
				}
			}
			String sizes = FormetFileSize(size);
			tv_cache.setText(sizes);
		} catch (Exception e) {
			e.printStackTrace();
		}
		tv_auto = (TextView) findViewById(R.id.tv_auto);
		tv_auto.setText(state);

		btn_cache = (Button) findViewById(R.id.btn_cache);
		btn_cache.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The progress bar and label stay visible until handler receives message 0.
				progressBar1.setVisibility(View.VISIBLE);
				tv_cont.setVisibility(View.VISIBLE);
				new Thread(new Runnable() {

					@Override
					public void run() {
						// 清除时间记录
						getSharedPreferences("TIME",
								MODE_PRIVATE).edit().clear().commit();
						// The cache root is kept; only its contents are removed.
						File ff = new File(Environment
								.getExternalStorageDirectory()
								+ SaveAddress.SAVAADDRESSALL);
						// Each direct child is removed together with its contents.
						if (ff.exists()) {
							File[] fs = ff.listFiles();
							for (int i = 0; i < fs.length; i++) {
								deleteRecursively(fs[i]);
							}
						}

						// The thread must not touch views, so it posts message 0 for handler to
						// update them on the main thread.
						Message msg = new Message();
						msg.what = 0;
						handler.sendMessage(msg);
					}
				}).start();
			}
		});
		btn_back = (ImageView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				InstallActivity.this.finish();
			}
		});
		btn_auto_play = (Button) findViewById(R.id.btn_auto_play);
		btn_auto_play.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Goes to onCreateDialog case 1; the framework keeps the built dialog and reuses
				// it on later calls.
				showDialog(1);
			}
		});
		btn_about_our = (Button) findViewById(R.id.btn_about_our);
		btn_about_our.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(InstallActivity.this,
						AboutActivity.class);
				startActivity(intent);
			}
		});
		SharedPreferences getId = getSharedPreferences("user",
				Context.MODE_PRIVATE);
		String id = getId.getString("id", "");
		btn_callback = (Button) findViewById(R.id.btn_callback);
		// Logout is offered only when a user id is stored.
		if (!id.equals("")&&id!="") {

			btn_callback.setVisibility(View.VISIBLE);

		} else {

			btn_callback.setVisibility(View.GONE);
		}
		btn_callback.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clears the stored user info, resets the push alias, and closes the screen.
				UIUtils.getUserInfo().edit().clear().commit();
				//清除别名 
				JPushInterface.setAlias(InstallActivity.this,UIUtils.getUserID(), new TagAliasCallback() {

					@Override
					public void gotResult(int arg0, String arg1, Set<String> arg2) {
						
					}
				});
				finish();
			}
		});
	}

	/**
	 * Created in a field initializer on the main thread, so its messages run there. Message 0 ends
	 * the clear operation and shows "0" as the cache size.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				progressBar1.setVisibility(View.GONE);
				tv_cont.setVisibility(View.GONE);
				tv_cache.setText("0");
				break;
			default:
				break;
			}
		};
	};
	private double d;

	@Override
	@Deprecated
	protected Dialog onCreateDialog(int id, Bundle args) {
		// Any id other than 1 yields null.
		Dialog dialog = null;
		switch (id) {
		case 1:
			AlertDialog.Builder b = new AlertDialog.Builder(this);
			b.setTitle("自动播放设置");
			b.setItems(item, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Each choice shows its label, saves the mapped state value and updates
					// tv_auto to the text that setupView shows for it on the next visit.
					switch (which) {
					case 0:

						Toast.makeText(InstallActivity.this, item[0],
								Toast.LENGTH_SHORT).show();

						SharedPreferences share = getSharedPreferences("NEWWORK", MODE_PRIVATE);
						SharedPreferences.Editor edit = share.edit();
						edit.putInt("state", 1);
						edit.commit();
						tv_auto.setText(item[0]);
						break;
					case 1:

						Toast.makeText(InstallActivity.this, item[1],
								Toast.LENGTH_SHORT).show();
						 SharedPreferences share2 = getSharedPreferences("NEWWORK", MODE_PRIVATE);
						 SharedPreferences.Editor edit2 = share2.edit();
						 edit2.putInt("state", 0);
						 edit2.commit();
						 tv_auto.setText(item[1]);

						break;
					case 2:
						Toast.makeText(InstallActivity.this, item[2],
								Toast.LENGTH_SHORT).show();
						 SharedPreferences share3 = getSharedPreferences("NEWWORK", MODE_PRIVATE);
						 SharedPreferences.Editor edit3 = share3.edit();
						 edit3.putInt("state", 2);
						 edit3.commit();
						
						tv_auto.setText(item[2]);

						break;
					}
				}
			});
			dialog = b.create();
			break;
		}
		return dialog;
	}
}
