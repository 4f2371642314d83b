/*
 * Reports one key-config fetch session as stat events. Each reporter gets a random session id and
 * a start time, and every event it sends carries the current stage, URL, elapsed time and starting
 * version. After each sent event the stage advances and the URL is cleared, so successive reports
 * from one reporter are tagged host, then cdn, then unknown.
 */
package app.keyconfig.stat;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.retrofit.tools.ApiErrorHandler;
import com.velbeno.gifshow.retrofit.tools.ApiTools;
import com.velbeno.gifshow.util.ThrowableUtils;
import com.velbeno.retrofit.model.KwaiException;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;

import java.util.UUID;

/**
 * KeyConfig 各阶段事件的上报逻辑封装
 */
public class KeyConfigStatReporter {
  public final int configVersion;
  /**
   * Monotonic start mark that buildEvent subtracts to get totalCost; for example, a start at 10000
   * and a build at 10450 gives 450 ms.
   */
  public final long startTimeMs;
  public final @NonNull String sessionId;
  public @NonNull String stage;
  public String url;

  public KeyConfigStatReporter(int configVersion) {
    this.configVersion = configVersion;
    this.startTimeMs = SystemClock.elapsedRealtime();
    this.sessionId = UUID.randomUUID().toString();
    this.stage = "host";
  }

  public void setUrl(String url) {
    this.url = url;
  }

  /**
   * Clears the URL so the next attempt's event does not reuse it; only "host" moves on to "cdn",
   * and any other stage becomes "unknown".
   */
  public final void advanceStage() {
    url = null;
    switch (stage) {
      case "host":
        stage = "cdn";
        break;
      default:
        stage = "unknown";
    }
  }

  public void reportSuccess(int newVersion) {
    ClientStat.KeyConfigStatEvent keyConfigStatEvent = buildEvent();
    keyConfigStatEvent.version = newVersion;
    keyConfigStatEvent.success = true;
    sendEvent(keyConfigStatEvent);
  }

  public void reportFailure(@NonNull Throwable e, int configVersion) {
    // Errors that disable retry produce no event, and because sendEvent is then skipped, the stage
    // does not advance either.
    if (shouldSkipRetry(e)) {
      // 禁止重试的错误不上报
      return;
    }
    // A URL set by setUrl takes precedence; otherwise it is taken from the exception.
    if (TextUtils.isEmpty(url)) {
      url = ApiErrorHandler.getUrl(e);
    }
    ClientStat.KeyConfigStatEvent keyConfigStatEvent = buildEvent();
    keyConfigStatEvent.version = configVersion;
    keyConfigStatEvent.failReason = Log.getStackTraceString(e);
    keyConfigStatEvent.success = false;

    sendEvent(keyConfigStatEvent);
  }

  public final ClientStat.KeyConfigStatEvent buildEvent() {
    ClientStat.KeyConfigStatEvent keyConfigStatEvent = new ClientStat.KeyConfigStatEvent();
    keyConfigStatEvent.lastVersion = configVersion;
    keyConfigStatEvent.url = TextUtils.sanityCheckNull(url);
    keyConfigStatEvent.stage = stage;
    keyConfigStatEvent.sessionId = sessionId;
    keyConfigStatEvent.totalCost =
        SystemClock.elapsedRealtime() - startTimeMs;
    return keyConfigStatEvent;
  }

  public final void sendEvent(ClientStat.KeyConfigStatEvent keyConfigStatEvent) {
    ClientStat.StatPackage statPackage = new ClientStat.StatPackage();
    statPackage.keyConfigStatEvent = keyConfigStatEvent;
    Logger.logEvent(statPackage);

    advanceStage();
  }

  public final boolean shouldSkipRetry(Throwable e) {
    return ApiTools.shouldDisableRetryApi(
        (KwaiException) ThrowableUtils.findThrowable(e, KwaiException.class));
  }
}
