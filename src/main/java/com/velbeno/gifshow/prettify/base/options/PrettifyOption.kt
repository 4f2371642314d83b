/*
 * Bundles the fragment, beauty, filter, makeup and body options with an optional guide and forbid
 * option for the whole prettify screen. The Builder starts each sub-option from its own builder's
 * defaults. guide() and forbid() then write their value into the sub-options it currently holds,
 * so every panel shares the same guide and forbid settings. build() passes the builder to the
 * private constructor, which maps activityOption to fragmentOption.
 */
package com.velbeno.gifshow.prettify.base.options

import com.velbeno.gifshow.prettify.options.ForbidOption

class PrettifyOption(
    val fragmentOption: FragmentOption,
    val beautyOption: BeautyOption,
    val filterOption: FilterOption,
    val makeupOption: MakeupOption,
    val bodyOption: BodyOption,
    val guideOption: GuideOption?,
    val forbidOption: ForbidOption?
) {

    private constructor(builder: Builder) : this(
        builder.activityOption,
        builder.beautyOption,
        builder.filterOption,
        builder.makeupOption,
        builder.bodyOption,
        builder.guideOption,
        builder.forbidOption
    )

    class Builder {
        // makeupOption and bodyOption have no setter method here but are public var, so callers
        // can assign them directly.
        var activityOption: FragmentOption = FragmentOption.builder().build()
        var beautyOption = BeautyOption.builder().build()
        var filterOption = FilterOption.builder().build()
        var makeupOption: MakeupOption = MakeupOption.builder().build()
        var bodyOption: BodyOption = BodyOption.builder().build()
        var guideOption: GuideOption? = null
        var forbidOption: ForbidOption? = null

        fun fragment(_a: FragmentOption): Builder {
            activityOption = _a
            return this
        }

        fun beauty(_b: BeautyOption): Builder {
            beautyOption = _b
            return this
        }

        fun filter(_f: FilterOption): Builder {
            filterOption = _f
            return this
        }

        // Changes the held sub-option objects in place rather than copies. A beauty or filter
        // option passed in later through beauty() or filter() does not receive this value, so call
        // forbid() and guide() after replacing sub-options.
        fun forbid(forbidOption: ForbidOption?): Builder {
            this.forbidOption = forbidOption
            filterOption.forbidOption = forbidOption
            beautyOption.forbidOption = forbidOption
            makeupOption.forbiddenOption = forbidOption
            bodyOption.forbidOption = forbidOption
            return this
        }

        // Spreads the value the same way forbid() does, so the same call order applies; passing
        // null clears the guide on every held sub-option.
        fun guide(guideOption: GuideOption?): Builder {
            this.guideOption = guideOption
            filterOption.guideOption = guideOption
            beautyOption.guideOption = guideOption
            makeupOption.guideOption = guideOption
            bodyOption.guideOption = guideOption
            return this
        }

        fun build(): PrettifyOption {
            return PrettifyOption(this)
        }
    }

    companion object {
        fun builder(): Builder {
            return Builder()
        }
    }
}
