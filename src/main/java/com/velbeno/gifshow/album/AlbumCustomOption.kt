/*
 * Holds the album's custom UI pieces: main and sub tab extensions, top and bottom banners, and an
 * extra Bundle. Builder gathers them, and build() hands them to the secondary constructor. Only
 * the extra Bundle is written to or read from a Bundle, under "album_extra_param", so tabs and
 * banners do not survive that round trip.
 */
package com.velbeno.gifshow.album

import android.os.Bundle

class AlbumCustomOption(
        var mainTabFragments: List<IMainTabExtension>,
        var subTabFragments: List<IMainTabExtension>,
        var topBanner: IBannerExtension?,
        var bottomBanner: IBottomExtension?,
        var extraParam: Bundle?) {

    companion object {
        fun builder() = Builder()

        /**
         * The result always has empty tab lists and no banners. When the key is missing or maps to
         * null, extraParam is null too.
         */
        fun fromBundle(bundle: Bundle): AlbumCustomOption {
            val extraParam = bundle.getBundle("album_extra_param")
            return extraParam?.let {
                Builder().addExtraParam(it).build()
            } ?: Builder().build()
        }
    }

    /**
     * The Builder's own list instances are passed rather than copies, so tabs added to the same
     * Builder after build() also appear in the built option.
     */
    constructor(builder: Builder) : this(
            builder.mainTabFragments,
            builder.subTabFragments,
            builder.topBanner,
            builder.bottomBanner,
            builder.extraParam)

    fun toBundle(bundle: Bundle) {
        // A null extraParam is still stored as a null entry, which fromBundle reads the same as a
        // missing key.
        bundle.putBundle("album_extra_param", extraParam)
    }

    class Builder {
        val mainTabFragments: MutableList<IMainTabExtension> = ArrayList()
        val subTabFragments: MutableList<IMainTabExtension> = ArrayList()
        var topBanner: IBannerExtension? = null
        var bottomBanner: IBottomExtension? = null
        var extraParam: Bundle? = null

        /**
         * Null extensions are skipped, so neither tab list ever holds a null entry.
         */
        fun addMainTab(fragment: IMainTabExtension?) = apply {
            fragment?.run { mainTabFragments.add(fragment) }
        }

        fun addSubTab(fragment: IMainTabExtension?) = apply {
            fragment?.run { subTabFragments.add(fragment) }
        }

        fun addTopBanner(fragment: IBannerExtension?) = apply {
            topBanner = fragment
        }

        fun addBottomBanner(fragment: IBottomExtension?) = apply {
            bottomBanner = fragment
        }

        fun addExtraParam(param: Bundle) = apply {
            extraParam = param
        }

        fun build() = AlbumCustomOption(this)
    }
}
