/*
 * Room type converter that stores a PublishActivityListModel as JSON text through the shared Moshi
 * instance and reads it back as a non-null model.
 */
package app.craft.storage

import androidx.room.TypeConverter
import app.json.MoshiHolder
import com.zensarel.hlg.model.publish.data.PublishActivityListModel

class PublishActivityListConverter {

    @TypeConverter
    fun fromJson(value: String): PublishActivityListModel {
        // If the text parses to null, such as the literal "null", an empty
        // PublishActivityListModel() is returned so callers never receive null.
        return MoshiHolder.getInstance().adapter(PublishActivityListModel::class.java).fromJson(value)
            ?: PublishActivityListModel()
    }

    @TypeConverter
    fun toJson(list: PublishActivityListModel): String {
        return MoshiHolder.getInstance().adapter(PublishActivityListModel::class.java).toJson(list)
    }
}
