/*
 * Parcels a lone MagicEmoji.EvdeLiaType value as a Parceler wrapper: an identity key, then the
 * constant's name, or a null string for a null type. write() and read() share one
 * IdentityCollection per pass. Within that pass, a constant seen again is written as its key only
 * and read back from the collection.
 */
package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class MagicEmoji$EvdeLiaType$$Parcelable
    implements Parcelable, ParcelWrapper<MagicEmoji.EvdeLiaType> {

    public MagicEmoji.EvdeLiaType evdeLiaType$$0;

    public MagicEmoji$EvdeLiaType$$Parcelable(MagicEmoji.EvdeLiaType evdeLiaType$$0) {
        this.evdeLiaType$$0 = evdeLiaType$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(evdeLiaType$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(MagicEmoji.EvdeLiaType evdeLiaType, Parcel parcel, int flags, IdentityCollection identityCallback) {
        int identity = identityCallback.getKey(evdeLiaType);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // A first-time value gets a new key from the collection, written ahead of the name.
        parcel.writeInt(identityCallback.put(evdeLiaType));
        parcel.writeString(evdeLiaType == null ? null : evdeLiaType.name());
    }

    @Override
    public MagicEmoji.EvdeLiaType getParcel() {
        return evdeLiaType$$0;
    }

    public static final Creator<MagicEmoji$EvdeLiaType$$Parcelable> CREATOR = new Creator<MagicEmoji$EvdeLiaType$$Parcelable>() {

        @Override
        public MagicEmoji$EvdeLiaType$$Parcelable createFromParcel(Parcel parcel) {
            return new MagicEmoji$EvdeLiaType$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MagicEmoji$EvdeLiaType$$Parcelable[] newArray(int size) {
            return new MagicEmoji$EvdeLiaType$$Parcelable[size];
        }
    };

    /**
     * Unlike the object wrappers, no key is reserved: the enum has no nested fields, so the value
     * is resolved from its name at once and stored under the parcel's key. Example: key 0 followed
     * by "Gift" yields Gift, and a later key 0 returns Gift without reading a name.
     */
    public static MagicEmoji.EvdeLiaType read(Parcel parcel, IdentityCollection identityCallback) {
        int identity = parcel.readInt();
        if (identityCallback.containsKey(identity)) {
            if (identityCallback.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MagicEmoji.EvdeLiaType) identityCallback.get(identity);
        }
        String ver1 = parcel.readString();
        // A name matching no constant throws IllegalArgumentException from Enum.valueOf.
        MagicEmoji.EvdeLiaType evdeLiaType = ver1 == null ? null : Enum.valueOf(MagicEmoji.EvdeLiaType.class, ver1);
        identityCallback.put(identity, evdeLiaType);
        return evdeLiaType;
    }
}
