package com.velbeno.plugin.kwaitoken.model;

import g.n.e.a.c_2;

import java.io.Serializable;

/**
 * One flat model shared by every dialog type, so fields a given type does not use stay null, or 0
 * for mAspectRatio.
 */
public class ShowAnyTokenDialogModel implements Serializable {
  public static final long serialVersionUID = -1786257275629949595L;

  @c_2("backgroundUrl")
  public String mBackgroundUrl;

  @c_2("bigPicUrl")
  public String mBigPicUrl;

  @c_2("bigPicTargetUrl")
  public String mBigPicTargetUrl;

  @c_2("title")
  public String mTitle;

  @c_2("subTitle")
  public String mSubTitle;

  @c_2("iconUrl")
  public String mIconUrl;

  @c_2("iconTargetUrl")
  public String mIconTargetUrl;

  @c_2("actionButtonText")
  public String mActionButtonText;

  @c_2("actionButtonPicUrl")
  public String mActionButtonPicUrl;

  @c_2("actionButtonTargetUrl")
  public String mActionButtonTargetUrl;

  @c_2("footerText")
  public String mFooterText;

  @c_2("footerTargetUrl")
  public String mFooterTargetUrl;

  @c_2("description")
  public String mDescription;

  /**
   * Both are a single String despite the plural names.
   */
  @c_2("coverUrls")
  public String mCoverUrls;

  @c_2("coverTargetUrls")
  public String mCoverTargetUrls;

  /**
   * Primitive float: an absent key leaves 0f, never null.
   */
  @c_2("aspectRatio")
  public float mAspectRatio;

  @c_2("flexTemplateId")
  public String mFlexTemplateId;

  //分享信息 flexTemplateDialog
  @c_2("shareId")
  public String mShareId;

  @c_2("shareObjectId")
  public String mShareObjectId;

  @c_2("shareResourceType")
  public String mShareResourceType;

  @c_2("kwaiUrl")
  public String mKwaiUrl;
}
