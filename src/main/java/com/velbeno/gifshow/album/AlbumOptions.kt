/*
 * Bundles six album option groups into one holder, built through a mutable Builder whose fields
 * start from each option's own default build. build() supplies a missing view-binder option and,
 * for a single-item limit, turns off the sticky select bar. It then copies the Builder's fields
 * through the private constructor. toBundle() flattens the options into one Bundle, starting from
 * the bundle the activity option creates.
 */
package com.velbeno.gifshow.album

import android.os.Bundle
import com.velbeno.gifshow.base.fragment.ViewBinderOption

class AlbumOptions(
  val uiOption: AlbumUiOption, val limitOption: AlbumLimitOption,
  val fragmentOption: AlbumFragmentOption, val activityOption: AlbumActivityOption,
  val customOption: AlbumCustomOption, val viewBinderOption: ViewBinderOption
) {

    companion object {
        fun builder(): Builder = Builder()
    }

    private constructor (builder: Builder) : this(
        builder.uiOption,
        builder.limitOption,
        builder.fragmentOption,
        builder.activityOption,
        builder.customOption,
        builder.viewBinderOption
    )


    fun toBundle(): Bundle {
        // The activity option creates the Bundle, and the ui, limit, fragment and view-binder
        // options each add their entries to that same instance.
        val bundle = activityOption.toBundle()
        uiOption.toBundle(bundle)
        limitOption.toBundle(bundle)
        fragmentOption.toBundle(bundle)
        viewBinderOption.toBundle(bundle)
        return bundle
    }

    class Builder {

        var uiOption: AlbumUiOption = AlbumUiOption.builder().build()
        var limitOption: AlbumLimitOption = AlbumLimitOption.builder().build()
        var fragmentOption: AlbumFragmentOption =
          AlbumFragmentOption.builder().build()
        var activityOption: AlbumActivityOption =
          AlbumActivityOption.builder().build()
        var customOption: AlbumCustomOption = AlbumCustomOption.builder().build()
        /**
         * This field has no default. build() creates a fresh ViewBinderOption when viewbinder()
         * was never called.
         */
        lateinit var viewBinderOption: ViewBinderOption

        fun activity(_a: AlbumActivityOption) = apply { activityOption = _a }
        fun custom(_a: AlbumCustomOption) = apply { customOption = _a }
        fun fragment(_a: AlbumFragmentOption) = apply { fragmentOption = _a }
        fun limit(_a: AlbumLimitOption) = apply { limitOption = _a }
        fun ui(_a: AlbumUiOption) = apply { uiOption = _a }
        fun viewbinder(_a: ViewBinderOption) = apply { viewBinderOption = _a }

        fun build(): AlbumOptions {
            if (!this::viewBinderOption.isInitialized) {
                viewBinderOption = ViewBinderOption()
            }
            // With a maxCount of 1, the sticky select bar is hidden. This changes the very
            // uiOption object passed to ui(), since only its reference is held.
            if (limitOption.maxCount == 1) {
                uiOption.showStickySelectBar = false
            }
            return AlbumOptions(this)
        }

    }
}
