/*
 * Gson-mapped red dot entry with an int msgType, long read and total counts, and a msgData string.
 */
package com.kwai.middleware.notify.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedDotView implements Serializable {

  @SerializedName(value = "msgType")
  public int mMsgType;

  /**
   * Both counts are primitives and read 0 when absent.
   */
  @SerializedName(value = "readCount")
  public long mReadCount;

  @SerializedName(value = "totalCount")
  public long mTotalCount;

  @SerializedName(value = "msgData")
  public String mMsgData = "";
}
