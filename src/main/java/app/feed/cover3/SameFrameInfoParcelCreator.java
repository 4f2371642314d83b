package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.SameFrameInfo$$Parcelable;

import t.g.a_2;

public final class SameFrameInfoParcelCreator implements Parcelable.Creator<SameFrameInfo$$Parcelable> {

    @Override
    public SameFrameInfo$$Parcelable createFromParcel(Parcel parcel) {
        // Reads the SameFrameInfo, then wraps it again, with a new a_2 for every call.
        return new SameFrameInfo$$Parcelable(SameFrameInfo$$Parcelable.read(parcel, new a_2()));
    }

    @Override
    public SameFrameInfo$$Parcelable[] newArray(int size) {
        return new SameFrameInfo$$Parcelable[size];
    }
}
