/*
 * Connects material groups to the generic resource cache. It points the cache at a union data file
 * inside the subBiz folder and filters groups and details against the maximum supported version
 * from BizConfig. It also hands cleanup of stale files to MaterialResourceUtils.
 */
package com.kwai.middleware.resourcemanager.material.cache.adapter

import com.kwai.middleware.resourcemanager.cache.adapter.ResourceCacheAdapter
import com.kwai.middleware.resourcemanager.material.cache.BizConfig
import com.kwai.middleware.resourcemanager.material.cache.helper.MaterialResourceUtils
import com.kwai.middleware.resourcemanager.material.cache.model.MaterialDetailInfo
import com.kwai.middleware.resourcemanager.material.cache.model.MaterialGroupInfo
import java.io.File

open class MaterialResourceAdapter(
    val bizConfig: BizConfig
) : ResourceCacheAdapter<MaterialGroupInfo, MaterialDetailInfo>() {

    override fun onDestroy() {
        // Do nothing
    }

    override fun getCacheFile(): File {
        return File(
            MaterialResourceUtils.getMaterialLibraryDataFolder(bizConfig.subBiz),
            MaterialResourceUtils.MATERIAL_UNION_DATA_NAME
        )
    }

    override fun isGroupInfoSupported(groupInfo: MaterialGroupInfo): Boolean {
        // The bound is inclusive. With maxSupportVersion 3, a group of version 3 is accepted and a
        // group of version 4 is rejected.
        return groupInfo.version <= bizConfig.maxSupportVersion
    }

    override fun isDetailInfoValid(detailInfo: MaterialDetailInfo): Boolean {
        // Every detail passes this check, so only the version check below filters details.
        return true
    }

    override fun isDetailInfoSupported(detailInfo: MaterialDetailInfo): Boolean {
        return detailInfo.version <= bizConfig.maxSupportVersion
    }

    override fun cleanUnusedFiles(groupList: List<MaterialGroupInfo>) {
        // The cleanup runs on a background task, so this call returns before any folder is
        // deleted.
        MaterialResourceUtils.cleanMaterialResourceData(groupList, bizConfig.subBiz)
    }
}
