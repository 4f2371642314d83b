/*
 * Gathers the settings for one makeup panel: its makeup key, layout resources for suit, part,
 * part-tab and material items, flags for restoring the last suit, male options, hiding suits and
 * tab mode, a material id to select, event and lifecycle listeners, and optional guide and forbid
 * options. A Builder starts from defaults, and its chained setters overwrite them before build()
 * hands the builder to the secondary constructor. Every property is var, so a built option can
 * still change, which PrettifyOption.Builder relies on when it pushes guide and forbid options
 * into it.
 */
package com.velbeno.gifshow.prettify.base.options

import com.velbeno.gifshow.plugin.prettify.R
import com.velbeno.gifshow.prettify.MakeupKey
import com.velbeno.gifshow.prettify.base.interfaces.IPrettifyLifecycleListener
import com.velbeno.gifshow.prettify.makeup.interfaces.DefaultMakeupEventListener
import com.velbeno.gifshow.prettify.makeup.interfaces.IMakeupEventListener
import com.velbeno.gifshow.prettify.options.ForbidOption

class MakeupOption(
    var makeupKey: MakeupKey,
    var layoutRes: Int,
    var suitLayoutRes: Int,
    var partLayoutRes: Int,
    var materialsLayoutRes: Int,
    var isRestoreLastSuit: Boolean,
    var maleOptionEnable: Boolean,
    var hideSuit: Boolean,
    var selectMaterialId: String,
    var iMakeupEventListener: IMakeupEventListener,
    var iPrettifyLifecycleListener: IPrettifyLifecycleListener?,
    var guideOption: GuideOption?,
    var forbiddenOption: ForbidOption?,
    var partLayoutTabRes: Int,
    var isPartLayoutTabMode: Boolean
) {

    /**
     * Copies each builder field by name, except that restoreLastSuit feeds isRestoreLastSuit and
     * forbidOption feeds forbiddenOption.
     */
    constructor(builder: Builder) : this(
        makeupKey = builder.makeupKey,
        layoutRes = builder.layoutRes,
        suitLayoutRes = builder.suitLayoutRes,
        partLayoutRes = builder.partLayoutRes,
        materialsLayoutRes = builder.materialsLayoutRes,
        isRestoreLastSuit = builder.restoreLastSuit,
        maleOptionEnable = builder.maleOptionEnable,
        hideSuit = builder.hideSuit,
        selectMaterialId = builder.selectMaterialId,
        iMakeupEventListener = builder.iMakeupEventListener,
        iPrettifyLifecycleListener = builder.iPrettifyLifecycleListener,
        guideOption = builder.guideOption,
        forbiddenOption = builder.forbidOption,
        partLayoutTabRes = builder.partLayoutTabRes,
        isPartLayoutTabMode = builder.isPartLayoutTabMode
    )

    class Builder {
        // Defaults used when no setter is called: the DEFAULT key and the new-UI layouts, with
        // suit and material items sharing the same picture item layout.
        internal var makeupKey: MakeupKey = MakeupKey.DEFAULT
        internal var layoutRes: Int = R.layout.record_makeup_layout_new_ui
        internal var suitLayoutRes: Int = R.layout.prettify_common_pic_item_new_ui
        internal var partLayoutRes: Int = R.layout.prettify_common_icon_item_new_ui
        internal var partLayoutTabRes: Int = R.layout.record_makeup_parts_tab
        internal var materialsLayoutRes: Int = R.layout.prettify_common_pic_item_new_ui
        // restoreLastSuit, maleOptionEnable, hideSuit and selectMaterialId have no setter in this
        // builder, so each built option starts with these values and can only change them through
        // its own var properties.
        internal var restoreLastSuit = true
        internal var maleOptionEnable = true
        internal var hideSuit = false
        internal var selectMaterialId = ""
        // Each builder creates a fresh DefaultMakeupEventListener, so the event listener is never
        // null, while the lifecycle listener, guide and forbid options stay null unless set.
        internal var iMakeupEventListener: IMakeupEventListener = DefaultMakeupEventListener()
        internal var iPrettifyLifecycleListener: IPrettifyLifecycleListener? = null
        internal var guideOption: GuideOption? = null
        internal var forbidOption: ForbidOption? = null
        internal var isPartLayoutTabMode = false

        fun makeupKey(_m: MakeupKey): Builder {
            makeupKey = _m
            return this
        }

        fun prettifyLifecycleListener(_p: IPrettifyLifecycleListener): Builder {
            iPrettifyLifecycleListener = _p
            return this
        }

        @Suppress("unused")
        fun iMakeupEventListener(_l: IMakeupEventListener): Builder {
            iMakeupEventListener = _l
            return this
        }

        fun guideOption(_g: GuideOption): Builder {
            guideOption = _g
            return this
        }

        fun forbidOption(_f: ForbidOption): Builder {
            forbidOption = _f
            return this
        }

        fun layoutRes(layoutRes: Int): Builder {
            this.layoutRes = layoutRes
            return this
        }

        fun suitLayoutRes(suitLayoutRes: Int): Builder {
            this.suitLayoutRes = suitLayoutRes
            return this
        }

        fun partLayoutRes(partLayoutRes: Int): Builder {
            this.partLayoutRes = partLayoutRes
            return this
        }

        fun partLayoutTabRes(partLayoutTabRes: Int): Builder {
            this.partLayoutTabRes = partLayoutTabRes
            return this
        }

        fun materialsLayoutRes(materialsLayoutRes: Int): Builder {
            this.materialsLayoutRes = materialsLayoutRes
            return this
        }

        fun isPartLayoutTabMode(isPartLayoutTabMode: Boolean): Builder {
            this.isPartLayoutTabMode = isPartLayoutTabMode
            return this
        }

        fun build(): MakeupOption {
            return MakeupOption(this)
        }
    }

    companion object {
        fun builder(): Builder {
            return Builder()
        }
    }
}
