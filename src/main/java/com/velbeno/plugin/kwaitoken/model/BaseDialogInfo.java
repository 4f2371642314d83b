/*
 * Maps the dialog type names that arrive as strings to the int codes in ShowTypes, and holds the
 * fields its subclasses share. isSupportDialogType checks a name against DIALOG_TYPE_LIST, and
 * getShowType turns an accepted name into its code. The two agree only while the list and the
 * switch hold the same eight names.
 */
package com.velbeno.plugin.kwaitoken.model;

import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;

public abstract class BaseDialogInfo implements Serializable {
  public static final long serialVersionUID = 2911309410145353914L;
  /**
   * Holds exactly the eight names matched by getShowType; a name added to only one of the two
   * would either pass isSupportDialogType yet map to UNKNOWN_DIALOG, or map to a code yet be
   * rejected.
   */
  public static final ArrayList<String> DIALOG_TYPE_LIST = new ArrayList<>(Arrays.asList("jumpDirectDialog",
      "bigHeadDialog", "bigPicDialog", "simpleDialog", "multiPicDialog", "onePictureDialog", "customDialog", "flexTemplateDialog"));

  public String mKwaiUrl;
  public String mKpn;
  public String mSubBiz;
  public int mShowType;

  /**
   * Transient, so Java serialization skips it and a deserialized copy has it null.
   */
  transient public JsonObject mExtParams;

  public String mOriginKpn;
  public String mOriginSubBiz;

  /**
   * With source retention the annotation exists only for compile-time and lint checks on int
   * values; the codes run from 100 to 108 with 103 unused.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface ShowTypes {
    int UNKNOWN_DIALOG = 0;

    /**
     * 大图弹窗
     */
    int BIG_HEAD_DIALOG = 100;
    /**
     * 大图弹窗（背景图式/大海式）
     */
    int BIG_PICTURE_DIALOG = 101;
    /**
     * 多封面弹窗（多图式/多封面）
     */
    int MULTI_PICS_DIALOG = 102;
    /**
     * 单图/信息更丰富的单图弹窗/便捷风格弹窗（多个位置可以自定义）
     */
    int SIMPLE_DIALOG = 104;
    /**
     * 直接跳转的红包(无需弹窗)
     */
    int JUMP_DIRECT_DIALOG = 105;
    /**
     * 一图式（注意和多图式区分）
     */
    int ONE_PICTURE_DIALOG = 106;
    /**
     * 定制化展示的弹窗 - 依赖业务方提供View接入方式
     */
    int CUSTOM_DIALOG = 107;
    /**
     * 灵活模板弹窗
     */
    int FLEX_TEMPLATE_DIALOG = 108;
  }

  public static int getShowType(@NonNull String newShowType) {
    @ShowTypes
    int showType = ShowTypes.UNKNOWN_DIALOG;

    switch (newShowType) {
      case "bigHeadDialog":
        showType = ShowTypes.BIG_HEAD_DIALOG;
        break;
      case "bigPicDialog":
        showType = ShowTypes.BIG_PICTURE_DIALOG;
        break;
      case "multiPicDialog":
        showType = ShowTypes.MULTI_PICS_DIALOG;
        break;
      case "simpleDialog":
        showType = ShowTypes.SIMPLE_DIALOG;
        break;
      case "onePictureDialog":
        showType = ShowTypes.ONE_PICTURE_DIALOG;
        break;
      case "jumpDirectDialog":
        showType = ShowTypes.JUMP_DIRECT_DIALOG;
        break;
      case "customDialog":
        showType = ShowTypes.CUSTOM_DIALOG;
        break;
      case "flexTemplateDialog":
        showType = ShowTypes.FLEX_TEMPLATE_DIALOG;
        break;
      default:
    }
    return showType;
  }

  /**
   * Null or empty names return false before the list lookup, so this method, unlike getShowType,
   * accepts null.
   */
  public static boolean isSupportDialogType(String newShowType) {
    if (TextUtils.isEmpty(newShowType)) {
      return false;
    }
    return DIALOG_TYPE_LIST.contains(newShowType);
  }
}
