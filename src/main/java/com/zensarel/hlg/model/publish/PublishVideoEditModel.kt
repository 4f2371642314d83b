/*
 * Bundles a token, path, source Uri, edit key and video or image info. Token and path default to
 * empty strings and the rest to null, and these defaults fill any field the JSON omits.
 */
package com.zensarel.hlg.model.publish

import android.net.Uri
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zensarel.hlg.model.media.ImageInfo
import com.zensarel.hlg.model.media.VideoInfo

@JsonClass(generateAdapter = true)
data class PublishVideoEditModel(
    @Json(name = "token") var token: String = "",
    @Json(name = "path") var path: String? = "",
    @Json(name = "rawUri") val rawUri: Uri? = null,
    @Json(name = "editVideoKey") var editVideoKey: String? = null,
    @Json(name = "videoInfo") var videoInfo: VideoInfo? = null,
    @Json(name = "imageInfo") var imageInfo: ImageInfo? = null
)
