/*
 * Parcelable.Creator for PlcEntryStyleInfo$EventTrackData$$Parcelable. createFromParcel reads the
 * value through Parceler and wraps it again, and newArray supplies arrays when typed arrays are
 * read back.
 */
package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.PlcEntryStyleInfo$EventTrackData$$Parcelable;

import org.parceler.IdentityCollection;

/**
 * Event Track Data
 */
public final class EventTrackDataCreator implements Parcelable.Creator<PlcEntryStyleInfo$EventTrackData$$Parcelable> {
  @Override
  public PlcEntryStyleInfo$EventTrackData$$Parcelable createFromParcel(Parcel parcel) {
    // Each read starts from a new, empty IdentityCollection, so references Parceler records here
    // are not carried over to any other read.
    return new PlcEntryStyleInfo$EventTrackData$$Parcelable(PlcEntryStyleInfo$EventTrackData$$Parcelable.read(parcel, new IdentityCollection()));
  }

  @Override
  public PlcEntryStyleInfo$EventTrackData$$Parcelable[] newArray(int size) {
    return new PlcEntryStyleInfo$EventTrackData$$Parcelable[size];
  }
}
