/*
 * Measures the time between named steps and logs it as one line. The constructor stamps a start
 * time, each addCost records the gap since the previous stamp, and end formats the id, title,
 * total and per-step gaps. When disabled, nothing is allocated and addCost and end return at once.
 */
package com.velbeno.gifshow.util;

import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CostProfiler {
  public static final boolean PROFILE_COST = false;
  public final boolean mEnable;
  public long mStartTsMs;
  public long mLastTsMs;
  public List<Pair<Long, String>> mActionList;
  public StringBuilder mSb;
  public final String mTitle;
  public final int mId;
  /**
   * End logs at error level when the total is at least this many milliseconds, otherwise at info
   * level.
   */
  public long mWarnCostMs = 20;

  public CostProfiler(String title, boolean enable) {
    this(-1, title, enable);
  }

  public CostProfiler(int id, String title, boolean enable) {
    mTitle = title;
    mId = id;
    mEnable = enable;
    if (mEnable) {
      mSb = new StringBuilder();
      mActionList = new ArrayList<>();
      // Start and last share one reading, so the first step is measured from construction.
      mLastTsMs = currentTimeMs();
      mStartTsMs = mLastTsMs;
    }
  }

  public static long currentTimeMs() {
    return SystemClock.elapsedRealtime();
  }

  public void addCost(String action) {
    if (!mEnable) {
      return;
    }
    long now = currentTimeMs();
    // With the start at 1000, steps at 1030 and 1045 record 30 and then 15.
    long delta = now - mLastTsMs;
    mActionList.add(new Pair<>(delta, action));
    mLastTsMs = now;
  }

  public void end() {
    end(null);
  }

  public CostProfiler setWarnCostMs(long ms) {
    mWarnCostMs = ms;
    return this;
  }

  public void end(String action) {
    if (!mEnable) {
      return;
    }
    if (action != null) {
      addCost(action);
    }
    // The default id of -1 leaves out the id prefix.
    if (mId >= 0) {
      mSb.append(String.format(Locale.US, "[%d]", mId));
    }
    mSb.append(String.format(Locale.US, "[%s]", mTitle));
    // The total runs to the last recorded step, so end() without an action leaves out time since
    // that step.
    long totalCost = mLastTsMs - mStartTsMs;
    mSb.append(String.format(Locale.US, "[total:%dms]", totalCost));

    if (mActionList.size() != 0) {
      for (Pair<Long, String> pair : mActionList) {
        mSb.append(String.format(Locale.US, "[%s:%dms]", pair.second, pair.first));
      }
    }
    if (totalCost >= mWarnCostMs) {
      Log.e("CostProfiler", mSb.toString());
    } else {
      Log.i("CostProfiler", mSb.toString());
    }
  }
}
