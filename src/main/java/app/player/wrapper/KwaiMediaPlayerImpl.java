/*
 * Wraps one IKwaiMediaPlayer behind PlayerApi and gives each callback, which the inner player
 * accepts one at a time, a set of registered listeners that all receive it. It also tracks an
 * integer player state and the buffering, first-frame and media-info flags. The constructor
 * attaches one forwarding listener of each kind to the inner player. Those forwarders and the
 * control methods (prepareAsync, start, pause, stop, release) move the state through
 * setPlayerState, which notifies IntCallback subscribers only when the value changes. Release
 * hands the inner player a wrapper that reports QoS to the stats collector, then sets the field to
 * null, so every guarded call afterwards does nothing and the getters return 0 or false.
 */
package app.player.wrapper;

import android.view.Surface;

import com.kwai.player.qos.KwaiPlayerResultQos;
import com.kwai.video.cache.AwesomeCacheCallback;
import com.kwai.video.cache.CacheSessionListener;
import com.kwai.video.player.IKwaiMediaPlayer;
import com.kwai.video.player.IKwaiRepresentationListener;
import com.kwai.video.player.IMediaPlayer;
import com.velbeno.utility.Log;

import androidx.annotation.NonNull;

import androidx.collection.ArraySet;

import app.player.CacheCallbackDispatcher;
import app.player.CacheSessionDispatcher;

import player.logger.PlayerLogger;
import player.logger.PlayerLoggerImpl;

import app.media.release.ReleaseListener;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Wrapper of IKwaiMediaPlayer
 *
 */
public class KwaiMediaPlayerImpl implements PlayerApi {

  /**
   * Log tag used by logInfo for every message of this wrapper.
   */
  private static final String TAG = "KwaiMediaPlayerImpl";

  /**
   * Null after release or releaseAsync; each method that touches the inner player checks for null
   * first.
   */
  public IKwaiMediaPlayer player;

  /**
   * Last surface passed to setSurface while a player existed; resetState clears it.
   */
  public Surface surface;


  /**
   * Set when info code 3 arrives and cleared by the error forwarder.
   */
  public boolean firstFrameRendered;
  /**
   * Set when info code 10002 arrives and cleared on error; isPlayable reports it.
   */
  public boolean mediaInfoFlag;

  /**
   * Shared with every ReleaseCallbackWrapper so release QoS lands here; getStatistics returns it.
   */
  public final PlayerLoggerImpl statsCollector;

  /**
   *true while the player is buffering
   */
  public boolean buffering;



  /**
   * ArraySet keeps each listener once, so adding the same listener twice still gives one call per
   * event.
   */
  public Set<IMediaPlayer.OnPreparedListener> preparedListeners = new ArraySet<>();

  public Set<IMediaPlayer.OnCompletionListener> completionListeners = new ArraySet<>();

  public Set<IMediaPlayer.OnBufferingUpdateListener> bufferingUpdateListeners = new ArraySet<>();

  public Set<IMediaPlayer.OnSeekCompleteListener> seekCompleteListeners = new ArraySet<>();

  public Set<IMediaPlayer.OnErrorListener> errorListeners = new ArraySet<>();

  public Set<IMediaPlayer.OnInfoListener> infoListeners = new ArraySet<>();

  public Set<IMediaPlayer.OnFftDataCaptureListener> fftDataCaptureListeners = new ArraySet<>();

  public Set<IMediaPlayer.OnVideoSizeChangedListener> videoSizeChangedListeners = new ArraySet<>();

  /**
   * Created on the first addPlayerListener and null until then, which is why dispatchSurface and
   * removePlayerListener check for null.
   */
  public Set<SurfaceListener> surfaceListeners;

  /**
   * Each receives the new value from setPlayerState, only when the state actually changes.
   */
  public Set<IntCallback> stateChangeListeners = new ArraySet<>();

  /**
   * Holds RepresentationListeners added or removed here; other classes reach it through
   * eventListenersOf.
   */
  public Set<RepresentationListener> eventListeners = new HashSet<>();

  public IKwaiRepresentationListener representationListener;

  /**
   * Installed once on the player's cache in attachPlayerListeners, so listeners added later still
   * get events through this same dispatcher.
   */
  public CacheSessionDispatcher cacheSessionListeners = new CacheSessionDispatcher();

