/*
 * Declares Room queries over Craft rows: insert returns the generated row id, while reads filter
 * by craftId or userId.
 */
package app.hlg.publish.craft

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import publish.draft.Craft

@Dao
interface CraftDao {

    @Insert
    fun insert(craft: Craft):Long


    /**
     * Null when no row has this id.
     */
    @Query("select * from Craft where craftId = :id")
    fun findById(id:Long):Craft?
    @Query("select * from Craft where userId = :userId")

    fun findAllByUserId(userId:String):List<Craft>

    @Update
    fun update(craft: Craft)

    @Delete
    fun delete(craft: Craft)

    /**
     * Zero when the user owns no rows.
     */
    @Query("select count(1) from Craft where userId = :userId ")
    fun countByUserId(userId:String):Int
}
