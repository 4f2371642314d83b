/*
 * Room access to the preload file table: list all rows, fetch one by name, and insert with REPLACE
 * so a repeated name overwrites the stored row.
 */
package com.kwai.yoda.hybrid.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PreloadFileInfoDao {

  @Query("SELECT * FROM ${Constant.PRELOAD_FILE_TABLE}")
  fun getAll(): MutableList<PreloadFileItemDB>

  /**
   * Binds a single name into IN, so it matches exactly that name.
   */
  @Query("SELECT * FROM ${Constant.PRELOAD_FILE_TABLE} WHERE name IN (:name)")
  fun getByName(name: String): PreloadFileItemDB

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertOrReplace(item: PreloadFileItemDB)
}
