/*
 * Room type converter that stores a HashTag as JSON text through the shared Moshi instance. Room
 * calls toJson when writing and fromJson when reading.
 */
package app.craft.storage

import androidx.room.TypeConverter
import app.json.MoshiHolder
import com.zensarel.hlg.model.hashtag.HashTag

class HashTagConverter {

    @TypeConverter
    fun fromJson(value: String): HashTag? {
        return MoshiHolder.getInstance().adapter(HashTag::class.java).fromJson(value)
    }

    @TypeConverter
    fun toJson(tag: HashTag?): String {
        return MoshiHolder.getInstance().adapter(HashTag::class.java).toJson(tag)
    }
}
