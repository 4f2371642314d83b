/*
 * Rebuilds a MerchantEnhanceDisplay$$Parcelable from a Parcel and hands out arrays of that type,
 * which is what Android's Parcelable.Creator expects.
 */
package app.feed.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.merchant.MerchantEnhanceDisplay$$Parcelable;

import org.parceler.IdentityCollection;

public final class MerchantEnhanceDisplayParcelableCreator implements Parcelable.Creator<MerchantEnhanceDisplay$$Parcelable> {
    @Override
    public MerchantEnhanceDisplay$$Parcelable createFromParcel(Parcel parcel) {
        // The static read does the field decoding, and its result is wrapped again, with an
        // IdentityCollection that is fresh for every call.
        return new MerchantEnhanceDisplay$$Parcelable(MerchantEnhanceDisplay$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public MerchantEnhanceDisplay$$Parcelable[] newArray(int size) {
        return new MerchantEnhanceDisplay$$Parcelable[size];
    }
}
