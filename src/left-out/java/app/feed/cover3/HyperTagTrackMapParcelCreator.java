package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.HyperTag$TrackMap$$Parcelable;

import org.parceler.IdentityCollection;

public final class HyperTagTrackMapParcelCreator implements Parcelable.Creator<HyperTag$TrackMap$$Parcelable> {

    @Override
    public HyperTag$TrackMap$$Parcelable createFromParcel(Parcel parcel) {
        // Reads the HyperTag TrackMap and wraps it again, with a new IdentityCollection for every call.
        return new HyperTag$TrackMap$$Parcelable(HyperTag$TrackMap$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public HyperTag$TrackMap$$Parcelable[] newArray(int size) {
        return new HyperTag$TrackMap$$Parcelable[size];
    }
}
