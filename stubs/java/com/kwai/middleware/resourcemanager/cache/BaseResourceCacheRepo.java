// Stands in for the resource-manager middleware SDK's BaseResourceCacheRepo: fetches a library's
// groups from the server (the brief, then the details of its items by id) or the cache file as the
// CachePolicy says, keeping the supported groups and the valid, supported details.
package com.kwai.middleware.resourcemanager.cache;

import com.kwai.middleware.resourcemanager.cache.adapter.ResourceCacheAdapter;
import com.kwai.middleware.resourcemanager.cache.adt.GroupWithDetails;
import com.kwai.middleware.resourcemanager.cache.adt.HasId;
import com.kwai.middleware.resourcemanager.cache.adt.UnionResponse;
import com.kwai.middleware.resourcemanager.cache.dataloader.DefaultLocalDataLoader;
import com.kwai.middleware.resourcemanager.cache.dataloader.IRemoteDataLoader;
import com.kwai.middleware.resourcemanager.cache.type.CachePolicy;
import com.kwai.middleware.resourcemanager.cache.type.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    Observable<Result<G>> network = mRemote.requestBriefApi().flatMap(this::fillDetails).map(response -> {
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

  /** Asks the details of every item the brief lists and puts each group's valid ones in it. */
  @SuppressWarnings("unchecked")
  private Observable<UnionResponse<G>> fillDetails(UnionResponse<G> brief) {
    List<String> ids = new ArrayList<>();
    for (G group : supported(brief)) {
      List<? extends HasId> items = ((GroupWithDetails<D, ?>) group).getSimpleInfoList();
      if (items != null) {
        for (HasId item : items) {
          if (item != null && item.getId() != null && !ids.contains(item.getId())) {
            ids.add(item.getId());
          }
        }
      }
    }
    return mRemote.requestMultiApi(ids).map(details -> {
      Map<String, D> byId = new HashMap<>();
      if (details.getDetailList() != null) {
        for (D detail : details.getDetailList()) {
          if (detail != null && mAdapter.isDetailInfoValid(detail) && mAdapter.isDetailInfoSupported(detail)) {
            byId.put(((HasId) detail).getId(), detail);
          }
        }
      }
      for (G group : supported(brief)) {
        List<D> groupDetails = new ArrayList<>();
        List<? extends HasId> items = ((GroupWithDetails<D, ?>) group).getSimpleInfoList();
        if (items != null) {
          for (HasId item : items) {
            D detail = item == null ? null : byId.get(item.getId());
            if (detail != null) {
              groupDetails.add(detail);
            }
          }
        }
        ((GroupWithDetails<D, ?>) group).setDetailInfoList(groupDetails);
      }
      return brief;
    });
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
