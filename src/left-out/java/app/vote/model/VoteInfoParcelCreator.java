/*
 * Rebuilds VoteInfo$$Parcelable wrappers from a Parcel and allocates typed arrays of them, as the
 * Parcelable.Creator for that type.
 */
package app.vote.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.post.vote.model.VoteInfo$$Parcelable;

import org.parceler.IdentityCollection;

public final class VoteInfoParcelCreator implements Parcelable.Creator<VoteInfo$$Parcelable> {

    @Override
    public VoteInfo$$Parcelable createFromParcel(Parcel in) {
        // Each call reads with a fresh IdentityCollection, so no read state carries over between
        // parcels.
        return new VoteInfo$$Parcelable(VoteInfo$$Parcelable.read(in, new IdentityCollection()));
    }

    @Override
    public VoteInfo$$Parcelable[] newArray(int size) {
        return new VoteInfo$$Parcelable[size];
    }
}
