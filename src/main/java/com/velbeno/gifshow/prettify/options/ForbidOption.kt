/*
 * Keeps a forbid state for each tab in a SparseArray keyed by TabId. The setters store either a
 * plain ForbidData or a subclass such as BeautyForbidData, and the query reads only the whole-tab
 * flag. The Builder holds no settings, so build() yields an empty option, just like the no-arg
 * constructor.
 */
package com.velbeno.gifshow.prettify.options

import android.util.SparseArray
import androidx.annotation.IntDef

class ForbidOption {

    object TabId {
        const val BEAUTY = 1           // 美颜
        const val MAKE_UP = 2        // 美妆
        const val BODY_SLIMMING = 3 // 体型
        const val FILTER = 4

    }

    @JvmField
    val isForbiddenTabByMagicEmojiArray: SparseArray<ForbidData> = SparseArray()

    constructor()

    constructor(builder: Builder) : this() {
    }

    /**
     * 判断某个tab是否被磁力表情禁用
     * @param tabId 表示当前要判断的 tab ID [TabId]
     * @return tabId 对应的是否被禁用
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun isForbiddenTabByMagicEmoji(@PrettifyTabId tabId: Int): Boolean {
        // A tab that was never set returns false through the elvis fallback.
        return isForbiddenTabByMagicEmojiArray[tabId]?.isForbiddenWholeTabByMagicEmoji ?: false
    }

    fun setForbiddenTabByMagicEmoji(@PrettifyTabId tabId: Int, forbidden: Boolean) {
        // Replaces any previous entry for the tab, including a BeautyForbidData and its finer
        // flags.
        isForbiddenTabByMagicEmojiArray.put(tabId, ForbidData(forbidden))
    }

    fun setForbiddenTabData(@PrettifyTabId tabId: Int, forbidData: ForbidData) {
        isForbiddenTabByMagicEmojiArray.put(tabId, forbidData)
    }

    fun getForbiddenTabData(@PrettifyTabId tabId: Int): ForbidData? {
        return isForbiddenTabByMagicEmojiArray[tabId]
    }

    class Builder internal constructor() {

        fun build(): ForbidOption {
            return ForbidOption(this)
        }
    }

    @IntDef(TabId.BEAUTY, TabId.MAKE_UP, TabId.BODY_SLIMMING, TabId.FILTER)
    @Retention(AnnotationRetention.SOURCE)
    annotation class PrettifyTabId

    companion object {

        fun builder(): Builder {
            return Builder()
        }
    }
}
