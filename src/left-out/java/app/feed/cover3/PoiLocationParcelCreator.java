package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.PoiLocation$$Parcelable;

import org.parceler.IdentityCollection;

/**
 * Reads the PoiLocation, then wraps it again, with a new IdentityCollection for every call.
 */
public final class PoiLocationParcelCreator implements Parcelable.Creator<PoiLocation$$Parcelable> {

    @Override
    public PoiLocation$$Parcelable createFromParcel(Parcel parcel) {
        return new PoiLocation$$Parcelable(PoiLocation$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public PoiLocation$$Parcelable[] newArray(int size) {
        return new PoiLocation$$Parcelable[size];
    }
}
