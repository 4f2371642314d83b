/*
 * Parcelable.Creator for PlcEntryStyleInfo$StrongStyleInfo$$Parcelable. It unpacks a Parcel
 * through Parceler's static read and wraps the result, and it allocates arrays for typed array
 * reads.
 */
package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.PlcEntryStyleInfo$StrongStyleInfo$$Parcelable;

import org.parceler.IdentityCollection;

/**
 * Strong the style of the information
 */
public final class StrongStyleInfoCreator implements Parcelable.Creator<PlcEntryStyleInfo$StrongStyleInfo$$Parcelable> {
  @Override
  public PlcEntryStyleInfo$StrongStyleInfo$$Parcelable createFromParcel(Parcel parcel) {
    // The new IdentityCollection scopes Parceler's shared-reference bookkeeping to this single
    // call, so objects from earlier reads are never reused.
    return new PlcEntryStyleInfo$StrongStyleInfo$$Parcelable(PlcEntryStyleInfo$StrongStyleInfo$$Parcelable.read(parcel, new IdentityCollection()));
  }

  @Override
  public PlcEntryStyleInfo$StrongStyleInfo$$Parcelable[] newArray(int size) {
    // The returned array holds only nulls until the caller fills it.
    return new PlcEntryStyleInfo$StrongStyleInfo$$Parcelable[size];
  }
}
