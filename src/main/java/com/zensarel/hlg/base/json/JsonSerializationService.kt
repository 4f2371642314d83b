package com.zensarel.hlg.base.json

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import app.json.MoshiHolder as MoshiInstance

import java.lang.reflect.Type

/**
 * Registered with ARouter at /app/json, so the router's object serialization goes through Moshi.
 */
@Route(path = "/app/json")
class JsonSerializationService:SerializationService {
    companion object {}

    /**
     * Left empty: the Moshi instance comes from MoshiInstance.getInstance().
     */
    override fun init(context: Context?) {

    }
    override fun <T> json2Object(input: String, clazz: Class<T>): T? = MoshiInstance.getInstance().adapter(clazz).fromJson(input)
    override fun object2Json(instance: Any?): String = MoshiInstance.getInstance().adapter(Any::class.java).toJson(instance)
    /**
     * An extra the caller did not put (getStringExtra answers null) parses to null, as an absent
     * value, so its field keeps nothing.
     */
    override fun <T> parseObject(input: String?, clazz: Type): T? =
        if (input == null) null else MoshiInstance.getInstance().adapter<T>(clazz).fromJson(input)
}