  /**
   * Like cacheSessionListeners, this single dispatcher is registered once and holds the callbacks
   * added later.
   */
  public CacheCallbackDispatcher cacheCallbacks = new CacheCallbackDispatcher();

  /**
   * Created on the first addActionCallback; each callback runs before every seekTo reaches the
   * inner player.
   */
  public Set<ActionCallback> seekListeners;

  /**
   * Starts at 0. prepareAsync sets 1, the prepared callback 2, start 3, pause 4, stop 5,
   * completion 6, error 7 and resetState 8.
   */
  public int playerState = 0;

  /**
   * Stays -1 until the static setLastErrorCode changes it.
   */
  public int lastErrorCode = -1;

  /**
   * The player field must be assigned before attachPlayerListeners, which returns early when it is
   * null.
   */
  public KwaiMediaPlayerImpl(IKwaiMediaPlayer player) {
    PlayerGlobalCallbacks.notifyPlayerCreated(player);

    this.player = player;
    statsCollector = new PlayerLoggerImpl();
    logInfo("init player");
    attachPlayerListeners();
  }

  public static int lastErrorCodeOf(KwaiMediaPlayerImpl player) {
    return player.lastErrorCode;
  }

  public static IKwaiRepresentationListener representationListenerOf(KwaiMediaPlayerImpl player) {
    return player.representationListener;
  }

  public static Set<RepresentationListener> eventListenersOf(KwaiMediaPlayerImpl player) {
    return player.eventListeners;
  }

  /**
   * Returns the code it stored, so a caller can record and use the value in one expression.
   */
  public static int setLastErrorCode(KwaiMediaPlayerImpl player, int code) {
    player.lastErrorCode = code;
    return code;
  }

  @Override
  public void addCacheSessionListener(CacheSessionListener listener) {
    cacheSessionListeners.addListener(listener);
  }

  @Override
  public void removeCacheSessionListener(CacheSessionListener listener) {
    cacheSessionListeners.removeListener(listener);
  }

  /**
   * Mutes the player, drops its surface and removes six native listeners. The FFT, video-size,
   * cache and representation hooks stay attached. Once stop has run, prepared, completion, info,
   * error, seek and buffering events are no longer forwarded until attachPlayerListeners runs
   * again.
   */
  public final void detachListeners() {
    player.setVolume(0, 0);
    player.setSurface(null);

    player.setOnErrorListener(null);
    player.setOnCompletionListener(null);
    player.setOnPreparedListener(null);
    player.setOnInfoListener(null);
    player.setOnSeekCompleteListener(null);
    player.setOnBufferingUpdateListener(null);
  }

  /**
   * Release callback that records the final QoS before passing it on to an optional caller
   * listener.
   */
  private static class ReleaseCallbackWrapper implements ReleaseListener {
    public final PlayerLoggerImpl statsCollector;
    public final ReleaseListener releaseListener;

    public ReleaseCallbackWrapper(PlayerLoggerImpl statsCollector,
        ReleaseListener releaseListener) {
      this.statsCollector = statsCollector;
      this.releaseListener = releaseListener;
    }

    @Override
    public void onRelease(KwaiPlayerResultQos kwaiPlayerResultQos) {
      // Stats are reported first; release passes a null listener, so the forward below is skipped
      // in that case.
      statsCollector.reportVideoQos(kwaiPlayerResultQos.videoStatJson);

      if (releaseListener != null)
        releaseListener.onRelease(kwaiPlayerResultQos);
    }
  }

  @Override
  public long getCurrentPosition() {
    // Returns 0 once released rather than failing.
    if (player != null)
      return player.getCurrentPosition();
    return 0;
  }

  @Override
  public long getDuration() {
    if (player != null)
      return player.getDuration();
    return 0;
  }

  @Override
  public int getPlayerState() {
    return playerState;
  }

  /**
   * The object identities of the wrapper and the inner player, prefixed to every log line so
   * interleaved players can be told apart.
   */
  public final String getDebugString() {
    return "this: " + this + " inner: " + player + " ";
  }

