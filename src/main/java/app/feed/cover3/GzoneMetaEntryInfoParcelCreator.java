package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.GzoneMeta$GzoneMetaEntryInfo$$Parcelable;

import t.g.a_2;

public final class GzoneMetaEntryInfoParcelCreator implements Parcelable.Creator<GzoneMeta$GzoneMetaEntryInfo$$Parcelable> {

    @Override
    public GzoneMeta$GzoneMetaEntryInfo$$Parcelable createFromParcel(Parcel parcel) {
        // Rebuilds the GzoneMetaEntryInfo wrapper from a Parcel. A fresh a_2 is made per call,
        // never shared.
        return new GzoneMeta$GzoneMetaEntryInfo$$Parcelable(GzoneMeta$GzoneMetaEntryInfo$$Parcelable.read(parcel, new a_2()));
    }

    @Override
    public GzoneMeta$GzoneMetaEntryInfo$$Parcelable[] newArray(int size) {
        return new GzoneMeta$GzoneMetaEntryInfo$$Parcelable[size];
    }
}
