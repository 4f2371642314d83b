package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.GzoneMeta$GzoneMetaEntryInfo$$Parcelable;

import org.parceler.IdentityCollection;

public final class GzoneMetaEntryInfoParcelCreator implements Parcelable.Creator<GzoneMeta$GzoneMetaEntryInfo$$Parcelable> {

    @Override
    public GzoneMeta$GzoneMetaEntryInfo$$Parcelable createFromParcel(Parcel parcel) {
        // Rebuilds the GzoneMetaEntryInfo wrapper from a Parcel. A fresh IdentityCollection is made per call,
        // never shared.
        return new GzoneMeta$GzoneMetaEntryInfo$$Parcelable(GzoneMeta$GzoneMetaEntryInfo$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public GzoneMeta$GzoneMetaEntryInfo$$Parcelable[] newArray(int size) {
        return new GzoneMeta$GzoneMetaEntryInfo$$Parcelable[size];
    }
}
