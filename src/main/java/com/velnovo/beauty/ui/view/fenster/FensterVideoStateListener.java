/*
 * Callbacks a video view raises on buffering, on stops from external errors, on playback start and
 * on the first rendered frame.
 */
package com.velnovo.beauty.ui.view.fenster;

public interface FensterVideoStateListener {
    //加载或者seeking操作
    void onBuffer();

    boolean onStopWithExternalError(int extra);

    void onPlay();
    //第一个视频帧渲染
    void onFirstVideoFrameRendered();
}
