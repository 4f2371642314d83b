package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.RankInfo$$Parcelable;

import t.g.a_2;

public final class RankInfoParcelCreator implements Parcelable.Creator<RankInfo$$Parcelable> {

    @Override
    public RankInfo$$Parcelable createFromParcel(Parcel parcel) {
        // Reads the RankInfo and wraps it again; each read gets its own new a_2.
        return new RankInfo$$Parcelable(RankInfo$$Parcelable.read(parcel, new a_2()));
    }

    @Override
    public RankInfo$$Parcelable[] newArray(int size) {
        return new RankInfo$$Parcelable[size];
    }
}
