package app.plugin.model

import com.google.gson.annotations.SerializedName

/**
 * The answer of PluginApi.checkUpdate (rest/zt/appsupport/plugin/checkupdate): the dynamic plugin
 * list and the config source it came from, as DvaPluginManager reads them through PluginSource.
 */
class CheckUpdateResponse(
    @SerializedName("plugins")
    val plugins: List<PluginEntry>? = null,
    @SerializedName("source")
    val source: String? = null,
) {

    /** One plugin of the list: its name, version and the uid that reports name it by. */
    class PluginEntry(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("version")
        val version: String = "",
        @SerializedName("uid")
        val uid: String? = null,
    )
}
