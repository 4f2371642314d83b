package com.kwai.framework.ui.popupmanager.dialog;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the popup config's "dialogConfig" list: the dialog's config id and how it meets the
 * dialog queue. PopupServiceImpl maps the show type onto KwaiDialogOption.ShowType by ordinal.
 */
public class DialogConfigItem {
  public enum ShowType { SHOW_ANYWAY, SHOW_OR_ENQUEUE, SHOW_OR_DISCARD }

  @SerializedName("id")
  public int mId;

  @SerializedName("showType")
  public ShowType mShowType;
}
