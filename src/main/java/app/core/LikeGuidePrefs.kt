package app.core

import app.common.GlobalStore

/**
 * The one-time like guide: until it is dismissed, the first like made with a tap shows the tip
 * that a double tap likes too. Stored in the global store, so it is shown once per install.
 */
object LikeGuidePrefs {
    private const val KEY = "hlg_likeGuideShown"

    /** True while the guide is still to be shown (not yet dismissed). */
    fun isLikeGuideShown(): Boolean = GlobalStore.store.getBoolean(KEY, true)

    fun dismissLikeGuide() {
        GlobalStore.store.putBoolean(KEY, false).commit()
    }
}
