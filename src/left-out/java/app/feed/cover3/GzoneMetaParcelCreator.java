package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.GzoneMeta$$Parcelable;

import org.parceler.IdentityCollection;

public final class GzoneMetaParcelCreator implements Parcelable.Creator<GzoneMeta$$Parcelable> {

    @Override
    public GzoneMeta$$Parcelable createFromParcel(Parcel parcel) {
        // Reads the GzoneMeta and wraps it again; each read gets its own new IdentityCollection.
        return new GzoneMeta$$Parcelable(GzoneMeta$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public GzoneMeta$$Parcelable[] newArray(int size) {
        return new GzoneMeta$$Parcelable[size];
    }
}
