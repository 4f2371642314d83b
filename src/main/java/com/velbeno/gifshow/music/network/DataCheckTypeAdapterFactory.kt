/*
 * Wraps Gson deserialization so that any parsed object implementing DataCheckable is validated
 * right after it is read. create wraps the next adapter in the chain. Reads pass their result to
 * doCheck, which asks the object for its field errors, reports any as a custom stat event and then
 * throws DataCheckException. Writes pass through unchanged.
 */
package com.velbeno.gifshow.music.network

import android.util.Log
import com.google.gson.Gson
import com.kuaishou.client.log.stat.packages.nano.ClientStat
import com.kwai.music.plugin.exception.DataCheckException
import com.velbeno.gifshow.log.Logger
import com.velbeno.gifshow.music.network.model.response.DataCheckErrorType
import app.gson.config.GsonHolder
import app.common.data.check.DataCheckable
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

object DataCheckTypeAdapterFactory : TypeAdapterFactory {

    @JvmStatic
    fun register() {
        GsonHolder.registerExclusion(this)
    }

    override fun <T> create(gson: Gson?, typeToken: TypeToken<T>?): TypeAdapter<T>? {

        // getDelegateAdapter skips this factory, so the wrapper calls the adapter Gson would
        // otherwise use rather than recursing into itself; a null gson leaves delegate null, and
        // reads then return null.
        val delegate = gson?.getDelegateAdapter(this, typeToken)

        return object : TypeAdapter<T>() {
            override fun write(writer: JsonWriter?, value: T?) {
                delegate?.write(writer, value)
            }

            override fun read(reader: JsonReader?): T? {
                // A JSON null reads as null, so apply and the check are skipped.
                return delegate?.read(reader)?.apply {
                    doCheck(this)
                }
            }
        }
    }

    private fun doCheck(data: Any?) {
        if (data is DataCheckable) {
            val fieldErrorMap = data.checkFields()
            val emptyCheck = fieldErrorMap == null || fieldErrorMap.isEmpty()
            val className = data.javaClass.name
            Log.e("DataCheck", "$className doCheck: $emptyCheck")
            // Any error is reported first and then thrown, so parsing fails instead of returning
            // the object.
            if (!emptyCheck) {
                if (fieldErrorMap != null) {
                    uploadLoggerInfo(data, fieldErrorMap, className)
                }
                throw DataCheckException("data check exception: $className's field which add 'RequestParamCheck/RequestListParamCheck' annotation might be null")
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun uploadLoggerInfo(data: Any, fieldErrorMap: Map<String, String>, className: String) {
        val statPackage = ClientStat.StatPackage()
        val customEvent = ClientStat.CustomStatEvent()
        customEvent.key = ACTION_ID

        val objRespInfoList = ArrayList<HashMap<String, String>>()
        for (entry in fieldErrorMap.entries) {
            val objRespField = entry.key
            val ramRespField = entry.value
            val map = HashMap<String, String>()
            map["objRespField"] = objRespField
            map["ramRespField"] = ramRespField

            // getField finds only public fields and throws NoSuchFieldException when no field has
            // that name, so each map key must name a public field.
            val objRespFieldValue = data.javaClass.getField(objRespField).get(data)
            if (objRespFieldValue == null) {
                map["errorInfo"] = "data check exception: $className.field $objRespField is null"
                map["errorType"] = DataCheckErrorType.FIELD_NOT_FOUND.toString()
            } else if (objRespFieldValue is List<*>) {
                map["errorInfo"] =
                    "data check exception: $className.field $objRespField size(${objRespFieldValue.size}) less than legal value"
                map["errorType"] = DataCheckErrorType.INVALID_FIELD_SIZE.toString()
            }
            objRespInfoList.add(map)
        }
        // One event carries all entries as a JSON array under the key ACTION_ID.
        customEvent.value = Gson().toJson(objRespInfoList)
        statPackage.customStatEvent = customEvent
        Logger.logEvent(statPackage)
    }

    private const val ACTION_ID = "X3_API_RESP_STAT_EVENT"

}
