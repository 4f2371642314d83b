package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.Distance$$Parcelable;

import org.parceler.IdentityCollection;

/**
 * Turns a Parcel back into a Distance wrapper; each read gets its own new IdentityCollection.
 */
public final class DistanceParcelCreator implements Parcelable.Creator<Distance$$Parcelable> {

    @Override
    public Distance$$Parcelable createFromParcel(Parcel parcel) {
        return new Distance$$Parcelable(Distance$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Distance$$Parcelable[] newArray(int size) {
        return new Distance$$Parcelable[size];
    }
}
