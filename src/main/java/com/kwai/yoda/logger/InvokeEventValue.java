/*
 * Radar value holding one long total, serialized under the key "total".
 */
package com.kwai.yoda.logger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvokeEventValue implements Serializable, RadarData.Value {
  public static final long serialVersionUID = 7000376512465043389L;
  @SerializedName("total")
  public long total;
}
