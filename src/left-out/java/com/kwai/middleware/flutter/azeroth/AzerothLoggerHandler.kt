/*
 * Turns JSON strings from a Flutter log channel into Azeroth logger events. Each public handler
 * parses its arguments and requires a JSON object. It builds CommonParams from the nested
 * commonParams object, fills an event builder from top-level fields and hands the built event to
 * Azeroth.get().logger. The field readers return null for any value that is absent or has another
 * JSON type, so optional fields are set only when they have the right type. Null or non-object
 * input, and any failure while reading commonParams, end in an IllegalArgumentException thrown to
 * the caller.
 */
package com.kwai.middleware.flutter.azeroth

import com.kwai.middleware.azeroth.Azeroth
import com.kwai.middleware.azeroth.logger.CommonParams
import com.kwai.middleware.azeroth.logger.CustomStatEvent
import com.kwai.middleware.azeroth.logger.ElementShowEvent
import com.kwai.middleware.azeroth.logger.ExceptionEvent
import com.kwai.middleware.azeroth.logger.Page
import com.kwai.middleware.azeroth.logger.TaskEvent

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import app.log.channel.LogChannelHandler

import io.flutter.plugin.common.MethodChannel

/**
 * @desc: AzerothLogger处理器
 */
internal class AzerothLoggerHandler : LogChannelHandler {

    // Reports an error whose code is the caller's source file and line.
    private fun error(result: MethodChannel.Result, errorMessage: String?) {
        // Frame 0 is this method itself, so index 3 is three calls above it; calling error from a
        // different depth changes which file and line are reported.
        val stackTraceElement = Throwable().stackTrace[3]
        val errorCode = "${stackTraceElement.fileName}:${stackTraceElement.lineNumber}"
        result.error(errorCode, errorMessage, null)
    }

    override fun addCustomStatEvent(arguments: String?) {
        // Null arguments, or JSON that is not an object such as "[1]", fail here. Text that Gson
        // cannot parse throws the parser's own exception instead, because the parse happens
        // outside the try below.
        val json = (getArgumentsAsJson(arguments)?.takeIf { it.isJsonObject }
                ?: throw IllegalArgumentException("The arguments is invalid.")).asJsonObject
        // Wrapping turns a missing commonParams object or sdkName, which would otherwise surface
        // as a NullPointerException or a Gson error, into one argument error; the original cause
        // is not kept.
        val commonParams = try {
            getCommonParams(json)
        } catch (t: Throwable) {
            throw IllegalArgumentException("The arguments is invalid.")
        }
        // key and value are passed even when null, since an absent or non-string field reads as
        // null.
        val builder = CustomStatEvent.builder()
                .commonParams(commonParams)
                .key(getJsonString(json, KEY_KEY))
                .value(getJsonString(json, KEY_VALUE))
        Azeroth.get().logger.addCustomStatEvent(builder.build())
    }

    override fun addElementShowEvent(arguments: String?) {
        val json = (getArgumentsAsJson(arguments)?.takeIf { it.isJsonObject }
                ?: throw IllegalArgumentException("The arguments is invalid.")).asJsonObject
        val commonParams = try {
            getCommonParams(json)
        } catch (t: Throwable) {
            throw IllegalArgumentException("The arguments is invalid.")
        }
        // action is passed as read, possibly null; params and details are applied only when they
        // are JSON strings.
        val builder = ElementShowEvent.builder()
                .commonParams(commonParams)
                .action(getJsonString(json, KEY_ACTION))
        getJsonString(json, KEY_PARAMS)?.let { builder.params(it) }
        getJsonString(json, KEY_DETAILS)?.let { builder.details(it) }
        Azeroth.get().logger.addElementShowEvent(builder.build())
    }

    override fun addExceptionEvent(arguments: String?) {
        val json = (getArgumentsAsJson(arguments)?.takeIf { it.isJsonObject }
                ?: throw IllegalArgumentException("The arguments is invalid.")).asJsonObject
        val commonParams = try {
            getCommonParams(json)
        } catch (t: Throwable) {
            throw IllegalArgumentException("The arguments is invalid.")
        }
        // message and type are always passed, and are null when absent or not JSON strings.
        val builder = ExceptionEvent.builder()
                .commonParams(commonParams)
                .message(getJsonString(json, KEY_MESSAGE))
                .type(getJsonString(json, KEY_TYPE))
        Azeroth.get().logger.addExceptionEvent(builder.build())
    }

    override fun addTaskEvent(arguments: String?) {
        val json = (getArgumentsAsJson(arguments)?.takeIf { it.isJsonObject }
                ?: throw IllegalArgumentException("The arguments is invalid.")).asJsonObject
        val commonParams = try {
            getCommonParams(json)
        } catch (t: Throwable) {
            throw IllegalArgumentException("The arguments is invalid.")
        }
        // Only action is passed unconditionally; each of the seven optional string fields below is
        // applied only when present as a JSON string.
        val builder = TaskEvent.builder()
                .commonParams(commonParams)
                .action(getJsonString(json, KEY_ACTION))
        getJsonString(json, KEY_PARAMS)?.let { builder.params(it) }
        getJsonString(json, KEY_DETAILS)?.let { builder.details(it) }
        getJsonString(json, KEY_SESSION_ID)?.let { builder.sessionId(it) }
        getJsonString(json, KEY_TYPE)?.let { builder.type(it) }
        getJsonString(json, KEY_OPERATION_TYPE)?.let { builder.operationType(it) }
        getJsonString(json, KEY_STATUS)?.let { builder.status(it) }
        getJsonString(json, KEY_OPERATION_DIRECTION)?.let { builder.operationDirection(it) }
        Azeroth.get().logger.addTaskEvent(builder.build())
    }

