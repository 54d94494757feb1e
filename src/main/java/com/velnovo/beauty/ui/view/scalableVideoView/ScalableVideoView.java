/*
 * Plays video onto a TextureView and keeps the frame scaled. The surface callbacks create and drop
 * a Surface, which is handed to whichever MediaPlayer exists. Size changes from the surface, the
 * player or setScalableType run scaleVideoSize once a video is prepared, and scaleVideoSize sets a
 * transform matrix. The mPrepared flag is set only by the prepared callback and cleared by reset
 * and release; it gates start, pause, seekTo and the position queries. Fast-forward and rewind
 * clamp a one-step seek and push the new position to an optional controller.
 */
package com.velnovo.beauty.ui.view.scalableVideoView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * TextureView that plays a video through its own {@link MediaPlayer} and scales the frame by a
 * {@link ScalableType}. Call setDataSource, then prepareAsync; release() drops the player, and the
 * next setDataSource makes a new one. Until a player is prepared, position and duration read 0.
 */
public class ScalableVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    /**
     * How far one fast-forward or rewind step of the controller moves, in ms.
     */
    private static final int FF_REW_STEP = 1000;

    /**
     * Created lazily by setDataSource and nulled by release; between those, one instance is reused
     * across data sources through reset.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * True only after the prepared callback and until reset or release, so while it is true
     * mMediaPlayer is non-null and can answer size and position queries.
     */
    private boolean mPrepared;
    /**
     * Kept so that a player created after the texture appeared can still be given the surface.
     */
    private Surface mSurface;
    private ScalableType mScalableType = ScalableType.NONE;
    private BeautyMediaController mMediaController;

    public ScalableVideoView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public ScalableVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public ScalableVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The player may exist before the texture does. It gets the surface here, and a prepared
        // video is rescaled to the view size, which is now known.
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
        if (mPrepared) {
            scaleVideoSize(mMediaPlayer.getVideoWidth(), mMediaPlayer.getVideoHeight());
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (mPrepared) {
            scaleVideoSize(mMediaPlayer.getVideoWidth(), mMediaPlayer.getVideoHeight());
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Detaching first stops the player drawing into a surface that is about to be released;
        // returning true lets the TextureView release the SurfaceTexture itself.
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
        }
        mSurface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    private void initializeMediaPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            // Registered once per player, so later videos on the same player also rescale when
            // their size becomes known.
            mMediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> scaleVideoSize(width, height));
            if (mSurface != null) {
                mMediaPlayer.setSurface(mSurface);
            }
        } else {
            // An existing player is reset to idle, which also clears mPrepared, so a new data
            // source can be set on it.
            reset();
        }
    }

    public void setDataSource(String path) throws IOException {
        initializeMediaPlayer();
        mMediaPlayer.setDataSource(path);
    }

    public void setDataSource(Context context, Uri uri) throws IOException {
        initializeMediaPlayer();
        mMediaPlayer.setDataSource(context, uri);
    }

    /**
     * The listener runs once the player is prepared; it gets the player to add its own listeners.
     */
    public void prepareAsync(MediaPlayer.OnPreparedListener listener) {
        // The flag is set before scaling and before the caller's listener, so start and seekTo
        // called from inside that listener already go through.
        mMediaPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            scaleVideoSize(mp.getVideoWidth(), mp.getVideoHeight());
            listener.onPrepared(mp);
        });
        mMediaPlayer.prepareAsync();
    }

    public void setScalableType(ScalableType scalableType) {
        mScalableType = scalableType;
        // Without a prepared video the new type takes effect at the next size callback.
        if (mPrepared) {
            scaleVideoSize(mMediaPlayer.getVideoWidth(), mMediaPlayer.getVideoHeight());
        }
    }

    /**
     * The controller's current position follows fast-forward and rewind steps.
     */
    public void setMediaController(BeautyMediaController controller) {
        mMediaController = controller;
    }

    private void scaleVideoSize(int videoWidth, int videoHeight) {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // An unknown size on either side leaves the current transform as it is; a later surface or
        // video size callback tries again.
        if (videoWidth == 0 || videoHeight == 0 || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        // The texture is stretched to the view first; the matrix scales it back to the wanted size.
        float fitScale;
        PivotPoint pivotPoint;
        switch (mScalableType) {
            case FIT_XY:
                setTransform(null);
                return;
            case FIT_CENTER:
                // FIT_CENTER takes the smaller ratio: a 1920x1080 video in a 1080x1920 view gives
                // min(0.5625, 1.78) = 0.5625, so the frame becomes 1080x607.
                fitScale = Math.min((float) viewWidth / videoWidth, (float) viewHeight / videoHeight);
                pivotPoint = PivotPoint.CENTER;
                break;
            case CENTER_CROP:
                // CENTER_CROP takes the larger ratio, 1.78 in the same case, so the frame becomes
                // about 3413x1920 and its sides fall outside the view.
                fitScale = Math.max((float) viewWidth / videoWidth, (float) viewHeight / videoHeight);
                pivotPoint = PivotPoint.CENTER;
                break;
            default:
                // NONE keeps the video's own pixel size, anchored at the top left corner.
                fitScale = 1f;
                pivotPoint = PivotPoint.LEFT_TOP;
                break;
        }
        // Each scale is the wanted size over the stretched size: for the FIT_CENTER case above, sx
        // = 1920*0.5625/1080 = 1.0 and sy = 1080*0.5625/1920 ≈ 0.316.
        float sx = videoWidth * fitScale / viewWidth;
        float sy = videoHeight * fitScale / viewHeight;
        Matrix matrix = new Matrix();
        matrix.setScale(sx, sy, pivotX(pivotPoint, viewWidth), pivotY(pivotPoint, viewHeight));
        setTransform(matrix);
    }

    /**
     * Left pivots give x 0, centre pivots give half the width, and every other value gives the
     * full width.
     */
    private static float pivotX(PivotPoint pivotPoint, int width) {
        switch (pivotPoint) {
            case LEFT_TOP:
            case LEFT_CENTER:
            case LEFT_BOTTOM:
                return 0;
            case CENTER_TOP:
            case CENTER:
            case CENTER_BOTTOM:
                return width / 2f;
            default:
                return width;
        }
    }

    /**
     * Top pivots give y 0, centre pivots give half the height, and every other value gives the
     * full height.
     */
    private static float pivotY(PivotPoint pivotPoint, int height) {
        switch (pivotPoint) {
            case LEFT_TOP:
            case CENTER_TOP:
            case RIGHT_TOP:
                return 0;
            case LEFT_CENTER:
            case CENTER:
            case RIGHT_CENTER:
                return height / 2f;
            default:
                return height;
        }
    }

    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    /**
     * Playback calls made before preparation are ignored rather than sent to the player.
     */
    public void start() {
        if (mPrepared) {
            mMediaPlayer.start();
        }
    }

    public void pause() {
        if (mPrepared) {
            mMediaPlayer.pause();
        }
    }

    public void seekTo(int msec) {
        if (mPrepared) {
            mMediaPlayer.seekTo(msec);
        }
    }

    public boolean isPlaying() {
        return mPrepared && mMediaPlayer.isPlaying();
    }

    public int getCurrentPosition() {
        return mPrepared ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return mPrepared ? mMediaPlayer.getDuration() : 0;
    }

    /**
     * 快进: one step forward, at most to the end.
     */
    public void touchMoveFastForward() {
        // Before preparation both position and duration read 0, so the step gives 0, the seek is
        // skipped, and the controller is still set to 0.
        int position = Math.min(getCurrentPosition() + FF_REW_STEP, getDuration());
        seekTo(position);
        if (mMediaController != null) {
            mMediaController.setCurrentPosition(position);
        }
    }

    /**
     * 快退: one step back, at least to the start.
     */
    public void touchMoveRew() {
        // Clamped at 0: from position 400, a rewind goes to max(-600, 0) = 0.
        int position = Math.max(getCurrentPosition() - FF_REW_STEP, 0);
        seekTo(position);
        if (mMediaController != null) {
            mMediaController.setCurrentPosition(position);
        }
    }

    /**
     * Keeps the player for reuse; setDataSource must be called again before the next prepareAsync.
     */
    public void reset() {
        mPrepared = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        }
    }

    /**
     * After this, getMediaPlayer returns null until the next setDataSource creates a new player.
     */
    public void release() {
        mPrepared = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
