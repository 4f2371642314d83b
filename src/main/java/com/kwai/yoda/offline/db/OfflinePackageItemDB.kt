/*
 * Room entity and Gson model for one offline package per hyId. It holds the package's version,
 * load type, status, local paths, download URL, checksum and optional embedded patch data. The
 * predicates decode loadType and status, and the factories build rows from local or network
 * package info. downloadCostTime and oldVersion are marked @Ignore, so Room does not persist them.
 */
package com.kwai.yoda.offline.db

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.kwai.yoda.offline.model.LocalOfflinePackageInfo
import com.kwai.yoda.offline.model.NetOfflinePackageInfo

import com.google.gson.annotations.SerializedName

/**
 * 离线包配置在DB存放结构定义
 */
@Entity
data class OfflinePackageItemDB(@PrimaryKey @JvmField @SerializedName("hyId") val hyId: String) {

    /**
     * 离线包版本号
     */
    @JvmField
    @SerializedName("version")
    var version = -1

    /**
     * 离线包加载类型: 1 和 2 为预加载(2 仅在WiFi下), 3 为懒加载, 4 为本地加载
     */
    @JvmField
    @SerializedName("loadType")
    var loadType = 0


    /**
     * 离线包当前状态, 如 NONE、PENDING
     */
    @JvmField
    @SerializedName("status")
    var status = "NONE"

    /**
     * 离线包类型
     */
    @JvmField
    @SerializedName("packageType")
    var packageType = 0

    /**
     * 离线包在本地的加载路径
     */
    @JvmField
    @SerializedName("filepath")
    var filepath = ""

    /**
     * 最新离线包在本地的路径
     */
    @JvmField
    @SerializedName("zipFilepath")
    var zipFilepath = ""

    /**
     * 此离线包的下载耗时
     */
    @Ignore
    @JvmField
    @SerializedName("downloadCostTime")
    var downloadCostTime = -1L

    /**
     * 离线包大小
     */
    @JvmField
    @SerializedName("size")
    var size = -1L

    /**
     * 离线包的网络下载地址
     */
    @JvmField
    @SerializedName("packageUrl")
    var packageUrl = ""

    /**
     * 离线包的Md5值
     */
    @JvmField
    @SerializedName("checksum")
    var md5 = ""

    /**
     * 最新离线包需要进行patch的老版本离线包版本号
     */
    @Ignore
    @JvmField
    @SerializedName("oldVersion")
    var oldVersion = -1

    /**
     * 老版本离线包的文件路径
     */
    @JvmField
    @SerializedName("oldZipFilepath")
    var oldZipFilepath = ""

    /**
     * 当前离线包对应的PATCH包的相关信息
     */
    @Embedded(prefix = "patch_")
    @JvmField
    @SerializedName("patch")
    var patch: OfflinePackagePatchItemDB? = null

    /**
     * True for both preload types, so a WiFi-only package (loadType 2) counts as preload as well.
     */
    fun isPreload(): Boolean {
        return loadType == 1 || loadType == 2
    }

    fun isLocalLoad(): Boolean {
        return loadType == 4
    }

    fun onlyWifi(): Boolean {
        return loadType == 2
    }

    fun isLazyLoad(): Boolean {
        return loadType == 3
    }

    /**
     * True only for a WiFi-only package that has not moved past PENDING or NONE. For example,
     * loadType 2 with status "PENDING" gives true, and loadType 2 with any other status gives
     * false.
     */
    fun waitWifi(): Boolean {
        return loadType == 2 && (status == "PENDING" || status == "NONE")
    }

    /**
     * Same status test as waitWifi, but for lazy-load packages (loadType 3).
     */
    fun waitLazyLoad(): Boolean {
        return loadType == 3 && (status == "PENDING" || status == "NONE")
    }

    companion object {
        @JvmStatic
        fun fromLocal(item: LocalOfflinePackageInfo): OfflinePackageItemDB {
            return OfflinePackageItemDB(item.hyId).apply {
                this.version = item.version
                this.loadType = item.loadType
                this.status = item.status
                this.packageType = item.packageType
                this.filepath = item.filepath
            }
        }

        /**
         * Builds a row from network data without a local filepath. A patch is built only when
         * item.patch is non-null, keyed by its md5; otherwise patch stays null.
         */
        @JvmStatic
        fun fromNet(item: NetOfflinePackageInfo): OfflinePackageItemDB {
            return OfflinePackageItemDB(item.hyId).apply {
                this.version = item.version
                this.loadType = item.loadType
                this.packageType = item.packageType
                this.packageUrl = item.packageUrl
                this.md5 = item.md5
                item.patch?.let {
                    this.patch = OfflinePackagePatchItemDB(it.md5).apply {
                        this.sourceVersion = it.sourceVersion
                        this.patchPackageUrl = it.patchPackageUrl
                        this.size = it.size
                    }
                }
                this.status = item.status
            }
        }
    }
}
