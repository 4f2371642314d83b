/*
 * Stores crafts and fake-work records for publishing in one Room database that is built on first
 * use. Reads and inserts run on the caller's thread, while update and delete run on the IO
 * dispatcher and then call a callback on the main thread. User-scoped queries take the id from
 * UserManager at call time.
 */
package app.craft.storage

import androidx.core.net.toFile
import androidx.room.Room
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.publish.data.PublishDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import publish.draft.Craft
import app.publish.fake.FakeWorkDao

object PublishCraft {

    private val migration1To2 = CraftCreationIdMigration(1, 2)

    private val migration2To3 = CreateFakeWorkTableMigration(2, 3)

    private val migration3To4 = AddCraftItemIdMigration(3, 4)

    private val migration4To5 = AddCraftLocationMigration(4, 5)

    private val migration5To6 = AddCraftEditVideoKeyMigration(5, 6)

    private val migration6To7 = AddFakeWorkVideoPathMigration(6, 7)

    private val migration7To8 = AddCraftPostClipTypeMigration(7, 8)

    private val migration8To9 = AddCraftVideoCoverMigration(8, 9)

    /**
     * Room applies the registered migrations in sequence to reach version 9, so a version-3 file
     * runs 3→4 through 8→9; with no fallback set, a missing step makes opening fail.
     */
    private val database: PublishDatabase by lazy {
        Room.databaseBuilder(MainAppLike.appContext, PublishDatabase::class.java, "hlg-db")
            .addMigrations(
                migration1To2,
                migration2To3,
                migration3To4,
                migration4To5,
                migration5To6,
                migration6To7,
                migration7To8,
                migration8To9
            )
            .build()
    }

    /**
     * Runs on the caller's thread, and allowMainThreadQueries is not set, so Room rejects this
     * call on the main thread; the same holds for the other direct DAO calls.
     */
    fun getCraftById(craftId: Long): Craft? {
        return database.publishDao().findById(craftId)
    }

    /**
     * True when the current user has at least one craft.
     */
    fun hasCrafts() = database.publishDao()
        .countByUserId(UserManager.instance.getUserId()) > 0

    /** The DAO of the local stand-ins (FakeWork) for works still being published. */
    fun fakeWorkDao(): FakeWorkDao = database.publishTaskDao()

    fun getCrafts() = database.publishDao().findAllByUserId(UserManager.instance.getUserId())
    fun insertCraft(craft: Craft): Long {
        return database.publishDao().insert(craft)
    }

    /**
     * The lock covers only launching the coroutine, so the IO writes of two close calls may finish
     * in either order.
     */
    @Synchronized
    fun update(craft: Craft, fin: () -> Unit = {}) {
        CoroutineScope(Dispatchers.IO).launch {
            database.publishDao().update(craft)
            withContext(Dispatchers.Main) {
                fin.invoke()
            }
        }
    }


    /**
     * The new scope is not kept, so this job cannot be cancelled.
     */
    fun delete(craftId: Long, fin: () -> Unit = {}) {
        CoroutineScope(Dispatchers.IO).launch {
            deleteSuspend(craftId, fin)
        }
    }

    // Deletes the craft and its existing local image files, then calls fin on the main thread.
    suspend fun deleteSuspend(craftId: Long, fin: () -> Unit = {}) {
        withContext(Dispatchers.IO) {
            // An unknown id deletes nothing, but fin still runs.
            database.publishDao().findById(craftId)?.let { craft ->
                val modelList = craft.publishActivityListModel.editModelList
                database.publishDao().delete(craft)
                modelList.forEach {
                    // toFile throws unless the uri has the file scheme; only mediaType 1 entries
                    // are deleted.
                    if (it.mediaType == 1 && it.imageModel?.rawUri?.toFile()?.exists() == true) {
                        it.imageModel?.rawUri?.toFile()?.delete()
                    }
                }
            }
            withContext(Dispatchers.Main) {
                fin.invoke()
            }
        }
    }
}
