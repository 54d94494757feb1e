// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IMediaPlayer (library not served): the player handed
// to the prepared/completion listeners of widget.VideoView.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }
}
