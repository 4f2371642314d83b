/*
 * One config entry; every field is nullable and values are untyped Any?.
 */
package app.config.holder

data class ConfigData(val configID: Long?, val configKey: String?, val configValue: Any?, val configKeyValue: Any?, val configKeyPolicy:Any?)
