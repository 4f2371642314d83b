package com.velbeno.gifshow.v3.editor.sticker.model;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.util.PostBaseInfoManager;

import java.util.List;

/** The brief answer of the sticker library (its groups), also the cache kept on disk. */
public class StickerUnionResponse extends PostBaseInfoManager.UnionResponse {

  private static final long serialVersionUID = 1263530947183436004L;

  /** Format version of the cached response; an older one is dropped. */
  @SerializedName("version")
  public int mVersion;

  @SerializedName("groups")
  public List<StickerGroupConfig> mStickerGroupConfig;
}
