/*
 * Holds the integer red-dot type codes that the red-dot managers use as keys. They are plain int
 * constants rather than an enum, so they can be passed directly wherever an int type is expected.
 * TYPE_UNKNOWN, at -1, sits apart from the other codes, which are all positive.
 */
package com.velbeno.gifshow.plugin.impl.reddot;

/**
 * 红点类型
 * <p>
 * 红点接收范围(rangeType)
 *
 * @see com.velbeno.gifshow.plugin.impl.reddot.RedDotRangeTypes
 */

public final class RedDotTypeValues {

  public static final int TYPE_UNKNOWN = -1;

  /**
   * 动态
   */
  public static final int TYPE_MOMENTS = 9;

  public static final int TYPE_NEWS = 10;

  /**
   * 我的页面红点
   */
  public static final int TYPE_MENU_HEAD = 1001;

  /**
   * 我的页面, 游戏中心
   */
  public static final int TYPE_MENU_GAME = 1002;

  /**
   * 账号相关
   */
  public static final int TYPE_SETTING_BIND_PHONE = 1003;
  /**
   * Falls under the preceding account comment together with TYPE_SETTING_BIND_PHONE.
   */
  public static final int TYPE_SETTING_ACCOUNT_SECURITY = 1004;

  /**
   * 原创保护
   */
  public static final int TYPE_SETTING_ORIGIN_PROTECT = 1005;

  /**
   * 免打扰
   */
  public static final int TYPE_SETTING_NO_DISTURB = 1006;

  /**
   * 实验室
   */
  public static final int TYPE_SETTING_LAB = 1007;

  /**
   * 我的小店
   */
  public static final int TYPE_MENU_MY_SHOP = 1009;

  /**
   * 菜单
   */
  public static final int TYPE_MENU = 1101;

  /**
   * 设置
   */
  public static final int TYPE_MENU_SETTING = 1103;

  /**
   * 通知设置
   */
  public static final int TYPE_SETTING_NOTIFICATION = 1105;

  /**
   * 更多
   */
  public static final int TYPE_MENU_MORE = 1107;

  /**
   * 钱包
   */
  public static final int TYPE_MENU_WALLET = 1108;

  /**
   * 激励
   */
  public static final int TYPE_MENU_NEW_INCENTIVE = 1012;
  /**
   * An alias: it shares code 1012 with TYPE_MENU_NEW_INCENTIVE, so both names refer to the same
   * dot.
   */
  public static final int TYPE_SETTING_INCENTIVE = TYPE_MENU_NEW_INCENTIVE;

  public static final int TYPE_SETTING_SOCIAL_STAR = 1013;

  /**
   * kol 邀请
   */
  public static final int TYPE_SETTING_KOL_INVITATION = 1011;

  public static final int TYPE_SETTING_KCARD_BOOK = 1014;

  public static final int TYPE_SETTING_RENWOKAN = 1015;
  /**
   * Codes are not listed in numeric order (1010 appears after 1016's neighbours, 1018 at the end),
   * so check the whole file for clashes before adding a new code.
   */
  public static final int TYPE_SETTING_FANS_TOP = 1010;
  public static final int TYPE_SETTING_FEED_BACK = 1016;
  public static final int TYPE_MENU_TEENAGE_MODE = 1019;
  public static final int TYPE_MENU_KS_ACTIVITY = 1020;

  /**
   * 一般设置
   */
  public static final int TYPE_SETTING_GENERAL = 1104;

  /**
   * 下载管理
   */
  public static final int TYPE_SETTING_DOWNLOAD_CENTER = 1022;

  public static final int TYPE_MENU_GAME_UNINSTALL = 1028;
  public static final int TYPE_SETTING_DARK_MODE = 1027;

  public static final int TYPE_MENU_LIVE_SQUARE = 1025;

  public static final int TYPE_MENU_PAID_CONTENT = 1024;

  public static final int TYPE_MENU_SLIDE_PLAN = 1018;
}
