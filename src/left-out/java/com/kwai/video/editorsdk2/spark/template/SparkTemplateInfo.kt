/*
 * Holds a template project's canvas width, height, duration, resource directory and the
 * replaceable assets found in it; all of these except the project start at zero or empty and are
 * filled in after construction.
 */
package com.kwai.video.editorsdk2.spark.template

import com.kwai.video.editorsdk2.spark.proto.nano.SparkTemplateModels

class SparkTemplateInfo(
    val sparkTemplateProject: SparkTemplateModels.SparkTemplateProject) {
    var projectWidth: Int = 0
    var projectHeight: Int = 0
    var projectDuration: Double = 0.0

    var resDir: String = ""
    private var replaceableAssetList: MutableList<SparkReplaceableAsset>? = null

    /**
     * Returns a new empty list while no list has been set, so items added to that result are not
     * kept.
     */
    fun getReplaceableAssets(): MutableList<SparkReplaceableAsset> {
        return replaceableAssetList ?: ArrayList()
    }

    fun setReplaceableAssets(replaceableAssetList: MutableList<SparkReplaceableAsset>) {
        this.replaceableAssetList = replaceableAssetList
    }
}
