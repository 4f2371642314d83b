/*
 * Parceler wrapper that writes a CoronaChannel into an Android Parcel and rebuilds it. It tracks
 * instances in an IdentityCollection, so an object met twice is written once and afterwards
 * referenced by its key. write and read must handle the fields in the same order, because adding
 * or reordering a field in only one of them corrupts every later value.
 */
package com.kwai.framework.preference.startup;

import android.os.Parcel;
import android.os.Parcelable;

import app.preference.parcel.CoronaChannelCreator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CoronaChannel$$Parcelable implements Parcelable, ParcelWrapper<CoronaChannel> {
    public static final Creator<CoronaChannel$$Parcelable> CREATOR = new CoronaChannelCreator();
    public CoronaChannel coronaChannel$$0;

    public CoronaChannel$$Parcelable(CoronaChannel coronaChannel) {
        this.coronaChannel$$0 = coronaChannel;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Each top-level write gets a fresh IdentityCollection, so keys start over for every
        // parcel.
        write(this.coronaChannel$$0, parcel, i, new IdentityCollection());
    }

    public static void write(CoronaChannel coronaChannel, Parcel parcel, int i, IdentityCollection parcelReadCallback) {
        int identity = parcelReadCallback.getKey(coronaChannel);
        // An object already written sends only its key, and read returns the earlier instance for
        // that key.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(parcelReadCallback.put(coronaChannel));
        parcel.writeInt(coronaChannel.mIndexPlusOne);
        // The boolean is written as 1 or 0, and on read any value other than 1 becomes false.
        parcel.writeInt(coronaChannel.mShown ? 1 : 0);
        parcel.writeInt(coronaChannel.mId);
        parcel.writeString(coronaChannel.mName);
        parcel.writeInt(coronaChannel.mIndex);
        parcel.writeInt(coronaChannel.mType);
    }

    public CoronaChannel getParcel() {
        return this.coronaChannel$$0;
    }

    public static CoronaChannel read(Parcel parcel, IdentityCollection parcelReadCallback) {
        int readInt = parcel.readInt();
        if (!parcelReadCallback.containsKey(readInt)) {
            // The new instance is stored under a fresh reserved key before its fields are read.
            // Once complete, it is stored again under the key read from the parcel.
            int reservation = parcelReadCallback.reserve();
            CoronaChannel coronaChannel = new CoronaChannel();
            parcelReadCallback.put(reservation, coronaChannel);
            boolean shown = false;
            coronaChannel.mIndexPlusOne = parcel.readInt();
            if (parcel.readInt() == 1) {
                shown = true;
            }
            coronaChannel.mShown = shown;
            coronaChannel.mId = parcel.readInt();
            coronaChannel.mName = parcel.readString();
            coronaChannel.mIndex = parcel.readInt();
            coronaChannel.mType = parcel.readInt();
            parcelReadCallback.put(readInt, coronaChannel);
            return coronaChannel;
        } else if (!parcelReadCallback.isReserved(readInt)) {
            return (CoronaChannel) parcelReadCallback.get(readInt);
        } else {
            // A key that is present but still marked reserved stops deserialization with this
            // exception.
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
    }
}
