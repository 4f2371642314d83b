// Stand-in for the Yoda SDK's per-web-view load state (not served): whether the next load is the
// view's first, and how the view was obtained (reused / cached / pool enabled).
package com.kwai.yoda.bridge;

import com.kwai.yoda.logger.ResultType;

import java.util.HashMap;
import java.util.Map;

public class LoadEventLogger {
  public boolean mReused;
  public boolean mCached;
  public boolean mEnabled;

  private boolean mFirstLoad = true;
  private ResultType mLastResultType;
  private int mLastStatus;
  private String mLastErrorMessage;
  private final Map<String, Long> mFirstLoadTimeData = new HashMap<>();

  /** The offline packages the page matched, with the version and load type of each. */
  private final Map<String, Integer> mMatchedHyVersions = new HashMap<>();
  private final Map<String, Integer> mMatchedHyLoadTypes = new HashMap<>();

  public void setHasHyPackage(String hyId) {
    if (!mMatchedHyVersions.containsKey(hyId)) {
      mMatchedHyVersions.put(hyId, -1);
    }
  }

  public void updateMatchedHyVersion(String hyId, int version) {
    mMatchedHyVersions.put(hyId, version);
  }

  public void updateMatchedHyLoadType(String hyId, int loadType) {
    mMatchedHyLoadTypes.put(hyId, loadType);
  }

  public boolean isFirstLoad() {
    return mFirstLoad;
  }

  /** A reported load ends the first load. */
  public void updateLoadState(ResultType resultType, int status, String errorMessage) {
    mLastResultType = resultType;
    mLastStatus = status;
    mLastErrorMessage = errorMessage;
    mFirstLoad = false;
  }

  public void saveFirstLoadTimeData(Map<String, Long> timeData) {
    if (timeData != null) {
      mFirstLoadTimeData.putAll(timeData);
    }
  }

  public Map<String, Long> getFirstLoadTimeData() {
    return mFirstLoadTimeData;
  }

  public ResultType getLastResultType() {
    return mLastResultType;
  }

  public int getLastStatus() {
    return mLastStatus;
  }

  public String getLastErrorMessage() {
    return mLastErrorMessage;
  }
}