  public final void attachPlayerListeners() {
    if (player == null) {
      return;
    }

    // The state becomes 2 before listeners run, so isPrepared is already true inside their
    // callbacks.
    player.setOnPreparedListener(mediaPlayer -> {
      setPlayerState(2);
      for (IMediaPlayer.OnPreparedListener l : preparedListeners) {
        l.onPrepared(mediaPlayer);
      }
    });

    player.setOnCompletionListener(mediaPlayer -> {
      setPlayerState(6);
      for (IMediaPlayer.OnCompletionListener l : completionListeners) {
        l.onCompletion(mediaPlayer);
      }
    });
    player.setOnBufferingUpdateListener((mediaPlayer, bufferingPercentage) -> {
      for (IMediaPlayer.OnBufferingUpdateListener l : bufferingUpdateListeners) {
        l.onBufferingUpdate(mediaPlayer, bufferingPercentage);
      }
    });
    player.setOnSeekCompleteListener(mediaPlayer -> {
      for (IMediaPlayer.OnSeekCompleteListener l : seekCompleteListeners) {
        l.onSeekComplete(mediaPlayer);
      }
    });
    // Stops the inner player, sets state 7 and clears all three flags before notifying listeners,
    // so they observe a reset wrapper.
    player.setOnErrorListener((mp, what, extra) -> {
      mp.stop();
      setPlayerState(7);
      buffering = false;
      firstFrameRendered = false;
      mediaInfoFlag = false;
      for (IMediaPlayer.OnErrorListener l : errorListeners) {
        l.onError(mp, what, extra);
      }
      return true;
    });
    player.setOnInfoListener((mp, what, extra) -> {
      // 701/702: buffering start/end, 3: video rendering start
      if (what == 701) {
        buffering = true;
      } else if (what == 702) {
        buffering = false;
      } else if (what == 3) {
        firstFrameRendered = true;
      } else if (what == 10002) {
        mediaInfoFlag = true;
      }

      // Moves from 2 to 3 only when code 10103 with extra 4 arrives while prepared. For example, a
      // player that is prepared but never started (state 2) becomes 3 on this event; in state 4 it
      // stays 4.
      if (what == 10103 && extra == 4 && playerState == 2) {
        setPlayerState(3);
      }

      for (IMediaPlayer.OnInfoListener l : infoListeners) {
        l.onInfo(mp, what, extra);
      }
      return true;
    });
    player.setOnFftDataCaptureListener((fftData) -> {
      for (IMediaPlayer.OnFftDataCaptureListener l : fftDataCaptureListeners) {
        l.onFftDataCapture(fftData);
      }
    });

    player.setOnVideoSizeChangedListener((mp, width, height, sar_num, sar_den) -> {
      for (IMediaPlayer.OnVideoSizeChangedListener l : videoSizeChangedListeners) {
        l.onVideoSizeChanged(mp, width, height, sar_num, sar_den);
      }
    });

    // The same dispatcher objects are used for the whole life of the player, so callers add and
    // remove through them rather than on the cache directly.
    player.getAspectAwesomeCache().setCacheSessionListener(cacheSessionListeners);
    player.getAspectAwesomeCache().setAwesomeCacheCallback(cacheCallbacks);

    // The adapter receives this wrapper, giving it access to eventListeners through the static
    // accessors.
    player.setKwaiRepresentationListener(new RepresentationListenerAdapter(this));
  }

  @Override
  public IKwaiMediaPlayer getMediaPlayer() {
    return player;
  }

  @Override
  public boolean isPlaying() {
    return player != null && player.isPlaying();
  }

  @Override
  public boolean isBuffering() {
    return player != null && buffering;
  }

  @Override
  public boolean isPlayable() {
    return player != null && mediaInfoFlag;
  }

  @Override
  public boolean isSeeking() {
    // Reports the same buffering flag as isBuffering; no separate seek flag is tracked.
    return player != null && buffering;
  }

  @Override
  public boolean isPrepared() {
    // States 2 to 6 count as prepared. States 0, 1, 7 and 8 do not, so start and pause leave the
    // state unchanged after an error or before preparation.
    return playerState == 2 || playerState == 3
        || playerState == 4 || playerState == 5
        || playerState == 6;
  }

  @Override
  public boolean isReleased() {
    return playerState == 8;
  }

