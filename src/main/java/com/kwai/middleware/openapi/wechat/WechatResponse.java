package com.kwai.middleware.openapi.wechat;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/** WeChat's answer to one request, as WechatHelper reads it off the SDK's response. */
public class WechatResponse {
  public boolean mIsResponseOk;
  public boolean mIsUserCancelled;
  public int mErrorCode;
  public String mErrorMessage;
  public BaseResp mSource;
}
