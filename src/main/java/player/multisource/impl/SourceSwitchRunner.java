/*
 * Decides when to move playback to another CDN source and carries out the move. It listens to the
 * inner player's cache downloads and errors. In mode 0 a player error triggers a switch; in mode 1
 * a download ending for a reason other than completion or manual stop does. A switch first calls
 * onSwitching, then asks PlaySourceSwitcher to load the source for an index and reports the loaded
 * source or the failure to the listener. Download results also record success or failure for the
 * current host in CDNHitManager.
 */
package player.multisource.impl;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwai.framework.player.multisource.PlaySourceSwitcher;
import com.kwai.video.cache.AcCallBackInfo;
import com.kwai.video.cache.AwesomeCacheCallback;
import com.kwai.video.player.IMediaPlayer;
import com.kwai.video.player.kwai_player.Util;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.gifshow.model.DnsResolvedUrl;
import com.velbeno.gifshow.util.CDNHitManager;
import com.velbeno.gifshow.util.RxObservableUtils;
import com.velbeno.gifshow.util.http.ResolverUtils;
import com.velbeno.httpdns.DnsResolver;
import com.velbeno.utility.Log;
import com.velbeno.utility.Utils;
import com.velbeno.utility.singleton.Singleton;

import common.utility.app.context.AppContextHolder;
import app.thread.ThreadSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import player.multisource.PlaySourceSwitchListener;

public class SourceSwitchRunner extends AwesomeCacheCallback implements IMediaPlayer.OnErrorListener {

  public PlaySourceSwitcher sourceSwitcher;
  /**
   * Latest pending loadSource subscription; each switch replaces it and release disposes it.
   */
  public Disposable disposable;
  public PlaySourceSwitchListener listener;
  /**
   * 0: switch on player errors; 1: switch on download errors; any other value disables
   * error-driven switching.
   */
  public int mode;

  public SourceSwitchRunner(@NonNull PlaySourceSwitcher sourceSwitcher,
                            @NonNull PlaySourceSwitchListener listener,
                            int mode) {
    this.sourceSwitcher = sourceSwitcher;
    this.listener = listener;
    this.mode = mode;
  }

  /**
   * Posted to the UI thread rather than run inline, so the caller returns before onSwitching
   * fires.
   */
  public void switchToFirstCdn() {
    Utils.runOnUiThreadDelay(() -> switchCdn(0), 0L);
  }

  @Override
  public void onSessionProgress(AcCallBackInfo acCallBackInfo) {
  }

  @Override
  public void onDownloadFinish(AcCallBackInfo acCallBackInfo) {

    // stopReason 1 marks the current host a CDN success, 2 is ignored, and any other value is
    // handled as a failure.
    if (isCompletedStopReason(acCallBackInfo)) {
      Log.e("PlayerSourceSwitchRunner", this + " onCompleted " + Thread.currentThread());
      DnsResolvedUrl dnsUrl = currentDnsUrl();
      if (dnsUrl != null) {
        CDNHitManager.setCDNSuccess(dnsUrl.mHost);
      }
    } else if (isUserManualStopReason(acCallBackInfo)) {
      // do nothing.
    } else {
      reportDownloadError(acCallBackInfo);
    }

  }

  private boolean isCompletedStopReason(AcCallBackInfo acCallBackInfo) {
    return acCallBackInfo.stopReason == 1;
  }

  private boolean isUserManualStopReason(AcCallBackInfo acCallBackInfo) {
    return acCallBackInfo.stopReason == 2;
  }

  @Override
  public boolean onError(IMediaPlayer player, int what, int extra) {
    Log.e("PlayerSourceSwitchRunner", "on error " + what + " " + extra);

    if (mode == 0) {
      // HTTP forbidden errors request index 2; all other errors request index 1.
      if (Util.isHttpForbiddenErrorInMediaPlayer(what, extra)) {
        Utils.runOnUiThreadDelay(() -> switchCdn(2), 0L);
      } else {
        Utils.runOnUiThreadDelay(() -> switchCdn(1), 0L);
      }
    }

    return false;
  }

