/*
 * Presents one stable player object to callers while the real player underneath can be swapped.
 * Every listener registration and every volume, looping, surface and screen-on setting is recorded
 * in the wrapper's own fields and also forwarded to the current inner player. attachPlayer removes
 * listeners from the old player and installs the new one. It then re-applies the recorded
 * settings, re-registers every recorded listener, and replays the current state so listeners catch
 * up. Playback commands and state queries are forwarded directly and are not recorded.
 */
package app.player.wrapper;

import android.view.Surface;

import com.kwai.video.cache.AwesomeCacheCallback;
import com.kwai.video.cache.CacheSessionListener;
import com.kwai.video.player.IKwaiMediaPlayer;
import com.kwai.video.player.IMediaPlayer;
import com.velbeno.utility.Log;

import androidx.collection.ArraySet;

import app.player.CacheCallbackDispatcher;

import player.logger.PlayerLogger;
import player.logger.PlayerLoggerWrapper;

import java.util.HashSet;
import java.util.Set;

public abstract class PlayerWrapper implements PlayerApi {

    /**
     * Recorded listeners, one set per event type, kept across inner-player swaps and re-registered
     * by attachListeners. ArraySet ignores a duplicate add, so a listener added twice is stored
     * once here, though the inner player still receives both add calls.
     */
    public Set<IMediaPlayer.OnPreparedListener> preparedListeners = new ArraySet<IMediaPlayer.OnPreparedListener>();
    public Set<IMediaPlayer.OnCompletionListener> completionListeners = new ArraySet<IMediaPlayer.OnCompletionListener>();
    public Set<IMediaPlayer.OnBufferingUpdateListener> bufferingListeners = new ArraySet<IMediaPlayer.OnBufferingUpdateListener>();
    public Set<IMediaPlayer.OnSeekCompleteListener> seekCompleteListeners = new ArraySet<IMediaPlayer.OnSeekCompleteListener>();
    public Set<IMediaPlayer.OnErrorListener> errorListeners = new ArraySet<IMediaPlayer.OnErrorListener>();
    public Set<IMediaPlayer.OnInfoListener> infoListeners = new ArraySet<IMediaPlayer.OnInfoListener>();
    public Set<IMediaPlayer.OnFftDataCaptureListener> fftListeners = new ArraySet<IMediaPlayer.OnFftDataCaptureListener>();
    public Set<IMediaPlayer.OnVideoSizeChangedListener> videoSizeListeners = new ArraySet<IMediaPlayer.OnVideoSizeChangedListener>();
    public Set<PlayerApi.IntCallback> playerStateListeners = new ArraySet<PlayerApi.IntCallback>();

    /**
     * Created lazily by the first addActionCallback and null until then, which is why
     * attachListeners and detachListeners check for null before iterating.
     */
    public Set<ActionCallback> callbacks;
    public Set<CacheSessionListener> cacheSessionListeners = new ArraySet<CacheSessionListener>();

    public Set<RepresentationListener> representationListeners = new HashSet<RepresentationListener>();

    /**
     * Like callbacks, created lazily by addPlayerListener and null until the first add.
     */
    public Set<SurfaceListener> surfaceListeners;
    /**
     * A single dispatcher registered on each inner player. Cache callbacks are added to it rather
     * than to the player, so they carry over to a new player without being re-added one by one.
     */
    public CacheCallbackDispatcher cacheCallbacks = new CacheCallbackDispatcher();

    /**
     * Starts as a KwaiMediaPlayerImpl built with null, and detachPlayer puts a fresh one back, so
     * forwarding calls have a target before any real player is attached.
     */
    public PlayerApi player = new KwaiMediaPlayerImpl(null);
    /**
     * Remembered settings, with the defaults each newly attached player receives: full volume on
     * both channels, no looping, no surface, screen-on off.
     */
    public float volumeLeft = 1.0f;
    public float volumeRight = 1.0f;
    public boolean looping;
    public Surface surface;
    public boolean screenOnWhilePlaying = false;
    /**
     * Final logger facade returned by getStatistics. It stays the same object across swaps while
     * attachPlayer and releaseListeners point it at, or detach it from, each inner player's
     * statistics.
     */
    public final PlayerLoggerWrapper playerInfo = new PlayerLoggerWrapper();

    @Override
    public void addActionCallback(ActionCallback callback) {
        if (callbacks == null) {
            callbacks = new HashSet<ActionCallback>();
        }
        callbacks.add(callback);
        // Forwarded at once so the current player reports to it; players attached later receive it
        // through attachListeners.
        player.addActionCallback(callback);
    }

