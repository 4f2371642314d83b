package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import t.g.A;
import t.g.a_2;

/**
 * Enums are parceled by name(). Null is written as a null string and read back as null.
 */
public class MagicEmoji$EvdeLiaType$$Parcelable
    implements Parcelable, A<MagicEmoji.EvdeLiaType> {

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
        write(evdeLiaType$$0, parcel, flags, new a_2());
    }

    public static void write(MagicEmoji.EvdeLiaType evdeLiaType, Parcel parcel, int flags, a_2 identityCallback) {
        int identity = identityCallback.a(evdeLiaType);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCallback.b(evdeLiaType));
        parcel.writeString(evdeLiaType == null ? null : evdeLiaType.name());
    }

    @Override
    public MagicEmoji.EvdeLiaType getParcel() {
        return evdeLiaType$$0;
    }

    public static final Creator<MagicEmoji$EvdeLiaType$$Parcelable> CREATOR = new Creator<MagicEmoji$EvdeLiaType$$Parcelable>() {

        @Override
        public MagicEmoji$EvdeLiaType$$Parcelable createFromParcel(Parcel parcel) {
            return new MagicEmoji$EvdeLiaType$$Parcelable(read(parcel, new a_2()));
        }

        @Override
        public MagicEmoji$EvdeLiaType$$Parcelable[] newArray(int size) {
            return new MagicEmoji$EvdeLiaType$$Parcelable[size];
        }
    };

    /**
     * Unlike the other readers, this one reserves no new id before reading. The value is
     * registered directly under the written identity.
     */
    public static MagicEmoji.EvdeLiaType read(Parcel parcel, a_2 identityCallback) {
        int identity = parcel.readInt();
        if (identityCallback.a(identity)) {
            if (identityCallback.c(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MagicEmoji.EvdeLiaType) identityCallback.b(identity);
        }
        String ver1 = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException when the name matches no current constant.
        MagicEmoji.EvdeLiaType evdeLiaType = ver1 == null ? null : Enum.valueOf(MagicEmoji.EvdeLiaType.class, ver1);
        identityCallback.a(identity, evdeLiaType);
        return evdeLiaType;
    }
}
