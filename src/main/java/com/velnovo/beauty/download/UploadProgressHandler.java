/*
 * Moves upload progress reports onto the main thread. sendMessage queues a ProgressBean under
 * UPLOAD_PROGRESS on a ResponseHandler bound to the main looper, and handleMessage turns that
 * message back into an onProgress call.
 */
package com.velnovo.beauty.download;

import android.os.Looper;
import android.os.Message;

public abstract class UploadProgressHandler extends ProgressHandler {

    protected ResponseHandler mHandler;

    // 上传进度
    private static final int UPLOAD_PROGRESS = 0;

    public UploadProgressHandler() {
        mHandler = new ResponseHandler(this, Looper.getMainLooper());
    }

    @Override
    protected void sendMessage(ProgressBean progressBean) {
        mHandler.obtainMessage(UPLOAD_PROGRESS, progressBean).sendToTarget();
    }

    @Override
    protected void handleMessage(Message message) {
        // Only the code 0 (UPLOAD_PROGRESS) is handled, and other codes fall through with no
        // effect.
        switch (message.what) {

            case UPLOAD_PROGRESS:
                ProgressBean progressBean = (ProgressBean) message.obj;
                onProgress(progressBean.getBytesRead(), progressBean.getContentLength(), progressBean.isDone());
                break;
        }
    }

}
