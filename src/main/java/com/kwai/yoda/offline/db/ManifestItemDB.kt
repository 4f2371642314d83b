/*
 * Room entity storing one manifest per hyId: its latest package version, load type, content
 * parameters by key and a CDN file map. fromPackageInfo builds a row from package info plus
 * already-parsed content.
 */
package com.kwai.yoda.offline.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.kwai.yoda.model.ManifestContentParam
import com.kwai.yoda.offline.model.CommonOfflinePackageInfo

/**
 * 离线包Manifest清单文件对象, 将离线包清单文件的配置项存入数据库
 */
@Entity
data class ManifestItemDB(@PrimaryKey @JvmField val hyId: String) {

    /**
     * 当前Manifest对应的最新的离线包版本
     */
    @JvmField
    var version = -1

    /**
     * Manifest清单文件最新配置所指向的离线包加载类型
     */
    @JvmField
    var loadType = 0

    /**
     * Manifest清单文件对应Key所映射的内容参数
     */
    @JvmField
    var contentMap: Map<String, ManifestContentParam> = mutableMapOf()

    /**
     * Manifest清单文件对应的CDN文件映射
     */
    @JvmField
    var domainFileMap: Map<String, String> = mutableMapOf()

    companion object {

        // Copies hyId and version from info, takes data as the content map and reads the CDN map
        // from info. loadType is not set here and keeps its default 0.
        @JvmStatic
        fun fromPackageInfo(info: CommonOfflinePackageInfo, data: Map<String, ManifestContentParam>) =
            ManifestItemDB(info.hyId).apply {
                this.version = info.version
                this.contentMap = data
                this.domainFileMap = info.getCdnFileMap()
            }

    }

}
