// Stands in for the resource-manager middleware SDK's entry: its root folder (under the app's files),
// and the material repo, download helper and folders of a business.
package com.kwai.middleware.resourcemanager;

import android.content.Context;

import com.kwai.middleware.resourcemanager.material.cache.BizConfig;
import com.kwai.middleware.resourcemanager.material.cache.MaterialResourceCacheRepo;
import com.kwai.middleware.resourcemanager.material.cache.helper.MaterialResourceUtils;
import com.kwai.middleware.resourcemanager.material.download.MaterialDownloadHelper;
import com.kwai.middleware.resourcemanager.material.download.adt.InfoWithResource;
import com.velbeno.httpdns.DnsResolver;

import java.io.File;

import common.utility.app.context.AppContextHolder;

public final class ResourceSdk {
  public static final ResourceSdk INSTANCE = new ResourceSdk();
  public static final Config config = new Config();

  /** The SDK's folders. */
  public static final class Config {
    public File getDirInRoot(String name) {
      File dir = new File(AppContextHolder.get().getAppContext().getFilesDir(), name);
      dir.mkdirs();
      return dir;
    }
  }

  private ResourceSdk() {}

  public MaterialDownloadHelper createDownloadHelper(Context context, String subBiz, DnsResolver resolver) {
    return new MaterialDownloadHelper(subBiz);
  }

  /** Static: the SDK's Kotlin object is called as ResourceSdk.createRepo from Kotlin, and through INSTANCE from Java. */
  public static MaterialResourceCacheRepo createRepo(BizConfig bizConfig) {
    return new MaterialResourceCacheRepo(bizConfig);
  }

  public File getMaterialUnzipFolder(String subBiz, InfoWithResource info) {
    return MaterialResourceUtils.INSTANCE.getMaterialUnzipFolder(subBiz, info);
  }
}
