/*
 * Parcels a GzoneProgrammeEpisodeInfo and rebuilds it from four values: episode number, cover
 * array, episode name and photo id. The wrapper's CREATOR and writeToParcel each open a new
 * ParcelReadCallback and delegate to the static read and write. Those methods are public and take
 * a callback, so a caller already walking a parcel can reuse its identity table. Field order on
 * both sides must match exactly, since the parcel stores values by position only.
 */
package com.velbeno.gifshow.gamezone.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.CDNUrl$$Parcelable;

import org.parceler.ParcelerRuntimeException;

import runtime.parcel.NextLayoutHolder;
import runtime.parcel.ParcelReadCallback;

public class GameZoneTubeModels$GzoneProgrammeEpisodeInfo$$Parcelable implements Parcelable, NextLayoutHolder<GameZoneTubeModels.GzoneProgrammeEpisodeInfo> {
    /**
     * Holds the episode that writeToParcel sends and getParcel returns.
     */
    public GameZoneTubeModels.GzoneProgrammeEpisodeInfo gzoneProgrammeEpisodeInfo$$0;
    public static final Parcelable.Creator<GameZoneTubeModels$GzoneProgrammeEpisodeInfo$$Parcelable> CREATOR = new Parcelable.Creator<GameZoneTubeModels$GzoneProgrammeEpisodeInfo$$Parcelable>() {
        @Override
        public GameZoneTubeModels$GzoneProgrammeEpisodeInfo$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh callback per unparcel keeps identity ids local to this one parcel.
            return new GameZoneTubeModels$GzoneProgrammeEpisodeInfo$$Parcelable(GameZoneTubeModels$GzoneProgrammeEpisodeInfo$$Parcelable.read(parcel, new ParcelReadCallback()));
        }

        @Override
        public GameZoneTubeModels$GzoneProgrammeEpisodeInfo$$Parcelable[] newArray(int size) {
            return new GameZoneTubeModels$GzoneProgrammeEpisodeInfo$$Parcelable[size];
        }
    };

    public GameZoneTubeModels$GzoneProgrammeEpisodeInfo$$Parcelable(GameZoneTubeModels.GzoneProgrammeEpisodeInfo gzoneProgrammeEpisodeInfo) {
        this.gzoneProgrammeEpisodeInfo$$0 = gzoneProgrammeEpisodeInfo;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // No file descriptors are written, so the content flag is zero.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.gzoneProgrammeEpisodeInfo$$0, parcel, flags, new ParcelReadCallback());
    }

    @Override // runtime.parcel.NextLayoutHolder
    public GameZoneTubeModels.GzoneProgrammeEpisodeInfo getParcel() {
        return this.gzoneProgrammeEpisodeInfo$$0;
    }

    public static GameZoneTubeModels.GzoneProgrammeEpisodeInfo read(Parcel parcel, ParcelReadCallback parcelReadCallback) {
        CDNUrl[] coverUrls;
        // An identity seen earlier in the same parcel returns the instance already built. An
        // identity the callback flags as a loop throws instead.
        int identity = parcel.readInt();
        if (parcelReadCallback.contains(identity)) {
            if (!parcelReadCallback.isLoop(identity)) {
                return (GameZoneTubeModels.GzoneProgrammeEpisodeInfo) parcelReadCallback.get(identity);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        int reserveId = parcelReadCallback.reserveId();
        GameZoneTubeModels.GzoneProgrammeEpisodeInfo episodeInfo = new GameZoneTubeModels.GzoneProgrammeEpisodeInfo();
        // Registering the blank instance before reading its fields lets nested CDNUrl reads that
        // point back to it resolve. The final put files it under the written identity.
        parcelReadCallback.put(reserveId, episodeInfo);
        episodeInfo.mEpisodeNumber = parcel.readLong();
        int coverCount = parcel.readInt();
        // a negative count marks a null array
        if (coverCount < 0) {
            coverUrls = null;
        } else {
            // A count of zero yields an empty array, not null. A count of 2 reads two CDNUrl
            // records in order.
            coverUrls = new CDNUrl[coverCount];
            for (int i = 0; i < coverCount; i++) {
                coverUrls[i] = CDNUrl$$Parcelable.read(parcel, parcelReadCallback);
            }
        }
        episodeInfo.mCoverUrls = coverUrls;
        episodeInfo.mEpisodeName = parcel.readString();
        episodeInfo.mPhotoId = parcel.readString();
        parcelReadCallback.put(identity, episodeInfo);
        return episodeInfo;
    }

    public static void write(GameZoneTubeModels.GzoneProgrammeEpisodeInfo gzoneProgrammeEpisodeInfo, Parcel parcel, int flags, ParcelReadCallback parcelReadCallback) {
        // An id of -1 signals an unseen object. A known object is written as its id alone, so
        // shared references come back as one instance.
        int id = parcelReadCallback.getId(gzoneProgrammeEpisodeInfo);
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        parcel.writeInt(parcelReadCallback.registerId(gzoneProgrammeEpisodeInfo));
        parcel.writeLong(gzoneProgrammeEpisodeInfo.mEpisodeNumber);
        // The -1 written for null is the negative count that read maps back to null.
        if (gzoneProgrammeEpisodeInfo.mCoverUrls == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(gzoneProgrammeEpisodeInfo.mCoverUrls.length);
            for (CDNUrl cdnUrl : gzoneProgrammeEpisodeInfo.mCoverUrls) {
                CDNUrl$$Parcelable.write(cdnUrl, parcel, flags, parcelReadCallback);
            }
        }
        // Name then photo id, the same order read uses after the covers.
        parcel.writeString(gzoneProgrammeEpisodeInfo.mEpisodeName);
        parcel.writeString(gzoneProgrammeEpisodeInfo.mPhotoId);
    }
}
