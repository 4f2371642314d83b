/*
 * Wraps a MomentPictureInfo so it can travel in an Android Parcel. The static write and read
 * methods share an IdentityCollection that maps each instance already handled to an integer id, so
 * a repeated reference is written as just its id and read back as the same object. Read must
 * consume values in exactly the order write produced them: id, height, width, array length (-1 for
 * null), then each CDNUrl in turn.
 */
package com.velbeno.gifshow.entity.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.CDNUrl$$Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class MomentPictureInfo$$Parcelable implements Parcelable, ParcelWrapper<MomentPictureInfo> {
  public MomentPictureInfo momentPictureInfo;

  public static final Parcelable.Creator<MomentPictureInfo$$Parcelable> CREATOR = new Parcelable.Creator<MomentPictureInfo$$Parcelable>() {
    @Override
    public MomentPictureInfo$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read starts with a fresh IdentityCollection, matching the fresh one that
      // writeToParcel uses, so ids never cross parcels.
      return new MomentPictureInfo$$Parcelable(MomentPictureInfo$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public MomentPictureInfo$$Parcelable[] newArray(int size) {
      return new MomentPictureInfo$$Parcelable[size];
    }
  };

  public MomentPictureInfo$$Parcelable(MomentPictureInfo info) {
    momentPictureInfo = info;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    MomentPictureInfo$$Parcelable.write(momentPictureInfo, parcel, flags, new IdentityCollection());
  }

  public static void write(MomentPictureInfo info, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an instance not yet written in this pass; otherwise only its earlier id
    // is written, and the reader resolves it from its map.
    int id = identityMap.getKey(info);
    if (id != -1) {
      parcel.writeInt(id);
    } else {
      // put assigns a new id, which is written ahead of the fields so that read can register the
      // object under the same id.
      parcel.writeInt(identityMap.put(info));
      parcel.writeInt(info.mHeight);
      parcel.writeInt(info.mWidth);
      if (info.mCDNUrls == null) {
        // -1 marks a null array, distinct from an empty one written as length 0; read turns any
        // negative length back into null.
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(info.mCDNUrls.length);
        for (CDNUrl cdnUrl : info.mCDNUrls) {
          // Every element shares the same identity map, so a CDNUrl that appears twice is written
          // in full only once.
          CDNUrl$$Parcelable.write(cdnUrl, parcel, flags, identityMap);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public MomentPictureInfo getParcel() {
    return momentPictureInfo;
  }

  public static MomentPictureInfo read(Parcel parcel, IdentityCollection identityMap) {
    int id = parcel.readInt();
    MomentPictureInfo info;
    if (identityMap.containsKey(id)) {
      // A reserved id means this object is still being built further up the stack, so a reference
      // back to it cannot be resolved.
      if (identityMap.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (MomentPictureInfo) identityMap.get(id);
      }
    } else {
      // reserve a slot first so nested references to this instance can be resolved
      int reservation = identityMap.reserve();
      info = new MomentPictureInfo();
      identityMap.put(reservation, info);
      info.mHeight = parcel.readInt();
      info.mWidth = parcel.readInt();
      int length = parcel.readInt();
      CDNUrl[] urls;
      if (length < 0) {
        urls = null;
      } else {
        urls = new CDNUrl[length];
        for(int i = 0; i < length; ++i) {
          urls[i] = CDNUrl$$Parcelable.read(parcel, identityMap);
        }
      }
      info.mCDNUrls = urls;
      // Registers the finished instance under the id taken from the parcel, so later references
      // carrying that id return this object.
      identityMap.put(id, info);
      return info;
    }
  }
}