  /**
   * Logs the failure and escalates messages containing ENOSPC to the exception handler. It then
   * marks the current host failed and, when the resolver classes the error as unavailable, asks
   * DnsResolver to evict the resolved IP.
   */
  public final void reportDownloadError(AcCallBackInfo acCallBackInfo) {
    // Carries the callback's text for logging and matching; it is never thrown.
    Exception e = new Exception(acCallBackInfo.getPrettyString());
    DnsResolvedUrl dnsUrl = currentDnsUrl();
    if (dnsUrl != null) {
      Log.e("PlayerSourceSwitchRunner", this + " proxy download fail:host=" + dnsUrl.mHost + ";url=" + dnsUrl.mUrl, e);
    } else {
      Log.e("PlayerSourceSwitchRunner", this + "  proxy download fail", e);
    }
    String exceptionMsg = e.getMessage();
    if (exceptionMsg != null && exceptionMsg.contains("ENOSPC")) {
      ExceptionHandler.handleException(AppContextHolder.getApplication().getApplicationContext(), e);
    }

    if (dnsUrl != null) {
      CDNHitManager.setCDNFail(dnsUrl.mHost);
      // Eviction needs both an unavailable-type error and a non-empty resolved IP.
      if (ResolverUtils.isUnavailableException(e) && dnsUrl.mResolvedIP != null) {
        String requestIp = dnsUrl.mResolvedIP.mIP;
        if (!TextUtils.isEmpty(requestIp)) {
          Singleton.get(DnsResolver.class).evictIp(requestIp);
        }
      }
    }

    // In mode 1 download failures trigger the switch; in mode 0 player errors do
    if (mode == 1) {
      // what is passed as 0, so only the download's errorCode chooses between index 2 and 1.
      if (Util.isHttpForbiddenErrorInMediaPlayer(0, acCallBackInfo.errorCode)) {
        Utils.runOnUiThreadDelay(() -> switchCdn(2), 0L);
      } else {
        Utils.runOnUiThreadDelay(() -> switchCdn(1), 0L);
      }
    }

  }

  public void release() {
    RxObservableUtils.dispose(disposable);
  }

  /**
   * onSwitching fires synchronously before loading starts, so the player's state reads 3 until a
   * result arrives.
   */
  public final void switchCdn(int cdnIndex) {
    Log.i("PlayerSourceSwitchRunner", this + " switch cdn " + cdnIndex);

    listener.onSwitching(cdnIndex);

    // Both outcomes are observed on ThreadSchedulers.defaultScheduler, so the listener's
    // onSwitched and onSwitchedFailed run there.
    disposable = RxObservableUtils.observe(disposable, defer -> sourceSwitcher.loadSource(cdnIndex)
            .observeOn(ThreadSchedulers.defaultScheduler)
            .subscribe((Consumer<PlaySourceSwitcher.PlaySource>) this::onNewSource, (Consumer<Throwable>) e -> {
              Log.e("PlayerSourceSwitchRunner", this + " switchHost failed ", e);

              // Switcher exceptions pass their own code; any other failure reports 0.
              if (e instanceof PlaySourceSwitcher.PlaySourceSwitchException) {
                listener.onSwitchedFailed(((PlaySourceSwitcher.PlaySourceSwitchException) e).getErrorCode());
              } else {
                listener.onSwitchedFailed(0);
              }
            }));
  }

  public final void onNewSource(@NonNull PlaySourceSwitcher.PlaySource playSource) {
    Log.i("PlayerSourceSwitchRunner", this + "get new play source " + playSource.getIndex());

    listener.onSwitched(playSource);
  }

  /**
   * Null when the switcher has no current source; the source's own DNS URL may also be null.
   */
  public final DnsResolvedUrl currentDnsUrl() {
    PlaySourceSwitcher.PlaySource currentSource = sourceSwitcher.getCurrentSource();
    if (currentSource != null) {
      return currentSource.getDnsUrl();
    }
    return null;
  }
}
