/*
 * Restores a MerchantCardMore$$Parcelable from a Parcel and supplies typed arrays of it for
 * Android's Parcelable.Creator contract.
 */
package app.feed.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.merchant.MerchantCardMore$$Parcelable;

import org.parceler.IdentityCollection;

public final class MerchantCardMoreParcelableCreator implements Parcelable.Creator<MerchantCardMore$$Parcelable> {
    @Override
    public MerchantCardMore$$Parcelable createFromParcel(Parcel parcel) {
        // Reads through Parceler with a new IdentityCollection, so repeated objects are matched
        // only inside this parcel.
        return new MerchantCardMore$$Parcelable(MerchantCardMore$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public MerchantCardMore$$Parcelable[] newArray(int size) {
        return new MerchantCardMore$$Parcelable[size];
    }
}
