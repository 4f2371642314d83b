/*
 * Builds Gson instances with lenient number adapters and configurable naming and escaping. Each
 * setter stores a flag or an adapter and returns this so calls can be chained. build then applies
 * everything to a fresh GsonBuilder in a fixed order: the number adapters, the custom adapters,
 * the flags, and finally the interceptor. defaultGson builds the default configuration once, on
 * first use.
 */
package com.kwai.middleware.skywalker.gson

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.kwai.middleware.skywalker.gson.adapter.DoubleTypeAdapter
import com.kwai.middleware.skywalker.gson.adapter.IntegerTypeAdapter
import java.lang.reflect.Type

/**
 *   创建Gson实例
 */
class KwaiGsonBuilder {
    companion object {
        /**
         * If building the configured instance throws, a plain Gson is used instead, so callers
         * always get an instance.
         */
        val defaultGson: Gson by lazy {
            try {
                KwaiGsonBuilder().build()
            } catch (throwable: Throwable) {
                Gson()
            }
        }
    }
    
    //自定义的ADAPTER
    var customTypeAdapters: MutableMap<Type, Any> = HashMap()
        private set
    
    var enableLowercaseWithUnderscores = true
        private set

    var serializeSpecialFloatingPointValues = true
        private set

    //禁止html escaping
    var disableHtmlEscaping = true
        private set

    var buildInterceptor: GsonBuildInterceptor? = null
        private set
    
    
    fun addCustomAdapter(type: Type, typeAdapter: Any) :  KwaiGsonBuilder{
        // The map is keyed by type, so adding a second adapter for the same type keeps only the
        // last one.
        customTypeAdapters[type] = typeAdapter
        return this
    }

    fun setBuildInterceptor(buildInterceptor: GsonBuildInterceptor): KwaiGsonBuilder {
        this.buildInterceptor = buildInterceptor
        return this
    }

    fun setLowercaseWithUnderscores(enableLowercaseWithUnderscores: Boolean): KwaiGsonBuilder {
        this.enableLowercaseWithUnderscores = enableLowercaseWithUnderscores
        return this
    }

    fun setSerializeSpecialFloatingPointValues(serializeSpecialFloatingPointValues: Boolean): KwaiGsonBuilder {
        this.serializeSpecialFloatingPointValues = serializeSpecialFloatingPointValues
        return this
    }

    fun build(): Gson {
        var builder =
            GsonBuilder().apply {
                // Both boxed and primitive classes are registered, so Double and double fields,
                // and Int and int fields, all use the lenient adapters.
                registerTypeAdapter(Double::class.javaObjectType, DoubleTypeAdapter())
                registerTypeAdapter(Double::class.java, DoubleTypeAdapter())
                registerTypeAdapter(Int::class.javaObjectType, IntegerTypeAdapter())
                registerTypeAdapter(Int::class.java, IntegerTypeAdapter())
            }
        // Custom adapters are registered after the defaults, so one given for an Int or Double
        // type replaces the built-in adapter.
        customTypeAdapters.forEach { (type , customAdapter) ->
            builder.registerTypeAdapter(type , customAdapter)
        }
                
        if (enableLowercaseWithUnderscores) {
            // Field names map from camel case, so a field named fooBar appears as foo_bar in JSON.
            builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        }
        if (serializeSpecialFloatingPointValues) {
            builder.serializeSpecialFloatingPointValues()
        }
        if (disableHtmlEscaping) {
            builder.disableHtmlEscaping()
        }
        // The interceptor runs after every other setting, so its returned builder is the one whose
        // create() is used.
        builder = buildInterceptor?.intercept(builder) ?: builder
        return builder.create()
    }


}
