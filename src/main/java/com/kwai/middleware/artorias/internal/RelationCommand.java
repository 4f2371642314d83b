package com.kwai.middleware.artorias.internal;

/**
 * 用户关系链变化{@link #RELATION_CHANGE},{@link #RELATION_REQUEST}
 */
public final class RelationCommand {

  /**
   * 用户关系链变化
   */
  public static final String RELATION_CHANGE = "Push.RelationList.Update";

  /**
   * 新的朋友请求
   */
  public static final String RELATION_REQUEST = "Push.RelationRequest.Update";
}
