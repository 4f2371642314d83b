/*
 * Two switches, both off unless an implementing class overrides them.
 */
package com.kwai.middleware.imp;

public interface CommentConfig {
  /**
   * 第一页列列表中包含热门评论
   */
  default boolean uniqueIncludeHot() {
    return false;
  }

  /**
   * 第一页中包含置顶评论
   */
  default boolean uniqueIncludeSticky() {
    return false;
  }
}
