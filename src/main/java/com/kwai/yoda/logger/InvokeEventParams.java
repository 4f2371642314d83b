/*
 * Per-call log record of an API invocation: its namespace and api name, held in mCommand, the
 * parameters as one string, an integer result type, an error message defaulting to empty, and a
 * duration.
 */
package com.kwai.yoda.logger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvokeEventParams implements Serializable {
  public static final long serialVersionUID = 6776803753028907002L;
  @SerializedName("biz_id")
  public String mBizId;
  @SerializedName("version")
  public String mVersion;
  @SerializedName("url")
  public String mUrl;
  @SerializedName("namespace")
  public String mNameSpace;
  @SerializedName("api")
  public String mCommand;
  @SerializedName("params")
  public String mParams;
  @SerializedName("result_type")
  public int mResultType;
  @SerializedName("error_msg")
  public String mErrorMsg = "";
  @SerializedName("duration")
  public long mDuration;
}
