/*
 * Pairs a subtitle record with its parsed text data, which may be null.
 */
package com.kwai.video.editorsdk2.spark.subtitle

import com.kwai.video.editorsdk2.spark.proto.nano.SubtitleContainerProto.Subtitle
import com.kwai.video.editorsdk2.spark.subtitle.engine.TextBean

class SubtitleItem(val subtitle: Subtitle, val text: TextBean?)