  /**
   * Does nothing once player is null, so release calls it before nulling the field and a second
   * release changes nothing.
   */
  public final void resetState() {
    if (player != null) {
      setPlayerState(8);
      surface = null;
    }
  }

  /**
   * Sends what=1, extra=0 to the error listeners. Unlike the native error path, it neither stops
   * the player nor changes the state or flags.
   */
  public final void dispatchError() {
    for(IMediaPlayer.OnErrorListener l : errorListeners) {
      l.onError(player, 1, 0);
    }
  }

  @Override
  public void pause() {
    if (player != null) {
      // For example, pausing while the state is 1 leaves it at 1, but the inner pause is still
      // called.
      if (isPrepared()) {
        setPlayerState(4);
      }
      player.pause();
    }
  }

  @Override
  public void prepareAsync() {
    logInfo("prepareAsync");
    if (player != null) {
      player.prepareAsync();
      // The state is set after the call returns, so if prepareAsync throws, the state stays where
      // it was.
      setPlayerState(1);
    }
  }

  @Override
  public void release() {
    logInfo("release");
    // Must run while player is still non-null; otherwise the state would never reach 8.
    resetState();
    if (player != null) {
      detachListeners();
      player.releaseAsync(new ReleaseCallbackWrapper(statsCollector, null));
      // Nulling the field turns all later calls into no-ops; releaseAsync below differs only by
      // forwarding the caller's listener.
      player = null;
    }
  }

  @Override
  public void releaseAsync(ReleaseListener listener) {
    logInfo("release async");
    resetState();
    if (player != null) {
      detachListeners();
      player.releaseAsync(new ReleaseCallbackWrapper(statsCollector, listener));
      player = null;
    }
  }

  @Override
  public void seekTo(long msec) {
    if (player != null) {
      // Seek callbacks run before the seek is issued, even when none are registered for seek
      // completion.
      if(seekListeners != null) {
        for (ActionCallback actionCallback : seekListeners) {
          actionCallback.onAction();
        }
      }
      player.seekTo(msec);
    }
  }

  @Override
  public boolean setDataSource(String dataSource) {
    if (player != null) {
      try {
        player.setDataSource(dataSource);
        return true;
      } catch (IOException | IllegalArgumentException | SecurityException | IllegalStateException e) {
        dispatchError();
      }
    }
    return false;
  }

  @Override
  public boolean setDataSource(String dataSource, Map<String, String> headers)  {
    if (player != null) {
      try {
        player.setDataSource(dataSource, headers);
        return true;
      } catch (IOException | IllegalArgumentException | SecurityException | IllegalStateException e) {
        dispatchError();
      }
    }
    return false;
  }

  @Override
  public void setLooping(boolean looping) {
    if (player != null)
      player.setLooping(looping);
  }

  @Override
  public void setScreenOnWhilePlaying(boolean screenOn) {
    if (player != null)
      player.setScreenOnWhilePlaying(screenOn);
  }

  @Override
  public void setSurface(Surface s) {
    if (player != null) {
      player.setSurface(s);
      // The surface is stored and announced only after the inner player accepted it; with no
      // player it is only logged.
      this.surface = s;
      dispatchSurface(s);
    } else {
      logInfo("setSurface failed " + s);
    }
  }

  @Override
  public void setVolume(float leftVolume, float rightVolume) {
    if (player != null)
      player.setVolume(leftVolume, rightVolume);
  }

  @Override
  public void start() {
    if (player != null) {
      if (isPrepared()) {
        setPlayerState(3);
      }
      player.start();
    }
  }

  @Override
  public void stop() {
    if (player != null) {
      // Sets state 5 unconditionally, even from 0, then detaches the listeners, so no completion
      // or error callbacks follow the stop.
      setPlayerState(5);
      detachListeners();
      player.stop();
    }
  }

  @Override
  public void addCacheCallback(@NonNull AwesomeCacheCallback callback) {
    cacheCallbacks.addCallback(callback);
  }

  @Override
  public void setCacheCallback(@NonNull AwesomeCacheCallback callback) {
    // Adds rather than replaces, exactly like addCacheCallback, so earlier callbacks keep
    // receiving events.
    cacheCallbacks.addCallback(callback);
  }

  @Override
  public void removeCacheCallback(@NonNull AwesomeCacheCallback callback) {
    cacheCallbacks.removeCallback(callback);
  }

