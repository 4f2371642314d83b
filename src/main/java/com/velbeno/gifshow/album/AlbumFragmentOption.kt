/*
 * Carries the album screen's launch settings (default tab, tab list, preselected media and several
 * boolean switches) and moves them to and from a Bundle under fixed string keys. Builder supplies
 * the defaults, and build() passes them through the secondary constructor. fromBundle starts from
 * those same defaults and overrides only the keys the Bundle contains. toBundle writes a key only
 * when the Bundle lacks it, so values already present win over this object's fields.
 */
package com.velbeno.gifshow.album

import android.os.Bundle

import com.velbeno.gifshow.album.util.AlbumConstants
import com.velbeno.gifshow.models.QMedia

/**
 * Only the first three parameters become properties directly. The rest are copied into the mutable
 * properties declared after the companion, which fromBundle overwrites after construction.
 */
class AlbumFragmentOption(@AlbumConstants.AlbumMediaType var defaultTab: Int,
                          var tabList: IntArray?,
                          var selectedList: ArrayList<QMedia>?,
                          takePhoto: Boolean,
                          taskId: String?,
                          entranceType: String?,
                          preloadFragmnet: Boolean,
                          maxDurationUseSdk: Boolean,
                          nestFragment: Boolean,
                          hideSingleTab: Boolean,
                          enableMultiSelect: Boolean) {
    companion object {
        fun builder() = AlbumFragmentOption.Builder()

        /**
         * Example: a Bundle holding only "album_nest_fragment" = true yields the Builder defaults
         * (tab list ALL_TABS, empty selection, hideSingleTab true) with nestFragment set to true.
         */
        fun fromBundle(bundle: Bundle): AlbumFragmentOption {
            val defaultOption = AlbumFragmentOption.builder().build()
            if (bundle.containsKey("default_select_tab")) {
                defaultOption.defaultTab = bundle.getInt("default_select_tab")
            }
            if (bundle.containsKey("album_tab_list")) {
                // A present key whose value is null or not an int array falls back to
                // IMAGE_AND_VIDEO_TABS, not to the Builder default ALL_TABS.
                defaultOption.tabList = bundle.getIntArray("album_tab_list") ?: AlbumConstants.IMAGE_AND_VIDEO_TABS
            }
            if (bundle.containsKey("album_selected_data")) {
                // The as? cast yields null when the stored value is not an ArrayList, which
                // replaces the Builder's empty list with null.
                defaultOption.selectedList = bundle.getSerializable("album_selected_data") as? ArrayList<QMedia>
            }
            if (bundle.containsKey("album_enable_take_photo")) {
                // For this and the other boolean keys, getBoolean returns false when the value
                // under a present key is not a Boolean.
                defaultOption.takePhoto = bundle.getBoolean("album_enable_take_photo")
            }
            if (bundle.containsKey("photo_task_id")) {
                defaultOption.taskId = bundle.getString("photo_task_id")
            }
            if (bundle.containsKey("album_entrance_type")) {
                defaultOption.entranceType = bundle.getString("album_entrance_type")
            }
            if (bundle.containsKey("album_load_data_from_outside")) {
                defaultOption.preloadFragmnet = bundle.getBoolean("album_load_data_from_outside")
            }
            if (bundle.containsKey("album_max_duration_sdk_way")) {
                defaultOption.maxDurationUseSdk = bundle.getBoolean("album_max_duration_sdk_way")
            }
            if (bundle.containsKey("album_nest_fragment")) {
                defaultOption.nestFragment = bundle.getBoolean("album_nest_fragment")
            }
            if (bundle.containsKey("album_hide_single_tab")) {
                defaultOption.hideSingleTab = bundle.getBoolean("album_hide_single_tab")
            }
            if (bundle.containsKey("album_enable_multi_select")) {
                defaultOption.enableMultiSelect = bundle.getBoolean("album_enable_multi_select")
            }
            return defaultOption
        }
    }

    var takePhoto = takePhoto
    var taskId = taskId
    var entranceType = entranceType
    var preloadFragmnet = preloadFragmnet
    var maxDurationUseSdk = maxDurationUseSdk
    var nestFragment = nestFragment
    var hideSingleTab = hideSingleTab
    var enableMultiSelect = enableMultiSelect

    constructor(builder: AlbumFragmentOption.Builder) : this(builder.defaultTab, builder.tabList, builder.selectedList,
            builder.takePhoto, builder.taskId, builder.entranceType, builder.preloadFragmnet, builder.maxDurationUseSdk,
            builder.nestFragment, builder.hideSingleTab, builder.enableMultiSelect)

    /**
     * Keys already in the Bundle are left untouched, so a Bundle filled earlier by another option
     * keeps that option's values. A null tabList, selectedList, taskId or entranceType is stored
     * as a null entry, which still counts as present for fromBundle.
     */
    fun toBundle(bundle: Bundle) {
        if (!bundle.containsKey("default_select_tab")) {
            bundle.putInt("default_select_tab", defaultTab)
        }
        if (!bundle.containsKey("album_tab_list")) {
            bundle.putIntArray("album_tab_list", tabList)
        }
        if (!bundle.containsKey("album_selected_data")) {
            bundle.putSerializable("album_selected_data", selectedList)
        }
        if (!bundle.containsKey("album_enable_take_photo")) {
            bundle.putBoolean("album_enable_take_photo", takePhoto)
        }
        if (!bundle.containsKey("photo_task_id")) {
            bundle.putString("photo_task_id", taskId)
        }
        if (!bundle.containsKey("album_entrance_type")) {
            bundle.putString("album_entrance_type", entranceType)
        }
        if (!bundle.containsKey("album_load_data_from_outside")) {
            bundle.putBoolean("album_load_data_from_outside", preloadFragmnet)
        }
        if (!bundle.containsKey("album_max_duration_sdk_way")) {
            bundle.putBoolean("album_max_duration_sdk_way", maxDurationUseSdk)
        }
        if (!bundle.containsKey("album_nest_fragment")) {
            bundle.putBoolean("album_nest_fragment", nestFragment)
        }
        if (!bundle.containsKey("album_hide_single_tab")) {
            bundle.putBoolean("album_hide_single_tab", hideSingleTab)
        }
        if (!bundle.containsKey("album_enable_multi_select")) {
            bundle.putBoolean("album_enable_multi_select", enableMultiSelect)
        }
    }

    class Builder {
        /**
         * These fields are the defaults for build() and, through builder().build(), the starting
         * point of fromBundle.
         */
        @AlbumConstants.AlbumMediaType
        internal var defaultTab = 2
        internal var tabList: IntArray = AlbumConstants.ALL_TABS
        internal var selectedList = ArrayList<QMedia>()
        internal var takePhoto = false
        internal var taskId: String? = null
        internal var entranceType: String? = null
        internal var preloadFragmnet = false
        internal var maxDurationUseSdk = false
        internal var nestFragment = false
        /**
         * Unlike the other boolean switches, this one defaults to true.
         */
        internal var hideSingleTab = true
        internal var enableMultiSelect = false

        fun defaultTab(defaultTab: Int) = apply {
            this.defaultTab = defaultTab
        }

        /**
         * A null argument keeps the current list instead of clearing it. selectedList behaves the
         * same way, while taskId and entranceType accept null.
         */
        fun tabList(tabList: IntArray?) = apply {
            if (tabList != null) {
                this.tabList = tabList
            }
        }

        fun selectedList(selectedList: ArrayList<QMedia>?) = apply {
            if (selectedList != null) {
                this.selectedList = selectedList
            }
        }

        fun takePhoto(takePhoto: Boolean) = apply {
            this.takePhoto = takePhoto
        }

        fun taskId(taskId: String?) = apply {
            this.taskId = taskId
        }

        fun entranceType(entranceType: String?) = apply {
            this.entranceType = entranceType
        }

        /**
         * This writes the preloadFragmnet field, which toBundle stores under
         * "album_load_data_from_outside".
         */
        fun preloadFragment(preloadFragment: Boolean) = apply {
            this.preloadFragmnet = preloadFragment
        }

        fun maxDurationUseSdk(use: Boolean) = apply {
            this.maxDurationUseSdk = use
        }

        fun nestFragent(nestFragment: Boolean) = apply {
            this.nestFragment = nestFragment
        }

        fun hideSingleTab(hideSingleTab: Boolean) = apply {
            this.hideSingleTab = hideSingleTab
        }

        fun enableMultiSelect(enableMultiSelect: Boolean) = apply {
            this.enableMultiSelect = enableMultiSelect
        }

        /**
         * The secondary constructor reads the Builder's internal fields in the primary
         * constructor's parameter order.
         */
        fun build() = AlbumFragmentOption(this)
    }
}
