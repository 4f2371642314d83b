/*
 * Extends the base package record with a load type, a package type, a checksum held in md5, a
 * status and a domain mapping. Status has no serialized name, so Gson uses the field name; it
 * starts as NONE. The three nested annotations only tag fields at source level.
 */
package com.kwai.yoda.offline.model

import com.google.gson.annotations.SerializedName

open class CommonOfflinePackageInfo : BaseOfflinePackageInfo() {
  @Retention(AnnotationRetention.SOURCE)
  annotation class PackageType {
    companion object
  }

  @Retention(AnnotationRetention.SOURCE)
  annotation class LoadType {
    companion object
  }

  @Retention(AnnotationRetention.SOURCE)
  annotation class Status {
    companion object
  }

  @LoadType
  @JvmField
  @SerializedName("loadType")
  var loadType = 0

  @PackageType
  @JvmField
  @SerializedName("packageType")
  var packageType = 0

  @JvmField
  @SerializedName("checksum")
  var md5 = ""

  @JvmField
  var status = "NONE"

  @JvmField
  @SerializedName("domainMapping")
  var domainMap: Map<String, List<String>> = mutableMapOf()

  /**
   * Inverts domainMap so that each listed value maps to its key, e.g. {cdn: [a, b]} gives {a: cdn,
   * b: cdn}. A value listed under two keys keeps the key iterated last.
   */
  fun getCdnFileMap(): MutableMap<String, String> {
    val urlMaps: MutableMap<String, String> = mutableMapOf()
    domainMap.forEach { entry ->
      val cdnUrl = entry.key
      entry.value.forEach {
        urlMaps[it] = cdnUrl
      }
    }
    return urlMaps
  }
}
