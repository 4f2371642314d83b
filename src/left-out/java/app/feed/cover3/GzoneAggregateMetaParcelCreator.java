package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.GzoneAggregateMeta$$Parcelable;

import org.parceler.IdentityCollection;

public final class GzoneAggregateMetaParcelCreator implements Parcelable.Creator<GzoneAggregateMeta$$Parcelable> {

    @Override
    public GzoneAggregateMeta$$Parcelable createFromParcel(Parcel parcel) {
        // Reads the GzoneAggregateMeta and wraps it again, with a new IdentityCollection for every single call.
        return new GzoneAggregateMeta$$Parcelable(GzoneAggregateMeta$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public GzoneAggregateMeta$$Parcelable[] newArray(int size) {
        return new GzoneAggregateMeta$$Parcelable[size];
    }
}
