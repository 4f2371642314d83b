/*
 * Sets up a material cache repository for one BizConfig. The adapter defaults to one built from
 * that config. The same adapter instance goes to the base repository and to the local data loader,
 * so both convert data the same way. The remote loader gets only the config.
 */
package com.kwai.middleware.resourcemanager.material.cache

import com.kwai.middleware.resourcemanager.cache.BaseResourceCacheRepo
import com.kwai.middleware.resourcemanager.material.cache.adapter.MaterialResourceAdapter
import com.kwai.middleware.resourcemanager.material.cache.dataloader.MaterialLocalDataLoader
import com.kwai.middleware.resourcemanager.material.cache.dataloader.MaterialRemoteDataLoader
import com.kwai.middleware.resourcemanager.material.cache.model.MaterialDetailInfo
import com.kwai.middleware.resourcemanager.material.cache.model.MaterialGroupInfo
import com.kwai.middleware.resourcemanager.material.cache.model.MaterialSimpleInfo

open class MaterialResourceCacheRepo @JvmOverloads constructor(
    val bizConfig: BizConfig,
    val adapter: MaterialResourceAdapter = MaterialResourceAdapter(bizConfig)
) : BaseResourceCacheRepo<MaterialGroupInfo, MaterialDetailInfo, MaterialSimpleInfo>(
    adapter,
    MaterialRemoteDataLoader(bizConfig),
    MaterialLocalDataLoader(bizConfig, adapter)
) {

    /**
     * Appending "-" and the subBiz lets the log output of repositories for different
     * sub-businesses be told apart.
     */
    override fun getTAG(): String {
        return super.getTAG() + "-" + bizConfig.subBiz
    }
}
