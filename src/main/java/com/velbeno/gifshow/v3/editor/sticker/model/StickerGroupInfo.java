package com.velbeno.gifshow.v3.editor.sticker.model;

import java.util.ArrayList;
import java.util.List;

/** A sticker group as the editor shows it: the group of a config and its usable stickers. */
public class StickerGroupInfo {

  public final String mGroupId;
  public final String mGroupName;
  public final boolean mOnTab;
  public final int mGroupType;
  private List<StickerDetailInfo> mStickerInfos = new ArrayList<>();

  public StickerGroupInfo(StickerGroupConfig config) {
    mGroupId = config.mGroupId;
    mGroupName = config.mGroupName;
    mOnTab = config.mOnTab;
    mGroupType = config.mGroupType;
  }

  /** The group's stickers; callers may remove from it. */
  public List<StickerDetailInfo> getStickerInfos() {
    return mStickerInfos;
  }

  public void addStickerDetailInfo(StickerDetailInfo info) {
    mStickerInfos.add(info);
  }

  public void updateStickerDetailInfoListAll(List<StickerDetailInfo> infos) {
    mStickerInfos = infos == null ? new ArrayList<>() : new ArrayList<>(infos);
  }
}
