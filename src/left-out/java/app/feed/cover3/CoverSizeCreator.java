/*
 * Rebuilds CoverSize$$Parcelable wrappers from a Parcel and allocates arrays of them, as Android's
 * Parcelable.Creator contract requires.
 */
package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.CoverSize$$Parcelable;

import org.parceler.IdentityCollection;

/**
 * 封面尺寸信息
 */
public final class CoverSizeCreator implements Parcelable.Creator<CoverSize$$Parcelable> {
  @Override
  public CoverSize$$Parcelable createFromParcel(Parcel parcel) {
    // A fresh IdentityCollection per call keeps Parceler's reference tracking local to this one
    // read.
    return new CoverSize$$Parcelable(CoverSize$$Parcelable.read(parcel, new IdentityCollection()));
  }

  @Override
  public CoverSize$$Parcelable[] newArray(int size) {
    return new CoverSize$$Parcelable[size];
  }
}
