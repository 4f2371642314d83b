/*
 * Writes one EvdeLia face to an Android Parcel and reads it back field by field, as the Parceler
 * wrapper the MagicEmoji wrapper calls for each face. Nested sub-faces in mEvdeLiaList recurse
 * through this same write and read. Image and resource URL arrays go through the CDNUrl wrapper.
 * Every one of these calls shares a single IdentityCollection per top-level pass. Parameter
 * objects travel as Java Serializable, the face type as its enum constant name, and booleans as
 * ints.
 */
package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

/**
 * The field order in write() must match read() exactly, so a new field has to be inserted at the
 * same position in both. Transient fields, mParentEvdeLia included, are not written.
 */
public class MagicEmoji$EvdeLia$$Parcelable
    implements Parcelable, ParcelWrapper<MagicEmoji.EvdeLia> {

    public MagicEmoji.EvdeLia evdeLia$$0;

    public MagicEmoji$EvdeLia$$Parcelable(MagicEmoji.EvdeLia evdeLia$$0) {
        this.evdeLia$$0 = evdeLia$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh collection per call means repeated instances are shared only within one
        // writeToParcel call, never across parcels.
        write(evdeLia$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * ParcelWrapper non -1 result from identityCallback.a writes only that int. read() returns the stored face
     * for it without reading any fields.
     */
    public static void write(MagicEmoji.EvdeLia evdeLia, Parcel parcel, int flags, IdentityCollection identityCallback) {
        int identity = identityCallback.getKey(evdeLia);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The face is registered before any field is written, so a sub-face list holding this same
        // instance writes only its key.
        parcel.writeInt(identityCallback.put(evdeLia));
        // Unlike faces and URLs, Serializable fields bypass the identity collection, so two faces
        // sharing one params object get separate copies after read().
        parcel.writeSerializable(evdeLia.mExtraParams);
        parcel.writeString(evdeLia.mFrontTips);
        parcel.writeLong(evdeLia.mUseTime);
        // Count -1 stands for a null array and 0 for an empty one; each element then follows as a
        // CDNUrl record.
        if (evdeLia.mImages == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(evdeLia.mImages.length);
            for (CDNUrl imageUrl : evdeLia.mImages) {
                CDNUrl$$Parcelable.write(imageUrl, parcel, flags, identityCallback);
            }
        }
        parcel.writeString(evdeLia.mKmojiJsonData);
        // Booleans are written as 1 or 0, and read() treats only 1 as true.
        parcel.writeInt(evdeLia.mIsKmojiCreateItem ? 1 : 0);
        if (evdeLia.mEvdeLiaList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(evdeLia.mEvdeLiaList.size());
            Iterator<com.velbeno.gifshow.model.MagicEmoji.EvdeLia> iterator = evdeLia.mEvdeLiaList.iterator();
            while (iterator.hasNext()) {
                // Recursive call with the shared collection, so a sub-face already written in this
                // pass, for instance under a second parent, goes out as its key only.
                write(iterator.next(), parcel, flags, identityCallback);
            }
        }
        parcel.writeLong(evdeLia.mChecksum);
        parcel.writeString(evdeLia.mMagicUserInfo);
        parcel.writeSerializable(evdeLia.mOperationMaskTag);
        parcel.writeInt(evdeLia.mIsSameTips ? 1 : 0);
        parcel.writeString(evdeLia.mTopic);
        parcel.writeSerializable(evdeLia.mPassThroughParams);
        parcel.writeString(evdeLia.mImage);
        parcel.writeInt(evdeLia.mResourceType);
        parcel.writeInt(evdeLia.mHasMusic ? 1 : 0);
        parcel.writeString(evdeLia.mTag);
        parcel.writeInt(evdeLia.mSwitchable ? 1 : 0);
        // ParcelWrapper null type is written as a null string and read back as null, not Normal.
        parcel.writeString(evdeLia.mEvdeLiaType == null ? null : evdeLia.mEvdeLiaType.name());
        parcel.writeString(evdeLia.mUnSupportReason);
        parcel.writeString(evdeLia.mBackTips);
        parcel.writeInt(evdeLia.mVersion);
        parcel.writeString(evdeLia.mId);
        parcel.writeString(evdeLia.mKmojiIcon);
        parcel.writeSerializable(evdeLia.mMagicGuideParams);
        parcel.writeString(evdeLia.mResource);
        parcel.writeInt(evdeLia.mIsOffline ? 1 : 0);
        parcel.writeString(evdeLia.mName);
        // mResources is the last field, so returning right after the -1 marker ends the record
        // just as finishing the loop below would.
        if (evdeLia.mResources == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(evdeLia.mResources.length);
        for (CDNUrl resourceUrl : evdeLia.mResources) {
            CDNUrl$$Parcelable.write(resourceUrl, parcel, flags, identityCallback);
        }
    }

    @Override
    public MagicEmoji.EvdeLia getParcel() {
        return evdeLia$$0;
    }

    public static final Creator<MagicEmoji$EvdeLia$$Parcelable> CREATOR = new Creator<MagicEmoji$EvdeLia$$Parcelable>() {

        @Override
        public MagicEmoji$EvdeLia$$Parcelable createFromParcel(Parcel parcel) {
            return new MagicEmoji$EvdeLia$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MagicEmoji$EvdeLia$$Parcelable[] newArray(int size) {
            return new MagicEmoji$EvdeLia$$Parcelable[size];
        }
    };

    /**
     * A mismatch with write() in order or type shifts every later read and garbles the rest of the
     * parcel.
     */
    public static MagicEmoji.EvdeLia read(Parcel parcel, IdentityCollection identityCallback) {
        int identity = parcel.readInt();
        if (identityCallback.containsKey(identity)) {
            if (identityCallback.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MagicEmoji.EvdeLia) identityCallback.get(identity);
        }
        // The empty face is stored under a reserved key before fields are read, and again under
        // the parcel's key at the end.
        int id = identityCallback.reserve();
        MagicEmoji.EvdeLia evdeLia = new com.velbeno.gifshow.model.MagicEmoji.EvdeLia();
        identityCallback.put(id, evdeLia);
        // Each cast throws ClassCastException if the deserialized object is not of the field's
        // type.
        evdeLia.mExtraParams = (EvdeLiaExtraParams) parcel.readSerializable();
        evdeLia.mFrontTips = parcel.readString();
        evdeLia.mUseTime = parcel.readLong();
        int ver1 = parcel.readInt();
        // Stays null unless the trailing resource count is 0 or more.
        CDNUrl[] resources = null;
        CDNUrl[] images;
        if (ver1 < 0) {
            images = null;
        } else {
            images = new CDNUrl[ver1];
            for (int i1 = 0; i1 < ver1; i1++) {
                images[i1] = CDNUrl$$Parcelable.read(parcel, identityCallback);
            }
        }
        evdeLia.mImages = images;
        evdeLia.mKmojiJsonData = parcel.readString();
        evdeLia.mIsKmojiCreateItem = parcel.readInt() == 1;
        // ver1 is reused for the sub-face count; -1 leaves mEvdeLiaList null, while 2 reads two
        // faces by recursing into read().
        ver1 = parcel.readInt();
        ArrayList<com.velbeno.gifshow.model.MagicEmoji.EvdeLia> list1;
        if (ver1 < 0) {
            list1 = null;
        } else {
            list1 = new ArrayList<com.velbeno.gifshow.model.MagicEmoji.EvdeLia>(ver1);
            for (int i2 = 0; i2 < ver1; i2++) {
                list1.add(read(parcel, identityCallback));
            }
        }
        evdeLia.mEvdeLiaList = list1;
        evdeLia.mChecksum = parcel.readLong();
        evdeLia.mMagicUserInfo = parcel.readString();
        evdeLia.mOperationMaskTag = (OperationMaskTag) parcel.readSerializable();
        evdeLia.mIsSameTips = parcel.readInt() == 1;
        evdeLia.mTopic = parcel.readString();
        evdeLia.mPassThroughParams = (PassThroughParams) parcel.readSerializable();
        evdeLia.mImage = parcel.readString();
        evdeLia.mResourceType = parcel.readInt();
        evdeLia.mHasMusic = parcel.readInt() == 1;
        evdeLia.mTag = parcel.readString();
        evdeLia.mSwitchable = parcel.readInt() == 1;
        String ver2 = parcel.readString();
        // A name that matches no EvdeLiaType constant makes Enum.valueOf throw
        // IllegalArgumentException, so renaming a constant breaks reading.
        evdeLia.mEvdeLiaType = ver2 == null ? null : Enum.valueOf(com.velbeno.gifshow.model.MagicEmoji.EvdeLiaType.class, ver2);
        evdeLia.mUnSupportReason = parcel.readString();
        evdeLia.mBackTips = parcel.readString();
        evdeLia.mVersion = parcel.readInt();
        evdeLia.mId = parcel.readString();
        evdeLia.mKmojiIcon = parcel.readString();
        evdeLia.mMagicGuideParams = (MagicGuideParams) parcel.readSerializable();
        evdeLia.mResource = parcel.readString();
        evdeLia.mIsOffline = parcel.readInt() == 1;
        evdeLia.mName = parcel.readString();
        int ver3 = parcel.readInt();
        if (ver3 >= 0) {
            resources = new CDNUrl[ver3];
            for (int i3 = 0; i3 < ver3; i3++) {
                resources[i3] = CDNUrl$$Parcelable.read(parcel, identityCallback);
            }
        }
        evdeLia.mResources = resources;
        identityCallback.put(identity, evdeLia);
        return evdeLia;
    }
}
