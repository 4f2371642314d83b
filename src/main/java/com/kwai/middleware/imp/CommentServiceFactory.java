package com.kwai.middleware.imp;

/**
 * 服务工厂
 */
public interface CommentServiceFactory {

  /**
   * 获取接口服务
   *
   * @param domainId 业务域标识
   * @return {@link  CommentApiService}
   */
  CommentApiService getApiService(String domainId);
}
