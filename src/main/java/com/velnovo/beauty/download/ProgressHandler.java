package com.velnovo.beauty.download;

import android.os.Message;

/**
 * Describe: 进度回调的基类. 工作线程调用 {@link #postProgress}, 子类经 Handler 把进度送到主线程的
 * {@link #onProgress}
 */
public abstract class ProgressHandler implements ProgressListener {

    protected abstract void sendMessage(ProgressBean progressBean);

    protected abstract void handleMessage(Message message);

    /**
     * 可在任意线程调用
     */
    public void postProgress(long bytesRead, long contentLength, boolean done) {
        sendMessage(new ProgressBean(bytesRead, contentLength, done));
    }
}
