/*
 * Stateless helper with one static method; a null player is ignored.
 */
package app.player;

import com.kwai.video.player.IKwaiMediaPlayer;

/**
 * 静音、清空surface与所有监听后异步释放播放器
 */
public class PlayerReleaser {

    public static void release(IKwaiMediaPlayer player) {

        if (player == null) {
            return;
        }

        // These steps run before releaseAsync, so while the player is released in the background
        // it is silent, has no surface and holds none of the caller's listeners.
        player.setVolume(0, 0);
        player.setSurface(null);
        player.setOnErrorListener(null);
        player.setOnCompletionListener(null);
        player.setOnPreparedListener(null);
        player.setOnInfoListener(null);
        player.setOnSeekCompleteListener(null);
        player.setOnBufferingUpdateListener(null);
        player.setOnLiveVoiceCommentListener(null);

        player.releaseAsync();
    }
}