    @Override
    public void removeActionCallback(ActionCallback callback) {
        if (callbacks != null) {
            callbacks.remove(callback);
        }
        // Removal is forwarded to the player even when the set was never created.
        player.removeActionCallback(callback);
    }

    /**
     * Order matters. detachPlayer runs first, so listeners are removed from the old player while
     * it is still referenced. Then come settings and listener registration on the new player.
     * dispatchPlayerState runs last, so listeners see the new player's state; attaching an already
     * prepared player makes every recorded prepared listener receive onPrepared immediately.
     */
    public void attachPlayer(PlayerApi with) {
        log("attach player: " + with);
        detachPlayer();
        player = with;
        if (player != null) {
            // The statistics logger is pointed at the new player only when a non-null player was
            // given.
            playerInfo.attachLogger(player.getStatistics());
        }
        applySettings();
        attachListeners();
        dispatchPlayerState();
    }

    /**
     * Registers every recorded listener of each type on the current player, plus the shared cache
     * dispatcher. It mirrors detachListeners, which must cover exactly the same groups, so a new
     * listener type has to be added to both.
     */
    public void attachListeners() {
        for (IMediaPlayer.OnPreparedListener listener : preparedListeners) {
            player.addOnPreparedListener(listener);
        }
        for (IMediaPlayer.OnCompletionListener listener : completionListeners) {
            player.addOnCompletionListener(listener);
        }
        for (IMediaPlayer.OnBufferingUpdateListener listener : bufferingListeners) {
            player.addOnBufferingUpdateListener(listener);
        }
        for (IMediaPlayer.OnSeekCompleteListener listener : seekCompleteListeners) {
            player.addOnSeekCompleteListener(listener);
        }
        for (IMediaPlayer.OnErrorListener listener : errorListeners) {
            player.addOnErrorListener(listener);
        }
        for (IMediaPlayer.OnInfoListener listener : infoListeners) {
            player.addOnInfoListener(listener);
        }
        for (IMediaPlayer.OnFftDataCaptureListener listener : fftListeners) {
            player.addOnFftDataCaptureListener(listener);
        }
        for (IMediaPlayer.OnVideoSizeChangedListener listener : videoSizeListeners) {
            player.addOnVideoSizeChangedListener(listener);
        }
        for (PlayerApi.IntCallback listener : playerStateListeners) {
            player.addIntCallback(listener);
        }
        for (CacheSessionListener listener : cacheSessionListeners) {
            player.addCacheSessionListener(listener);
        }
        for (RepresentationListener listener : representationListeners) {
            player.addRepresentationListener(listener);
        }
        if (callbacks != null) {
            for (PlayerApi.ActionCallback listener : callbacks) {
                player.addActionCallback(listener);
            }
        }
        if (surfaceListeners != null) {
            for (SurfaceListener listener : surfaceListeners) {
                player.addPlayerListener(listener);
            }
        }
        player.addCacheCallback(cacheCallbacks);
    }

    /**
     * Pushes the four remembered settings onto the current player. The setters below store their
     * value before forwarding so this can restore it after a swap.
     */
    public void applySettings() {
        player.setVolume(volumeLeft, volumeRight);
        player.setScreenOnWhilePlaying(screenOnWhilePlaying);
        player.setLooping(looping);
        player.setSurface(surface);
    }

    @Override
    public void setCacheCallback(@androidx.annotation.NonNull AwesomeCacheCallback callback) {
        // Same effect as addCacheCallback: the callback is added to the dispatcher and earlier
        // callbacks are kept, not replaced.
        cacheCallbacks.addCallback(callback);
    }

    @Override
    public boolean isReleased() {
        return player.isReleased();
    }

    public void detachPlayer() {
        log("detach");
        // Listeners and the logger are released from the outgoing player before the reference
        // changes. Reversing these steps would remove them from the new placeholder instead,
        // leaving the old player still calling them.
        releaseListeners();
        player = new KwaiMediaPlayerImpl(null);
    }

    @Override
    public PlayerLogger getStatistics() {
        return playerInfo;
    }

