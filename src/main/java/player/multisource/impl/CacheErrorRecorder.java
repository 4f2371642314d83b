/*
 * Cache callback that appends the error code of each download ending with a stop reason other than
 * 1 or 2 to its owner's switch log.
 */
package player.multisource.impl;

import com.kwai.video.cache.AcCallBackInfo;
import com.kwai.video.cache.AwesomeCacheCallback;

import java.util.Locale;

public class CacheErrorRecorder extends AwesomeCacheCallback {
  public final MultiSourcePlayer owner;

  public CacheErrorRecorder(MultiSourcePlayer owner) {
    this.owner = owner;
  }

  @Override
  public void onSessionProgress(AcCallBackInfo acCallBackInfo) {
  }

  @Override
  public void onDownloadFinish(AcCallBackInfo acCallBackInfo) {
    if (!isKnownStopReason(acCallBackInfo)) {
      MultiSourcePlayer.getSwitchLog(owner).append(String.format(Locale.US, "[error:%d]\r\n", acCallBackInfo.errorCode));
    }
  }

  /**
   * These are the same two values SourceSwitchRunner skips as completed and manual stops. Example:
   * stopReason 3 with errorCode -5 appends "[error:-5]\r\n".
   */
  private boolean isKnownStopReason(AcCallBackInfo acCallBackInfo){
    return acCallBackInfo.stopReason == 1 || acCallBackInfo.stopReason == 2;
  }
}
