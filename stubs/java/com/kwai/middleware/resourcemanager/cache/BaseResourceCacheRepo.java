// Stands in for the resource-manager middleware SDK's BaseResourceCacheRepo: fetches a library's
// groups from the server or the cache file as the CachePolicy says, keeping the supported ones.
package com.kwai.middleware.resourcemanager.cache;

import com.kwai.middleware.resourcemanager.cache.adapter.ResourceCacheAdapter;
import com.kwai.middleware.resourcemanager.cache.adt.UnionResponse;
import com.kwai.middleware.resourcemanager.cache.dataloader.DefaultLocalDataLoader;
import com.kwai.middleware.resourcemanager.cache.dataloader.IRemoteDataLoader;
import com.kwai.middleware.resourcemanager.cache.type.CachePolicy;
import com.kwai.middleware.resourcemanager.cache.type.Result;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class BaseResourceCacheRepo<G, D, S> {
  private final ResourceCacheAdapter<G, D> mAdapter;
  private final IRemoteDataLoader<G, D> mRemote;
  private final DefaultLocalDataLoader<G> mLocal;

  public BaseResourceCacheRepo(ResourceCacheAdapter<G, D> adapter, IRemoteDataLoader<G, D> remote,
      DefaultLocalDataLoader<G> local) {
    mAdapter = adapter;
    mRemote = remote;
    mLocal = local;
  }

  public String getTAG() {
    return "[RMResource] Repo";
  }

  public Observable<Result<G>> fetch(CachePolicy policy) {
    Observable<Result<G>> cache = Observable.fromCallable(() -> {
      UnionResponse<G> cached = mLocal.loadCacheFromFile();
      if (cached == null) {
        throw new IllegalStateException(getTAG() + ": no cache");
      }
      return new Result<>(supported(cached), false);
    });
    Observable<Result<G>> network = mRemote.requestBriefApi().map(response -> {
      String before = mLocal.readCacheText();
      String after = mLocal.saveCache(response);
      List<G> groups = supported(response);
      mAdapter.cleanUnusedFiles(groups);
      return new Result<>(groups, !after.equals(before));
    });
    Observable<Result<G>> result;
    switch (policy) {
      case CACHE_ELSE_NETWORK:
        result = cache.onErrorResumeNext(network);
        break;
      case NETWORK_ELSE_CACHE:
        result = network.onErrorResumeNext((io.reactivex.functions.Function<Throwable, Observable<Result<G>>>)
            e -> cache.onErrorResumeNext(Observable.<Result<G>>error(e)));
        break;
      default:
        result = network;
    }
    return result.subscribeOn(Schedulers.io());
  }

  private List<G> supported(UnionResponse<G> response) {
    List<G> groups = new ArrayList<>();
    if (response.getGroupList() != null) {
      for (G group : response.getGroupList()) {
        if (group != null && mAdapter.isGroupInfoSupported(group)) {
          groups.add(group);
        }
      }
    }
    return groups;
  }
}
