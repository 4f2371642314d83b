/*
 * Holds process-wide state for one publish session, keyed by a pair of craft id and session id.
 * That state covers cancel and active flags, an export path, and the per-item list of edit models.
 * Most setters and getters act only when the given ids match the current session; otherwise they
 * ignore writes and return false, an empty path or 0. PublishManager calls beginSession to switch
 * sessions, which also clears the pending-cancel flag.
 */
package app.publish.manager

import com.zensarel.hlg.model.publish.edit.PublishEditModel

object PublishSessionStore {

    @Volatile
    var publishList: List<PublishEditModel>? = null

    /**
     * 上次执行发布的任务信息
     */
    data class PublishInfo(
        val craftId: Long? = -1L,
        val sessionId: String? = "",
        var isCancel: Boolean = false,
        var exportPath: String = ""
    )

    /**
     * Replaced, not mutated, when a new session begins; isCancel and exportPath are changed in
     * place on the current instance.
     */
    private var currentInfo: PublishInfo = PublishInfo()

    @Volatile
    private var isCancelPending: Boolean = false

    @Volatile
    var currentCraftId: Long = -1

    @Volatile
    var isActive: Boolean = false

    /**
     * Calling again for the current session keeps its cancel flag, export path and pending-cancel
     * flag. Null ids are replaced by the same defaults PublishInfo uses.
     */
    fun beginSession(craftId: Long?, sessionId: String?) {
        if (!isCurrentSession(craftId, sessionId)) {
            currentInfo = PublishInfo(craftId ?: -1L, sessionId ?: "")
            clearCancelPending()
        }
    }

    fun getCurrentInfo(): PublishInfo {
        return currentInfo
    }

    fun isCancelled(craftId: Long?, sessionId: String?): Boolean {
        return if (currentInfo.craftId == craftId && currentInfo.sessionId == sessionId) {
            currentInfo.isCancel
        } else {
            false
        }
    }

    fun getExportPath(craftId: Long?, sessionId: String?): String {
        return if (currentInfo.craftId == craftId && currentInfo.sessionId == sessionId) {
            currentInfo.exportPath
        } else {
            ""
        }
    }

    fun isCurrentSession(craftId: Long?, sessionId: String?): Boolean {
        return currentInfo.craftId == craftId && currentInfo.sessionId == sessionId
    }

    /**
     * Unlike the overload below, this writes to whichever session is current without checking ids.
     */
    fun setCancelled(isCancel: Boolean) {
        currentInfo.isCancel = isCancel
    }

    /**
     * Ignored for any other session. The flag is cleared by beginSession on a new session or by
     * clearPublishList.
     */
    fun markCancelPending(craftId: Long?, sessionId: String?) {
        if (isCurrentSession(craftId, sessionId)) {
            isCancelPending = true
        }
    }

    fun setCancelled(craftId: Long?, sessionId: String?, isCancel: Boolean) {
        if (isCurrentSession(craftId, sessionId)) {
            currentInfo.isCancel = isCancel
        }
    }

    fun isCancelPending(): Boolean {
        return isCancelPending
    }

    /**
     * isActive itself is global, so it only means something together with the id check.
     */
    fun isSessionActive(craftId: Long?, sessionId: String?): Boolean {
        return isCurrentSession(craftId, sessionId) && isActive
    }

    fun markActive() {
        isActive = true
    }

    fun markInactive() {
        isActive = false
    }

    fun clearCancelPending() {
        isCancelPending = false
    }

    fun setExportPath(craftId: Long?, sessionId: String?, exportPath: String) {
        if (isCurrentSession(craftId, sessionId)) {
            currentInfo.exportPath = exportPath
        }
    }

    /**
     * Lists for a craft other than the current session's are dropped. When a list is accepted,
     * currentCraftId is set so the lookups below can match.
     */
    fun updatePublishList(craftId: Long, currentPublishList: List<PublishEditModel>) {
        if (craftId == currentInfo.craftId) {
            currentCraftId = craftId
            publishList = currentPublishList
        }
    }

    /**
     * Returns the image token only when the craft matches, the index is below the list size and
     * the entry's epoxyId equals the one given. A matched entry without an imageModel makes the !!
     * throw.
     */
    fun getImagePath(craftId: Long, index: Int, epoxyId: String): String {
        val list = publishList
        return if (craftId == currentCraftId && list != null && index < list.size) {
            if (list[index].epoxyId == epoxyId) {
                return list[index].imageModel!!.token
            } else ""
        } else {
            ""
        }
    }

    fun getVideoExportPath(craftId: Long, index: Int, epoxyId: String): String {
        val list = publishList
        return if (craftId == currentCraftId && list != null && index < list.size) {
            if (list[index].epoxyId == epoxyId) {
                return list[index].videoModel!!.token
            } else ""
        } else {
            ""
        }
    }

    fun getImageStatus(craftId: Long, index: Int, epoxyId: String): Int {
        val list = publishList
        return if (craftId == currentCraftId && list != null && index < list.size) {
            if (list[index].epoxyId == epoxyId) {
                //判断封面状态
                return list[index].imageModel!!.coverType
            } else 0
        } else {
            0
        }
    }

    /**
     * Only the craft that set the list can clear it; clearing also resets currentCraftId to -1 and
     * clears the pending-cancel flag.
     */
    fun clearPublishList(craftId: Long) {
        if (craftId == currentCraftId && publishList != null) {
            publishList = null
            currentCraftId = -1
            clearCancelPending()
        }
    }

}
