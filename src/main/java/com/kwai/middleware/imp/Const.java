package com.kwai.middleware.imp;

/**
 * @see CommentManager
 */
public interface Const {

  /**
   * 图评 id key
   */
  String ZT_PARAM_KEY_PIC_IDS = "pictureIds";
  /**
   * 额外信息
   */
  String ZT_PARAM_KEY_TARGET_NAME = "targetName";
}
