/*
 * Parceler converter that writes any value as a wrapped Parcelable and reads it back by
 * unwrapping, using this converter's class loader.
 */
package app.provider;

import android.os.Parcel;

import org.parceler.Parcels;
import org.parceler.TypeRangeParcelConverter;

public class ParcelableWrapper<T> implements TypeRangeParcelConverter<T, T> {
    @Override
    public T fromParcel(Parcel in) {
        return Parcels.unwrap(in.readParcelable(getClass().getClassLoader()));
    }

    @Override
    public void toParcel(T data, Parcel out) {
        out.writeParcelable(Parcels.wrap(data), 0);
    }
}
