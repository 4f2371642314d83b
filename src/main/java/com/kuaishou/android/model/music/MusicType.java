package com.kuaishou.android.model.music;

import com.google.gson.annotations.SerializedName;

/**
 * Where a music comes from. The server sends it as the number mValue ("type"), which
 * SerializedName lets gson read and write.
 */
public enum MusicType {
  @SerializedName("0") UNKNOWN(0),
  @SerializedName("1") BGM(1),
  @SerializedName("2") BAIDU(2),
  @SerializedName("3") LOCAL(3),
  @SerializedName("4") SOUNDTRACK(4),
  @SerializedName("5") ORIGINAL(5),
  @SerializedName("6") COVER(6),
  @SerializedName("7") LIP(7),
  @SerializedName("8") KARA(8),
  @SerializedName("9") ELECTRICAL(9);

  public final int mValue;

  MusicType(int value) {
    mValue = value;
  }

  /** The type with this number, UNKNOWN for a number no type has. */
  public static MusicType valueOf(int value) {
    for (MusicType type : values()) {
      if (type.mValue == value) {
        return type;
      }
    }
    return UNKNOWN;
  }
}