    public void detachListeners() {
        for (IMediaPlayer.OnPreparedListener listener : preparedListeners) {
            player.removeOnPreparedListener(listener);
        }
        for (IMediaPlayer.OnCompletionListener listener : completionListeners) {
            player.removeOnCompletionListener(listener);
        }
        for (IMediaPlayer.OnBufferingUpdateListener listener : bufferingListeners) {
            player.removeOnBufferingUpdateListener(listener);
        }
        for (IMediaPlayer.OnSeekCompleteListener listener : seekCompleteListeners) {
            player.removeOnSeekCompleteListener(listener);
        }
        for (IMediaPlayer.OnErrorListener listener : errorListeners) {
            player.removeOnErrorListener(listener);
        }
        for (IMediaPlayer.OnInfoListener listener : infoListeners) {
            player.removeOnInfoListener(listener);
        }
        for (IMediaPlayer.OnFftDataCaptureListener listener : fftListeners) {
            player.removeOnFftDataCaptureListener(listener);
        }
        for (IMediaPlayer.OnVideoSizeChangedListener listener : videoSizeListeners) {
            player.removeOnVideoSizeChangedListener(listener);
        }
        for (PlayerApi.IntCallback listener : playerStateListeners) {
            player.removeIntCallback(listener);
        }
        for (CacheSessionListener listener : cacheSessionListeners) {
            player.removeCacheSessionListener(listener);
        }
        for (RepresentationListener listener : representationListeners) {
            player.removeRepresentationListener(listener);
        }
        if (callbacks != null) {
            for (PlayerApi.ActionCallback listener : callbacks) {
                player.removeActionCallback(listener);
            }
        }
        if (surfaceListeners != null) {
            for (SurfaceListener listener : surfaceListeners) {
                player.removePlayerListener(listener);
            }
        }
        // The dispatcher is removed like any listener, but the callbacks inside it stay there for
        // the next player.
        player.removeCacheCallback(cacheCallbacks);
    }


    @Override
    public long getCurrentPosition() {
        // Queries read the current inner player directly; after detachPlayer they answer from the
        // placeholder.
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public int getPlayerState() {
        return player.getPlayerState();
    }

    @Override
    public boolean isPlayable() {
        return player.isPlayable();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public boolean isPrepared() {
        return player.isPrepared();
    }

    @Override
    public boolean isBuffering() {
        return player.isBuffering();
    }

    @Override
    public boolean isSeeking() {
        return player.isSeeking();
    }


    @Override
    public void pause() {
        // Playback commands are forwarded only and not recorded, so a newly attached player does
        // not repeat an earlier start, pause, seek or stop.
        player.pause();
    }

    @Override
    public void seekTo(long time) {
        player.seekTo(time);
    }

    @Override
    public void setSurface(Surface surface) {
        log("setSurface "+surface);
        // Stored so applySettings can hand the same surface to the next player; a null surface is
        // stored and forwarded as given.
        this.surface = surface;
        player.setSurface(surface);
    }

    @Override
    public void setVolume(float left, float right) {
        // Kept per channel; both values reach the next player through applySettings.
        volumeLeft = left;
        volumeRight = right;

        player.setVolume(left, right);
    }

    @Override
    public void start() {
        player.start();
    }

    @Override
    public void stop() {
        player.stop();
    }


    @Override
    public void addPlayerListener(@androidx.annotation.NonNull SurfaceListener listener) {
        // Creates the set on first use, then registers with the current player; the stored copy
        // lets attachListeners add the listener to later players.
        if (surfaceListeners == null) {
            surfaceListeners = new HashSet<SurfaceListener>();
        }
        surfaceListeners.add(listener);
        player.addPlayerListener(listener);
    }

    @Override
    public void removePlayerListener(@androidx.annotation.NonNull SurfaceListener listener) {
        if (surfaceListeners != null) {
            surfaceListeners.remove(listener);
        }
        player.removePlayerListener(listener);
    }


    /**
     * get IKwaiMediaPlayer
     *
     * @return IKwaiMediaPlayer
     */
    @Override
    public IKwaiMediaPlayer getMediaPlayer() {
        // Logs on every call, then returns whatever the current inner player exposes, which
        // changes after a swap. dispatchPlayerState skips prepared callbacks when this is null.
        log("get inner player");
        return player.getMediaPlayer();
    }

    /**
     * Detaches the statistics logger and removes all recorded listeners from the current player.
     * The recorded sets themselves are kept so they can be attached again.
     */
    public final void releaseListeners() {
        playerInfo.detachLogger();
        detachListeners();

    }

    @Override
    public void setLooping(boolean loop) {
        // Remembered for the next player like the other settings, then applied to the current one.
        looping = loop;
        player.setLooping(loop);
    }
    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        screenOnWhilePlaying = screenOn;
        player.setScreenOnWhilePlaying(screenOn);
    }

    @Override
    public void addOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        // Each add records the listener in its set and registers it on the current player
        // immediately. Each remove does both in reverse, which keeps the sets and the inner player
        // in step.
        infoListeners.add(listener);
        player.addOnInfoListener(listener);
    }

