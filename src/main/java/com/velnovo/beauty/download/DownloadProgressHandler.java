/*
 * Moves download progress reports onto the main thread. sendMessage wraps a ProgressBean in a
 * DOWNLOAD_PROGRESS message queued on a ResponseHandler bound to the main looper, and
 * handleMessage unpacks that message into onProgress.
 */
package com.velnovo.beauty.download;

import android.os.Looper;
import android.os.Message;

public abstract class DownloadProgressHandler extends ProgressHandler {

    protected ResponseHandler mHandler;

    private static final int DOWNLOAD_PROGRESS = 1;

    public DownloadProgressHandler() {
        mHandler = new ResponseHandler(this, Looper.getMainLooper());
    }

    @Override
    protected void sendMessage(ProgressBean progressBean) {
        mHandler.obtainMessage(DOWNLOAD_PROGRESS, progressBean).sendToTarget();
    }

    @Override
    protected void handleMessage(Message message) {
        // Only the DOWNLOAD_PROGRESS code reaches onProgress, and any other code is ignored.
        switch (message.what) {

            case DOWNLOAD_PROGRESS:
                ProgressBean progressBean = (ProgressBean) message.obj;
                onProgress(progressBean.getBytesRead(), progressBean.getContentLength(), progressBean.isDone());
                break;
        }
    }

}
