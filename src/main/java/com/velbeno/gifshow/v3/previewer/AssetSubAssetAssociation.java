package com.velbeno.gifshow.v3.previewer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Which stickers and texts of a pictures work belong to one of its pictures: their positions in
 * the sticker draft and in the text draft. Handed to the edit page in its intent, one per picture.
 */
public class AssetSubAssetAssociation implements Parcelable {
  private final List<Integer> mStickerIndexList;
  private final List<Integer> mTextIndexList;

  public AssetSubAssetAssociation(List<Integer> stickerIndexList, List<Integer> textIndexList) {
    mStickerIndexList = stickerIndexList;
    mTextIndexList = textIndexList;
  }

  public List<Integer> getStickerIndexList() {
    return mStickerIndexList;
  }

  public List<Integer> getTextIndexList() {
    return mTextIndexList;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(mStickerIndexList);
    dest.writeList(mTextIndexList);
  }

  public static final Creator<AssetSubAssetAssociation> CREATOR =
      new Creator<AssetSubAssetAssociation>() {
        @Override
        public AssetSubAssetAssociation createFromParcel(Parcel source) {
          List<Integer> stickers = new ArrayList<>();
          source.readList(stickers, Integer.class.getClassLoader());
          List<Integer> texts = new ArrayList<>();
          source.readList(texts, Integer.class.getClassLoader());
          return new AssetSubAssetAssociation(stickers, texts);
        }

        @Override
        public AssetSubAssetAssociation[] newArray(int size) {
          return new AssetSubAssetAssociation[size];
        }
      };
}
