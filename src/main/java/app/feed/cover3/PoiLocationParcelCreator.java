package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.PoiLocation$$Parcelable;

import t.g.a_2;

/**
 * Reads the PoiLocation, then wraps it again, with a new a_2 for every call.
 */
public final class PoiLocationParcelCreator implements Parcelable.Creator<PoiLocation$$Parcelable> {

    @Override
    public PoiLocation$$Parcelable createFromParcel(Parcel parcel) {
        return new PoiLocation$$Parcelable(PoiLocation$$Parcelable.read(parcel, new a_2()));
    }

    @Override
    public PoiLocation$$Parcelable[] newArray(int size) {
        return new PoiLocation$$Parcelable[size];
    }
}
