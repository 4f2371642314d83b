package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.SortFeature$$Parcelable;

import org.parceler.IdentityCollection;

public final class SortFeatureParcelCreator implements Parcelable.Creator<SortFeature$$Parcelable> {

    @Override
    public SortFeature$$Parcelable createFromParcel(Parcel parcel) {
        // Reads the SortFeature, then wraps it again, with a new IdentityCollection for every call.
        return new SortFeature$$Parcelable(SortFeature$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public SortFeature$$Parcelable[] newArray(int size) {
        return new SortFeature$$Parcelable[size];
    }
}
