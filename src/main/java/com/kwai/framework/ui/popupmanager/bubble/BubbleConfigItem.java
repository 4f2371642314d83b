package com.kwai.framework.ui.popupmanager.bubble;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the popup config's "bubblePriorityList": the bubble's config id and its level.
 * PopupServiceImpl maps the level onto KwaiBubbleOption.Level by ordinal.
 */
public class BubbleConfigItem {
  public enum Level { LEVEL_1, LEVEL_2, LEVEL_S }

  @SerializedName("id")
  public int mId;

  @SerializedName("level")
  public Level mLevel;
}
