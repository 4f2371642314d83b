// Stands in for the device fingerprint (eGid) SDK: keeps the log switch SecurityInitTask sets.
package com.kuaishou.dfp;

public class KWEGIDDFP {

  private static final KWEGIDDFP INSTANCE = new KWEGIDDFP();

  private boolean mLog;

  public static KWEGIDDFP instance() {
    return INSTANCE;
  }

  public void setLog(boolean log) {
    mLog = log;
  }

  public boolean isLog() {
    return mLog;
  }
}
