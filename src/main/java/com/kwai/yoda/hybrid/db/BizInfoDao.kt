/*
 * Room data access for the biz info table. It reads all rows, one row by bizId, or only the bizId
 * and version columns mapped onto BizInfoRequestModel. Both writes use REPLACE, so inserting an
 * existing bizId overwrites that row.
 */
package com.kwai.yoda.hybrid.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.kwai.yoda.model.biz.BizInfoRequestModel

@Dao
interface BizInfoDao {

  @Query("SELECT * FROM ${Constant.BIZ_INFO_TABLE}")
  fun getAll(): MutableList<BizInfoDB>

  @Query("SELECT * FROM ${Constant.BIZ_INFO_TABLE} WHERE bizId = :bizId")
  fun getByBizId(bizId: String): BizInfoDB

  @Query("SELECT bizId, version FROM ${Constant.BIZ_INFO_TABLE}")
  fun getAllVersion(): List<BizInfoRequestModel>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun update(bizInfo: BizInfoDB)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun updateList(bizInfoList: List<BizInfoDB>)

  /**
   * Room expands the list into the IN clause and deletes every row whose bizId appears in it.
   */
  @Query("DELETE FROM ${Constant.BIZ_INFO_TABLE} WHERE bizId IN (:bizIds)")
  fun deleteByBizId(bizIds: MutableList<String>)

}
