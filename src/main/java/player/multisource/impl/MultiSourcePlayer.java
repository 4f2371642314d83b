/*
 * Presents one PlayerApi while replacing its inner player each time a new CDN source is loaded.
 * prepareAsync starts the first switch through SourceSwitchRunner, whose results come back to
 * onSwitching, onSwitched and onSwitchedFailed. onSwitched builds a fresh player through the
 * PlaySourceFactory, rewires cache and error callbacks, prepares it and forwards the event to
 * registered listeners. init must run before prepareAsync or release, because it creates the
 * runner. The position is carried across switches so each new player can resume, and switches and
 * cache errors are recorded as text in switchLog.
 */
package player.multisource.impl;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;

import com.kwai.framework.player.multisource.PlaySourceSwitcher;
import com.kwai.video.cache.AwesomeCacheCallback;
import com.kwai.video.player.IMediaPlayer;

import cdn.logging.CdnLogCallbackFactory;
import app.media.release.ReleaseListener;
import app.player.wrapper.PlayerApi;
import app.player.wrapper.PlayerWrapper;
import player.multisource.PlaySourceFactory;
import player.multisource.PlaySourceListener;
import player.multisource.PlaySourceSwitchListener;
import player.multisource.SwitchInfo;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class MultiSourcePlayer extends PlayerWrapper implements PlaySourceListener, PlaySourceSwitchListener {
  /**
   * Created by init; prepareAsync, release and prepareSource all use it, so they depend on init
   * having run.
   */
  public SourceSwitchRunner switchRunner;
  /**
   * Guards prepareAsync so only its first call starts a switch.
   */
  public boolean prepared;
  /**
   * Set by release, releaseAsync and stop. Once set, onSwitched returns without building a player.
   */
  public boolean released = false;

  public PlaySourceSwitcher sourceSwitcher;
  public boolean switched;
  public PlaySourceFactory sourceFactory;
  public CdnLogCallbackFactory sourceDescriber;

  /**
   * Seeded from the builder's start index and incremented before each build. With the default
   * start of 0, the first switch passes 1 to the factory.
   */
  public int switchCount = 0;
  /**
   * In mode 1 a failed switch stops playback. The runner uses the same value: 0 switches on player
   * errors, 1 on download errors.
   */
  public int switchMode;

  /**
   * Record of source switches and cache download errors.
   */
  public final StringBuffer switchLog;

  /**
   * 0 before any switch, 3 while switching, 1 after a successful switch, 2 after a failed one.
   */
  public int switchState = 0;
  /**
   * Set by init and refreshed at each switch. getCurrentPosition reports it while the new player
   * has no progress yet.
   */
  public long lastPosition = 0;

  /**
   * Adding the same listener twice keeps a single entry.
   */
  public Set<PlaySourceSwitchListener> listeners = new ArraySet<>();

  /**
   * One instance for the player's lifetime; it is added to each new inner player in prepareSource
   * and removed in unbindListeners.
   */
  public final AwesomeCacheCallback cacheCallback = new CacheErrorRecorder(this);

  /**
   * count seeds switchCount; init must still supply the switcher and start position.
   */
  public MultiSourcePlayer(PlaySourceFactory factory, CdnLogCallbackFactory describer, int mode, int count) {
    this.switchLog = new StringBuffer();
    this.sourceFactory = factory;
    this.sourceDescriber = describer;
    this.switchMode = mode;
    this.switchCount = count;
  }

  @Override
  public long getCurrentPosition() {
    long position = super.getCurrentPosition();
    // Fall back to the position saved at the last switch
    if (position > 0) {
      return position;
    }
    // Example: a switch saved 12000 and the new player still reports 0 while neither buffering nor
    // playable, so 12000 is returned. Once it buffers or becomes playable, its own 0 is returned.
    return likeUnPlay() ? lastPosition : position;
  }

  private boolean likeUnPlay() {
    return !player.isBuffering() && !player.isPlayable();
  }

  /**
   * Detaches the runner and error recorder from the current inner player before it is released or
   * replaced. Clearing the describer means later bindSource calls add no CDN log callback.
   */
  public final void unbindListeners() {
    player.removeCacheCallback(switchRunner);
    player.removeOnErrorListener(switchRunner);
    player.removeCacheCallback(cacheCallback);
    sourceDescriber = null;
  }

  /**
   * Throws NullPointerException if init has not set the switcher.
   */
  public PlaySourceSwitcher.PlaySource getCurrentSource() {
    return sourceSwitcher.getCurrentSource();
  }

  @Override
  public void onSwitched(PlaySourceSwitcher.PlaySource newSource) {
    if (released) {
      return;
    }
    switchState = 1;

    // Read from the outgoing player before it is released, so the new player can resume there.
    long position = getCurrentPosition();
    // Only a player built by an earlier switch is released here.
    if (switched) {
      releaseInternal();
    }
    prepareSource(position, newSource);
    // player now refers to the instance just built by prepareSource.
    bindSource(player, newSource);
    switched = true;

    // canSwitchTo decides whether the freshly built player is prepared and the switch is
    // announced.
    if (newSource.canSwitchTo(player)) {
      player.prepareAsync();

      if (newSource.getDnsUrl() != null) {
        String url = newSource.getDnsUrl().mUrl;
        String host = newSource.getDnsUrl().mHost;
        int total = sourceSwitcher.getSourceCount();
        // Example: a 40-character URL is logged as its first 25 characters plus "..."; with 3
        // sources and index 1, the entry starts "[3-2]".
        String shortUrl = url.length() > 25 ? newSource.getDnsUrl().mUrl.substring(0, 25) + "..." : url;
        switchLog.append(String.format(Locale.US,"[%d-%d][url:%s][domain:%s]",
                total,
                newSource.getIndex() + 1,
                shortUrl,
                host));
      }

      for (PlaySourceSwitchListener l : listeners) {
        l.onSwitched(newSource);
      }
    } else {
      // The new source cannot be used: report it to the error listeners
      for (IMediaPlayer.OnErrorListener l : errorListeners) {
        l.onError(player.getMediaPlayer(), 1, 0);
      }
    }
  }

  @Override
  public void onSwitchedFailed(int errorCode) {
    // In mode 1, stop also sets released, so any later onSwitched call is ignored.
    switchState = 2;
    if (switchMode == 1) {
      stop();
    }
    for (PlaySourceSwitchListener l : listeners) {
      l.onSwitchedFailed(errorCode);
    }
  }

  public int getSwitchState() {
    return switchState;
  }

  @Override
  public void prepareAsync() {
    // Instead of preparing the inner player directly, this asks the runner for CDN index 0, which
    // is posted to the UI thread.
    if (!prepared) {
      prepared = true;
      switchRunner.switchToFirstCdn();
    }
  }

  /**
   * Also used by onSwitched to drop the previous player; it leaves released and the runner's
   * pending load untouched.
   */
  public final void releaseInternal() {
    unbindListeners();
    player.release();
  }

  @Override
  public void release() {
    // Set first so that a source arriving during teardown is ignored by onSwitched. The runner's
    // pending load is disposed before the player is released.
    released = true;
    switchRunner.release();
    releaseInternal();
  }

  @Override
  public void releaseAsync(ReleaseListener listener) {
    // Marks the player released and detaches callbacks before handing the inner player to the
    // async release with the listener.
    released = true;
    unbindListeners();
    player.releaseAsync(listener);
  }

  @Override
  public boolean setDataSource(String path) {
    // Data sources are supplied per switch by the factory; both setDataSource overloads throw.
    throw new UnsupportedOperationException("setDataSource(String) is not implemented");
  }

  @Override
  public boolean setDataSource(String path, Map<String, String> headers) {
    throw new UnsupportedOperationException("setDataSource(String, Map<String,String>) is not implemented");
  }

  @Override
  public void stop() {
    // released stays true after stop, so a later switch result is dropped.
    super.stop();
    released = true;
  }

  /**
   * The runner is bound to this player as its switch listener and takes the mode fixed at
   * construction.
   */
  public void init(PlaySourceSwitcher sourceSwitcher, long position) {
    this.sourceSwitcher = sourceSwitcher;
    this.switchRunner = new SourceSwitchRunner(this.sourceSwitcher, this, switchMode);
    this.lastPosition = position;
  }

  public void addListener(PlaySourceSwitchListener l) {
    listeners.add(l);
  }

  @Override
  public void onSwitching(int index) {
    switchState = 3;

    for (PlaySourceSwitchListener l : listeners) {
      l.onSwitching(index);
    }
  }

  public final void prepareSource(long position, PlaySourceSwitcher.PlaySource newSource) {
    // Remember the position so the new player can continue from it
    lastPosition = position;
    switchCount++;
    SwitchInfo switchInfo = new SwitchInfo(switchCount, lastPosition);
    // attachPlayer makes the built player current, so the callbacks below go to the new player,
    // not the old one.
    PlayerApi target = sourceFactory.build(switchInfo, newSource);
    attachPlayer(target);

    player.addCacheCallback(cacheCallback);
    player.addCacheCallback(switchRunner);
    player.addOnErrorListener(switchRunner);
  }

  /**
   * Adds a CDN log callback for the source's availability and index only while a describer is set.
   */
  public final void bindSource(@NonNull PlayerApi api, @NonNull PlaySourceSwitcher.PlaySource source) {
    CdnLogCallbackFactory describer = sourceDescriber;
    if (describer != null) {
      api.addCacheCallback(describer.build(source.isAvailable(), source.getIndex()));
    }
  }

  /**
   * Static accessor used by CacheErrorRecorder. StringBuffer methods are synchronized, so each
   * append completes as one call.
   */
  public static StringBuffer getSwitchLog(MultiSourcePlayer player) {
    return player.switchLog;
  }
}
