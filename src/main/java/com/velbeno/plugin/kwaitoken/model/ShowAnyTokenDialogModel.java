/*
 * Gson model of a dialog's display content: background and big images, title texts, icon, action
 * button, footer and covers, most of them paired with a matching TargetUrl field, plus flex
 * template and share ids.
 */
package com.velbeno.plugin.kwaitoken.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShowAnyTokenDialogModel implements Serializable {
  public static final long serialVersionUID = -1786257275629949595L;

  @SerializedName("backgroundUrl")
  public String mBackgroundUrl;

  @SerializedName("bigPicUrl")
  public String mBigPicUrl;

  @SerializedName("bigPicTargetUrl")
  public String mBigPicTargetUrl;

  @SerializedName("title")
  public String mTitle;

  @SerializedName("subTitle")
  public String mSubTitle;

  @SerializedName("iconUrl")
  public String mIconUrl;

  @SerializedName("iconTargetUrl")
  public String mIconTargetUrl;

  @SerializedName("actionButtonText")
  public String mActionButtonText;

  @SerializedName("actionButtonPicUrl")
  public String mActionButtonPicUrl;

  @SerializedName("actionButtonTargetUrl")
  public String mActionButtonTargetUrl;

  @SerializedName("footerText")
  public String mFooterText;

  @SerializedName("footerTargetUrl")
  public String mFooterTargetUrl;

  @SerializedName("description")
  public String mDescription;

  /**
   * Each of the cover fields is a single String rather than a list.
   */
  @SerializedName("coverUrls")
  public String mCoverUrls;

  @SerializedName("coverTargetUrls")
  public String mCoverTargetUrls;

  /**
   * A primitive float, so it stays 0 when the key is absent from the JSON.
   */
  @SerializedName("aspectRatio")
  public float mAspectRatio;

  /**
   * The template id and the share ids below use the same names as the fields of
   * FlexTemplateDialogInfo.
   */
  @SerializedName("flexTemplateId")
  public String mFlexTemplateId;

  //分享信息 flexTemplateDialog
  @SerializedName("shareId")
  public String mShareId;

  @SerializedName("shareObjectId")
  public String mShareObjectId;

  @SerializedName("shareResourceType")
  public String mShareResourceType;

  /**
   * Dialog-level kwaiUrl, separate from the kwaiUrl carried at showDialog level in
   * ShowAnyResponse.
   */
  @SerializedName("kwaiUrl")
  public String mKwaiUrl;
}
