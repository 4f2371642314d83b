/*
 * Parceler wrapper for the board info object: it writes the name, id, resource ids, banner URLs
 * and type into an Android Parcel and rebuilds them. Instances are tracked in an
 * IdentityCollection, so a board seen again is written as just its key. The transient shown flags
 * are not carried. read has to consume the values in exactly the order and widths that write
 * produced.
 */
package com.kwai.framework.preference.startup;

import android.os.Parcel;
import android.os.Parcelable;

import app.preference.parcel.BoardInfoCreator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class KwaiBoardInfo$$Parcelable implements Parcelable, ParcelWrapper<KwaiBoardInfo> {
    public static final Creator<KwaiBoardInfo$$Parcelable> CREATOR = new BoardInfoCreator();
    public KwaiBoardInfo kwaiBoardInfo$$0;

    public KwaiBoardInfo$$Parcelable(KwaiBoardInfo kwaiBoardInfo) {
        this.kwaiBoardInfo$$0 = kwaiBoardInfo;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        write(this.kwaiBoardInfo$$0, parcel, i, new IdentityCollection());
    }

    public static void write(KwaiBoardInfo kwaiBoardInfo, Parcel parcel, int i, IdentityCollection parcelReadCallback) {
        int identity = parcelReadCallback.getKey(kwaiBoardInfo);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(parcelReadCallback.put(kwaiBoardInfo));
        parcel.writeString(kwaiBoardInfo.mBoardName);
        // The id is written as a long, so reading it with readInt would shift every field after
        // it.
        parcel.writeLong(kwaiBoardInfo.mBoardId);
        parcel.writeInt(kwaiBoardInfo.mDefaultBannerRes);
        parcel.writeString(kwaiBoardInfo.mBannerIconUrl);
        parcel.writeString(kwaiBoardInfo.mBannerLinkUrl);
        parcel.writeInt(kwaiBoardInfo.mTabMaskRes);
        KwaiBoardInfo.Type type = kwaiBoardInfo.mType;
        // The enum is written by constant name, and a null type is written as a null string.
        parcel.writeString(type == null ? null : type.name());
    }

    public KwaiBoardInfo getParcel() {
        return this.kwaiBoardInfo$$0;
    }

    public static KwaiBoardInfo read(Parcel parcel, IdentityCollection parcelReadCallback) {
        int readInt = parcel.readInt();
        if (!parcelReadCallback.containsKey(readInt)) {
            int reservation = parcelReadCallback.reserve();
            KwaiBoardInfo kwaiBoardInfo = new KwaiBoardInfo();
            parcelReadCallback.put(reservation, kwaiBoardInfo);
            kwaiBoardInfo.mBoardName = parcel.readString();
            kwaiBoardInfo.mBoardId = parcel.readLong();
            kwaiBoardInfo.mDefaultBannerRes = parcel.readInt();
            kwaiBoardInfo.mBannerIconUrl = parcel.readString();
            kwaiBoardInfo.mBannerLinkUrl = parcel.readString();
            kwaiBoardInfo.mTabMaskRes = parcel.readInt();
            String readString = parcel.readString();
            // Enum.valueOf throws IllegalArgumentException for a name that is no longer a Type
            // constant, so renaming a constant breaks reading any parcel that carries the old
            // name.
            kwaiBoardInfo.mType = readString == null ? null : Enum.valueOf(KwaiBoardInfo.Type.class, readString);
            // The object is stored under the parcel's key only after all its fields are set, so
            // later back-references get the finished object.
            parcelReadCallback.put(readInt, kwaiBoardInfo);
            return kwaiBoardInfo;
        } else if (!parcelReadCallback.isReserved(readInt)) {
            return (KwaiBoardInfo) parcelReadCallback.get(readInt);
        } else {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
    }
}
