/*
 * Declares storage for pending report records, addressed by lists of ids, including flags that
 * mark whether a record's upload is in progress.
 */
package app.data

interface ReportDao {

    fun insert(tristanaModel: TristanaModel): Long

    fun getAll(): List<TristanaModel>

    fun delete(ids: List<Long>)

    fun markReporting(ids: List<Long>)

    fun markReported(ids: List<Long>)

    fun clear()


}
