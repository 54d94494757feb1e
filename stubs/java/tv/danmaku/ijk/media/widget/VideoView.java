// Stand-in for the ijkplayer sample widget tv.danmaku.ijk.media.widget.VideoView (library not served): the
// platform's android.widget.VideoView (Android's MediaPlayer), taking ijk-style listeners and this package's
// MediaController.
package tv.danmaku.ijk.media.widget;

import android.content.Context;
import android.media.MediaPlayer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoView extends android.widget.VideoView {

    public VideoView(Context context) {
        super(context);
    }

    /** The controller's buttons and seek bar then drive this view. */
    public void setMediaController(MediaController controller) {
        if (controller != null) {
            controller.setMediaPlayer(this);
        }
    }

    public void setOnPreparedListener(final IMediaPlayer.OnPreparedListener listener) {
        super.setOnPreparedListener(listener == null ? null
                : (MediaPlayer.OnPreparedListener) mp -> listener.onPrepared(new Player(mp)));
    }

    public void setOnCompletionListener(final IMediaPlayer.OnCompletionListener listener) {
        super.setOnCompletionListener(listener == null ? null
                : (MediaPlayer.OnCompletionListener) mp -> listener.onCompletion(new Player(mp)));
    }

    /** The platform player seen through the ijk interface. */
    private static final class Player implements IMediaPlayer {
        final MediaPlayer mMediaPlayer;

        Player(MediaPlayer mediaPlayer) {
            mMediaPlayer = mediaPlayer;
        }
    }
}
