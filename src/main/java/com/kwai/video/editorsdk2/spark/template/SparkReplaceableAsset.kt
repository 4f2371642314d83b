/*
 * Immutable description of one replaceable asset: id, size, playback start and render duration,
 * plus a path that can be set later.
 */
package com.kwai.video.editorsdk2.spark.template

class SparkReplaceableAsset(val id: Long, val width: Int, val height: Int,
                            val playBackPtsStart: Double, val renderPosDuration: Double,
                            var path: String = "")
