package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.SameFrameInfo$$Parcelable;

import org.parceler.IdentityCollection;

public final class SameFrameInfoParcelCreator implements Parcelable.Creator<SameFrameInfo$$Parcelable> {

    @Override
    public SameFrameInfo$$Parcelable createFromParcel(Parcel parcel) {
        // Reads the SameFrameInfo, then wraps it again, with a new IdentityCollection for every call.
        return new SameFrameInfo$$Parcelable(SameFrameInfo$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public SameFrameInfo$$Parcelable[] newArray(int size) {
        return new SameFrameInfo$$Parcelable[size];
    }
}
