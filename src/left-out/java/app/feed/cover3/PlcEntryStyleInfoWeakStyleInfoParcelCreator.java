package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.PlcEntryStyleInfo$WeakStyleInfo$$Parcelable;

import org.parceler.IdentityCollection;

/**
 * Rebuilds the WeakStyleInfo wrapper from a Parcel. A fresh IdentityCollection is made per call, so no two reads
 * ever share one.
 */
public final class PlcEntryStyleInfoWeakStyleInfoParcelCreator implements Parcelable.Creator<PlcEntryStyleInfo$WeakStyleInfo$$Parcelable> {

    @Override
    public PlcEntryStyleInfo$WeakStyleInfo$$Parcelable createFromParcel(Parcel parcel) {
        return new PlcEntryStyleInfo$WeakStyleInfo$$Parcelable(PlcEntryStyleInfo$WeakStyleInfo$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public PlcEntryStyleInfo$WeakStyleInfo$$Parcelable[] newArray(int size) {
        return new PlcEntryStyleInfo$WeakStyleInfo$$Parcelable[size];
    }
}
