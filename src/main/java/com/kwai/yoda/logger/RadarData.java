/*
 * One radar metric entry: a key plus a dimension and a value typed as Object, which the Dimension
 * and Value marker interfaces below tag, though the fields accept any object.
 */
package com.kwai.yoda.logger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RadarData implements Serializable {
  public static final long serialVersionUID = 3629171983130271160L;
  @SerializedName("key")
  public String key;
  @SerializedName("dimension")
  public Object dimension;
  @SerializedName("value")
  public Object value;

  /**
   * 雷达 Event类型的 Dimension标识
   *
   */
  interface Dimension {}

  /**
   * 雷达 Event类型的 Value标识
   *
   */
  interface Value {}
}
