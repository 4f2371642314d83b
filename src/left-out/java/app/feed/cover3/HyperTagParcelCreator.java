package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.HyperTag$$Parcelable;

import org.parceler.IdentityCollection;

public final class HyperTagParcelCreator implements Parcelable.Creator<HyperTag$$Parcelable> {

    @Override
    public HyperTag$$Parcelable createFromParcel(Parcel parcel) {
        // Reads the HyperTag and wraps it again; each read gets its own new IdentityCollection.
        return new HyperTag$$Parcelable(HyperTag$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public HyperTag$$Parcelable[] newArray(int size) {
        return new HyperTag$$Parcelable[size];
    }
}
