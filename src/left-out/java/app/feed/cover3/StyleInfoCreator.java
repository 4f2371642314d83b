/*
 * Lets Android rebuild PlcEntryStyleInfo$StyleInfo$$Parcelable from a Parcel by delegating the
 * field reading to Parceler, and allocates arrays of the wrapper type.
 */
package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.PlcEntryStyleInfo$StyleInfo$$Parcelable;

import org.parceler.IdentityCollection;

/**
 * 风格信息
 */
public final class StyleInfoCreator implements Parcelable.Creator<PlcEntryStyleInfo$StyleInfo$$Parcelable> {
  @Override
  public PlcEntryStyleInfo$StyleInfo$$Parcelable createFromParcel(Parcel parcel) {
    // Reads with a fresh IdentityCollection, so reference tracking begins empty for this parcel.
    return new PlcEntryStyleInfo$StyleInfo$$Parcelable(PlcEntryStyleInfo$StyleInfo$$Parcelable.read(parcel, new IdentityCollection()));
  }

  @Override
  public PlcEntryStyleInfo$StyleInfo$$Parcelable[] newArray(int size) {
    // The slots start as null.
    return new PlcEntryStyleInfo$StyleInfo$$Parcelable[size];
  }
}
