/*
 * Reads cached material groups through the default local loader. It then stamps every detail with
 * the extClass from BizConfig, so details read from disk carry the same extClass that
 * MaterialRemoteDataLoader sets on fetched ones.
 */
package com.kwai.middleware.resourcemanager.material.cache.dataloader

import com.kwai.middleware.resourcemanager.cache.adapter.ResourceCacheAdapter
import com.kwai.middleware.resourcemanager.cache.adt.UnionResponse
import com.kwai.middleware.resourcemanager.cache.dataloader.DefaultLocalDataLoader
import com.kwai.middleware.resourcemanager.material.cache.BizConfig
import com.kwai.middleware.resourcemanager.material.cache.model.MaterialGroupInfo

internal open class MaterialLocalDataLoader(
    val bizConfig: BizConfig,
    adapter: ResourceCacheAdapter<MaterialGroupInfo, *>
) : DefaultLocalDataLoader<MaterialGroupInfo>(adapter) {

    override fun loadCacheFromFile(): UnionResponse<MaterialGroupInfo>? {
        // A null result from the parent is passed through unchanged, and null groups or null
        // detail lists are skipped.
        return super.loadCacheFromFile()?.apply {
            groupList?.forEach { group ->
                group?.detailInfoList?.forEach { detail ->
                    detail.extClass = bizConfig.extClass
                }
            }
        }
    }
}
