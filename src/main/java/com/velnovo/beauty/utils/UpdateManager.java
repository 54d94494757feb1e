package com.velnovo.beauty.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;

import com.velnovo.beauty.config.BeautyApplication;
import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.download.DownloadProgressHandler;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.DownloadService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * 应用升级: 下载 app/init 返回的安装包 (SP "update_address"), 显示进度, 完成后打开安装界面
 */
public class UpdateManager {

    private static final String APK_NAME = "beauty_update.apk";

    private ProgressDialog mProgressDialog;

    public void retrofitDownload() {
        final String url = SPUtil.getString("update_address");
        if (TextUtils.isEmpty(url)) {
            UIUtils.showToastShort("没有找到新版本的下载地址");
            return;
        }
        Activity activity = PageManager.getCurrentActivity();
        mProgressDialog = new ProgressDialog(activity);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setTitle("正在下载新版本");
        mProgressDialog.setProgressNumberFormat("%1d KB/%2d KB");
        // 强制更新时不能取消
        mProgressDialog.setCancelable(!UIUtils.isForceUpdate());
        mProgressDialog.show();

        final File apkFile = new File(BeautyApplication.sContext.getExternalCacheDir() != null
                ? BeautyApplication.sContext.getExternalCacheDir() : BeautyApplication.sContext.getCacheDir(), APK_NAME);
        final DownloadProgressHandler progressHandler = new DownloadProgressHandler() {
            @Override
            public void onProgress(long bytesRead, long contentLength, boolean done) {
                if (contentLength > 0) {
                    mProgressDialog.setMax((int) (contentLength / 1024));
                }
                mProgressDialog.setProgress((int) (bytesRead / 1024));
                if (done) {
                    mProgressDialog.dismiss();
                    if (bytesRead >= 0) {
                        installApk(apkFile);
                    } else {
                        UIUtils.showToastShort("下载失败, 请稍后重试");
                    }
                }
            }
        };

        final DownloadService downloadService = RetrofitFactory.create(DownloadService.class);
        new Thread(() -> {
            try {
                Response<ResponseBody> response = downloadService.downLoadApk(url).execute();
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code());
                }
                writeToFile(response.body(), apkFile, progressHandler);
            } catch (IOException e) {
                L.e("下载安装包失败: " + e.getMessage());
                // bytesRead 为 -1 表示失败
                progressHandler.postProgress(-1, -1, true);
            }
        }, "apk-download").start();
    }

    private void writeToFile(ResponseBody body, File file, DownloadProgressHandler progressHandler)
            throws IOException {
        long total = body.contentLength();
        long read = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                read += len;
                progressHandler.postProgress(read, total, false);
            }
        }
        progressHandler.postProgress(read, total, true);
    }

    private void installApk(File apkFile) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 允许把 file:// 地址交给安装程序
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BeautyApplication.sContext.startActivity(intent);
    }
}
