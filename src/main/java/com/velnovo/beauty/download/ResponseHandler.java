/*
 * Android Handler bound to a chosen Looper. It forwards every message to a ProgressHandler, so
 * progress handling runs on that Looper's thread.
 */
package com.velnovo.beauty.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Describe: 在指定 Looper 上把进度消息交给 ProgressHandler 处理
 */
public class ResponseHandler extends Handler {

    private final ProgressHandler mProgressHandler;

    public ResponseHandler(ProgressHandler progressHandler, Looper looper) {
        super(looper);
        mProgressHandler = progressHandler;
    }

    @Override
    public void handleMessage(Message msg) {
        // The message is passed on unread, so ProgressHandler decides how to unpack it.
        mProgressHandler.handleMessage(msg);
    }
}
