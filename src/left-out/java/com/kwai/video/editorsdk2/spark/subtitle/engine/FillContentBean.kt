package com.kwai.video.editorsdk2.spark.subtitle.engine

import java.io.Serializable

/**
 * A serializable fill with an optional image string and an optional gradient.
 */
class FillContentBean(var fillImage: String? = null, var fillGradients: FillGradient? = null) : Serializable
