/*
 * Recreates a ShoppingCartDisplay$$Parcelable from a Parcel and allocates arrays of it, following
 * Android's Parcelable.Creator contract.
 */
package app.feed.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.merchant.ShoppingCartDisplay$$Parcelable;

import org.parceler.IdentityCollection;

public final class ShoppingCartDisplayParcelableCreator implements Parcelable.Creator<ShoppingCartDisplay$$Parcelable> {
    @Override
    public ShoppingCartDisplay$$Parcelable createFromParcel(Parcel parcel) {
        // Parceler's read receives a new IdentityCollection each time, so reference tracking never
        // spans two parcels.
        return new ShoppingCartDisplay$$Parcelable(ShoppingCartDisplay$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public ShoppingCartDisplay$$Parcelable[] newArray(int size) {
        return new ShoppingCartDisplay$$Parcelable[size];
    }
}
