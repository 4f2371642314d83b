/*
 * Holds the limits and alert texts for an album picker and moves them in and out of an Android
 * Bundle. A caller sets values on the nested Builder and calls build(), which copies each builder
 * field into the constructor. toBundle writes the values under fixed string keys, and fromBundle
 * reads them back over a default option. Both methods use the same keys. fromBundle sets
 * properties directly, so the count and single-select coupling that the Builder applies is not
 * applied there.
 */
package com.velbeno.gifshow.album

import android.os.Bundle

import com.velbeno.gifshow.album.util.CommonUtil

import java.util.ArrayList
import java.util.regex.Pattern

/**
 * Every property is a public var, so any holder can change a limit after construction. The default
 * arguments on isMaskUnableItem and mixTypeSupported only apply when this primary constructor is
 * called without them; the Builder path always passes explicit values.
 */
class AlbumLimitOption(var maxCount: Int,
                       var maxCountAlert: String?,
                       var maxDurationPerVideo: Long,
                       var maxDurationPerVideoAlert: String?,
                       var minDurationPerVideo: Int,
                       var minDurationPerVideoAlert: String?,
                       var minDurationPerVideoForShow: Int,
                       var maxTotalVideoDuration: Long,
                       var maxTotalVideoDurationAlert: String?,
                       var minSize: Long,
                       var maxSize: Long,
                       var maxSizeAlert: String?,
                       var singleSelect: Boolean,
                       var isMaskUnableItem: Boolean = false,
                       var allowPatterns: ArrayList<Pattern>,
                       var disallowPatterns: ArrayList<Pattern>,
                       var blackFilePath: String?,
                       var mixTypeSupported: Boolean = true) {

    /**
     * Passes the builder's pattern lists as they are, not copies. The built option and the builder
     * therefore hold the same ArrayList objects, and a later allowPatterns or disallowPatterns
     * call on that builder also changes this option's lists.
     */
    private constructor(builder: Builder) : this(builder.maxCount, builder.maxCountAlert,
            builder.maxDurationPerVideo, builder.maxDurationPerVideoAlert,
            builder.minDurationPerVideo, builder.minDurationPerVideoAlert,
            builder.minDurationPerVideoForShow, builder.maxTotalVideoDuration,
            builder.maxTotalVideoDurationAlert, builder.minSize,
            builder.maxSize, builder.maxSizeAlert,
            builder.singleSelect, builder.isMaskUnableItem,
            builder.allowPatterns, builder.disallowPatterns,
            builder.blackFilePath, builder.mixTypeSupported)

    // Writes only the keys the bundle does not already contain.
    fun toBundle(bundle: Bundle) {
        // Values already in the bundle win. For example, if the caller put max_count = 5 and this
        // option has maxCount = 31, the bundle keeps 5.
        if (!bundle.containsKey("max_count")) {
            bundle.putInt("max_count", maxCount)
        }

        // Alert strings are written only when non-null, so a missing alert leaves the key absent
        // rather than stored as null.
        if (!bundle.containsKey("album_reach_max_count_str") && maxCountAlert != null) {
            bundle.putString("album_reach_max_count_str", maxCountAlert)
        }

        if (!bundle.containsKey("ALBUM_MAX_DURATION_PER_VIDEO")) {
            bundle.putLong("ALBUM_MAX_DURATION_PER_VIDEO", maxDurationPerVideo)
        }

        if (!bundle.containsKey("ALBUM_REACH_MAX_DURATION_PER_VIDEO_STR") && maxDurationPerVideoAlert != null) {
            bundle.putString("ALBUM_REACH_MAX_DURATION_PER_VIDEO_STR", maxDurationPerVideoAlert)
        }

        if (!bundle.containsKey("ALBUM_MIN_DURATION_PER_VIDEO")) {
            bundle.putInt("ALBUM_MIN_DURATION_PER_VIDEO", minDurationPerVideo)
        }

        if (!bundle.containsKey("ALBUM_MIN_DURATION_PER_VIDEO_FOR_SHOW")) {
            bundle.putInt("ALBUM_MIN_DURATION_PER_VIDEO_FOR_SHOW", minDurationPerVideoForShow)
        }

        if (!bundle.containsKey("ALBUM_NOT_REACH_MIN_DURATION_PER_VIDEO_STR") && minDurationPerVideoAlert != null) {
            bundle.putString("ALBUM_NOT_REACH_MIN_DURATION_PER_VIDEO_STR", minDurationPerVideoAlert)
        }

        if (!bundle.containsKey("album_max_duration")) {
            bundle.putLong("album_max_duration", maxTotalVideoDuration)
        }

        if (!bundle.containsKey("album_reach_max_duration_str") && maxTotalVideoDurationAlert != null) {
            bundle.putString("album_reach_max_duration_str", maxTotalVideoDurationAlert)
        }

        if (!bundle.containsKey("album_minimum_size")) {
            bundle.putLong("album_minimum_size", minSize)
        }

        if (!bundle.containsKey("album_max_size")) {
            bundle.putLong("album_max_size", maxSize)
        }

        if (!bundle.containsKey("album_reach_max_size_str") && maxSizeAlert != null) {
            bundle.putString("album_reach_max_size_str", maxSizeAlert)
        }

        if (!bundle.containsKey("single_select")) {
            bundle.putBoolean("single_select", singleSelect)
        }

        // The lists are stored with putSerializable and read back in fromBundle with
        // getSerializable and an unchecked cast, so the stored value must stay an ArrayList of
        // Pattern.
        if (!bundle.containsKey("album_allow_pattern")) {
            bundle.putSerializable("album_allow_pattern", allowPatterns)
        }

        if (!bundle.containsKey("album_disallow_pattern")) {
            bundle.putSerializable("album_disallow_pattern", disallowPatterns)
        }

        // Unlike the alert strings, this is written even when blackFilePath is null. The key then
        // exists with a null value, and fromBundle reads it back as null.
        if (!bundle.containsKey("album_black_file_path")) {
            bundle.putString("album_black_file_path", blackFilePath)
        }

        if (!bundle.containsKey("ALBUM_MASK_UNABLE_ITEM")) {
            bundle.putBoolean("ALBUM_MASK_UNABLE_ITEM", isMaskUnableItem)
        }

        if (!bundle.containsKey("ALBUM_MIX_TYPE_SUPPORT")) {
            bundle.putBoolean("ALBUM_MIX_TYPE_SUPPORT", mixTypeSupported)
        }
    }

    class Builder {
        /**
         * The defaults below are what an option gets when no setter is called. fromBundle also
         * starts from these values for any key the bundle lacks.
         */
        internal var maxCount = 31

        internal var maxCountAlert: String? = null

        /**
         * Long.MAX_VALUE acts as no upper bound for the duration and size limits, because no long
         * value can exceed it.
         */
        internal var maxDurationPerVideo = Long.MAX_VALUE

        internal var maxDurationPerVideoAlert: String? = null

        internal var minDurationPerVideo = 1000

        internal var minDurationPerVideoAlert: String? = null

        internal var minDurationPerVideoForShow = 0

        internal var maxTotalVideoDuration = Long.MAX_VALUE

        internal var maxTotalVideoDurationAlert: String? = null

        internal var minSize = 0L

        internal var maxSize = Long.MAX_VALUE

        internal var maxSizeAlert: String? = null

        internal var singleSelect = false

        internal var isMaskUnableItem = false

        internal var allowPatterns: ArrayList<Pattern> = ArrayList()

        internal var disallowPatterns: ArrayList<Pattern> = ArrayList()

        internal var blackFilePath: String? = null

        internal var mixTypeSupported: Boolean = true

        /**
         * Setting the count to exactly 1 also turns on single select. Any other count leaves
         * singleSelect as it was, so singleSelect(true) followed by maxCount(5) ends with maxCount
         * = 5 and singleSelect still true.
         */
        fun maxCount(maxCount: Int): Builder {
            this.maxCount = maxCount
            if (this.maxCount == 1) {
                this.singleSelect = true
            }
            return this
        }

        fun maxCountAlert(maxCountAlert: String?): Builder {
            // A null argument is ignored and keeps the previous alert; it cannot be used to clear
            // one.
            maxCountAlert?.apply { this@Builder.maxCountAlert = this }
            return this
        }

        fun maxDurationPerVideo(maxDurationPerVideo: Long): Builder {
            this.maxDurationPerVideo = maxDurationPerVideo
            return this
        }

        /**
         * Unlike maxCountAlert, this setter and the other alert setters below take a non-null
         * String.
         */
        fun maxDurationPerVideoAlert(alert: String): Builder {
            this.maxDurationPerVideoAlert = alert
            return this
        }

        fun minDurationPerVideo(minDurationPerVideo: Int): Builder {
            this.minDurationPerVideo = minDurationPerVideo
            return this
        }

        fun minDurationPerVideoAlert(alert: String): Builder {
            this.minDurationPerVideoAlert = alert
            return this
        }

        fun minDurationPerVideoForShow(minDurationPerVideoForShow: Int): Builder {
            this.minDurationPerVideoForShow = minDurationPerVideoForShow
            return this
        }

        fun maxTotalVideoDuration(maxTotalVideoDuration: Long): Builder {
            this.maxTotalVideoDuration = maxTotalVideoDuration
            return this
        }

        fun maxTotalVideoDurationAlert(alert: String): Builder {
            this.maxTotalVideoDurationAlert = alert
            return this
        }

        fun minSize(minSize: Long): Builder {
            this.minSize = minSize
            return this
        }

        fun maxSize(maxSize: Long): Builder {
            this.maxSize = maxSize
            return this
        }

        fun maxSizeAlert(alert: String): Builder {
            this.maxSizeAlert = alert
            return this
        }

        /**
         * true forces maxCount to 1. false leaves maxCount unchanged, so after singleSelect(true)
         * and then singleSelect(false) the count stays 1 until maxCount is called again.
         */
        fun singleSelect(singleSelect: Boolean): Builder {
            this.singleSelect = singleSelect
            if (this.singleSelect) {
                this.apply {
                    maxCount = 1
                }
            }
            return this
        }

        fun isMaskUnableItem(isMaskUnableItem: Boolean): Builder {
            this.isMaskUnableItem = isMaskUnableItem
            return this
        }

        fun allowPatterns(patterns: ArrayList<Pattern>): Builder {
            // Appends to the list instead of replacing it, so repeated calls add up. The same
            // holds for disallowPatterns.
            this.allowPatterns.addAll(patterns)
            return this
        }

        fun disallowPatterns(patterns: ArrayList<Pattern>): Builder {
            this.disallowPatterns.addAll(patterns)
            return this
        }

        fun blackFilePath(blackFilePath: String?): Builder {
            // As with maxCountAlert, a null path is ignored and keeps the earlier value.
            blackFilePath?.apply { this@Builder.blackFilePath = this }
            return this
        }

        fun mixTypeSupport(mixTypeSupported: Boolean): Builder {
            this.mixTypeSupported = mixTypeSupported
            return this
        }

        fun build(): AlbumLimitOption {
            return AlbumLimitOption(this)
        }
    }

    companion object {

        /**
         * Rebuilds an option from a bundle, usually one filled by toBundle. Keys that are absent
         * keep the Builder defaults. A key that is present but holds the wrong type for its getter
         * yields that getter's default. The pattern keys are the exception: a value that is not an
         * ArrayList, or a stored null, makes the cast throw.
         */
        fun fromBundle(bundle: Bundle): AlbumLimitOption {
            // Starting from a fully built default means only the keys found below need handling.
            val albumOption = builder().build()
            if (bundle.containsKey("max_count")) {
                albumOption.maxCount = bundle.getInt("max_count")
                // When a count is given, a default alert is built from a string resource with the
                // count filled in. For example, max_count = 9 formats the resource with "9".
                albumOption.maxCountAlert = CommonUtil.string(R.string.ksalbum_album_max_select_count, albumOption.maxCount.toString())
            }

            // This check must stay after the max_count block so that an explicit alert replaces
            // the generated one. Reordering the two would let the generated text overwrite a
            // caller's alert.
            if (bundle.containsKey("album_reach_max_count_str")) {
                // getString can return null here if null was stored, which clears the alert.
                albumOption.maxCountAlert = bundle.getString("album_reach_max_count_str")
            }

            if (bundle.containsKey("ALBUM_MAX_DURATION_PER_VIDEO")) {
                albumOption.maxDurationPerVideo = bundle.getLong("ALBUM_MAX_DURATION_PER_VIDEO")
            }

            if (bundle.containsKey("ALBUM_REACH_MAX_DURATION_PER_VIDEO_STR")) {
                albumOption.maxDurationPerVideoAlert = bundle.getString("ALBUM_REACH_MAX_DURATION_PER_VIDEO_STR")
            }

            if (bundle.containsKey("ALBUM_MIN_DURATION_PER_VIDEO")) {
                albumOption.minDurationPerVideo = bundle.getInt("ALBUM_MIN_DURATION_PER_VIDEO")
            }

            if (bundle.containsKey("ALBUM_MIN_DURATION_PER_VIDEO_FOR_SHOW")) {
                albumOption.minDurationPerVideoForShow = bundle.getInt("ALBUM_MIN_DURATION_PER_VIDEO_FOR_SHOW")
            }

            if (bundle.containsKey("ALBUM_NOT_REACH_MIN_DURATION_PER_VIDEO_STR")) {
                albumOption.minDurationPerVideoAlert = bundle.getString("ALBUM_NOT_REACH_MIN_DURATION_PER_VIDEO_STR")
            }

            if (bundle.containsKey("album_max_duration")) {
                albumOption.maxTotalVideoDuration = bundle.getLong("album_max_duration")
            }

            if (bundle.containsKey("album_reach_max_duration_str")) {
                albumOption.maxTotalVideoDurationAlert = bundle.getString("album_reach_max_duration_str")
            }

            if (bundle.containsKey("album_minimum_size")) {
                albumOption.minSize = bundle.getLong("album_minimum_size")
            }

            if (bundle.containsKey("album_max_size")) {
                albumOption.maxSize = bundle.getLong("album_max_size")
            }

            if (bundle.containsKey("album_reach_max_size_str")) {
                albumOption.maxSizeAlert = bundle.getString("album_reach_max_size_str")
            }

            if (bundle.containsKey("album_allow_pattern")) {
                // Replaces the default list outright, unlike the Builder setter, which appends.
                @Suppress("UNCHECKED_CAST")
                albumOption.allowPatterns = bundle.getSerializable("album_allow_pattern") as ArrayList<Pattern>
            }

            if (bundle.containsKey("album_disallow_pattern")) {
                @Suppress("UNCHECKED_CAST")
                albumOption.disallowPatterns = bundle.getSerializable("album_disallow_pattern") as ArrayList<Pattern>
            }

            if (bundle.containsKey("album_black_file_path")) {
                albumOption.blackFilePath = bundle.getString("album_black_file_path")
            }

            // Assigned directly, so single_select = true does not force maxCount to 1, and
            // max_count = 1 does not set singleSelect. Both keys must be present and agree to get
            // the Builder's coupling.
            if (bundle.containsKey("single_select")) {
                albumOption.singleSelect = bundle.getBoolean("single_select")
            }

            if (bundle.containsKey("ALBUM_MASK_UNABLE_ITEM")) {
                albumOption.isMaskUnableItem = bundle.getBoolean("ALBUM_MASK_UNABLE_ITEM")
            }

            if (bundle.containsKey("ALBUM_MIX_TYPE_SUPPORT")) {
                albumOption.mixTypeSupported = bundle.getBoolean("ALBUM_MIX_TYPE_SUPPORT")
            }
            return albumOption
        }

        /**
         * Each call returns a new Builder with default values, so builders never share state
         * unless a caller passes the same pattern list to more than one.
         */
        fun builder(): Builder {
            return Builder()
        }
    }
}
