package com.velbeno.gifshow.activity.share.model;

import java.io.Serializable;

/**
 * Texts of the dialog the share page shows when the user goes back; handed to it as the
 * "back_dialog_style" intent extra.
 */
public class PublishBackDialogStyleParam implements Serializable {

  private static final long serialVersionUID = 1L;

  public final String mTitle;
  public final String mFirstBtnTxt;

  PublishBackDialogStyleParam(Builder builder) {
    mTitle = builder.mTitle;
    mFirstBtnTxt = builder.mFirstBtnTxt;
  }

  public static class Builder {
    String mTitle;
    String mFirstBtnTxt;

    public Builder setTitle(String title) {
      mTitle = title;
      return this;
    }

    public Builder setFistBtnTxt(String text) {
      mFirstBtnTxt = text;
      return this;
    }

    public PublishBackDialogStyleParam build() {
      return new PublishBackDialogStyleParam(this);
    }
  }
}
