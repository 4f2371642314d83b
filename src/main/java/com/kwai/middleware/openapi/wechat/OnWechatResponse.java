package com.kwai.middleware.openapi.wechat;

/** Told the WeChat answer to one request (see WechatHelper.addWechatListener). */
public interface OnWechatResponse {

  void onWechatResponse(int scene, String tag, WechatResponse response);
}
