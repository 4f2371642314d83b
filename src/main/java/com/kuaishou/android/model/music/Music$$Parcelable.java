package com.kuaishou.android.model.music;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * A Music as a Parcelable, under the name Parceler's Parcels.wrap looks it up by; the music
 * travels in its Serializable form.
 */
public class Music$$Parcelable implements Parcelable, ParcelWrapper<Music> {

    private final Music mMusic;

    public Music$$Parcelable(Music music) {
        mMusic = music;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeSerializable(mMusic);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Music getParcel() {
        return mMusic;
    }

    public static final Creator<Music$$Parcelable> CREATOR = new Creator<Music$$Parcelable>() {
        @Override
        public Music$$Parcelable createFromParcel(Parcel parcel) {
            return new Music$$Parcelable((Music) parcel.readSerializable());
        }

        @Override
        public Music$$Parcelable[] newArray(int size) {
            return new Music$$Parcelable[size];
        }
    };
}
