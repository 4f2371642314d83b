package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.RankInfo$$Parcelable;

import org.parceler.IdentityCollection;

public final class RankInfoParcelCreator implements Parcelable.Creator<RankInfo$$Parcelable> {

    @Override
    public RankInfo$$Parcelable createFromParcel(Parcel parcel) {
        // Reads the RankInfo and wraps it again; each read gets its own new IdentityCollection.
        return new RankInfo$$Parcelable(RankInfo$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public RankInfo$$Parcelable[] newArray(int size) {
        return new RankInfo$$Parcelable[size];
    }
}
