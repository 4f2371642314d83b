/*
 * Serves as ARouter's serialization service at route /app/json, converting between JSON and
 * objects with the shared Moshi instance from MoshiHolder; init needs no setup.
 */
package app.json

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import java.lang.reflect.Type

@Route(path = "/app/json")
class ArouterJsonService : SerializationService {
    override fun <T : Any?> json2Object(input: String, clazz: Class<T>): T? {
        return MoshiHolder.getMoshi().adapter(clazz).fromJson(input)
    }

    override fun init(context: Context?) {

    }

    override fun object2Json(instance: Any?): String {
        return MoshiHolder.getMoshi().adapter<Any>(Any::class.java).toJson(instance)
    }

    /**
     * Takes a Type rather than a Class, so generic targets such as a list of some model can be
     * parsed.
     */
    override fun <T : Any?> parseObject(input: String, clazz: Type): T? {
        return MoshiHolder.getMoshi().adapter<T>(clazz).fromJson(input)
    }

    companion object
}
