/*
 * Room entity for one error_item row; a null errorId lets Room generate the key on insert, while
 * time and content are kept as plain strings.
 */
package app.errorlog.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "error_item")
data class ErrorData(
    @PrimaryKey(autoGenerate = true) var errorId: Long?,
    @ColumnInfo(name = "time") var errorTime: String?,
    @ColumnInfo(name = "content") var errorContent: String?,
) {

    override fun toString(): String {
        return "ErrorData(errorID=$errorId, errorTime=$errorTime, errorContent=$errorContent)"
    }

}
