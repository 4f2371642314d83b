/*
 * Restores an UnsupportedDisplay$$Parcelable from a Parcel and creates typed arrays of it for
 * Android's Parcelable.Creator contract.
 */
package app.feed.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.merchant.UnsupportedDisplay$$Parcelable;

import org.parceler.IdentityCollection;

public final class UnsupportedDisplayParcelableCreator implements Parcelable.Creator<UnsupportedDisplay$$Parcelable> {
    @Override
    public UnsupportedDisplay$$Parcelable createFromParcel(Parcel parcel) {
        // A separate IdentityCollection per read keeps shared-reference resolution confined to
        // this parcel.
        return new UnsupportedDisplay$$Parcelable(UnsupportedDisplay$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public UnsupportedDisplay$$Parcelable[] newArray(int size) {
        return new UnsupportedDisplay$$Parcelable[size];
    }
}
