/*
 * Flattens a LiveEscrowParam into an Android Parcel and rebuilds it. Parceler's IdentityCollection
 * makes sure an object met twice is written once and is read back as the same instance.
 * writeToParcel and CREATOR each start a new collection and then call the static write or read.
 * write emits an identity int, then the stream feed through LiveStreamFeed$$Parcelable, then the
 * config through Java serialization. read takes them back in that same order.
 */
package com.velbeno.gifshow.plugin.impl.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.feed.LiveStreamFeed$$Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class LiveEscrowParam$$Parcelable implements Parcelable, ParcelWrapper<LiveEscrowParam> {
    public static final Creator<LiveEscrowParam$$Parcelable> CREATOR = new Creator<LiveEscrowParam$$Parcelable>() {
        @Override
        public LiveEscrowParam$$Parcelable createFromParcel(Parcel parcel) {
            return new LiveEscrowParam$$Parcelable(LiveEscrowParam$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public LiveEscrowParam$$Parcelable[] newArray(int size) {
            return new LiveEscrowParam$$Parcelable[size];
        }
    };
    /**
     * The wrapped object, handed back unchanged by getParcel.
     */
    public LiveEscrowParam liveEscrowParam$$0;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public LiveEscrowParam getParcel() {
        return this.liveEscrowParam$$0;
    }

    public LiveEscrowParam$$Parcelable(LiveEscrowParam liveEscrowParam) {
        this.liveEscrowParam$$0 = liveEscrowParam;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.liveEscrowParam$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(LiveEscrowParam liveEscrowParam, Parcel parcel, int flags, IdentityCollection parcelIdentityCache) {
        // A key of -1 means this object has not yet been written in this pass. Any other key means
        // only that key is written, and read resolves it to the instance it already built.
        int identityForObject = parcelIdentityCache.getKey(liveEscrowParam);
        if (identityForObject != -1) {
            parcel.writeInt(identityForObject);
            return;
        }
        parcel.writeInt(parcelIdentityCache.put(liveEscrowParam));
        // Field order here must match read: the feed first, then the config.
        LiveStreamFeed$$Parcelable.write(liveEscrowParam.mLiveStreamFeed, parcel, flags, parcelIdentityCache);
        parcel.writeSerializable(liveEscrowParam.mLiveEscrowConfig);
    }

    public static LiveEscrowParam read(Parcel parcel, IdentityCollection parcelIdentityCache) {
        int readInt = parcel.readInt();
        // ParcelWrapper known identity returns the earlier instance, or throws if that instance is still being
        // built.
        if (parcelIdentityCache.containsKey(readInt)) {
            if (parcelIdentityCache.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LiveEscrowParam) parcelIdentityCache.get(readInt);
        }
        // The new instance is registered before its feed is read, so a nested reference carrying
        // the same id finds it instead of reading it again.
        int nextId = parcelIdentityCache.reserve();
        LiveEscrowParam liveEscrowParam = new LiveEscrowParam();
        parcelIdentityCache.put(nextId, liveEscrowParam);
        liveEscrowParam.mLiveStreamFeed = LiveStreamFeed$$Parcelable.read(parcel, parcelIdentityCache);
        // LiveEscrowConfig is an inner class of a Serializable class, so this stream also carries
        // its enclosing LiveEscrowEntryModel.
        liveEscrowParam.mLiveEscrowConfig = (LiveEscrowEntryModel.LiveEscrowConfig) parcel.readSerializable();
        parcelIdentityCache.put(readInt, liveEscrowParam);
        return liveEscrowParam;
    }
}
