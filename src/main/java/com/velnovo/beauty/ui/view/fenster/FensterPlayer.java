package com.velnovo.beauty.ui.view.fenster;

/**
 * The playback controls a {@link FensterPlayerController} drives.
 */
public interface FensterPlayer {

    void start();

    void pause();

    int getDuration();

    int getCurrentPosition();

    void seekTo(int msec);

    boolean isPlaying();
}
