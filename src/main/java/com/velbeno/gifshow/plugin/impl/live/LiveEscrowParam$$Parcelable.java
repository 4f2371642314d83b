package com.velbeno.gifshow.plugin.impl.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.feed.LiveStreamFeed$$Parcelable;

import org.parceler.ParcelerRuntimeException;

import s.f.A;
import s.f.a_2;

public class LiveEscrowParam$$Parcelable implements Parcelable, A<LiveEscrowParam> {
    public static final Creator<LiveEscrowParam$$Parcelable> CREATOR = new Creator<LiveEscrowParam$$Parcelable>() {
        @Override
        public LiveEscrowParam$$Parcelable createFromParcel(Parcel parcel) {
            // Every parcel read starts with a new identity cache, so back-references never cross
            // parcels.
            return new LiveEscrowParam$$Parcelable(LiveEscrowParam$$Parcelable.read(parcel, new a_2()));
        }

        @Override
        public LiveEscrowParam$$Parcelable[] newArray(int size) {
            return new LiveEscrowParam$$Parcelable[size];
        }
    };
    public LiveEscrowParam liveEscrowParam$$0;

    @Override
    public int describeContents() {
        // Returns 0 because the contents include no file descriptors.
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
        // Every write starts with a new identity cache, matching the fresh cache used by
        // createFromParcel.
        write(this.liveEscrowParam$$0, parcel, flags, new a_2());
    }

    /**
     * Parcel layout is an identity int, then the feed, then the config as a Serializable; read()
     * must consume them in exactly this order.
     */
    public static void write(LiveEscrowParam liveEscrowParam, Parcel parcel, int flags, a_2 parcelIdentityCache) {
        int identityForObject = parcelIdentityCache.a(liveEscrowParam);
        // An instance already written to this parcel is sent only as its identity, so shared
        // references are written once.
        if (identityForObject != -1) {
            parcel.writeInt(identityForObject);
            return;
        }
        // Registered before its fields are written, so a field pointing back at this instance
        // becomes a back-reference instead of recursing.
        parcel.writeInt(parcelIdentityCache.b(liveEscrowParam));
        LiveStreamFeed$$Parcelable.write(liveEscrowParam.mLiveStreamFeed, parcel, flags, parcelIdentityCache);
        parcel.writeSerializable(liveEscrowParam.mLiveEscrowConfig);
    }

    public static LiveEscrowParam read(Parcel parcel, a_2 parcelIdentityCache) {
        int readInt = parcel.readInt();
        // A known identity returns the earlier instance, or throws if that instance is still being
        // built.
        if (parcelIdentityCache.a(readInt)) {
            if (parcelIdentityCache.c(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LiveEscrowParam) parcelIdentityCache.b(readInt);
        }
        int nextId = parcelIdentityCache.a();
        LiveEscrowParam liveEscrowParam = new LiveEscrowParam();
        // Registered before its fields are read, so nested reads that refer back to it can
        // resolve.
        parcelIdentityCache.a(nextId, liveEscrowParam);
        liveEscrowParam.mLiveStreamFeed = LiveStreamFeed$$Parcelable.read(parcel, parcelIdentityCache);
        // readSerializable builds a new copy of the config, together with its enclosing model; the
        // writer's instance is not shared.
        liveEscrowParam.mLiveEscrowConfig = (LiveEscrowEntryModel.LiveEscrowConfig) parcel.readSerializable();
        parcelIdentityCache.a(readInt, liveEscrowParam);
        return liveEscrowParam;
    }
}
