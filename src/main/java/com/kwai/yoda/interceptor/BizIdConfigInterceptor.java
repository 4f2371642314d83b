/*
 * Fills a launch model from the app config. It finds the first biz entry whose id matches the
 * model's bizId. It copies that entry's URL only when the model has none, then applies the entry's
 * launch options through LaunchModelHelper with the value 20.
 */
package com.kwai.yoda.interceptor;

import com.velbeno.utility.TextUtils;
import com.kwai.yoda.hybrid.HybridManager;
import com.kwai.yoda.intercept.Interceptor;
import com.kwai.yoda.model.AppConfigParams;
import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.model.LaunchModelHelper;

/**
 * 根据bizId 在config 中获取额外的参数
 */
public class BizIdConfigInterceptor implements Interceptor<LaunchModel> {
  @Override
  public LaunchModel proceed(LaunchModel chain) {
    if (HybridManager.get().getAppConfigParams() != null && HybridManager.get().getAppConfigParams().mBizInfoList != null) {
      for (AppConfigParams.BizInfo bizInfo : HybridManager.get().getAppConfigParams().mBizInfoList) {
        // A null model or an empty bizId matches nothing, so the model is returned unchanged.
        if (chain != null && !TextUtils.isEmpty(chain.getBizId())
                && bizInfo != null && chain.getBizId().equals(bizInfo.mBizId)) {
          if (TextUtils.isEmpty(chain.getUrl())) {
            chain.setUrl(bizInfo.mUrl);
          }
          LaunchModelHelper.parseLaunchOptions(bizInfo.mLaunchOptions, chain, 20);
          break;
        }
      }
    }

    return chain;
  }
}
