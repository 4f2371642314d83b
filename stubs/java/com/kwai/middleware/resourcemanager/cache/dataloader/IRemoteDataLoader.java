// Stands in for the resource-manager middleware SDK's IRemoteDataLoader: the server calls of a repo.
package com.kwai.middleware.resourcemanager.cache.dataloader;

import com.kwai.middleware.resourcemanager.cache.adt.DetailResponse;
import com.kwai.middleware.resourcemanager.cache.adt.UnionResponse;

import java.util.Collection;

import io.reactivex.Observable;

public interface IRemoteDataLoader<G, D> {
  Observable<UnionResponse<G>> requestBriefApi();

  Observable<DetailResponse<D>> requestMultiApi(Collection<String> ids);
}
