/*
 * Keeps one process-wide Room database of report records and runs each DAO call on the IO
 * dispatcher. initialize builds the database once and starts a background send loop. The suspend
 * helpers call initialize when they find no database, then turn record lists into id lists for the
 * DAO. reportSaveData loads all stored rows, marks them through flushReporting and passes them to
 * Reporter, whose callback asks for another send of stored data.
 */
package app.data

import android.content.Context
import androidx.room.Room
import analytics.Tristana as AnalyticsLogger
import app.lifecycle2.Logger2
import app.data.TristanaModel as ReportRecord
import com.velbeno.utility.NetworkUtils as NetworkHelper
import com.pelnovik.tristana.data.TristanaDatabase
import com.tencent.wcdb.room.db.WCDBOpenHelperFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DbHelper {

    /**
     * Stays null until initialize builds it; the suspend helpers fall back to initialize when they
     * read null.
     */
    private var database: TristanaDatabase? = null
    private var initJob: Job? = null

    fun reportSaveData(context: Context) {
        GlobalScope.launch(Dispatchers.IO) {
            val db = database
            // Unlike the suspend helpers, this path never initializes the database; it just
            // returns when initialize has not run.
            if (db == null) {
                return@launch
            }
            if (!NetworkHelper.isNetworkConnected(context)) {
                Logger2.log("网络异常，停止发送数据")
                return@launch
            }
            val data = db.getDao().getAll()
            if (data.isEmpty()) {
                Logger2.log("暂无存量数据")
                return@launch
            }
            // Rows are marked before Reporter gets them; for example, stored rows with ids 1, 2
            // and 3 become the list [1, 2, 3] for markReporting.
            flushReporting(data, context)
            Reporter.reportList(data, context) {
                Logger2.log("继续发送存量数据")
                AnalyticsLogger.sendStoredData(context)
            }
        }
    }

    /**
     * Synchronized plus the null check lets concurrent first calls build only one database and
     * start only one send loop.
     */
    @Synchronized
    fun initialize(context: Context) {
        if (database == null) {
            // WCDB's open helper replaces Room's default SQLite helper, with asynchronous
            // checkpointing turned on.
            val factory = WCDBOpenHelperFactory().asyncCheckpointEnabled(true)
            val builder = Room.databaseBuilder(context, TristanaDatabase::class.java, "tristana-db")
            builder.openHelperFactory(factory)
            database = builder.build()
            // Periodically sends stored data while the scope is active
            initJob = GlobalScope.launch(Dispatchers.IO) {
                // database is already set here, so flushAllReport skips its own initialize call
                // and goes straight to the DAO's clear before the loop begins.
                flushAllReport(context)
                while (isActive) {
                    AnalyticsLogger.sendStoredData(context)
                    // Repeats every 10 seconds until the job is cancelled.
                    delay(10*1000L)
                }
            }
        }
    }

    suspend fun insert(
        key: String,
        extra: Map<String, Any>,
        reportSuccessType: Int,
        context: Context
    ) {
        withContext(context = Dispatchers.IO) {
            val db = database
            if (db == null) {
                // A concurrent caller waits here on the synchronized initialize; the safe calls
                // below skip the write if database is still null.
                initialize(context)
            }
            val tristanaRecord = ReportRecord(
                null,
                key,
                extra, false, reportSuccessType
            )
            database?.getDao()?.insert(tristanaRecord)
        }
    }

    suspend fun deleteList(tristanaList: List<ReportRecord>, context: Context) {
        withContext(context = Dispatchers.IO) {
            val db = database
            if (db == null) {
                initialize(context)
            }
            val arrayList = ArrayList<Long>(tristanaList.size)
            for (record in tristanaList) {
                // Each record needs a non-null tristanaId; a record without one throws
                // NullPointerException, and no ids reach the DAO.
                arrayList.add(record.tristanaId!!)
            }
            database?.getDao()?.delete(arrayList)
        }
    }

    suspend fun flushReporting(tristanaList: List<ReportRecord>, context: Context) {
        withContext(context = Dispatchers.IO) {
            val db = database
            if (db == null) {
                initialize(context)
            }
            val arrayList = ArrayList<Long>(tristanaList.size)
            for (record in tristanaList) {
                arrayList.add(record.tristanaId!!)
            }
            database?.getDao()?.markReporting(arrayList)
        }

    }

    suspend fun cancelReportingList(tristanaList: List<ReportRecord>, context: Context) {
        withContext(context = Dispatchers.IO) {
            val db = database
            if (db == null) {
                initialize(context)
            }
            val arrayList = ArrayList<Long>(tristanaList.size)
            for (record in tristanaList) {
                arrayList.add(record.tristanaId!!)
            }
            database?.getDao()?.markReported(arrayList)
        }

    }

    suspend fun flushAllReport(context: Context) {
        withContext(context = Dispatchers.IO) {
            val db = database
            if (db == null) {
                initialize(context)
            }
            database?.getDao()?.clear()
        }
    }

}
