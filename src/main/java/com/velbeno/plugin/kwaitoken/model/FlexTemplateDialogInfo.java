/*
 * Adds to the shared dialog fields the flex template and item ids and the share identifiers; the
 * parsed template content is transient and so is not serialized.
 */
package com.velbeno.plugin.kwaitoken.model;

import com.google.gson.JsonObject;

/**
 * FlexTemplate 弹窗数据结构
 */
public class FlexTemplateDialogInfo extends BaseDialogInfo {
  public static final long serialVersionUID = -4998746386415160690L;

  public String mFlexTemplateId;
  public String mFlexItemId;

  public String mShareId;
  public String mShareObjectId;
  public String mShareResourceType;

  transient public JsonObject mFlexTemplateContent;
}
