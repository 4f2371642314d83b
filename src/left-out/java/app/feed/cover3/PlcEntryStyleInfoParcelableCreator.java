package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.PlcEntryStyleInfo$$Parcelable;

import org.parceler.IdentityCollection;

/**
 * Rebuilds a PlcEntryStyleInfo$$Parcelable from a Parcel.
 */
public final class PlcEntryStyleInfoParcelableCreator implements Parcelable.Creator<PlcEntryStyleInfo$$Parcelable> {
    @Override
    public PlcEntryStyleInfo$$Parcelable createFromParcel(Parcel parcel) {
        // Each call creates a new IdentityCollection, so nothing held by it carries over between reads.
        return new PlcEntryStyleInfo$$Parcelable(PlcEntryStyleInfo$$Parcelable.read(parcel, new IdentityCollection()));
    }

    /**
     * Returns an array of the requested size with every slot null.
     */
    @Override
    public PlcEntryStyleInfo$$Parcelable[] newArray(int i) {
        return new PlcEntryStyleInfo$$Parcelable[i];
    }
}
