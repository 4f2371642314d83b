/*
 * One log line for the floating panel: its text and the color int the adapter applies to it.
 */
package com.kwai.yoda.tool;

import java.io.Serializable;

public class LogInfoItem implements Serializable {

  /**
   * Fixed so that serialized forms stay compatible while the fields are unchanged.
   */
  public static final long serialVersionUID = -7086774248419905302L;

  public String mInfo;
  public int mTextColor;

  public LogInfoItem(String info, int textColor) {
    mInfo = info;
    mTextColor = textColor;
  }

  public String getInfo() {
    return mInfo;
  }

  public int getTextColor() {
    return mTextColor;
  }

  public void setInfo(String info) {
    mInfo = info;
  }

  public void setTextColor(int textColor) {
    mTextColor = textColor;
  }
}
