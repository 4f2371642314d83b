/*
 * Serializable log payload for an emitted event; Gson writes each field under its annotated
 * snake_case key, except errorMsg, which keeps camel case, and event params travel as one string.
 */
package com.kwai.yoda.logger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmitEventParams implements Serializable {
  public static final long serialVersionUID = 6776803753028907002L;
  @SerializedName("biz_id")
  public String mBizId;
  @SerializedName("event_type")
  public String mType;
  @SerializedName("version")
  public String mVersion;
  @SerializedName("url")
  public String mUrl;
  @SerializedName("event_params")
  public String mParams;
  @SerializedName("result_type")
  public int mResultType;
  @SerializedName("errorMsg")
  public String mErrorMsg;

}
