package com.velbeno.gifshow.image.tools;

/**
 * 图片来源的业务场景
 */
public enum ImageSource {
  /**
   * Reordering constants changes their ordinal(); renaming changes name().
   */
  FEED_COVER, // Feed 封面图
  FEED_COVER_PREFETCH, // Feed 封面预请求
  FEED_AVATAR, // Feed 头像
  DETAIL_COVER_VIDEO, // Detail 视频封面
  DETAIL_COVER_IMAGE, // Detail 图片
  COMMENT_AVATAR, // comment 列表头像
  COMMENT_AD_IMAGE, // comment 广告图
  CREATION_COVER, // creation web 封面
}
