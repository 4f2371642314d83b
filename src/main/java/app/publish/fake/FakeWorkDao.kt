/*
 * Room access for FakeWork rows, looked up by userId, creationId or itemId; each lookup returns a
 * single row or null when none matches.
 */
package app.publish.fake

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface FakeWorkDao {

    @Insert
    fun insert(fakeWork: FakeWork): Long
    /**
     * If several rows match, Room returns just one.
     */
    @Query("select * from FakeWork where userId = :userId")
    fun findByUserId(userId: String): FakeWork?
    @Update
    fun update(fakeWork: FakeWork)
    @Query("select * from FakeWork where creationId = :creationId")
    fun findByCreationId(creationId:String): FakeWork?
    @Query("select * from FakeWork where itemId = :itemId")
    fun findByItemId(itemId:String): FakeWork?
    @Delete
    fun delete(fakeWork: FakeWork)
}
