package com.kwai.video.editorsdk2.spark.subtitle.engine

import java.io.Serializable

/**
 * A serializable width and height pair, either of which may be null.
 */
class BoxBean(var width: Int? = null, var height: Int? = null) : Serializable