    override fun setCurrentPage(arguments: String?) {
        val json = (getArgumentsAsJson(arguments)?.takeIf { it.isJsonObject }
                ?: throw IllegalArgumentException("The arguments is invalid.")).asJsonObject
        val commonParams = try {
            getCommonParams(json)
        } catch (t: Throwable) {
            throw IllegalArgumentException("The arguments is invalid.")
        }
        // name is passed as read; identity and the other string fields are optional.
        val builder = Page.builder()
                .commonParams(commonParams)
                .name(getJsonString(json, KEY_NAME))
        getJsonString(json, KEY_IDENTITY)?.let { builder.identity(it) }
        getJsonString(json, KEY_PARAMS)?.let { builder.params(it) }
        getJsonString(json, KEY_DETAILS)?.let { builder.details(it) }
        // createDuration must be a JSON number: a quoted "120" reads as null and is skipped, while
        // 120 is set as 120L.
        getJsonLong(json, KEY_CREATE_DURATION)?.let { builder.createDuration(it) }
        getJsonString(json, KEY_ACTION_TYPE)?.let { builder.actionType(it) }
        getJsonString(json, KEY_STATUS)?.let { builder.status(it) }
        getJsonString(json, KEY_PAGE_TYPE)?.let { builder.pageType(it) }
        Azeroth.get().logger.setCurrentPage(builder.build())
    }

    private fun getArgumentsAsJson(arguments: String?): JsonElement? {
        // The safe cast only screens out null, since the parameter is already a String; parse
        // throws on malformed text rather than returning null.
        return (arguments as? String)?.let {
            JsonParser().parse(arguments)
        }
    }

    private fun getCommonParams(json: JsonObject): CommonParams {
        // A missing key gives null here and a non-object value throws; in both cases the read
        // fails, and callers convert that to IllegalArgumentException.
        val commonParamsJson = json.getAsJsonObject("commonParams")
        val builder = CommonParams.builder()
        // sdkName is the one required field and must be a JSON primitive; asString also accepts
        // numbers and booleans, so 5 becomes "5".
        builder.sdkName(commonParamsJson.getAsJsonPrimitive(KEY_SDK_NAME).asString)
        getJsonString(commonParamsJson, KEY_SUB_BIZ)?.let { builder.subBiz(it) }
        // needEncrypt and realtime count only as JSON booleans, so the string "true" is ignored.
        getJsonBoolean(commonParamsJson, KEY_NEED_ENCRYPT)?.let { builder.needEncrypt(it) }
        getJsonBoolean(commonParamsJson, KEY_REALTIME)?.let { builder.realtime(it) }
        return builder.build()
    }

    /**
     * Returns null instead of coercing a number or string, unlike the sdkName read.
     */
    private fun getJsonBoolean(json: JsonObject, key: String): Boolean? {
        val value = json.get(key)
        if (value != null && value.isJsonPrimitive) {
            val primitive = value.asJsonPrimitive
            if (primitive.isBoolean) {
                return value.asBoolean
            }
        }
        return null
    }

    private fun getJsonLong(json: JsonObject, key: String): Long? {
        val value = json.get(key)
        if (value != null && value.isJsonPrimitive) {
            val primitive = value.asJsonPrimitive
            if (primitive.isNumber) {
                return value.asLong
            }
        }
        return null
    }

    /**
     * Shared by every handler: a JSON null, object, array, number or boolean under the key all
     * yield null.
     */
    private fun getJsonString(json: JsonObject, key: String): String? {
        val value = json.get(key)
        if (value != null && value.isJsonPrimitive) {
            val primitive = value.asJsonPrimitive
            if (primitive.isString) {
                return value.asString
            }
        }
        return null
    }

    /**
     * Field names expected in the incoming JSON; the commonParams key itself is written inline in
     * getCommonParams.
     */
    companion object {

        const val KEY_ACTION = "action"

        const val KEY_NAME = "name"

        const val KEY_IDENTITY = "identity"

        const val KEY_NEED_ENCRYPT = "needEncrypt"

        const val KEY_PARAMS = "params"

        const val KEY_DETAILS = "details"

        const val KEY_SDK_NAME = "sdkName"

        const val KEY_SUB_BIZ = "subBiz"

        const val KEY_KEY = "key"

        const val KEY_VALUE = "value"

        const val KEY_MESSAGE = "message"

        const val KEY_TYPE = "type"

        const val KEY_CREATE_DURATION = "createDuration"

        const val KEY_ACTION_TYPE = "actionType"

        const val KEY_STATUS = "status"

        const val KEY_PAGE_TYPE = "pageType"

        const val KEY_SESSION_ID = "sessionId"

        const val KEY_OPERATION_TYPE = "operationType"

        const val KEY_OPERATION_DIRECTION = "operationDirection"

        const val KEY_REALTIME = "realtime"

    }

}
