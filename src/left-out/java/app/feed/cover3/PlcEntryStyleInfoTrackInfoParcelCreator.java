package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.PlcEntryStyleInfo$TrackInfo$$Parcelable;

import org.parceler.IdentityCollection;

/**
 * Rebuilds the TrackInfo wrapper from a Parcel. A fresh IdentityCollection is made per call, never shared between
 * reads.
 */
public final class PlcEntryStyleInfoTrackInfoParcelCreator implements Parcelable.Creator<PlcEntryStyleInfo$TrackInfo$$Parcelable> {

    @Override
    public PlcEntryStyleInfo$TrackInfo$$Parcelable createFromParcel(Parcel parcel) {
        return new PlcEntryStyleInfo$TrackInfo$$Parcelable(PlcEntryStyleInfo$TrackInfo$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public PlcEntryStyleInfo$TrackInfo$$Parcelable[] newArray(int size) {
        return new PlcEntryStyleInfo$TrackInfo$$Parcelable[size];
    }
}
