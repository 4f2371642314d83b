/*
 * Room entity for a preload file keyed by name, recording its md5, url and local filepath.
 */
package com.kwai.yoda.hybrid.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.kwai.yoda.model.AppConfigParams

@Entity(tableName = Constant.PRELOAD_FILE_TABLE)
data class PreloadFileItemDB(@PrimaryKey @ColumnInfo(name = "name") @JvmField val name: String) {
  @ColumnInfo(name = "md5")
  @JvmField var md5: String = ""

  @ColumnInfo(name = "url")
  @JvmField var url: String = ""

  @ColumnInfo(name = "filepath")
  @JvmField var filepath: String = ""

  companion object {
    /**
     * Copies only name, md5 and url from a PreloadFileInfo. filepath keeps its default until
     * something else sets it.
     */
    @JvmStatic
    fun fromPreloadFileInfo(info: AppConfigParams.PreloadFileInfo): PreloadFileItemDB {
      return PreloadFileItemDB(info.mName).also {
        it.md5 = info.mMd5
        it.url = info.mUrl
      }
    }
  }
}
