/*
 * Room type converter that stores a LocationItem as JSON text through the shared Moshi instance.
 * Room calls toJson when writing and fromJson when reading.
 */
package app.craft.storage

import androidx.room.TypeConverter
import app.json.MoshiHolder
import com.zensarel.hlg.model.poi.LocationItem

class LocationItemConverter {

    @TypeConverter
    fun fromJson(value: String): LocationItem? {
        return MoshiHolder.getInstance().adapter(LocationItem::class.java).fromJson(value)
    }

    @TypeConverter
    fun toJson(item: LocationItem?): String {
        return MoshiHolder.getInstance().adapter(LocationItem::class.java).toJson(item)
    }
}
