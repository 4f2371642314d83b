/*
 * Room data-access interface for OfflinePackageItemDB rows keyed by hyId. It reads and writes
 * whole rows, reads single columns and existence by key, and filters by status lists or hyId
 * lists. Most write methods act on one row; deleteAll clears the table.
 */
package com.kwai.yoda.offline.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/**
 * 离线包配置信息数据库操作对象
 */
@Dao
interface OfflinePackageDao {

    /**
     * ABORT makes inserting an already stored hyId fail; insertOrReplace overwrites the existing
     * row instead.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(item: OfflinePackageItemDB)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(item: OfflinePackageItemDB)

    /**
     * Room matches the row by its primary key hyId; if no row has that hyId, nothing changes.
     */
    @Update
    fun update(item: OfflinePackageItemDB)

    @Delete
    fun delete(item: OfflinePackageItemDB)

    /**
     * Returns null when no row has this hyId.
     */
    @Query("SELECT * FROM OfflinePackageItemDB WHERE hyId = :hyId LIMIT 1")
    fun getByHyId(hyId: String): OfflinePackageItemDB?

    @Query("SELECT filepath FROM OfflinePackageItemDB WHERE hyId = :hyId LIMIT 1")
    fun getFilepathByHyId(hyId: String): String?

    @Query("SELECT EXISTS(SELECT * FROM OfflinePackageItemDB WHERE hyId = :hyId)")
    fun hasItemByHyId(hyId:String):Boolean

    @Query("SELECT * FROM OfflinePackageItemDB")
    fun getAll(): List<OfflinePackageItemDB>

    /**
     * Each list element becomes one value in the IN clause, so an empty list matches no rows.
     */
    @Query("SELECT * FROM OfflinePackageItemDB Where status IN (:statuses)")
    fun getByStatus(statuses: List<String>): List<OfflinePackageItemDB>

    /**
     * Returns only the ids that exist, so the result can be shorter than hyIds.
     */
    @Query("SELECT * FROM OfflinePackageItemDB Where hyId IN (:hyIds)")
    fun getByHyIds(hyIds: List<String>): List<OfflinePackageItemDB>

    @Query("DELETE FROM OfflinePackageItemDB Where hyId = :hyId")
    fun deleteById(hyId: String)

    @Query("DELETE FROM OfflinePackageItemDB")
    fun deleteAll()

}
