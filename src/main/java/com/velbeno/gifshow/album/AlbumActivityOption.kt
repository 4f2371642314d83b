package com.velbeno.gifshow.album

import android.os.Bundle

/**
 * How the album screen ends: with returnData the picked media go back to the opener as the activity's
 * result; originBundle carries the opener's own extras through the album; activityId and tag name the
 * opener for its listener.
 */
class AlbumActivityOption(
    var originBundle: Bundle?,
    var returnData: Boolean,
    var activityId: String?,
    var tag: String?
) {

    companion object {
        private const val KEY_RETURN_DATA = "album_return_data"
        private const val KEY_ACTIVITY_ID = "album_activity_id"
        private const val KEY_TAG = "album_activity_tag"

        fun builder() = Builder()

        fun fromBundle(bundle: Bundle): AlbumActivityOption {
            return AlbumActivityOption(
                Bundle(bundle),
                bundle.getBoolean(KEY_RETURN_DATA, false),
                bundle.getString(KEY_ACTIVITY_ID),
                bundle.getString(KEY_TAG)
            )
        }
    }

    private constructor(builder: Builder) : this(
        builder.originBundle, builder.returnData, builder.activityId, builder.tag
    )

    /**
     * A new Bundle with the opener's extras first, so the album's own keys win.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        originBundle?.let { bundle.putAll(it) }
        bundle.putBoolean(KEY_RETURN_DATA, returnData)
        activityId?.let { bundle.putString(KEY_ACTIVITY_ID, it) }
        tag?.let { bundle.putString(KEY_TAG, it) }
        return bundle
    }

    class Builder {
        internal var originBundle: Bundle? = null
        internal var returnData = false
        internal var activityId: String? = null
        internal var tag: String? = null

        fun originBundle(bundle: Bundle?) = apply { originBundle = bundle }
        fun returnData(returnData: Boolean) = apply { this.returnData = returnData }
        fun activityId(activityId: String?) = apply { this.activityId = activityId }
        fun tag(tag: String?) = apply { this.tag = tag }

        fun build() = AlbumActivityOption(this)
    }
}
