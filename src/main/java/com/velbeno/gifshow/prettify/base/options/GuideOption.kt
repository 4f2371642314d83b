/*
 * Carries one guide target for the prettify panels: a tab number, a material id and a selected
 * flag, all fixed once constructed. It can be built directly or through builder(), whose setters
 * return the same Builder so calls chain before build().
 */
package com.velbeno.gifshow.prettify.base.options

class GuideOption {
    val tabId: Int
    val materialId: Long
    val selected: Boolean

    /**
     * Tab numbers meant for tabId; nothing here checks that tabId is one of them.
     */
    object TabId {
        const val BEAUTY_CATEGORY = 1
        const val BEAUTY_MATERIAL = 2
        const val MAKE_UP_SUITE = 3
        const val FILTER = 4
        const val BODY = 5
    }

    constructor(builder: Builder) : this(builder.tabId, builder.materialId, builder.selected)

    constructor(tabId: Int, materialId: Long, selected: Boolean) {
        this.tabId = tabId
        this.materialId = materialId
        this.selected = selected
    }

    companion object {
        fun builder(): Builder {
            return Builder()
        }
    }

    class Builder {
        /**
         * A field that is never set reaches GuideOption as -1, or as false for selected.
         */
        internal var tabId: Int = -1
        internal var materialId: Long = -1
        internal var selected = false

        fun tabId(tabId: Int): Builder {
            this.tabId = tabId
            return this
        }

        fun materialId(materialId: Long): Builder {
            this.materialId = materialId
            return this
        }

        fun selected(selected: Boolean): Builder {
            this.selected = selected
            return this
        }

        fun build(): GuideOption {
            return GuideOption(this)
        }
    }
}
