package com.kwai.yoda.hybrid.db

/**
 * Table names of the web container's hybrid tables (the names YodaDatabase_Impl creates).
 */
object Constant {
    const val BIZ_INFO_TABLE = "yoda_biz_info"
    const val PRELOAD_FILE_TABLE = "yoda_preload_file"
}
