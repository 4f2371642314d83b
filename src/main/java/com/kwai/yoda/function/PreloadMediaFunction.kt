package com.kwai.yoda.function

import com.google.gson.annotations.SerializedName

/** The web command that preloads a page's media; pages hear of each finished file by [PreloadVideoWebEventParam]. */
class PreloadMediaFunction {

    /** The preload_media_success event's data: the url of the file that finished. */
    class PreloadVideoWebEventParam {
        @JvmField
        @SerializedName("url")
        var url: String = ""
    }
}
