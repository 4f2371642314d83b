package com.velbeno.gifshow.v3.editor.sticker.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One group of the sticker library as the brief response lists it: the group and the ids of its
 * stickers; the details of those stickers are kept alongside once they are fetched.
 */
public class StickerGroupConfig implements Serializable {

  private static final long serialVersionUID = -6214470964815012711L;

  @SerializedName("groupId")
  public String mGroupId;

  @SerializedName("groupName")
  public String mGroupName;

  /** Whether the group shows as a tab of the sticker library. */
  @SerializedName("onTab")
  public boolean mOnTab;

  @SerializedName("version")
  public int mVersion;

  /** 1 the group of new stickers, 2 the ID stickers' group (hidden from logged-out users). */
  @SerializedName("groupType")
  public int mGroupType;

  @SerializedName("stickers")
  public List<StickerSimpleInfo> mStickerSimpleInfoList;

  @SerializedName("stickerDetails")
  public List<StickerDetailInfo> mStickerDetailInfoList;

  /** A sticker of the brief response: only its id. */
  public static class StickerSimpleInfo implements Serializable {

    private static final long serialVersionUID = 2750962164457093850L;

    @SerializedName("stickerId")
    public String mStickerId;

    /** The same key as StickerDetailInfo.getUniqueIdentifier(). */
    public String getUniqueIdentifier() {
      return mStickerId;
    }
  }
}