  @Override
  public void removeRepresentationListener(@NonNull RepresentationListener listener) {
    eventListeners.remove(listener);
  }

  @Override
  public void addRepresentationListener(@NonNull RepresentationListener listener) {
    eventListeners.add(listener);
  }

  @Override
  public void addPlayerListener(@NonNull SurfaceListener listener) {
    // The set is allocated on demand here.
    if (surfaceListeners == null)
      surfaceListeners = new HashSet<>();
    surfaceListeners.add(listener);
  }

  @Override
  public void removePlayerListener(@NonNull SurfaceListener listener) {
    if (surfaceListeners != null) {
      surfaceListeners.remove(listener);
    }
  }

  @Override
  public void addOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
    preparedListeners.add(l);
  }

  @Override
  public void removeOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
    preparedListeners.remove(l);
  }

  @Override
  public void addOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
    completionListeners.add(l);
  }

  @Override
  public void removeOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
    completionListeners.remove(l);
  }

  @Override
  public void addOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener l) {
    bufferingUpdateListeners.add(l);
  }

  @Override
  public void removeOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener l) {
    bufferingUpdateListeners.remove(l);
  }

  @Override
  public void addOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener l) {
    seekCompleteListeners.add(l);
  }

  @Override
  public void removeOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener l) {
    seekCompleteListeners.remove(l);
  }

  @Override
  public void addOnErrorListener(IMediaPlayer.OnErrorListener l) {
    errorListeners.add(l);
  }

  @Override
  public void removeOnErrorListener(IMediaPlayer.OnErrorListener l) {
    errorListeners.remove(l);
  }

  @Override
  public void addOnInfoListener(IMediaPlayer.OnInfoListener l) {
    infoListeners.add(l);
  }

  @Override
  public void removeOnInfoListener(IMediaPlayer.OnInfoListener l) {
    infoListeners.remove(l);
  }

  @Override
  public void addOnFftDataCaptureListener(IMediaPlayer.OnFftDataCaptureListener l) {
    fftDataCaptureListeners.add(l);
  }

  @Override
  public void removeOnFftDataCaptureListener(IMediaPlayer.OnFftDataCaptureListener l) {
    fftDataCaptureListeners.remove(l);
  }

  @Override
  public void addOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener l) {
    videoSizeChangedListeners.add(l);
  }

  @Override
  public void removeOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener l) {
    videoSizeChangedListeners.remove(l);
  }

  @Override
  public void addIntCallback(IntCallback intCallback) {
    stateChangeListeners.add(intCallback);
  }

  @Override
  public void removeIntCallback(IntCallback intCallback) {
    stateChangeListeners.remove(intCallback);
  }

  @Override
  public PlayerLogger getStatistics() {
    return statsCollector;
  }

  public final void dispatchSurface(Surface s) {
    if (surfaceListeners != null) {
      for (SurfaceListener listener : surfaceListeners) {
        listener.onSurfaceChanged(s);
      }
    }
  }

  public final void setPlayerState(int state) {
    logInfo("notifyPlayerStateChange " + this.playerState + " new " + state);
    // The transition is logged even when unchanged, but listeners are notified only on a real
    // change. Calling start twice from state 3 notifies nobody the second time.
    if (this.playerState == state)
      return;
    this.playerState = state;
    for (IntCallback l : stateChangeListeners) {
      l.onIntValue(this.playerState);
    }
  }

  public final void logInfo(String text) {
    // Every message carries the debug prefix, which contains both object identities.
    Log.i(TAG, getDebugString() + text);
  }

  public static String debugStringOf(KwaiMediaPlayerImpl player) {
    return player.getDebugString();
  }

  public static void logFor(KwaiMediaPlayerImpl player, String log) {
    player.logInfo(log);
  }

  @Override
  public void addActionCallback(ActionCallback actionCallback) {
    // The set is allocated on demand; seekTo checks for null instead.
    if(seekListeners == null) {
      seekListeners = new HashSet<>();
    }
    seekListeners.add(actionCallback);
  }

  @Override
  public void removeActionCallback(ActionCallback actionCallback) {
    if(seekListeners != null) {
      seekListeners.remove(actionCallback);
    }
  }
}
