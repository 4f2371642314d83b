/*
 * Room access for the error_item table: a replace-on-conflict insert, offset/limit page reads, a
 * full read and a full wipe, all blocking the calling thread.
 */
package app.errorlog.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ErrorDao {

    // 插入，遇到相同 id 就覆盖
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(magisk: ErrorData)

    // 分页查询
    @Query("select * from error_item limit :offset ,:limit ")
    fun getPage(offset: Int?, limit: Int?): List<ErrorData>

    // 获取所有数据
    @Query("select * from error_item")
    fun getAll(): List<ErrorData>


    @Query("DELETE from error_item")
    fun deleteAll()
}
