// Stands in for the log SDK's upload channel (vader, not to be had here): the three channels a log
// entry is sent on, from the most urgent.
package com.kuaishou.android.vader;

public enum Channel {
  REAL_TIME,
  HIGH_FREQ,
  NORMAL
}
