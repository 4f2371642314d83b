/*
 * Flattens a MagicEmoji into an Android Parcel and rebuilds it as a Parceler ParcelWrapper.
 * CREATOR and writeToParcel each start a fresh IdentityCollection and hand it to the static read
 * and write. The same collection is passed to the EvdeLia wrapper for every face, so a face
 * instance met twice in one pass is written once and afterwards only as its key. write and read
 * walk one sequence: key, face count, faces, id, name, tab type.
 */
package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class MagicEmoji$$Parcelable
    implements Parcelable, ParcelWrapper<MagicEmoji> {

    /**
     * The wrapped model; writeToParcel writes it and getParcel returns it unchanged.
     */
    public MagicEmoji magicEmoji$$0;

    public MagicEmoji$$Parcelable(MagicEmoji magicEmoji$$0) {
        this.magicEmoji$$0 = magicEmoji$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(magicEmoji$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(MagicEmoji magicEmoji, Parcel parcel, int flags, IdentityCollection identityCallback) {
        // A key other than -1 means this instance was already written in this pass, so only its
        // key goes out and read() hands back the earlier instance instead of a copy.
        int identity = identityCallback.getKey(magicEmoji);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCallback.put(magicEmoji));
        // A null list is written as count -1 and an empty one as 0, so read() can tell null apart
        // from an empty ArrayList.
        if (magicEmoji.mMagicFaces == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(magicEmoji.mMagicFaces.size());
            Iterator<com.velbeno.gifshow.model.MagicEmoji.EvdeLia> iterator = magicEmoji.mMagicFaces.iterator();
            while (iterator.hasNext()) {
                MagicEmoji$EvdeLia$$Parcelable.write(iterator.next(), parcel, flags, identityCallback);
            }
        }
        parcel.writeString(magicEmoji.mId);
        parcel.writeString(magicEmoji.mName);
        parcel.writeInt(magicEmoji.mTabType);
    }

    @Override
    public MagicEmoji getParcel() {
        return magicEmoji$$0;
    }

    public static final Creator<MagicEmoji$$Parcelable> CREATOR = new Creator<MagicEmoji$$Parcelable>() {

        @Override
        public MagicEmoji$$Parcelable createFromParcel(Parcel parcel) {
            return new MagicEmoji$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MagicEmoji$$Parcelable[] newArray(int size) {
            return new MagicEmoji$$Parcelable[size];
        }
    };

    /**
     * Mirrors write(): an int the collection already knows is a back-reference, and a key that is
     * still reserved belongs to an instance mid-build, which throws.
     */
    public static MagicEmoji read(Parcel parcel, IdentityCollection identityCallback) {
        int identity = parcel.readInt();
        if (identityCallback.containsKey(identity)) {
            if (identityCallback.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MagicEmoji) identityCallback.get(identity);
        }
        // The new object is stored under a reserved key before its faces are read, and again under
        // the key from the parcel once every field is set.
        int id = identityCallback.reserve();
        MagicEmoji magicEmoji = new com.velbeno.gifshow.model.MagicEmoji();
        identityCallback.put(id, magicEmoji);
        int ver1 = parcel.readInt();
        ArrayList<com.velbeno.gifshow.model.MagicEmoji.EvdeLia> list1;
        // Example: count 2 reads two faces through the face wrapper with the same collection,
        // while -1 leaves mMagicFaces null.
        if (ver1 < 0) {
            list1 = null;
        } else {
            list1 = new ArrayList<com.velbeno.gifshow.model.MagicEmoji.EvdeLia>(ver1);
            for (int i1 = 0; i1 < ver1; i1++) {
                list1.add(MagicEmoji$EvdeLia$$Parcelable.read(parcel, identityCallback));
            }
        }
        magicEmoji.mMagicFaces = list1;
        magicEmoji.mId = parcel.readString();
        magicEmoji.mName = parcel.readString();
        magicEmoji.mTabType = parcel.readInt();
        identityCallback.put(identity, magicEmoji);
        return magicEmoji;
    }
}
