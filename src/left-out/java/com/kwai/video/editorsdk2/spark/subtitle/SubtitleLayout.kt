/*
 * A mutable holder for laid-out text lines and their overall size, which start empty and zero.
 */
package com.kwai.video.editorsdk2.spark.subtitle

import com.kwai.video.editorsdk2.spark.proto.nano.SubtitleProto.TextModel

class SubtitleLayout {
    var lines: List<TextModel>? = null
    var width: Int = 0
    var height: Int = 0

}