    @Override
    public void addOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        errorListeners.add(listener);
        player.addOnErrorListener(listener);
    }

    @Override
    public void removeOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        completionListeners.remove(listener);
        player.removeOnCompletionListener(listener);
    }

    @Override
    public void removeIntCallback(PlayerApi.IntCallback listener) {
        playerStateListeners.remove(listener);
        player.removeIntCallback(listener);
    }

    @Override
    public void addIntCallback(PlayerApi.IntCallback listener) {
        playerStateListeners.add(listener);
        player.addIntCallback(listener);
    }

    @Override
    public void removeOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        infoListeners.remove(listener);
        player.removeOnInfoListener(listener);
    }

    @Override
    public void removeOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        errorListeners.remove(listener);
        player.removeOnErrorListener(listener);
    }

    @Override
    public void removeOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener) {
        seekCompleteListeners.remove(listener);
        player.removeOnSeekCompleteListener(listener);
    }

    @Override
    public void removeOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
        bufferingListeners.remove(listener);
        player.removeOnBufferingUpdateListener(listener);
    }

    @Override
    public void removeOnFftDataCaptureListener(IMediaPlayer.OnFftDataCaptureListener listener) {
        fftListeners.remove(listener);
        player.removeOnFftDataCaptureListener(listener);
    }

    @Override
    public void addOnFftDataCaptureListener(IMediaPlayer.OnFftDataCaptureListener listener) {
        fftListeners.add(listener);
        player.addOnFftDataCaptureListener(listener);
    }

    @Override
    public void addOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener listener) {
        videoSizeListeners.add(listener);
        player.addOnVideoSizeChangedListener(listener);
    }

    @Override
    public void removeOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener listener) {
        videoSizeListeners.remove(listener);
        player.removeOnVideoSizeChangedListener(listener);
    }

    @Override
    public void removeCacheSessionListener(CacheSessionListener listener) {
        cacheSessionListeners.remove(listener);
        player.removeCacheSessionListener(listener);
    }

    @Override
    public void addCacheSessionListener(CacheSessionListener listener) {
        cacheSessionListeners.add(listener);
        player.addCacheSessionListener(listener);
    }

    @Override
    public void removeRepresentationListener(@androidx.annotation.NonNull RepresentationListener listener) {
        representationListeners.remove(listener);
        player.removeRepresentationListener(listener);
    }

    @Override
    public void addRepresentationListener(@androidx.annotation.NonNull RepresentationListener listener) {
        representationListeners.add(listener);
        player.addRepresentationListener(listener);

    }

    /**
     * Replays the current player's state. Each state listener gets the int state. Prepared
     * listeners get onPrepared only when the player reports prepared and exposes a non-null media
     * player. All three values are read once before the loops, so every listener receives the same
     * values.
     */
    public final void dispatchPlayerState() {
        final int ps = player.getPlayerState();
        boolean isPrepared = player.isPrepared();
        final IKwaiMediaPlayer mp = player.getMediaPlayer();

        for (final IntCallback listener : playerStateListeners) {
            listener.onIntValue(ps);
        }

        if (isPrepared && mp != null) {
            for (final IMediaPlayer.OnPreparedListener listener : preparedListeners) {
                listener.onPrepared(mp);
            }
        }
    }

    @Override
    public void addOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        completionListeners.add(listener);
        player.addOnCompletionListener(listener);
    }

    @Override
    public void addOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener) {
        seekCompleteListeners.add(listener);
        player.addOnSeekCompleteListener(listener);
    }

    @Override
    public void addOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        preparedListeners.add(listener);
        player.addOnPreparedListener(listener);
    }

    @Override
    public void removeOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        preparedListeners.remove(listener);
        player.removeOnPreparedListener(listener);
    }

    @Override
    public void addOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
        bufferingListeners.add(listener);
        player.addOnBufferingUpdateListener(listener);
    }

    @Override
    public void addCacheCallback(@androidx.annotation.NonNull AwesomeCacheCallback callback) {
        cacheCallbacks.addCallback(callback);
    }

    @Override
    public void removeCacheCallback(@androidx.annotation.NonNull AwesomeCacheCallback callback) {
        // Always throws, so callbacks added through setCacheCallback or addCacheCallback cannot be
        // taken back out through the wrapper.
        throw new UnsupportedOperationException("this is for internal use only");
    }

    /**
     * Builds a prefix from the toString of the wrapper and its current inner player, ending with a
     * space so the log message follows directly.
     */
    public final String describe() {
        String res = "this: " + this
            + " inner: " + player
            + " ";

        return res;
    }

    public final void log(String message) {
        // Logs at info level under the tag KwaiMediaPlayerWrapper. The describe() prefix shows
        // which inner player was active when the line was written.
        Log.i("KwaiMediaPlayerWrapper", describe() + message);
    }

}
