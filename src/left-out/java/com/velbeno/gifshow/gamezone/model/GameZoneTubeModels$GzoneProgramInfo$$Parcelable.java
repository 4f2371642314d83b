/*
 * Turns a GzoneProgramInfo into a flat run of Parcel values and back, so it can be passed through
 * Android parcels. The wrapper holds one instance, and CREATOR and writeToParcel each start a
 * fresh ParcelReadCallback and hand off to the static read and write. Those two walk the fields in
 * one fixed order and pass the same callback into the nested User and CDNUrl readers and writers,
 * so one identity table covers the whole parcel. The parcel tells fields apart only by position,
 * so read must consume exactly what write produced, in the same order and with the same types.
 */
package com.velbeno.gifshow.gamezone.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.kwai.framework.model.user.User$$Parcelable;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.CDNUrl$$Parcelable;

import org.parceler.ParcelerRuntimeException;

import runtime.parcel.NextLayoutHolder;
import runtime.parcel.ParcelReadCallback;

public class GameZoneTubeModels$GzoneProgramInfo$$Parcelable implements Parcelable, NextLayoutHolder<GameZoneTubeModels.GzoneProgramInfo> {
    /**
     * The wrapped model that writeToParcel serializes and getParcel hands back, set once by the
     * constructor.
     */
    public GameZoneTubeModels.GzoneProgramInfo gzoneProgramInfo$$0;
    public static final Parcelable.Creator<GameZoneTubeModels$GzoneProgramInfo$$Parcelable> CREATOR = new Parcelable.Creator<GameZoneTubeModels$GzoneProgramInfo$$Parcelable>() {
        @Override
        public GameZoneTubeModels$GzoneProgramInfo$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel gets its own callback, so identity ids from one parcel never
            // carry into another.
            return new GameZoneTubeModels$GzoneProgramInfo$$Parcelable(GameZoneTubeModels$GzoneProgramInfo$$Parcelable.read(parcel, new ParcelReadCallback()));
        }

        @Override
        public GameZoneTubeModels$GzoneProgramInfo$$Parcelable[] newArray(int size) {
            return new GameZoneTubeModels$GzoneProgramInfo$$Parcelable[size];
        }
    };

    public GameZoneTubeModels$GzoneProgramInfo$$Parcelable(GameZoneTubeModels.GzoneProgramInfo gzoneProgramInfo) {
        this.gzoneProgramInfo$$0 = gzoneProgramInfo;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.gzoneProgramInfo$$0, parcel, flags, new ParcelReadCallback());
    }

    @Override // runtime.parcel.NextLayoutHolder
    public GameZoneTubeModels.GzoneProgramInfo getParcel() {
        return this.gzoneProgramInfo$$0;
    }

    public static GameZoneTubeModels.GzoneProgramInfo read(Parcel parcel, ParcelReadCallback parcelReadCallback) {
        CDNUrl[] coverUrls;
        // The first int is the identity the writer registered. If it was already read in this
        // parcel, the earlier instance is returned instead of a new copy, unless the callback
        // flags it as a loop, which aborts with an exception.
        int identity = parcel.readInt();
        if (parcelReadCallback.contains(identity)) {
            if (!parcelReadCallback.isLoop(identity)) {
                return (GameZoneTubeModels.GzoneProgramInfo) parcelReadCallback.get(identity);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        int reserveId = parcelReadCallback.reserveId();
        GameZoneTubeModels.GzoneProgramInfo programInfo = new GameZoneTubeModels.GzoneProgramInfo();
        // The new instance is stored under a reserved id before any field is read, so nested reads
        // that reach it again can find it. It is stored again under the identity once all fields
        // are filled.
        parcelReadCallback.put(reserveId, programInfo);
        programInfo.mEpisodeNumber = parcel.readLong();
        programInfo.mLlsid = parcel.readString();
        programInfo.mProgramName = parcel.readString();
        programInfo.mPosition = parcel.readInt();
        programInfo.mLastEpisodeNumber = parcel.readLong();
        programInfo.mProgramId = parcel.readString();
        programInfo.mRecommendTitle = parcel.readString();
        programInfo.mUser = User$$Parcelable.read(parcel, parcelReadCallback);
        int coverCount = parcel.readInt();
        // a negative count marks a null array
        if (coverCount < 0) {
            coverUrls = null;
        } else {
            coverUrls = new CDNUrl[coverCount];
            for (int i = 0; i < coverCount; i++) {
                coverUrls[i] = CDNUrl$$Parcelable.read(parcel, parcelReadCallback);
            }
        }
        programInfo.mCoverUrls = coverUrls;
        programInfo.mEpisodeName = parcel.readString();
        boolean showed = true;
        // Booleans travel as ints and only exactly 1 reads as true. mShowed below follows the same
        // rule through the showed flag.
        programInfo.mIsSubscribed = parcel.readInt() == 1;
        programInfo.mPhotoId = parcel.readString();
        programInfo.mShowed = parcel.readInt() != 1 ? false : showed;
        parcelReadCallback.put(identity, programInfo);
        return programInfo;
    }

    public static void write(GameZoneTubeModels.GzoneProgramInfo gzoneProgramInfo, Parcel parcel, int flags, ParcelReadCallback parcelReadCallback) {
        // An id of -1 is taken to mean the object is not yet in this parcel. Any other id means it
        // was already written, so only that id is emitted and the reader resolves it to the same
        // instance.
        int id = parcelReadCallback.getId(gzoneProgramInfo);
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        parcel.writeInt(parcelReadCallback.registerId(gzoneProgramInfo));
        parcel.writeLong(gzoneProgramInfo.mEpisodeNumber);
        parcel.writeString(gzoneProgramInfo.mLlsid);
        parcel.writeString(gzoneProgramInfo.mProgramName);
        parcel.writeInt(gzoneProgramInfo.mPosition);
        parcel.writeLong(gzoneProgramInfo.mLastEpisodeNumber);
        parcel.writeString(gzoneProgramInfo.mProgramId);
        parcel.writeString(gzoneProgramInfo.mRecommendTitle);
        User$$Parcelable.write(gzoneProgramInfo.mUser, parcel, flags, parcelReadCallback);
        // Null covers are written as -1. An array of three writes 3 followed by three CDNUrl
        // records, in array order.
        if (gzoneProgramInfo.mCoverUrls == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(gzoneProgramInfo.mCoverUrls.length);
            for (CDNUrl cdnUrl : gzoneProgramInfo.mCoverUrls) {
                CDNUrl$$Parcelable.write(cdnUrl, parcel, flags, parcelReadCallback);
            }
        }
        parcel.writeString(gzoneProgramInfo.mEpisodeName);
        parcel.writeInt(gzoneProgramInfo.mIsSubscribed ? 1 : 0);
        parcel.writeString(gzoneProgramInfo.mPhotoId);
        parcel.writeInt(gzoneProgramInfo.mShowed ? 1 : 0);
    }
}
