package com.velbeno.gifshow.v3.editor.sticker.model;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.util.PostBaseInfoManager;

import java.util.List;

/** The details of the stickers asked for by id. */
public class StickerDetailResponse extends PostBaseInfoManager.DetailResponse {

  private static final long serialVersionUID = -2880370542291947301L;

  @SerializedName("stickers")
  public List<StickerDetailInfo> mStickerDetailInfoList;
}
