/*
 * Single shared entry point to the error log database. It builds the Room database on first use
 * from the app context, then passes each call on to the DAO. Inserts and reads block the caller,
 * and the builder also allows them on the main thread. deleteAll runs on an IO coroutine instead.
 */
package app.errorlog.data

import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.ui.setting.errorManager.data.ErrorDatabase
import androidx.room.Room
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ErrorDataManager {
    private const val DEFAULT_FEEDBACK_PAGE_SIZE = 5
    private val databaseLazy =
//lazy延迟加载一个对象，使用的时候再初始化
        lazy {
            Room.databaseBuilder(
                MainAppLike.getContext(),
                ErrorDatabase::class.java, "hlg-error-debug"
            ).allowMainThreadQueries().build()
        }
    private val database
        get() = databaseLazy.value

    fun insert(data: ErrorData) {
        database.getErrorDao().insert(data)
    }

    /**
     * The offset is (page − 1) × 5, so page 3 starts at row 10; a null page gives a null offset.
     */
    fun queryPage(page: Int?, size: Int? = DEFAULT_FEEDBACK_PAGE_SIZE) =
        database.getErrorDao().getPage((page?.minus(1)?.times(DEFAULT_FEEDBACK_PAGE_SIZE)), size)

    fun queryAll() = database.getErrorDao().getAll()

    /**
     * fin runs on the main thread, and only after the delete has finished.
     */
    fun deleteAll(fin: () -> Unit) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            database.getErrorDao().deleteAll()
            withContext(Dispatchers.Main) {
                //在主线程中回调
                fin()
            }
        }
    }
}
