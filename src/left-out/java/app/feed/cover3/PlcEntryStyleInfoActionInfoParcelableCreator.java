/*
 * Parcelable.Creator that turns a Parcel back into a PlcEntryStyleInfo$ActionInfo$$Parcelable. The
 * nested model comes from the generated static read method, and a fresh wrapper is then built
 * around it.
 */
package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.PlcEntryStyleInfo$ActionInfo$$Parcelable;

import org.parceler.IdentityCollection;

public final class PlcEntryStyleInfoActionInfoParcelableCreator implements Parcelable.Creator<PlcEntryStyleInfo$ActionInfo$$Parcelable> {
    @Override
    public PlcEntryStyleInfo$ActionInfo$$Parcelable createFromParcel(Parcel parcel) {
        // Each call creates a new IdentityCollection, so nothing held by it carries over between reads.
        return new PlcEntryStyleInfo$ActionInfo$$Parcelable(com.kuaishou.android.model.mix.PlcEntryStyleInfo$ActionInfo$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public PlcEntryStyleInfo$ActionInfo$$Parcelable[] newArray(int i) {
        // Returns i null slots, and a negative i throws NegativeArraySizeException.
        return new PlcEntryStyleInfo$ActionInfo$$Parcelable[i];
    }
}
