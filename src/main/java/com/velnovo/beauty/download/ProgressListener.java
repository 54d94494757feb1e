package com.velnovo.beauty.download;

/**
 * Describe:带进度
 */

public interface ProgressListener {

    /**
     * 进度
     *
     * @param bytesRead     已读取大小
     * @param contentLength 总大小
     * @param done          是否完成
     */
    void onProgress(long bytesRead, long contentLength, boolean done);
}
