/*
 * Room data-access interface for ManifestItemDB rows keyed by hyId, with strict insert, upsert,
 * reads of one or all rows, and deletes.
 */
package com.kwai.yoda.offline.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ManifestDao {

    /**
     * ABORT makes inserting an existing hyId fail instead of overwriting; use insertOrReplace to
     * update.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(item: ManifestItemDB)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(item: ManifestItemDB)

    @Query("SELECT * FROM ManifestItemDB")
    fun getAll(): List<ManifestItemDB>

    @Query("SELECT * FROM ManifestItemDB WHERE hyId = :hyId LIMIT 1")
    fun getByHyId(hyId: String):ManifestItemDB?

    @Query("DELETE FROM ManifestItemDB WHERE hyId = :hyId")
    fun deleteByHyId(hyId: String)

    @Query("DELETE FROM ManifestItemDB")
    fun deleteAll()

}
