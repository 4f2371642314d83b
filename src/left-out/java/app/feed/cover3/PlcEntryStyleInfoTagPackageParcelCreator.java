package app.feed.cover3;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.PlcEntryStyleInfo$TagPackage$$Parcelable;

import org.parceler.IdentityCollection;

/**
 * Rebuilds the TagPackage wrapper from a Parcel. A fresh IdentityCollection is made per call, never shared
 * between reads.
 */
public final class PlcEntryStyleInfoTagPackageParcelCreator implements Parcelable.Creator<PlcEntryStyleInfo$TagPackage$$Parcelable> {

    @Override
    public PlcEntryStyleInfo$TagPackage$$Parcelable createFromParcel(Parcel parcel) {
        return new PlcEntryStyleInfo$TagPackage$$Parcelable(PlcEntryStyleInfo$TagPackage$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public PlcEntryStyleInfo$TagPackage$$Parcelable[] newArray(int size) {
        return new PlcEntryStyleInfo$TagPackage$$Parcelable[size];
    }
}
