/*
 * Declares the contract for a player wrapper built around an IKwaiMediaPlayer, which
 * getMediaPlayer exposes. Listener and callback registration comes in matched add and remove
 * pairs, and each pair takes the same parameter type. State queries (playable, prepared, playing,
 * seeking, buffering, released) and the position, duration and state getters sit beside the
 * playback commands, data-source, surface and volume setters, and two release variants. Two nested
 * one-method interfaces carry plain action events and int-valued events.
 */
package app.player.wrapper;

import android.view.Surface;

import androidx.annotation.NonNull;

import com.kwai.video.cache.AwesomeCacheCallback;
import com.kwai.video.cache.CacheSessionListener;
import com.kwai.video.player.IKwaiMediaPlayer;
import com.kwai.video.player.IMediaPlayer;

import app.media.release.ReleaseListener;
import player.logger.PlayerLogger;

import java.util.Map;

/**
 * 定义一个 Player API
 */
public interface PlayerApi {

    void addCacheCallback(@NonNull AwesomeCacheCallback callback);

    void addCacheSessionListener(CacheSessionListener listener);

    void addOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener);

    void addOnCompletionListener(IMediaPlayer.OnCompletionListener listener);

    void addOnErrorListener(IMediaPlayer.OnErrorListener listener);

    void addOnFftDataCaptureListener(IMediaPlayer.OnFftDataCaptureListener listener);

    void addOnInfoListener(IMediaPlayer.OnInfoListener listener);

    void addOnPreparedListener(IMediaPlayer.OnPreparedListener listener);

    void addOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener);

    void addOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener listener);

    void addActionCallback(ActionCallback callback);

    void addIntCallback(IntCallback callback);

    /**
     * The method is named for a player listener, but its parameter type is SurfaceListener, and
     * removePlayerListener takes the same type.
     */
    void addPlayerListener(@NonNull SurfaceListener listener);

    void addRepresentationListener(@NonNull RepresentationListener listener);

    /**
     * 当前播放器是否可用
     *
     * @return true 可用 false 不可用
     */
    boolean isPlayable();

    void removeCacheCallback(@NonNull AwesomeCacheCallback callback);

    void removeCacheSessionListener(CacheSessionListener listener);

    void removeOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener);

    void removeOnCompletionListener(IMediaPlayer.OnCompletionListener listener);

    void removeOnErrorListener(IMediaPlayer.OnErrorListener listener);

    void removeOnFftDataCaptureListener(IMediaPlayer.OnFftDataCaptureListener listener);

    void removeOnInfoListener(IMediaPlayer.OnInfoListener listener);

    void removeOnPreparedListener(IMediaPlayer.OnPreparedListener listener);

    void removeOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener);

    void removeOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener listener);

    void removeActionCallback(ActionCallback callback);

    void removeIntCallback(IntCallback callback);

    void removePlayerListener(@NonNull SurfaceListener listener);

    void removeRepresentationListener(@NonNull RepresentationListener listener);

    boolean isBuffering();

    PlayerLogger getStatistics();

    /**
     * Takes the same callback type as addCacheCallback and removeCacheCallback, but has no remove
     * method of its own.
     */
    void setCacheCallback(@NonNull AwesomeCacheCallback callback);

    boolean isReleased();

    IKwaiMediaPlayer getMediaPlayer();

    boolean isSeeking();

    long getCurrentPosition();

    long getDuration();

    int getPlayerState();

    boolean isPlaying();

    boolean isPrepared();

    void pause();

    void prepareAsync();

    void release();

    /**
     * Variant of release that takes a ReleaseListener argument, while release takes none.
     */
    void releaseAsync(ReleaseListener listener);

    void seekTo(long msec);

    /**
     * Both overloads return a boolean; the second also passes a map of string header names to
     * string values.
     */
    boolean setDataSource(String path);

    boolean setDataSource(String path, Map<String, String> headers);

    void setLooping(boolean looping);

    void setScreenOnWhilePlaying(boolean screenOn);

    void setSurface(Surface surface);

    void setVolume(float leftVolume, float rightVolume);

    void start();

    void stop();

    /**
     * Zero-argument event type, registered through addActionCallback and dropped through
     * removeActionCallback.
     */
    interface ActionCallback {
        void onAction();
    }

    /**
     * Event type that carries one int, registered through addIntCallback and dropped through
     * removeIntCallback.
     */
    interface IntCallback {
        void onIntValue(int value);
    }

}
