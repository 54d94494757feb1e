/*
 * Plays a video from a path through a MediaPlayer whose output goes to this TextureView's surface.
 * setVideo releases any earlier player and prepares the new one asynchronously. Until the prepared
 * callback sets mPrepared, start() and seekTo() only record what was asked; the callback then
 * seeks first and starts after. The surface and the player can come into being in either order,
 * and whichever arrives second connects them. An error or release clears the prepared state, so
 * the getters return 0 or false and a pending start is dropped.
 */
package com.velnovo.beauty.ui.view.fenster;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * TextureView video player over a {@link MediaPlayer}. setVideo(path) starts preparing at once; a
 * start() or seekTo() before the player is prepared is carried out when it is. The picture goes to
 * the texture as soon as it exists. Leaving the window releases the player.
 */
public class FensterVideoView extends TextureView implements FensterPlayer, TextureView.SurfaceTextureListener {

    /**
     * Null before setVideo and after release().
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Every call that needs a prepared player is guarded by this flag.
     */
    private boolean mPrepared;
    private boolean mStartWhenPrepared;
    /**
     * A value of 0 means no seek is pending.
     */
    private int mSeekWhenPrepared;
    /**
     * Wraps the view's SurfaceTexture; null until the texture is available and again after it is
     * destroyed.
     */
    private Surface mSurface;
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private FensterPlayerController mFensterPlayerController;
    private FensterVideoStateListener mOnPlayStateListener;

    public FensterVideoView(Context context) {
        super(context);
        // The view listens to its own texture so it can hand the surface to the player.
        setSurfaceTextureListener(this);
    }

    public FensterVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public FensterVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    /**
     * 设置视频地址: drops any earlier video and prepares this one.
     */
    public void setVideo(String path) {
        // This also clears any pending start or seek, so a start() made before setVideo has no
        // effect; call start after setVideo.
        release();
        mMediaPlayer = new MediaPlayer();
        // The surface is attached now only if the texture already exists; otherwise
        // onSurfaceTextureAvailable attaches it later.
        if (mSurface != null) {
            mMediaPlayer.setSurface(mSurface);
        }
        mMediaPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            if (mFensterPlayerController != null) {
                mFensterPlayerController.setEnabled(true);
            }
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mp);
            }
            // The seek is applied before start() so playback begins at the requested position.
            if (mSeekWhenPrepared != 0) {
                mp.seekTo(mSeekWhenPrepared);
                mSeekWhenPrepared = 0;
            }
            // mPrepared is now true, so start() plays at once and clears the flag.
            if (mStartWhenPrepared) {
                start();
            }
        });
        mMediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (mOnPlayStateListener != null) {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    mOnPlayStateListener.onFirstVideoFrameRendered();
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    mOnPlayStateListener.onBuffer();
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    mOnPlayStateListener.onPlay();
                }
            }
            return false;
        });
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            // The state is reset so that getDuration and getCurrentPosition return 0 and no queued
            // start runs.
            mPrepared = false;
            mStartWhenPrepared = false;
            // The error counts as handled only when a listener exists and reports it handled.
            return mOnPlayStateListener != null && mOnPlayStateListener.onStopWithExternalError(extra);
        });
        try {
            mMediaPlayer.setDataSource(path);
            // prepareAsync returns at once; onBuffer tells the listener the video is loading until
            // the prepared callback runs.
            mMediaPlayer.prepareAsync();
            if (mOnPlayStateListener != null) {
                mOnPlayStateListener.onBuffer();
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (mOnPlayStateListener != null) {
                // A failed setDataSource is reported with the I/O error code.
                mOnPlayStateListener.onStopWithExternalError(MediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

    /**
     * Runs after this view's own handling; the player it gets takes the caller's listeners.
     */
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setMediaController(FensterPlayerController controller) {
        mFensterPlayerController = controller;
        // The controller is enabled only once the player is prepared; if that has not happened
        // yet, the prepared callback enables it later.
        controller.setMediaPlayer(this);
        controller.setEnabled(mPrepared);
    }

    public void setOnPlayStateListener(FensterVideoStateListener listener) {
        mOnPlayStateListener = listener;
    }

    /**
     * Makes the view visible again (it may have been hidden when the video ended) and plays.
     */
    @Override
    public void start() {
        setVisibility(VISIBLE);
        if (mPrepared) {
            mMediaPlayer.start();
            mStartWhenPrepared = false;
            if (mOnPlayStateListener != null) {
                mOnPlayStateListener.onPlay();
            }
        } else {
            mStartWhenPrepared = true;
        }
    }

    @Override
    public void pause() {
        // Clearing the pending start means a pause before preparation finishes keeps the video
        // from starting on its own.
        mStartWhenPrepared = false;
        if (mPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    @Override
    public int getDuration() {
        return mPrepared ? mMediaPlayer.getDuration() : 0;
    }

    @Override
    public int getCurrentPosition() {
        return mPrepared ? mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int msec) {
        if (mPrepared) {
            mMediaPlayer.seekTo(msec);
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    @Override
    public boolean isPlaying() {
        return mPrepared && mMediaPlayer.isPlaying();
    }

    /**
     * The flags are reset even when no player exists, so the view returns to its unprepared state.
     */
    private void release() {
        mPrepared = false;
        mStartWhenPrepared = false;
        mSeekWhenPrepared = 0;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching frees the player, so the view needs a new setVideo call after it is attached
        // again.
        release();
        super.onDetachedFromWindow();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(null);
        }
        // Returning true lets the TextureView release the SurfaceTexture itself; this code only
        // releases the Surface that wraps it.
        mSurface.release();
        mSurface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
