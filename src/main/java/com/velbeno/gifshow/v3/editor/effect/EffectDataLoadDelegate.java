/*
 * Loads and downloads special-effect materials through the resource SDK. One BizConfig builds both
 * the download helper and the cache repository in the constructor. fetch returns material groups
 * from the repository under the caller's cache policy, and downloadResource passes a single
 * material's download to the helper.
 */
package com.velbeno.gifshow.v3.editor.effect;

import com.kwai.middleware.resourcemanager.ResourceSdk;
import com.kwai.middleware.resourcemanager.cache.type.CachePolicy;
import com.kwai.middleware.resourcemanager.cache.type.Result;
import com.kwai.middleware.resourcemanager.download.idownloader.IDownloadListener;
import com.kwai.middleware.resourcemanager.material.cache.BizConfig;
import com.kwai.middleware.resourcemanager.material.cache.MaterialResourceCacheRepo;
import com.kwai.middleware.resourcemanager.material.cache.model.MaterialDetailInfo;
import com.kwai.middleware.resourcemanager.material.cache.model.MaterialGroupInfo;
import com.kwai.middleware.resourcemanager.material.download.MaterialDownloadHelper;
import com.velbeno.gifshow.v3.editor.effect.model.EffectDataModel;
import com.velbeno.httpdns.DnsResolver;
import com.velbeno.utility.singleton.Singleton;

import common.utility.app.context.AppContextHolder;

import io.reactivex.Observable;

public class EffectDataLoadDelegate {
  /**
   * Both the download helper and the repository are built from this config, which uses the
   * "SPECIAL_EFFECT" name and EffectDataModel as its model class.
   */
  public final BizConfig mBizConfig = new BizConfig("SPECIAL_EFFECT", 1, EffectDataModel.class);
  public final MaterialDownloadHelper mMaterialDownloadHelper;
  public final MaterialResourceCacheRepo materialResourceManager;

  public EffectDataLoadDelegate() {
    // The helper uses the application context, the config's sub-biz and the DnsResolver singleton.
    mMaterialDownloadHelper =
        ResourceSdk.INSTANCE.createDownloadHelper(AppContextHolder.get().getAppContext(), mBizConfig.getSubBiz(),
            Singleton.get(DnsResolver.class));
    materialResourceManager =
        ResourceSdk.INSTANCE.createRepo(mBizConfig);
  }

  public void downloadResource(MaterialDetailInfo detailInfo, IDownloadListener downloadListener) {
    mMaterialDownloadHelper.download(detailInfo, downloadListener);
  }

  /**
   * The result is the repository's Observable itself; this method adds no threading or error
   * handling.
   */
  public Observable<Result<MaterialGroupInfo>> fetch(CachePolicy cachePolicy) {
    return materialResourceManager.fetch(cachePolicy);
  }

  public BizConfig getBizConfig() {
    return mBizConfig;
  }
}
