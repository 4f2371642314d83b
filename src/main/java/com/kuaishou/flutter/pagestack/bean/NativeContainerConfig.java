/*
 * Parcelable holder for the page background color, carried between activities as an Intent extra.
 */
package com.kuaishou.flutter.pagestack.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NativeContainerConfig implements Parcelable {
  /**
   * Holds the ARGB color as an unsigned value from 0 to 4294967295; getBackgroundColor casts it
   * back to int, keeping the low 32 bits.
   */
  public long backgroundColor;
  public static final Parcelable.Creator<NativeContainerConfig> CREATOR = new Parcelable.Creator<NativeContainerConfig>() {
    @Override
    public NativeContainerConfig createFromParcel(Parcel source) {
      return new NativeContainerConfig(source);
    }

    @Override
    public NativeContainerConfig[] newArray(int size) {
      return new NativeContainerConfig[size];
    }
  };

  public NativeContainerConfig() {
  }

  public int getBackgroundColor() {
    return (int) this.backgroundColor;
  }

  public void setBackgroundColor(int backgroundColor) {
    this.backgroundColor = getUnsigned(backgroundColor);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes a single long, which the Parcel constructor reads back in the same order.
    dest.writeLong(this.backgroundColor);
  }

  public NativeContainerConfig(Parcel in) {
    this.backgroundColor = in.readLong();
  }

  /**
   * Example: 0xFFFFFFFF is -1 as an int and becomes -1 + 4294967296 = 4294967295; casting back to
   * int gives -1 again.
   */
  private long getUnsigned(int x) {
    return x >= 0 ? x : (long)x + 4294967296L;
  }
}
