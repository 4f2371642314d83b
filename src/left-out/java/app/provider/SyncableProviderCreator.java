/*
 * Rebuilds SyncableProvider$$Parcelable objects, and arrays of them, from an Android Parcel as the
 * platform's Parcelable.Creator.
 */
package app.provider;

public final class SyncableProviderCreator implements android.os.Parcelable.Creator<com.smile.gifmaker.mvps.utils.SyncableProvider$$Parcelable> {
    @Override
    public com.smile.gifmaker.mvps.utils.SyncableProvider$$Parcelable createFromParcel(android.os.Parcel parcel) {
        // Each call passes read a new IdentityCollection, so no state carries over from one parcel
        // to the next.
        return new com.smile.gifmaker.mvps.utils.SyncableProvider$$Parcelable(com.smile.gifmaker.mvps.utils.SyncableProvider$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public com.smile.gifmaker.mvps.utils.SyncableProvider$$Parcelable[] newArray(int size) {
        return new com.smile.gifmaker.mvps.utils.SyncableProvider$$Parcelable[size];
    }
}
