package app.core

import app.common.GlobalStore

/**
 * Whether the new-user guide is on: the feed asks for guide content and shows the guide views,
 * and the main screen leaves its tabs alone meanwhile. Stored in the global store.
 */
object GuidePrefs {
    private const val KEY = "hlg_guideShown"

    fun isGuideShown(): Boolean = GlobalStore.store.getBoolean(KEY, false)
}
