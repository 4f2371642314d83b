package com.velbeno.gifshow.v3.editor.sticker.model;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * One sticker of the editor's sticker library as the server details it: its id, icon and resource
 * URLs, and, for stickers drawn by the client (date, location ...), the id of that drawer.
 */
public class StickerDetailInfo implements Serializable {

  private static final long serialVersionUID = 4410719412836525461L;

  @SerializedName("stickerId")
  public String mStickerId;

  /** Set for stickers the client draws itself (e.g. "8" location, "15" lunar date). */
  @SerializedName("relatedClientId")
  public String mRelatedClientId;

  /** 0 an image sticker, 1 one drawn by the client, 2 an animated one; -1 the vote sticker. */
  @SerializedName("stickerType")
  public int mStickerType;

  /** 2 marks an animated resource. */
  @SerializedName("resourceType")
  public int mStickerResourceType;

  @SerializedName("resourceUrls")
  public List<CDNUrl> mResourceUrls;

  @SerializedName("iconUrls")
  public List<CDNUrl> mIconUrls;

  /** The group it is listed in, taken from the group's config. */
  @SerializedName("groupId")
  public String mGroupId;

  @SerializedName("version")
  public int mVersion;

  /** The vote sticker the editor lists first where votes are on; no server entry stands for it. */
  public static StickerDetailInfo getVoteStickerDetailInfo() {
    StickerDetailInfo info = new StickerDetailInfo();
    info.mStickerType = -1;
    return info;
  }

  /** The key the sticker is found under across the brief and the detail responses. */
  public String getUniqueIdentifier() {
    return mStickerId;
  }

  /** A sticker can be used when it has an id and a resource to draw. */
  public boolean isValid() {
    return !TextUtils.isEmpty(mStickerId) && !CollectionUtils.isEmpty(mResourceUrls);
  }

  @Override
  public String toString() {
    return "StickerDetailInfo{id=" + mStickerId + ", type=" + mStickerType
        + ", resourceType=" + mStickerResourceType + ", group=" + mGroupId + "}";
  }
}
