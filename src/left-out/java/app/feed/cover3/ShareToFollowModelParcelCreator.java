package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.ShareToFollowModel$$Parcelable;

import org.parceler.IdentityCollection;

public final class ShareToFollowModelParcelCreator implements Parcelable.Creator<ShareToFollowModel$$Parcelable> {

    @Override
    public ShareToFollowModel$$Parcelable createFromParcel(Parcel parcel) {
        // Reads the ShareToFollowModel and wraps it again, with a new IdentityCollection for every single call.
        return new ShareToFollowModel$$Parcelable(ShareToFollowModel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public ShareToFollowModel$$Parcelable[] newArray(int size) {
        return new ShareToFollowModel$$Parcelable[size];
    }
}
