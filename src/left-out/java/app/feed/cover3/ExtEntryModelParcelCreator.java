package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.ExtEntryModel$$Parcelable;

import org.parceler.IdentityCollection;

public final class ExtEntryModelParcelCreator implements Parcelable.Creator<ExtEntryModel$$Parcelable> {

    @Override
    public ExtEntryModel$$Parcelable createFromParcel(Parcel parcel) {
        // Reads the ExtEntryModel, then wraps it again, with a new IdentityCollection for every call.
        return new ExtEntryModel$$Parcelable(ExtEntryModel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public ExtEntryModel$$Parcelable[] newArray(int size) {
        return new ExtEntryModel$$Parcelable[size];
    }
}
