/*
 * Immutable record of one progress report: bytes read so far, total length, and whether the
 * transfer is done. ProgressHandler.postProgress creates one for each call.
 */
package com.velnovo.beauty.download;

/**
 * Describe: 一次进度 (已读取大小, 总大小, 是否完成)
 */
public class ProgressBean {

    private long bytesRead;
    /**
     * Nothing here checks this against bytesRead. A percentage computed from it needs a guard for
     * a zero total.
     */
    private long contentLength;
    private boolean done;

    public ProgressBean(long bytesRead, long contentLength, boolean done) {
        this.bytesRead = bytesRead;
        this.contentLength = contentLength;
        this.done = done;
    }

    public long getBytesRead() {
        return bytesRead;
    }

    public long getContentLength() {
        return contentLength;
    }

    public boolean isDone() {
        return done;
    }
}
