package com.kwai.video.editorsdk2.spark.subtitle.engine

import java.io.Serializable

/**
 * A serializable background color string and alpha, both optional.
 */
class FillBackgroundBean(var color: String? = null, var alpha: Int? = null) : Serializable
