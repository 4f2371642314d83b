/*
 * Parcelable wrapper that writes a NasaSlideParam's two fields into a Parcel and rebuilds an
 * object from one. Each object starts with an int taken from an IdentityCollection. The fields
 * follow only when that collection's lookup yields -1. The wire order is fixed: int, then the
 * boolean as 1 or 0, then the page string; read must consume exactly that order.
 */
package com.velbeno.gifshow.nasa;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class NasaSlideParam$$Parcelable implements Parcelable, ParcelWrapper<com.velbeno.gifshow.nasa.NasaSlideParam> {

  public NasaSlideParam nasaSlideParam$$0;

  public NasaSlideParam$$Parcelable(NasaSlideParam nasaSlideParam$$2) {
    nasaSlideParam$$0 = nasaSlideParam$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(nasaSlideParam$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(NasaSlideParam nasaSlideParam$$1, Parcel parcel$$1, int flags$$0, IdentityCollection parcelReadCallback) {
    // If a returns anything other than -1, that int alone is written and the fields are skipped.
    // Otherwise the int from b is written before the fields.
    int identity = parcelReadCallback.a(nasaSlideParam$$1);
    if (identity != -1) {
      parcel$$1.writeInt(identity);
    } else {
      parcel$$1.writeInt(parcelReadCallback.b(nasaSlideParam$$1));
      // Fields are accessed by name through InjectionUtil, so renaming mIsFullScreenAdaptV2 or
      // mPage in NasaSlideParam breaks this without a compile error. The boolean is written as 1
      // for true and 0 for false.
      parcel$$1.writeInt(InjectionUtil.getField(boolean.class, NasaSlideParam.class, nasaSlideParam$$1, "mIsFullScreenAdaptV2")  ? 1 : 0);
      parcel$$1.writeString(InjectionUtil.getField(String.class, NasaSlideParam.class, nasaSlideParam$$1, "mPage"));
    }
  }

  @SuppressWarnings("unchecked")
  public static NasaSlideParam read(Parcel parcel$$2, IdentityCollection parcelReadCallback) {
    int id$$0 = parcel$$2.readInt();
    // When a accepts the id, the stored object is returned without reading any fields. If c also
    // holds for that id, a ParcelerRuntimeException is thrown instead.
    if (parcelReadCallback.a(id$$0)) {
      if (parcelReadCallback.c(id$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (NasaSlideParam)parcelReadCallback.b(id$$0);
    } else {
      int identity$$0 = parcelReadCallback.a();
      // The empty object is registered under a fresh int before its fields are read, then
      // registered again under the id read from the parcel once filled.
      NasaSlideParam nasaSlideParam$$2 = new NasaSlideParam();
      parcelReadCallback.a(identity$$0, nasaSlideParam$$2);
      // Any int other than 1 reads as false.
      boolean boolean$$0 = parcel$$2.readInt() == 1;
      InjectionUtil.setField(NasaSlideParam.class, nasaSlideParam$$2, "mIsFullScreenAdaptV2", Boolean.valueOf(boolean$$0));
      InjectionUtil.setField(NasaSlideParam.class, nasaSlideParam$$2, "mPage", parcel$$2.readString());
      parcelReadCallback.a(id$$0, nasaSlideParam$$2);
      return nasaSlideParam$$2;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @SuppressWarnings("unchecked")
  @Override
  public NasaSlideParam getParcel() {
    return nasaSlideParam$$0;
  }

  public static final Parcelable.Creator<NasaSlideParam$$Parcelable> CREATOR = new Parcelable.Creator<NasaSlideParam$$Parcelable>() {
    @SuppressWarnings("unchecked")
    @Override
    public NasaSlideParam$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Each parcel is read with its own new IdentityCollection.
      return new NasaSlideParam$$Parcelable(NasaSlideParam$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

    @SuppressWarnings("unchecked")
    @Override
    public NasaSlideParam$$Parcelable[] newArray(int size) {
      return new NasaSlideParam$$Parcelable[size];
    }
  };
}
