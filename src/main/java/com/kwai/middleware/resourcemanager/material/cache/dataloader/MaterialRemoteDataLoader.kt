/*
 * Fetches material data over the network for one subBiz. The "briefs" endpoint returns the group
 * list, and the "multi" endpoint returns details for given ids. Both requests go through
 * MaterialApiManager, and each detail response is tagged with the BizConfig extClass as it is
 * emitted, which matches what the local loader does for cached data.
 */
package com.kwai.middleware.resourcemanager.material.cache.dataloader

import com.kwai.middleware.resourcemanager.cache.adt.DetailResponse
import com.kwai.middleware.resourcemanager.cache.adt.UnionResponse
import com.kwai.middleware.resourcemanager.cache.dataloader.IRemoteDataLoader
import com.kwai.middleware.resourcemanager.material.cache.BizConfig
import com.kwai.middleware.resourcemanager.material.cache.model.MaterialDetailInfo
import com.kwai.middleware.resourcemanager.material.cache.model.MaterialDetailResponse
import com.kwai.middleware.resourcemanager.material.cache.model.MaterialGroupInfo
import com.kwai.middleware.resourcemanager.material.cache.model.MaterialUnionResponse
import com.kwai.middleware.resourcemanager.material.cache.network.MaterialApiManager
import io.reactivex.Observable

internal class MaterialRemoteDataLoader(
    val bizConfig: BizConfig
) : IRemoteDataLoader<MaterialGroupInfo, MaterialDetailInfo> {

    private fun getIdString(ids: Collection<String>): String? {
        // An empty collection yields null, so no ids parameter is sent. Otherwise, ids a and b
        // become "[a,b]".
        return if (ids.isEmpty()) {
            null
        } else {
            ids.joinToString(prefix = "[", postfix = "]", separator = ",")
        }
    }

    override fun requestBriefApi(): Observable<UnionResponse<MaterialGroupInfo>> {
        // The response is declared as MaterialUnionResponse and cast to the generic UnionResponse
        // type that the interface requires.
        return MaterialApiManager.requestMaterialApi(
            MaterialUnionResponse::class.java,
            bizConfig.subBiz,
            "briefs"
        ) as Observable<UnionResponse<MaterialGroupInfo>>
    }

    override fun requestMultiApi(ids: Collection<String>): Observable<DetailResponse<MaterialDetailInfo>> {
        val idsString = getIdString(ids)
        val queryParam = idsString?.run { mapOf("ids" to this) }
        // doOnNext runs for each response before it reaches subscribers, so they see details with
        // extClass already set. Null entries in detailList are skipped.
        return (MaterialApiManager.requestMaterialApi(
            MaterialDetailResponse::class.java,
            bizConfig.subBiz,
            "multi",
            queryParam
        ) as Observable<DetailResponse<MaterialDetailInfo>>).doOnNext { detailResp ->
            detailResp.detailList?.forEach { detail ->
                detail?.extClass = bizConfig.extClass
            }
        }
    }
}
