/*
 * Keeps a persisted boolean flag in memory, loaded once, and clears both copies together when
 * marked.
 */
package app.common

object NoticeFlagStore {
    private var noticeShown: Boolean = GlobalStore.store.getBoolean("",true)

    fun isNoticeShown(): Boolean {
        return noticeShown
    }
    fun markNoticeShown() {
        GlobalStore.store.putBoolean("",false).commit()
        noticeShown = false
    }
}
