package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.SummaryViewModel$$Parcelable;

import org.parceler.IdentityCollection;

public final class SummaryViewModelParcelCreator implements Parcelable.Creator<SummaryViewModel$$Parcelable> {

    @Override
    public SummaryViewModel$$Parcelable createFromParcel(Parcel parcel) {
        // Reads the SummaryViewModel and wraps it again, with a new IdentityCollection for every single call.
        return new SummaryViewModel$$Parcelable(SummaryViewModel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public SummaryViewModel$$Parcelable[] newArray(int size) {
        return new SummaryViewModel$$Parcelable[size];
    }
}
