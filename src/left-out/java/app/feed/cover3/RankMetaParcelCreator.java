package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.RankMeta$$Parcelable;

import org.parceler.IdentityCollection;

public final class RankMetaParcelCreator implements Parcelable.Creator<RankMeta$$Parcelable> {

    @Override
    public RankMeta$$Parcelable createFromParcel(Parcel parcel) {
        // Reads the RankMeta and wraps it again; each read gets its own new IdentityCollection.
        return new RankMeta$$Parcelable(RankMeta$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public RankMeta$$Parcelable[] newArray(int size) {
        return new RankMeta$$Parcelable[size];
    }
}
