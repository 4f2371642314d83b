/*
 * Performs optimistic like and collect toggles for a video item. Each public method first flips
 * the item's flag in the global store, then awaits the interaction service through a
 * callback-to-coroutine bridge. It restores the previous flag if the call returns false or throws.
 * The two bridging helpers suspend until their callback fires, so every method here must run
 * inside a coroutine.
 */
package app.api

import app.redux.AppStoreHolder
import app.interaction.action.CollectChangeAction
import app.interaction.action.LikeChangeAction
import com.kwai.middleware.InteractManager
import kotlin.coroutines.suspendCoroutine

// Interaction types: 1 = like, 2 = collect. The store is updated before the request
// and rolled back when the request fails.
object InteractApi {

    suspend fun collect(itemId: String?) {
        // A null id returns at once, without touching the store or the network.
        itemId ?: return
        try {
            AppStoreHolder.store.dispatch(CollectChangeAction(itemId, true))
            val addSuccess = addInteract2(2, 1, itemId)
            if (!addSuccess) {
                AppStoreHolder.store.dispatch(CollectChangeAction(itemId, false))
            }
        } catch (e: Exception) {
            // Undoes the optimistic flag, then rethrows so the caller still sees the error.
            AppStoreHolder.store.dispatch(CollectChangeAction(itemId, false))
            throw e
        }
    }

    suspend fun like(itemId: String?) {
        itemId ?: return
        try {
            AppStoreHolder.store.dispatch(LikeChangeAction(itemId, true))
            // Subtype 1 is passed for both like and collect, and it is not varied anywhere in this
            // object.
            val addSuccess = addInteract2(1, 1, itemId)
            if (!addSuccess) {
                AppStoreHolder.store.dispatch(LikeChangeAction(itemId, false))
            }
        } catch (e: Exception) {
            AppStoreHolder.store.dispatch(LikeChangeAction(itemId, false))
            throw e
        }
    }

    suspend fun unCollect(itemId: String?) {
        itemId ?: return
        try {
            // Removal mirrors the order: the flag is cleared first and set back to true if the
            // request fails.
            AppStoreHolder.store.dispatch(CollectChangeAction(itemId, false))
            val deleteSuccess = deleteInteract2(2, 1, itemId)
            if (!deleteSuccess) {
                AppStoreHolder.store.dispatch(CollectChangeAction(itemId, true))
            }
        } catch (e: Exception) {
            AppStoreHolder.store.dispatch(CollectChangeAction(itemId, true))
            throw e
        }
    }

    suspend fun unlike(itemId: String?) {
        itemId ?: return
        try {
            AppStoreHolder.store.dispatch(LikeChangeAction(itemId, false))
            val deleteSuccess = deleteInteract2(1, 1, itemId)
            if (!deleteSuccess) {
                AppStoreHolder.store.dispatch(LikeChangeAction(itemId, true))
            }
        } catch (e: Exception) {
            AppStoreHolder.store.dispatch(LikeChangeAction(itemId, true))
            throw e
        }
    }

    /**
     * Suspends until DeleteInteractCallback resumes the continuation. The video-scoped manager
     * performs the request, with null as its fourth argument.
     */
    suspend fun deleteInteract2(type: Int, subType: Int, itemId: String) =
        suspendCoroutine<Boolean> { continuation ->
            val interactManager = InteractManager.get("video")
            interactManager.coreApi.deleteInteract(itemId, type, subType, null, DeleteInteractCallback(continuation))
        }

    suspend fun addInteract2(type: Int, subType: Int, itemId: String) =
        suspendCoroutine<Boolean> { continuation ->
            val interactManager = InteractManager.get("video")
            interactManager.coreApi.addInteract(itemId, type, subType, null, AddInteractCallback(continuation))
        }

}
